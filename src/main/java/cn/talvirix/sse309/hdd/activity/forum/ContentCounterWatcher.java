/*
 * Updates the description's length counter on the publish screen while the text is edited, and
 * warns with a toast once the new length reaches 400.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.text.Editable;
import android.text.TextWatcher;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class ContentCounterWatcher implements TextWatcher {

    final ForumFormalPublishActivity activity;

    ContentCounterWatcher(ForumFormalPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Shows the length after the edit (old length - count + after) out of 400. Typing the fifth
        // character gives 4 - 0 + 1, which
        // displays "5/400".
        activity.descriptionLimitView.setText((s.length() - count + after) + "/" + 400);
        // The toast appears on every edit that leaves the length at 400 or more, such as typing a
        // 401st character; the text itself is not cut here.
        if (s.length() - count + after >= 400) {
            ToastUtil.showToast(activity, "已超过400字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
