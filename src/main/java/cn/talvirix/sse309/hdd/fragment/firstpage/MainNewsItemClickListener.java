/*
 * Opens the details screen when a row in the main fragment's list is tapped, sending the item's id
 * under "newsId".
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

/**
 * 侦听要放大看的新闻
 */
class MainNewsItemClickListener implements AdapterView.OnItemClickListener{

    Bundle bundle;

    final CurrentAffairsNewsMainFragment fragment;

    MainNewsItemClickListener(CurrentAffairsNewsMainFragment paramFragment){
        fragment = paramFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
        bundle = new Bundle();
        // The adapter position is offset by two before indexing newsList, so position 2 maps to
        // item 0 and position 4 maps to item 2.
        bundle.putInt("newsId", fragment.newsList.get(position - 2).getCompanyId());
        fragment.openPageWithExtras(CurrentAffairsNewsDetailsActivity.class, bundle);
    }

}
