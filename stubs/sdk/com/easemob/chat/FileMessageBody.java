package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's FileMessageBody: a file sent in a message. There is no file
 * server here, so the remote address is the sender's local path, readable on this one device, and
 * the secret is empty.
 */
public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;
    String secret = "";

    FileMessageBody(File file) {
        localUrl = file == null ? null : file.getAbsolutePath();
        remoteUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }
}
