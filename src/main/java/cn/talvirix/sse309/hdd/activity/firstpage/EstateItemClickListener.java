/*
 * Handles taps on the estate project list: each tap opens the project details screen, passing the
 * tapped project's page index in a Bundle.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class EstateItemClickListener implements AdapterView.OnItemClickListener{
    final EstateActivity activity;
    Bundle bundle;
    EstateItemClickListener(EstateActivity activity) {
        this.activity=activity;
    }
    //改写项目跳转，跳至相应项目。
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        bundle = new Bundle();
        // List rows are one ahead of the projects index, so row 1 opens projects.get(0).
        bundle.putInt("projectId", activity.projects.get(position-1).getPageIndex());//跳转至相应项目ID
        activity.openActivity(ProjectDetailsActivity.class, bundle);//打开项目详细信息页面
    }
}
