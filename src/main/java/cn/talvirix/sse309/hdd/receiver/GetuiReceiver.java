/*
 * Turns push broadcasts into app notifications. A broadcast with action 10001 carries a JSON
 * payload, and its noticeType picks the target screen and the ticker text; action 10002 carries a
 * client id. Each notice goes through showNotification, which builds an Intent for the chosen
 * activity and hands it to NotificationHelper. That helper always uses the same notification id,
 * so a newer notice replaces the one already shown. A forced-logout notice runs forceLogout
 * instead, which posts notices and then opens DialogActivity. The static helpers get their context
 * from AppData's application instance, not from the broadcast's context.
 */
package cn.talvirix.sse309.hdd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.DialogActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.HDDNewsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.OfflineActivityAreaDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;
import cn.talvirix.sse309.app.activity.mine.FriendListActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息接收器
 */
public class GetuiReceiver extends BroadcastReceiver {
    /**
     * Keys read from the payload JSON; a missing key yields an empty string or 0 through optString
     * and optInt.
     */
    private static final String noticeTypeKey = "noticeType";
    private static final String titleKey = "title";
    private static final String contentKey = "content";
    private static final String contentIdKey = "contentId";


    // 活动
    private static final int TYPE_ACTIVITY = 1;
    // 进度
    private static final int TYPE_PROGRESS = 2;
    // 进度通知
    private static final int TYPE_PROGRESS_NOTICE = 3;
    // 分红和佣金到账
    private static final int TYPE_REWARD = 4;
    // 评论
    private static final int TYPE_COMMENT=5;
    // 好友添加请求
    private static final int TYPE_FRIEND_REQUEST=6;
    // 好友同意加好友
    private static final int TYPE_FRIEND_ACCEPTED=7;
    // 强制下线
    private static final int TYPE_FORCED_LOGOUT=8;
    // 评论回复
    private static final int TYPE_COMMENT_REPLY = 9;
    // 新产品
    private static final int TYPE_PROJECT=10;
    //推送新动态
    private static final int TYPE_NEWS = 11;



    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        JSONObject obj = null;
        int noticeType;
        String title;
        String content;
        // A payload without contentId leaves 0, and that 0 is what the activity, project and news
        // branches put into the bundle.
        int contentId = 0;
        switch (bundle.getInt("action")) {
            case 10001: {
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    // Decoded with the platform's default charset.
                    String data = new String(payload);
                    // These defaults stand if the JSON fails to parse, so noticeType stays 0.
                    title = "";
                    content = "";
                    noticeType = 0;
                    System.out.println("payload:" + data);
                    try {
                        // Only this constructor can throw here, because the opt getters return
                        // defaults instead. Example: a payload with noticeType 10 and contentId 42
                        // puts projectId 42 into the bundle and opens ProjectDetailsActivity.
                        obj = new JSONObject(data);
                        title = obj.optString(titleKey);
                        noticeType = obj.optInt(noticeTypeKey);
                        content = obj.optString(contentKey);
                        contentId = obj.optInt(contentIdKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println(obj);
                    // All branches share this one bundle; only the activity, project and news
                    // branches add an id, so the others send it empty.
                    Bundle b = new Bundle();
                    // An unknown type, including 0 from a failed parse, matches no case and shows
                    // nothing.
                    switch (noticeType) {
                        case TYPE_ACTIVITY:
                            b.putInt("activityId", contentId);
                            showNotification(OfflineActivityAreaDetailsActivity.class, b, "好东东", content, "有新活动");
                            break;
                        case TYPE_PROGRESS:
                            showNotification(NotificationAndMessageActivity.class, b, "好东东", content, "进度更新");
                            break;
                        case TYPE_PROGRESS_NOTICE:
                            showNotification(NotificationAndMessageActivity.class, b, "好东东", content, "进度更新");
                            break;
                        case TYPE_REWARD:
                            // A null bundle is allowed, and showNotification then adds no extras.
                            showNotification(NotificationAndMessageActivity.class, null, "好东东", content, "领取的佣金和分红到账");
                            break;
                        case TYPE_COMMENT:
                            showNotification(NotificationAndMessageActivity.class, b, "好东东", content, "有人评论了您的帖子，请及时查看");
                            break;
                        case TYPE_FRIEND_REQUEST:
                            showNotification(FriendListActivity.class, b, "好东东", content, " 有人添加你为好友");
                            break;
                        case TYPE_FRIEND_ACCEPTED:
                            showNotification(FriendListActivity.class, b, "好东东", content, " 有人同意你为好友");
                            ChatAccount.syncCurrentUser();
                            break;
                        case TYPE_FORCED_LOGOUT:
                            // Unlike the other branches, this one does not use the shared bundle
                            // and also opens a dialog.
                            forceLogout( "好东东", content);
                            break;
                        case TYPE_COMMENT_REPLY:
                            showNotification(NotificationAndMessageActivity.class, b, "好东东", content, "有人评论了您的帖子，请及时查看");
                            break;
                        case TYPE_PROJECT:
                            b.putInt("projectId", contentId);
                            showNotification(ProjectDetailsActivity.class, b, "好东东", content, " 有新的产品，请及时查看");
                            break;
                        case TYPE_NEWS:
                            b.putInt("push_news_id", contentId);
                            showNotification(HDDNewsActivity.class, b, "好东东", content, " 有新的动态，请及时查看");
                            break;
                    }

                }
                break;
            }


            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                AppData.basePath = cid;
                System.out.println("clientID:" + cid);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the tap target for a notice and posts it through NotificationHelper.show. CLEAR_TOP
     * reuses an instance of clz already in the back stack by clearing the activities above it.
     */
    public static void showNotification(Class clz, Bundle bundle, String title, String content, String ticker) {
        Intent intent = new Intent(AppData.getInstance(), clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if(null != bundle) {
            intent.putExtras(bundle);
        }
        // A unique action per call keeps this Intent from matching an earlier one under
        // NotificationHelper's fixed request code, so each notice keeps its own extras. Two calls
        // within the same millisecond still get the same action.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        NotificationHelper.show(title, content, ticker, R.drawable.ic_launcher, intent);
    }

    /**
     * Posts a plain notice, then one that opens LoginActivity. Both use the same notification id,
     * so the login notice replaces the plain one. DialogActivity is started last, from the
     * application context.
     */
    public static void forceLogout(String title,String content){
        NotificationHelper.showSimple(title,content,"账号异地登录",R.drawable.ic_launcher);
        showNotification(LoginActivity.class,null,title,content,"强制下线");
        Context context = AppData.getInstance().getApplicationContext();
        Intent dialogIntent = new Intent(context, DialogActivity.class);
        // NEW_TASK is needed because the context is not an activity; without it startActivity
        // throws.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }

}
