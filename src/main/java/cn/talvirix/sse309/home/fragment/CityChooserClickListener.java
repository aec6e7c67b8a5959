/*
 * Opens the city chooser from the first-page fragment's host activity on click.
 */
package cn.talvirix.sse309.home.fragment;

import android.content.Intent;
import android.view.View;

import cn.talvirix.sse309.hdd.activity.firstpage.ChooseCityActivity;

class CityChooserClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    CityChooserClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ChooseCityActivity.class);
        // Started through the fragment, so the result comes back to the fragment's
        // onActivityResult with request code 0.
        fragment.startActivityForResult(intent, 0);
    }
}
