/*
 * Exercises the project details screen against the shared test server. The tests open it by
 * projectId, toggle its collect button, and follow the JavaScript bridge and the two form buttons
 * to the screens they start. The open helper waits for firstLoad to clear, so every assertion sees
 * a loaded project. The icon helper reads the drawable resource behind a button's background,
 * which is how the toggle state is checked.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.activity.PhotosWallActivity;
import cn.talvirix.sse309.hdd.model.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A project's page (ProjectDetailsActivity): collect toggle, photo wall, the two customer forms. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest extends FirstPageTestBase {

    private ProjectDetailsActivity open(int projectId) throws Exception {
        ProjectDetailsActivity activity = Robolectric.buildActivity(ProjectDetailsActivity.class,
                intentWith(ProjectDetailsActivity.class, "projectId", projectId)).setup().get();
        // firstLoad turns false once the first reply has been handled. The title, the collect icon
        // and the data handed to started screens all depend on that reply.
        waitFor(() -> !activity.firstLoad);
        return activity;
    }

    private static int icon(Button button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pageShowsTheProjectAndTheCollectToggleHasTwoStates() throws Exception {
        // Log-in comes first because the collect state belongs to the session.
        logIn();
        ProjectDetailsActivity activity = open(2);
        assertEquals("海淀·书香苑", activity.getTitleView().getText().toString());
        assertEquals(R.drawable.collect_off, icon(activity.collectButton));

        // The second click below starts from the collected state that this click leaves, so the
        // two clicks must stay in this order.
        activity.collectButton.performClick();
        waitFor(() -> "收藏成功！！！".equals(lastToast()));
        assertEquals(R.drawable.collect_on, icon(activity.collectButton));

        activity.collectButton.performClick();
        waitFor(() -> "取消收藏！！！".equals(lastToast()));
        assertEquals(R.drawable.collect_off, icon(activity.collectButton));
    }

    @Test
    public void photoWallAndCustomerFormsOpenWithTheLoadedProject() throws Exception {
        logIn();
        ProjectDetailsActivity activity = open(1);
        // what the page's script calls: window.project.showImages(1) / (2)
        activity.new JSInterShowImages(activity).showImages(1);
        Intent wall = nextStarted(activity);
        assertEquals(PhotosWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("朝阳·阳光花园", wall.getStringExtra("projectName"));
        assertEquals(3, ((List<?>) wall.getSerializableExtra("imageList")).size());
        activity.new JSInterShowImages(activity).showImages(2);
        assertEquals(2, ((List<?>) nextStarted(activity).getSerializableExtra("imageList")).size());

        activity.findViewById(R.id.btn_recommend).performClick();
        Intent recommend = nextStarted(activity);
        assertEquals(CustomerRecommendActivity.class.getName(), recommend.getComponent().getClassName());
        // The recommend form receives the whole Project; its pageIndex 1 matches the projectId the
        // screen was opened with.
        assertEquals(1, ((Project) recommend.getSerializableExtra("project")).getPageIndex());
        activity.findViewById(R.id.btn_record).performClick();
        assertEquals(CustomerRecordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
