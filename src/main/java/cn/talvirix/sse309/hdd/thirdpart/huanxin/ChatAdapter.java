/*
 * Feeds a ListView with one conversation, read live from the chat SDK, picking a received or sent
 * row layout for each message. Each draw fills in the time and text, acknowledges received
 * one-to-one messages that are not videos, and on sent messages shows a failure or read mark. A
 * sent message still pending gets a Timer every 500 ms, tracked by its id in watching, whose task
 * is given refresher, and refresher drops the id and redraws. sendMessage marks a message in
 * progress, hands it to the SDK and runs MessageStatsRunnable on both success and error.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

/**
 * 单聊消息列表：收到的在左，发出的在右；发送中的消息由定时器刷新到发送完成。
 */
public class ChatAdapter extends BaseAdapter {

    /** Redraws once a message being sent has succeeded or failed. */
    public interface RefreshCallback {
        void onRefresh(EMMessage message);
    }

    /**
     * Both type values must stay below getViewTypeCount's 2, or ListView row recycling fails.
     */
    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;

    final MyChatActivity activity;
    private final String username;
    private final LayoutInflater inflater;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /**
     * A message id stays here while a timer polls that message, so one message never gets two
     * timers; the synchronized wrapper lets adds and removes come from different threads.
     */
    private final Set<String> watching = Collections.synchronizedSet(new HashSet<String>());
    private final RefreshCallback refresher = new RefreshCallback() {
        @Override
        public void onRefresh(EMMessage message) {
            // Removing the id first lets a later getView start watching again if the message is
            // still pending.
            watching.remove(message.getMsgId());
            notifyDataSetChanged();
        }
    };

    ChatAdapter(MyChatActivity activity, String username) {
        this.activity = activity;
        this.username = username;
        this.inflater = LayoutInflater.from(activity);
    }

    private EMConversation conversation() {
        // Looked up on every call, so the count and items always match the SDK's current messages
        // instead of a copy held here.
        return EMChatManager.getInstance().getConversation(username);
    }

    @Override
    public int getCount() {
        return conversation().getMsgCount();
    }

    @Override
    public EMMessage getItem(int position) {
        return conversation().getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when messages are inserted above.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything not RECEIVE counts as sent, which matches the layout getView picks, so a
        // recycled convertView always has the right layout.
        return getItem(position).direct == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED : TYPE_SENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        boolean received = message.direct == EMMessage.Direct.RECEIVE;
        if (convertView == null) {
            convertView = inflater.inflate(received ? R.layout.row_chat_received : R.layout.row_chat_sent,
                    parent, false);
        }
        TextView timeText = (TextView) convertView.findViewById(R.id.tv_chat_time);
        TextView contentText = (TextView) convertView.findViewById(R.id.tv_chat_content);
        TextView statusText = (TextView) convertView.findViewById(R.id.tv_chat_status);

        timeText.setText(timeFormat.format(new Date(message.getMsgTime())));
        if (message.getType() == EMMessage.Type.TXT) {
            contentText.setText(((TextMessageBody) message.getBody()).getMessage());
        } else {
            // Non-text messages show the digest text from CommonUtils in place of their body.
            contentText.setText(CommonUtils.getMessageDigest(message, activity));
        }
        // A video opens its player, which also acknowledges it; other received messages are
        // acknowledged as they are shown.
        if (message.getType() == EMMessage.Type.VIDEO) {
            contentText.setOnClickListener(new VideoClickListener(this, message));
        } else {
            // Clears any video listener left on a recycled row.
            contentText.setOnClickListener(null);
            if (received && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat) {
                // The flag is set before the SDK call, so a redraw of the same row does not
                // acknowledge it a second time; group-chat messages are never acknowledged here.
                message.isAcked = true;
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
            }
        }

        // Hidden first, because a recycled row may still show the previous message's status.
        statusText.setVisibility(View.GONE);
        if (!received) {
            // Failure is checked before the read mark. A message that has neither, and has no
            // SUCCESS status, is polled with its status left hidden, while a successful unread one
            // shows nothing.
            if (message.status == EMMessage.Status.FAIL) {
                statusText.setText("发送失败");
                statusText.setVisibility(View.VISIBLE);
            } else if (message.isAcked) {
                statusText.setText("已读");
                statusText.setVisibility(View.VISIBLE);
            } else if (message.status != EMMessage.Status.SUCCESS) {
                watch(message);
            }
        }
        return convertView;
    }

    /**
     * Sends through the chat SDK; the outcome and its time go to the analytics events.
     */
    void sendMessage(final EMMessage message) {
        // Taken before the send, so MessageStatsRunnable receives the start time along with the
        // message.
        final long start = System.currentTimeMillis();
        // Set before the send, so a draw that happens during it sees a pending status and starts
        // watching.
        message.status = EMMessage.Status.INPROGRESS;
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Runs right away on whichever thread delivers the callback, not posted anywhere.
                new MessageStatsRunnable(ChatAdapter.this, start, message).run();
            }

            @Override
            public void onError(int code, String error) {
                new MessageStatsRunnable(ChatAdapter.this, start, message).run();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void watch(EMMessage message) {
        // add returns false when the id is already present, so no second timer starts.
        if (!watching.add(message.getMsgId())) {
            return;
        }
        Timer timer = new Timer();
        // First run at once, then every 500 ms; the task gets the timer itself along with
        // refresher.
        timer.schedule(new MessageTimerTask(this, refresher, message, timer), 0, 500);
    }
}
