/*
 * Drives the commission notice list and the customer manager screens under Robolectric against a
 * local API server started for each test, after logging in a seeded user. Each test opens its
 * screen from the mine tab through WalletJobsTest helpers, waits on screen state with
 * TestServer.waitFor because replies arrive asynchronously, and checks paging, zone and price
 * filters, sort order and the screens started from list taps. Setup points the API base property
 * at the new server and teardown points it away again, so every test gets a fresh server and
 * seeded data.
 */
package cn.talvirix.sse309.app.activity.mine;

import static cn.talvirix.sse309.app.activity.mine.WalletJobsTest.fromMineTab;
import static cn.talvirix.sse309.app.activity.mine.WalletJobsTest.lastToast;
import static cn.talvirix.sse309.app.activity.mine.WalletJobsTest.next;
import static cn.talvirix.sse309.app.activity.mine.WalletJobsTest.send;
import static cn.talvirix.sse309.app.activity.mine.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import apiserver.ApiServer;
import cn.talvirix.sse309.hdd.R;
import cn.talvirix.sse309.hdd.TestServer;
import cn.talvirix.sse309.hdd.activity.firstpage.ProjectDetailsActivity;
import cn.talvirix.sse309.hdd.network.query.CustomerDetailQuery;
import cn.talvirix.sse309.hdd.network.query.LoginQuery;
import cn.talvirix.sse309.hdd.query.ApiRequest;
import cn.talvirix.sse309.hdd.response.ProjectInfoResponse;
import cn.talvirix.sse309.hdd.util.CryptoUtils;
import cn.talvirix.sse309.view.CustomErrorInfoView.ViewState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Commission notices and the customer screens against the API server stand-in (seeded user 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class CommissionCustomerJobsTest {
    private ApiServer server;

    @Before
    public void logIn() {
        try {
            // Port 0 lets the system choose a free port, which baseUrl then reports.
            server = ApiServer.start(0);
        } catch (java.io.IOException e) {
            // The checked IOException becomes an AssertionError, so a server that cannot start
            // fails the test in setup.
            throw new AssertionError(e);
        }
        System.setProperty(ApiRequest.BASE_PROPERTY, server.baseUrl());
        // The test goes no further unless the login reply carries result code 1.
        assertEquals(1, send(new LoginQuery("13800000001", CryptoUtils.md5("123456"), null)).getResultCode());
    }

    @After
    public void stopServer() {
        // The base URL is moved to TestServer.NOWHERE before stopping, so nothing after this test
        // can reach the stopped server.
        System.setProperty(ApiRequest.BASE_PROPERTY, TestServer.NOWHERE);
        server.stop();
    }

    @Test
    public void commissionNoticesArePagedFilteredAndOpenTheProject() throws Exception {
        CommissionActivity notices = fromMineTab(R.id.rl_mine_commission, CommissionActivity.class);
        // The error view turns SUCCESS once the first page is shown; that first page holds 10
        // notices.
        TestServer.waitFor(() -> notices.errorView.getState() == ViewState.SUCCESS);
        assertEquals(10, notices.items.size());
        // Pulling from the end loads the next page; the seeded data holds 13 notices in all, so 3
        // are appended.
        notices.refreshListView.onPullFromEnd();
        TestServer.waitFor(() -> notices.items.size() == 13);

        // 苏州市 / 姑苏区 in the zone popup
        notices.zoneFilterView.selectByText("苏州市", "姑苏区");
        ListView districts = notices.zoneFilterView.findViewById(R.id.lv_second_zone);
        // Row 1 of the second-level zone list is tapped through its adapter's view, which starts a
        // new filtered load watched below.
        districts.getAdapter().getView(1, null, districts).performClick();
        TestServer.waitFor(() -> notices.errorView.getState() == ViewState.SUCCESS);
        assertEquals(3, notices.items.size());
        assertEquals("姑苏·观前写字楼", notices.items.get(0).getProjectName());
        // 价格排序: 从高到低
        ListView orders = notices.priceFilterView.findViewById(R.id.lv_first_zone);
        // Row 1 of the price order list sorts from high to low, which moves the notice that was
        // first under the zone filter to the last of the three.
        orders.getAdapter().getView(1, null, orders).performClick();
        TestServer.waitFor(() -> notices.errorView.getState() == ViewState.SUCCESS);
        assertEquals("姑苏·山塘人家", notices.items.get(0).getProjectName());
        assertEquals("姑苏·观前写字楼", notices.items.get(2).getProjectName());

        ListView list = notices.refreshListView.getRefreshableView();
        list.performItemClick(null, 1, 0);
        Intent project = shadowOf(notices).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(10, project.getIntExtra("projectId", 0));
    }

    @Test
    public void customersInTwoTabsThenAReportedPhoneIsChanged() throws Exception {
        CustomerManagerActivity customers = fromMineTab(R.id.rl_mine_customer_management, CustomerManagerActivity.class);
        // The recommend tab loads on open; the report tab's list loads only after reportButton is
        // tapped, which also swaps which refresh view is visible.
        TestServer.waitFor(() -> !customers.recommendCustomers.isEmpty());
        assertEquals("刘先生", customers.recommendCustomers.get(0).getContent());
        customers.reportButton.performClick();
        TestServer.waitFor(() -> !customers.reportCustomers.isEmpty());
        assertEquals(View.VISIBLE, customers.reportRefreshView.getVisibility());
        assertEquals(View.GONE, customers.recommendRefreshView.getVisibility());
        customers.reportRefreshView.getRefreshableView().performItemClick(null, 1, 0);

        CustomerDetailActivity detail = next(customers, CustomerDetailActivity.class);
        TestServer.waitFor(() -> detail.customer != null);
        assertEquals("周女士", text(detail, R.id.tv_cusomer_name));
        // The detail screen shows the phone masked, keeping the first three and last four digits.
        assertEquals("139****0022", text(detail, R.id.tv_cusomer_phone_number));
        detail.findViewById(R.id.btn_customer_phone_change).performClick();
        EditText phone = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.dlg_ok);
        // A ten-digit number is refused with a toast before anything changes; the eleven-digit
        // number after it is accepted and then shown in full.
        phone.setText("1390000002");
        ok.performClick();
        assertEquals("输入的号码不存在！", lastToast());
        phone.setText("13900000022");
        ok.performClick();
        TestServer.waitFor(() -> "报备客户成功！！！".equals(lastToast()));
        assertEquals("13900000022", text(detail, R.id.tv_cusomer_phone_number));
        // Reads the customer back from the server, so the change is checked there and not only on
        // screen.
        ProjectInfoResponse reply = send(new CustomerDetailQuery(302));
        assertEquals("13900000022", reply.getProject().getImageWidths());
    }

    @Test
    public void recommendedCustomerHasNoPhoneChange() throws Exception {
        CustomerManagerActivity customers = fromMineTab(R.id.rl_mine_customer_management, CustomerManagerActivity.class);
        TestServer.waitFor(() -> !customers.recommendCustomers.isEmpty());
        customers.recommendRefreshView.getRefreshableView().performItemClick(null, 1, 0);
        CustomerDetailActivity detail = next(customers, CustomerDetailActivity.class);
        TestServer.waitFor(() -> detail.customer != null);
        // A customer opened from the recommend tab gets no phone change button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_customer_phone_change).getVisibility());
        assertEquals("12800", text(detail, R.id.tv_cusomer_salary));
    }
}
