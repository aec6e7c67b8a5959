/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView (outside library, see
 * PullToRefreshBase). Like the library, its ListView carries one internal header view and, from
 * the first setAdapter on, one internal footer view, so row positions are data index + 1.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new InternalListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** The list inside a pull-to-refresh view: the library's internal header and footer. */
    public static class InternalListView extends ListView {
        private final FrameLayout footerFrame;
        private boolean footerAdded;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            addHeaderView(new FrameLayout(context), null, false);
            footerFrame = new FrameLayout(context);
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            if (!footerAdded) {
                addFooterView(footerFrame, null, false);
                footerAdded = true;
            }
            super.setAdapter(adapter);
        }
    }
}
