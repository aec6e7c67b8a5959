/*
 * Opens LoginActivity through the forum fragment's navigateTo, passing no extras bundle.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.activity.LoginActivity;

class ForumLoginClickListener implements View.OnClickListener {
    final ForumFragment fragment;

    ForumLoginClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateTo(LoginActivity.class, null);
    }
}
