/*
 * Opens CustomerDetailActivity for the tapped customer row, passing type 1 and two ids read from
 * the matching entry of the activity's reportCustomers list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 跳转到CustomerDetailActivity
 */
class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerManagerActivity activity;

    CustomerItemClickListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        System.out.println("postion:" + position);
        bundle.putInt("type", 1);
        // Row positions are offset by one from reportCustomers, so position 3 reads element 2. The
        // projectId key carries getCount() and the userId key carries getFeedId().
        bundle.putInt("projectId", activity.reportCustomers.get(position - 1).getCount());
        bundle.putInt("userId", activity.reportCustomers.get(position - 1).getFeedId());
        activity.openPage(CustomerDetailActivity.class, bundle);
    }
}
