/*
 * Switches the forum fragment to its casual list when the user is logged in. Otherwise it shows an
 * alert whose confirm action goes to log-in.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.view.DialogHelper;

// check login status
class ForumLoginGateClickListener implements View.OnClickListener {
    final ForumFragment forumFragment;

    ForumLoginGateClickListener(ForumFragment fragment) {
        this.forumFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(!AppData.isLoggedIn()){
            // The confirm listener keeps this object so it can reach the fragment through
            // forumClick.
            DialogHelper.showAlertDialog(forumFragment.mainActivity, "\u63d0\u793a", "\u60a8\u5c1a\u672a\u767b\u5f55",
                    new LoginDialogConfirmListener(this), null, true).show();
        }else {
            // Swaps both button backgrounds and list visibilities so the casual side shows as
            // selected.
            forumFragment.formalButton.setBackgroundResource(R.drawable.fragment_forum_decenttwo);
            forumFragment.formalListView.setVisibility(View.GONE);
            forumFragment.casualButton.setBackgroundResource(R.drawable.fragment_forum_freechatone);
            forumFragment.casualListView.setVisibility(View.VISIBLE);
            // Records on the fragment that the casual list is now the one shown.
            forumFragment.casualMode = true;
            // Hide the selection bar upon changing.
            ForumFragment.expandTabView.setVisibility(View.GONE);
            ForumFragment.expandTabView.dismissPopup();

            // The first casual load runs only while the static initialCasualLoad flag is set, and
            // it passes 0 to start from the beginning.
            if (ForumFragment.initialCasualLoad) {
                this.forumFragment.loadCasualFeeds(0);
            }
        }

    }
}
