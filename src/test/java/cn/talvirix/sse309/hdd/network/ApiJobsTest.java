/*
 * Runs the app's request classes through PostQueryTask and PostFileTask against one ApiServer
 * started for the whole class, whose base URL is put in the system property the requests read.
 * Each test registers its own phone numbers, so the server state shared across tests does not
 * collide. register and logIn also leave AppData.userSession describing the latest user, which
 * later requests in the same test depend on. send and await turn the callback tasks into blocking
 * calls: the callback adds its result to a list and await polls that list.
 */
package cn.talvirix.sse309.hdd.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.model.Banner;
import cn.talvirix.sse309.hdd.model.ImageInfo;
import cn.talvirix.sse309.hdd.model.UserProfile;
import cn.talvirix.sse309.hdd.network.query.AcceptFriendQuery;
import cn.talvirix.sse309.hdd.network.query.AddComment;
import cn.talvirix.sse309.hdd.network.query.AddFriend;
import cn.talvirix.sse309.hdd.network.query.DeleteComment;
import cn.talvirix.sse309.hdd.network.query.FeedDetailQuery;
import cn.talvirix.sse309.hdd.network.query.ForumPageInfoQuery;
import cn.talvirix.sse309.hdd.network.query.FriendListQuery;
import cn.talvirix.sse309.hdd.network.query.GetNewFriendsListQuery;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.PublishCasualFeed;
import cn.talvirix.sse309.hdd.network.query.RegisterQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.query.BaseResult;
import cn.talvirix.sse309.hdd.query.PostFileTask;
import cn.talvirix.sse309.hdd.query.PostQueryTask;
import cn.talvirix.sse309.hdd.response.FeedDetailResponse;
import cn.talvirix.sse309.hdd.response.FriendListResponse;
import cn.talvirix.sse309.hdd.response.FriendListResult;
import cn.talvirix.sse309.hdd.response.HomeNoticesFeedsResponse;
import cn.talvirix.sse309.hdd.response.LoginResponse;
import cn.talvirix.sse309.hdd.response.LoginResponse2;
import cn.talvirix.sse309.hdd.util.CryptoUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The app's request classes and tasks against the API server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest {
    /**
     * Static, so every test shares the same server and its accumulated users and feeds.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
        server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Resets the property to TestServer.NOWHERE before stopping, so it no longer names this
        // server once that server is gone.
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void registerThenLogIn() {
        // Registration alone fills the session; the user id read straight after it is the one the
        // later login must return.
        LoginResponse2 registered = register("13700000001", "张三");
        assertEquals(1, registered.getResultCode());
        int userId = AppData.userSession.getUserId();

        LoginResponse login = logIn("13700000001", "secret1");
        assertEquals(1, login.getResultCode());
        assertEquals(userId, AppData.userSession.getUserId());
        assertEquals("张三", AppData.userSession.getUserName());
        assertEquals("朝阳区", AppData.userSession.getProvince());
        assertTrue(AppData.isLoggedIn());
        assertEquals(login.getToken(), AppData.getToken());
        // a second registration of the phone is refused
        assertEquals(0, register("13700000001", "李四").getResultCode());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("13700000002", "王五");
        // Sent directly, not through logIn, because logIn asserts a successful result.
        LoginResponse login = send(new LoginQuery("13700000002", CryptoUtils.md5("wrong"), null));
        assertEquals(0, login.getResultCode());
        assertEquals("密码错误", login.getResultDesp());
    }

    @Test
    public void publishedFeedIsListedAndShown() throws IOException {
        register("13700000003", "赵六");
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The callback adds the task's single result to got, and await blocks until it is there.
        List<BaseResult> got = new ArrayList<>();
        // as the publish screen uploads photos: the text is URL-encoded into the upload's URL
        new PostFileTask<>(got::add).execute(new PublishCasualFeed(URLEncoder.encode("看房 心得", "utf-8"),
                URLEncoder.encode("周末去看了两个盘", "utf-8"), photo.getPath()));
        assertEquals(1, await(got).getResultCode());

        // Page 0 of the forum listing; the test relies on the feed it has just published being at
        // index 0.
        HomeNoticesFeedsResponse list = send(new ForumPageInfoQuery(0));
        ImageInfo first = list.getFeeds().get(0);
        assertEquals("看房 心得", first.getName());

        // The detail is fetched by the listed id, and the title and content come back in the
        // detail's title and region fields.
        FeedDetailResponse detail = send(new FeedDetailQuery(2, first.getId(), 1, 0));
        assertEquals("看房 心得", detail.getDetail().getTitle());
        assertEquals("周末去看了两个盘", detail.getDetail().getRegion());
        // the uploaded photo is served at every size the app asks for
        assertEquals(4, read(detail.getDetail().getItems().get(0).buildUrl(200)).length);
    }

    @Test
    public void commentIsAddedAndDeleted() {
        register("13700000004", "孙七");
        // Published as a plain request with no image path and unencoded text, unlike the upload in
        // the previous test.
        send(new PublishCasualFeed("有问必答", "欢迎提问", ""));
        // The id is read from index 0 for the same reason as in the publish test.
        int feedId = ((HomeNoticesFeedsResponse) send(new ForumPageInfoQuery(0))).getFeeds().get(0).getId();

        assertEquals(1, send(new AddComment(feedId, 2, "第一条评论")).getResultCode());
        // Comments come back as the detail's banners, each carrying its text in the link field and
        // its own id.
        List<Banner> comments = ((FeedDetailResponse) send(new FeedDetailQuery(2, feedId, 0, 0))).getDetail().getBanners();
        assertEquals(1, comments.size());
        assertEquals("第一条评论", comments.get(0).getLink());

        // Deletion takes the comment's id from the detail; the detail is then expected to list no
        // comments.
        assertEquals(1, send(new DeleteComment(comments.get(0).getId())).getResultCode());
        assertTrue(((FeedDetailResponse) send(new FeedDetailQuery(2, feedId, 0, 0))).getDetail().getBanners().isEmpty());
    }

    @Test
    public void friendRequestIsAccepted() {
        register("13700000005", "周八");
        // Each register switches the session to the new user, so each id is captured straight
        // after its call.
        int asker = AppData.userSession.getUserId();
        register("13700000006", "吴九");
        int answerer = AppData.userSession.getUserId();

        // Logging in as the first user makes the friend request come from that user; AddFriend
        // takes the target id as a string.
        logIn("13700000005", "secret1");
        assertEquals(1, send(new AddFriend(String.valueOf(answerer))).getResultCode());

        logIn("13700000006", "secret1");
        // As the second user, the pending request is expected to show once, with an unread count
        // of 1.
        FriendListResult requests = send(new GetNewFriendsListQuery());
        assertEquals(1, requests.getUnreadNum());
        assertEquals(asker, requests.getFriends().get(0).getAccountId());
        assertEquals(1, send(new AcceptFriendQuery(String.valueOf(asker))).getResultCode());

        List<UserProfile> friends = ((FriendListResponse) send(new FriendListQuery())).getFriends();
        assertEquals(1, friends.size());
        assertEquals("周八", friends.get(0).getUserName());
        // After acceptance the unread count is expected to be 0, while the new-friends list still
        // returns an entry.
        assertEquals(0, ((FriendListResult) send(new GetNewFriendsListQuery())).getUnreadNum());
        assertFalse(((FriendListResult) send(new GetNewFriendsListQuery())).getFriends().isEmpty());
    }

    /**
     * Every account is given the md5 of "secret1", which is why the tests log in with that
     * password.
     */
    private static LoginResponse2 register(String phone, String name) {
        return send(new RegisterQuery(phone, CryptoUtils.md5("secret1"), "", name, 1, "", "", "", "",
                3101, 11, 1, 10102, null));
    }

    /**
     * Asserts success itself, so callers only use the returned response.
     */
    private static LoginResponse logIn(String phone, String password) {
        LoginResponse login = send(new LoginQuery(phone, CryptoUtils.md5(password), null));
        assertEquals(1, login.getResultCode());
        return login;
    }

    /**
     * The unchecked cast returns whatever type the caller assigns to; a reply of another class
     * shows up as a ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BaseResult> T send(ApiRequest request) {
        List<BaseResult> got = new ArrayList<>();
        new PostQueryTask<>(got::add).execute(request);
        return (T) await(got);
    }

    /**
     * Turns waitFor's checked exception into an AssertionError, so helpers need no throws clause;
     * a task that hands the callback null fails the assertNotNull.
     */
    private static BaseResult await(List<BaseResult> got) {
        try {
            TestServer.waitFor(() -> !got.isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertNotNull("the request failed", got.get(0));
        return got.get(0);
    }

    /**
     * Downloads the whole body; the publish test compares its length with the 4 bytes written.
     */
    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
