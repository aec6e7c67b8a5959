/*
 * Two-column filter picker: the left list shows parent names and the right list shows the entries
 * of the chosen parent. The tag constructor precomputes every parent's right-hand list in
 * secondTextsByFirst. Tapping a parent makes FirstZoneClickListener copy that list into
 * secondTexts, and tapping an entry makes SecondZoneClickListener store it in showText and notify
 * listener. Those listeners read and write secondTexts, secondTextsByFirst, secondAdapter,
 * showText and listener directly through package access, so these fields are shared state.
 * selectByText restores a selection from text.
 */
package cn.talvirix.sse309.hdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.ExpandTabChooseAdapter;
import cn.talvirix.sse309.hdd.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class DoubleColumnTabView extends LinearLayout implements TabViewCallback {

    private ExpandTabChooseAdapter firstAdapter;
    ExpandTabChooseAdapter secondAdapter;
    private ListView firstListView;
    private ListView secondListView;
    private ArrayList<String> firstTexts = new ArrayList<>();
    ArrayList<String> secondTexts = new ArrayList<>();
    /**
     * Keys are parent positions 0 to n-1, filled in order by the tag constructor, so a position
     * below size() always has a list; the other constructors leave it empty.
     */
    SparseArray<ArrayList<String>> secondTextsByFirst = new SparseArray<>();
    String showText = "不限";
    private List<FilterItem> items;
    /**
     * Selected row in each column, restored by selectByText and applied to the lists by
     * refreshSelection; both start at 0.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private ArrayList<String> secondTextsBackup;
    OnDoubleSelectListener listener;

    public DoubleColumnTabView(Context context) {
        super(context);
        initViews(context);
    }

    public DoubleColumnTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DoubleColumnTabView(Context context, String showText, List<FilterItem> tags) {
        super(context);
        this.showText = showText;
        this.firstTexts = new ArrayList<>();
        this.secondTexts = new ArrayList<>();
        this.secondTextsBackup = new ArrayList<>();
        this.secondTextsByFirst = new SparseArray<>();
        for (int i = 0; i < tags.size(); i++) {
            this.firstTexts.add(tags.get(i).getItemName());
            ArrayList<String> child = new ArrayList<>();
            // Each right-hand list begins with the parent's own name, then its children's names:
            // parent A with children A1, A2 gives [A, A1, A2]; without children it is just [A].
            child.add(tags.get(i).getItemName());
            if ((tags.get(i).getChildren() != null) && (tags.get(i).getChildren().size() > 0)) {
                for (int j = 0; j < tags.get(i).getChildren().size(); j++) {
                    child.add(tags.get(i).getChildren().get(j).getItemName());
                }
            }
            this.secondTextsByFirst.put(i, child);
        }
        // Must come after the map is filled, because initViews seeds the right column from the
        // list at firstIndex.
        initViews(context);
    }

    /**
     * Selects the first parent equal to tabText and loads its list, then the first right-hand
     * entry matching itemText; if no parent matches, the current right-hand list is searched as it
     * stands, and a null argument makes this a no-op.
     */
    public void selectByText(String tabText, String itemText) {
        if (tabText == null || itemText == null)
            return;
        for (int i = 0; i < firstTexts.size(); i++) {
            if (firstTexts.get(i).equals(tabText)) {
                this.firstAdapter.selectItem(i);
                this.secondTexts.clear();
                if (i < secondTextsByFirst.size()) {
                    this.secondTexts.addAll(secondTextsByFirst.get(i));
                }
                this.firstIndex = i;
                break;
            }
        }
        for (int j = 0; j < secondTexts.size(); j++) {
            // Entries are compared with 不限 removed and itemText trimmed, so an entry 不限 matches an
            // empty or all-space itemText.
            if (secondTexts.get(j).replace("不限", "").equals(itemText.trim())) {
                this.secondAdapter.selectItem(j);
                this.secondIndex = j;
                break;
            }
        }
        refreshSelection();
    }

    private void initViews(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.expand_tab_view_double_columns, this, true);
        this.firstListView = (ListView) findViewById(R.id.lv_first_zone);
        this.secondListView = (ListView) findViewById(R.id.lv_second_zone);
        this.firstAdapter = new ExpandTabChooseAdapter(context, this.firstTexts,
                R.drawable.expand_tab_choose_item_selected, R.drawable.selector_expand_tab_first_item);
        firstAdapter.setTextSize(17);
        this.firstAdapter.setSelection(firstIndex);
        this.firstListView.setAdapter(this.firstAdapter);
        this.firstAdapter.setOnItemSelectedListener(new FirstZoneClickListener(this));
        if (firstIndex < secondTextsByFirst.size())
            this.secondTexts.addAll(secondTextsByFirst.get(firstIndex));
        this.secondAdapter = new ExpandTabChooseAdapter(context, this.secondTexts,
                R.drawable.expand_tab_choose_item_right, R.drawable.selector_expand_tab_second_item);
        this.secondAdapter.setTextSize(15);
        this.secondAdapter.setSelection(secondIndex);
        this.secondListView.setAdapter(this.secondAdapter);
        this.secondAdapter.setOnItemSelectedListener(new SecondZoneClickListener(this));
        refreshSelection();
    }

    /**
     * ListView.setSelection moves each list to its stored row.
     */
    public void refreshSelection() {
        this.firstListView.setSelection(this.firstIndex);
        this.secondListView.setSelection(this.secondIndex);
    }

    public String getShowText() {
        return this.showText;
    }

    public void setOnSelectListener(OnDoubleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    public interface OnDoubleSelectListener {
        public void onSelect(int id, String text);
    }
}
