package com.umeng.socialize.sso;


import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share SDK's obfuscated n: the Sina Weibo sign-on handler (set with the config's a(handler)). */
public class n extends UMSsoHandler {

    public n() {
        super(null, null);
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SINA;
    }
}
