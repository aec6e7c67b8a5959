/*
 * Handles a click on the more control: it sets the activity's isLoaded to false and reloads news.
 * The pull-refresh listener sets isLoaded to true instead, so loadNews can tell the two apart.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.view.View;

class HDDNewsMoreListener implements View.OnClickListener {
        final HDDNewsActivity activity;

        HDDNewsMoreListener(HDDNewsActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {

            activity.isLoaded = false;
            activity.loadNews();
        }
    }
