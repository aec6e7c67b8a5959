package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CustomerRecommend;
import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * Submits the phone number typed into the dialog as a customer report. The number must look like a
 * phone number, and the user must be logged in.
 */
class ReportCustomerClickListener implements View.OnClickListener {
    final CustomerDetailActivity activity;
    /**
     * Input field inside the dialog; its text is the number that gets submitted.
     */
    private final EditText countView;
    /**
     * Label on the detail screen; it is updated with the new number only after the server accepts
     * it.
     */
    private final TextView countTextView;

    ReportCustomerClickListener(CustomerDetailActivity activity,EditText countView,TextView countTextView)
    {
        this.activity=activity;
        this.countView=countView;
        this.countTextView=countTextView;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Validation runs before any task or request exists, so bad input never reaches the
        // network.
        if (StringUtils.isPhoneNumber(countView.getText().toString())) {
            PostQueryTask task = new PostQueryTask<>(new ReportCustomerCallback(this,countTextView, countView));
            if (AppData.isLoggedIn()) {
                // The project id comes from the customer loaded on the detail screen, and the name
                // comes from the name view as currently shown.
                task.execute(new ApiRequest[]{new CustomerRecommend(AppData.getToken(), 1, activity.customer.getCount(), activity.nameView.getText().toString(), countView.getText().toString(), "")});
            } else {
                // The task above is built but never executed on this branch. The screen closes and
                // the login page opens instead.
                ToastUtil.showToast(activity, "您尚未登录，请登录！");
                activity.finish();
                activity.openActivity(LoginActivity.class);
            }
        }
        else {
            ToastUtil.showToast(activity,"输入的号码不存在！");
        }
    }
}
