/*
 * Validates a commission withdrawal typed on WalletGetCommissionActivity, then sends a SalaryQuery
 * whose reply goes to GetCommissionResultCallback. The amount must parse as a float, be above zero
 * and be no more than the activity's commission. The password is checked only inside that last
 * case, so an amount over the limit is reported before a missing password.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SalaryQuery;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class GetCommissionClickListener implements View.OnClickListener {
    Float amount;
    final WalletGetCommissionActivity activity;

    GetCommissionClickListener(WalletGetCommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try{
            // Blank or non-numeric input throws, and the click ends with a prompt to enter an
            // amount.
            amount = Float.valueOf(activity.amountEditText.getText().toString().trim());
        }catch (Exception e){
            ToastUtil.showToast(activity.getApplicationContext(),"请输入领取金额");
            return;
        }
        if(amount <= 0.0f){
            ToastUtil.showToast(activity.getApplicationContext(),"领取金额不合法");
        }else if(activity.commission >= amount){
            if(activity.passwordEditText.getText().toString().trim().isEmpty()){
                ToastUtil.showToast(activity.getApplicationContext(), "请输入密码");
            }else{
                // The amount is sent as trimmed text, and the password as the MD5 of its trimmed
                // text.
                new PostQueryTask<>(new GetCommissionResultCallback(this))
                        .execute(new ApiRequest[]{new SalaryQuery(
                                AppData.getToken(),
                                activity.amountEditText.getText().toString().trim(),
                                CryptoUtils.md5(activity.passwordEditText.getText().toString().trim())
                        )});
            }
        }else{
            ToastUtil.showToast(activity.getApplicationContext(),"领取金额不能大于最大可领取金额");
        }
    }
}
