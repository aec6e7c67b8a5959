/*
 * Applies the outcome of a delete started by DeleteItemListener to SystemNotificationFragment. A
 * null reply or a non-1 code sets the activity's error view to its error state and hides the list.
 * Otherwise it shows a toast, removes the item, and refreshes the adapter and footer.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.view.View;

import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.CodeTextResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class DeleteResultCallback implements PostQueryTask.QueryCallback {
    final DeleteItemListener owner;
    private final int position;

    DeleteResultCallback(DeleteItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        onDeleteResult((CodeTextResponse) result);
    }

    public void onDeleteResult(CodeTextResponse response) {
        if (response == null || response.getResultCode() != 1) {
            NotificationAndMessageActivity.errorView
                    .setState(CustomErrorInfoView.ViewState.ERROR);
            owner.fragment.pullRefreshView.setVisibility(View.GONE);
            return;
        }
        ToastUtil.showToast(owner.fragment.getActivity(), "删除成功");
        // The int overload of List.remove removes by index; position is the index captured when
        // the row's button was tapped.
        owner.fragment.items.remove(position);
        owner.fragment.updateFooter();

        NotificationAndMessageActivity.errorView
                .setState(CustomErrorInfoView.ViewState.SUCCESS);
        owner.fragment.pullRefreshView.setVisibility(View.VISIBLE);

    }
}
