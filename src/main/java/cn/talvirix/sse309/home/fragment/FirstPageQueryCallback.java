/*
 * Takes the home page query reply and loads it into the first-page fragment's fields:
 * advertisements, two news pages and the recommended list. A reply that has recommendations
 * supplies those values directly. Otherwise a toast is shown and the same fields are refilled from
 * the ad, news and project DAOs. Both branches then call updateViews, set the shared error view to
 * SUCCESS and show the pull-refresh list.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.MainActivity;
import cn.talvirix.sse309.hdd.database.AdDao;
import cn.talvirix.sse309.hdd.database.NewsDao;
import cn.talvirix.sse309.hdd.database.ProjectDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.HomepageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class FirstPageQueryCallback implements PostQueryTask.QueryCallback {
    final FirstPageFragment fragment;

    FirstPageQueryCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast assumes the query task was built to return a HomepageResponse.
        applyResult((HomepageResponse) result);
    }

    public void applyResult(HomepageResponse response) {
        // A pull has ended either way, so the next load shows the loading view again.
        fragment.isRefreshing = false;
        // A reply whose result is not 1 carries no lists and is treated like a failed request.
        if (response != null && response.getRecommends() != null) {
            // Here adItems is replaced by the reply's list, while the offline branch refills the
            // existing list in place.
            fragment.adItems = response.getAdvertisements();
            fragment.projectPage = response.getBusinessNews();
            fragment.newsPage = response.getYdlNews();
            fragment.newsList.clear();
            fragment.newsList.addAll(response.getRecommends());
            // Fewer than ten recommendations clears footerAdded; for example, 7 items give false,
            // while 10 or more give true.
            if (response.getRecommends() != null && response.getRecommends().size() < 10) {
                fragment.footerAdded = false;
            } else {
                fragment.footerAdded = true;
            }
            // Runs only after every field above is set, so the views are drawn from one consistent
            // reply.
            fragment.updateViews();
            MainActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            fragment.pullRefreshList.setVisibility(View.VISIBLE);
        } else {
            // Offline: fall back to the locally cached data.
            ToastUtil.showToast(fragment.activity, "网络异常，请检查网络链接！");
            AdDao adDao = new AdDao(fragment.activity);
            fragment.adItems.clear();
            fragment.adItems.addAll(adDao.findAll());
            NewsDao newsDao = new NewsDao(fragment.activity);
            // Cached row 0 feeds projectPage and row 1 feeds newsPage, the same split as the
            // reply's business and news pages.
            fragment.projectPage = newsDao.findById(0);
            fragment.newsPage = newsDao.findById(1);
            ProjectDao projectDao = new ProjectDao(fragment.activity);
            // Filled in place: the adapter holds this list.
            fragment.newsList.clear();
            fragment.newsList.addAll(projectDao.findAll());
            fragment.updateViews();
            MainActivity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            fragment.pullRefreshList.setVisibility(View.VISIBLE);
        }
    }
}
