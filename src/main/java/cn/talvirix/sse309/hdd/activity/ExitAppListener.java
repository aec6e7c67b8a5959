/*
 * Dialog button callback that ends the entire process through System.exit(0) rather than finishing
 * activities one by one.
 */
package cn.talvirix.sse309.hdd.activity;

import cn.talvirix.sse309.res.DialogFactory;

class ExitAppListener implements DialogFactory.ClickCallback {
    final DialogActivity activity;

    ExitAppListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        System.exit(0);
    }
}
