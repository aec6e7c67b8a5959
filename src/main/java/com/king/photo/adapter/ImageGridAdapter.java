/*
 * Shows a grid of picture thumbnails, each cell with a toggle and a chosen mark that show whether
 * the picture is in the selected list. The adapter only reads the two lists; a tap on a toggle is
 * passed to the OnItemToggleListener with the cell's toggle, position, new checked state and mark,
 * and that listener decides what to change in the selection and in the mark.
 */
package com.king.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.king.photo.R2;
import com.king.photo.model.ImageItem;
import com.king.photo.util.BitmapCacheUtils;

import java.util.ArrayList;

/**
 * Grid of pictures, each with a toggle to select it and a mark shown while it is selected.
 */
public class ImageGridAdapter extends BaseAdapter {
    private static final int THUMBNAIL_SIZE = 200;
    private final LayoutInflater inflater;
    /**
     * Both lists are kept by reference, so changes the caller makes to them show on the next
     * getView.
     */
    private final ArrayList<ImageItem> images;
    private final ArrayList<ImageItem> selected;
    private OnItemToggleListener listener;

    /**
     * Runs after the toggle has already flipped, so isChecked is the new state; the mark is passed
     * so the listener can show or hide it without a redraw.
     */
    public interface OnItemToggleListener {
        void onItemToggled(ToggleButton toggleButton, int position, boolean isChecked, Button chosenMark);
    }

    public ImageGridAdapter(Context context, ArrayList<ImageItem> images, ArrayList<ImageItem> selected) {
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.selected = selected;
    }

    public void setOnItemToggleListener(OnItemToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R2.LayoutRes.template_show_images_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R2.IdRes.iv_image);
        final ToggleButton toggle = (ToggleButton) convertView.findViewById(R2.IdRes.tb_image);
        final Button chosenMark = (Button) convertView.findViewById(R2.IdRes.btn_chosenMark);
        ImageItem item = images.get(position);
        image.setImageBitmap(BitmapCacheUtils.loadBitmap(item.getPath(), THUMBNAIL_SIZE));
        // Selection uses contains on the selected list, so it goes by ImageItem's equals; a
        // recycled cell gets this item's checked state and mark here.
        boolean isSelected = selected.contains(item);
        toggle.setChecked(isSelected);
        chosenMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A new listener per bind keeps the captured position and views matching the item shown
        // now; a click listener is used, so the setChecked call above does not trigger it.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the toggle still flips on screen while the selection list
                // and the mark stay as they were.
                if (listener != null) {
                    listener.onItemToggled(toggle, position, toggle.isChecked(), chosenMark);
                }
            }
        });
        return convertView;
    }
}
