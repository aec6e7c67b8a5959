/*
 * Opens the image browser for a post's images. The post's image references are turned into URL
 * strings, and the tapped grid position is passed along so the browser starts at that image.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.BrowseImageActivity;
import cn.talvirix.sse309.hdd.model.ImageRef;

import java.util.ArrayList;

class FormalImageClickListener implements AdapterView.OnItemClickListener {

    final ForumFormalInfoActivity activity;

    FormalImageClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        ArrayList<String> imagePaths = new ArrayList<String>();
        //转换imageUrl列表为String类型链接列表
        for (int i = 0; i < activity.imageUrls.size(); i++) {
            // Each ImageRef is built with the "src" variant, so the browser gets one URL per image
            // in the same order as the grid.
            imagePaths.add(activity.imageUrls.get(i).buildUrl("src"));
        }
        bundle.putSerializable("imagesPath", imagePaths);
        // The grid position doubles as the start index into imagesPath, e.g. tapping the third
        // image sends 2.
        bundle.putInt("position", position);
        //打开图片浏览Activity
        activity.openActivity(BrowseImageActivity.class, bundle);
    }
}
