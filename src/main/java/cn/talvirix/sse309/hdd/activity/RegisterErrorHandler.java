/*
 * Shows the server's message as a toast on the registration screen when a reply's code is not 1. A
 * null reply, or code 1, shows nothing.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageCodeResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class RegisterErrorHandler implements PostQueryTask.QueryCallback {
	
	final RegisterActivity registerActivity;
	
	RegisterErrorHandler(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// The cast expects a MessageCodeResponse. Any other result type throws ClassCastException.
		MessageCodeResponse response = (MessageCodeResponse) result;
		showRegisterError(response);
	}

	/**
	 * 显示注册错误信息
	 */
	public void showRegisterError(MessageCodeResponse response) {
		if (response != null && response.getCode() != 1) {
			ToastUtil.showToast(registerActivity, response.getMessage());
		}
	}

}
