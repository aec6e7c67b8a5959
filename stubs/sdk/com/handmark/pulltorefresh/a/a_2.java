/*
 * Stand-in for the obfuscated swipe list view of the outside pull-to-refresh library
 * (com.handmark.pulltorefresh.a.a_2): a ListView whose rows reveal a right-hand panel
 * (a delete button) of getRightViewWidth() pixels. The rows' adapter lays the panel out; this
 * replacement only reports its width.
 */
package com.handmark.pulltorefresh.a;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class a_2 extends PullToRefreshListView.InternalListView {

    private final int rightViewWidth;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }
}
