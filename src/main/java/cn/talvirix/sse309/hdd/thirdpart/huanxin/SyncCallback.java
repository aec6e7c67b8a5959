package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.FriendListResponse;

import com.easemob.chatuidemo.domain.User;

/**
 * Result of ChatAccount.syncCurrentUser's friend list request: each friend becomes a chat contact,
 * keyed by its user id (the name the chat screen is opened with), with its name as nick and its
 * portrait as avatar. The list is also kept in ChatAccount.cachedContacts. A failed request
 * changes nothing.
 */
class SyncCallback implements QueryCallback {

    @Override
    public void onQueryResult(BaseResult result) {
        FriendListResponse response = (FriendListResponse) result;
        if (response == null || response.getFriends() == null) {
            return;
        }
        ChatAccount.cachedContacts = response.getFriends();
        for (UserProfile friend : response.getFriends()) {
            User contact = new User();
            contact.setUsername(String.valueOf(friend.getAccountId()));
            contact.setNick(friend.getUserName());
            contact.setAvatar(friend.getAvatarUrl());
            AppData.chatManager.saveContact(contact.getUsername(), contact);
        }
    }
}
