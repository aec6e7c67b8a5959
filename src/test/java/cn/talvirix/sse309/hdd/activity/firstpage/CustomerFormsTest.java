/*
 * Opens the recommend-customer and visit-report screens with a Project passed as the "project"
 * extra, fills in their fields and checks each refusal toast, the finish on success and the
 * request body that is sent. Login and the class-wide server come from FirstPageTestBase. The
 * visit test swaps in a TestServer that records the body and answers with a fixed success reply,
 * then points the base address back at the class server.
 */
package cn.talvirix.sse309.hdd.activity.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.model.Project;
import cn.talvirix.sse309.hdd.query.ApiRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recommending a customer and reporting a visit for a project, and their agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormsTest extends FirstPageTestBase {

    /** Project 1 as its page hands it on: 北京市 朝阳区, 房地产 普通住宅, 300万以上. */
    private static Intent withProject(Class<? extends Activity> target) {
        // The screens get only the fields set here, and the zone and type text checked below come
        // from these values.
        Project project = new Project();
        project.setPageIndex(1);
        project.setProjectName("朝阳·阳光花园");
        project.setWeight(1);
        project.setRating(10102);
        project.setQuality(1001);
        project.setCost(1101);
        project.setDeadlineDays(2004);
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("project", project);
    }

    /**
     * Sets the text directly, without running the looper.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void recommendChecksNameAndPhoneThenSends() throws Exception {
        logIn();
        CustomerRecommendActivity activity = Robolectric.buildActivity(CustomerRecommendActivity.class,
                withProject(CustomerRecommendActivity.class)).setup().get();
        assertEquals("北京市 朝阳区", text(activity, R.id.tv_zone));
        assertEquals("房地产 普通住宅", text(activity, R.id.tv_type));

        // The form checks the name, then that a phone is present, then the phone's format.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("亲，用户名不能为空！", lastToast());
        type(activity, R.id.et_userName, "李先生");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("亲，手机号码不能为空！！！", lastToast());
        // Seven digits is refused as a phone number.
        type(activity, R.id.et_phoneNumber, "1391234");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("亲，手机号码有误！", lastToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_phoneNumber, "13912345678");
        activity.findViewById(R.id.btn_submit).performClick();
        // Sending runs in the background, and the screen finishes only after a successful reply.
        waitFor(activity::isFinishing);
        assertEquals("推荐客户成功！！！", lastToast());

        activity.findViewById(R.id.tv_protocal).performClick();
        // The agreement link opens a screen with the userProtocal extra set to 0; the default of
        // -1 would show if the extra were missing.
        assertEquals(0, nextStarted(activity).getIntExtra("userProtocal", -1));
    }

    @Test
    public void aVisitReportSendsThePhoneMasked() throws Exception {
        logIn();
        // Replies with result 1 and empty content, and keeps the request body for the check below.
        try (TestServer recorder = TestServer.start("{\"result\":1,\"resultDesp\":\"\",\"content\":{}}")) {
            CustomerRecordActivity activity = Robolectric.buildActivity(CustomerRecordActivity.class,
                    withProject(CustomerRecordActivity.class)).setup().get();
            type(activity, R.id.et_userName, "王女士");
            // The form takes the phone in two parts, the first three and the last four digits, and
            // the middle four are sent as stars: 139 and 5678 become 139****5678.
            type(activity, R.id.et_phoneNumberStarts, "139");
            type(activity, R.id.et_phoneNumberEnds, "5678");
            activity.findViewById(R.id.btn_submit).performClick();
            waitFor(activity::isFinishing);
            assertEquals("报备客户成功！！！", lastToast());
            assertTrue(recorder.body, recorder.body.contains("type=1&projectId=1&username=王女士&phoneNumber=139****5678&"));
        } finally {
            // Points the base address back at the class server so later tests in the class reach
            // it again.
            System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        }
    }
}
