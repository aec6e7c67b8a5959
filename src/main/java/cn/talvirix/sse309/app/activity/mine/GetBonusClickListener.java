/*
 * Validates a bonus claim typed on WalletGetBonusActivity and, if the checks pass, sends a
 * BonusQuery whose reply goes to GetBonusResultCallback. The checks run in order: the amount must
 * parse as a float, be above zero and not exceed the activity's bonus, and a password must be
 * entered. The first failing check shows its toast and stops.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.BonusQuery;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class GetBonusClickListener implements View.OnClickListener {
    /**
     * The parsed amount, kept on the listener between clicks.
     */
    Float amount;
    final WalletGetBonusActivity activity;

    GetBonusClickListener(WalletGetBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try{
            // Empty or non-numeric text such as "" or "abc" throws here, so the user is asked to
            // enter an amount.
            amount = Float.valueOf(activity.amountEditText.getText().toString().trim());
        }catch (Exception e){
            ToastUtil.showToast(activity.getApplicationContext(),"请输入领取金额");
            return;
        }
        if(amount <= 0.0f){
            ToastUtil.showToast(activity.getApplicationContext(),"领取金额不合法");
        }else if(activity.bonus < amount){
            ToastUtil.showToast(activity.getApplicationContext(),"领取金额不能大于最大可领取金额");
        }else if(activity.passwordEditText.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(activity.getApplicationContext(), "请输入密码");
        }else{
            // The amount is sent as the trimmed text rather than the parsed float. The password is
            // sent as the MD5 of its trimmed text.
            new PostQueryTask<>(new GetBonusResultCallback(this))
                    .execute(new ApiRequest[]{new BonusQuery(
                            AppData.getToken(),
                            activity.amountEditText.getText().toString().trim(),
                            CryptoUtils.md5(activity.passwordEditText.getText().toString().trim())
                    )});
        }
    }
}
