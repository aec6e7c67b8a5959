/*
 * Queries the media store for every image, newest added first, and groups the rows into albums by
 * bucket display name, keeping the result in one shared instance. init must receive a context
 * before the first getAlbums, since scan uses it for the content resolver; after that, getAlbums
 * returns the same list until a refresh is asked for.
 */
package com.king.photo.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.king.photo.model.Album;
import com.king.photo.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store, grouped into albums by folder.
 */
public class AlbumHelper {
    private static final AlbumHelper helper = new AlbumHelper();
    private Context context;
    /**
     * Cached scan result; null until the first getAlbums.
     */
    private List<Album> albums;

    public static AlbumHelper getHelper() {
        return helper;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Albums in the order their first picture comes in the media store, newest first. The scan
     * runs once; refresh runs it again.
     */
    public List<Album> getAlbums(boolean refresh) {
        // A refresh replaces the list object, so anyone holding the old list keeps the old albums.
        if (albums == null || refresh) {
            albums = scan();
        }
        return albums;
    }

    private List<Album> scan() {
        // A linked map keeps albums in the order each name is first met; with the DESC sort that
        // puts the album of the newest picture first.
        LinkedHashMap<String, Album> byName = new LinkedHashMap<String, Album>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The query can return null; the loop then runs zero times and an empty list is
            // returned.
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.setId(cursor.getString(0));
                item.setPath(cursor.getString(1));
                item.setName(cursor.getString(2));
                String albumName = cursor.getString(3);
                // Pictures whose bucket name is null all land in one album keyed by null, which
                // LinkedHashMap allows.
                Album album = byName.get(albumName);
                if (album == null) {
                    album = new Album();
                    album.albumName = albumName;
                    album.photos = new ArrayList<ImageItem>();
                    byName.put(albumName, album);
                }
                album.photos.add(item);
                // The count is set on every add, so it equals the photo list size when the loop
                // ends.
                album.photoCount = album.photos.size();
            }
        } catch (RuntimeException e) {
            // No media store or no permission to read it: no albums.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The albums go out in a new list, so the map itself is never exposed.
        return new ArrayList<Album>(byName.values());
    }
}
