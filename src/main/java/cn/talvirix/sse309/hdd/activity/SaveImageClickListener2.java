/*
 * Saves the picture on BrowseImageActivity's current page to the device and registers it with the
 * gallery. The bitmap comes from the loadedBitmaps slot for currentPage. If that page has not
 * finished loading, the slot is null and the click does nothing. The file is written as PNG under
 * the session's portrait directory, named by the current time string.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.FileNotFoundException;

import cn.talvirix.sse309.hdd.util.DateUtils;
import cn.talvirix.sse309.hdd.util.FileUtils;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.util.UserSession;

class SaveImageClickListener2 implements View.OnClickListener {
    final BrowseImageActivity activity;

    SaveImageClickListener2(BrowseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastBitmap is overwritten on every click, even when the slot holds null.
        activity.lastBitmap = activity.loadedBitmaps[activity.currentPage];
        if (activity.lastBitmap != null) {
            // The directory and file name are joined with no separator, so portraitDirPath must
            // already end with one for the file to land inside it.
            String filePath = UserSession.portraitDirPath;
            String fileName = DateUtils.getTimeString(null) + ".png";
            System.out.println("File:" + filePath + fileName);
            FileUtils.saveBitmapPng(activity.lastBitmap, filePath + fileName);
            // 其次把文件插入到系统图库
            try {
                // Throws FileNotFoundException if the file at that path is missing. In that case
                // the stack trace is printed and a failure toast appears.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        filePath + fileName, fileName, "从好东东导出的图片");

                // 最后通知图库更新
                activity.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + filePath + fileName)));
                // The success toast appears only after both the gallery insert and the scanner
                // broadcast have returned.
                ToastUtil.showToast(activity, "图片已保存(手机相册 > Camera)");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showToast(activity, "图片保存失败");
            }
        }
    }
}
