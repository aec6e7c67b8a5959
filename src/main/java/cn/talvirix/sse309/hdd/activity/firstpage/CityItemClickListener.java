/*
 * Returns the tapped city to the calling screen by putting its name and zone item id in an Intent,
 * setting that as a RESULT_OK result and finishing.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


/**
 * 城市列表项目点击监听器
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    CityItemClickListener(final ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // cityNames and zones are both indexed by the row position, so they must keep the
        // adapter's order and length.
        intent.putExtra("cityName", activity.cityNames[position]);
        intent.putExtra("cityCode", activity.zones.get(position).getItemId());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
