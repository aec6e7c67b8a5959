package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the UMeng share SDK's UMSocialService: holds the platforms set up (c()) and the
 * content for each platform (a(content)). showShareDialog shows the share panel: a dialog listing each
 * platform set up with the content it would share (title, text, link, image). It sends nothing.
 */
public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents =
            new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public SocializeConfig c() {
        return config;
    }

    /** Sets the content for the content's platform. */
    public synchronized void a(BaseShareContent content) {
        contents.put(content.getPlatform(), content);
    }

    public synchronized BaseShareContent getContent(SHARE_MEDIA platform) {
        return contents.get(platform);
    }

    /** Opens the share panel; the flag (force sign-on) has no use here. */
    public void showShareDialog(Activity activity, boolean forceLogin) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setMessage(describe())
                .setNegativeButton("取消", null)
                .show();
    }

    /** The panel's text: one block a platform set up. */
    public synchronized String describe() {
        StringBuilder text = new StringBuilder();
        for (SHARE_MEDIA platform : config.getPlatforms()) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(platform.getLabel());
            BaseShareContent content = contents.get(platform);
            if (content == null) {
                text.append("\n(无内容)");
                continue;
            }
            line(text, "标题", content.getTitle());
            line(text, "内容", content.getText());
            line(text, "链接", content.getTargetUrl());
            line(text, "图片", content.getImage() == null ? null : content.getImage().toString());
        }
        return text.toString();
    }

    private static void line(StringBuilder text, String label, String value) {
        if (value != null) {
            text.append('\n').append(label).append(": ").append(value);
        }
    }
}
