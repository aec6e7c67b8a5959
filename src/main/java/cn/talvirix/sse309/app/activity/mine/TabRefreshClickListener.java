/*
 * Reloads whichever list the static defaultTab names, clearing that list's loaded flag first; any
 * value other than the RECOMMEND ordinal, the REPORT ordinal included, reloads the report list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

class TabRefreshClickListener implements View.OnClickListener  {
    final CustomerManagerActivity activity;

    TabRefreshClickListener(CustomerManagerActivity activity)
    {
        this.activity=activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if(CustomerManagerActivity.defaultTab==CustomerManagerActivity.CustomerType.RECOMMEND.ordinal())
         {
             activity.recommendLoaded=false;
             activity.loadRecommend();
         }
            else{
             activity.reportLoaded=false;
             activity.loadReport();
         }
         }
}
