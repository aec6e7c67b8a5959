/*
 * Drives the activity-area screen under Robolectric against the base class's server, reading the
 * first fragment's fields to tell when loading has finished. The first test loads the offline list
 * and clicks its first row. It then logs in, builds the details screen from the captured intent
 * and toggles the join button both ways. The second test first points requests at a server that
 * returns an empty list, then restores the base URL before pulling to refresh. Requests finish
 * asynchronously, so every check on loaded data follows a waitFor poll.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.FirstPageTestBase;
import cn.talvirix.sse309.hdd.activity.firstpage.OfflineActivityAreaDetailsActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity zone: the offline list, an activity's page and its join toggle. */
@RunWith(RobolectricTestRunner.class)
public class ActivityZoneTest extends FirstPageTestBase {

    @Test
    public void offlineListOpensAnActivityWhoseJoinButtonToggles() throws Exception {
        ActivityAreaActivity area = Robolectric.buildActivity(ActivityAreaActivity.class).setup().get();
        OfflineActivityAreaFragment offline = (OfflineActivityAreaFragment) area.fragments.get(0);
        // Waits until the fragment clears firstLoad, after which activityList holds what the
        // server returned.
        waitFor(() -> !offline.firstLoad);
        assertEquals(3, offline.activityList.size());
        ListView list = ((PullToRefreshListView) offline.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // With all three activities loaded, the footer shows the end-of-list text, not the
        // empty-list text checked in the second test.
        assertEquals("亲，没有更多了...", ((TextView) list.findViewById(R.id.tv_footer)).getText().toString());
        // Position 1 selects activityList.get(0), as the next assertion shows, so one row sits
        // ahead of the entries in the list.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(area).getNextStartedActivity();
        assertEquals(offline.activityList.get(0).getProjectId(), open.getIntExtra("activityId", 0));

        // The session is set up before the details screen is created, so it is in place from that
        // screen's first request.
        logIn();
        OfflineActivityAreaDetailsActivity page = Robolectric.buildActivity(OfflineActivityAreaDetailsActivity.class, open).setup().get();
        Button join = page.findViewById(R.id.btn_joinActivity);
        // A title equal to the clicked row's project name shows the details reply has been
        // applied; only then is the button's starting text checked.
        waitFor(() -> page.getTitleView().getText().toString().equals(offline.activityList.get(0).getProjectName()));
        assertEquals("参加活动", join.getText().toString());
        // Each click is followed by a wait on the label, so the second click is never sent before
        // the first one's reply has changed the button.
        join.performClick();
        waitFor(() -> join.getText().toString().equals("取消参加活动"));
        join.performClick();
        waitFor(() -> join.getText().toString().equals("参加活动"));
    }

    @Test
    public void aRefreshThatBringsActivitiesChangesTheEmptyListsFooter() throws Exception {
        ActivityAreaActivity area;
        // The test relies on this server answering every request with an empty activityList, so
        // the first load leaves the list empty.
        try (TestServer empty = TestServer.start("{\"result\":1,\"resultDesp\":\"\",\"content\":{\"activityList\":[]}}")) {
            area = Robolectric.buildActivity(ActivityAreaActivity.class).setup().get();
            OfflineActivityAreaFragment first = (OfflineActivityAreaFragment) area.fragments.get(0);
            waitFor(() -> !first.firstLoad);
        } finally {
            // Puts the shared server's URL back, so the refresh below reaches the server that
            // returns three activities.
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
        // The fragment is looked up again, because the variable bound inside the try block is out
        // of scope here.
        OfflineActivityAreaFragment offline = (OfflineActivityAreaFragment) area.fragments.get(0);
        PullToRefreshListView pull = offline.getView().findViewById(R.id.pull_refresh_list);
        TextView footer = pull.getRefreshableView().findViewById(R.id.tv_footer);
        assertEquals("亲，暂时还没有线下活动！", footer.getText().toString());
        // onPullFromStart starts a refresh the way a pull-down gesture would; the footer is
        // expected to switch texts once three activities have arrived.
        pull.onPullFromStart();
        waitFor(() -> offline.activityList.size() == 3);
        assertEquals("亲，没有更多了...", footer.getText().toString());
    }
}
