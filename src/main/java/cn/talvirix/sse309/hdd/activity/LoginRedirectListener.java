/*
 * Dialog callback that sends the user from DialogActivity to LoginActivity, started for a result
 * so that the outcome returns to DialogActivity under request code 1.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;

import cn.talvirix.sse309.res.DialogFactory;

class LoginRedirectListener implements DialogFactory.ClickCallback {
    final DialogActivity activity;

    LoginRedirectListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
