/*
 * Orders chat contacts by the time of the last message in each contact's conversation, newest
 * first; compare needs every contact to have a conversation with a last message.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;

import java.util.Comparator;

/**
 * 会话按最后一条消息的时间排序，最新的在前
 */
class ConversationComparator implements Comparator<EMContact> {
    final MyChatHistoryFragment fragment;

    ConversationComparator(MyChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(EMContact a, EMContact b) {
        long timeA = EMChatManager.getInstance().getConversation(a.getUsername()).getLastMessage().getMsgTime();
        long timeB = EMChatManager.getInstance().getConversation(b.getUsername()).getLastMessage().getMsgTime();
        // Equal times give 0, so a stable sort keeps those contacts in their current order; times
        // 200 and 100 give -1, which puts the 200 contact first.
        return timeA == timeB ? 0 : (timeA > timeB ? -1 : 1);
    }
}
