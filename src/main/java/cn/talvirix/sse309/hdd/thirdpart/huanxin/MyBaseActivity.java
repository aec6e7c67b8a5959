/*
 * Base activity for chat screens. It applies enter and exit animations, wraps each content view in
 * a swipe-back layout and tells the chat manager when the screen resumes. It also posts a
 * status-bar notice for an incoming message. notifyNewMessage uses the notification manager that
 * onCreate sets, so it must not be called before onCreate.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.EasyUtils;

public class MyBaseActivity extends Activity {
	public SwipeBackLayout swipeBackLayout;
	/**
	 * A fixed id, so each new message notice replaces the last one posted by this class; the same
	 * value serves as the PendingIntent request code.
	 */
	private static final int NOTIFICATION_ID = 11;
    protected NotificationManager notificationManager;
    private static final String TAG = "MyBaseActivity";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Clears the window background and the decor view's background; the enter animation is set
		// after the content is in place.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));  
		getWindow().getDecorView().setBackground(null);
		overridePendingTransition(R.anim.activity_ani_enter, 0); 
		
		// 使用SwipeBackLayout  
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
				R.layout.swipe_back_layout, null);  
		// A new swipe layout is inflated and attached on every call to setContentView.
		swipeBackLayout.attachToActivity(this);  
	}
	
	@Override  
    protected void onResume() {  
        super.onResume();  
        EMChatManager.getInstance().activityResumed();  
    }  
	protected void notifyNewMessage(EMMessage message) {
        //程序在前台运行时才做状态栏提示
        if (!EasyUtils.isAppRunningForeground(this)) {
            return;
        }

        //方式一：状态栏提示
        // 创建一个NotificationCompat.Builder实例 
        NotificationCompat.Builder builder = new
        		NotificationCompat.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        String ticker = CommonUtils.getMessageDigest(message, this);
        String line1_ticker = getResources().getString(R.string.expression);
        Log.i(TAG, "----------->ticker000" + ticker);
        if (message.getType() == EMMessage.Type.TXT){
      	  // For text messages, a bracketed token of two or three characters is replaced by the
      	  // expression string resource. Example: hi[ab] becomes hi followed by that string.
      	  ticker = ticker.replaceAll("\\[.{2,3}\\]", line1_ticker);
        }
        Log.i(TAG, "----------->ticker111" + ticker);
        // A sender who is not in the contact list has no nick to log.
        User sender = AppData.chatManager.getContactList().get(message.getFrom());
        Log.i(TAG, "----------->userNickName" + (sender != null ? sender.getNick() : null));
        // The ticker shows the raw sender id, not the nick.
        builder.setTicker(message.getFrom() + ": " + ticker);
        Intent intent = new Intent(this,NotificationAndMessageActivity.class);  
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; FLAG_IMMUTABLE stops anyone who
        // sends it from filling in the Intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);

        // 通过builder.getNotification()方法生成Notification对象,并发送通知,id=11
        Notification notification = builder.getNotification();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
	
	/**
	 * A click target for views, so a layout can close the screen with no code.
	 */
	public void back(View view) {
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Activity's default back handling calls finish(), so the exit animation is set there as
		// well as here.
		super.onBackPressed();
		overridePendingTransition(0,R.anim.activity_ani_exist);
	}
	
	
	@Override
	public void finish() {
		super.finish();
		
		overridePendingTransition(0,R.anim.activity_ani_exist);
	}
}
