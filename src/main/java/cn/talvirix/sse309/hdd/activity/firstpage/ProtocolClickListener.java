/*
 * Opens CustomerProtocalActivity when the protocol link is tapped, passing a Bundle whose
 * userProtocal int is 0.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;

/**
 * 用户协议点击监听器
 */
class ProtocolClickListener implements View.OnClickListener {
    final CustomerRecommendActivity activity;

    ProtocolClickListener(final CustomerRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        bundle = new Bundle();
        // The opened screen has to read this key with the same spelling, userProtocal.
        bundle.putInt("userProtocal", 0);
        activity.openActivity(CustomerProtocalActivity.class, bundle);
    }
}
