/*
 * Click handler that starts CommissionActivity's list over with no filters. It clears the refresh
 * and load-more flags and builds a fresh Address query with every field set to "0" except contact
 * person, which is "-1". It then loads commissions with that query.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.model.Address;

class CommissionInitClickListener implements View.OnClickListener {
    final CommissionActivity activity;

    CommissionInitClickListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isRefreshing = false;
        activity.isLoadingMore = false;
        // A new object replaces the old query, so any filters picked before the click are dropped.
        activity.query = new Address();
        activity.query.setProvince("0");
        activity.query.setCity("0");
        activity.query.setDistrict("0");
        activity.query.setStreet("0");
        activity.query.setPostalCode("0");
        activity.query.setContactPerson("-1");
        activity.query.setContactPhone("0");
        activity.loadCommissions(activity.query);
    }
}
