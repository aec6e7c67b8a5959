package cn.talvirix.sse309.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.common.NetworkMonitor;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalPublishActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumNoticeInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumSearchFeedActivity;
import cn.talvirix.sse309.hdd.database.RegionDatabase;
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.PublishCasualFeed;
import cn.talvirix.sse309.hdd.network.query.SearchFeedQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.view.CustomErrorInfoView;
import cn.talvirix.sse309.hdd.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The forum tab: formal feeds with notices and filters, casual feeds paged, the log-in gate. */
@RunWith(RobolectricTestRunner.class)
public class ForumTabTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        RegionDatabase regions = new RegionDatabase(AppData.getInstance());
        regions.reopen();
        regions.close();
        // as AppData.initialize() (called by the launcher) does; initialize() itself would also
        // install the app's crash handler, which ends the test JVM on a later uncaught exception
        NetworkMonitor.getInstance().register(AppData.getInstance());
        AppData.userSession.setActive(false);
        ForumFragment.initialCasualLoad = true;
    }

    @After
    public void tearDown() {
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static BaseResult send(ApiRequest request) throws Exception {
        List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(request);
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    private static ForumFragment openForumTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_forum).performClick();
        ShadowLooper.idleMainLooper();
        return (ForumFragment) main.fragments.get(1);
    }

    /** A finger drag of 300 pixels up the middle of the view. */
    private static void dragUp(View view) {
        int x = view.getWidth() / 2, y = view.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x, y - 30 * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    @Test
    public void loggedOutTheFormalListAsksToLogInAndCasualPromptsForIt() throws Exception {
        ForumFragment forum = openForumTab();
        assertEquals(View.VISIBLE, forum.getView().findViewById(R.id.iv_userUnLogin).getVisibility());
        assertTrue(forum.formalFeeds.isEmpty());
        forum.formalListView.onPullFromStart(); // a pull asks nothing either
        assertFalse(forum.formalListView.isRefreshing());
        ShadowDialog.reset();
        forum.casualButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, forum.casualListView.getVisibility());

        // logged in afterwards (the log-in screen finishes back onto the tab), the formal list
        // loads; so it does again after a log-out and a new log-in
        for (int i = 0; i < 2; i++) {
            AppData.userSession.setActive(false);
            forum.onResume();
            assertTrue(forum.formalFeeds.isEmpty());
            assertEquals(1, send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null)).getResultCode());
            forum.onResume();
            waitFor(() -> forum.formalFeeds.size() == 2);
        }
    }

    @Test
    public void formalFeedsFilteredByKindAndCasualFeedsPagedByLastId() throws Exception {
        assertEquals(1, send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null)).getResultCode());
        for (int i = 1; i <= 10; i++) {
            send(new PublishCasualFeed("帖子" + i, "内容" + i, ""));
        }
        ForumFragment forum = openForumTab();
        // two official notices and the two seeded formal feeds, newest first
        waitFor(() -> forum.formalFeeds.size() == 2);
        assertEquals(2, forum.noticeItems.size());
        assertEquals(104, forum.formalFeeds.get(0).getId());

        // the kind filter: "需求" (demand) goes to the server, which keeps only feed 104
        ListView kinds = forum.feedKindFilter.findViewById(R.id.lv_first_zone);
        kinds.getAdapter().getView(1, null, kinds).performClick();
        assertEquals(2, forum.kind);
        waitFor(() -> forum.formalFeeds.size() == 1);
        assertEquals(104, forum.formalFeeds.get(0).getId());

        // the openers: a feed row (rows: the list's own header, the notices header, then feeds),
        // a notice row, the publish and search buttons
        forum.formalListView.getRefreshableView().performItemClick(null, 1, 0); // the header row
        assertNull(shadowOf(forum.getActivity()).getNextStartedActivity());
        forum.formalListView.getRefreshableView().performItemClick(null, 2, 0);
        Intent feed = shadowOf(forum.getActivity()).getNextStartedActivity();
        assertEquals(ForumFormalInfoActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(104, feed.getExtras().getInt("feedId"));
        ((ListView) forum.getView().findViewById(R.id.lv_noticeOfFormal)).performItemClick(null, 0, 0);
        Intent notice = shadowOf(forum.getActivity()).getNextStartedActivity();
        assertEquals(ForumNoticeInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(forum.noticeItems.get(0).getTitle(), ((Banner2) notice.getSerializableExtra("bundleData")).getTitle());
        forum.getView().findViewById(R.id.btn_publish).performClick();
        assertEquals(ForumFormalPublishActivity.class.getName(),
                shadowOf(forum.getActivity()).getNextStartedActivity().getComponent().getClassName());
        forum.getView().findViewById(R.id.btn_customer_manage_back).performClick();
        assertEquals(ForumSearchFeedActivity.class.getName(),
                shadowOf(forum.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // back from the home tab, the shared retry view reloads the forum again
        forum.getActivity().findViewById(R.id.rb_tab_home).performClick();
        forum.getActivity().findViewById(R.id.rb_tab_forum).performClick();
        ShadowLooper.idleMainLooper();
        MainActivity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
        MainActivity.errorView.performClick();
        assertEquals(View.GONE, forum.formalListView.getVisibility()); // the forum's own reload
        waitFor(() -> forum.formalListView.getVisibility() == View.VISIBLE);

        // casual feeds on screen: a page of 10 (rows: the list's own header, the notices header,
        // then feeds), a tap opens the post, a drag up at the end loads the rest after the last id
        forum.casualButton.performClick();
        waitFor(() -> forum.casualFeeds.size() == 10);
        ListView casual = forum.casualListView.getRefreshableView();
        ShadowLooper.idleMainLooper(); // lays the rows out
        View row = casual.getChildAt(2 - casual.getFirstVisiblePosition());
        assertTrue(casual.isShown() && row.isShown());
        casual.performItemClick(row, 2, 0);
        Intent post = shadowOf(forum.getActivity()).getNextStartedActivity();
        assertEquals(ForumCasualInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(forum.casualFeeds.get(0).getId(), post.getExtras().getInt("feedId"));
        // drags up (each scrolls the list on) until one at the end asks for the next page
        for (int i = 0; i < 5 && !forum.casualListView.isRefreshing() && forum.casualFeeds.size() == 10; i++) {
            dragUp(forum.casualListView);
            ShadowLooper.idleMainLooper();
        }
        waitFor(() -> forum.casualFeeds.size() == 12);
        assertEquals(101, forum.casualFeeds.get(11).getId());
    }

    @Test
    public void offlineTheLastLoadedFormalFeedsAreShown() throws Exception {
        assertEquals(1, send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null)).getResultCode());
        ForumFragment online = openForumTab();
        waitFor(() -> online.formalFeeds.size() == 2);
        // a search finding one formal feed leaves the tab's cache alone
        assertEquals(1, ((HomeNoticesFeedsResponse) send(new SearchFeedQuery("浦东"))).getFeeds().size());

        ConnectivityManager network = (ConnectivityManager) AppData.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ForumFragment offline = openForumTab();
        assertEquals(2, offline.formalFeeds.size()); // from the cache the last reply wrote
        assertEquals(2, offline.noticeItems.size());
        // a pull on the tab loaded before: nothing to load, and the pull is over (a later one works)
        online.formalListView.onPullFromStart();
        assertFalse(online.formalListView.isRefreshing());
    }
}
