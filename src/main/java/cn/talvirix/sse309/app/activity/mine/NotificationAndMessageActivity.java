/*
 * Hosts two pages, a system-notification fragment and a chat-history fragment, in one container
 * and switches between them with a radio group. onCreate adds both fragments hidden, tagged "0"
 * and "1", then calls showTab(0) to show the first page. A checked-radio change maps the chat
 * button to index 1 and every other id to 0. current holds the shown index and starts at -1, so
 * the first showTab has nothing to hide. The static errorView is set in onCreate and read by
 * showTab, so it must be assigned before any showTab call.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.fragment.mine.SystemNotificationFragment;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.MyChatHistoryFragment;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知与消息：系统通知（fragments[0]）和聊天记录（fragments[1]）两个页签。
 */
public class NotificationAndMessageActivity extends Activity {

	/** Shared with the notification fragment and its callbacks. */
	public static CustomErrorInfoView errorView;
	/**
	 * The order of this list is the tab index and the fragment tag: index 0 is tagged "0", index 1
	 * is tagged "1".
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * -1 means no page is shown yet.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_and_message);
		// Assigned before showTab(0) below, which reads its state and sets its visibility.
		errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
		findViewById(R.id.tv_notice_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		fragments.add(new SystemNotificationFragment());
		fragments.add(new MyChatHistoryFragment());
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			// A fragment already registered under the same tag is removed, so the container never
			// holds two copies of one page.
			Fragment old = getFragmentManager().findFragmentByTag(String.valueOf(i));
			if (old != null) {
				transaction.remove(old);
			}
			transaction.add(R.id.fl_notice_content, fragments.get(i), String.valueOf(i));
			// Every page starts hidden, so only showTab decides which page is visible.
			transaction.hide(fragments.get(i));
		}
		transaction.commit();
		// showTab runs its own transaction, committed after the one that adds the pages.
		showTab(0);

		RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_notice_tabs);
		tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than rb_chat_message, including -1 when the group is cleared, shows
				// the notice page.
				showTab(checkedId == R.id.rb_chat_message ? 1 : 0);
			}
		});
	}

	/**
	 * Shows one page and hides the other; the error view belongs to the notice page only, and
	 * shows there again only while its state is not SUCCESS.
	 */
	final void showTab(int index) {
		// Choosing the tab already shown starts no transaction and leaves the error view as it is.
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// On the first call current is -1, so there is no page to hide.
		if (current >= 0) {
			transaction.hide(fragments.get(current));
		}
		transaction.show(fragments.get(index));
		transaction.commit();
		current = index;
		errorView.setVisibility(index == 0 && errorView.getState() != CustomErrorInfoView.ViewState.SUCCESS
				? View.VISIBLE : View.GONE);
	}
}
