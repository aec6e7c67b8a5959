/*
 * Opens the user home page for detail.getId(), which is passed under the key "userId".
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.app.activity.mine.UserHomePageActivity;

class UserHomeClickListener2 implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    UserHomeClickListener2(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", activity.detail.getId());
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that. Without the flag the start fails.
        Intent intent = new Intent(AppData.getInstance().getApplicationContext(), UserHomePageActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppData.getInstance().startActivity(intent);
    }
}
