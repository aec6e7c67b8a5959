/*
 * Hosts three fragments behind a radio-group tab bar, handing them, the content container and the
 * group to a FragmentTabSwitcher. Static fields expose the error header and the tab group, so
 * setTabBadge can be called without an instance. The back key first closes ForumFragment's
 * expandTabView popup if it is showing. Otherwise two presses are needed: the first shows a toast
 * and starts an ExitTimerThread, the second opens the home screen without finishing this activity.
 */
package cn.talvirix.sse309.hdd.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.home.fragment.FirstPageFragment;
import cn.talvirix.sse309.home.fragment.ForumFragment;
import cn.talvirix.sse309.home.fragment.FragmentTabSwitcher;
import cn.talvirix.sse309.home.fragment.MineFragment;
import cn.talvirix.sse309.hdd.util.BadgeDrawables;
import cn.talvirix.sse309.hdd.util.ToastUtil;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面，其他Fragment的容器.
 * <p>
 * 主界面为一个包含标签栏的Activity，其中主界面的内容以Fragment的形式填充。
 */
public class MainActivity extends FragmentActivity {

    public static CustomErrorInfoView errorView = null;

    public static int[] badgeCounts = new int[3];

    /**
     * Static so setTabBadge can reach it; it holds the group from the most recent onCreate.
     */
    private static RadioGroup tabGroup;

    public List<Fragment> fragments = new ArrayList<Fragment>();

    FragmentTabSwitcher tabSwitcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏,要放在setContentView前面
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // 加载错误信息Header
        errorView = (CustomErrorInfoView) findViewById(R.id.error_view);

        fragments.add(new FirstPageFragment());
        fragments.add(new ForumFragment());
        fragments.add(new MineFragment());

        tabGroup = (RadioGroup) findViewById(R.id.rg_tabs);
        tabSwitcher = new FragmentTabSwitcher(this, fragments, R.id.tab_content, tabGroup);
        tabSwitcher.setListener(new MainCheckedChangeListener(this));
    }

    /**
     * True between the first and second back press; the popup branch resets it.
     */
    boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (ForumFragment.expandTabView != null)
                && (ForumFragment.expandTabView.getPopupWindow() != null)
                && ForumFragment.expandTabView.getPopupWindow().isShowing()) {
            exitPending = false;
            ForumFragment.expandTabView.dismissPopup();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                ToastUtil.showToast(this, "再点一次退出");//模拟双击后退
                exitPending = true;
                new ExitTimerThread(this).start();
            } else {
                // Flipping a true value sets it back to false, so a later press again starts with
                // the toast.
                exitPending = !exitPending;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);// 回到桌面
                startActivity(intent);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 用以设置tab上红点的显示或隐藏</br> 当红点不见时，tab会向下对齐，因此需要调整位置，使它和有红点时的位置一致
     * 
     * @param tabId 调用了第那个tab？（从0开始）
     * @param msgCount 是否有新消息？大于0表示有
     */
    public static void setTabBadge(int tabId, int msgCount) {
        // Only indices 0 to 2 are handled, one per tab; other values are ignored.
        if ((tabId >= 0) && (tabId <= 2)) {
            if (msgCount > 0) {
                Drawable drawable = BadgeDrawables.createBadge(null);
                // Bounds of left 50, top 0, right 100, bottom 50 give a 50 by 50 badge placed 50
                // pixels from the drawable's left edge.
                drawable.setBounds(50, 0, 100, 50);
                ((RadioButton) tabGroup.getChildAt(tabId)).setCompoundDrawables(null, drawable, null, null);
            } else {
                ((RadioButton) tabGroup.getChildAt(tabId)).setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
