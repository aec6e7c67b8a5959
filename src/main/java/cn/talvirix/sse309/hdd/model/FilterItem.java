package cn.talvirix.sse309.hdd.model;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.util.StreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One entry of a filter list (zone, product, price, feed kind, industry), from res/raw/filter_type.
 */
public class FilterItem {

	private int itemId;
	private String itemName;
	private int parentId;
	/** null for an entry without a second level */
	private List<FilterItem> children;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getId() {
		return itemId;
	}

	public String getName() {
		return itemName;
	}

	public int getParentId() {
		return parentId;
	}

	public List<FilterItem> getChildren() {
		return children;
	}

	/**
	 * Reads the filter file: a JSON object whose keys (zoneFilter, productFilter, priceFilter,
	 * feedKindFilter, industryFilter) hold lists of {"id", "name", "children": [...]}. Every entry,
	 * children included, is also put in AppData.filterItemsById and AppData.filterIdsByName.
	 * The stream is closed; an unreadable file gives an empty map.
	 */
	public static HashMap<String, List<FilterItem>> parseFilters(InputStream in) {
		HashMap<String, List<FilterItem>> filters = new HashMap<String, List<FilterItem>>();
		try {
			JSONObject root = new JSONObject(StreamReader.readAll(new BufferedReader(new InputStreamReader(in, "UTF-8"))));
			Iterator<String> keys = root.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				filters.put(key, parseList(root.getJSONArray(key), 0));
			}
		} catch (JSONException | IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		return filters;
	}

	private static List<FilterItem> parseList(JSONArray array, int parentId) throws JSONException {
		List<FilterItem> list = new ArrayList<FilterItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			FilterItem item = new FilterItem();
			item.itemId = json.getInt("id");
			item.itemName = json.getString("name");
			item.parentId = parentId;
			JSONArray children = json.optJSONArray("children");
			if (children != null) {
				item.children = parseList(children, item.itemId);
			}
			AppData.filterItemsById.put(item.itemId, item);
			AppData.filterIdsByName.put(item.itemName, item.itemId);
			list.add(item);
		}
		return list;
	}
}
