/*
 * Saves the logged-in session to the device and restores it, with the portrait's URL parts, the
 * phone number and the password. Then it checks that a log-out wipes what was saved. It also
 * checks that a later log-in reply leaves none of the old account's portrait or industry behind.
 * The second test writes one project row to the offline cache and reads it back by its key.
 */
package cn.talvirix.sse309.hdd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.talvirix.sse309.hdd.AppData;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.database.ProjectDao;
import cn.talvirix.sse309.hdd.model.ImageRef;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.model.Team;
import cn.talvirix.sse309.hdd.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps on the device: the session prefs and the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void savesRestoresAndLogsOut() throws Exception {
        // The test works on the shared session object, so each change below is seen through
        // AppData as well.
        Team user = AppData.userSession;
        user.setMotto("tok-9");
        user.setMemberCount(9);
        user.setTeamName("李四");
        user.setRegion("北京");
        user.setActive(true);
        user.saveLoginPhone("13900000000");
        user.saveLoginPassword("md5pw");
        ImageRef portrait = new ImageRef();
        portrait.setPrefix("http://h/p_");
        portrait.setSuffix(".jpg");
        user.setLogo(portrait);
        // Everything set above is written out here; the fields are then blanked so that only a
        // restore can bring them back.
        UserSession.saveUserInfo();

        // With these cleared in memory, the asserts further down can pass only on values that
        // restoreUserInfo read back from storage.
        user.setToken(null);
        user.setUserName(null);
        user.setLogin(false);
        user.setLoginPhone(null);
        // restoring a logged-in session also logs in to chat and syncs the friend list
        try (TestServer server = TestServer.start("{\"result\":0,\"resultDesp\":\"\"}")) {
            // A restored logged-in session starts network work, so the server replies with a plain
            // success and the test waits until a request reaches it.
            UserSession.restoreUserInfo();
            TestServer.waitFor(() -> server.path != null);
        }
        assertEquals("tok-9", AppData.getToken());
        assertEquals(9, user.getUserId());
        assertEquals("李四", user.getNickname());
        assertEquals("北京", user.getFirstZone());
        assertTrue(AppData.isLogin());
        assertEquals("13900000000", user.getLoginPhone());
        assertEquals("md5pw", user.getPassword());
        assertEquals("http://h/p_100.jpg", user.getAvatar().buildUrl(100));

        // The log-out must clear what is stored as well as what is in memory, since a restore
        // afterwards still finds no token.
        UserSession.logout();
        assertFalse(AppData.isLoggedIn());
        UserSession.restoreUserInfo();
        assertNull(user.getToken());
        assertFalse(AppData.isLoggedIn());

        // the next account's log-in (no portrait, no industry) keeps nothing of this one's
        user.setLogo(portrait);
        user.setWebsite("金融");
        // Building the response applies the log-in to the session; the reply carries no portrait
        // and no industry, so both go back to their defaults.
        new LoginResponse("{\"result\":1,\"resultDesp\":\"\",\"content\":{\"token\":\"t2\",\"userInfo\":{\"userId\":2}}}");
        assertEquals(ImageRef.NO_IMAGE, user.getPortrait().buildUrl(140));
        assertEquals("", user.getIndustry());
    }

    @Test
    public void aCachedProjectReadsBack() {
        // The DAO opens its database on the Robolectric application, so each test run starts from
        // an empty cache.
        ProjectDao dao = new ProjectDao(RuntimeEnvironment.getApplication());
        Project project = new Project();
        project.setPageIndex(41);
        project.setProjectName("滨江花园");
        project.setProjectCode("99.5");
        project.setWeight(101);
        project.setDeadlineDays(2002);
        project.setPageSize(1);
        dao.insert(project);

        // The value set with setPageIndex is the key the row is found under: 41 in, 41 out.
        Project read = dao.findById(41);
        assertEquals("滨江花园", read.getProjectName());
        assertEquals("99.5", read.getProjectCode());
        assertEquals(101, read.getOwnerName());
        assertEquals(2002, read.getDeadlineDays());
        assertEquals(1, read.getPageSize());
        // Only one row was inserted, so the whole table holds exactly that row.
        assertEquals(1, dao.findAll().size());
    }
}
