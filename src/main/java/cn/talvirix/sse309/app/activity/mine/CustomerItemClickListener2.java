/*
 * Opens the customer detail screen for a tapped row of the activity's recommendCustomers list,
 * passing type 2 and two ids from that customer in a Bundle.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class CustomerItemClickListener2 implements AdapterView.OnItemClickListener {
    final CustomerManagerActivity activity;

    CustomerItemClickListener2(CustomerManagerActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        System.out.println("postion:" + position);
        // projectId comes from getCount() and userId from getFeedId(); a tap on position 1 reads
        // both from recommendCustomers element 0.
        bundle.putInt("type", 2);
        // the list has a header row, so positions are shifted by one
        bundle.putInt("projectId", activity.recommendCustomers.get(position - 1).getCount());
        bundle.putInt("userId", activity.recommendCustomers.get(position - 1).getFeedId());
        activity.openPage(CustomerDetailActivity.class, bundle);
    }
}
