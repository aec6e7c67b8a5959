package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.talvirix.sse309.hdd.util.ToastUtil;

class SaveImageClickListener implements View.OnClickListener {

    final ShowWebImageActivity activity;

    SaveImageClickListener(ShowWebImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stays empty when storage is not mounted, the bitmap is null or the insert throws; then
        // there is nothing to announce.
        String url = "";
        String SDStatus = Environment.getExternalStorageState();
        // 检测sd是否可用
        if (SDStatus.equals(Environment.MEDIA_MOUNTED)) {
            Bitmap b = this.activity.imageView.getImageBitmap();
            if (b == null) {
                ToastUtil.showToast(activity, "保存失败");
            } else {
                try {
                    // 图片要保存的路径
                    url = MediaStore.Images.Media.insertImage(
                            activity.getContentResolver(), b, System.currentTimeMillis() + "", "");
                    ToastUtil.showToast(activity, url != null ? "保存成功" : "保存失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil.showToast(activity, "保存失败");
        }
        // 最后通知图库更新: insertImage returns the content:// address of the new picture
        if (url != null && url.length() > 0) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
        }
    }
}
