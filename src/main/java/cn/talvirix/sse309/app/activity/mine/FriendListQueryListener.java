/*
 * Fills FriendListActivity's friendList from the server's friend list, or from the friends stored
 * locally through FriendDao when the query fails. In both cases it rebinds the activity's
 * listeners, sets the error view to SUCCESS and shows the friend container.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.database.FriendDao;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FriendListResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 处理好友列表查询结果，失败时读取本地好友
 */
class FriendListQueryListener implements PostQueryTask.QueryCallback {
    final FriendListActivity activity;

    FriendListQueryListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((FriendListResponse) result);
    }

    public void handleResult(FriendListResponse result) {
        // Success requires a non-null response with result code 1. The list is cleared before
        // adding, so repeated loads never duplicate entries.
        if (result != null && result.getResultCode() == 1) {
            activity.friendList.clear();
            activity.friendList.addAll(activity.convertToSortModels(result.getFriends()));
            activity.setListeners();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.friendContainer.setVisibility(View.VISIBLE);
        }
        else {
            // After the network toast the screen still ends in the SUCCESS state, showing whatever
            // FriendDao.findAll returns in place of server data.
            ToastUtil.showToast(activity , "网络异常，请检查网络链接！");

            FriendDao myDao = new FriendDao(activity);
            activity.friendList.clear();
            activity.friendList.addAll(activity.convertToSortModels(myDao.findAll()));
            activity.setListeners();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
            activity.friendContainer.setVisibility(View.VISIBLE);
        }
    }
}
