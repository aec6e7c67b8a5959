/*
 * Validates and sends a new casual post, and both title and content must be non-empty. With
 * selected photos the request goes through PostFileTask and PublishUploadCallback; without photos
 * it goes through PostQueryTask and PublishQueryCallback. Both callbacks end in
 * activity.handlePublishResult, and a progress dialog is shown once the request has been started.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.text.TextUtils;
import android.view.View;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.PublishCasualFeed;
import cn.talvirix.sse309.hdd.response.ResultFlagResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;

import com.king.photo.model.SelectedPhotos;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PublishClickListener implements View.OnClickListener {

    final ForumCasualPublishActivity activity;

    PublishClickListener(ForumCasualPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.titleEdit.getText().toString();
        String content = activity.contentEdit.getText().toString();
        // The title is checked first, so when both fields are empty only the title warning
        // appears.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.title_null_warning));
            return;
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.text_null_warning));
            return;
        } else {
            PostFileTask<ResultFlagResponse> addFileTask = new PostFileTask<ResultFlagResponse>(new PublishUploadCallback(this));
            // SelectedPhotos.selectedPhotos is a shared static list, and its size picks the upload
            // path.
            int size = SelectedPhotos.selectedPhotos.size();
            String picpath = "";
            if (size > 0) {
                // Image paths are joined with '@'
                for (int i = 0; i < size - 1; i++) {
                    picpath = picpath + SelectedPhotos.selectedPhotos.get(i).getPath() + "@";
                }
                // After the loop, for paths a, b and c, picpath is "a@b@". Adding the last path
                // bare gives "a@b@c", and a single photo gives just "a" with no separator.
                picpath = picpath + SelectedPhotos.selectedPhotos.get(size - 1).getPath();
                // The joined string is already built, so clearing the selection here does not
                // change what is sent.
                activity.clearSelectedImages();

                ApiRequest apiClient;
                try {
                    // Title and content are URL-encoded on both paths. UTF-8 is a charset every
                    // Java runtime must support, so the catch is not reached in practice.
                    apiClient = new PublishCasualFeed(URLEncoder.encode(title, "utf-8"), URLEncoder.encode(content, "utf-8"), picpath);
                    addFileTask.execute(apiClient);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                PostQueryTask<ResultFlagResponse> publishTask = new PostQueryTask<ResultFlagResponse>(
                        new PublishQueryCallback(this));
                // URL-encoded like the upload path, since the form body is sent as typed.
                publishTask.execute(new PublishCasualFeed(ForumFormalPublishActivity.encodeUtf8(title),
                        ForumFormalPublishActivity.encodeUtf8(content), ""));
            }
            // The dialog is shown after the task has started, on either path.
            activity.showProgressDialog(activity, "发布中，请稍等。。。");
        }
    }
}
