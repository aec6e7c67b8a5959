package com.king.photo.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves camera pictures as JPEG files into saveDir, which the screen using it sets first.
 */
public class ImageSaver {
    public static String saveDir;

    /**
     * Writes the bitmap to saveDir/name.jpg and returns that path, or null when it cannot be
     * written.
     */
    public static String save(Bitmap bitmap, String name) {
        File file = new File(saveDir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
