/*
 * One-column filter list whose rows are the names of the given FilterItems.
 * SingleColumnClickListener handles a tapped row by reading items and listener through package
 * access and reporting that item's id and name, so row positions and items must stay aligned.
 * showText starts as a default label and becomes the last chosen name.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.ExpandTabChooseAdapter;
import cn.talvirix.sse309.hdd.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class SingleColumnTabView extends LinearLayout implements TabViewCallback {

    private ExpandTabChooseAdapter adapter;
    private ListView listView;
    /**
     * Row labels; empty for the constructors without tags.
     */
    private List<String> texts = new ArrayList<>();
    OnSingleSelectListener listener;
    /**
     * Null unless the tag constructor was used, which also fills texts with these items' names in
     * the same order.
     */
    List<FilterItem> items;
    String showText = "物业类型";

    public SingleColumnTabView(Context context) {
        super(context);
        initViews(context);
    }

    public SingleColumnTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SingleColumnTabView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SingleColumnTabView(Context context, String showText,
                               List<FilterItem> tags) {
        super(context);
        this.showText = showText;
        this.items = tags;
        texts = new ArrayList<>();
        // Filled before initViews so the adapter is built over the complete name list.
        for (int i = 0; i < items.size(); i++) {
            this.texts.add(items.get(i).getItemName());
        }
        initViews(context);
    }

    public String getShowText() {
        return showText;
    }

    /**
     * Inflates the single-column layout and hooks up the adapter; every constructor calls it last.
     */
    private void initViews(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.expand_tab_view_single_column, this, true);
        listView = (ListView) findViewById(R.id.lv_first_zone);
        adapter = new ExpandTabChooseAdapter(context, texts,
                R.drawable.expand_tab_choose_item_right, R.drawable.selector_expand_tab_first_item);
        adapter.setTextSize(17);
        listView.setAdapter(adapter);
        adapter.setOnItemSelectedListener(new SingleColumnClickListener(this));
    }

    public void setOnSelectListener(OnSingleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    public interface OnSingleSelectListener {
        public void onSelect(int id, String text);
    }
}
