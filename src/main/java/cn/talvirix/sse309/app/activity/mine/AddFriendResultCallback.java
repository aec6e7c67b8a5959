/*
 * Applies a friend-list query result to AddFriendActivity. A non-null response replaces the
 * activity's users with the returned friends, updates list visibility and sets the error view to
 * success. A null response sets the error state and hides the result list.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FriendListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

/**
 * 添加好友页面查询结果回调
 */
class AddFriendResultCallback implements PostQueryTask.QueryCallback{
    final AddFriendActivity activity;

    AddFriendResultCallback(AddFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((FriendListResponse)result);
    }

    public void handleResult(FriendListResponse response){
        if(response != null){
            activity.users.clear();
            // A missing friends list leaves users empty, because the list was already cleared
            // above.
            if(response.getFriends() != null)
                activity.users.addAll(response.getFriends());
            activity.updateListVisibility();
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
        }else{
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.resultList.setVisibility(View.GONE);
        }
    }
}
