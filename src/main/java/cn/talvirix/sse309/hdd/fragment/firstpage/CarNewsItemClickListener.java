/*
 * Turns a tap on a Car news row into a details screen launch, mapping the list position to an
 * entry of the fragment's newsList.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;

class CarNewsItemClickListener implements OnItemClickListener {

	Bundle bundle;
	
	final CurrentAffairsNewsCarFragment fragment;

	CarNewsItemClickListener(CurrentAffairsNewsCarFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		bundle = new Bundle();
        // The position counts two rows ahead of the news items, so position 2 reads newsList index
        // 0 and position 5 reads index 3.
        bundle.putInt("newsId", fragment.newsList.get(position-2).getCompanyId());
        fragment.openPageWithExtras(CurrentAffairsNewsDetailsActivity.class, bundle);
	}

}
