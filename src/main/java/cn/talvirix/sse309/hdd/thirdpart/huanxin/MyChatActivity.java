/*
 * Shows a one-to-one chat with the account named by the userId extra. The title is userNick, or
 * the account id when userNick is empty or the text "null". onCreate closes the screen when the id
 * is missing or is the user's own. Otherwise it opens that conversation, lists its messages
 * through a ChatAdapter, and wires the send button to a ChatSendClickListener. onResume clears the
 * unread count and refreshes the list. sendText builds a text message, hands it to the adapter and
 * scrolls to the end.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talvirix.sse309.hdd.R;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 单聊界面：与一个好友的会话，打开即标为已读。String extras "userId"（对方的聊天账号）和
 * "userNick"（标题）。
 */
public class MyChatActivity extends MyBaseActivity {

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_USER_NICK = "userNick";

    String toChatUsername;
    ListView listView;
    EditText inputEdit;
    ChatAdapter adapter;
    private EMConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);
        Bundle extras = getIntent().getExtras();
        // Missing extras leave the id null, and the empty check below then closes the screen.
        toChatUsername = extras == null ? null : extras.getString(EXTRA_USER_ID);
        String nick = extras == null ? null : extras.getString(EXTRA_USER_NICK);
        // One's own account is no one to chat with.
        if (TextUtils.isEmpty(toChatUsername) || toChatUsername.equals(ChatAccount.getHxId())) {
            Toast.makeText(this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_chat_title)).setText(
                TextUtils.isEmpty(nick) || "null".equals(nick) ? toChatUsername : nick);

        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        listView = (ListView) findViewById(R.id.lv_chat_messages);
        adapter = new ChatAdapter(this, toChatUsername);
        listView.setAdapter(adapter);
        inputEdit = (EditText) findViewById(R.id.et_chat_input);
        Button sendButton = (Button) findViewById(R.id.btn_chat_send);
        sendButton.setOnClickListener(new ChatSendClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // conversation is null when onCreate returned early, so it is only used once it has been
        // set.
        if (conversation != null) {
            // Whatever arrived meanwhile is shown and counts as read.
            conversation.resetUnreadMsgCount();
            refreshList();
        }
    }

    /**
     * Sends a text to the other user; empty text sends nothing.
     */
    final void sendText(String content) {
        // content must not be null; text made only of whitespace sends nothing and leaves the
        // input box as it is.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(toChatUsername);
        // The box is cleared before the adapter sends the message, so it is already empty while
        // the message is in flight.
        inputEdit.setText("");
        adapter.sendMessage(message);
        refreshList();
    }

    /**
     * Redraws the list and jumps to the newest row. With 5 messages it selects row 4; an empty
     * list is not scrolled.
     */
    final void refreshList() {
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }
}
