/*
 * Cancels ToastUtil's shared toast and nulls it so the next call recreates it.
 */
package cn.talvirix.sse309.hdd.util;

class ToastDismissTask implements Runnable{

	@Override
	public void run() {
		ToastUtil.toast.cancel();
		ToastUtil.toast = null;
	}
	
}
