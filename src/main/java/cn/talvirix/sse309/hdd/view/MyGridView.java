/*
 * GridView whose height measures to fit every row, because onMeasure replaces the parent's height
 * spec with a very large AT_MOST limit.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 能在ScrollView中完整显示全部条目的GridView
 */
public class MyGridView extends GridView
{
    public MyGridView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyGridView(final Context context)
    {
        super(context);
    }

    public MyGridView(final Context context, final AttributeSet attrs,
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
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits;
        // MAX_VALUE >> 2 is the largest value that fits.
        final int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
