/*
 * ScrollView that lets a drag at the top or bottom edge shift its first child by half the finger
 * movement, then animates it back on release. onLayout records the laid-out position in
 * originalRect, and dispatchTouchEvent moves the child with layout() while pulling. isAtTop and
 * isAtBottom decide, on touch down or on a move if no edge was reached yet, whether a pull may
 * begin. Scrolling still works normally because every event is passed on to super.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 重写了ScrollView，添加了“弹动”效果（类似于IOS弹簧效果）
 * 
 */
public class ReboundScrollView extends ScrollView
{
    private static final String TAG = "ElasticScrollView";
    // 用于记录正常的布局位置
    private Rect originalRect = new Rect();
    private static final float DRAG_FACTOR = 0.5f;
    private static final int ANIMATION_DURATION = 300;

    private View contentView;
    private float lastTouchY;
    private boolean atTop = false;
    private boolean atBottom = false;
    private boolean isPulling = false;

    public ReboundScrollView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ReboundScrollView(final Context context)
    {
        super(context);
    }

    @Override
    protected void onFinishInflate()
    {
        // Only the first child moves. With no child, contentView stays null and touches go
        // straight to super.
        if (getChildCount() > 0)
        {
            contentView = getChildAt(0);
        }
    }

    /**
     * 定义了正常的布局位置
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t,
            final int r, final int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null)
        {
            // The position is recorded after every layout, so a release snaps back to the latest
            // laid-out position.
            originalRect.set(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev)
    {
        if (contentView == null)
        {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            atTop = isAtTop();
            atBottom = isAtBottom();
            lastTouchY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            if (isPulling)
            {
                // The view is laid back at once, and the animation draws it sliding from the
                // dragged top to the original top over 300 ms.
                final TranslateAnimation animation = new TranslateAnimation(0,
                        0, contentView.getTop(), originalRect.top);
                animation.setDuration(ANIMATION_DURATION);
                contentView.startAnimation(animation);

                contentView.layout(originalRect.left, originalRect.top,
                        originalRect.right, originalRect.bottom);
                atTop = atBottom = false;
                isPulling = false;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            boolean moved = false;
            if (atTop || atBottom)
            {
                // Example: a 40 px drag down at the top gives delta 40 and shifts the child by 20
                // px. Upward drags count only at the bottom, and content at both edges moves
                // either way.
                final int delta = (int) (ev.getY() - lastTouchY);
                final boolean pullTop = (atTop && delta > 0);
                final boolean pulldown = (atBottom && delta < 0);
                final boolean pull = (atBottom && atTop);
                moved = pullTop || pulldown || pull;
                if (moved)
                {
                    final int offset = (int) (delta * DRAG_FACTOR);
                    contentView.layout(originalRect.left, originalRect.top
                            + offset, originalRect.right, originalRect.bottom
                            + offset);
                    isPulling = true;
                }
            } else
            {
                // Not at an edge yet, so both edges are checked again and the drag origin
                // restarts. A pull then begins from where scrolling reached the edge rather than
                // from touch down.
                atTop = isAtTop();
                atBottom = isAtBottom();
                lastTouchY = ev.getY();
            }
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否在顶部
     * 
     * @return 如果在顶部返回true；反之，返回false。
     */
    private boolean isAtTop()
    {
        // The top also counts as reached when the content is shorter than the visible height plus
        // the scroll offset.
        final boolean result = (getScrollY() == 0 || contentView.getHeight() < getHeight()
                + getScrollY());
        return result;
    }

    /**
     * 判断是否在底部
     * 
     * @return 如果在底部返回true；反之，返回false。
     */
    private boolean isAtBottom()
    {
        // The bottom is reached once the visible height plus the scroll offset covers the whole
        // content, which includes content shorter than the view.
        final boolean result = contentView.getHeight() <= getHeight()
                + getScrollY();
        return result;
    }
}
