/*
 * Stand-in for the pull-to-refresh wrapper of a swipe-to-delete list (outside library, see
 * PullToRefreshBase); its refreshable view is the swipe list com.handmark.pulltorefresh.a.a_2.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.a.a_2;

public class PullToRefreshSwipeListView extends PullToRefreshBase<a_2> {

    public PullToRefreshSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected a_2 createRefreshableView(Context context, AttributeSet attrs) {
        a_2 listView = new a_2(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
