/*
 * Exercises the push receiver through PushManager's in-process delivery. deliver builds a payload,
 * hands it to PushManager and drains the main looper, then reads back the notification posted
 * under id 10010 and returns the intent its content PendingIntent holds. eachTypeOpensItsScreen
 * covers every notice type from 1 to 11. clientIdReachesTheLogInRequest initialises PushManager,
 * checks that the client id lands in AppData.basePath and that the login screen sends it.
 */
package cn.talvirix.sse309.hdd.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import cn.talvirix.sse309.app.activity.mine.FriendListActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.DialogActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.HDDNewsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.OfflineActivityAreaDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Push messages as the push stand-in delivers them: notices that open their screen, and the client id. */
@RunWith(RobolectricTestRunner.class)
public class GetuiReceiverTest {

    final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a payload of this type and returns the intent its notification opens. */
    Intent deliver(int type) {
        // contentId 42 is the value the id extras are checked against, and content "c" plus the
        // type tells which delivery produced the notification.
        String json = "{\"noticeType\":" + type + ",\"title\":\"t\",\"content\":\"c" + type + "\",\"contentId\":42}";
        PushManager.getInstance().deliverPayload(app, json.getBytes());
        // Idling runs the work the delivery posted to the main thread, so the notification exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every delivery uses id 10010, so the shadow returns the latest one; the content check
        // confirms it belongs to this delivery.
        Notification notification = shadowOf(manager).getNotification(10010);
        assertEquals("c" + type, shadowOf(notification).getContentText().toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent without launching it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // activity, project and news notices carry the id under the key their screen reads
        Object[][] withId = {
                {1, OfflineActivityAreaDetailsActivity.class, OfflineActivityAreaDetailsActivity.EXTRA_ACTIVITY_ID},
                {10, ProjectDetailsActivity.class, ProjectDetailsActivity.KEY_PROJECT_ID},
                {11, HDDNewsActivity.class, HDDNewsActivity.EXTRA_PUSH_NEWS_ID},
        };
        for (Object[] c : withId) {
            Intent opened = deliver((Integer) c[0]);
            assertOpens((Class<?>) c[1], opened);
            assertEquals(42, opened.getIntExtra((String) c[2], 0));
        }
        // progress, reward, comment and reply notices open the notices; friend notices the friends
        for (int type : new int[]{2, 3, 4, 5, 9}) {
            assertOpens(NotificationAndMessageActivity.class, deliver(type));
        }
        for (int type : new int[]{6, 7}) {
            assertOpens(FriendListActivity.class, deliver(type));
        }
        // forced log-out: the notice opens the log-in screen and the off-line dialog shows at once
        shadowOf(app).clearNextStartedActivities();
        assertOpens(LoginActivity.class, deliver(8));
        // Type 8 does two things: its notification opens the log-in screen, and delivering it also
        // starts DialogActivity straight away.
        assertOpens(DialogActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clientIdReachesTheLogInRequest() throws Exception {
        // Initialising and then idling the looper lets the client id be handed over before it is
        // read back.
        PushManager.getInstance().initialize(app);
        shadowOf(Looper.getMainLooper()).idle();
        String cid = PushManager.getInstance().getClientid(app);
        // The client id is expected in AppData.basePath.
        assertEquals(cid, AppData.basePath);

        // A refusal keeps the log-in screen open and shows a toast, which marks the request as
        // finished.
        try (TestServer server = TestServer.start("{\"result\":0,\"resultDesp\":\"密码错误\",\"content\":{}}")) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
            ((EditText) login.findViewById(R.id.et_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            // the refusal's toast comes after the server has read the request
            TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
            // The body carries clientId= followed by the id, the optional key LoginQuery appends
            // when one is given.
            assertTrue(server.body, server.body.contains("clientId=" + cid));
        }
    }
}
