package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's VideoMessageBody: a video file, its thumbnail and its
 * length in seconds.
 */
public class VideoMessageBody extends FileMessageBody {

    private final String thumbnailPath;
    private final int length;

    public VideoMessageBody(File videoFile, String thumbnailPath, int length) {
        super(videoFile);
        this.thumbnailPath = thumbnailPath;
        this.length = length;
    }

    public String getLocalThumb() {
        return thumbnailPath;
    }

    public int getLength() {
        return length;
    }
}
