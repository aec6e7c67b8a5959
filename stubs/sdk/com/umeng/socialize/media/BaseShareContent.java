package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the UMeng share SDK's per-platform share content: title e(..), text b(..),
 * image a(..) and link c(..), for the platform of the subclass. It holds what it is given.
 */
public abstract class BaseShareContent {

    private final SHARE_MEDIA platform;
    private String title;
    private String text;
    private UMImage image;
    private String targetUrl;

    protected BaseShareContent(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void e(String title) {
        this.title = title;
    }

    public void b(String text) {
        this.text = text;
    }

    public void a(UMImage image) {
        this.image = image;
    }

    public void c(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public UMImage getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
