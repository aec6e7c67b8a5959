/*
 * Opens the details screen for the science fragment's top item, sending its id under "newsId".
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

/**
 * 侦听置顶新闻
 */
class ScienceNewsDetailsClickListener implements View.OnClickListener{

    Bundle bundle;

    final CurrentAffairsNewsScienceFragment fragment;

    ScienceNewsDetailsClickListener(CurrentAffairsNewsScienceFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onClick(View v) {
        bundle = new Bundle();
        // The science query callback replaces headerItem on every non-append load, so this refers
        // to the newest full load's top item.
        bundle.putInt("newsId", fragment.headerItem.getCompanyId());
        fragment.openActivityWithExtras(CurrentAffairsNewsDetailsActivity.class, bundle);
    }

}
