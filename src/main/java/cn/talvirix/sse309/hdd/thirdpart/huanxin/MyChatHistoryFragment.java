/*
 * Lists the contacts and groups whose conversations hold at least one message, sorted by
 * ConversationComparator, and lets the user delete one from a context menu. The list is rebuilt
 * with a new adapter whenever the fragment becomes visible or resumes while visible. The click,
 * touch and search listeners are separate classes that receive this fragment. onActivityCreated
 * sets contacts and listView, so it must run before any refresh.
 */
package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 聊天记录fragment
 * 
 */
public class MyChatHistoryFragment extends Fragment {

    // 联系人列表
    private Map<String, User> contacts;
    /**
     * False until onHiddenChanged reports otherwise, so a new fragment counts as visible.
     */
    private boolean hidden;
    private ListView listView;
    ConversationAdapter adapter;
    EditText searchEditText;
    InputMethodManager inputMethodManager;
    public RelativeLayout errorLayout;
    public TextView errorText;
    ImageButton searchClearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_history, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        errorLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);

        // This must be set before loadConversations runs, since that method iterates the map.
        contacts = AppData.chatManager.getContactList();
        listView = (ListView) getView().findViewById(R.id.list);
        adapter = new ConversationAdapter(getActivity(), R.layout.row_chat_history, loadConversations());

        // 设置adapter
        listView.setAdapter(adapter);
        String deleteMessage = getResources().getString(R.string.Cant_chat_with_yourself);
        listView.setOnItemClickListener(new ConversationClickListener(this, deleteMessage));
        // Registering the list makes a long press call onCreateContextMenu below.
        registerForContextMenu(listView);

        listView.setOnTouchListener(new ConversationTouchListener(this));

        searchEditText = (EditText) getView().findViewById(R.id.query);
        searchClearButton = (ImageButton) getView().findViewById(R.id.search_clear);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchClearButton.setOnClickListener(new SearchClearListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_message) {
            // The menu info's position indexes the current adapter, which is the one refreshList
            // installed last.
            EMContact tobeDeleteUser = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
            boolean isGroup = tobeDeleteUser instanceof EMGroup;

            // 删除此会话
            EMChatManager.getInstance().deleteConversation(tobeDeleteUser.getUsername(), isGroup);
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(tobeDeleteUser.getUsername());
            adapter.remove(tobeDeleteUser);
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 刷新页面
     */
    public void refreshList() {
        // Each refresh installs a new adapter rather than updating the old one.
        adapter = new ConversationAdapter(getActivity(), R.layout.row_chat_history, loadConversations());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取所有会话
     */
    private List<EMContact> loadConversations() {
        // 获取有聊天记录的联系人和群组
        List<EMContact> list = new ArrayList<EMContact>();

        for (User user : contacts.values()) {
            // A contact is listed only if its conversation holds more than zero messages. Contacts
            // are added before groups, and the sort then sets the final order.
            if (EMChatManager.getInstance().getConversation(user.getUsername()).getMsgCount() > 0) {
                list.add(user);
            }
        }

        // Groups are looked up by group id and contacts by user name.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            if (EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount() > 0) {
                list.add(group);
            }
        }
        sortContacts(list);

        return list;
    }

    /**
     * 对会话列表排序
     * 
     * @param contacts
     */
    private void sortContacts(List<EMContact> contacts) {
        Collections.sort(contacts, new ConversationComparator(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume skips the refresh while the fragment is hidden.
        this.hidden = hidden;
        if (!hidden) {
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refreshList();
        }
    }


}
