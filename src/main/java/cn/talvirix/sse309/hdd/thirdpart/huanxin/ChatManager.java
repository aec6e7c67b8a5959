package cn.talvirix.sse309.hdd.thirdpart.huanxin;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat set-up (AppData.chatManager): the chat account (id and password, kept in the
 * "huanxin" prefs), the contact list and the log-in state of the chat SDK.
 */
public class ChatManager {

	private static final String PREFS = "huanxin";
	private static final String KEY_ID = "hxId";
	private static final String KEY_PASSWORD = "password";
	private static final ChatManager instance = new ChatManager();

	private Context context;
	private String hxId;
	private String password;
	private Map<String, User> contactList = new HashMap<String, User>();

	public static ChatManager getInstance() {
		return instance;
	}

	/** Reads the saved account; true once set up. */
	public synchronized boolean onInit(Context context) {
		if (context == null) {
			return false;
		}
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		SharedPreferences prefs = prefs();
		hxId = prefs.getString(KEY_ID, null);
		password = prefs.getString(KEY_PASSWORD, null);
		return true;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
		if (context != null) {
			prefs().edit().putString(KEY_ID, hxId).apply();
		}
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
		if (context != null) {
			prefs().edit().putString(KEY_PASSWORD, password).apply();
		}
	}

	/** true while the chat SDK has a user logged in */
	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}

	/** Logs out of the chat SDK and forgets the account and contacts. */
	public void logout(EMCallBack callBack) {
		setPassword(null);
		contactList.clear();
		EMChatManager.getInstance().logout(callBack);
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList != null ? contactList : new HashMap<String, User>();
	}

	public void saveContact(String username, User user) {
		contactList.put(username, user);
	}
}
