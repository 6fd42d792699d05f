package com.evritor.community.spaces;


import com.evritor.community.ework.ordermeeting.BookMeetingRoomOrderActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.ework.ordertable.OrderTableDetailsWebActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.ework.ordervisit.OrderVisitActivity;
import com.evritor.community.home.EditServiceActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** E-work: meeting rooms, desks, showers and visits booked from their entries. */
public class EworkTest extends SpacesTestBase {

    @Test
    public void bookShowerForASlot() throws Exception {
        service("订淋浴间", OrderShowerRoomActivity.class);
        phone.until(() -> phone.findText("10元") != null);
        assertFalse(phone.find("btn_submit").isEnabled());
        phone.tap("女");
        phone.tap("预约时段");
        phone.until(() -> phone.findText("09:00-10:00") != null);
        phone.tap("09:00-10:00");
        phone.waitFor(OrderShowerRoomActivity.class);
        assertEquals("09:00-10:00", ((android.widget.TextView) phone.find("tv_order_time")).getText().toString());
        phone.tap("提交");
        phone.until(() -> !server.where("order", "kind", "shower").isEmpty());
        Map<String, Object> order = server.where("order", "kind", "shower").get(0);
        assertEquals("st2", order.get("timerangeId"));
        assertEquals("10", order.get("actualPrice"));
        com.evritor.community.account.MyOrders.open(phone, "待付款", "淋浴间", "待支付", "10.00");
    }

    /** A slot picked before the gender is dropped when the other gender is then picked, so it can't be booked. */
    @Test
    public void showerSlotDroppedOnOtherGender() throws Exception {
        service("订淋浴间", OrderShowerRoomActivity.class);
        phone.until(() -> phone.findText("10元") != null);
        phone.tap("预约时段");
        phone.until(() -> phone.findText("09:00-10:00") != null);
        phone.tap("09:00-10:00");
        phone.waitFor(OrderShowerRoomActivity.class);
        phone.tap("女");
        assertFalse(phone.find("btn_submit").isEnabled());
        assertEquals("", ((android.widget.TextView) phone.find("tv_order_time")).getText().toString());
    }

    /** 订会议室: the first hour offered, Room 202, the agreement read; the order (one hour at 200/h) is unpaid and its detail shows; the same query then offers Room 101 only. */
    @Test
    public void bookMeetingRoomToItsOrder() throws Exception {
        service("订会议室", OrderMeetingRoomFilterActivity.class);
        phone.tap("查询");
        phone.waitFor(OrderMeetingRoomActivity.class);
        phone.tap("Room 202");
        phone.tap("立即预订");
        phone.waitFor(BookMeetingRoomOrderActivity.class);
        phone.tap("我已阅读并同意");
        phone.tap("提交订单");
        phone.tap("确认支付");
        SubscribeDetailsNewActivity detail = phone.waitFor(SubscribeDetailsNewActivity.class);
        Map<String, Object> order = server.where("order", "boardroomId", "m2").get(0);
        assertEquals("200.00", order.get("actualPrice"));
        assertEquals(order.get("subscribeId"), detail.getIntent().getStringExtra("key_id_subscribe_detail"));
        phone.until(() -> phone.findText("Room 202") != null);
        while (!(phone.top() instanceof OrderMeetingRoomFilterActivity)) phone.back();
        phone.tap("查询");
        phone.waitFor(OrderMeetingRoomActivity.class);
        phone.until(() -> phone.findText("Room 101") != null);
        assertNull(phone.findText("Room 202"));
    }

    /** 订办公桌: Tower B for a month, its desk's page shown, the desk booked by the tenant; the office is told and the booking screens close. */
    @Test
    public void bookDeskForAMonth() throws Exception {
        service("订办公桌", OrderTableFilterActivity.class);
        phone.tap("办公区域");
        phone.tap("Tower B");
        phone.tap("入驻时长");
        phone.tap("1个月");
        phone.tap("查询");
        phone.tap("1000/月");
        phone.tap("查看详情");
        assertTrue(loadedPage(phone.waitFor(OrderTableDetailsWebActivity.class)).contains("Open desk 2"));
        phone.back();
        phone.tap("立即预约");
        phone.tap("提交预约");
        phone.tap("知道了");
        phone.waitFor(EditServiceActivity.class);
        Map<String, Object> row = server.where("officeRecord", "officeId", "o2").get(0);
        assertEquals("Tower B", row.get("bookingArea"));
        assertEquals("1个月", row.get("settledRange"));
        assertEquals("Tenant", row.get("userName"));
    }

    /** 预约参观: a day next year at its first hour, three visitors; the visit is booked for the tenant's phone and the screen closes. */
    @Test
    public void bookVisitForThree() throws Exception {
        service("预约参观", OrderVisitActivity.class);
        phone.tap("参观日期");
        phone.drag(phone.find("year"), 1);
        phone.tap("确定");
        phone.tap("参观时间");
        phone.tap("确定");
        phone.type("et_order_number", "3");
        phone.tap("提交预约");
        phone.tap("知道了");
        phone.waitFor(EditServiceActivity.class);
        Map<String, Object> row = server.table("visit").get(0);
        assertEquals("3", row.get("visitorNum"));
        assertEquals("08:00", row.get("visitorTime"));
        assertEquals("13800000000", row.get("phone"));
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertTrue(String.valueOf(row.get("visitorDate")).startsWith(year));
    }
}
