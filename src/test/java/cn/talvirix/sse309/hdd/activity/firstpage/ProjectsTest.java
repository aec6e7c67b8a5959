/*
 * Tests the project list screen, its zone and price filters, a reply without content, and the
 * keyword search, all against a test server. Two tests start a second TestServer that gives a
 * fixed reply. Because the base URL is a global system property, each finally block points it back
 * at the shared server for the tests that follow. Filters are chosen through pick, which builds a
 * row view from a filter list's adapter and clicks that view.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing projects with filters and paging (EstateActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest extends FirstPageTestBase {

    @Test
    public void listPagesByLastIdThenShowsTheEndFooterAndARowOpensItsProject() throws Exception {
        EstateActivity activity = Robolectric.buildActivity(EstateActivity.class).setup().get();
        // The first page holds 10 projects in descending pageIndex order, starting at 13.
        waitFor(() -> activity.projects.size() == 10);
        ListView list = activity.refreshListView.getRefreshableView();
        // The only footer here is the list's own. The end note is added as a second footer once a
        // page comes back short.
        assertEquals("no end footer while a full page came", 1, list.getFooterViewsCount());
        assertEquals(13, activity.projects.get(0).getPageIndex());

        // Pulling from the end asks for the page after the last id shown. It brings 3 more
        // projects, 13 in all, ending at pageIndex 1. Because that page is shorter than 10, the
        // end footer appears.
        activity.refreshListView.onPullFromEnd();
        waitFor(() -> activity.projects.size() == 13);
        assertEquals(1, activity.projects.get(12).getPageIndex());
        assertEquals(2, list.getFooterViewsCount());
        assertEquals("亲，没有更多了...", ((TextView) list.findViewById(R.id.tv_footer)).getText().toString());
        // The end footer's adapter entry is disabled, so tapping it starts no project screen.
        assertEquals("a tap on the end footer is no row tap", false, list.getAdapter().isEnabled(list.getAdapter().getCount() - 1));

        // Row 1 maps to the first project, pageIndex 13, which is passed on as the projectId
        // extra.
        clickRow(list, 1);
        Intent next = nextStarted(activity);
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getIntExtra("projectId", 0));
    }

    @Test
    public void aFilterChoiceIsSentWithTheQueryFromTheFirstPage() throws Exception {
        // The recorder answers every request with an empty project list and keeps the last request
        // body, so each filter pick can be checked as it was sent.
        try (TestServer recorder = TestServer.start("{\"result\":1,\"resultDesp\":\"\",\"content\":{\"projectList\":[]}}")) {
            EstateActivity activity = Robolectric.buildActivity(EstateActivity.class).setup().get();
            waitFor(() -> activity.errorView.getVisibility() == View.GONE);

            // zone tab: 苏州市, then its 姑苏区
            pick(activity.zoneFilterView.findViewById(R.id.lv_first_zone), 5);
            // The body is cleared before the district pick, so the wait below sees only the
            // request that this pick sends.
            recorder.body = null;
            pick(activity.zoneFilterView.findViewById(R.id.lv_second_zone), 1);
            waitFor(() -> recorder.body != null);
            // 402 is the city chosen at row 5 and 40201 its district at row 1. lastId=0 means the
            // list is fetched again from its first page.
            assertTrue(recorder.body, recorder.body.startsWith("firstZone=402&secondZone=40201&"));
            assertTrue(recorder.body, recorder.body.endsWith("&lastId=0"));

            // price tab: 300万以上 keeps the zone
            recorder.body = null;
            // Row 3 of the price list adds price=2004, while the zone parameters from the earlier
            // picks stay in the body.
            pick(activity.priceFilterView.findViewById(R.id.lv_first_zone), 3);
            waitFor(() -> recorder.body != null);
            assertTrue(recorder.body, recorder.body.contains("firstZone=402&secondZone=40201&"));
            assertTrue(recorder.body, recorder.body.contains("&price=2004&"));
        } finally {
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void aSuccessfulReplyWithoutContentShowsAnEmptyList() throws Exception {
        // A reply with result 1 but no content must still hide the error view and show the list
        // with no rows.
        try (TestServer empty = TestServer.start("{\"result\":1,\"resultDesp\":\"\"}")) {
            EstateActivity activity = Robolectric.buildActivity(EstateActivity.class).setup().get();
            waitFor(() -> activity.errorView.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.refreshListView.getVisibility());
            assertEquals(0, activity.projects.size());
        } finally {
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void searchListsTheMatchingProjectsOrTheNoResultTip() throws Exception {
        SearchProductActivity activity = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cet_keyword)).setText("苏州");
        waitFor(() -> activity.results.size() == 5);
        assertEquals(View.VISIBLE, activity.refreshList.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tip).getVisibility());
        clickRow(activity.refreshList.getRefreshableView(), 1);
        assertEquals(13, nextStarted(activity).getIntExtra("projectId", 0));

        ((EditText) activity.findViewById(R.id.cet_keyword)).setText("火星");
        waitFor(() -> activity.results.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_tip).getVisibility());
    }

    /**
     * Clicks the built row view itself, so the row's own click listener runs rather than the
     * list's item listener.
     */
    private static void pick(View list, int row) {
        ListView listView = (ListView) list;
        listView.getAdapter().getView(row, null, listView).performClick();
    }
}
