/*
 * Sends the input box's current text through the chat screen's sendText each time the send button
 * is tapped.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.view.View;

/**
 * 发送按钮：发送输入框中的文字
 */
class ChatSendClickListener implements View.OnClickListener {
    final MyChatActivity activity;

    ChatSendClickListener(MyChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendText(activity.inputEdit.getText().toString());
    }
}
