package com.easemob.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's EMGroupManager: the groups, kept in memory for the whole
 * process. getAllGroups() gives those the logged-in user belongs to.
 */
public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    static final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** Makes a group of the logged-in user and the given members. */
    public synchronized EMGroup createGroup(String groupId, String groupName, String[] members) {
        EMGroup group = new EMGroup(groupId);
        group.setGroupName(groupName);
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me != null) {
            group.getMembers().add(me);
        }
        for (String member : members) {
            if (!group.getMembers().contains(member)) {
                group.getMembers().add(member);
            }
        }
        groups.put(groupId, group);
        return group;
    }

    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<EMGroup>();
        String me = EMChatManager.getInstance().getCurrentUser();
        for (EMGroup group : groups.values()) {
            if (me != null && group.getMembers().contains(me)) {
                mine.add(group);
            }
        }
        return mine;
    }

    synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
