/*
 * Opens project details for a tapped first-page row, sending that entry's page index as projectId.
 */
package cn.talvirix.sse309.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final FirstPageFragment fragment;
    Bundle params;

    ProjectItemClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        params = new Bundle();
        // List positions run two ahead of newsList indices, so tapping position 2 reads
        // newsList.get(0).
        params.putInt("projectId", fragment.newsList.get(pos - 2)
                .getPageIndex());

        fragment.startTargetActivityWithBundle(ProjectDetailsActivity.class, params);
    }
}
