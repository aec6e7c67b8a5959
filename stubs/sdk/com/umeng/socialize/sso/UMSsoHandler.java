package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UMeng share SDK's platform handler: the app id and key of one platform. e()
 * adds it to the SDK (kept in a list here); nothing signs in or sends.
 */
public abstract class UMSsoHandler {

    private static final List<UMSsoHandler> added = new ArrayList<UMSsoHandler>();

    private final String appId;
    private final String appKey;

    protected UMSsoHandler(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** The platform this handler serves. */
    public abstract SHARE_MEDIA getPlatform();

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /** Adds this handler to the SDK. */
    public void e() {
        synchronized (added) {
            added.add(this);
        }
    }

    /** The handlers added so far. */
    public static List<UMSsoHandler> getAdded() {
        synchronized (added) {
            return new ArrayList<UMSsoHandler>(added);
        }
    }
}
