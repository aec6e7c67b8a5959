/*
 * Asks for confirmation before deleting a selected photo when its grid cell is long-pressed; the
 * add cell after the photos is ignored.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import com.king.photo.model.SelectedPhotos;

import cn.talvirix.sse309.hdd.view.DialogHelper;

class PhotoGridLongClickListener implements AdapterView.OnItemLongClickListener{

    final ForumPublishBaseActivity activity;

    PhotoGridLongClickListener(ForumPublishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Position equal to the number of selected photos is the add cell, which has no photo to
        // delete.
        if(position != SelectedPhotos.selectedPhotos.size()){
            DialogHelper.showAlertDialog(activity, "提示", "确定删除这张图片吗？",
                    new DeletePhotoConfirmListener(this, position), null,
                    true).show();
        }
        // Always returns true, so a long press never also fires the grid's click listener, even on
        // the add cell.
        return true;
    }
}
