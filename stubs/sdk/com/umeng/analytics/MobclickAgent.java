package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Stand-in for the UMeng analytics SDK's MobclickAgent: events are recorded nowhere. */
public class MobclickAgent {

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
    }

    public static void onEventDuration(Context context, String eventId, long duration) {
    }
}
