package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's EMChatManager: a chat service kept in memory for the whole
 * process, with no network. It holds the accounts (user name and password), and for each account
 * its conversations. One user is logged in at a time; users who log in in turn see what was sent
 * to them meanwhile. A message sent to a user is added to the sender's conversation and, as an
 * unread received copy, to the receiver's; a group message goes to every other member. Callbacks
 * are called at once, on the caller's thread.
 */
public class EMChatManager {

    /** Error code given to EMCallBack.onError for a refused log-in or send. */
    public static final int ERROR = -1;

    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, Map<String, EMConversation>> conversations =
            new HashMap<String, Map<String, EMConversation>>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * Logs in. A user name not seen before is registered with this password (the app's server
     * hands out the chat accounts); a known one must give the same password.
     */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            if (username == null || username.length() == 0 || password == null) {
                callback.onError(ERROR, "user name or password is empty");
                return;
            }
            String known = passwords.get(username);
            if (known != null && !known.equals(password)) {
                callback.onError(ERROR, "invalid user name or password");
                return;
            }
            passwords.put(username, password);
            currentUser = username;
        }
        callback.onSuccess();
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public void logout(EMCallBack callback) {
        logout();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    /** The logged-in user's name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The app reports each screen resume; there is nothing to do with it here. */
    public void activityResumed() {
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = conversations.get(key);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(key, map);
        }
        return map;
    }

    private EMConversation conversation(String owner, String other, boolean group) {
        Map<String, EMConversation> map = conversationsOf(owner);
        EMConversation conversation = map.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other, group);
            map.put(other, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversation with a user or group, made empty when there is none. */
    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser, username, EMGroupManager.getInstance().getGroup(username) != null);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversationsOf(currentUser));
    }

    /** Deletes the logged-in user's conversation with a user or group; true if there was one. */
    public synchronized boolean deleteConversation(String username, boolean isGroup) {
        return conversationsOf(currentUser).remove(username) != null;
    }

    /** Unread received messages over all the logged-in user's conversations. */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(currentUser).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Tells the sender (to) that the logged-in user read its message msgId: both copies become
     * acked and the received one read.
     */
    public synchronized void ackMessageRead(String to, String msgId) {
        if (currentUser == null) {
            throw new IllegalStateException("not logged in");
        }
        EMMessage mine = conversation(currentUser, to, false).findMessage(msgId);
        if (mine != null) {
            mine.isAcked = true;
            mine.unread = false;
        }
        EMMessage theirs = conversation(to, currentUser, false).findMessage(msgId);
        if (theirs != null) {
            theirs.isAcked = true;
        }
    }

    /**
     * Sends a message from the logged-in user to its receipt (a user, or a group for a group
     * chat). Its status becomes SUCCESS, or FAIL when no one is logged in or the group is unknown.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String error = null;
        synchronized (this) {
            if (currentUser == null) {
                error = "not logged in";
            } else if (message.getTo() == null) {
                error = "no receiver";
            } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                EMGroup group = EMGroupManager.getInstance().getGroup(message.getTo());
                if (group == null) {
                    error = "no such group";
                } else {
                    stamp(message);
                    conversation(currentUser, group.getGroupId(), true).addMessage(message);
                    for (String member : group.getMembers()) {
                        if (!member.equals(currentUser)) {
                            conversation(member, group.getGroupId(), true).addMessage(message.receivedCopy());
                        }
                    }
                }
            } else {
                stamp(message);
                conversation(currentUser, message.getTo(), false).addMessage(message);
                conversation(message.getTo(), currentUser, false).addMessage(message.receivedCopy());
            }
            message.status = error == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        }
        if (callback != null) {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR, error);
            }
        }
    }

    private void stamp(EMMessage message) {
        message.setFrom(currentUser);
        message.setMsgTime(System.currentTimeMillis());
        message.direct = EMMessage.Direct.SEND;
    }
}
