package cn.talvirix.sse309.home.fragment;

import android.view.View;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;

/**
 * Switches the forum to formal mode, but only for a logged-in user; otherwise the click does
 * nothing. It swaps the two tab backgrounds, shows the formal list and hides the casual one.
 */
class ForumTabSwitchClickListener implements View.OnClickListener {
    final ForumFragment fragment;

    ForumTabSwitchClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppData.userSession.isLoggedIn()) {
            fragment.formalButton
                    .setBackgroundResource(R.drawable.fragment_forum_decentone);
            fragment.formalListView.setVisibility(View.VISIBLE);
            fragment.casualButton
                    .setBackgroundResource(R.drawable.fragment_forum_freechattwo);
            fragment.casualListView.setVisibility(View.GONE);
            fragment.casualMode = false;
            // The value 0 is View.VISIBLE, so the shared filter tab view reappears in formal mode.
            ForumFragment.expandTabView.setVisibility(0);
        }
    }
}
