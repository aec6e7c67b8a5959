/*
 * Handles the server's reply to a delete sent by RefreshDeleteItemListener. On failure it puts the
 * activity's shared error view into its error state and hides the list; on success it drops the
 * notice and redraws. Its logic matches DeleteResultCallback step for step.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CodeTextResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class DeleteRefreshCallback implements PostQueryTask.QueryCallback {
    final RefreshDeleteItemListener owner;
    private final int position;

    DeleteRefreshCallback(RefreshDeleteItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        onDeleteResult((CodeTextResponse) result);
    }

    public void onDeleteResult(CodeTextResponse response) {
        // A missing reply and any result code other than 1 both count as failure, and the item
        // then stays in the list.
        if (response == null || response.getResultCode() != 1) {
            NotificationAndMessageActivity.errorView
                    .setState(CustomErrorInfoView.ViewState.ERROR);
            owner.fragment.pullRefreshView.setVisibility(View.GONE);
            return;
        }
        ToastUtil.showToast(owner.fragment.getActivity(), "删除成功");
        // remove(int) drops by index, so position must still point at the row that was tapped.
        owner.fragment.items.remove(position);
        owner.fragment.updateFooter();

        NotificationAndMessageActivity.errorView
                .setState(CustomErrorInfoView.ViewState.SUCCESS);
        owner.fragment.pullRefreshView.setVisibility(View.VISIBLE);
    }
}
