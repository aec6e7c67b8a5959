/*
 * Opens RegisterActivity from the login screen with a plain startActivity, so LoginActivity stays
 * below it on the back stack and receives no result.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
