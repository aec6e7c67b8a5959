/*
 * Compares the token returned at launch with the token stored in AppData.userSession. Only when
 * the reply has result code 1 and the two tokens differ is DialogActivity started. A null reply, a
 * failed reply or a matching token leaves everything as it is.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.TokenResponse;

class LauncherResultCallback implements PostQueryTask.QueryCallback {
    final LauncherActivity activity;

    LauncherResultCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleLauncherResult((TokenResponse) result);
    }

    public void handleLauncherResult(TokenResponse response) {
        if (response != null && response.getResultCode() == 1) {
            // A different token from the server (or none stored) opens DialogActivity.
            if (!TextUtils.equals(AppData.userSession.getToken(), response.getToken())) {
                // Starting an activity from the application context instead of an activity
                // requires FLAG_ACTIVITY_NEW_TASK, which is why it is added below.
                Context appContext = AppData.getInstance().getApplicationContext();
                Intent intent = new Intent(appContext, DialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
    }
}
