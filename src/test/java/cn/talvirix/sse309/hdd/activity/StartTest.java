/*
 * Runs the app's launch path under Robolectric: the launcher, the four-page guide, the main
 * screen's tabs and the back key, with every request going to one ApiServer started for the whole
 * class. Screen changes are read from the started intents that Robolectric records, and time is
 * moved forward by idling the main looper rather than by waiting. Each test ends logged out and
 * with the JVM's own uncaught-exception handler put back, since state in UserSession and AppData
 * lasts from one test to the next.
 */
package cn.talvirix.sse309.hdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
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
import cn.talvirix.sse309.hdd.view.ExpandTabView;
import cn.talvirix.sse309.home.fragment.ForumFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start: launcher, guide, main screen and its tabs, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared by every test in the class: started once before them all and stopped after them all.
     */
    private static ApiServer server;
    /**
     * The handler in place before each test, put back after it.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 takes a free port, and the base property points ApiRequest at it.
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The base address is moved off the server before it stops, so nothing afterwards reaches
        // it.
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    @Before
    public void keepHandler() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void logOut() {
        // Clears the login some tests make, so the next test starts logged out.
        UserSession.logout();
        // the launcher installs the app's crash handler, which ends the process: not in the test JVM
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void launcherOpensTheGuideOnFirstRunThenTheMainScreenUntilAnUpdate() throws Exception {
        // Nothing has been saved yet, so the launcher sends this first run to the guide.
        Intent next = launch();
        assertEquals(LeadingPageActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the launcher's own intent, so it sees whatever the launcher
        // passed.
        Activity guide = Robolectric.buildActivity(LeadingPageActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps to the last of the four pages (index 3); a left swipe from there leaves the guide.
        pager.setCurrentItem(3);
        swipeLeft(pager);
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The guide closes itself once it has opened the main screen.
        assertTrue(guide.isFinishing());

        // After a run through the guide, a second launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // an update: the guide once more
        AppData.getInstance().getDataManager().setSavedVersionCode(0);
        assertEquals(LeadingPageActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherOpensTheOfflineNoticeWhenTheServerHasAnotherToken() throws Exception {
        // Logging in gives the server a fresh token for this phone, so the earlier token saved
        // below no longer matches it.
        logIn();
        // kept as the login screen keeps them, with a token the server has since replaced
        AppData.userSession.saveLoginPhone("13800000001");
        AppData.userSession.saveLoginPassword(CryptoUtils.md5("123456"));
        AppData.userSession.setToken("a token from an earlier log-in");
        // Writes the session to storage so the launcher reads the stale token.
        UserSession.saveUserInfo();

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // the splash delay may open its next screen first: look through what was started
        final boolean[] offline = {false};
        TestServer.waitFor(() -> {
            // Drains every intent the application has started so far; the |= keeps a match from an
            // earlier poll, because a drained intent is not handed back again.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                offline[0] |= DialogActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return offline[0];
        });
    }

    @Test
    public void tabsSwitch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab, at index 0, is the one shown first.
        assertTrue(main.fragments.get(0).isVisible());

        // Goes forum, mine, home, so each tab takes its turn being the only one shown.
        check(main, R.id.rb_tab_forum);
        assertShown(main, 1);
        check(main, R.id.rb_tab_mine);
        assertShown(main, 2);
        check(main, R.id.rb_tab_home);
        assertShown(main, 0);
    }

    @Test
    public void backClosesTheForumFilterThenAsksOnceMoreBeforeLeaving() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        check(main, R.id.rb_tab_forum);
        // The forum fragment keeps its filter bar in a static field, which is set once the tab has
        // been shown.
        ExpandTabView filters = ForumFragment.expandTabView;
        // Tapping the first filter opens its popup.
        filters.getChildAt(0).performClick();
        assertTrue(filters.getPopupWindow().isShowing());

        // The first back only closes the popup, and nothing is started.
        back(main);
        assertFalse(filters.getPopupWindow().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The second back shows a warning toast, and the screen still stays.
        back(main);
        assertEquals("再点一次退出", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The third back sends the user to the home screen by starting a CATEGORY_HOME intent,
        // rather than only finishing the activity.
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** Starts the launcher and runs past its splash delay; returns the screen it opens. */
    private static Intent launch() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // 600 ms of looper time runs past the splash delay, so the launcher has started its next
        // screen and finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static void swipeLeft(View view) {
        // A fast leftward drag of 200 pixels, from x 300 to x 100 within 60 ms, all at y 400.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static void check(MainActivity main, int tabId) {
        ((RadioButton) main.findViewById(tabId)).setChecked(true);
        // setChecked fires the tab listener; idling runs the fragment change it posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(MainActivity main, int index) {
        // Only the tab at index may be both added and visible, and every other tab must not be;
        // the message names the tab that fails.
        for (int i = 0; i < main.fragments.size(); i++) {
            Fragment tab = main.fragments.get(i);
            assertEquals("tab " + i, i == index, tab.isAdded() && tab.isVisible());
        }
    }

    private static void back(Activity activity) {
        // Sends both the down and the up event, as a real key press does; idling then runs any
        // work they post.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void logIn() throws Exception {
        final boolean[] done = {false};
        // Sends the login request the way the login screen does, with the password as its MD5
        // hash, and waits for the callback.
        new PostQueryTask<>(r -> done[0] = true).execute(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null));
        TestServer.waitFor(() -> done[0]);
        // A finished request does not by itself prove success; the session must now be logged in.
        assertTrue(AppData.isLoggedIn());
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from the app's custom toast layout, or returns null when no toast has
        // been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.v_toast)).getText().toString();
    }
}
