/*
 * Horizontal tab bar of ToggleButtons. Each button is paired with a RelativeLayout that wraps one
 * supplied view, and that container is shown in a single PopupWindow below the bar. setValue
 * builds the buttons, dividers and containers so they share list indexes. togglePopup reads
 * toggleButton and currentIndex, but no method here assigns them, so callers must set both first.
 * Choosing another tab while the popup is open dismisses it, and onDismiss then reopens it with
 * the new container. dismissPopup closes it from outside and unchecks the current button.
 */
package cn.talvirix.sse309.hdd.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener
{

    private Context context;
    private PopupWindow popupWindow;
    private int screenWidth;
    private int screenHeight;

    /**
     * Parallel lists: index i in each refers to the same tab, because setValue appends to both in
     * the same loop iteration.
     */
    private ArrayList<RelativeLayout> containerViews = new ArrayList<RelativeLayout>();
    private ArrayList<ToggleButton> toggleButtons = new ArrayList<ToggleButton>();
    ToggleButton toggleButton;
    int currentIndex;
    /**
     * Always 0; it is used only as the tag of each container.
     */
    final private int selectedIndex = 0;
    OnButtonClickListener listener;

    public ExpandTabView(final Context context)
    {
        super(context);
        initView(context);
    }

    public ExpandTabView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public void setTabText(final String text, final int index)
    {
        // Indexes at or past the tab count are ignored.
        if (index < toggleButtons.size())
        {
            toggleButtons.get(index).setText(text);
        }
    }

    public String getTabText(final int index)
    {
        // Returns an empty string for an index past the tab count or for a button with no text.
        if (index < toggleButtons.size()
                && toggleButtons.get(index).getText() != null)
        {
            return toggleButtons.get(index).getText().toString();
        }
        return "";
    }

    public void setValue(final ArrayList<View> mViews)
    {
        if (context == null)
        {
            return;
        }
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mViews.size(); i++)
        {
            final RelativeLayout r = new RelativeLayout(context);

            int width = 0;
            int height = 0;

            if (mViews.get(i) instanceof SingleColumnTabView)
            {
                // Single-column views get 40% of the screen width and wrap their height; all
                // others get half the screen height and wrap their width. On a 1080x1920 screen
                // that is 432 px wide or 960 px tall.
                width = (int) (screenWidth * 0.4);
                height = LayoutParams.WRAP_CONTENT;
            } else
            {
                height = (int) (screenHeight * 0.5);
                width = LayoutParams.WRAP_CONTENT;
            }

            final RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                    width, height);

            rp.leftMargin = 10;
            rp.rightMargin = 10;

            final ToggleButton tButton = (ToggleButton) inflater.inflate(
                    R.layout.toggle_button, this, false);

            if (mViews.get(i) instanceof SingleColumnTabView)
            {
                // Replaces the 10 px left margin so the view sits under its tab, spacing tabs by a
                // third of the screen: index 1 on a 1080 px screen gives 360 px.
                rp.leftMargin = (int) ((i / 3.0) * screenWidth);
            }

            if (mViews.get(i) instanceof DoubleColumnTabView)
            {
                // Double-column views at indexes 0 to 2 get a left or middle background; at index
                // 3 or above they keep their own.
                if (i == 0)
                {
                    mViews.get(i)
                            .setBackground(
                                    AppData.getContext().getResources()
                                            .getDrawable(R.drawable.expand_tab_choosearea_bg_left));
                } else if (i == 1)
                {
                    mViews.get(i)
                            .setBackground(
                                    AppData.getContext().getResources()
                                            .getDrawable(R.drawable.expand_tab_choosearea_bg_mid));
                } else if (i == 2)
                {
                    mViews.get(i)
                            .setBackground(
                                    AppData.getContext().getResources()
                                            .getDrawable(R.drawable.expand_tab_choosearea_bg_mid));
                }

            }
            if (mViews.get(i) instanceof SingleColumnTabView)
            {
                mViews.get(i)
                        .setBackground(
                                AppData.getContext().getResources()
                                        .getDrawable(R.drawable.expand_tab_choosearea_bg_mid));
            }

            System.out.println("leftMargin:" + rp.leftMargin);
            r.addView(mViews.get(i), rp);
            containerViews.add(r);
            r.setTag(selectedIndex);

            // Buttons and dividers alternate in the bar, with a 2 px divider after every button
            // except the last.
            addView(tButton);
            // add line
            final TextView v = new TextView(context);
            v.setBackgroundResource(R.color.divide_line);
            if (i < mViews.size() - 1)
            {
                addView(v, new LayoutParams(2,
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            toggleButtons.add(tButton);
            tButton.setTag(i);
            tButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            r.setOnClickListener(new ExpandTabCloseListener(this));
            r.setBackgroundColor(context.getResources().getColor(
                    R.color.popup_main_background));
            tButton.setOnClickListener(new ToggleTabClickListener(this));
        }
    }

    final void togglePopup()
    {
        if (popupWindow == null)
        {
            // The window is created only once, sized to the full screen, with the current
            // container. Later tab changes swap its content in showPopupAt instead of building a
            // new window.
            popupWindow = new PopupWindow(containerViews.get(currentIndex),
                    screenWidth, screenHeight);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
        }
        // Checked and already showing means another tab was chosen while open. The popup is
        // dismissed with this view as listener, so onDismiss reopens it with the new tab's
        // content.
        if (toggleButton.isChecked())
        {
            if (!popupWindow.isShowing())
            {
                showPopupAt(currentIndex);

            } else
            {
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
                hideTabContent();
            }
        } else
        {
            // Unchecked while showing closes the popup and tells the tab view it was hidden.
            if (popupWindow.isShowing())
            {
                popupWindow.dismiss();
                hideTabContent();
            }
        }
    }

    private void showPopupAt(final int index)
    {
        // onShow goes to the view at currentIndex. Both callers pass currentIndex as index, so
        // this is the view being shown.
        final RelativeLayout container = containerViews.get(currentIndex);
        final View tabView = container.getChildAt(0);
        if (tabView instanceof TabViewCallback)
        {// notify the current tab view
            ((TabViewCallback) tabView).onShow();
        }
        // Content is replaced only when the container differs, so reopening the same tab keeps the
        // window's current content.
        if (popupWindow.getContentView() != containerViews.get(index))
        {
            popupWindow.setContentView(containerViews.get(index));
        }
        // Anchors the popup directly below this bar with no offset.
        popupWindow.showAsDropDown(this, 0, 0);
    }

    /**
     * 弹出框弹出时，点击其它ExpandTabView控件的处理逻辑
     * 
     * @return true：弹出框打开，进行了处理。 false：弹出框未打开，未进行处理
     */
    public boolean dismissPopup()
    {
        // 如果有弹出框，这个弹出框就是处于打开状态，这时需要关闭掉它。
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
            hideTabContent();
            if (toggleButton != null)
            {
                toggleButton.setChecked(false);
            }
            return true;
        } else
        {
            return false;
        }
    }

    private void hideTabContent()
    {
        final RelativeLayout container = containerViews.get(currentIndex);
        final View tabView = container.getChildAt(0);
        if (tabView instanceof TabViewCallback)
        {
            ((TabViewCallback) tabView).onDismiss();
        }
    }

    private void initView(final Context context)
    {
        this.context = context;

        // The cast means this view must be created with an Activity context. The display's width
        // and height size the popup and its content.
        screenWidth = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getHeight();
        setOrientation(HORIZONTAL);

    }

    public void onDismiss()
    {
        // Runs after the dismiss in togglePopup. It reopens the popup at currentIndex, then
        // removes itself as listener so later dismissals, such as from dismissPopup, do not reopen
        // it.
        showPopupAt(currentIndex);
        popupWindow.setOnDismissListener(null);
    }

    public static interface OnButtonClickListener
    {
        /**
         * callback when button clicked
         */
        public void onClick(final int position);
    }

    public void setOnButtonClickListener(final OnButtonClickListener listener)
    {
        this.listener = listener;
    }

    public PopupWindow getPopupWindow()
    {
        return popupWindow;
    }
}
