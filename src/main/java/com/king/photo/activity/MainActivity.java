/*
 * Main screen: a grid of the selected photos and a popup for choosing the source of a new photo. A
 * camera result is saved under a time-based name and added to the shared SelectedPhotos list, and
 * the grid is refreshed on each resume so picks made in other screens show up.
 */
package com.king.photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.king.photo.R2;

public class MainActivity extends Activity {
    private static final String LOG_TAG = "MainActivity";
    /**
     * Request code that onActivityResult checks to recognise camera results.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    View rootView;
    PopupWindow popupWindow = null;
    private GridView photoGrid;
    com.king.photo.adapter.PhotoGridAdapter photoAdapter;
    private LinearLayout popupLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R2.LayoutRes.activity_main, null);
        setContentView(rootView);
        initStorageDir();
        initPopupWindow();
    }

    private void initStorageDir() {
        // Sets the static ImageSaver.saveDir to the directory that StorageUtils.getStorageDir
        // returns for this context and the name "Photo_LJ", before any photo can be taken.
        com.king.photo.util.ImageSaver.saveDir = com.king.photo.util.StorageUtils.getStorageDir(this, "Photo_LJ");
    }

    /**
     * Besides the popup, this also sets up the photo grid, so onResume depends on this method
     * having run.
     */
    public void initPopupWindow() {
        View viewPopUpWindow = getLayoutInflater().inflate(R2.LayoutRes.popup_window,
                null);
        popupLayout = ((LinearLayout) viewPopUpWindow
                .findViewById(R2.IdRes.ll_popup));
        popupLayout.setOnClickListener(new PopupDismissListener(this));

        popupWindow = new PopupWindow(viewPopUpWindow,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Having a background as well as being focusable and outside-touchable lets a touch
        // outside the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R2.StyleRes.PopupAnimation);

        Button cameraButton = (Button) viewPopUpWindow
                .findViewById(R2.IdRes.item_popupwindows_camera);
        Button photoButton = (Button) viewPopUpWindow
                .findViewById(R2.IdRes.item_popupwindows_Photo);
        Button cancelButton = (Button) viewPopUpWindow
                .findViewById(R2.IdRes.item_popupwindows_cancel);

        cameraButton.setOnClickListener(new PopupDismissAndRunListener(this));
        photoButton.setOnClickListener(new OpenAllImagesListener(this));
        cancelButton.setOnClickListener(new PopupCancelListener(this));

        // Looked up in the activity layout, which setContentView has already set, not in the popup
        // view.
        photoGrid = (GridView) findViewById(R2.IdRes.gv_images);
        // A transparent selector hides the default highlight on tapped grid cells.
        photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        photoAdapter = new com.king.photo.adapter.PhotoGridAdapter(this);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(new GridItemClickListener(this));
        photoGrid.setOnItemLongClickListener(new GridItemLongClickListener(this));
    }

    @Override
    protected void onResume() {
        // Refreshes the grid every time the screen comes back, since other activities may have
        // changed the shared selection meanwhile.
        photoAdapter.notifyDataSetChanged();
        super.onResume();
    }

    public void openCamera() {
        // With no output location set, the camera app returns only a small thumbnail Bitmap under
        // the "data" extra.
        Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                // The size check comes first and the extras are read only inside the branch. When
                // the selection is full, for example 9 of 9, or when the capture was cancelled,
                // the result is dropped.
                if (com.king.photo.model.SelectedPhotos.selectedPhotos.size() < com.king.photo.model.SelectedPhotos.maxCount && resultCode == RESULT_OK) {
                    // The name is the current time in milliseconds, so two captures in the same
                    // millisecond would get the same name.
                    String name = String.valueOf(System.currentTimeMillis());
                    Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                    String path = com.king.photo.util.ImageSaver.save(
                            cameraBitmap, name);
                    com.king.photo.model.ImageItem imageItem = new com.king.photo.model.ImageItem();
                    imageItem.setBitmap(cameraBitmap);
                    imageItem.setPath(path);
                    com.king.photo.model.SelectedPhotos.selectedPhotos.add(imageItem);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Ends the whole process, which also discards the static selection held in
            // SelectedPhotos.
            System.exit(0);
        }
        // Keys other than back go on to the default handling.
        return super.onKeyDown(keyCode, event);

    }

}
