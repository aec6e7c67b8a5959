/*
 * Drives the first-page detail screens under Robolectric against the shared test server and checks
 * what each one shows, returns or starts. Each test builds its activity from an intent carrying
 * the id extra that the screen reads. It then uses the inherited waitFor to let background replies
 * land before asserting on fields, drawable icons, dialogs and result intents. The collect and
 * badge tests rely on the state left by earlier clicks in the same test, so their steps must keep
 * their order. The ad test changes the shadow connectivity manager between two builds of the same
 * screen.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.common.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A news article, the announcement list, the city chooser, the ad page and the placeholder pages. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndPagesTest extends FirstPageTestBase {

    @Test
    public void articleShowsItsPageAndTheCollectToggleHasTwoStates() throws Exception {
        // Collecting is tied to a session, so the log-in has to happen before the screen is built
        // and reads the article's collect state.
        logIn();
        CurrentAffairsNewsDetailsActivity activity = Robolectric.buildActivity(CurrentAffairsNewsDetailsActivity.class,
                intentWith(CurrentAffairsNewsDetailsActivity.class, "newsId", 3)).setup().get();
        // Waits until collectFlag reads false, which is the not-collected starting state that the
        // icon check below expects.
        waitFor(() -> !activity.collectFlag);
        WebView page = activity.findViewById(R.id.wv_newsDetails);
        assertEquals(server.baseUrl() + "/page/news?id=3", shadowOf(page).getLastLoadedUrl());
        // getCreatedFromResId names the drawable resource that the background was made from, so
        // the toggle state is checked by its icon.
        assertEquals(R.drawable.collect_off, shadowOf(activity.collectButton.getBackground()).getCreatedFromResId());
        activity.shareButton.performClick();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        String shared = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The share message must carry both the article's title and its page path, with id 3 taken
        // from the intent extra.
        assertTrue(shared, shared.contains("多地优化住房公积金贷款政策") && shared.contains("/page/news?id=3"));

        // Each click flips the state and waits for its own toast, so the second click starts from
        // the collected state. Swapping or dropping a click breaks the icon checks that follow it.
        activity.collectButton.performClick();
        waitFor(() -> "收藏成功！！！".equals(lastToast()));
        assertEquals(R.drawable.collect_on, shadowOf(activity.collectButton.getBackground()).getCreatedFromResId());
        activity.collectButton.performClick();
        waitFor(() -> "取消收藏！！！".equals(lastToast()));
        assertEquals(R.drawable.collect_off, shadowOf(activity.collectButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void announcementsListWithTheBadgeOnThePushedOneUntilTapped() throws Exception {
        // push_news_id 2 marks the announcement whose row should carry the extra badge view.
        HDDNewsActivity activity = Robolectric.buildActivity(HDDNewsActivity.class,
                intentWith(HDDNewsActivity.class, "push_news_id", 2)).setup().get();
        waitFor(() -> activity.newsList.size() == 3);
        assertEquals("年终推荐大赛开始报名", activity.newsList.get(0).getTitle());
        ListView list = activity.refreshListView.getRefreshableView();
        // Rows are built straight from the adapter. The pushed row at position 2 holds two
        // children under rl_activityTitle, the title and the badge, while other rows hold one.
        View pushed = list.getAdapter().getView(2, null, list);
        View other = list.getAdapter().getView(1, null, list);
        assertEquals(1, ((ViewGroup) other.findViewById(R.id.rl_activityTitle)).getChildCount());
        // A tap on row 1 must leave row 2's badge alone. Only a tap on the pushed row itself drops
        // its child count from 2 to 1.
        list.performItemClick(other, 1, 0);
        assertEquals("a tap elsewhere keeps the badge", 2, ((ViewGroup) pushed.findViewById(R.id.rl_activityTitle)).getChildCount());
        list.performItemClick(pushed, 2, 0);
        assertEquals(1, ((ViewGroup) pushed.findViewById(R.id.rl_activityTitle)).getChildCount());
    }

    @Test
    public void cityChooserReturnsTheTappedCity() {
        ChooseCityActivity activity = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        ListView cities = activity.findViewById(R.id.lv_city);
        // The view passed is null, so the chooser must work out the city from position 5 alone;
        // that position gives 苏州市 with code 402.
        cities.performItemClick(null, 5, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("苏州市", result.getStringExtra("cityName"));
        assertEquals(402, result.getIntExtra("cityCode", 0));
    }

    @Test
    public void adPageLoadsItsLinkOnlyWithANetworkAndPlaceholdersShowTheirTitles() {
        String link = server.baseUrl() + "/page/ad?id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdDetailsActivity.class).putExtra("ad_link_url", link);
        // as AppData.initialize() does at launch
        NetworkMonitor.getInstance().register(RuntimeEnvironment.getApplication());
        // Registering NetworkMonitor first lets it see the shadow connectivity changes; setting
        // the active network to null makes the device look offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdDetailsActivity offline = Robolectric.buildActivity(AdDetailsActivity.class, intent).setup().get();
        // While offline, the screen shows its error view and never hands the link to the web view.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.error_view).getVisibility());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.wv_adDetails)).getLastLoadedUrl());

        // With a connected Wi-Fi network info, a fresh build of the same intent loads the ad link
        // exactly as it was passed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AdDetailsActivity ad = Robolectric.buildActivity(AdDetailsActivity.class, intent).setup().get();
        assertEquals(link, shadowOf((WebView) ad.findViewById(R.id.wv_adDetails)).getLastLoadedUrl());

        // The two placeholder screens are checked only by the title each sets.
        assertEquals("我的礼包", Robolectric.buildActivity(LookingForwardActivity.class).setup().get().getTitleView().getText().toString());
        assertEquals("暂未开通", Robolectric.buildActivity(NotOpenActivity.class).setup().get().getTitleView().getText().toString());
    }
}
