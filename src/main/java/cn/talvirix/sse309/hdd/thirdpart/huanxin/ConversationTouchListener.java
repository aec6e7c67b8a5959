/*
 * When the conversation list is touched, hides the soft keyboard from whichever view has focus in
 * the fragment's activity.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸会话列表时收起软键盘
 */
class ConversationTouchListener implements View.OnTouchListener {
    final MyChatHistoryFragment fragment;

    ConversationTouchListener(MyChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.getActivity().getCurrentFocus() != null) {
            fragment.inputMethodManager.hideSoftInputFromWindow(
                    fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and receives
        // taps.
        return false;
    }
}
