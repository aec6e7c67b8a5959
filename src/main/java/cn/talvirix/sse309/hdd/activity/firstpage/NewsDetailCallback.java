/*
 * Applies the news detail query result to the current affairs news details screen. With a result
 * code of 1 it resets collectFlag, stores the news and asks the activity to show it. It then
 * reveals the share and collect buttons, sets up sharing when an image exists and shows the
 * content. With any other code it toasts the server's message, hides both buttons and shows the
 * error view. With a null response it shows the error view only.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask.QueryCallback;
import cn.talvirix.sse309.hdd.response.NewsDetailResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 时政要闻详情回调处理类
 */
class NewsDetailCallback implements QueryCallback {
    final CurrentAffairsNewsDetailsActivity activity;

    NewsDetailCallback(final CurrentAffairsNewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        showNewsDetail((NewsDetailResponse) result);
    }

    public void showNewsDetail(NewsDetailResponse response) {
        if (response != null && 1 == response.getResultCode()) {
            activity.collectFlag = false;
            // newsDetail is stored before the image check and the shareWithUrl call below, because
            // both read it back from the activity field.
            activity.newsDetail = response.getNews();
            activity.showNews();
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.collectButton.setVisibility(View.VISIBLE);
            // Sharing is set up only when the news has an image; otherwise shareWithUrl is not
            // called.
            if (activity.newsDetail.getImage() != null) {
                activity.shareWithUrl(activity.newsDetail.getTitle(), activity.newsDetail.getBrief(),
                        activity.newsDetail.getImage(), activity.newsDetail.getShareUrl());
            }
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.refreshScrollView.setVisibility(View.VISIBLE);
        } else if (response != null) {
            ToastUtil.showToast(activity, response.getResultDesp());
            activity.shareButton.setVisibility(View.GONE);
            activity.collectButton.setVisibility(View.GONE);
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshScrollView.setVisibility(View.GONE);
        } else {
            // On a null response the share and collect buttons keep whatever visibility they
            // already had.
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.refreshScrollView.setVisibility(View.GONE);
        }
    }
}
