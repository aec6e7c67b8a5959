/*
 * Base for pager fragments that tracks visibility from setUserVisibleHint, reloads through the
 * subclass's loadData each time the fragment becomes visible, and manages one loading dialog.
 */
package cn.talvirix.sse309.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.view.DialogHelper;

public abstract class BaseFragment extends Fragment {
	protected boolean visible;
	private Dialog loadingDialog;
	private String loadingMessage;

	/**
	 * Fragment 可见时回调
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			visible = true;
			onFragmentVisible();
		} else {
			visible = false;
			onFragmentHidden();
		}
	}

	/* Fragment可见时，加载数据 */
	protected void onFragmentVisible() {
		loadData();
	}
	
	protected void onFragmentHidden(){
		
	}
	

	/**
	 * 显示进度条
	 */
	protected void showLoading(Activity activity, String message){
		// A null message falls back to the default querying string.
		if(message == null){
			message = getString(R.string.querying_dialog_msg);
		}
		
		// A new dialog is built only when none exists or the message changed, and the old one is
		// dismissed first; otherwise the same dialog is shown again.
		if(loadingDialog == null || !message.equals(loadingMessage)){
			hideLoading();
			loadingDialog = DialogHelper.showLoadingDialog(activity, message);
			loadingMessage = message;
		}
		loadingDialog.show();
	}
	
	/**
	 * 隐藏进度条
	 */
	protected void hideLoading(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	protected abstract void loadData();

}
