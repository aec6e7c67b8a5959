/*
 * ListView whose height measures to fit every item, since onMeasure swaps the given height spec
 * for a huge AT_MOST limit.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 能完整显示全部条目的ListView
 * 
 */
public class NoticeListView extends ListView
{
    public NoticeListView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoticeListView(final Context context)
    {
        super(context);
    }

    public NoticeListView(final Context context, final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 以最大高度AT_MOST测量，使全部条目都能显示
     */
    @Override
    public void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec)
    {
        // The size shares an int with the mode in its top two bits, so shifting MAX_VALUE right by
        // 2 gives the largest size that leaves the mode intact.
        final int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
