/*
 * Handles the reply to a password change made on ModifyPasswordActivity. On success it shows a
 * toast, clears the local session, and closes the password screen and any settings screen below
 * it. It then sends a logout request, whose reply goes to LogoutResultHandler; that handler shows
 * its toast through this handler's activity field. On failure it only shows a toast, and a null
 * reply does nothing.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.app.activity.mine.SettingActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.LogoutQuery;
import cn.talvirix.sse309.hdd.response.BooleanResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;

class ModifyPasswordResultHandler
		implements PostQueryTask.QueryCallback {

	final ModifyPasswordActivity activity;

	ModifyPasswordResultHandler(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		BooleanResponse response = (BooleanResponse) result;
		handleModifyPasswordResult(response);
	}

	/**
	 * 处理修改密码返回结果
	 */
	public void handleModifyPasswordResult(BooleanResponse response) {
		if (response != null) {
			if (response.getSuccess()) {
				ToastUtil.showToast(activity, "修改密码成功");

				// 登出当前账户
				UserSession.logout();
				activity.finish();
				// The settings screen is finished when it is below this one; opened from the
				// profile screen, there is none.
				if (SettingActivity.instance != null) {
					SettingActivity.instance.finish();
				}
				// The token is read after UserSession.logout() has run, so the request carries
				// whatever AppData.getToken() returns at that point.
				new PostQueryTask<>(new LogoutResultHandler(this))
						.execute(new ApiRequest[]{new LogoutQuery(AppData.getToken())});
			} else {
				ToastUtil.showToast(activity, "重置密码失败");
			}
		}
	}

}
