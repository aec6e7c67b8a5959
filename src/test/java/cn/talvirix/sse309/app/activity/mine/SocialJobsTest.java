/*
 * Drives the friend list, friend requests, user pages, nearby members, chat, team, invite and
 * notice screens end to end in Robolectric, with server calls going to the local ApiServer that
 * SocialServer starts once for the class. Each test first builds its users through
 * SocialServer.register, befriend and logIn, which leave the last named account logged in. It then
 * launches a screen with launch, polls with waitFor until the asynchronous load lands, and checks
 * the next started intent with next and the last toast with toast. logIn switches both the app
 * session and the chat account, so the order of logIn calls decides which user each screen and
 * request acts as.
 */
package cn.talvirix.sse309.app.activity.mine;

import static cn.talvirix.sse309.app.activity.mine.SocialServer.befriend;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.launch;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.logIn;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.next;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.register;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.send;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.toast;
import static cn.talvirix.sse309.app.activity.mine.SocialServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.DialogActivity;
import cn.talvirix.sse309.hdd.adapter.AddFriendAdapter;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.network.query.AddFriend;
import cn.talvirix.sse309.hdd.network.query.SystemNoticeQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.response.NoticeListResponse;
import cn.talvirix.sse309.hdd.network.query.ForumPageInfoQuery;
import cn.talvirix.sse309.hdd.network.query.PublishCasualFeed;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.MyChatActivity;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.MyChatHistoryFragment;
import cn.talvirix.sse309.hdd.fragment.mine.SystemNotificationFragment;
import cn.talvirix.sse309.res.AppResources;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.easemob.chat.EMChatManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The friend, team, invite, chat and notice jobs through their screens, the API server stand-in and the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @BeforeClass
    public static void startServer() throws IOException {
        SocialServer.start();
    }

    @AfterClass
    public static void stopServer() {
        SocialServer.stop();
    }

    /**
     * Builds the intent that UserHomePageActivity reads, with the page owner as an int userId
     * extra.
     */
    private static Intent user(int userId) {
        return new Intent().putExtra("userId", userId);
    }

    @Test
    public void friendListIsSortedFilteredAndOpensAUser() {
        String zhang = register("张三", "");
        String li = register("李四", "");
        String me = register("王五", "");
        befriend(me, zhang);
        befriend(me, li);
        // logIn returns the session's user id; li's id is kept for the intent check at the end.
        int liId = logIn(li);
        int meId = logIn(me);
        // register leaves the new user logged in, so the AddFriend below is that user's request to
        // me; it stays unanswered and becomes the one pending request counted later.
        register("赵六", "");
        send(new AddFriend(String.valueOf(meId)));
        // Back as me so the friend list and its badge load for the account that has the pending
        // request.
        logIn(me);

        FriendListActivity screen = launch(FriendListActivity.class, new Intent());
        // The count is two, not three: the pending request is not in the friend list.
        waitFor(() -> screen.friendAdapter.getCount() == 2);
        // one request waits: the new-friends row carries a badge
        waitFor(() -> FriendListActivity.getUnreadCount() == 1);
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.rl_addFriend)).getChildCount());
        // friendList is in letter order, so the L name comes before the Z name.
        assertEquals("李四", screen.friendList.get(0).getData().getUserName());
        assertEquals("Z", screen.friendList.get(1).getSortLetter());

        EditText filter = screen.findViewById(R.id.filter_edit);
        // Filtering runs on the text change itself, so the counts are asserted without waiting.
        filter.setText("张");
        assertEquals(1, screen.friendAdapter.getCount());
        filter.setText("");
        assertEquals(2, screen.friendAdapter.getCount());

        // without the server the list comes from the cache of the last load, once
        System.setProperty(ApiRequest.BASE_PROPERTY, "http://127.0.0.1:1");
        try {
            screen.loadFriends();
            // The wait on the network-error toast confirms the reload really failed before the
            // cached count is checked below.
            waitFor(() -> "网络异常，请检查网络链接！".equals(toast()));
        } finally {
            // Restored in finally so the rest of the test and the class reach the server even if
            // the wait throws.
            System.setProperty(ApiRequest.BASE_PROPERTY, SocialServer.baseUrl());
        }
        assertEquals(2, screen.friendAdapter.getCount());

        // Here position 0 is the first friend, li by sort order, as the userId extra shows.
        screen.friendListView.performItemClick(null, 0, 0);
        Intent opened = next(screen);
        assertEquals(UserHomePageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(liId, opened.getIntExtra("userId", 0));
    }

    @Test
    public void requestIsSentFromTheUserPageThenAcceptedAndSearched() {
        String asker = register("陈一", "");
        String target = register("林二", "");
        int targetId = logIn(target);
        logIn(asker);

        // The add button is visible because the asker and the target are not yet friends.
        UserHomePageActivity page = launch(UserHomePageActivity.class, user(targetId));
        waitFor(() -> page.userInfo != null);
        View add = page.findViewById(R.id.btn_addFriend);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        waitFor(() -> "请求发送成功！！！".equals(toast()));
        // A sent request also starts AddFriendActivity, which is checked here.
        assertEquals(AddFriendActivity.class.getName(), next(page).getComponent().getClassName());
        // after a forced log-out no request is sent and the page comes back
        launch(DialogActivity.class, new Intent());
        add.performClick();
        assertEquals("用户未登录！！！", toast());
        assertEquals(CustomErrorInfoView.ViewState.SUCCESS, page.errorView.getState());
        assertEquals(View.VISIBLE, page.refreshListView.getVisibility());

        logIn(target);
        AddFriendActivity screen = launch(AddFriendActivity.class, new Intent());
        // Logged in as target, the screen lists the one pending request from asker.
        waitFor(() -> screen.users.size() == 1);
        ListView list = screen.resultList.getRefreshableView();
        AddFriendAdapter adapter = (AddFriendAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The row is built once and its agree button is kept, so the same button can be clicked
        // while logged out and again after logging back in.
        View agree = adapter.getView(0, null, list).findViewById(R.id.btn_agree);
        launch(DialogActivity.class, new Intent());
        agree.performClick();
        assertEquals("您尚未登录，请登录！", toast());
        assertEquals(CustomErrorInfoView.ViewState.SUCCESS, screen.errorView.getState());
        assertEquals(View.VISIBLE, screen.resultList.getVisibility());
        logIn(target);
        agree.performClick();
        waitFor(() -> "添加用户成功！！！".equals(toast()));
        // After the accept, the refreshed row's getPoints is 1, the value SocialRulesTest shows as
        // the already-added state.
        waitFor(() -> screen.users.size() == 1 && screen.users.get(0).getPoints() == 1);

        EditText keyword = screen.findViewById(R.id.cet_keyword);
        keyword.setText("陈");
        // Searching for the asker returns the same account, but with getPoints 0, unlike the 1 in
        // the request list.
        waitFor(() -> screen.users.size() == 1 && screen.users.get(0).getPoints() == 0);
        assertEquals("陈一", screen.users.get(0).getUserName());
        keyword.setText("");
        // Emptying the box as target gives the empty-search toast.
        assertEquals("搜索内容不能为空！！！", toast());

        // search results, then the emptied box brings back the asker's empty request list
        logIn(asker);
        AddFriendActivity fresh = launch(AddFriendActivity.class, new Intent());
        EditText box = fresh.findViewById(R.id.cet_keyword);
        box.setText("林");
        waitFor(() -> fresh.users.size() == 1);
        box.setText("");
        // The wait needs both conditions, since the list is emptied and made visible again as
        // separate steps.
        waitFor(() -> fresh.users.isEmpty() && fresh.resultList.getVisibility() == View.VISIBLE);
        // Idling the main looper runs pending layout so the ListView's child count reflects the
        // emptied adapter.
        ShadowLooper.idleMainLooper();
        // no row of the earlier results is left on screen
        ListView rows = fresh.resultList.getRefreshableView();
        // Only header and footer views remain as children, so the earlier search rows are gone.
        assertEquals(rows.getHeaderViewsCount() + rows.getFooterViewsCount(), rows.getChildCount());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.tv_tip).getVisibility());
    }

    @Test
    public void nearbyMembersComeFromTheLocationStandIn() {
        String other = register("附近甲", "");
        // register left the new user logged in, so this is that user's id.
        int otherId = AppData.userSession.getUserId();
        // Built with an ActivityController rather than launch so the test can drive it through
        // pause, stop and destroy.
        ActivityController<NearMemberActivity> firstScreen = Robolectric.buildActivity(NearMemberActivity.class).setup();
        waitFor(() -> firstScreen.get().errorView.getState() == CustomErrorInfoView.ViewState.SUCCESS);
        // leaving the screen stops the shared location client and lets go of it
        firstScreen.pause().stop().destroy();
        // A second user registers so the next screen searches as someone else and should find the
        // first user.
        register("附近乙", "");

        NearMemberActivity screen = launch(NearMemberActivity.class, new Intent());
        // The destroyed first screen still reports SUCCESS after the second screen starts.
        assertEquals(CustomErrorInfoView.ViewState.SUCCESS, firstScreen.get().errorView.getState());
        waitFor(() -> !screen.items.isEmpty());
        // The latitude is compared as a double within 1e-6.
        assertEquals(39.9612, screen.latitude, 1e-6);
        boolean found = false;
        // The first user may be at any index, so the loop looks for the id instead of checking a
        // fixed position.
        for (int i = 0; i < screen.items.size(); i++) {
            found |= screen.items.get(i).getAccountId() == otherId;
        }
        assertTrue(found);
        // Position 1 maps to items.get(0), as the userId check on the started intent shows.
        screen.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(screen.items.get(0).getAccountId(), next(screen).getIntExtra("userId", 0));
    }

    @Test
    public void userPageDeletesCallsAndChatsWithAFriend() {
        String friend = register("赵钱", "");
        String me = register("孙李", "");
        befriend(me, friend);
        int friendId = logIn(friend);
        logIn(me);

        UserHomePageActivity page = launch(UserHomePageActivity.class, user(friendId));
        waitFor(() -> page.userInfo != null);
        // ll_bottom is visible because the two accounts are friends.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom).getVisibility());
        String phone = ((TextView) page.findViewById(R.id.tv_phoneNumber)).getText().toString();
        // The number shown is the friend's registration phone, the value register returned.
        assertEquals(friend, phone);

        page.findViewById(R.id.btn_call).performClick();
        // The call button asks for confirmation first; pressing the dialog's positive button
        // starts the ACTION_DIAL intent with a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(AppResources.Id.custom_alert_dialog_positive_button).performClick();
        Intent dial = next(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + friend, dial.getDataString());

        page.findViewById(R.id.btn_chat).performClick();
        Intent chat = next(page);
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        // MyChatActivity takes userId as a String extra, unlike the int extra of the user page.
        assertEquals(String.valueOf(friendId), chat.getStringExtra("userId"));
        assertEquals("赵钱", chat.getStringExtra("userNick"));

        // The right title-bar button deletes the friend after confirmation, and the page then
        // reloads the user.
        page.getRightButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(AppResources.Id.custom_alert_dialog_positive_button).performClick();
        waitFor(() -> "删除好友成功！！！".equals(toast()));
        // getLevel is 0 after the reload, and the add button shows again.
        waitFor(() -> page.userInfo != null && page.userInfo.getLevel() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_addFriend).getVisibility());

        // one's own page: the server's message, and the session's data without the friend actions
        UserHomePageActivity own = launch(UserHomePageActivity.class, user(AppData.userSession.getUserId()));
        waitFor(() -> "这是您自己的主页".equals(toast()));
        assertEquals("孙李", ((TextView) own.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals(View.GONE, own.findViewById(R.id.btn_addFriend).getVisibility());
    }

    @Test
    public void chatMessageReachesTheFriendsHistory() {
        String a = register("周甲", "");
        String b = register("吴乙", "");
        befriend(a, b);
        int bId = logIn(b);
        int aId = logIn(a);

        // The chat screen is opened as a, with b's id as a String extra.
        MyChatActivity chat = launch(MyChatActivity.class,
                new Intent().putExtra("userId", String.valueOf(bId)).putExtra("userNick", "吴乙"));
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好");
        chat.findViewById(R.id.btn_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.lv_chat_messages);
        // The sent message shows in the sender's list at once, without waiting.
        assertEquals(1, messages.getAdapter().getCount());

        // Logging in as b switches the chat account too, so a's message reaches b's contact list
        // and b's unread count of 1.
        logIn(b);
        waitFor(() -> AppData.chatManager.getContactList().containsKey(String.valueOf(aId)));
        assertEquals(1, EMChatManager.getInstance().getUnreadMsgsCount());
        NotificationAndMessageActivity host = launch(NotificationAndMessageActivity.class, new Intent());
        host.findViewById(R.id.rb_chat_message).performClick();
        // Clicking the chat tab adds the fragment, and idling the looper lets that run before
        // fragments.get(1) is read.
        ShadowLooper.idleMainLooper();
        MyChatHistoryFragment history = (MyChatHistoryFragment) host.fragments.get(1);
        ListView conversations = history.getView().findViewById(R.id.list);
        assertEquals(1, conversations.getAdapter().getCount());
        EditText search = history.getView().findViewById(R.id.query);
        // The conversation search runs asynchronously, so the counts are polled: a character that
        // is in no contact's name gives 0, and the first character of a's name gives 1.
        search.setText("张");
        waitFor(() -> conversations.getAdapter().getCount() == 0);
        search.setText("周");
        waitFor(() -> conversations.getAdapter().getCount() == 1);
        conversations.performItemClick(null, 0, 0);
        Intent open = next(host);
        assertEquals(String.valueOf(aId), open.getStringExtra("userId"));
        // The intent from the conversation row is reused to open the chat, and reading its one
        // message brings the unread count to 0.
        MyChatActivity reply = launch(MyChatActivity.class, open);
        assertEquals(1, ((ListView) reply.findViewById(R.id.lv_chat_messages)).getAdapter().getCount());
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());

        // a long press deletes the conversation
        history.onContextItemSelected(new RoboMenuItem(R.id.delete_message) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        });
        assertEquals(0, conversations.getAdapter().getCount());
        assertEquals(0, EMChatManager.getInstance().getConversation(String.valueOf(aId)).getMsgCount());

        // one's own account is no one to chat with
        MyChatActivity self = launch(MyChatActivity.class, new Intent().putExtra("userId", String.valueOf(bId)));
        assertTrue(self.isFinishing());
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamLevelsListMembersAndOpenTheBonusPage() {
        String leader = register("队长", "");
        // The member registers with the leader's invite code, read from the session while the
        // leader is still logged in.
        register("队员", AppData.userSession.getSuperior());
        // This is read after register, so it is the member's id.
        int memberId = AppData.userSession.getUserId();
        logIn(leader);

        TeamActivity team = launch(TeamActivity.class, new Intent());
        waitFor(() -> !team.teams.isEmpty());
        ListView levels = team.refreshListView.getRefreshableView();
        // Tapping position 2 starts the sub-team screen with teamLevel 1 as a String extra.
        levels.performItemClick(null, 2, 0);
        Intent sub = next(team);
        assertEquals("1", sub.getStringExtra("teamLevel"));
        team.findViewById(R.id.btn_team_bonus_declare).performClick();
        assertEquals(TeamBonusDeclareActivity.class.getName(), next(team).getComponent().getClassName());

        // The intent from the tap is reused to launch the member list directly.
        MySubTeamMembersActivity members = launch(MySubTeamMembersActivity.class, sub);
        waitFor(() -> members.items.size() == 1);
        members.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        Intent opened = next(members);
        assertEquals(memberId, opened.getIntExtra("userId", 0));
        // the member's page names the member's level in the leader's team
        UserHomePageActivity page = launch(UserHomePageActivity.class, opened);
        waitFor(() -> page.userInfo != null);
        assertEquals("一级成员", ((TextView) page.findViewById(R.id.tv_levelMember)).getText().toString());
    }

    @Test
    public void inviteCodeIsSharedWithTheServersLink() {
        register("邀请人", "");
        // getSuperior holds the user's own invite code, the same value the team test passes to
        // register as an invite code.
        String code = AppData.userSession.getSuperior();
        InviteActivity invite = launch(InviteActivity.class, new Intent());
        assertEquals(code, ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());
        invite.findViewById(R.id.btn_share_invite_code).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // describe exposes what the share would send; the link is built from the server's base
        // URL, the page path and the invite code.
        assertTrue(invite.shareService.describe().contains(SocialServer.baseUrl()
                + "/portal/index.php?r=WebEdit/HtmlPage/GetHtmlPage&type=8&id=1&code=" + code));
    }

    @Test
    public void commentNoticeOpensTheFeedAndIsDeleted() {
        String author = register("楼主", "");
        send(new PublishCasualFeed("求推荐", "有什么好盘", ""));
        // Right after publishing, the author's feed is the first of page 0, and its id is taken
        // from there.
        int feedId = ((HomeNoticesFeedsResponse) send(new ForumPageInfoQuery(0))).getFeeds().get(0).getId();
        // A second user registers and comments, so the author gets one notice.
        register("路人", "");
        assertEquals(1, send(new AddComment(feedId, 2, "顶")).getResultCode());
        logIn(author);

        NotificationAndMessageActivity host = launch(NotificationAndMessageActivity.class, new Intent());
        SystemNotificationFragment notices = (SystemNotificationFragment) host.fragments.get(0);
        ListView list = notices.getView().findViewById(R.id.pull_refresh_swipe_list)
                .findViewById(android.R.id.list);
        // The list adapter is a HeaderViewListAdapter, so the wrapped adapter's count is the
        // number of notices alone.
        waitFor(() -> list.getAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        // back from the chat tab the loaded list shows without the loading panel
        host.findViewById(R.id.rb_chat_message).performClick();
        host.findViewById(R.id.rb_system_notice).performClick();
        assertEquals(View.GONE, host.findViewById(R.id.error_view).getVisibility());
        // Position 1 is the first notice past the header.
        list.performItemClick(null, 1, 0);
        Intent feed = next(host);
        assertEquals(ForumCasualInfoActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(feedId, feed.getIntExtra("feedId", 0));
        // opening marks it read
        waitFor(() -> ((NoticeListResponse) send(new SystemNoticeQuery())).getUnreadNum() == 0);

        // A row is built from the wrapped adapter to reach its delete area, rl_item_right.
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        row.findViewById(R.id.rl_item_right).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        // After the delete toast the wrapped adapter has no notices left.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
