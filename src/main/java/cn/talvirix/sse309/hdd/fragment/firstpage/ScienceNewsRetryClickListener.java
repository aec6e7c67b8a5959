/*
 * Reloads science news from the start on a retry click, clearing loadingMore so the callback
 * replaces the list.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;

class ScienceNewsRetryClickListener implements View.OnClickListener{

    final CurrentAffairsNewsScienceFragment fragment;

    ScienceNewsRetryClickListener(CurrentAffairsNewsScienceFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.lastNewsId = 0;
        fragment.pullRefreshing = false ;
        fragment.loadingMore = false;
        fragment.requestNews();
    }

}
