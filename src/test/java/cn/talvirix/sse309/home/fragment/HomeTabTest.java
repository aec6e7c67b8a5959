/*
 * Drives the home tab as MainActivity hosts it, as tab 0, against the server from the base class,
 * whose waitFor pumps the async loads. It checks the ad and project data the tab holds, and the
 * screens that taps on rows, banners and entries start. It also reloads the tab for a city picked
 * in ChooseCityActivity by passing its result to onActivityResult. With the server unreachable, a
 * pull keeps the last loaded page. After switching to the forum tab and back, the retry view
 * shared through MainActivity reloads the home tab.
 */
package cn.talvirix.sse309.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.AdDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ChooseCityActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.EstateActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.FirstPageTestBase;
import cn.talvirix.sse309.hdd.activity.firstpage.HDDNewsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.LookingForwardActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.NotOpenActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.SearchProductActivity;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Setting;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab (FirstPageFragment, tab 0 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends FirstPageTestBase {

    /**
     * Searches from the root view, so ids that sit outside the fragment's own view, such as the
     * city label, are found too.
     */
    private static String text(FirstPageFragment home, int id) {
        return ((TextView) home.getView().getRootView().findViewById(id)).getText().toString();
    }

    /** The ads' links and the recommended projects' ids that the home tab holds. */
    private static String shown(FirstPageFragment home) {
        // Ads come first, then projects, each followed by a space. Two ads ("…/page/ad?id=1", "1")
        // and projects 1 and 2 give "…/page/ad?id=1 1 1 2 ".
        StringBuilder shown = new StringBuilder();
        for (Setting ad : home.adItems) {
            shown.append(ad.getValue()).append(' ');
        }
        for (Project project : home.newsList) {
            shown.append(project.getPageIndex()).append(' ');
        }
        return shown.toString();
    }

    /** The result of tapping this row of the city list. */
    private static Intent chooseCity(int row) {
        // A fresh chooser runs for each call; the tapped row sets its result intent, which stands
        // in for the chooser returning to the home tab.
        ChooseCityActivity chooser = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        ((ListView) chooser.findViewById(R.id.lv_city)).performItemClick(null, row, row);
        return shadowOf(chooser).getResultIntent();
    }

    @Test
    public void homeShowsAdsHeadlinesAndProjectsOpensThemAndReloadsForAChosenCity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is read from MainActivity's list by position, not found through the
        // fragment manager.
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        // Ads, headlines and projects arrive asynchronously, so nothing is asserted until the
        // project list has filled.
        waitFor(() -> !home.newsList.isEmpty());
        assertEquals("北京市", text(home, R.id.tv_city));
        assertEquals("the ad for every city and 北京市's project ad, 北京市's two projects",
                server.baseUrl() + "/page/ad?id=1 1 1 2 ", shown(home));
        assertEquals("前十一个月社会消费品零售总额增长", text(home, R.id.tv_currentAffairsNewsAbstract));
        assertEquals("年终推荐大赛开始报名", text(home, R.id.tv_HDDNewsAbstract));
        ListView list = home.pullRefreshList.getRefreshableView();
        // With fewer than 10 projects the list shows the end footer along with its other footer,
        // making two.
        assertEquals("fewer than 10: the end footer", 2, list.getFooterViewsCount());
        assertEquals("a tap on the header or the end footer is no row tap", false,
                list.getAdapter().isEnabled(1) || list.getAdapter().isEnabled(list.getAdapter().getCount() - 1));

        // Positions 0 and 1 are header rows, so position 2 is the first project, newsList.get(0).
        list.performItemClick(null, 2, 2);
        Intent project = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(home.newsList.get(0).getPageIndex(), project.getIntExtra("projectId", 0));
        // Banner 0 is the ad for every city, which opens its link; banner 1 holds a project id and
        // opens that project instead.
        home.onBannerItemClick(0);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdDetailsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/ad?id=1", ad.getStringExtra("ad_link_url"));
        home.onBannerItemClick(1);
        // The second banner's value "1" becomes the project id 1.
        assertEquals("a project banner opens its project", 1, shadowOf(main).getNextStartedActivity().getIntExtra("projectId", 0));

        // 北京市 chosen in the city list shows the start page again
        String atStart = shown(home);
        // Each getNextStartedActivity call removes the intent it returns, so every assert sees
        // only the screen the last tap started.
        home.getView().findViewById(R.id.tv_city).performClick();
        assertEquals(ChooseCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Clearing first makes the wait below detect a new load rather than the data already
        // there.
        home.newsList.clear();
        // Row 0 of the city list is the start city, so the reload must reproduce exactly the
        // string captured before.
        home.onActivityResult(0, Activity.RESULT_OK, chooseCity(0));
        waitFor(() -> !home.newsList.isEmpty());
        assertEquals(atStart, shown(home));

        // 南京市 has no recommended projects: only the ad for every city, no project rows
        home.onActivityResult(0, Activity.RESULT_OK, chooseCity(4));
        // The ad count falling to 1 marks the end of this reload, because only the city-specific
        // project ad disappears.
        waitFor(() -> home.adItems.size() == 1);
        assertEquals("南京市", text(home, R.id.tv_city));
        assertEquals(0, home.newsList.size());
        // Data rows are the adapter count minus headers and footers; zero means no project rows
        // are drawn.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void withoutTheServerAPullShowsTheLastLoadedPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
        int projects = home.newsList.size();

        // Port 1 on the loopback address refuses the connection, so the pull fails at once instead
        // of timing out.
        System.setProperty(ApiRequest.BASE_PROPERTY, "http://127.0.0.1:1");
        try {
            home.pullRefreshList.onPullFromStart();
            // A failed load shows this toast, so it marks the moment the pull has given up.
            waitFor(() -> "网络异常，请检查网络链接！".equals(lastToast()));
        } finally {
            // Restoring the base in finally keeps later requests in this class pointed at the
            // server even if the wait times out.
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
        // The failed pull leaves the project list, the two ads and the headline from the earlier
        // load unchanged.
        assertEquals(projects, home.newsList.size());
        ListView list = home.pullRefreshList.getRefreshableView();
        assertEquals("the shown rows are the cached projects", projects,
                list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(2, home.adItems.size());
        assertEquals("年终推荐大赛开始报名", text(home, R.id.tv_HDDNewsAbstract));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
        // This array and the next are read as pairs: the view at index i must start the screen at
        // index i, and three entries share NotOpenActivity.
        int[] entries = {R.id.iv_search, R.id.tv_estitate, R.id.tv_finance, R.id.tv_car, R.id.tv_technology,
                R.id.tv_giftArea, R.id.tv_activityArea, R.id.ll_currentAffairsNews, R.id.ll_HDDNews};
        Class<?>[] screens = {SearchProductActivity.class, EstateActivity.class, NotOpenActivity.class,
                NotOpenActivity.class, NotOpenActivity.class, LookingForwardActivity.class, ActivityAreaActivity.class,
                CurrentAffairsNewsActivity.class, HDDNewsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.getView().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void afterTheForumTabTheSharedRetryReloadsTheHomeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
        ((RadioButton) main.findViewById(R.id.rb_tab_forum)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) main.findViewById(R.id.rb_tab_home)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        home.newsList.clear();
        // errorView is static on MainActivity, and after the round trip through the forum tab its
        // click must reload the home tab.
        MainActivity.errorView.performClick();
        waitFor(() -> !home.newsList.isEmpty());
    }
}
