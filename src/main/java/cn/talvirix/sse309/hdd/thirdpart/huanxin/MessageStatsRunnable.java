/*
 * Reports to the Umeng analytics agent how long a chat message took to send. Each report is tagged
 * with success or failure and grouped by message type, and owner supplies the activity used as the
 * analytics context.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import com.easemob.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

class MessageStatsRunnable implements Runnable {
    private final EMMessage message;
    /**
     * Set by the caller when sending starts; run() measures from this value.
     */
    private final long startTime;
    final ChatAdapter owner;

    MessageStatsRunnable(ChatAdapter chatAdapter, long start, EMMessage msg) {
        owner = chatAdapter;
        startTime = start;
        message = msg;
    }

    @Override
    public void run() {

        // Example: a startTime of 1000 and a current time of 1350 give 350 ms. The value is cast
        // to int when reported, so a span above about 24.8 days would wrap.
        long costTime = System.currentTimeMillis() - startTime;
        Map<String, String> param = new HashMap<String, String>();
        // Any status other than SUCCESS is reported as failure, including a send still in progress
        // when this runs.
        if (message.status == EMMessage.Status.SUCCESS) {

            // umeng消息发送事件
            param.put("status", "success");

        } else {
            param.put("status", "failure");

        }

        EMMessage.Type type = message.getType();
        switch (type) {
            // Location messages are counted under the same event as text messages.
            case TXT:
            case LOCATION:
                com.umeng.analytics.MobclickAgent.onEventValue(owner.activity, "text_msg", param, (int) costTime);
                com.umeng.analytics.MobclickAgent.onEventDuration((android.content.Context) (owner.activity), "text_msg", (long) (int) costTime);

                break;
            case IMAGE:
                com.umeng.analytics.MobclickAgent.onEventValue(owner.activity, "img_msg", param, (int) costTime);
                com.umeng.analytics.MobclickAgent.onEventDuration((android.content.Context) (owner.activity), "img_msg", (long) (int) costTime);

                break;
            case VIDEO:
                com.umeng.analytics.MobclickAgent.onEventValue(owner.activity, "video_msg", param, (int) costTime);
                com.umeng.analytics.MobclickAgent.onEventDuration((android.content.Context) (owner.activity), "video_msg", (long) (int) costTime);

                break;
            case VOICE:
                com.umeng.analytics.MobclickAgent.onEventValue(owner.activity, "voice_msg", param, (int) costTime);
                com.umeng.analytics.MobclickAgent.onEventDuration((android.content.Context) (owner.activity), "voice_msg", (long) (int) costTime);

                break;
            // Other message types are not reported.
            default:

        }
    }
}
