package cn.talvirix.sse309.hdd.activity.firstpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.UserSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Starts the API server stand-in for a test class and holds the helpers the first page tests share. */
public abstract class FirstPageTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void logOut() {
        UserSession.logout();
    }

    @AfterClass
    public static void stopServer() {
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    /** Logs the seeded user 13800000001 in, as the login screen does. */
    protected static void logIn() throws Exception {
        final boolean[] done = {false};
        new PostQueryTask<>(r -> done[0] = true).execute(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null));
        waitFor(() -> done[0]);
        assertEquals(true, AppData.isLoggedIn());
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        TestServer.waitFor(condition);
    }

    /** The text of the last toast, whether ToastUtil's custom view or a plain text toast. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View v = toast.getView() == null ? null : toast.getView().findViewById(R.id.v_toast);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent intentWith(Class<?> target, String key, int value) {
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra(key, value);
    }

    /** Clicks a list row as a tap does: position counts the pull list's own header row. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(0), position, position);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
