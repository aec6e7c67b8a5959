package com.umeng.socialize.sso;


import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the UMeng share SDK's obfuscated p: the SMS share handler. */
public class p extends UMSsoHandler {

    public p() {
        super(null, null);
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.SMS;
    }
}
