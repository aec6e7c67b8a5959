package cn.talvirix.sse309.hdd.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.database.RegionDatabase;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.TestServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The API server stand-in for the forum tests, the log-in they need and the waits. */
final class ForumServer {
    static ApiServer server;

    /** Starts the server (fresh seed data) and points the app at it. */
    static void start() throws IOException {
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        // as LauncherActivity does: the log-in reply names the user's zones from it
        RegionDatabase regions = new RegionDatabase(AppData.getInstance());
        regions.reopen();
        regions.close();
    }

    static void stop() {
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    /** Logs in a seeded user (13800000001 is user 1, 13800000002 user 2) as the log-in screen does. */
    static void logIn(String phone) throws Exception {
        BaseResult login = send(new LoginQuery(phone, CryptoUtils.md5("123456"), null));
        assertEquals(1, login.getResultCode());
        assertTrue(AppData.isLoggedIn());
    }

    static BaseResult send(ApiRequest request) throws Exception {
        final List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(request);
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Idles the main looper (where the tasks' callbacks run) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + latestToast(), System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** Confirms the alert dialog shown last (DialogHelper.showAlertDialog). */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_alert_dialog_positive_button).performClick();
    }

    /** Picks a row of the list dialog shown last (DialogFactory.createListDialog). */
    static void pickInLatestListDialog(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.alert_listView);
        list.performItemClick(list, position, position);
    }

    /** The text of the toast shown last (ToastUtil's own toast view, or a plain one). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.v_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
