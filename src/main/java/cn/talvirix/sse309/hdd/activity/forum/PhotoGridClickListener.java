/*
 * Handles taps on the publish screen's photo grid. The cell right after the selected photos opens
 * the popup for adding photos, and any other cell opens the selected-photo browser at that photo.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.king.photo.activity.BrowseSelectedPhotosActivity;
import com.king.photo.model.SelectedPhotos;

class PhotoGridClickListener implements AdapterView.OnItemClickListener {

    final ForumPublishBaseActivity activity;

    PhotoGridClickListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 3 selected photos, positions 0 to 2 are photos and position 3 is the add cell,
        // which shows the popup at the bottom of rootView.
        if (position == SelectedPhotos.selectedPhotos.size()) {
            activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        } else {
            //开始浏览选择的多图
            Intent intent = new Intent(activity, BrowseSelectedPhotosActivity.class);
            // The photo browser starts at the photo at this position.
            intent.putExtra("imageIndex", position);
            activity.startActivity(intent);
        }
    }
}
