/*
 * Checks the system-notice list of the notifications screen against a TestServer that returns one
 * notice for each type from 3 to 9, all with content id 42. For each row it reads the content and
 * kind labels, clicks the row and waits for the server to see the read-notice request. It then
 * compares the started activity's class and extras with the case table. A second test recreates
 * the host and checks that only one of its two content pages is shown. The tall screen qualifier
 * keeps all seven rows laid out, so getChildAt finds each one.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.app.activity.mine.CustomerDetailActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.app.activity.mine.WalletActivity;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A system notice is labelled by its kind and opens the screen its type names, with its content id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row on screen
public class NoticeTypesTest {

    @Test
    public void eachTypeIsLabelledByItsKindAndOpensItsScreen() throws Exception {
        // Each case holds the notice type, the expected kind label, the screen opened (null for
        // none), the extra key that carries contentId (null when not checked) and the expected
        // "type" extra; types 4 and 5 open the same customer screen, with type extras 2 and 1.
        Object[][] cases = {
                {3, "活动通知", ActivityAreaActivity.class, null, null},
                {4, "客户通知", CustomerDetailActivity.class, "userId", 2},
                {5, "客户通知", CustomerDetailActivity.class, "userId", 1},
                {6, "钱包通知", WalletActivity.class, null, null},
                {7, "正经事通知", ForumFormalInfoActivity.class, "feedId", null},
                {8, "随便聊通知", ForumCasualInfoActivity.class, "feedId", null},
                {9, "系统通知", null, null, null},
        };
        // Builds the JSON array with a comma before every notice but the first; noticeId is 100
        // plus the type (type 3 gives 103), and each notice shares contentId 42, the value the
        // extra checks expect.
        StringBuilder notices = new StringBuilder();
        for (Object[] c : cases) {
            notices.append(notices.length() == 0 ? "" : ",").append("{\"noticeId\":").append(100 + (Integer) c[0])
                    .append(",\"noticeType\":").append(c[0]).append(",\"noticeContent\":\"通知").append(c[0])
                    .append("\",\"noticeTime\":\"2026-12-01 10:00:00\",\"contentId\":42,\"type\":0}");
        }
        // unreadNum is the case count, 7, and the reply wraps the built array as noticeList.
        try (TestServer server = TestServer.start("{\"result\":1,\"resultDesp\":\"\",\"content\":{\"unreadNum\":"
                + cases.length + ",\"noticeList\":[" + notices + "]}}")) {
            NotificationAndMessageActivity host = Robolectric.buildActivity(NotificationAndMessageActivity.class).setup().get();
            SystemNotificationFragment fragment = (SystemNotificationFragment) host.fragments.get(0);
            ListView list = fragment.getView().findViewById(android.R.id.list);
            TestServer.waitFor(() -> fragment.items.size() == cases.length);
            // Idling the main looper runs the pending layout pass, so the rows exist as list
            // children before they are read.
            ShadowLooper.idleMainLooper(); // lays the rows out
            for (int i = 0; i < cases.length; i++) {
                Object[] c = cases[i];
                // getChildAt indexes on-screen children, and with no row scrolled off, child
                // headers+i is notice i.
                View row = list.getChildAt(list.getHeaderViewsCount() + i);
                assertTrue(row.isShown());
                assertEquals("通知" + c[0], ((TextView) row.findViewById(R.id.tv_noticeContent)).getText().toString());
                assertEquals(c[1], ((TextView) row.findViewById(R.id.tv_noticeType)).getText().toString());
                // Clearing the recorded path before each click lets the wait below see this
                // click's request, not the previous row's.
                server.path = null;
                list.performItemClick(row, list.getHeaderViewsCount() + i, 0);
                // The click sends a readSystemNotice request; the started activity is read only
                // after the server has received it.
                TestServer.waitFor(() -> server.path != null && server.path.contains("readSystemNotice"));
                Intent opened = shadowOf(host).getNextStartedActivity();
                // Type 9 opens nothing, so getNextStartedActivity must return null for it.
                if (c[2] == null) {
                    assertNull(opened);
                    continue;
                }
                assertEquals(((Class<?>) c[2]).getName(), opened.getComponent().getClassName());
                if (c[3] != null) {
                    assertEquals(42, opened.getIntExtra((String) c[3], 0));
                }
                if (c[4] != null) {
                    // Only the two customer cases check "type", the extra that separates them.
                    assertEquals(c[4], opened.getIntExtra("type", 0));
                }
            }
        }
    }

    @Test
    public void aTurnedScreenShowsOnePage() {
        // recreate() tears the activity down and rebuilds it as a configuration change does, with
        // its saved state.
        NotificationAndMessageActivity host = Robolectric.buildActivity(NotificationAndMessageActivity.class)
                .setup().recreate().get();
        ShadowLooper.idleMainLooper();
        ViewGroup pages = host.findViewById(R.id.fl_notice_content);
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).isShown() ? 1 : 0;
        }
        // After the rebuild the container holds exactly two pages, and only one of them is
        // visible.
        assertEquals(2, pages.getChildCount());
        assertEquals(1, shown);
    }
}
