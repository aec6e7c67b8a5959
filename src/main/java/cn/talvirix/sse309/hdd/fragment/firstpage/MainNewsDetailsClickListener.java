/*
 * Opens the details screen for the main fragment's top item, passing that item's id under
 * "newsId".
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

/**
 * 侦听置顶新闻
 */
class MainNewsDetailsClickListener implements View.OnClickListener{

    Bundle bundle;

    final CurrentAffairsNewsMainFragment fragment;

    MainNewsDetailsClickListener(CurrentAffairsNewsMainFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onClick(View v) {
        bundle = new Bundle();
        // The query callback assigns headItem on each non-append load, so this is the top item
        // from the latest full load.
        bundle.putInt("newsId",fragment.headItem.getCompanyId());
        fragment.openPageWithExtras(CurrentAffairsNewsDetailsActivity.class,bundle);
    }

}
