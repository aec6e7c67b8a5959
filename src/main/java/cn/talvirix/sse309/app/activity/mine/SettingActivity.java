package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;

/**
 * The settings screen. Only the member that the change-password screen uses is here; the "mine"
 * issue that brings the settings screen in writes the rest.
 */
public class SettingActivity extends Activity {

    /** The settings screen while it is open, else null. */
    public static SettingActivity instance;
}
