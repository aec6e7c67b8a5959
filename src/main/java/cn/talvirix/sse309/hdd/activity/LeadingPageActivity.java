/*
 * Runs a four-page intro in a ViewPager with a row of dots below it; the dot for the current page
 * is the disabled one. Page changes from swipes or dot clicks go through highlightDot, which keeps
 * currentPage and the dot states in step. On the last page, a leftward drag of more than 100
 * pixels while the network is up opens MainActivity with a first-time flag, finishes and records
 * that the intro was shown. Back moves one page back and only leaves from the first page.
 */
package cn.talvirix.sse309.hdd.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.common.NetworkMonitor;
import cn.talvirix.sse309.hdd.util.ToastUtil;

import com.king.photo.adapter.CustomPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页，第一次打开应用时弹出该页。
 */
public class LeadingPageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, View.OnTouchListener {
    public static final String TAG = "LeadingPage";
    /**
     * Must match both the four inflated layouts and the number of dot children in ll_dots, since
     * initDots reads exactly this many children.
     */
    public static final int PAGE_COUNT = 4;
    ActionBar actionBar;

    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    private ArrayList<View> pageViews;
    private ImageView[] dots;
    private int currentPage;
    /**
     * X position of the last ACTION_DOWN, used as the start point when measuring drag distance.
     */
    private int touchStartX = 0;
    /** 标记是否已经跳转至首页*/
    private boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏,要放在setContentView前面
        this.setContentView(R.layout.activity_leading_page);

        initPager();
        initPages();
    }

    /**
     * 初始化Pager，两个布局，一个放置图片有一个放圆点
     */
    private void initPager() {
        pager = (ViewPager) this.findViewById(R.id.vp_pager);

        initDots();
    }

    /**
     * 初始化小点布局，弄成小圆点效果，再根据currentPage位置来确定显示第几个小圆点
     */
    private void initDots() {

        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_dots);
        dots = new ImageView[PAGE_COUNT];

        for (int i = 0; i < PAGE_COUNT; i++) {
            // Assumes ll_dots has at least PAGE_COUNT ImageView children; the tag stores the index
            // that onClick reads back.
            dots[i] = (ImageView) layout.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }

        currentPage = 0;
        // Page 0 starts selected, so only its dot starts disabled.
        dots[currentPage].setEnabled(false);
    }

    /**
     * 初始化图片
     */
    private void initPages() {

        pageViews = new ArrayList<View>();
        pageViews.add(View.inflate(this, R.layout.leading_page_item1, null));
        pageViews.add(View.inflate(this, R.layout.leading_page_item2, null));
        pageViews.add(View.inflate(this, R.layout.leading_page_item3, null));
        pageViews.add(View.inflate(this, R.layout.leading_page_item4, null));

        pagerAdapter = new CustomPagerAdapter(pageViews);
        pager.setAdapter(pagerAdapter);

        // 显示第一张图片
        pager.setCurrentItem(0);

        pager.setOnTouchListener(this);
        pager.setOnPageChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    /**
     * 监听ViewPager滑动事件，如果在最后一页继续向左滑动就进入首页。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchStartX = (int) event.getX();
            break;

        case MotionEvent.ACTION_MOVE:
            // With no network, every move event shows a toast and the check for the jump to the
            // main screen is skipped.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                ToastUtil.showToast(this, "网络未连接，请检查！");
                break;
            }

            // 如果向左滑动，stepLength > 0，否则stepLength < 0。
            float stepLength = touchStartX - event.getX();
            // navigated stops later MOVE events in the same gesture from opening MainActivity
            // again.
            if (!navigated && stepLength > 100 && currentPage == PAGE_COUNT - 1) {
                // 防止重复调转至首页
                navigated = true;

                Intent mainIntent = new Intent(this, MainActivity.class);
                // 告诉首页这是第一次打开app
                mainIntent.putExtra("first_time", true);
                startActivity(mainIntent);
                finish();

                // 存储信息，避免下次进入应用仍然弹出的
                AppData.getInstance().getDataManager().setFirstTimeDone();
            }
            break;
        }
        // Returning false lets the ViewPager still handle the touch for normal paging.
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do
    }

    /**
     * 显示跳转页的时候调用，主要实现为切换底下小点的明暗状态
     */
    @Override
    public void onPageSelected(int position) {
        highlightDot(position);
    }

    /**
     * 底下小点的点击事件，切换到对应的页面
     */
    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // highlightDot is called directly as well as through onPageSelected; repeating it with the
        // same position leaves the same dot state.
        selectPage(position);
        highlightDot(position);
    }

    /**
     * 切换到某一页
     * 
     * @param position 页数
     */
    public void selectPage(int position) {

        if ((position >= 0) && (position < PAGE_COUNT)) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * 切换底下点的明暗
     * 
     * @param position 需要显示的界面参数
     */
    public void highlightDot(int position) {

        if ((position >= 0) && (position < PAGE_COUNT)) {
            // Re-enables the old dot before disabling the new one; positions outside 0 to
            // PAGE_COUNT-1 change nothing.
            dots[currentPage].setEnabled(true);
            dots[position].setEnabled(false);
            currentPage = position;
        }
    }
}
