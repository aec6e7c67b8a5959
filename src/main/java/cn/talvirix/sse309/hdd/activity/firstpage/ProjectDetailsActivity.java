/*
 * Shows one project's details. It reads the project id from the intent, queries the project's
 * content, and renders the returned page in a WebView inside a pull-to-refresh scroll view, with
 * an error view covering loading and failure. The title-bar buttons collect or uncollect the
 * project and share it; the bottom buttons open the recommend and record screens with the loaded
 * Project. The callbacks share project, the two image lists, firstLoad and refreshing. Page
 * JavaScript can open a photo wall through the object exposed as project.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.BaseWebViewActivity;
import cn.talvirix.sse309.hdd.activity.LoginActivity;
import cn.talvirix.sse309.hdd.activity.PhotosWallActivity;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.network.query.CollectProduct;
import cn.talvirix.sse309.hdd.network.query.ProjectContentQuery;
import cn.talvirix.sse309.hdd.response.CollectionResponse;
import cn.talvirix.sse309.hdd.response.ProjectDetailResponse;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;

/**
 * [楼盘详情] activity
 */
public class ProjectDetailsActivity extends BaseWebViewActivity {

    /**
     * Extra keys: KEY_PROJECT_ID is read from this screen's intent, and the other keys label what
     * this screen puts in bundles for the screens it opens.
     */
    public static final String KEY_PROJECT_ID = "projectId";
    public static final String KEY_PROJECT_NAME = "projectName";
    public static final String KEY_PROJECT="project";
    public static final String KEY_IMAGE_LIST="imageList";

    private static final String TAG = "ProjectDetailsActivity";
    /**
     * Appended as the from parameter of the page URL in updateUi.
     */
    private static final int SOURCE_PRIMARY = 1;

    private WebView webView;
    private WebSettings webSettings;
    PullToRefreshScrollView scrollView;
    private Button recommendButton;
    private Button recordButton;
    Button shareButton;
    CustomErrorInfoView errorView = null;
    Button collectButton;

    /**
     * Read once from the intent extras; Bundle.getInt yields 0 when the key is absent.
     */
    int projectId;
    /**
     * Starts as an empty Project and is replaced on each successful load; the recommend, record
     * and photo-wall handlers read it.
     */
    Project project;
    /**
     * The image lists are replaced on each successful load; imageList's first entry also supplies
     * the share image.
     */
    ArrayList<ImageRef> imageList;
    ArrayList<ImageRef> otherImageList;

    /**
     * Set to true by a pull gesture, which makes loadData keep the content visible instead of
     * switching to the loading state. Only a tap on the error view sets it back to false.
     */
    Boolean refreshing = false;
    /**
     * Stays true until the first successful load; until then it selects query flag "1" and blocks
     * the recommend and record buttons.
     */
    Boolean firstLoad = true;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);

        getTitleView().setText("");
        // initData must run before the other two, because the query reads projectId; loadData also
        // needs errorView and scrollView, which initViews sets.
        initData();
        initViews();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        projectId = getIntentExtras().getInt(KEY_PROJECT_ID);
        project = new Project();
        imageList = new ArrayList<ImageRef>();
        otherImageList = new ArrayList<ImageRef>();
    }

    private void initViews() {
        collectButton = getExtrasButton1();
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setBackgroundResource(R.drawable.collect_off);
        collectButton.setOnClickListener(new View.OnClickListener() {
            // Holds the collected flag from the latest toggle response; 1 means collected.
            int isCollected;

            @Override
            public void onClick(View v) {
                // The content is hidden behind the loading state while the toggle runs; each
                // response branch then shows either the content or the error view.
                scrollView.setVisibility(View.GONE);
                errorView.setState(CustomErrorInfoView.ViewState.LOADING);
                PostQueryTask task = new PostQueryTask<>(new PostQueryTask.QueryCallback<CollectionResponse>() {
                    @Override
                    public void onQueryResult(CollectionResponse response) {
                        if (null != response && 1 != response.getResultCode()) {
                            // A refused toggle keeps the icon and says why.
                            ToastUtil.showToast(ProjectDetailsActivity.this, response.getResultDesp());
                            errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
                            scrollView.setVisibility(View.VISIBLE);
                        } else if (null != response) {
                            // On success, the response's isCollected sets the icon: 1 turns it on
                            // and any other value turns it off.
                            isCollected = response.getIsCollected();
                            if (isCollected == 1) {
                                ToastUtil.showToast(ProjectDetailsActivity.this, "收藏成功！！！");
                                collectButton.setBackgroundResource(R.drawable.collect_on);
                            } else {
                                ToastUtil.showToast(ProjectDetailsActivity.this, "取消收藏！！！");
                                collectButton.setBackgroundResource(R.drawable.collect_off);
                            }
                            errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            // With no response, the content stays hidden behind the error view,
                            // and a tap on that view reloads the page.
                            errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                            scrollView.setVisibility(View.GONE);
                        }
                    }
                });
                // A logged-out user sends no request: the toast appears, this screen closes and
                // the login screen opens.
                if (AppData.isLoggedIn()) {
                    task.execute(new ApiRequest[]{new CollectProduct(projectId+"")});
                } else {
                    ToastUtil.showToast(ProjectDetailsActivity.this, "您尚未登录，请登录！");
                    finish();
                    openActivity(LoginActivity.class);
                }
            }
        });

        shareButton = getExtrasButton2();
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setBackgroundResource(R.drawable.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareService.showShareDialog(ProjectDetailsActivity.this, false);
            }
        });

        scrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Only pulling down from the top starts a refresh.
        scrollView.setMode(Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshing = true;
                loadData();
            }
        });
        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error view is a full reload that shows the loading state again.
                refreshing = false;
                loadData();
            }
        });

        webView=(WebView)findViewById(R.id.wv_projectDetails);

        //取别名
        webView.addJavascriptInterface(new JSInterShowImages(this), "project");
        webSettings = webView.getSettings();
        // JavaScript must be enabled for the page to call the exposed interface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        recommendButton = (Button)findViewById(R.id.btn_recommend);
        recommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstLoad) {
                    // No load has succeeded yet, so there is no project to pass on.
                    return;
                }
                if (AppData.isLoggedIn()){
                    Bundle bundle = new Bundle();
                    // Passes the project from the last successful load.
                    bundle.putSerializable(KEY_PROJECT,project);
                    openActivity(CustomerRecommendActivity.class,bundle);
                }else {
                    ToastUtil.showToast(ProjectDetailsActivity.this,"您尚未登录，请登录！");
                    finish();
                    openActivity(LoginActivity.class);
                }
            }
        });

        recordButton = (Button)findViewById(R.id.btn_record);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the recommend button: nothing can be passed on before a load has
                // succeeded.
                if (firstLoad) {
                    return;
                }
                if (AppData.isLoggedIn()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_PROJECT,project);
                    openActivity(CustomerRecordActivity.class,bundle);
                }else {
                    ToastUtil.showToast(ProjectDetailsActivity.this,"您尚未登录，请登录！");
                    finish();
                    openActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Starts a content query for projectId and applies the result in its callback. The loading
     * state appears only when refreshing is false, so a pull keeps the old content on screen while
     * the request runs.
     */
    final void loadData() {
        if (!refreshing) {
            errorView.setState(CustomErrorInfoView.ViewState.LOADING);
            scrollView.setVisibility(View.GONE);
        }
        PostQueryTask task = new PostQueryTask<>(new PostQueryTask.QueryCallback<ProjectDetailResponse>() {
            @Override
            public void onQueryResult(ProjectDetailResponse response) {
                // Success needs a response, result code 1 and a non-null project; anything else
                // goes to the error branches.
                if (null != response && 1 == response.getResultCode() && null != response.getProject()) {
                    // Cleared only here, so retries after a failed first load still send flag "1".
                    firstLoad = false;  //初次加载 置第一次为false

                    project = response.getProject();
                    imageList = (ArrayList<ImageRef>) response.getImages();
                    otherImageList = (ArrayList<ImageRef>) response.getCaseImages();
                    // The share and collect buttons are shown again here because a failed load
                    // that returns a response hides them.
                    shareButton.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.VISIBLE);
                    updateUi();
                    // The share image is the first image's URL built with 640 when there is at
                    // least one image, and the launcher icon otherwise.
                    if (imageList.size() > 0) {
                        shareWithUrl(project.getProjectName(), project.getRemark(), imageList.get(0).buildUrl(640), project.getTags());
                    } else {
                        shareWithResource(project.getProjectName(), project.getRemark(), R.drawable.ic_launcher, project.getTags());
                    }
                    errorView.setState(CustomErrorInfoView.ViewState.SUCCESS);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    // A failed response that carries a description has it shown in a toast and
                    // hides share and collect. A null response only shows the error view and
                    // leaves the buttons as they were.
                    if (null != response) {
                        ToastUtil.showToast(ProjectDetailsActivity.this, response.getResultDesp());
                        shareButton.setVisibility(View.GONE);
                        collectButton.setVisibility(View.GONE);
                        errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                        scrollView.setVisibility(View.GONE);
                    } else {
                        errorView.setState(CustomErrorInfoView.ViewState.ERROR);
                        scrollView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The second query argument is "1" until a load has succeeded and "0" after that; for
        // example, a pull after the first good load sends "0".
        if (firstLoad) {
            task.execute(new ApiRequest[]{new ProjectContentQuery(String.valueOf(projectId), "1")});
        } else {
            task.execute(new ApiRequest[]{new ProjectContentQuery(String.valueOf(projectId), "0")});
        }
    }

    /**
     * Applies the loaded project: sets the title, sets the collect icon from getPageSize (1 shows
     * it as on), and loads the page at getTags() followed by "&from=1". It is called only on
     * success, and it also ends the pull-refresh indicator.
     */
    protected void updateUi() {
        getTitleView().setText(project.getProjectName());

        if(project.getPageSize()==1) {
            collectButton.setBackgroundResource(R.drawable.collect_on);
        }else {
            collectButton.setBackgroundResource(R.drawable.collect_off);
        }
        webView.loadUrl(project.getTags() + "&from=" + SOURCE_PRIMARY);  //显示项目详情网页

        scrollView.onRefreshComplete();
    }

    /**
     * Js调用原生
     */
    class JSInterShowImages{
        private Context context;
        public JSInterShowImages(Context context) {
            this.context = context;
        }
        /**
         * Called from page JavaScript; listType 1 opens the photo wall with imageList, any other
         * value with otherImageList, and the project name is passed along with either list.
         */
        @android.webkit.JavascriptInterface
        public void showImages(int listType){
            Bundle bundle = new Bundle();
            bundle.putString(KEY_PROJECT_NAME,project.getProjectName());
            if (1==listType) {
                bundle.putSerializable(KEY_IMAGE_LIST, imageList);
            } else {
                bundle.putSerializable(KEY_IMAGE_LIST, otherImageList);
            }
            openActivity(PhotosWallActivity.class,bundle);
        }
    }
}
