package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob chat SDK's EMGroup: a chat group, known by its group id (also its
 * user name, the key of its conversation), with its members' user names.
 */
public class EMGroup extends EMContact {

    private final List<String> members = new ArrayList<String>();

    public EMGroup(String groupId) {
        super(groupId);
    }

    public String getGroupId() {
        return username;
    }

    public String getGroupName() {
        return nick;
    }

    public void setGroupName(String name) {
        nick = name;
    }

    public List<String> getMembers() {
        return members;
    }
}
