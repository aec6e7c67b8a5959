/*
 * Shows the wallet's commission and bonus records in two pull-to-refresh lists behind tab buttons,
 * with a swipe-back layout and custom enter and exit animations. onCreate prepares the backing
 * lists, then the views and adapters, then the listeners, and finally requests the commission
 * records, which are shown first. Each load method posts a GetMyBusinessRecordQuery, type "0" for
 * commissions and "1" for bonuses, and its callback handles the reply. The stop methods rebuild an
 * adapter and end that list's refresh. The loading flags decide whether a load replaces the lists
 * with the full-screen loading state.
 */
package cn.talvirix.sse309.app.activity.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.adapter.WalletBonusAdapter;
import cn.talvirix.sse309.hdd.adapter.WalletCommissionAdapter;
import cn.talvirix.sse309.hdd.model.ScoreItem;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.GetMyBusinessRecordQuery;
import cn.talvirix.sse309.hdd.view.SwipeBackLayout;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class WalletTransactionActivity extends Activity {

    // 标题栏
    Button commissionButton;//佣金tab按钮
    Button profitButton;//分红tab按钮
    private Button backButton;

    public SwipeBackLayout swipeBackLayout;
    private ListView commissionListContent;//佣金记录列表
    private ListView profitListContent;//分红记录列表
    /**
     * Still 0 when initViews builds the first adapters, since nothing assigns it before then.
     */
    float headerOffset;
    PullToRefreshListView commissionListView;//佣金刷新列表
    PullToRefreshListView profitListView;//分红刷新列表
    boolean firstLoad = true;
    CustomErrorInfoView errorView = null;
    private WalletCommissionAdapter commissionAdapter = null;
    private WalletBonusAdapter profitAdapter = null;
    /**
     * When a flag is true, its load method skips the loading state and the hiding of the lists, so
     * the lists on screen stay visible while the query runs.
     */
    Boolean commissionLoading = false;
    Boolean profitLoading = false;
    Boolean autoRefresh = true;


    List<ScoreItem> commissionItems;
    List<ScoreItem> profitItems; // 佣金记录和分红记录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wallet_transaction);
        this.overridePendingTransition(R.anim.activity_ani_enter, 0);
        // Colour 0 is fully transparent, and both the window and the decor view get it before the
        // swipe-back layout is attached.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().getDecorView().setBackground(new ColorDrawable(0));

        this.swipeBackLayout = (SwipeBackLayout) LayoutInflater
                .from(this).inflate(R.layout.swipe_back_layout, null);
        swipeBackLayout.attachToActivity(this);

        // The order matters here. The adapters in initViews wrap the lists from initLists, and
        // setListeners and loadCommissions use views that are null until initViews runs.
        initLists();
        initViews();
        setListeners();
        loadCommissions();
    }

    /**
     * 初始化列表
     */
    private void initLists() {
        commissionItems = new ArrayList<ScoreItem>();
        profitItems = new ArrayList<ScoreItem>();
    }

    /**
     * 加载佣金记录
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    final void loadCommissions() {
        // When commissionLoading is false, both lists are hidden and the error view shows LOADING.
        // The query is sent either way.
        if (!commissionLoading) {
            errorView.setState(CustomErrorInfoView.ViewState.LOADING);
            commissionListView.setVisibility(View.GONE);
            profitListView.setVisibility(View.GONE);
        }
        PostQueryTask task = new PostQueryTask(
                new TransactionListCallback(this));
        // Type "0" asks for commission records, and TransactionListCallback receives the reply.
        task.execute(new GetMyBusinessRecordQuery(AppData.getToken(), "0"));
    }

    /**
     * 加载分红记录
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    final void loadProfits() {
        if (!profitLoading) {
            errorView.setState(CustomErrorInfoView.ViewState.LOADING);
            commissionListView.setVisibility(View.GONE);
            profitListView.setVisibility(View.GONE);
        }
        PostQueryTask task = new PostQueryTask(
                new TransactionHistoryCallback(this));
        // Follows the same flow as loadCommissions with type "1", and TransactionHistoryCallback
        // receives the reply.
        task.execute(new GetMyBusinessRecordQuery(AppData.getToken(), "1"));
    }

    public void initViews() {
        commissionButton = (Button) findViewById(R.id.btn_commission);
        profitButton = (Button) findViewById(R.id.btn_profit);
        backButton = (Button) findViewById(R.id.btn_back);
        commissionListView = (PullToRefreshListView) findViewById(R.id.prl_commissionListView);

        commissionListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The commission list starts visible and the bonus list hidden, matching the commission
        // load started in onCreate.
        commissionListView.setVisibility(View.VISIBLE);
        commissionListContent = commissionListView.getRefreshableView();
        // The adapters are built over commissionItems and profitItems, so initLists must run
        // first; headerOffset is still 0 at this point.
        commissionAdapter = new WalletCommissionAdapter(this, commissionItems, headerOffset);
        commissionListContent.setAdapter(commissionAdapter);

        profitListView = (PullToRefreshListView) findViewById(R.id.prl_profitListView);
        profitListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        profitListView.setVisibility(View.GONE);
        profitListContent = profitListView.getRefreshableView();
        profitAdapter = new WalletBonusAdapter(this, profitItems, headerOffset);
        profitListContent.setAdapter(profitAdapter);

        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
    }

    /**
     * 停止佣金列表刷新; the adapter's total row is fixed when it is made, so a new adapter shows
     * the loaded records under the new total
     */
    final void stopCommissionRefresh() {
        commissionAdapter = new WalletCommissionAdapter(this, commissionItems, headerOffset);
        commissionListContent.setAdapter(commissionAdapter);
        commissionListView.onRefreshComplete();
    }

    /**
     * 停止分红列表刷新
     */
    final void stopProfitRefresh() {
        // The same rebuild as stopCommissionRefresh, applied to the bonus list and its records.
        profitAdapter = new WalletBonusAdapter(this, profitItems, headerOffset);
        profitListContent.setAdapter(profitAdapter);
        profitListView.onRefreshComplete();
    }

    /**
     * 设置监听器
     */
    public void setListeners() {
        backButton.setOnClickListener(new TransactionFinishClickListener(this));
        commissionButton.setOnClickListener(new CommissionTabClickListener(this));
        profitButton.setOnClickListener(new ProfitTabClickListener(this));
        // Each list has its own refresh listener. The error view is also clickable and is handled
        // by TransactionRefreshClickListener.
        commissionListView.setOnRefreshListener(new TransactionPullDownListener(this));
        profitListView.setOnRefreshListener(new TransactionPullUpListener(this));

        errorView.setOnClickListener(new TransactionRefreshClickListener(this));
    }

    /**
     * 点击返回钮监听器
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set right after super, so it replaces the default closing
        // transition.
        this.overridePendingTransition(0, R.anim.activity_ani_exist);
    }

    /**
     * 切换页面动画
     */
    @Override
    public void finish() {
        // finish is overridden as well, so closes started by the back button listener or any other
        // finish call get the same exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_ani_exist);
    }

}
