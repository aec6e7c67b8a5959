package cn.talvirix.sse309.hdd.activity;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the tabbed screens: they keep the window's action bar and put their tabs on it.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	/** The window's action bar (null under a theme without one). */
	public ActionBar getPageActionBar() {
		return getActionBar();
	}

	/** The page's name, for statistics. */
	public abstract String getPageName();
}
