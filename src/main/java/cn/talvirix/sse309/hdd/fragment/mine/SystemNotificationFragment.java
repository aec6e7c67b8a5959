/*
 * Lists system notices in a pull-to-refresh swipe list and reacts to taps on rows and on each
 * row's delete button. A load follows one path: loadData sends a query, LoadResultCallback refills
 * items, and updateFooter redraws the adapter and chooses the footer. The package-level fields
 * items, hasMore, refreshing and pullRefreshView are shared with the listener and callback
 * classes, which read and write them directly. The activity's static errorView carries the
 * loading, error and success states.
 */
package cn.talvirix.sse309.hdd.fragment.mine;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.firstpage.ActivityAreaActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumCasualInfoActivity;
import cn.talvirix.sse309.hdd.activity.forum.ForumFormalInfoActivity;
import cn.talvirix.sse309.app.activity.mine.CustomerDetailActivity;
import cn.talvirix.sse309.app.activity.mine.NotificationAndMessageActivity;
import cn.talvirix.sse309.app.activity.mine.WalletActivity;
import cn.talvirix.sse309.hdd.adapter.NotificationAdapter;
import cn.talvirix.sse309.hdd.model.Notice;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.ReadSystemNoticeQuery;
import cn.talvirix.sse309.hdd.network.query.SystemNoticeQuery;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows system notifications.
 */
public class SystemNotificationFragment extends Fragment {

    /**
     * These values are compared with each notice's getCount() in openNotification to choose which
     * screen to open.
     */
    private static final int TYPE_AREA = 3;
    private static final int TYPE_CUSTOMER_OTHER = 4;
    private static final int TYPE_CUSTOMER_SELF = 5;
    private static final int TYPE_WALLET = 6;
    private static final int TYPE_FORMAL_FEED = 7;
    private static final int TYPE_CASUAL_FEED = 8;
    PullToRefreshSwipeListView pullRefreshView;
    /**
     * This is the same list object the adapter displays; the callbacks change it in place and then
     * call updateFooter.
     */
    List<Notice> items;
    boolean hasMore = false;
    /**
     * True when a load came from a pull gesture, in which case loadData skips hiding the list; it
     * is boxed, so each read unboxes it.
     */
    Boolean refreshing = false;
    private NotificationAndMessageActivity activity;
    private com.handmark.pulltorefresh.a.a_2 listView;
    private NotificationAdapter adapter = null;
    private LinearLayout footerView;
    private TextView footerText;
    private SystemNotificationFragment parentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (NotificationAndMessageActivity) getActivity();
        // Creating the list here, before onCreateView, means the adapter is given a non-null list.
        initItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout)
                inflater.inflate(R.layout.activity_swipelistview_template, null);
        parentFragment=(SystemNotificationFragment)activity.fragments.get(0);
        pullRefreshView = (PullToRefreshSwipeListView) linearLayout.findViewById(
                R.id.pull_refresh_swipe_list);
        pullRefreshView.setMode(PullToRefreshBase.Mode
                .PULL_FROM_START);
        pullRefreshView
                .setOnRefreshListener(new RefreshListener(this));
        listView = pullRefreshView
                .getRefreshableView();
        adapter = new NotificationAdapter(activity, items,
                listView.getRightViewWidth());
        listView.setAdapter(adapter);
        NotificationAndMessageActivity.errorView.setOnClickListener(new ReloadListener(this));
        // This first listener handles deletes until updateFooter replaces it with
        // RefreshDeleteItemListener.
        adapter.setOnItemClickListener(new DeleteItemListener(this));
        pullRefreshView.setOnItemClickListener(new ItemClickListener(this));
        return linearLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first time it is shown.
        loadData();
    }

    private void initItems() {
        items = new ArrayList<Notice>();
    }

    final void loadData() {
        if (!refreshing) {
            // A plain load hides the list and shows the loading state, while a pull refresh leaves
            // both as they are.
            pullRefreshView.setVisibility(View.GONE);
            NotificationAndMessageActivity.errorView.setState(CustomErrorInfoView.ViewState.LOADING);
        }
        new PostQueryTask<>(new LoadResultCallback(this))
                .execute(new ApiRequest[]{new SystemNoticeQuery()});
    }

    final void openNotification(int position) {
        // getCount() serves as the target type, getType() as the id used to mark the notice read,
        // and getStatus() as the user or feed id.
        int type = items.get(position).getCount();
        int id = items.get(position).getType();
        int referId = items.get(position).getStatus();

        Bundle mbundle = new Bundle();
        // For example, a notice whose getCount() is 5 opens CustomerDetailActivity with userId set
        // and type 1; values outside 3 to 8 open nothing.
        switch (type) {
            case TYPE_AREA:
                launchActivity(ActivityAreaActivity.class,mbundle);
                break;
            case TYPE_CUSTOMER_OTHER:
                mbundle.putInt("userId", referId);
                mbundle.putInt("type", 2);
                launchActivity(CustomerDetailActivity.class,mbundle);
                break;
            case TYPE_CUSTOMER_SELF:
                mbundle.putInt("userId", referId);
                mbundle.putInt("type", 1);
                launchActivity(CustomerDetailActivity.class,mbundle);
                break;
            case TYPE_WALLET:
                launchActivity(WalletActivity.class,mbundle);
                break;

            case TYPE_FORMAL_FEED:
                mbundle.putInt("feedId", referId);
                launchActivity(ForumFormalInfoActivity.class,mbundle);
                break;
            case TYPE_CASUAL_FEED:
                mbundle.putInt("feedId",referId);
                launchActivity(ForumCasualInfoActivity.class,mbundle);
                break;
            default:
                break;

        }
        // Runs after the switch for every type, so even a notice that opens no screen is marked
        // read.
        markRead(id);
    }

    private void markRead(int id) {
        new PostQueryTask<>(new MarkReadResultCallback(this))
                .execute(new ApiRequest[]{new ReadSystemNoticeQuery(id)});
    }

    final void updateFooter() {
        // Redraws rows from items, swaps in RefreshDeleteItemListener and ends any pull-refresh
        // animation before the footer is chosen.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new RefreshDeleteItemListener(this));
        pullRefreshView.onRefreshComplete();

        // A count of 1 is taken to mean the footer is not yet added, and 2 that it is. Example: a
        // first load of 3 notices gives hasMore false with count 1, so the footer is inflated and
        // added, and the count becomes 2.
        if (!hasMore && listView.getFooterViewsCount() == 1) {
            footerView = (LinearLayout)
                    ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.include_footer_template, null, false);
            footerView.setClickable(false);
            footerText = (TextView) footerView.findViewById(R.id.tv_footer);
            // An empty list gets the no-notifications text, otherwise the no-more text.
            if (items.size() == 0) {
                footerText.setText("亲，暂时还没有系统通知...");
            } else {
                footerText.setText("亲，没有更多了...");
            }
            listView.addFooterView(footerView, null, false);
        } else if (!hasMore && listView.getFooterViewsCount() == 2) {
            if (items.size() == 0) {
                footerText.setText("亲，暂时还没有系统通知...");
            } else {
                footerText.setText("亲，没有更多了...");
            }
        } else if (hasMore && listView.getFooterViewsCount() == 2) {
            listView.removeFooterView(footerView);
        }
    }

    private void launchActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(activity, activityClass);
        startActivity(intent);
    }

}
