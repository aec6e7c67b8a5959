package com.easemob.chat;

import java.io.File;

/** Stand-in for the Easemob chat SDK's ImageMessageBody: a picture file. */
public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }
}
