/*
 * Passes a project-info query result to CustomerDetailActivity for binding. A null response is
 * ignored, so the screen keeps what it showed before. The incoming result is cast to
 * ProjectInfoResponse.
 */
package cn.talvirix.sse309.app.activity.mine;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ProjectInfoResponse;

class CustomerDetailResultCallback implements PostQueryTask.QueryCallback {

    final CustomerDetailActivity activity;
    CustomerDetailResultCallback(CustomerDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onQueryResult(BaseResult result) {
        handleResult((ProjectInfoResponse)result);
    }

    public void handleResult(ProjectInfoResponse response){
        if(response != null){
            activity.bindCustomer(response);
        }
    }
}
