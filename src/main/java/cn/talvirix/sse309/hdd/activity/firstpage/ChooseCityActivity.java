/*
 * Lists the city names from the "zoneFilter" entry of AppData's filter types and passes taps to
 * CityItemClickListener. EXTRA_CITY_NAME and EXTRA_CITY_CODE are public key constants.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseActivity;
import cn.talvirix.sse309.hdd.model.FilterItem;

import java.util.List;

/**
 * 选择城市界面
 * 
 */
public class ChooseCityActivity extends BaseActivity {
	private ListView cityListView;
	private ArrayAdapter<String> adapter;
	List<FilterItem> zones;
	String[] cityNames;
	public static final String EXTRA_CITY_NAME = "cityName";
	public static final String EXTRA_CITY_CODE = "cityCode";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		getTitleView().setText("城市选择");
		
		cityListView = (ListView) findViewById(R.id.lv_city);
		zones = AppData.getInstance().getFilterTypes()
				.get("zoneFilter");
		// cityNames follows the order of zones, so a list position indexes both. An empty zone
		// list gives an empty city list.
		cityNames = new String[zones.size()];
		for (int i = 0; i < zones.size(); i++) {
			cityNames[i] = zones.get(i).getItemName();
		}
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, cityNames);
		cityListView.setAdapter(adapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}
	
	@Override
	public String getPageName() {
		return null;
	}
	
}
