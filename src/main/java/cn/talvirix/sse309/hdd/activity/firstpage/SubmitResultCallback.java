/*
 * Receives the referral submission result and reports it on the record screen, which it reaches
 * through the click listener that created it.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.StatusMessageResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class SubmitResultCallback implements PostQueryTask.QueryCallback{
    final SubmitRecordClickListener parent;
    SubmitResultCallback(SubmitRecordClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        // The cast assumes the task yields a StatusMessageResponse, and a null result is reported
        // as a network problem.
        handleResult((StatusMessageResponse)result);
    }

    public  void handleResult(StatusMessageResponse response){
        if(response!=null) {
            parent.activity.isSubmitted = response.getSuccess();
            parent.activity.tempText=response.getMessage();
            // On success the record screen closes. On failure it stays open and shows the server's
            // message.
            if (parent.activity.isSubmitted) {
                ToastUtil.showToast(parent.activity, "报备客户成功！！！");
                parent.activity.finish();
            } else {
                ToastUtil.showToast(parent.activity, parent.activity.tempText+"！！！");
            }
        }else {
            ToastUtil.showToast(parent.activity, "请检查网络链接！！！");
        }
    }
}
