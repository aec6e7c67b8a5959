/*
 * Empties the fragment's search box and hides the soft keyboard, using the window token of the
 * clear button that was tapped.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.view.View;

/**
 * 清除搜索内容并收起软键盘
 */
class SearchClearListener implements View.OnClickListener {
    final MyChatHistoryFragment fragment;

    SearchClearListener(MyChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEditText.getText().clear();
        fragment.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
