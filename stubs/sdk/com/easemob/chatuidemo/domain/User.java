package com.easemob.chatuidemo.domain;

import com.easemob.chat.EMContact;

/**
 * Stand-in for the Easemob demo UI's User: a chat contact with a nick name and an avatar URL.
 */
public class User extends EMContact {

    private String avatar;

    public User() {
    }

    public User(String username) {
        super(username);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
