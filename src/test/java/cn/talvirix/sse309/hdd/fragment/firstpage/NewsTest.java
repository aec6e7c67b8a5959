/*
 * Tests the current-affairs news screen, whose tabs each hold a fragment in the activity's
 * fragments list. One test checks the first tab's list and headline against the base class's
 * server and opens an article from a row. It then selects the second tab and waits for that
 * fragment's own load. The other test starts with an unreachable base URL so that the shared error
 * view shows. It restores the URL and clicks that view to retry.
 */
package cn.talvirix.sse309.hdd.fragment.firstpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.CurrentAffairsNewsDetailsActivity;
import cn.talvirix.sse309.hdd.activity.firstpage.FirstPageTestBase;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Current-affairs news: the five tabs and their lists (CurrentAffairsNewsActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends FirstPageTestBase {

    @Test
    public void aTabListsItsHeadlineAndNewsAndARowOpensTheArticle() throws Exception {
        CurrentAffairsNewsActivity activity = Robolectric.buildActivity(CurrentAffairsNewsActivity.class).setup().get();
        CurrentAffairsNewsMainFragment main = (CurrentAffairsNewsMainFragment) activity.fragments.get(0);
        // firstLoad is cleared once the first tab's reply is handled; the counts below are read
        // only after that.
        waitFor(() -> !main.firstLoad);
        // The base server's reply gives six entries plus a separate headline item, whose company
        // id is checked apart from the list.
        assertEquals(6, main.newsList.size());
        assertEquals(6, main.headItem.getCompanyId());
        ListView list = ((PullToRefreshListView) main.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals("fewer than 10: the end footer", 2, list.getFooterViewsCount());

        // Position 2 selects newsList.get(0), as the id check below shows, so two rows precede the
        // entries.
        list.performItemClick(null, 2, 2);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentAffairsNewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article id travels under "newsId" and equals the clicked entry's company id field.
        assertEquals(main.newsList.get(0).getCompanyId(), article.getIntExtra("newsId", 0));

        // 财经 (type 45)
        activity.getActionBar().setSelectedNavigationItem(1);
        // Selecting navigation item 1 makes the second tab's fragment load; it sits at index 1 of
        // the same fragments list.
        CurrentAffairsNewsFinanceAndEconomicsFragment finance = (CurrentAffairsNewsFinanceAndEconomicsFragment) activity.fragments.get(1);
        waitFor(() -> !finance.firstLoad);
        assertEquals(2, finance.newsList.size());
    }

    @Test
    public void theRetryReloadsTheShownTab() throws Exception {
        // Port 1 on the local host has no listener, so the first tab's request fails and the error
        // view moves to ERROR.
        System.setProperty(ApiRequest.BASE_PROPERTY, "http://127.0.0.1:1");
        CurrentAffairsNewsActivity activity;
        try {
            activity = Robolectric.buildActivity(CurrentAffairsNewsActivity.class).setup().get();
            // errorView is a static field of the activity, so the test reads it without going
            // through a fragment.
            waitFor(() -> CurrentAffairsNewsActivity.errorView.getState() == CustomErrorInfoView.ViewState.ERROR);
        } finally {
            // Restored in finally so that the retry, and any later test, reach the working server.
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
        CurrentAffairsNewsMainFragment main = (CurrentAffairsNewsMainFragment) activity.fragments.get(0);
        // Clicking the error view retries the shown tab, here the main one; its cleared firstLoad
        // and six entries show the reload reached the restored server.
        CurrentAffairsNewsActivity.errorView.performClick();
        waitFor(() -> !main.firstLoad);
        assertEquals(6, main.newsList.size());
    }
}
