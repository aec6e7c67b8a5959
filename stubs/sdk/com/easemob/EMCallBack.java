package com.easemob;

/**
 * Stand-in for the Easemob chat SDK's EMCallBack: the outcome of a chat call (log in, log out,
 * send). The in-memory chat stand-in calls it at once, on the caller's thread.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
