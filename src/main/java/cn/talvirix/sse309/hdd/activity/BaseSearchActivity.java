package cn.talvirix.sse309.hdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.talvirix.sse309.hdd.R;

/**
 * Base of the search screens. Their layout (usually {@code activity_search_template}) has a
 * cancel view {@code tv_cancel}, which this class wires to finish the screen, and the search field
 * {@code cet_keyword}, which gets {@link #getSearchHint()} as hint when that is not null.
 */
public abstract class BaseSearchActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		View back = findViewById(R.id.tv_cancel);
		if (back != null) {
			back.setOnClickListener(new BackClickListener(this));
		}
		View keyword = findViewById(R.id.cet_keyword);
		if (keyword instanceof android.widget.TextView && getSearchHint() != null) {
			((android.widget.TextView) keyword).setHint(getSearchHint());
		}
	}

	/** The search field's hint, or null to keep the layout's. */
	public abstract String getSearchHint();

	public void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	public void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
