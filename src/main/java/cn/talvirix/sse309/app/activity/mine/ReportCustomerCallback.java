/*
 * Handles the server's answer to reporting a customer from the detail screen's edit dialog,
 * showing a toast for each outcome and, on success, closing the dialog and copying the entered
 * number onto the screen.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.StatusMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class ReportCustomerCallback implements PostQueryTask.QueryCallback {
    final ReportCustomerClickListener owner;
    /**
     * countTextView is the on-screen label that receives the number typed into countView once the
     * report succeeds.
     */
    private final TextView countTextView;
    private final EditText countView;

    ReportCustomerCallback(ReportCustomerClickListener owner,TextView countTextView,EditText countView)
    {
        this.owner=owner;
        this.countTextView=countTextView;
        this.countView=countView;
    }
    /**
     * Invoked when the network query has finished.
     * @param baseResult result object.
     */
    @Override
    public void onQueryResult(BaseResult baseResult) {
        handleReportResult((StatusMessageResponse) baseResult);
    }

    public void handleReportResult(StatusMessageResponse message)
    {
        // A null message gets a toast asking to check the network; a non-null message with success
        // false shows the server's own text with exclamation marks appended.
        if (message!=null)
        {
            if (message.getSuccess())
            {
                ToastUtil.showToast(owner.activity,"报备客户成功！！！");
                owner.activity.editDialog.dismiss();
                countTextView.setText(countView.getText());
            }
            else
            {
                ToastUtil.showToast(owner.activity,message.getMessage()+"！！！");
            }
        }
        else {
            ToastUtil.showToast(owner.activity,"请检查网络链接！！！");
        }
    }
}
