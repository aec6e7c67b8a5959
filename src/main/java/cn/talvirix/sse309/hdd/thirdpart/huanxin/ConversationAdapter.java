package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表：对方昵称、最后一条消息、时间和未读数；可按昵称或账号过滤。
 */
class ConversationAdapter extends ArrayAdapter<EMContact> {
    private final LayoutInflater inflater;
    private final List<EMContact> all;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private Filter filter;

    ConversationAdapter(Context context, int resource, List<EMContact> objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        all = new ArrayList<EMContact>(objects);
    }

    @Override
    public void remove(EMContact object) {
        super.remove(object);
        all.remove(object);
    }

    /** The name shown: the contact's nick when it has one, else the group name or the account. */
    static String displayName(EMContact contact) {
        if (contact instanceof EMGroup) {
            return ((EMGroup) contact).getGroupName();
        }
        User user = AppData.chatManager.getContactList().get(contact.getUsername());
        String nick = user != null ? user.getNick() : contact.getNick();
        return nick == null || nick.length() == 0 ? contact.getUsername() : nick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_chat_history, parent, false);
        }
        EMContact contact = getItem(position);
        EMConversation conversation = EMChatManager.getInstance().getConversation(contact.getUsername());
        ((TextView) convertView.findViewById(R.id.name)).setText(displayName(contact));
        TextView unreadText = (TextView) convertView.findViewById(R.id.unread_msg_number);
        if (conversation.getUnreadMsgCount() > 0) {
            unreadText.setText(String.valueOf(conversation.getUnreadMsgCount()));
            unreadText.setVisibility(View.VISIBLE);
        } else {
            unreadText.setVisibility(View.INVISIBLE);
        }
        if (conversation.getMsgCount() > 0) {
            ((TextView) convertView.findViewById(R.id.message)).setText(
                    CommonUtils.getMessageDigest(conversation.getLastMessage(), getContext()));
            ((TextView) convertView.findViewById(R.id.time)).setText(
                    timeFormat.format(new Date(conversation.getLastMessage().getMsgTime())));
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ConversationFilter();
        }
        return filter;
    }

    private class ConversationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            List<EMContact> matches = new ArrayList<EMContact>();
            String key = prefix == null ? "" : prefix.toString().trim();
            for (EMContact contact : all) {
                if (key.length() == 0 || displayName(contact).contains(key)
                        || contact.getUsername().contains(key)) {
                    matches.add(contact);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            ConversationAdapter.super.clear();
            ConversationAdapter.super.addAll((List<EMContact>) results.values);
            notifyDataSetChanged();
        }
    }
}
