package cn.talvirix.sse309.hdd.activity.forum;

import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.latestToast;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.pickInLatestListDialog;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.send;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.network.query.FormalPageInfoQuery;
import cn.talvirix.sse309.hdd.network.query.ForumPageInfoQuery;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;

import com.king.photo.activity.ShowAllImagesActivity;
import com.king.photo.model.SelectedPhotos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Publishing a formal feed and a casual post, with photos from the camera or the album. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishTest {

    @Before
    public void setUp() throws Exception {
        ForumServer.start();
        ForumServer.logIn("13800000001");
        SelectedPhotos.selectedPhotos.clear();
    }

    @After
    public void tearDown() {
        ForumServer.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns true as soon as a feed's name equals the title, and false for a page with no match
     * or no feeds.
     */
    private static boolean listed(HomeNoticesFeedsResponse page, String title) {
        for (ImageInfo feed : (List<ImageInfo>) page.getFeeds()) {
            if (title.equals(feed.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void formalFeedIsCheckedThenPublished() throws Exception {
        ForumFormalPublishActivity screen = Robolectric.buildActivity(ForumFormalPublishActivity.class).setup().get();
        // The title bar's right button and btn_publishFormal run the same check. ShadowToast.reset
        // between the two clicks makes sure the second assertion reads a new toast.
        screen.getRightButton().performClick(); // the title's "发布" checks as the form's button does
        assertEquals("您还未选择供需", latestToast());
        ShadowToast.reset();
        screen.findViewById(R.id.btn_publishFormal).performClick();
        assertEquals("您还未选择供需", latestToast());

        screen.findViewById(R.id.btn_feedType).performClick();
        // Each choice is made by position in the list dialog that the button opened last.
        pickInLatestListDialog(0); // 供应
        screen.findViewById(R.id.btn_publishFormal).performClick();
        assertEquals("您还未填写佣金或佣金格式错误", latestToast());

        type(screen, R.id.et_commission, "5000");
        screen.findViewById(R.id.btn_comPayStandard).performClick();
        // Position 2 in the pay standard list is 认购, and position 30 in the pay time list fills
        // the time field.
        pickInLatestListDialog(2); // 认购
        screen.findViewById(R.id.et_comPayTime).performClick();
        pickInLatestListDialog(30);
        screen.findViewById(R.id.btn_publishFormal).performClick();
        assertEquals("标题还未填写", latestToast());

        type(screen, R.id.et_title, "海淀三居出售");
        type(screen, R.id.et_description, "近地铁 & 学校");
        // The title and description now pass, so 12345 reaches the phone check and is rejected as
        // too short to be a phone number.
        type(screen, R.id.et_phoneNum, "12345");
        screen.findViewById(R.id.btn_publishFormal).performClick();
        assertEquals("您输入的电话号码不正确，请修改", latestToast());

        type(screen, R.id.et_phoneNum, "13800000001");
        screen.findViewById(R.id.btn_publishFormal).performClick();
        // The screen finishes once the publish reply has been handled, and the success toast is
        // read after that.
        waitFor(screen::isFinishing);
        assertEquals("发布成功", latestToast());
        // listed under its zone (北京市, 1) and kind (supply, 1)
        HomeNoticesFeedsResponse page = (HomeNoticesFeedsResponse) send(new FormalPageInfoQuery(1, 0, 0, 0, 0, 1, 0));
        assertTrue(listed(page, "海淀三居出售"));
    }

    @Test
    public void casualPostNeedsTitleAndContentAndTakesCameraPhotos() throws Exception {
        ForumCasualPublishActivity screen = Robolectric.buildActivity(ForumCasualPublishActivity.class).setup().get();
        screen.findViewById(R.id.btn_publishCasual).performClick();
        assertEquals("标题不能为空", latestToast());
        type(screen, R.id.et_title, "周末看房");
        screen.findViewById(R.id.btn_publishCasual).performClick();
        assertEquals("内容不能为空", latestToast());
        type(screen, R.id.et_content, "有人一起吗？A&B");
        // the counter shows the length, also after an insert before the end
        ((EditText) screen.findViewById(R.id.et_content)).getText().insert(0, "请问");
        assertEquals("11/400", ((TextView) screen.findViewById(R.id.tv_description_letter_limit)).getText().toString());

        // the "add" cell opens the popup: its album button opens the picker, its camera button the camera
        screen.imageGrid.performItemClick(null, 0, 0);
        assertTrue(screen.popupWindow.isShowing());
        screen.popupWindow.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        assertEquals(ShowAllImagesActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.imageGrid.performItemClick(null, 0, 0);
        screen.popupWindow.getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the photo taken joins the grid before the "add" cell
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The camera intent's result is fed back with an 8×8 bitmap under data. It joins
        // SelectedPhotos, so the grid counts 2: the photo and the "add" cell.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photo);
        assertEquals(1, SelectedPhotos.selectedPhotos.size());
        assertEquals(2, screen.imageAdapter.getCount());

        screen.findViewById(R.id.btn_publishCasual).performClick();
        waitFor(screen::isFinishing);
        assertEquals("发布成功", latestToast());
        // A successful publish empties the shared SelectedPhotos list, and the new post then
        // appears in the list that ForumPageInfoQuery(0) returns.
        assertTrue(SelectedPhotos.selectedPhotos.isEmpty());
        assertTrue(listed((HomeNoticesFeedsResponse) send(new ForumPageInfoQuery(0)), "周末看房"));
    }
}
