/*
 * Backs a single-choice list of text items for an expandable tab, taken from either a List or a
 * String array. The selection is kept as both an index and the chosen text, and getView highlights
 * each row whose text equals that text with an orange-red color and a copy of the selected
 * background. Every row carries its position in its tag and shares one click listener, which
 * selects the row and forwards the position to an optional OnChooseItemListener.
 */
package cn.talvirix.sse309.hdd.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;

import java.util.List;

public class ExpandTabChooseAdapter extends ArrayAdapter<String> {

    /**
     * Each constructor sets only one of items and itemArray; the other stays null.
     */
    private List<String> items;
    private String[] itemArray;
    private Context context;
    private Drawable background;
    int selectedIndex = -1;
    private String selectedText = "";
    /** Row background (a selector) of the rows not selected. */
    private int itemBackgroundResId;
    public ExpandTabChooseAdapter(Context context, List<String> items,int backgroundResId,int itemBackgroundResId) {
        super(context, R.layout.expand_tab_view_choose_item, items);

        this.context = context;
        this.items = items;
        background=this.context.getResources().getDrawable(backgroundResId);
        this.itemBackgroundResId=itemBackgroundResId;
        initClickListener();
    }
    public ExpandTabChooseAdapter(Context context, String[] items,int backgroundResId,int itemBackgroundResId) {
        super(context, R.layout.expand_tab_view_choose_item, items);

        this.context = context;
        itemArray = items;
        background=this.context.getResources().getDrawable(backgroundResId);
        this.itemBackgroundResId=itemBackgroundResId;
        initClickListener();
    }

    private void initClickListener() {
       itemClickListener=new ExpandTabItemClickListener(this);
    }

    private View.OnClickListener itemClickListener;

    /**
     * Only the upper bound of index is checked: an index past the end still updates selectedIndex
     * but keeps the old selectedText, so the highlighted row does not change.
     */
    public void selectItem(int index)
    {
        selectedIndex = index;
        if(items!=null&&index<items.size())
            selectedText = items.get(index);
        else if(itemArray!=null&&index<itemArray.length)
            selectedText = itemArray[index];
        notifyDataSetChanged();
    }
    /**
     * Same as selectItem but without notifyDataSetChanged, so the highlight changes only when the
     * list is next redrawn.
     */
    public void setSelection(int index){
        selectedIndex = index;
        if(items!=null&&index<items.size())
            selectedText = items.get(index);
        else if(itemArray!=null&&index<itemArray.length)
            selectedText = itemArray[index];
    }
    /**
     * Checks the array first, then the list; an index at or past the end gives -1, and the initial
     * -1 is returned as is.
     */
    public int getSelectedIndex(){
        if(itemArray!=null&&selectedIndex<itemArray.length)
            return selectedIndex;
        else if(items!=null&&selectedIndex<items.size())
            return selectedIndex;
            return -1;
    }
/**
 * Applied in sp on every bind, so a new size shows only on rows bound afterwards.
 */
private float textSize;
    public void setTextSize(float size){
       textSize=size;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent) {
        TextView itemTextView;
        if (convertView == null) {
            itemTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.expand_tab_view_choose_item, parent, false);
        } else {
            itemTextView = (TextView) convertView;
        }
        itemTextView.setTag(position);
        String itemText="";
        if(items!=null) {
            if (position < items.size())
                itemText = items.get(position);
        }
        else
        {
            if(itemArray!=null&&position < itemArray.length)
                itemText = itemArray[position];
        }
        // Any text containing 不限 is displayed as just 不限, so 区域不限 shows as 不限, while the
        // comparison with selectedText below still uses the full text.
        if(itemText.contains("不限")){
            itemTextView.setText("不限");
        }
        else
        itemTextView.setText(itemText);
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Matching is by text, not position, so with duplicate entries every row equal to the
        // selected text is highlighted.
        if (selectedText!=null && selectedText.equals(itemText)) {
            itemTextView.setTextColor(context.getResources().getColor(
                    R.color.orange_red));
            // A new Drawable from the constant state gives each highlighted row its own instance
            // instead of one object shared between views.
            itemTextView.setBackground(background.getConstantState().newDrawable());
        }else{
            itemTextView.setTextColor(context.getResources().getColor(
                    R.color.dark_gray));
            itemTextView.setBackgroundResource(itemBackgroundResId);
        }
        itemTextView.setPadding(20, 0, 0, 0);
        itemTextView.setOnClickListener(itemClickListener);
        return itemTextView;
    }


    OnChooseItemListener onItemSelectedListener;
    public interface OnChooseItemListener {
        public void onItemSelected(View view, int position);
    }

    public void setOnItemSelectedListener(OnChooseItemListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

}
