package cn.talvirix.sse309.hdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.activity.LeadingPageActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as the host: starts the API server stand-in on loopback,
 * points the app at it, launches the manifest's launcher activity with its application, runs the
 * main looper past the splash delay and prints each screen that opens (class and texts). On a
 * fresh install the guide opens first; the example swipes past its last page as a user would and
 * then prints the main screen and saves its screenshot as target/start-screen.png.
 * Run: mvn -B test -Dtest=StartExample (not part of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity launcher = open(launch);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

            Activity screen = open(shadowOf(launcher).getNextStartedActivity());
            if (screen instanceof LeadingPageActivity) {
                print(screen);
                screen = open(swipeGuide(screen));
            }
            Activity main = screen;
            // the first tab shows its list once the server's reply is in
            TestServer.waitFor(() -> main.findViewById(R.id.pull_refresh_list).getVisibility() == View.VISIBLE);
            waitForImages();
            print(main);
            screenshot(main, new File("target/start-screen.png"));
        } finally {
            System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
            server.stop();
        }
    }

    /** The host's part: creates, starts and shows the activity the intent names. */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user's part on the guide: pages to the last page and swipes left past it. */
    private static Intent swipeGuide(Activity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_pager);
        pager.setCurrentItem(3);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        return shadowOf(guide).getNextStartedActivity();
    }

    /** Waits until the image downloads the screen started are delivered (on the main looper). */
    private static void waitForImages() throws Exception {
        RequestQueue queue = AppData.getInstance().getRequestQueue();
        TestServer.waitFor(() -> {
            final int[] pending = {0};
            queue.cancelAll(request -> ++pending[0] < 0); // counts, cancels none
            return pending[0] == 0;
        });
        // ImageLoader hands finished images to their views in a batch 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        System.out.println();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
