/*
 * Feeds a grid with the photos in the static SelectedPhotos.selectedPhotos list, followed by one
 * add cell while that list holds fewer than SelectedPhotos.maxCount entries.
 */
package com.king.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.king.photo.R2;
import com.king.photo.model.SelectedPhotos;

/**
 * The selected photos, followed by one "add" cell while fewer than SelectedPhotos.maxCount are
 * selected.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    public PhotoGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int size = SelectedPhotos.selectedPhotos.size();
        // Example: with maxCount 9 and 3 photos the grid has 4 cells, the last being the add cell;
        // at 9 photos it has 9 cells and no add cell.
        return size < SelectedPhotos.maxCount ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item behind it, so its position gives null.
        return position < SelectedPhotos.selectedPhotos.size() ? SelectedPhotos.selectedPhotos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R2.LayoutRes.activity_main_item, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R2.IdRes.item_grida_image);
        // The position just past the last photo is the add cell; it only exists when getCount
        // added it.
        if (position == SelectedPhotos.selectedPhotos.size()) {
            image.setImageResource(R2.DrawableRes.selector_add_image);
        } else {
            image.setImageBitmap(SelectedPhotos.selectedPhotos.get(position).getBitmap());
        }
        return convertView;
    }
}
