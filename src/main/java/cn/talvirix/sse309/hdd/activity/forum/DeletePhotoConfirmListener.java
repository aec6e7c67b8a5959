/*
 * Removes a chosen photo from the shared static selection once the user confirms, then redraws the
 * photo grid.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import com.king.photo.model.SelectedPhotos;

import cn.talvirix.sse309.res.DialogFactory;

class DeletePhotoConfirmListener implements DialogFactory.ClickCallback {

    final PhotoGridLongClickListener parent;
    private final int position;

    DeletePhotoConfirmListener(PhotoGridLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick() {
        SelectedPhotos.selectedPhotos.remove(position);
        // selectedIndex is lowered by one with each removal, so it drops in step with the list
        // size.
        SelectedPhotos.selectedIndex--;
        parent.activity.imageAdapter.notifyDataSetChanged();
    }
}
