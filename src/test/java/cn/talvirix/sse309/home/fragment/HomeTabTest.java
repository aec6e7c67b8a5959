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
import cn.talvirix.sse309.hdd.query.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab (FirstPageFragment, tab 0 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends FirstPageTestBase {

    private static String text(FirstPageFragment home, int id) {
        return ((TextView) home.getView().getRootView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsAdsHeadlinesAndProjectsOpensThemAndReloadsForAChosenCity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
        assertEquals("the default city has only the ad for every city", 1, home.adItems.size());
        assertEquals("前十一个月社会消费品零售总额增长", text(home, R.id.tv_currentAffairsNewsAbstract));
        assertEquals("年终推荐大赛开始报名", text(home, R.id.tv_HDDNewsAbstract));
        assertEquals(5, home.newsList.size());
        ListView list = home.pullRefreshList.getRefreshableView();
        assertEquals("fewer than 10: the end footer", 2, list.getFooterViewsCount());
        assertEquals("a tap on the header or the end footer is no row tap", false,
                list.getAdapter().isEnabled(1) || list.getAdapter().isEnabled(list.getAdapter().getCount() - 1));

        list.performItemClick(null, 2, 2);
        Intent project = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(home.newsList.get(0).getPageIndex(), project.getIntExtra("projectId", 0));
        home.onBannerItemClick(0);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdDetailsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/page/ad?id=1", ad.getStringExtra("ad_link_url"));

        home.getView().findViewById(R.id.tv_city).performClick();
        assertEquals(ChooseCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("cityName", "上海市").putExtra("cityCode", 201));
        waitFor(() -> home.adItems.size() == 2);
        assertEquals("上海市", text(home, R.id.tv_city));
        assertEquals(1, home.newsList.size());
        assertEquals("浦东·滨江壹号", home.newsList.get(0).getProjectName());
        home.onBannerItemClick(1);
        assertEquals("a project banner opens its project", 4, shadowOf(main).getNextStartedActivity().getIntExtra("projectId", 0));
    }

    @Test
    public void withoutTheServerAPullShowsTheLastLoadedPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
        int projects = home.newsList.size();

        System.setProperty(ApiRequest.BASE_PROPERTY, "http://127.0.0.1:1");
        try {
            home.pullRefreshList.onPullFromStart();
            waitFor(() -> "网络异常，请检查网络链接！".equals(lastToast()));
        } finally {
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
        assertEquals(projects, home.newsList.size());
        ListView list = home.pullRefreshList.getRefreshableView();
        assertEquals("the shown rows are the cached projects", projects,
                list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(1, home.adItems.size());
        assertEquals("年终推荐大赛开始报名", text(home, R.id.tv_HDDNewsAbstract));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstPageFragment home = (FirstPageFragment) main.fragments.get(0);
        waitFor(() -> !home.newsList.isEmpty());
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
        MainActivity.errorView.performClick();
        waitFor(() -> !home.newsList.isEmpty());
    }
}
