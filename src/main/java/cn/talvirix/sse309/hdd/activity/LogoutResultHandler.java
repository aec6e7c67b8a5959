/*
 * Runs as the callback for the logout request sent after a password change, and shows the server's
 * message as a toast on the password screen only when the reply has code 1.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class LogoutResultHandler implements PostQueryTask.QueryCallback {

	final ModifyPasswordResultHandler parent;

	LogoutResultHandler(ModifyPasswordResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onQueryResult(BaseResult result) {
		// The cast expects a MessageResponse. Any other result type throws ClassCastException.
		MessageResponse response = (MessageResponse) result;
		showResultMessage(response);
	}

	/**
	 * 处理退出登录返回结果
	 */
	public void showResultMessage(MessageResponse response) {
		if (response != null) {
			if (response.getCode() == 1) {
				ToastUtil.showToast(parent.activity, response.getMessage());
			}
		}
	}

}
