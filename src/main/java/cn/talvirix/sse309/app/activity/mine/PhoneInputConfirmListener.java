/*
 * Applies the typed phone number once StringUtils.isValidPhone accepts it: the phone view is
 * updated, the profile is submitted and the dialog closes. A rejected number only shows a toast
 * and leaves the dialog open for correction.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.util.StringUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class PhoneInputConfirmListener implements View.OnClickListener {
   final InformationActivity activity;

   private final EditText phoneInput;

   private final TextView phoneView;

   PhoneInputConfirmListener(InformationActivity activity, EditText phoneInput, TextView phoneView) {
      this.activity = activity;

      this.phoneInput = phoneInput;
      this.phoneView = phoneView;
   }

   @Override
   public void onClick(View v) {
      if (StringUtils.isValidPhone(phoneInput.getText().toString())) {
         phoneView.setText(phoneInput.getText());
         activity.submitUserInfo();
         activity.editDialog.dismiss();
      } else {
         ToastUtil.showToast(activity, "输入的号码不存在！");
      }
   }
}
