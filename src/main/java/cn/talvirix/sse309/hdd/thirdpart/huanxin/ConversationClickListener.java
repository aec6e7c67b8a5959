/*
 * Opens the chat screen for a tapped conversation, passing the contact's username and display name
 * as intent extras; if the username equals the account's own chat id, it shows the given message
 * as a short toast and opens nothing.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMContact;

/**
 * 点击会话进入聊天；自己的会话只提示不能和自己聊天。
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {
    final MyChatHistoryFragment fragment;
    private final String selfMessage;

    ConversationClickListener(MyChatHistoryFragment fragment, String selfMessage) {
        this.fragment = fragment;
        this.selfMessage = selfMessage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMContact contact = fragment.adapter.getItem(position);
        // equals is called on the contact's username, so a null from getHxId just fails the match
        // and the chat opens.
        if (contact.getUsername().equals(ChatAccount.getHxId())) {
            Toast.makeText(fragment.getActivity(), selfMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MyChatActivity.class);
        intent.putExtra(MyChatActivity.EXTRA_USER_ID, contact.getUsername());
        intent.putExtra(MyChatActivity.EXTRA_USER_NICK, ConversationAdapter.displayName(contact));
        fragment.startActivity(intent);
    }
}
