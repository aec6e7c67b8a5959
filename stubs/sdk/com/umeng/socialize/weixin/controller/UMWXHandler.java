package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the UMeng share SDK's UMWXHandler: the WeChat handler, with the WeChat app id and
 * secret; d(true) makes it the WeChat moments one.
 */
public class UMWXHandler extends UMSsoHandler {

    private boolean circle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(appId, appSecret);
    }

    public void d(boolean circle) {
        this.circle = circle;
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }
}
