package com.evritor.community.spaces;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.supero.sharespace.ChooseDeskActivity;
import com.evritor.community.supero.sharespace.ConfigSubscribeActivity;
import com.evritor.community.supero.sharespace.FwpCoinActivity;
import com.evritor.community.supero.sharespace.PaymentResultFailActivity;
import com.evritor.community.supero.sharespace.PaymentResultSuccessActivity;
import com.evritor.community.supero.sharespace.ReserveChooseTimeActivity;
import com.evritor.community.supero.sharespace.ReserveDeskActivityNew;
import com.evritor.community.supero.sharespace.ReserveDeskDetailActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomCommetActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomDetailActivity;
import com.evritor.community.supero.sharespace.ReserveVisitActivity;
import com.evritor.community.supero.sharespace.ReserveVisitAddrActivity;
import com.evritor.community.supero.sharespace.ShareSpaceActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share space: home with recent activities, desks, meeting rooms, visits, comments, payment results, coin. */
public class ShareSpaceTest extends SpacesTestBase {

    static RecyclerView list(android.app.Activity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
    }

    /** The tenant starts without service-coin records. */
    @Before
    public void noCoins() {
        server.table("fwp").removeAll(server.where("fwp", "userId", "u1"));
    }

    @Test
    public void homeShowsActivitiesAndOpensCoinRecords() throws Exception {
        login();
        server.insert("fwp", "userId", "u1", "costType", "1", "processType", "Top up", "processUserName", "Tenant", "FWPCost", "50",
                "transactionType", "1", "transactionTime", "2030-01-01 10:00");
        server.insert("fwp", "userId", "u1", "costType", "0", "processType", "Desk", "processUserName", "Tenant", "FWPCost", "20",
                "transactionType", "2", "transactionTime", "2030-01-02 10:00");
        ARouter.getInstance().build("/sharespace/ShareSpaceActivity").navigation();
        ShareSpaceActivity home = next(ShareSpaceActivity.class);
        RecyclerView rv = list(home);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
        assertEquals("Coffee morning", ((TextView) item(rv, 3).findViewById(R.id.tv_act_name)).getText().toString());

        click(item(rv, 1).findViewById(R.id.id_item4));
        FwpCoinActivity coin = next(FwpCoinActivity.class);
        TextView total = coin.findViewById(R.id.tv_fwp_total);
        waitUntil(() -> total.getText().toString().startsWith("30"));
        RecyclerView income = list(coin);
        waitUntil(() -> income.getAdapter() != null && income.getAdapter().getItemCount() >= 1);
        assertEquals("Top up", ((TextView) item(income, 0).findViewById(R.id.tv_remarks)).getText().toString());
    }

    /** Chooses the tenant's desk on the desk detail and pays with service coins, confirming the coin tip. */
    static void payWithCoins(ReserveDeskDetailActivity detail) throws Exception {
        click(detail.findViewById(R.id.btn_go_pay));
        Ui.idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    @Test
    public void reserveDeskWithCoinsFailsWithoutBalanceThenSucceeds() throws Exception {
        login();
        ReserveDeskActivityNew desks = start(ReserveDeskActivityNew.class, null);
        RecyclerView cards = list(desks);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() >= 2);
        click(item(cards, 1));

        ReserveDeskDetailActivity detail = next(ReserveDeskDetailActivity.class);
        assertFalse(detail.findViewById(R.id.btn_go_pay).isEnabled());
        click(detail.findViewById(R.id.ll_choose_location));
        Intent chooseIntent = nextStarted();
        ChooseDeskActivity choose = start(ChooseDeskActivity.class, chooseIntent);
        RecyclerView deskList = list(choose);
        waitUntil(() -> deskList.getAdapter() != null && deskList.getAdapter().getItemCount() >= 1);
        click(item(deskList, 0));
        shadowOf(detail).receiveResult(chooseIntent, 1, shadowOf(choose).getResultIntent());
        assertTrue(detail.findViewById(R.id.btn_go_pay).isEnabled());

        payWithCoins(detail);
        Intent fail = nextStarted();
        assertEquals(PaymentResultFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("2", fail.getStringExtra("key_code_payment_result"));
        PaymentResultFailActivity noMoney = start(PaymentResultFailActivity.class, fail);
        assertEquals(noMoney.getString(R.string.reserve_payment_no_money),
                ((TextView) noMoney.findViewById(R.id.tv_payment_result)).getText().toString());

        server.insert("fwp", "userId", "u1", "costType", "1", "processType", "Top up", "processUserName", "Tenant", "FWPCost", "40",
                "transactionType", "1", "transactionTime", "2030-01-03 10:00");
        payWithCoins(detail);
        Intent success = nextStarted();
        assertEquals(PaymentResultSuccessActivity.class.getName(), success.getComponent().getClassName());
        String subscribeId = success.getStringExtra("key_code_subscribeid");
        assertEquals("c2", server.where("userDeskCard", "subId", subscribeId).get(0).get("id"));
        assertEquals("Coin day pass", server.where("fwp", "costType", "0").get(server.where("fwp", "costType", "0").size() - 1).get("processType"));
        PaymentResultSuccessActivity done = start(PaymentResultSuccessActivity.class, success);
        click(done.findViewById(R.id.btn_go_to_detail));
        assertEquals(subscribeId, nextStarted().getStringExtra("key_id_subscribe_detail"));
    }

    @Test
    public void meetingRoomListDetailAndComments() throws Exception {
        login();
        ReserveMeetRoomActivity rooms = start(ReserveMeetRoomActivity.class, null);
        RecyclerView rv = list(rooms);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0));

        ReserveMeetRoomDetailActivity detail = next(ReserveMeetRoomDetailActivity.class);
        RecyclerView parts = list(detail);
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() >= 3);
        View comments = null;
        for (int i = 0; i < parts.getAdapter().getItemCount() && comments == null; i++) comments = item(parts, i).findViewById(R.id.btn_more_rate);
        assertEquals("Bright and quiet", ((TextView) ((View) comments.getParent()).findViewById(R.id.appraisalComment)).getText().toString());
        click(comments);
        ReserveMeetRoomCommetActivity all = next(ReserveMeetRoomCommetActivity.class);
        RecyclerView cv = list(all);
        waitUntil(() -> cv.getAdapter() != null && cv.getAdapter().getItemCount() >= 1);
        assertEquals("Bright and quiet", ((TextView) item(cv, 0).findViewById(R.id.appraisalComment)).getText().toString());
    }

    @Test
    public void reserveVisitToAnAddressTomorrow() throws Exception {
        login();
        ReserveVisitActivity visit = start(ReserveVisitActivity.class, null);
        TextView company = visit.findViewById(R.id.tv_company_name);
        waitUntil(() -> "Acme Ltd".equals(company.getText().toString()));
        Button confirm = visit.findViewById(R.id.btn_visit_confirm);
        assertFalse(confirm.isEnabled());

        click(visit.findViewById(R.id.ll_visit_addr));
        Intent addrIntent = nextStarted();
        ReserveVisitAddrActivity addrs = start(ReserveVisitAddrActivity.class, addrIntent);
        RecyclerView av = list(addrs);
        waitUntil(() -> av.getAdapter() != null && av.getAdapter().getItemCount() >= 1);
        click(item(av, 0));
        shadowOf(visit).receiveResult(addrIntent, 1, shadowOf(addrs).getResultIntent());
        assertEquals("Tower A lobby", ((TextView) visit.findViewById(R.id.tv_visit_addr)).getText().toString());

        click(visit.findViewById(R.id.ll_order_date));
        Ui.idle();
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Ui.find(dates.getWindow().getDecorView(), DatePicker.class)
                .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(dates.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
        click(visit.findViewById(R.id.ll_order_visit_time));
        Ui.idle();
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.find(hours.getWindow().getDecorView(), NumberPicker.class).setValue(0);
        click(hours.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
        assertTrue(confirm.isEnabled());
        click(confirm);
        waitUntil(() -> !server.where("spaceVisit", "addrId", "v1").isEmpty());
        Map<String, Object> row = server.where("spaceVisit", "addrId", "v1").get(0);
        assertEquals(((TextView) visit.findViewById(R.id.tv_visit_date)).getText() + " 08:00", row.get("visitTime"));
        assertEquals("Acme Ltd", row.get("visitorEnterprise"));
        assertEquals("Tenant", row.get("visitorName"));
    }

    @Test
    public void reserveMeetingRoomForAnHourTomorrowLeavesAnUnpaidOrder() throws Exception {
        login();
        ReserveMeetRoomActivity rooms = start(ReserveMeetRoomActivity.class, null);
        RecyclerView rv = list(rooms);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0));
        ReserveMeetRoomDetailActivity detail = next(ReserveMeetRoomDetailActivity.class);
        RecyclerView parts = list(detail);
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() >= 3);
        click(detail.findViewById(R.id.btn_submit));
        Intent configIntent = nextStarted();
        ConfigSubscribeActivity config = start(ConfigSubscribeActivity.class, configIntent);
        Button pay = config.findViewById(R.id.tv_go_pay);
        assertFalse(pay.isEnabled());

        click(config.findViewById(R.id.ll_choose_time));
        Intent timeIntent = nextStarted();
        ReserveChooseTimeActivity time = start(ReserveChooseTimeActivity.class, timeIntent);
        RecyclerView hours = list(time);
        waitUntil(() -> hours.getAdapter() != null && hours.getAdapter().getItemCount() >= 2);
        click(item(hours, 1).findViewById(R.id.cb_two));
        click(time.findViewById(R.id.btn_submit));
        shadowOf(config).receiveResult(timeIntent, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        assertTrue(pay.isEnabled());
        click(pay);
        waitUntil(() -> !server.where("order", "kind", "space").isEmpty());
        Map<String, Object> row = server.where("order", "kind", "space").get(0);
        assertEquals("9:00", row.get("selectedTimes"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), row.get("bookDate"));
        assertEquals("0", row.get("payStatus"));
    }
}
