/*
 * Holds one album's name, its photo list and a count.
 */
package com.king.photo.model;

import java.util.List;

public class Album {
    public int photoCount = 0;
    public String albumName;
    public List<ImageItem> photos;
}
