/*
 * Handles the reply to the registration request. Result code 1 shows the server's message as a
 * toast and stops there. Any other code makes RegisterActivity send the verification code, and a
 * null reply does nothing.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.StatusResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class RegisterResultHandler implements PostQueryTask.QueryCallback {
	
	final RegisterActivity registerActivity;
	
	RegisterResultHandler(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		StatusResponse response = (StatusResponse) result;
		handleRegisterResult(response);
	}

	/**
	 *  处理请求注册返回结果
	 */
	public void handleRegisterResult(StatusResponse response) {
		if (response != null) {
			// Here code 1 blocks the flow. In RegisterErrorHandler, code 1 means no message is
			// shown.
			if (response.getResultCode() == 1) {
				ToastUtil.showToast(registerActivity, response.getResultMessage());
			} else {
				registerActivity.sendVerifyCode();
			}
		}
	}

}
