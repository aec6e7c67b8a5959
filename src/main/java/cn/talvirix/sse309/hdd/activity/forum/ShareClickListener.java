/*
 * Shares the current post through the activity's share service, using its first image as the
 * picture, or the app icon when it has no images.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class ShareClickListener implements View.OnClickListener {

    final ForumFormalInfoActivity activity;

    ShareClickListener(ForumFormalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //进行分享
        if (activity.imageUrls.size() > 0) {
            activity.shareWithUrl(activity.forumInfo.getRegion(),
                    activity.forumInfo.getContent(),
                    activity.imageUrls.get(0).buildUrl(200),
                    activity.forumInfo.getShareUrl());
            activity.shareService.showShareDialog(activity, false);
        } else {
            // Without images, the launcher icon resource stands in for the picture; both branches
            // then open the same dialog.
            activity.shareWithResource(activity.forumInfo.getRegion(),
                    activity.forumInfo.getContent(), R.drawable.ic_launcher,
                    activity.forumInfo.getShareUrl());
            activity.shareService.showShareDialog(activity, false);
        }
    }
}
