package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the UMeng share SDK's configuration (UMSocialService.c()): which platforms the
 * share panel offers and in which order. a(...) adds platforms, b(...) removes them, c(...) sets
 * their order, a(handler) sets the sign-on handler.
 */
public class SocializeConfig {

    private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
    private UMSsoHandler ssoHandler;

    public synchronized void a(SHARE_MEDIA... media) {
        for (SHARE_MEDIA m : media) {
            if (!platforms.contains(m)) {
                platforms.add(m);
            }
        }
    }

    public synchronized void b(SHARE_MEDIA... media) {
        platforms.removeAll(Arrays.asList(media));
    }

    public synchronized void c(SHARE_MEDIA... media) {
        List<SHARE_MEDIA> ordered = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA m : media) {
            if (platforms.contains(m)) {
                ordered.add(m);
            }
        }
        for (SHARE_MEDIA m : platforms) {
            if (!ordered.contains(m)) {
                ordered.add(m);
            }
        }
        platforms.clear();
        platforms.addAll(ordered);
    }

    public synchronized void a(UMSsoHandler handler) {
        ssoHandler = handler;
    }

    /** The platforms the panel offers, in order. */
    public synchronized List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<SHARE_MEDIA>(platforms);
    }

    public synchronized UMSsoHandler getSsoHandler() {
        return ssoHandler;
    }
}
