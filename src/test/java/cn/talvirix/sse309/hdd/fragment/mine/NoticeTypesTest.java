package cn.talvirix.sse309.hdd.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.talvirix.sse309.app.activity.mine.CustomerDetailActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.app.activity.mine.WalletActivity;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;
import cn.talvirix.sse309.hdd.model.Notice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A system notice opens the screen its type names, with the notice's content id. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTypesTest {

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        try (TestServer server = TestServer.start("{\"result\":1,\"resultDesp\":\"\",\"content\":{\"unreadNum\":0,\"noticeList\":[]}}")) {
            NotificationAndMessageActivity host = Robolectric.buildActivity(NotificationAndMessageActivity.class).setup().get();
            SystemNotificationFragment notices = (SystemNotificationFragment) host.fragments.get(0);
            Object[][] cases = {
                    {3, ActivityAreaActivity.class, null, null},
                    {4, CustomerDetailActivity.class, "userId", 2},
                    {5, CustomerDetailActivity.class, "userId", 1},
                    {6, WalletActivity.class, null, null},
                    {7, ForumFormalInfoActivity.class, "feedId", null},
                    {8, ForumCasualInfoActivity.class, "feedId", null},
            };
            for (Object[] c : cases) {
                Notice notice = new Notice();
                notice.setCount((Integer) c[0]);
                notice.setType(100);
                notice.setStatus(42);
                notices.items.add(0, notice);
                notices.openNotification(0);
                Intent opened = shadowOf(host).getNextStartedActivity();
                assertEquals(((Class<?>) c[1]).getName(), opened.getComponent().getClassName());
                if (c[2] != null) {
                    assertEquals(42, opened.getIntExtra((String) c[2], 0));
                }
                if (c[3] != null) {
                    assertEquals(c[3], opened.getIntExtra("type", 0));
                }
            }
            Notice other = new Notice();
            other.setCount(9);
            notices.items.add(0, other);
            notices.openNotification(0);
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }
}
