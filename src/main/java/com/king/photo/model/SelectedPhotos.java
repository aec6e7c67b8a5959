/*
 * Static selection state that the activities read and change directly, capped by maxCount.
 */
package com.king.photo.model;

import java.util.ArrayList;

public class SelectedPhotos {
    public static int maxCount = 9;
    public static int selectedIndex = 0;//已选图片的标记
    public static ArrayList<ImageItem> selectedPhotos = new ArrayList<ImageItem>();
}
