/*
 * Opens the user agreement screen when its view is clicked.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;

class ProtocolClickListener2 implements View.OnClickListener {
    final CustomerRecordActivity activity;
    ProtocolClickListener2(CustomerRecordActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        //打开用户协议页面
        Bundle bundle=new Bundle();
        // Only the value 1 under the key "userProtocal" is passed, so the key must be kept exactly
        // as spelled.
        bundle.putInt("userProtocal", 1);
        activity.openActivity(CustomerProtocalActivity.class, bundle);
    }
}
