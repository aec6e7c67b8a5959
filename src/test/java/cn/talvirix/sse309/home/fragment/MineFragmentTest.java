/*
 * Hosts MineFragment in a plain FragmentActivity and checks the logged-in and logged-out views
 * against the server started once for the class. Requests go through PostQueryTask to the address
 * set in the "hdd.api.base" property, and log-ins there change the app's current session. The
 * logged-in test sends a friend request from another account first, so that user 1 has one waiting
 * once logged in. The logged-out test checks which entries send the user to LoginActivity and
 * which still open their own screen.
 */
package cn.talvirix.sse309.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;
import cn.talvirix.sse309.app.activity.mine.InformationActivity;
import cn.talvirix.sse309.app.activity.mine.MyPublishActivity;
import cn.talvirix.sse309.app.activity.mine.SettingActivity;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.network.query.AddFriend;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The mine tab against the API server stand-in, hosted as MainActivity hosts it (tab 2). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * One server is shared by both tests, so the friend request added in one test stays on the
     * server for the rest of the class.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        // Set before any test, so every request built in this class goes to the server.
        System.setProperty("hdd.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Points the base at TestServer.NOWHERE again, so requests made after this class never
        // reach the stopped server.
        System.setProperty("hdd.api.base", TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void loggedInShowsTheUserAndOpensTheEntries() throws Exception {
        // a friend request waits for user 1
        send(new LoginQuery("13800000003", CryptoUtils.md5("123456"), null));
        // Sent while logged in as the other account, so the request goes to user 1.
        send(new AddFriend("1"));
        // The last log-in decides whose data the tab loads: user 1, who has the pending request.
        send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null));

        FragmentActivity host = host();
        MineFragment mine = tab(host);
        // User info, messages and friend requests load separately, so all three must have arrived
        // before the view is checked.
        TestServer.waitFor(() -> mine.userInfo != null && mine.messageCount > 0 && mine.friendRequestCount > 0);
        View root = mine.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_mine_login_yes).getVisibility());
        assertEquals("张经理", text(root, R.id.tv_username));
        assertEquals("36", text(root, R.id.tv_userMoods));
        assertEquals("2000.00", text(root, R.id.tv_userBonus));
        assertEquals(2, mine.orderCount);
        assertEquals(1, mine.friendRequestCount);

        root.findViewById(R.id.rl_mine_user_info).performClick();
        assertEquals(InformationActivity.class.getName(), nextScreen(host));
        root.findViewById(R.id.iv_my_publish).performClick();
        assertEquals(MyPublishActivity.class.getName(), nextScreen(host));
    }

    @Test
    public void loggedOutEntriesGoToLogInButSettingsOpen() throws Exception {
        // The session is cleared first, so the tab builds its logged-out layout.
        UserSession.logout();
        FragmentActivity host = host();
        MineFragment mine = tab(host);
        View root = mine.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_mine_login_no).getVisibility());

        // Each tap must start LoginActivity; nextScreen removes each intent it reads, so every
        // entry is checked on its own.
        for (int entry : new int[]{R.id.rl_mine_wallet, R.id.iv_my_collection, R.id.rl_mine_user_info, R.id.btn_mine_login}) {
            root.findViewById(entry).performClick();
            assertEquals(LoginActivity.class.getName(), nextScreen(host));
        }
        root.findViewById(R.id.iv_mine_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(host));
        // Nothing else was started besides the settings screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static FragmentActivity host() {
        // setup() takes the host through create, start and resume, so the fragment added to it
        // gets a view.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static MineFragment tab(FragmentActivity host) {
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        // Running the pending transaction now makes the commit take effect at once, so getView is
        // set when tab() returns.
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(mine.getView());
        return mine;
    }

    private static String nextScreen(FragmentActivity host) {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static BaseResult send(ApiRequest request) throws Exception {
        List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(request);
        TestServer.waitFor(() -> !got.isEmpty());
        // Every request here must succeed with code 1, so a failed log-in or friend request stops
        // the test at that point.
        assertEquals(1, got.get(0).getResultCode());
        return got.get(0);
    }
}
