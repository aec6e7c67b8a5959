/*
 * Checks the name typed in the edit dialog before applying it. Blank or whitespace-only input is
 * rejected first, and then the raw text must match the pattern. On a match, the name view is
 * updated, the profile is submitted and the dialog closes.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class NameInputConfirmListener implements View.OnClickListener {
   final InformationActivity activity;

   private final EditText nameInput;

   private final TextView nameView;

   NameInputConfirmListener(InformationActivity activity, EditText nameInput, TextView nameView) {
      this.activity = activity;

      this.nameInput = nameInput;
      this.nameView = nameView;
   }

   @Override
   public void onClick(View v) {
      if (nameInput.getText().toString().trim().isEmpty()) {
         ToastUtil.showToast(activity, "用户名不能为空");
      } else if (nameInput.getText().toString().matches("^[\\u4e00-\\u9fa5.a-zA-Z]+$")) {
         // The pattern allows only CJK characters from U+4E00 to U+9FA5, Latin letters and dots,
         // so "Li Ming" fails on the space while "Li.Ming" passes.
         nameView.setText(nameInput.getText().toString());
         activity.submitUserInfo();
         activity.editDialog.dismiss();
      } else {
         ToastUtil.showToast(activity, "输入中含有数字或特殊符号");
      }
   }
}
