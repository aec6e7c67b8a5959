/*
 * Opens ProjectDetailsActivity for the tapped search result, passing the result's getPageIndex
 * value as the projectId extra.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


/**
 * 搜索结果列表中的项目项点击监听
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchProductActivity activity;
    Bundle extras;

    SearchResultClickListener(final SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        extras = new Bundle();
        // The list position is shifted down by one before indexing results, so position 1 reads
        // results.get(0).
        extras.putInt("projectId", activity.results.get(position - 1).getPageIndex());
        activity.openActivity(ProjectDetailsActivity.class, extras);
    }
}
