/*
 * Confirm callback for logging out from SettingActivity. It waits one second, calls
 * UserSession.logout, then posts a LogoutQuery carrying AppData.getToken(), and
 * LogoutResultListener handles the reply.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.LogoutQuery;
import cn.talvirix.sse309.hdd.response.MessageResponse;
import cn.talvirix.sse309.hdd.util.UserSession;
import cn.talvirix.sse309.res.DialogFactory;

class LogoutClickListener implements DialogFactory.ClickCallback {

	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		} finally {
			// These steps sit in finally, so they still run when the sleep is interrupted and the
			// catch block returns.
			UserSession.logout();

			PostQueryTask<MessageResponse> logoutTask = new PostQueryTask<MessageResponse>(
					new LogoutResultListener(this));

			logoutTask.execute(new LogoutQuery(AppData.getToken()));
		}
	}

}
