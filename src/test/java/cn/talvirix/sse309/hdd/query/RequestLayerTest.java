/*
 * Tests the request layer at three levels. It builds form bodies from LoginQuery, FeedbackQuery
 * and SendVerifyCode. It parses reply JSON into response objects that also fill
 * AppData.userSession. It runs PostQueryTask and PostFileTask over HTTP against ApiServer or a
 * TestServer with a fixed reply. Tests that change the global base-URL property restore it in
 * finally or try-with-resources, and the @After hook clears the login flag so a session set by one
 * test does not carry into the next.
 */
package cn.talvirix.sse309.hdd.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.hdd.network.query.FeedbackQuery;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.network.query.PublishCasualFeed;
import cn.talvirix.sse309.hdd.network.query.SendVerifyCode;
import cn.talvirix.sse309.hdd.response.LoginResponse;
import cn.talvirix.sse309.hdd.response.StatusResponse;

import apiserver.ApiServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Building requests, parsing the reply envelope, and requests over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * A success reply whose content holds a token and userInfo; the parse test reads the numeric
     * industry and zone codes back as names, and buildUrl turns the portrait's imageDir and ext
     * plus a size into a URL.
     */
    static final String LOGIN_REPLY = "{\"result\":1,\"resultDesp\":\"ok\",\"content\":{\"token\":\"t-1\","
            + "\"userInfo\":{\"userId\":7,\"userName\":\"张三\",\"gender\":1,\"email\":\"z@x.cn\","
            + "\"portrait\":{\"imageDir\":\"http://h/img/p_\",\"ext\":\".png\",\"ratio\":1},"
            + "\"industry\":3101,\"firstZone\":3,\"secondZone\":302,\"thirdZone\":30201,"
            + "\"inviteCode\":\"INV\",\"huanxin_userId\":\"hx7\",\"huanxin_password\":\"hp\"}}}";

    @After
    public void logOut() {
        AppData.userSession.setLogin(false);
    }

    @Test
    public void buildsTheBodyFromRequiredAndSetOptionalKeys() throws Exception {
        // old request form: clientId is optional and left out when not given
        LoginQuery login = new LoginQuery("13800000000", "e10adc", null);
        // Required keys come first in a fixed order, followed by deviceType; startsWith is used
        // because more keys may follow.
        String body = login.buildQuery();
        assertTrue(body, body.startsWith("phoneNum=13800000000&password=e10adc&deviceType=2"));
        assertFalse(body, body.contains("clientId"));
        // clearProperty returns the old value; with the property cleared, getBaseUrl falls back to
        // the built-in host, and the old value (or NOWHERE) is put back at once.
        String base = System.clearProperty(ApiRequest.BASE_PROPERTY);
        assertEquals("http://203.0.113.10:80/yingdongli/index.php?r=AppInterfaceUser/User/Login", login.getBaseUrl());
        System.setProperty(ApiRequest.BASE_PROPERTY, base == null ? TestServer.NOWHERE : base);
        // When a client id is given, it is appended as &clientId=.
        assertTrue(new LoginQuery("1", "2", "cid").buildQuery().contains("&clientId=cid"));

        // new request form, with the token the session holds
        AppData.userSession.setToken("tok");
        AppData.userSession.setLogin(true);
        // The new form's body is the content followed by the token held in the session.
        assertEquals("content=hi&token=tok", new FeedbackQuery("hi", AppData.getToken()).buildQuery());
    }

    @Test
    public void aMissingRequiredKeyThrows() throws Exception {
        try {
            // The phone number is the null argument, so buildQuery throws MissingParamException,
            // whose text names phoneNum.
            new SendVerifyCode("register", null, "1234").buildQuery();
            fail();
        } catch (MissingParamException expected) {
            assertTrue(expected.toString(), expected.toString().contains("phoneNum"));
        }
    }

    @Test
    public void parsesEachEnvelopeKind() throws Exception {
        // The constructor both parses the reply and writes the session, so the session is checked
        // without any further call.
        LoginResponse ok = new LoginResponse(LOGIN_REPLY);
        assertEquals(1, ok.getStatus());
        // written under the parser's names, read back under the screens' names
        assertEquals("t-1", AppData.userSession.getToken());
        assertEquals(7, AppData.userSession.getUserId());
        assertEquals("张三", AppData.userSession.getUserName());
        assertTrue(AppData.isLoggedIn());
        assertEquals("房产开发", AppData.userSession.getIndustry());
        assertEquals("广东", AppData.userSession.getFirstZone());
        assertEquals("南山区", AppData.userSession.getThirdZone());
        assertEquals("hx7", AppData.userSession.getChatUsername());
        assertEquals("http://h/img/p_140.png", AppData.userSession.getPortrait().buildUrl(140));

        // A failure reply with no content still parses; the code comes from result and the message
        // from resultDesp.
        StatusResponse failed = new StatusResponse("{\"result\":0,\"resultDesp\":\"密码错误\"}");
        assertEquals(0, failed.getCode());
        assertEquals("密码错误", failed.getResultMessage());

        try {
            // A body that is not JSON makes the constructor throw JSONException.
            new LoginResponse("<html>502</html>");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void logsInOverHttpAgainstTheServerStandIn() throws Exception {
        // One-element arrays let the lambda store results; done is set even when the response is
        // null, so the wait ends either way.
        final Object[] result = {null};
        final boolean[] done = {false};
        ApiServer server = ApiServer.start(0);
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        try {
            // a seeded user; the password goes as its md5
            new PostQueryTask<LoginResponse>(response -> {
                result[0] = response;
                done[0] = true;
            }).execute(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null));
            TestServer.waitFor(() -> done[0]);
        } finally {
            // The property is reset and the server stopped before the assertions, so a failed
            // check leaves neither behind.
            System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
            server.stop();
        }
        // The seeded account logs in, and the session then holds a non-empty token and a positive
        // user id.
        assertEquals(1, ((LoginResponse) result[0]).getStatus());
        assertTrue(AppData.isLoggedIn());
        assertFalse(AppData.getToken().isEmpty());
        assertTrue(AppData.userSession.getUserId() > 0);
    }

    @Test
    public void uploadsFilesAsOneMultipartBody() throws Exception {
        // Two files with different contents, so each multipart part can be matched to its file.
        File a = File.createTempFile("img", ".png"), b = File.createTempFile("img", ".png");
        Files.write(a.toPath(), "AAA".getBytes());
        Files.write(b.toPath(), "BBB".getBytes());
        final boolean[] done = {false};
        try (TestServer server = TestServer.start("{\"result\":1,\"resultDesp\":\"ok\"}")) {
            new PostFileTask<BaseResult>(response -> done[0] = response != null)
                    .execute(new PublishCasualFeed("t", "c", a.getPath() + "@" + b.getPath()));
            TestServer.waitFor(() -> done[0]);
            // Title and content travel in the URL's query string rather than the body, and the
            // token parameter is sent with nothing after it.
            assertTrue(server.path, server.path.endsWith("PublishCasualFeed&title=t&content=c&token="));
            String[] parts = server.body.split("--\\*\\*\\*\\*\\*");
            // "", two file parts, then the closing "--"
            assertEquals(4, parts.length);
            // A file part carries the field name images[] and the file's name, then a blank line,
            // the raw bytes and CRLF.
            assertTrue(parts[1], parts[1].contains("name=\"images[]\";filename=\"" + a.getName() + "\"\r\n\r\nAAA\r\n"));
            assertTrue(parts[2], parts[2].endsWith("BBB\r\n"));
            assertEquals("--\r\n", parts[3]);
        }
    }

    @Test
    public void aBrokenReplyReachesTheCallbackAsNull() throws Exception {
        // The "unset" marker tells a callback that received null apart from one that has not run
        // yet.
        final Object[] result = {"unset"};
        try (TestServer server = TestServer.start("not json")) {
            new PostQueryTask<LoginResponse>(response -> result[0] = response)
                    .execute(new LoginQuery("1", "2", null));
            TestServer.waitFor(() -> !"unset".equals(result[0]));
        }
        // A reply that is not JSON reaches the callback as null instead of throwing.
        assertNull(result[0]);
    }
}
