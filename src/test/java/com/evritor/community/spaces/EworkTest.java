package com.evritor.community.spaces;

import com.evritor.community.ework.ordershower.OrderShowerRoomActivity;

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
}
