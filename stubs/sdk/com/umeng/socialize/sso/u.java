package com.umeng.socialize.sso;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share SDK's obfuscated u: the QQ handler, with the QQ app id and key. */
public class u extends UMSsoHandler {

    public u(Activity activity, String appId, String appKey) {
        super(appId, appKey);
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }
}
