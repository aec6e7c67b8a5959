/*
 * Lists the albums held in the static ShowAllImagesActivity.albums list, one row per album with a
 * cover decoded from its first picture, the album name and its picture count. The adapter keeps no
 * copy of that list, so every call reads the shared field as it is at that moment, and rows only
 * change after notifyDataSetChanged.
 */
package com.king.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.photo.R2;
import com.king.photo.activity.ShowAllImagesActivity;
import com.king.photo.model.Album;
import com.king.photo.util.BitmapCacheUtils;

/**
 * The albums ShowAllImagesActivity loaded: cover (first picture), name and picture count.
 */
public class AlbumAdapter extends BaseAdapter {
    /**
     * Cover target in pixels: BitmapCacheUtils halves the decode until both sides sit near this
     * size, and caches per path and size.
     */
    private static final int COVER_SIZE = 200;
    private final LayoutInflater inflater;

    public AlbumAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as no albums; getItem and getView index the list directly and rely on
        // being asked only for positions below this count.
        return ShowAllImagesActivity.albums == null ? 0 : ShowAllImagesActivity.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return ShowAllImagesActivity.albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, and every view in it is set again below, so nothing from
            // the previous album stays.
            convertView = inflater.inflate(R2.LayoutRes.activity_all_albums_item, parent, false);
        }
        Album album = ShowAllImagesActivity.albums.get(position);
        ImageView cover = (ImageView) convertView.findViewById(R2.IdRes.iv_cover);
        // An album with no photos gets the placeholder drawable instead of a decoded cover.
        if (album.photos != null && !album.photos.isEmpty()) {
            cover.setImageBitmap(BitmapCacheUtils.loadBitmap(album.photos.get(0).getPath(), COVER_SIZE));
        } else {
            cover.setImageResource(R2.DrawableRes.no_pictures);
        }
        ((TextView) convertView.findViewById(R2.IdRes.tv_albumName)).setText(album.albumName);
        ((TextView) convertView.findViewById(R2.IdRes.tv_photosNum)).setText(String.valueOf(album.photoCount));
        return convertView;
    }
}
