package com.evritor.community.spaces;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.ework.ordermeeting.BookMeetingRoomOrderActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomDetailsActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordershower.OrderChooseTimeActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderChooseActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.ework.ordertable.OrderTableActivity;
import com.evritor.community.ework.ordertable.OrderTableBookActivity;
import com.evritor.community.ework.ordertable.OrderTableDetailsActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import com.evritor.community.datepicker.wheelview.WheelView;

import org.junit.Test;
import stubserver.CoreEndpoints;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-work: order a table, a shower room or a visit, book a meeting room. */
public class EworkTest extends SpacesTestBase {

    /** Chooses the row of the choice list the filter opens and hands the choice back. */
    static void choose(Activity filter, int clickId, int row) throws Exception {
        click(filter.findViewById(clickId));
        Intent intent = nextStarted();
        OrderChooseActivity choose = start(OrderChooseActivity.class, intent);
        ListView list = choose.findViewById(R.id.list_choose);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(filter).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void orderTableThroughFilterListDetailAndBooking() throws Exception {
        login();
        OrderTableFilterActivity filter = start(OrderTableFilterActivity.class, null);
        Button search = filter.findViewById(R.id.btn_submit);
        assertFalse(search.isEnabled());
        choose(filter, R.id.id_order_area, 1);
        assertEquals("Tower B", ((TextView) filter.findViewById(R.id.tv_order_area)).getText().toString());
        choose(filter, R.id.id_order_stay_time, 0);
        assertTrue(search.isEnabled());
        click(search);

        OrderTableActivity tables = next(OrderTableActivity.class);
        RecyclerView rv = ((PullToRefreshRecyclerView) tables.findViewById(R.id.listview_table)).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0).findViewById(R.id.id_container));

        OrderTableDetailsActivity details = next(OrderTableDetailsActivity.class);
        TextView price = details.findViewById(R.id.tv_monthly_price);
        waitUntil(() -> "1000/月".equals(price.getText().toString()));
        click(details.findViewById(R.id.btn_buy));

        OrderTableBookActivity book = next(OrderTableBookActivity.class);
        click(book.findViewById(R.id.btn_submit));
        waitUntil(() -> !server.where("officeRecord", "officeId", "o2").isEmpty());
        Map<String, Object> row = server.where("officeRecord", "officeId", "o2").get(0);
        assertEquals("Tower B", row.get("bookingArea"));
        assertEquals("1个月", row.get("settledRange"));
        assertEquals("Tenant", row.get("userName"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void orderShowerRoomSlotThenPay() throws Exception {
        login();
        OrderShowerRoomActivity shower = start(OrderShowerRoomActivity.class, null);
        TextView cost = shower.findViewById(R.id.tv_order_cost);
        waitUntil(() -> cost.getText().toString().contains("10"));
        click(shower.findViewById(R.id.iv_select_woman));
        click(shower.findViewById(R.id.id_order_time));
        Intent timeIntent = nextStarted();
        assertFalse(timeIntent.getBooleanExtra("key_sex_book_bath_room", true));
        OrderChooseTimeActivity times = start(OrderChooseTimeActivity.class, timeIntent);
        RecyclerView rv = times.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        click(item(rv, 1).findViewById(R.id.btn_time));
        shadowOf(shower).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        assertEquals("09:00-10:00", ((TextView) shower.findViewById(R.id.tv_order_time)).getText().toString());
        click(shower.findViewById(R.id.btn_submit));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> row = server.where("order", "timerangeId", "st2").get(0);
        assertEquals("shower", row.get("kind"));
        assertEquals("10", row.get("actualPrice"));
    }

    @Test
    public void orderVisitForADayAndHour() throws Exception {
        login();
        OrderVisitActivity visit = start(OrderVisitActivity.class, null);
        Button submit = visit.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        click(visit.findViewById(R.id.id_order_date));
        Ui.idle();
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.year)).setCurrentItem(1);
        click(dates.findViewById(R.id.btn_confirm));
        click(visit.findViewById(R.id.id_order_begin_time));
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        click(hours.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
        assertEquals("08:00", ((TextView) visit.findViewById(R.id.tv_order_begin_time)).getText().toString());
        ((EditText) visit.findViewById(R.id.et_order_number)).setText("3");
        assertTrue(submit.isEnabled());
        click(submit);
        waitUntil(() -> !server.where("visit", "visitorTime", "08:00").isEmpty());
        Map<String, Object> row = server.where("visit", "visitorTime", "08:00").get(0);
        assertEquals("3", row.get("visitorNum"));
        assertEquals(((TextView) visit.findViewById(R.id.tv_order_date)).getText().toString(), row.get("visitorDate"));
        assertEquals(CoreEndpoints.ACCOUNT, row.get("phone"));
    }

    @Test
    public void bookMeetingRoomFromFilterToUnpaidOrder() throws Exception {
        login();
        OrderMeetingRoomFilterActivity filter = start(OrderMeetingRoomFilterActivity.class, null);
        click(filter.findViewById(R.id.btn_submit));
        OrderMeetingRoomActivity rooms = next(OrderMeetingRoomActivity.class);
        RecyclerView rv = ((PullToRefreshRecyclerView) rooms.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        click(item(rv, 1));
        OrderMeetingRoomDetailsActivity details = next(OrderMeetingRoomDetailsActivity.class);
        waitUntil(() -> details.findViewById(R.id.btn_buy) != null && details.findViewById(R.id.btn_buy).isEnabled());
        click(details.findViewById(R.id.btn_buy));

        BookMeetingRoomOrderActivity book = next(BookMeetingRoomOrderActivity.class);
        Button confirm = book.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        click(book.findViewById(R.id.cb_konw_agreement));
        assertTrue(confirm.isEnabled());
        click(confirm);
        waitUntil(() -> !server.where("order", "boardroomId", "m2").isEmpty());
        Map<String, Object> row = server.where("order", "boardroomId", "m2").get(0);
        assertEquals("Tenant", row.get("custName"));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // the payment stand-in answers unpaid: the order's detail opens
        shadowOf(book).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("result_pay_complete", false));
        Intent detail = nextStarted();
        assertEquals(SubscribeDetailsNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(row.get("subscribeId"), detail.getStringExtra("key_id_subscribe_detail"));
    }
}
