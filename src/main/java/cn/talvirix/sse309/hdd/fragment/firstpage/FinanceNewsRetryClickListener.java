/*
 * Reloads finance news from the start when retry is clicked. Both flags are cleared, so the
 * callback replaces the list instead of appending to it.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.view.View;

class FinanceNewsRetryClickListener implements View.OnClickListener{

    final CurrentAffairsNewsFinanceAndEconomicsFragment fragment;

    FinanceNewsRetryClickListener(CurrentAffairsNewsFinanceAndEconomicsFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.page = 0;
        fragment.isRefreshing = false ;
        fragment.isLoadingMore = false;
        fragment.requestNews();
    }

}
