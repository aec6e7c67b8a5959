/*
 * Validates the address typed in the shared edit dialog. When it passes, the text is copied to the
 * shown address, the user info is submitted and the dialog closes; otherwise a toast appears and
 * the dialog stays open.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.util.ToastUtil;

/**
 * 确认修改地址的监听器
 */
class AddressConfirmListener implements View.OnClickListener{
    final InformationActivity activity;
    private final EditText addressEditText;
    private final TextView addressView;

    AddressConfirmListener(InformationActivity activity, EditText addressEditText, TextView addressView) {
        this.activity = activity;
        this.addressEditText = addressEditText;
        this.addressView = addressView;
    }

    @Override
    public void onClick(View v) {
        // The whole text must be one or more characters from the CJK ideograph range in the
        // pattern, dots, ASCII letters or digits, so an empty entry fails and "Room 5" fails on
        // its space.
        if(addressEditText.getText().toString().matches("^[\u4e00-\u9fa5.a-zA-Z0-9]+$")){
            addressView.setText(addressEditText.getText());
            activity.submitUserInfo();
            activity.editDialog.dismiss();
        }
        else{
            ToastUtil.showToast(activity , "地址输入有误");
        }
    }
}
