/*
 * Handles the choice made in the avatar source dialog. Index 0 asks for an image from the gallery
 * with request code 0, and index 1 opens the camera with request code 1. The dialog is dismissed
 * in every case. The activity's result handler tells the two sources apart by these request codes.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class AvatarSourceClickListener implements DialogInterface.OnClickListener {
   final InformationActivity activity;

   AvatarSourceClickListener(InformationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (which) {
      // 从相册获取
         case 0:
            Intent intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setType("image/*");
            /* 使用Intent.ACTION_GET_CONTENT这个Action */
            intent.setAction(Intent.ACTION_GET_CONTENT);
            /* 取得相片后返回本画面 */
            activity.startActivityForResult(intent, 0);
            break;

         // 拍照
         case 1:
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The output file is set only when external storage is mounted; otherwise no output
            // location is passed to the camera.
            if (InformationActivity.isSdCardMounted()) {
               intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        "portrait.jpg")));
            }
            activity.startActivityForResult(intent, 1);
            break;

         // Any other index starts nothing, but the dialog is still dismissed below.
         default:
            break;
      }

      dialog.dismiss();
   }
}
