package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.FriendListQuery;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.List;
import java.util.Map;

/**
 * Static wrappers around AppData.chatManager and the SDK chat manager for the logged-in account.
 */
public class ChatAccount {


    static List<UserProfile> cachedContacts;

    public static String getHxId() {
        return AppData.chatManager.getHXId();
    }

    public static String getPassword() {
        return AppData.chatManager.getPassword();
    }

    public static void setHxId(String user) {
        AppData.chatManager.setHXId(user);
    }

    public static void setPassword(String password) {
        AppData.chatManager.setPassword(password);
    }

    public static void logout(EMCallBack callBack) {
        AppData.chatManager.logout(callBack);
    }

    /**
     * Returns 0 before login, so the SDK is asked only once a session exists.
     */
    public static int getUnreadCount() {
        if (AppData.chatManager.isLogined()) {
            return EMChatManager.getInstance().getUnreadMsgsCount();
        } else {
            return 0;
        }
    }

    public Map<String, User> getContacts() {
        return AppData.chatManager.getContactList();
    }

    public void setContacts(Map<String, User> contacts) {
        AppData.chatManager.setContactList(contacts);
    }

    /**
     * Saves the current user as a contact under AppData.token, with an empty nick when the session
     * has none and an avatar URL built at size 100. It then fetches the friend list, but only when
     * logged in.
     */
    public static void syncCurrentUser(){
        User me = new User();
        me.setUsername(AppData.token);
        if(null != AppData.userSession){
            me.setNick(null != AppData.userSession.getNickname() ? AppData.userSession.getNickname() : "");
        }
        // This line requires AppData.userSession to be set.
        ImageRef avatar = AppData.userSession.getAvatar();
        if(null != avatar){
            me.setAvatar(avatar.buildUrl(100));
        }
        AppData.chatManager.saveContact(AppData.token, me);

        //获取云端用户联系人列表
        PostQueryTask task = new PostQueryTask<>(new SyncCallback());
        if (AppData.isLoggedIn()) {
            task.execute(new ApiRequest[]{new FriendListQuery(AppData.getToken())});
        }
    }


    /**
     * The contact list is cleared first so contacts from a previous account do not remain. The
     * token must be set before syncCurrentUser, which saves the contact under it. The SDK login
     * runs only if it is not already logged in.
     */
    public static void login2(String username, String password){
        AppData.token = username;
        AppData.chatManager.getContactList().clear();
        syncCurrentUser();
        if (!AppData.chatManager.isLogined()) {
            // 调用sdk登陆方法登陆聊天服务器
            EMChatManager.getInstance().login(username, password, new LoginCallback(username,password));
        }
    }


}
