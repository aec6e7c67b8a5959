/*
 * Switches the customer manager screen to the report tab, mirroring the recommend tab listener: it
 * swaps the two tab button images, shows only the report list and starts loading it.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class ReportTabClickListener implements View.OnClickListener {

    final CustomerManagerActivity activity;

    ReportTabClickListener(CustomerManagerActivity activity)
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
        activity.recommendButton.setBackgroundResource(R.drawable.activity_customer_recommend_unpress);
        activity.recommendRefreshView.setVisibility(View.GONE);
        activity.reportButton.setBackgroundResource(R.drawable.activity_customer_report_pressed);
        activity.reportRefreshView.setVisibility(View.VISIBLE);
         activity.loadReport();
        // Storing the ordinal in the static defaultTab lets TabRefreshClickListener reload the
        // report list later.
        CustomerManagerActivity.defaultTab  = CustomerManagerActivity.CustomerType.REPORT.ordinal();
    }
}
