/*
 * Receives the system-notice reply started by MineFragment.loadCounters and writes the message
 * counts and badge back into that fragment.
 */
package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.NoticeListResponse;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;

class MineCountersCallback implements PostQueryTask.QueryCallback {
    final MineFragment fragment;

    MineCountersCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The reply is expected to be a NoticeListResponse; null passes the cast and is ignored
        // below.
        applyCounters((NoticeListResponse) result);
    }

    /**
     * A null reply changes nothing. Otherwise the unread number from the reply is added to the
     * chat unread count from ChatAccount: 3 unread notices and 2 unread chats give messageCount 5.
     */
    public void applyCounters(NoticeListResponse counters){
        if(counters != null){
            fragment.orderCount = counters.getUnreadNum();
            fragment.chatCount = ChatAccount.getUnreadCount();
            fragment.messageCount = fragment.orderCount + fragment.chatCount;

            fragment.updateMessageBadge();

            // A chat user sync starts only when there are unread chats.
            if(fragment.chatCount>0){
                ChatAccount.syncCurrentUser();
            }
        }
    }
}
