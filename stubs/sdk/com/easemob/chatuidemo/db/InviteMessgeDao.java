package com.easemob.chatuidemo.db;

import android.content.Context;

/**
 * Stand-in for the Easemob demo UI's InviteMessgeDao: the friend and group invitations received
 * through chat. No chat invitations reach the app here (friend requests go through the app's
 * server), so it holds none and deleting is a no-op.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    /** Deletes the invitations from one sender. */
    public void deleteMessage(String from) {
    }
}
