/*
 * After the exit is confirmed, finishes the publish screen and then calls clearSelectedImages on
 * it. Both calls act on the activity reached through the parent listener.
 */
package cn.talvirix.sse309.hdd.activity.forum;

import cn.talvirix.sse309.res.DialogFactory;

class PublishConfirmedListener implements DialogFactory.ClickCallback {
    final PublishConfirmClickListener parent;

    PublishConfirmedListener(PublishConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.activity.finish();
        parent.activity.clearSelectedImages();
    }
}
