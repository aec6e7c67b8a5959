/*
 * Click handler for a video message in a chat. It opens ShowVideoActivity with the video's local
 * path, secret and remote URL. Before that, it sends a read receipt when the video was received in
 * a one-to-one chat and is not yet acknowledged.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chatuidemo.activity.ShowVideoActivity;

/**
 * 视频点击listener
 * 
 */
class VideoClickListener implements View.OnClickListener {
    private final EMMessage message;
    final ChatAdapter owner;

    VideoClickListener(ChatAdapter chatAdapter, EMMessage message) {
        owner = chatAdapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
        System.err.println("video view is on click");
        Intent intent = new Intent(owner.activity, ShowVideoActivity.class);
        intent.putExtra("localpath", videoBody.getLocalUrl());
        intent.putExtra("secret", videoBody.getSecret());
        intent.putExtra("remotepath", videoBody.getRemoteUrl());
        if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                && message.getChatType() != EMMessage.ChatType.GroupChat) {
            // The flag is set before sending, so a second click never sends another receipt even
            // if this one fails; a failure is only printed.
            message.isAcked = true;
            try {
                // 视频已读，回执发送
                EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The player opens whether or not the receipt was sent.
        owner.activity.startActivity(intent);

    }
}
