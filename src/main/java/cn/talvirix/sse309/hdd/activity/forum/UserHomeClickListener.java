/*
 * Opens the home page of the post's author, passing the author's user id under the "userId" key.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.app.activity.mine.UserHomePageActivity;

class UserHomeClickListener implements View.OnClickListener {
    final ForumFormalInfoActivity activity;

    UserHomeClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //打开用户个人首页
        Bundle bundle = new Bundle();
        bundle.putInt("userId", activity.forumInfo.getUserId());

        // The activity is started from the application context, not the current activity; Android
        // requires FLAG_ACTIVITY_NEW_TASK for that, which is why the flag is added.
        Intent intent = new Intent(AppData.getInstance().getApplicationContext(), UserHomePageActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppData.getInstance().startActivity(intent);

    }
}
