/*
 * Opens the image browser at the tapped picture and passes the src attribute of every image in
 * display order.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvirix.sse309.hdd.activity.BrowseImageActivity;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final ForumCasualInfoActivity activity;

    ImageItemClickListener(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        // The list is rebuilt on each tap from activity.images in the same order, so index i here
        // is images[i].
        for (int i = 0; i < activity.images.size(); i++) {
            list.add(activity.images.get(i).getAttribute("src"));
        }
        // putSerializable accepts the list because ArrayList is Serializable.
        bundle.putSerializable("imagesPath", list);
        // position is passed without an offset, so it indexes straight into imagesPath.
        bundle.putInt("position", position);
        activity.openActivity(BrowseImageActivity.class, bundle);
    }
}
