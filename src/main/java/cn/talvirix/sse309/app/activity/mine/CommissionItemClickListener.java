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
    public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", activity.items.get(position - 1).getPageIndex());
        activity.openActivity(ProjectDetailsActivity.class, bundle);
    }
}
