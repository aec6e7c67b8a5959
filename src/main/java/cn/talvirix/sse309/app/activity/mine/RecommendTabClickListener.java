/*
 * Switches the customer manager screen to the recommend tab: swaps the two tab button images,
 * shows only the recommend list, starts loading it and records the tab in a static field.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class RecommendTabClickListener implements View.OnClickListener {


    final CustomerManagerActivity activity;

    RecommendTabClickListener(CustomerManagerActivity activity)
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
        activity.recommendButton.setBackgroundResource(R.drawable.activity_customer_recommend_pressed);
        activity. recommendRefreshView.setVisibility(View.VISIBLE);
        activity.reportButton.setBackgroundResource(R.drawable.activity_customer_report_unpress);
        activity.reportRefreshView.setVisibility(View.GONE);
        activity.loadRecommend();
        // defaultTab is static, so the choice is kept across instances of the activity;
        // TabRefreshClickListener reads it to decide which list to reload.
        CustomerManagerActivity.defaultTab = CustomerManagerActivity.CustomerType.RECOMMEND.ordinal();
    }
}
