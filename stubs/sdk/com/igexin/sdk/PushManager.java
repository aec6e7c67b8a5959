package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager. initialize(Context) hands the app its client id
 * as the SDK does: a broadcast to the app's own package with action
 * "com.igexin.sdk.action." + the PUSH_APPID meta-data of the manifest's application (the package
 * name when there is none), int extra `action` = 10002 and String extra `clientid`. The client id
 * is made once and kept in the app's preferences. deliverPayload stands for the push server: it
 * sends a pass-through message the same way, `action` = 10001 with byte[] extra `payload`.
 */
public class PushManager {

    public static final String ACTION_PREFIX = "com.igexin.sdk.action.";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Intent intent = newIntent(context, GET_CLIENTID);
        intent.putExtra("clientid", getClientid(context));
        context.sendBroadcast(intent);
    }

    /** The client id of this install: 32 hex digits, made on first use. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String cid = prefs.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", cid).commit();
        }
        return cid;
    }

    /** Delivers a pass-through message (payload) to the app, as the push server would. */
    public void deliverPayload(Context context, byte[] payload) {
        Intent intent = newIntent(context, GET_MSG_DATA);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
    }

    /** The action the app's push receiver listens for. */
    public static String getAction(Context context) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("PUSH_APPID") != null) {
                appId = String.valueOf(metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: the package name stands for the app id
        }
        return ACTION_PREFIX + (appId != null ? appId : context.getPackageName());
    }

    private static Intent newIntent(Context context, int action) {
        Intent intent = new Intent(getAction(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        return intent;
    }
}
