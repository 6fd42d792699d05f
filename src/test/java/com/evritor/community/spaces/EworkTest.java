package com.evritor.community.spaces;

import com.evritor.community.ework.ordermeeting.BookMeetingRoomOrderActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomActivity;
import com.evritor.community.ework.ordermeeting.OrderMeetingRoomFilterActivity;
import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** E-work: desks, tables, showers and visits booked to an order. */
public class EworkTest extends SpacesTestBase {

    @Test
    public void bookShowerForASlot() throws Exception {
        service("订淋浴间", OrderShowerRoomActivity.class);
        phone.until(() -> phone.findText("10元") != null);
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
    }

    /** 订会议室: the first hour offered, Room 202, the agreement read; the order (one hour at 200/h) is unpaid and its detail shows. */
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
    }
}
