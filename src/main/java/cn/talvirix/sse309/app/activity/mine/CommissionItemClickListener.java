package cn.talvirix.sse309.app.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class CommissionItemClickListener implements AdapterView.OnItemClickListener {
    final CommissionActivity activity;

    CommissionItemClickListener(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", activity.items.get(position - 1).getPageIndex());
        // ProjectDetailsActivity is named until the first page's screens are in the build
        activity.startActivity(new Intent().setClassName(activity,
                "cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity").putExtras(bundle));
    }
}
