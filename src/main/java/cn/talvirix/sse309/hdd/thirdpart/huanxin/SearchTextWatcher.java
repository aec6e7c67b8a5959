/*
 * On each text change, filters the fragment's conversation list by the search text and shows the
 * clear button only while there is text; the before and after hooks do nothing.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索会话：按输入过滤列表，有输入时显示清除按钮
 */
class SearchTextWatcher implements TextWatcher {
    final MyChatHistoryFragment fragment;

    SearchTextWatcher(MyChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.adapter.getFilter().filter(s);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the search box
        // does not shift as text comes and goes.
        fragment.searchClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
