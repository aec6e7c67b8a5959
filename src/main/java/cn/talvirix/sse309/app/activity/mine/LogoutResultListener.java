/*
 * Handles the logout reply. The reply must be non-null and both its result code and its code must
 * equal 1; only then does it toast the server's message and close SettingActivity. In every other
 * case nothing happens.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class LogoutResultListener implements PostQueryTask.QueryCallback {

	final LogoutClickListener owner;

	LogoutResultListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		handleLogoutResult((MessageResponse) result);

	}

	public void handleLogoutResult(MessageResponse result) {
		if (result != null && result.getResultCode() == 1
				&& result.getCode() == 1) {
			ToastUtil.showToast(this.owner.activity, result.getMessage());
			this.owner.activity.finish();
		}
	}

}
