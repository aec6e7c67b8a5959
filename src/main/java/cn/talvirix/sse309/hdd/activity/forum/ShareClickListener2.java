/*
 * Shares the current feed's title, region and note. The picture is the first image when the feed
 * has images, or the launcher icon when it has none.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import android.view.View;

import cn.talvirix.sse309.hdd.R;

class ShareClickListener2 implements View.OnClickListener {

    final ForumCasualInfoActivity activity;

    ShareClickListener2(ForumCasualInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.images.size() > 0) {
            // On both branches the share content is set before the dialog opens; buildUrl(200) is
            // called on the first image only.
            activity.shareWithUrl(activity.detail.getTitle(), activity.detail.getRegion(), activity.images.get(0).buildUrl(200), activity.detail.getNote());
            activity.shareService.showShareDialog(activity, false);
        } else {
            activity.shareWithResource(activity.detail.getTitle(), activity.detail.getRegion(), R.drawable.ic_launcher, activity.detail.getNote());
            activity.shareService.showShareDialog(activity, false);
        }
    }
}
