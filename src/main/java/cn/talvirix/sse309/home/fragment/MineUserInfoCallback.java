/*
 * Stores the mood and bonus reply from MineFragment.loadUserInfo and has the fragment update its
 * two text views and the UserSession cache.
 */
package cn.talvirix.sse309.home.fragment;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.MoodBonusResult;

class MineUserInfoCallback implements PostQueryTask.QueryCallback {
    final MineFragment fragment;

    MineUserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(BaseResult result) {
        applyUserInfo((MoodBonusResult) result);
    }

    public void applyUserInfo(MoodBonusResult info){
        // A null reply keeps the cached values on screen.
        if(info != null){
            fragment.userInfo = info;
            fragment.refreshUserInfo();
        }
    }

}
