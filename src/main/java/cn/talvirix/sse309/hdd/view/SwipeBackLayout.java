/*
 * Lets a rightward swipe slide an activity's content away and finish the activity.
 * attachToActivity moves the decor view's first child into this layout and puts the layout in its
 * place. onInterceptTouchEvent claims a move that goes right past the touch slop with little
 * vertical drift, unless the touch is over a ViewPager past its first page. onTouchEvent then
 * scrolls the content with the finger, and on release animates it out or back, with computeScroll
 * finishing the activity after a slide-out.
 */
package cn.talvirix.sse309.hdd.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import cn.talvirix.sse309.hdd.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    private static final String TAG = SwipeBackLayout.class.getSimpleName();
    // gesture control switch
    private boolean gestureEnabled = true;
    // activity
    private Activity activity;
    /**
     * The view that scrolls; attachToActivity sets it to the moved content's parent, which after
     * addView is this layout itself.
     */
    private View contentParent;
    /**
     * Every ViewPager under this layout is collected here afresh on each layout pass that reports a
     * change.
     */
    private List<ViewPager> pagers = new LinkedList<>();

    // scroller
    private Scroller scroller;

    // shadow left
    private Drawable shadowDrawable;
    // touch slop
    private int touchSlop;

    /**
     * Set once a move passes the slop test and cleared on release; the content scrolls only while
     * it is set.
     */
    private boolean dragging;
    private boolean finishing;

    private int downX, downY, lastX;
    private int screenWidth;

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        this.scroller = new Scroller(context);
        this.shadowDrawable = getResources().getDrawable(R.drawable.swipe_back_layout_shadow_left);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be called before any drag: touch handling scrolls contentParent and the slide-out calls
     * finish on activity.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;

        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int backgroundResId = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // means the content view
        ViewGroup contentView = (ViewGroup) decorView.getChildAt(0);
        contentView.setBackgroundResource(backgroundResId);
        // Order matters: the view must leave the decor before addView, as a view can have only one
        // parent, and setContentView must follow addView so getParent returns this layout.
        decorView.removeView(contentView);
        addView(contentView);
        setContentView(contentView);
        decorView.addView(this);
    }

    private void setContentView(View contentParent) {
        this.contentParent = (View) contentParent.getParent();
    }

    public void setEnableGesture(boolean enable) {
        this.gestureEnabled = enable;
    }

    // intercept the touch event, because the event will be comsumed by children
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        if (!gestureEnabled) {
            // return false
        } else {
            // Over a ViewPager past its first page, events go through normal dispatch so the pager
            // can page back; on page 0 the swipe can close the screen.
            ViewPager pager = findPagerAt(pagers, ev);
            if (pager != null && pager.getCurrentItem() != 0) {
                intercepted = super.onInterceptTouchEvent(ev);
            } else {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.lastX = this.downX = (int) ev.getRawX();
                        this.downY = (int) ev.getRawY();
                        intercepted = super.onInterceptTouchEvent(ev);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int currentX = (int) ev.getRawX();
                        int currentY = (int) ev.getRawY();
                        // Claim the gesture for a rightward move past the slop with little
                        // vertical drift: with a slop of 16, moving 20 right and 5 down
                        // intercepts, 20 right and 20 down does not.
                        if (currentX - this.downX > this.touchSlop && Math.abs(currentY - this.downY) < this.touchSlop) {
                            intercepted = true;
                            break;
                        }
                        // fall down
                    default:
                        intercepted = super.onInterceptTouchEvent(ev);
                        break;
                }
            }
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = false;
        if (!this.gestureEnabled) {
            //retrun false
        } else {
            // Consumes every event while enabled, so later moves and the release keep arriving
            // here.
            consume = true;
            int currentX;
            int dx;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = (int) event.getRawX();
                    // dx is positive for a leftward finger move; moving from x 600 to 640 gives dx
                    // -40, and scrollBy(-40) shifts the content 40 pixels right.
                    dx = this.lastX - currentX;
                    this.lastX = currentX;
                    int currentY = (int) event.getRawY();
                    if (currentX - this.downX > this.touchSlop && Math.abs(currentY - this.downY) < this.touchSlop) {
                        this.dragging = true;
                    }
                    // Left of the down point no scroll is applied, though lastX has already
                    // advanced.
                    if (currentX - this.downX < 0) {
                        break;
                    }
                    if (this.dragging) {
                        this.contentParent.scrollBy(dx, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    this.dragging = false;
                    // Finish only when the content has moved right by at least half the width:
                    // with screenWidth 1080, a scrollX of -540 or less slides out, anything else
                    // returns.
                    if (this.contentParent.getScrollX() <= -this.screenWidth / 2) {
                        this.finishing = true;
                        scrollOut();
                    } else {
                        scrollBack();
                        this.finishing = false;
                    }
                    break;
            }
        }
        return consume;
    }

    /**
     * Depth-first walk; a ViewPager is added without looking inside it, so pagers nested in
     * another pager are not collected.
     */
    private void collectViewPagers(List<ViewPager> pagers, ViewGroup view) {
        for (int i = 0, j = view.getChildCount(); i < j; i++) {
            View child = view.getChildAt(i);
            if (child instanceof ViewPager) {
                pagers.add((ViewPager) child);
            } else if (child instanceof ViewGroup) {
                collectViewPagers(pagers, (ViewGroup) child);
            }
        }
    }

    /**
     * First collected pager whose on-screen bounds contain the raw touch point, or null.
     */
    private ViewPager findPagerAt(List<ViewPager> pagers, MotionEvent event) {
        if (pagers == null || pagers.size() == 0) return null;
        Rect rect = new Rect();
        ViewPager pager;
        for (Iterator<ViewPager> iterator = pagers.iterator(); iterator.hasNext(); ) {
            pager = iterator.next();
            int[] location = new int[2];
            pager.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + pager.getWidth(), location[1] + pager.getHeight());
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return pager;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change in bounds refreshes the width and rebuilds the pager list, so pagers added
        // without one are not seen until such a layout.
        if (changed) {
            this.screenWidth = getWidth();
            pagers.clear();
            collectViewPagers(pagers, this);
        }
    }

    /**
     * After the children, draws the shadow as a strip of its intrinsic width ending at
     * contentParent's left edge and as tall as it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && contentParent != null) {
            int left = contentParent.getLeft() - shadowDrawable.getIntrinsicWidth();
            int right = left + shadowDrawable.getIntrinsicWidth();
            int top = contentParent.getTop();
            int bottom = contentParent.getBottom();
            shadowDrawable.setBounds(left, top, right, bottom);
            shadowDrawable.draw(canvas);
        }
    }

    /**
     * Slides the rest of the way out, one pixel short of the full width, at one millisecond per
     * pixel: scrollX -600 with width 1080 gives endX 480 and ends at -1079.
     */
    private void scrollOut() {
        int endX = screenWidth + this.contentParent.getScrollX();
        scroller.startScroll(this.contentParent.getScrollX(), 0, -endX + 1, 0, Math.abs(endX));
        postInvalidate();
    }

    /**
     * Animates back to scrollX 0 at one millisecond per pixel: from -300 it moves 300 pixels over
     * 300 ms.
     */
    private void scrollBack() {
        int dx = this.contentParent.getScrollX();
        scroller.startScroll(this.contentParent.getScrollX(), 0, -dx, 0, Math.abs(dx));
        postInvalidate();
    }

    /**
     * Each frame applies the scroller's position and requests another; on the frame the animation
     * completes computeScrollOffset still returns true with isFinished set, which is when the
     * activity is finished if finishing.
     */
    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            this.contentParent.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
            if (this.scroller.isFinished() && this.finishing) {
                this.activity.finish();
            }
        }
    }
}
