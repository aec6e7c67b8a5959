/*
 * Reruns the first-page load on click; unlike a pull refresh, it leaves isRefreshing unset.
 */
package cn.talvirix.sse309.home.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final FirstPageFragment fragment;

    ReloadClickListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadFirstPageData();
    }
}
