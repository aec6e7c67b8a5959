package cn.talvirix.sse309.hdd.activity.forum;

import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.confirmLatestDialog;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.send;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.visible;
import static cn.talvirix.sse309.hdd.activity.forum.ForumServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.talvirix.sse309.app.activity.mine.UserHomePageActivity;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.view.CustomErrorInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reading a formal feed and a casual post: details, replies paged, reply, delete, collect. */
@RunWith(RobolectricTestRunner.class)
public class ForumFeedDetailTest {

    @Before
    public void setUp() throws Exception {
        ForumServer.start();
        ForumServer.logIn("13800000001");
    }

    @After
    public void tearDown() {
        ForumServer.stop();
    }

    /**
     * The screen is named by package and class name, and the feed to load is passed in the feedId
     * extra.
     */
    private static Intent feed(Class<?> screen, int feedId) {
        return new Intent().setClassName("cn.talvirix.sse309.hdd", screen.getName()).putExtra("feedId", feedId);
    }

    @Test
    public void formalFeedShowsItsFieldsAndTakesAReplyAndACollect() throws Exception {
        // seeded feed 103: user 1's supply in 朝阳区, one reply by user 2
        ForumFormalInfoActivity screen = Robolectric.buildActivity(ForumFormalInfoActivity.class,
                feed(ForumFormalInfoActivity.class, 103)).setup().get();
        // The refresh list becomes visible once the feed and its replies have loaded, so the field
        // checks below see real data.
        waitFor(() -> visible(screen.refreshListView));
        assertEquals("朝阳两居室急售", screen.getTitleView().getText().toString());
        assertEquals("佣金：10000元", ((TextView) screen.findViewById(R.id.tv_salary)).getText().toString());
        assertEquals("朝阳区", ((TextView) screen.findViewById(R.id.tv_secondZone)).getText().toString());
        assertEquals(1, screen.replies.size());

        screen.findViewById(R.id.btn_comment).performClick();
        // The text holds & and +, which carry meaning in a form-encoded body. Finding it unchanged
        // at the head of the list shows that it was encoded on the way out.
        screen.commentEditText.setText("还在卖吗？价格 & 税费+1");
        screen.commentSendButton.performClick();
        waitFor(() -> screen.replies.size() == 2);
        assertEquals("还在卖吗？价格 & 税费+1", screen.replies.get(0).getLink()); // arrives whole

        screen.findViewById(R.id.btn_collect).performClick();
        waitFor(() -> "收藏成功".equals(ForumServer.latestToast()));

        // share opens the share panel; the portrait opens the author's page (user 1)
        ShadowDialog.reset();
        screen.findViewById(R.id.btn_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.iv_authorPortait).performClick();
        Intent author = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1, author.getExtras().getInt("userId"));

        // with a second detail screen open, a failed refresh here shows this screen's error view
        ForumFormalInfoActivity other = Robolectric.buildActivity(ForumFormalInfoActivity.class,
                feed(ForumFormalInfoActivity.class, 103)).setup().get();
        waitFor(() -> visible(other.refreshListView));
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        screen.refreshListView.onPullFromStart();
        CustomErrorInfoView errorView = screen.findViewById(R.id.error_view);
        waitFor(() -> errorView.getState() == CustomErrorInfoView.ViewState.ERROR);
    }

    @Test
    public void onlyOnesOwnReplyCanBeDeleted() throws Exception {
        // The reply added here before the screen loads becomes the newest comment, so the casual
        // post shows two comments with this one first.
        send(new AddComment(101, 2, "我的评论"));
        ForumCasualInfoActivity screen = Robolectric.buildActivity(ForumCasualInfoActivity.class,
                feed(ForumCasualInfoActivity.class, 101)).setup().get();
        waitFor(() -> visible(screen.refreshList));
        assertEquals("感谢平台，推荐的客户昨天网签了，佣金已经到账。",
                ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, screen.comments.size());
        // rows: the list's own header, the post header, then the comments (newest first)
        assertEquals("恭喜，继续加油！", screen.comments.get(1).getLink()); // user 1's, seeded
        ShadowDialog.reset();
        // Row 2 is the first row after the list's header and the post header, so it is
        // comments.get(0), the reply just added. Confirming the dialog deletes it, leaving 1
        // comment.
        screen.listView.performItemClick(null, 2, 0); // mine
        confirmLatestDialog();
        waitFor(() -> screen.comments.size() == 1);
        assertEquals("删除成功", ForumServer.latestToast());

        // the seeded comment on feed 103 is user 2's: tapping it offers nothing
        ForumFormalInfoActivity formal = Robolectric.buildActivity(ForumFormalInfoActivity.class,
                feed(ForumFormalInfoActivity.class, 103)).setup().get();
        waitFor(() -> visible(formal.refreshListView));
        ShadowDialog.reset();
        // Feed 103's only reply is user 2's, so a tap by user 1 opens no dialog.
        formal.listView.performItemClick(null, 2, 0);
        assertNull(ShadowDialog.getLatestDialog());

        // logged out, one's former own reply (user 1's seeded one on feed 101) offers nothing
        AppData.userSession.setActive(false);
        ForumCasualInfoActivity out = Robolectric.buildActivity(ForumCasualInfoActivity.class,
                feed(ForumCasualInfoActivity.class, 101)).setup().get();
        waitFor(() -> visible(out.refreshList) && out.comments.size() == 1);
        // No reset is needed before this tap: the latest dialog has been null since the reset
        // above, so any dialog shown here would fail the check.
        out.listView.performItemClick(null, 2, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void repliesArePagedByTheLastReplyId() throws Exception {
        // Twelve replies are added in order, 第1条 to 第12条. Shown newest first, the first page of 10
        // runs from 第12条 down to 第3条.
        for (int i = 1; i <= 12; i++) {
            send(new AddComment(102, 2, "第" + i + "条"));
        }
        ForumCasualInfoActivity screen = Robolectric.buildActivity(ForumCasualInfoActivity.class,
                feed(ForumCasualInfoActivity.class, 102)).setup().get();
        waitFor(() -> visible(screen.refreshList));
        assertEquals(10, screen.comments.size());
        assertEquals("第3条", screen.comments.get(9).getLink());

        // The next page is asked for after the last reply id shown and brings the two oldest, 12
        // in all. Because that page is short, it adds the end note as a second footer.
        screen.refreshList.onPullFromEnd();
        waitFor(() -> screen.comments.size() == 12);
        assertEquals("第1条", screen.comments.get(11).getLink());
        assertTrue(screen.listView.getFooterViewsCount() == 2); // the end note is shown
    }
}
