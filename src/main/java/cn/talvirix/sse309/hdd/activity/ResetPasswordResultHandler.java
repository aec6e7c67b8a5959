/*
 * Handles the reply to a password reset. On success it shows a toast, opens LoginActivity, and
 * closes this reset screen and the forgot-password screen. On failure it only shows a toast, and a
 * null reply is ignored.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.SuccessResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ResetPasswordResultHandler
		implements PostQueryTask.QueryCallback {

	final ResetPasswordActivity resetPasswordActivity;

	ResetPasswordResultHandler(ResetPasswordActivity resetPasswordActivity) {
		this.resetPasswordActivity = resetPasswordActivity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		SuccessResponse response = (SuccessResponse) result;
		handleResetPasswordResult(response);
	}

	/**
	 * 处理重置密码返回结果
	 */
	public void handleResetPasswordResult(SuccessResponse response) {
		if (response != null) {
			if (response.getSuccess()) {
				ToastUtil.showToast(resetPasswordActivity, "重置密码成功");

				resetPasswordActivity.openActivity(LoginActivity.class);
				resetPasswordActivity.finish();
				// Requires ForgetPasswActivity.activityInstance to be non-null when a reset
				// succeeds.
				ForgetPasswActivity.activityInstance.finish();
			} else {
				ToastUtil.showToast(resetPasswordActivity, "重置密码失败");
			}
		}
	}

}
