package cn.talvirix.sse309.home.fragment;

import android.view.View;

/**
 * Reloads whichever forum mode is active. In each mode it first clears that mode's loaded and
 * requesting flags. Formal mode uses the current filter fields and selectedTab; casual mode uses
 * pendingTab.
 */
class ForumSubmitClickListener implements View.OnClickListener {
    final ForumFragment fragment;

    ForumSubmitClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.casualMode) {
            fragment.formalLoaded = false;
            fragment.formalRequesting = false;
            fragment.loadFormalFeeds(fragment.zoneIndex, fragment.productIndex,
                    fragment.feedKindIndex, fragment.pageNumber,
                    fragment.sortType, fragment.kind, fragment.selectedTab);
        } else {
            fragment.casualRequesting = false;
            fragment.casualLoaded = false;
            fragment.loadCasualFeeds(fragment.pendingTab);
        }
    }
}
