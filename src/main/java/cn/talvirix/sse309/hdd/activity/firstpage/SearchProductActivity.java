/*
 * Runs a product search by keyword and lists the matching projects. The text watcher, click
 * listeners and result callback are each built with this activity and work through its
 * package-visible keyword, results, refreshList and errorView. search sends a SearchProduct query
 * only when keyword has content, and refreshResults shows either the list or an empty tip
 * depending on whether results has entries. The adapter is bound to the same results list object,
 * so filling that list and then calling refreshResults redraws the rows.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseSearchActivity;
import cn.talvirix.sse309.hdd.adapter.ProductSearchAdapter;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.SearchProduct;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.hdd.view.ClearEditText;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class SearchProductActivity extends BaseSearchActivity {

    private static final String TAG = "SearchProductActivity";

    private ClearEditText searchInput;
    private TextView emptyTip;
    private ListView listView;
    PullToRefreshListView refreshList;

    CustomErrorInfoView errorView = null;
    private ProductSearchAdapter adapter = null;
    String keyword;
    /**
     * Created once in initData and handed to the adapter; it must be changed in place, not
     * reassigned, or the adapter keeps showing the old list.
     */
    List<Project> results;


    @Override
    public String getSearchHint() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_template);
        initData();
        initViews();
    }

    private void initData() {
        results = new ArrayList<Project>();
    }

    private void initViews() {
        searchInput = (ClearEditText) findViewById(R.id.cet_keyword);
        searchInput.setHint("请输入产品名称");
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        refreshList = (PullToRefreshListView)findViewById(R.id.pull_refresh_list_search);
        // Pull gestures are turned off, so the pull-to-refresh view serves only as a plain
        // scrolling list.
        refreshList.setMode(Mode.DISABLED);
        listView = refreshList.getRefreshableView();
        adapter = new ProductSearchAdapter(SearchProductActivity.this, results);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchResultClickListener(this));
        emptyTip = (TextView) findViewById(R.id.tv_tip);
        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
        errorView.setOnClickListener(new SearchClickListener(this));
    }

    final void search(){
        // The task is created before the keyword check; when the keyword is blank it is never
        // executed.
        PostQueryTask task = new PostQueryTask<>(new SearchResultCallback(this));
        // A null or whitespace-only keyword sends no request and leaves the screen as it is.
        if (null != keyword && !keyword.trim().equals("")) {
            errorView.setState(CustomErrorInfoView.ViewState.LOADING);
            refreshList.setVisibility(View.GONE);
            task.execute(new ApiRequest[]{new SearchProduct(keyword)});
        } else {
            ToastUtil.showToast(this, "搜索内容不能为空！！！");
        }
    }

    /**
     * Call this after results changes. With entries, the tip hides and the list redraws; with
     * none, the empty tip replaces the list. For example, a search that returns 0 projects shows
     * only the tip.
     */
    final void refreshResults() {
        if (results.size()>0){
            emptyTip.setVisibility(View.GONE);
            refreshList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            refreshList.onRefreshComplete();
        } else {//搜索内容无对应项时
            emptyTip.setVisibility(View.VISIBLE);
            refreshList.setVisibility(View.GONE);
        }
    }

    /**
     * Starts pClass from this screen and copies pBundle's entries into the intent's extras.
     */
    @Override
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }



}
