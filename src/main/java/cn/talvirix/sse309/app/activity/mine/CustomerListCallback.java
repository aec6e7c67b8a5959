/*
 * Handles the reply to the customer list query on the manager screen. A missing or failed reply
 * puts the error view into its error state and hides both lists, while a reply with result code 1
 * is handed to the activity and the report list is revealed.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.view.View;

import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.ProjectMemberListResponse;
import cn.talvirix.sse309.view.CustomErrorInfoView;

class CustomerListCallback  implements PostQueryTask.QueryCallback {
    final CustomerManagerActivity activity;



    CustomerListCallback(CustomerManagerActivity activity){
        this.activity=activity;
    }

    /**
     * Invoked when the network query has finished.
     * @param baseResult result object.
     */
    @Override
    public void onQueryResult(BaseResult baseResult) {
        handleListResult((ProjectMemberListResponse)baseResult);
    }
    public void handleListResult(ProjectMemberListResponse results){
        // Only result code 1 counts as success; a null reply takes the same error path as any
        // other code.
        if(results == null ||results.getResultCode()!=1)
        {
            activity.errorView.setState(CustomErrorInfoView.ViewState.ERROR);
            activity.reportRefreshView.setVisibility(View.GONE);
            activity.recommendRefreshView.setVisibility(View.GONE);

            return;
        }
         // The activity gets the data before the error view switches to SUCCESS; on this path the
         // report list is shown and the recommend list hidden, whichever tab was active.
         activity.onReportLoaded(results);
            activity.errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);

                    activity.reportRefreshView.setVisibility(View.VISIBLE);
                    activity.recommendRefreshView.setVisibility(View.GONE);
            }
}
