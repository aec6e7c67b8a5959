package com.umeng.socialize.sso;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share SDK's obfuscated e_2: the QQ zone handler, with the QQ app id and key. */
public class e_2 extends UMSsoHandler {

    public e_2(Activity activity, String appId, String appKey) {
        super(appId, appKey);
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QZONE;
    }
}
