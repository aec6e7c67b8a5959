package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK's EMContact: someone (a user or a group) that a conversation
 * is held with, known by its user name.
 */
public class EMContact {

    protected String username;

    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
