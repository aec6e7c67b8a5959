package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.io.File;

/**
 * Stand-in for the Easemob demo UI's ShowVideoActivity: plays a chat video. It reads the extras
 * `localpath`, `secret` and `remotepath`, and plays the local file, else the remote path.
 */
public class ShowVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String localPath = getIntent().getStringExtra("localpath");
        String remotePath = getIntent().getStringExtra("remotepath");
        String path = localPath != null && new File(localPath).exists() ? localPath : remotePath;
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        if (path != null) {
            videoView.setVideoURI(Uri.parse(path));
            videoView.start();
        }
    }
}
