/*
 * Opens ProjectDetailsActivity for a tapped commission row, passing the row item's page index as
 * the "projectId" extra.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;

class CommissionItemClickListener implements AdapterView.OnItemClickListener {
    final CommissionActivity activity;

    CommissionItemClickListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Bundle bundle = new Bundle();
        // The list position is reduced by one to index items, so position 1 reads items.get(0).
        bundle.putInt("projectId", activity.items.get(position - 1).getPageIndex());
        activity.openActivity(ProjectDetailsActivity.class, bundle);
    }
}
