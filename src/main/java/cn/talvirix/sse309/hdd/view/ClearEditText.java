/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the text when a tap ends on that icon. The icon comes from the layout's
 * right drawable, or from a default selector if there is none. The view registers itself as its
 * own focus listener and text watcher, and these two callbacks drive the icon's visibility. The
 * focused field carries the focus state into onTextChanged. A static helper also builds a
 * horizontal shake animation.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.R;

public class ClearEditText extends EditText
        implements
            TextWatcher,
            View.OnFocusChangeListener
{

    private Drawable clearIcon;
    private boolean focused;

    public ClearEditText(final Context context)
    {
        this(context, null);
    }

    public ClearEditText(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(final Context context, final AttributeSet attrs,
            final int defStyle)
    {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView()
    {
        // Index 2 of getCompoundDrawables is the right drawable. A right drawable set in XML
        // becomes the icon; otherwise the default selector is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (null == clearIcon)
        {
            clearIcon = getResources()
                    .getDrawable(R.drawable.selector_btn_delete);
        }
        // setCompoundDrawables uses the bounds as given, so the icon needs its intrinsic size set
        // here or it would draw with empty bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // A non-null right drawable means the icon is showing. The hit zone is the strip
            // between the text area and the right padding. For example, width 600,
            // totalPaddingRight 80 and paddingRight 20 give x strictly between 520 and 580.
            if (getCompoundDrawables()[2] != null)
            {
                boolean isTouch = (event.getX() > (getWidth()
                        - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (isTouch)
                {
                    // Clearing the text fires onTextChanged, which hides the icon while focused.
                    // The event still goes on to super afterwards.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void onFocusChange(final View v, final boolean hasFocus)
    {
        focused = hasFocus;
        if (hasFocus)
        {
            setClearIconVisible(getText().length() > 0);
        } else
        {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，
     * 
     * @param visible
     */
    public void setClearIconVisible(final boolean visible)
    {
        final Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void onTextChanged(final CharSequence s, final int start,
            final int count, final int after)
    {
        // Only a focused view shows the icon, so text set while unfocused leaves it hidden.
        if (focused)
        {
            setClearIconVisible(s.length() > 0);
        }
    }

    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after)
    {

    }

    @Override
    public void afterTextChanged(final Editable s)
    {

    }

    /**
     * 设置晃动动画
     */
    public void startShakeAnimation()
    {
        this.startAnimation(createShakeAnimation(5));
    }

    public static Animation createShakeAnimation(final int counts)
    {
        // Moves the view 0 to 10 px along x. CycleInterpolator(counts) turns this into that many
        // sine back-and-forth cycles, so 5 cycles over 1000 ms take 200 ms each.
        final Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
