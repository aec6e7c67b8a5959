/*
 * Handles the choice made in the avatar source dialog. Item 0 opens any app that can return an
 * image, and item 1 opens the camera. Each reports back to UpdatePersonalInfoActivity under its
 * own request code, so the two kinds of result can be told apart. The dialog is dismissed after
 * either choice, and also for any other index.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener {
    final UpdatePersonalInfoActivity activity;

    AvatarSourceDialogListener(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = null;
        switch (which) {
            case 0:
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(intent, UpdatePersonalInfoActivity.REQUEST_PICK);
                break;
            case 1:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is given an output file only when external storage is mounted;
                // otherwise the intent carries no output location.
                if (UpdatePersonalInfoActivity.isSdCardMounted()) {
                    File dir = Environment.getExternalStorageDirectory();
                    // The name is fixed, so each capture replaces the previous faceImage.jpg at
                    // the root of external storage.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, "faceImage.jpg")));
                }
                activity.startActivityForResult(intent, UpdatePersonalInfoActivity.REQUEST_CAMERA);
                break;
        }
        dialog.dismiss();
    }
}
