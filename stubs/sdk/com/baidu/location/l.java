package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK's obfuscated client class `l`, the type AppData gives its
 * location client; the app uses it as a LocationClient.
 */
public class l extends LocationClient {

    public l(Context context) {
        super(context);
    }
}
