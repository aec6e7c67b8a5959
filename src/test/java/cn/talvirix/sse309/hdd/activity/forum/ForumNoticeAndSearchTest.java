package cn.talvirix.sse309.hdd.activity.forum;

import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.visible;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.Banner2;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An official notice's page, and searching the feeds. */
@RunWith(RobolectricTestRunner.class)
public class ForumNoticeAndSearchTest {

    @Before
    public void setUp() throws Exception {
        ForumServer.start();
        ForumServer.logIn("13800000001");
    }

    @After
    public void tearDown() {
        ForumServer.stop();
    }

    @Test
    public void noticePageLoadsTheNoticesPage() throws Exception {
        Banner2 notice = new Banner2();
        notice.setIndex(1);
        notice.setTitle("论坛发帖规范");
        Intent intent = new Intent().putExtra("bundleData", notice);
        ForumNoticeInfoActivity screen = Robolectric.buildActivity(ForumNoticeInfoActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.wv_notice_detail);
        // The page loads only after a reply, so the URL is polled until one is recorded. Index 1
        // gives /page/notice?id=1.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(ForumServer.server.baseUrl() + "/page/notice?id=1", shadowOf(page).getLastLoadedUrl());
        assertEquals("论坛发帖规范", screen.getTitleView().getText().toString());
    }

    @Test
    public void searchListsMatchingFeedsAndOpensTheRightDetail() throws Exception {
        ForumSearchFeedActivity screen = Robolectric.buildActivity(ForumSearchFeedActivity.class).setup().get();
        // Setting the text alone starts the search; 朝阳 matches two feeds.
        screen.keywordEditText.setText("朝阳");
        waitFor(() -> visible(screen.pullRefreshListView) && screen.feeds.size() == 2);
        // 103 (formal, "朝阳两居室急售"), then 102 (casual, "周六去朝阳看…"); rows start at 1
        assertEquals(103, screen.feeds.get(0).getId());
        // Row 1 is feeds.get(0), feed 103, which is formal. Row 2 is the casual feed 102. Each row
        // must open the detail screen that matches its kind.
        screen.listView.performItemClick(null, 1, 0);
        Intent formal = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForumFormalInfoActivity.class.getName(), formal.getComponent().getClassName());
        assertEquals(103, formal.getExtras().getInt("feedId"));
        screen.listView.performItemClick(null, 2, 0);
        assertEquals(ForumCasualInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.listView.getFooterViewsCount() == 2); // "no more" under the results

        // a refused search (the server's result is not 1) leaves no spinner behind
        screen.searchFeeds("浦东");
        // The reply is built with result 0 and handed to the callback directly, with no server
        // round trip. The list must end up visible rather than left in its loading state.
        new SearchFeedQueryCallback(screen).showFeeds(new HomeNoticesFeedsResponse("{\"result\":0,\"resultDesp\":\"\"}", false));
        assertTrue(visible(screen.pullRefreshListView));
    }
}
