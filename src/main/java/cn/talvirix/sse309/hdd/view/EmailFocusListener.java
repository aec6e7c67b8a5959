/*
 * On gaining focus, reruns the email view's filtering on its text when that text is non-empty; on
 * losing focus, shows a format-error toast if the text does not match a simple address pattern.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.view.View;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class EmailFocusListener implements View.OnFocusChangeListener {

    final EmailAutoCompleteTextView emailView;
    private final Context context;

    EmailFocusListener(EmailAutoCompleteTextView emailView, Context context) {
        this.emailView = emailView;
        this.context = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String input = emailView.getText().toString();
            if (!"".equals(input)) {
                emailView.performFiltering(input, 0);
            }
        } else {
            String input = ((EmailAutoCompleteTextView) v).getText().toString();
            if (input == null || !input.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
                ToastUtil.showToast(context, "邮件地址格式不正确");
            }
        }
    }
}
