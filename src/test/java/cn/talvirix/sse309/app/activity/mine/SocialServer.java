/*
 * Starts one ApiServer for SocialJobsTest and wraps the steps its tests repeat: registering and
 * logging in users, sending API requests synchronously, waiting, launching screens, and reading
 * the next intent and the latest toast. The server's URL reaches the app through
 * ApiRequest.BASE_PROPERTY, so start must run before the other helpers. register, logIn and
 * befriend change which account the app session and the chat client act as. Every user shares one
 * password hash and takes a phone number from a counter, so each register call in a run gets a new
 * number.
 */
package cn.talvirix.sse309.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.network.query.AcceptFriendQuery;
import cn.talvirix.sse309.hdd.network.query.AddFriend;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.RegisterQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.thirdpart.huanxin.ChatAccount;
import cn.talvirix.sse309.hdd.util.CryptoUtils;

import com.easemob.chat.EMChatManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The API server stand-in for the social screens' tests, and the users they register. */
final class SocialServer {
    private static ApiServer server;
    /**
     * The phone counter is not reset by start, so numbers keep growing across all tests in the
     * run.
     */
    private static int phones = 0;

    static void start() throws IOException {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
    }

    static void stop() {
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    static String baseUrl() {
        return server.baseUrl();
    }

    /** Registers a user (with a superior's invite code or "") and returns its phone; it stays logged in. */
    static String register(String name, String inviteCode) {
        // The base is a long because it is beyond int range; the pre-increment makes the first
        // phone the base plus 1, the next the base plus 2.
        String phone = String.valueOf(13600000000L + (++phones));
        BaseResult r = send(new RegisterQuery(phone, CryptoUtils.md5("secret1"), inviteCode, name, 1, "", "", "", "",
                3101, 11, 1, 10102, null));
        // The test fails right here if registration is refused, not later at login.
        assertEquals(1, r.getResultCode());
        // Logging in right after leaves the session as the new user's.
        logIn(phone);
        return phone;
    }

    /** Logs in as the app does after a log-out: the session, then the chat account. */
    static int logIn(String phone) {
        // The chat client is logged out first, so login2 starts from no chat session.
        EMChatManager.getInstance().logout();
        assertEquals(1, send(new LoginQuery(phone, CryptoUtils.md5("secret1"), null)).getResultCode());
        // The chat credentials come from the session that LoginQuery just filled, so this step
        // must follow the login.
        ChatAccount.login2(AppData.userSession.getChatUsername(), AppData.userSession.getChatPassword());
        return AppData.userSession.getUserId();
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseResult> T send(ApiRequest request) {
        final List<BaseResult> got = new ArrayList<>();
        // The flag is a one-element array because the lambda cannot assign a local variable.
        final boolean[] done = {false};
        new PostQueryTask<>(r -> {
            got.add(r);
            done[0] = true;
        }).execute(request);
        // Blocks until the callback has run, so got.get(0) is the reply; the cast is unchecked,
        // and a wrong T fails only where the caller uses the value.
        waitFor(() -> done[0]);
        return (T) got.get(0);
    }

    static void waitFor(Callable<Boolean> condition) {
        try {
            TestServer.waitFor(condition);
        } catch (Exception e) {
            // The exception from TestServer.waitFor is rethrown as an AssertionError, so tests
            // need no throws clause and any failure there fails the test.
            throw new AssertionError(e);
        }
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its first load begins
        // before this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity asked for last, launched. */
    static Intent next(Activity from) {
        // Each call takes that intent off the queue, so a second call returns the one started
        // after it, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.v_toast);
        // The plain toast text is used when there is no custom view or no v_toast field in it.
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** from asks, to accepts: they are friends. */
    static void befriend(String from, String to) {
        // Both ids are read first, each by logging in, and then from logs in again to send the
        // request.
        int fromId = logIn(from);
        int toId = logIn(to);
        logIn(from);
        assertEquals(1, send(new AddFriend(String.valueOf(toId))).getResultCode());
        logIn(to);
        // This leaves to logged in, so callers log in again before acting as anyone else.
        assertEquals(1, send(new AcceptFriendQuery(String.valueOf(fromId))).getResultCode());
    }

    private SocialServer() {
    }
}
