package com.umeng.socialize.facebook.controller.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for an obfuscated helper of the UMeng share SDK that the app uses to show a short
 * message: a Toast.
 */
public class a_2 {

    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
