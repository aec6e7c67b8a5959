/*
 * Submits a customer referral from the record screen. For a logged-in user whose form is valid, it
 * sends a CustomerRecommend request, and the result goes to SubmitResultCallback. A user who is
 * not logged in sees a toast and is sent to login.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CustomerRecommend;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class SubmitRecordClickListener implements View.OnClickListener{
    final CustomerRecordActivity activity;
    SubmitRecordClickListener(CustomerRecordActivity activity) {
        this.activity=activity;
    }
    //可让此类实现View.OnClickListener,改写onClick方法
    @Override
    public void onClick(View view) {
        PostQueryTask task = new PostQueryTask<>(new SubmitResultCallback(this));
        //判断用户是否在登陆状态
        if (AppData.isLoggedIn()) {
            //在登陆状态，则执行正常逻辑
            if (activity.validateForm()) {
                // Nothing is sent when validateForm returns false. The request carries the token,
                // type 1, the project id, name, phone and an empty last field.
                task.execute(new ApiRequest[]{new CustomerRecommend(AppData.getToken(), 1, activity.projectId, activity.userName, activity.phoneNumber, "")});
            }
        } else {
            //否则跳转到登陆页面
            ToastUtil.showToast(activity, "您尚未登录，请登录！");
            activity.finish();
            // The record screen is finished before login opens, so it is not returned to
            // afterwards.
            activity.openActivity(LoginActivity.class);
        }
    }
}
