/*
 * Runs the My publications, My collections and My comments screens in Robolectric against a local
 * ApiServer, whose base URL the app reads from the hdd.api.base system property. Each test logs in
 * through MineRestJobsTest.logIn. It may first send a request with PostQueryTask to set up server
 * data, then builds the activity and polls with TestServer.waitFor until the item list fills. Row
 * taps are checked through the intent the activity asked to start. The comments test then points
 * the property at an unreachable URL to read from the offline cache, and restores the URL in a
 * finally block so later tests still reach the server.
 */
package cn.talvirix.sse309.app.activity.mine;

import static cn.talvirix.sse309.app.activity.mine.MineRestJobsTest.lastToast;
import static cn.talvirix.sse309.app.activity.mine.MineRestJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.network.query.CollectFeed;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** My publications, collections and comments, paged lists from the API server stand-in with the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {
    /**
     * One server serves every test in the class; it is started once before them and stopped after
     * them.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        // The property is set from baseUrl after start, so the app's requests go to the port the
        // server actually took.
        System.setProperty("hdd.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is reset before stopping, so no later code keeps this server's URL.
        System.setProperty("hdd.api.base", TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void myPublicationsListBothKindsAndOpenTheFeed() throws Exception {
        logIn("13800000001");
        MyPublishActivity publish = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        // The activity loads asynchronously after setup, so the test polls until the formal items
        // arrive instead of asserting right away.
        TestServer.waitFor(() -> !publish.formalItems.isEmpty());
        assertEquals(103, publish.formalItems.get(0).getActivityId());

        ListView formal = publish.formalRefreshList.getRefreshableView();
        // Position 1 is tapped because the refreshable view's first position is taken by a header;
        // the expected feedId 103 matches formalItems.get(0).
        formal.performItemClick(null, 1, 0);
        Intent open = shadowOf(publish).getNextStartedActivity();
        assertEquals(ForumFormalInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(103, open.getIntExtra("feedId", 0));

        // the casual tab loads on its first opening; this user has none
        publish.chatButton.performClick();
        // chatFooterPending is polled because the casual tab's load finishes asynchronously, and
        // only then is its footer text final.
        TestServer.waitFor(() -> !publish.chatFooterPending);
        ListView chat = publish.chatRefreshList.getRefreshableView();
        TextView footer = (TextView) chat.findViewById(R.id.tv_footer);
        assertEquals("亲，您暂时还没有发布随便聊，赶快去发布吧...", footer.getText().toString());
    }

    @Test
    public void myCollectionsOpenEachByItsType() throws Exception {
        logIn("13800000005");
        List<BaseResult> got = new ArrayList<>();
        // The test waits for the reply so the collection exists on the server before the
        // activity's first load.
        new PostQueryTask<>(got::add).execute(new CollectFeed(103, 1));
        TestServer.waitFor(() -> !got.isEmpty());

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        TestServer.waitFor(() -> !collections.items.isEmpty());
        collections.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(collections).getNextStartedActivity();
        assertEquals(ForumFormalInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(103, open.getIntExtra("feedId", 0));
        // the end footer ("没有更多了") is not a row a tap opens
        ListView list = collections.refreshListView.getRefreshableView();
        // getCount() - 1 is the last adapter position; isEnabled returning false there means a tap
        // on it starts no screen.
        assertFalse(list.getAdapter().isEnabled(list.getAdapter().getCount() - 1));
    }

    @Test
    public void myCommentsOpenTheirFeedAndComeFromTheCacheOffline() throws Exception {
        logIn("13800000001");
        // a second comment on the same feed: the cache keeps one row a comment
        List<BaseResult> sent = new ArrayList<>();
        new PostQueryTask<>(sent::add).execute(new AddComment(101, 2, "再说一句"));
        // The test waits so the extra comment is on the server before the list screen loads.
        TestServer.waitFor(() -> !sent.isEmpty());
        MyCommentActivity comments = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        TestServer.waitFor(() -> !comments.items.isEmpty());
        assertEquals(101, comments.items.get(0).getActivityId());

        comments.refreshListView.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(comments).getNextStartedActivity();
        assertEquals(ForumCasualInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("feedId", 0));

        // no server: a pull shows the comments kept from the last reply
        System.setProperty("hdd.api.base", "http://127.0.0.1:1");
        try {
            // Clearing first proves that the two rows after the failed pull come from the cache
            // and not from the earlier load still in memory.
            comments.items.clear();
            comments.refreshListView.onPullFromStart();
            TestServer.waitFor(() -> "网络异常，请检查网络链接！".equals(lastToast()));
            assertEquals(2, comments.items.size());
            assertEquals(101, comments.items.get(0).getActivityId());
            // The error view stays in SUCCESS because cached rows could be shown, even though the
            // network-error toast appeared.
            assertEquals(CustomErrorInfoView.ViewState.SUCCESS, comments.errorView.getState());
        } finally {
            System.setProperty("hdd.api.base", server.baseUrl());
        }
    }
}
