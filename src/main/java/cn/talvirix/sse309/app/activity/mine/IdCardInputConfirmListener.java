/*
 * Validates the typed ID number. On success, it stores the trimmed upper-case number, shows a
 * masked form, submits the profile and closes the dialog; on failure, it toasts an error and keeps
 * the dialog open.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.util.IdCardUtil;
import cn.talvirix.sse309.hdd.util.ToastUtil;

class IdCardInputConfirmListener implements View.OnClickListener {
   final InformationActivity activity;

   private final EditText idCardInput;

   private final TextView idCardView;

   IdCardInputConfirmListener(InformationActivity activity, EditText idCardInput, TextView idCardView) {

      this.activity = activity;

      this.idCardInput = idCardInput;

      this.idCardView = idCardView;
   }

   @Override
   public void onClick(View v) {
      if (IdCardUtil.isValid(idCardInput.getText().toString())) {
          activity.idCardBuffer = new StringBuffer();
          String idNumber = idCardInput.getText().toString().trim().toUpperCase();
          activity.idNumber = idNumber;
          // 隐藏身份证号中间八位
          activity.idCardBuffer.append(idNumber.substring(0, 6)).append("********").append(idNumber.substring(14));
         idCardView.setText(activity.idCardBuffer.toString());

         activity.submitUserInfo();
         activity.editDialog.dismiss();
      } else {
         ToastUtil.showToast(activity, "身份证输入有误");
      }
   }
}
