/*
 * Shows a message in a custom layout through one shared Toast, swapping the view of an existing
 * toast instead of queueing a new one. Each call removes the pending dismiss task and schedules it
 * again, so the toast is cancelled and released one second after the latest call.
 */
package cn.talvirix.sse309.hdd.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvirix.sse309.hdd.R;

public class ToastUtil {
	/**
	 * Created when the class loads, with no Looper argument, so it binds to the thread that first
	 * touches ToastUtil, and that thread needs a Looper.
	 */
	private static Handler handler = new Handler();
	private static Runnable dismissTask = new ToastDismissTask();
	
	static Toast toast;
	
	/**
	 * 显示提示消息
	 */
	public static void showToast(Context ctx, String message) {
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_message, null);
		TextView v = (TextView) layout.findViewById(R.id.v_toast);
		v.setText(message);
		
		handler.removeCallbacks(dismissTask);
		if(toast == null){
			toast = new Toast(ctx);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
		} else {
			toast.setView(layout);
		}
		handler.postDelayed(dismissTask, 1000);
		toast.show();
	}
	
	
	public static void showToastRes(Context ctx, int resId) {
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_message, null);
		TextView v = (TextView) layout.findViewById(R.id.v_toast);
		v.setText(ctx.getString(resId));
		handler.removeCallbacks(dismissTask);
		if(toast == null){
			toast = new Toast(ctx);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
		} else {
			toast.setView(layout);
		}
		handler.postDelayed(dismissTask, 1000);
		toast.show();
	}

}
