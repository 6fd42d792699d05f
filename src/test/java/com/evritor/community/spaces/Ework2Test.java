package com.evritor.community.spaces;

import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.ework2.station.StationDetailActivity;
import com.evritor.community.ework2.station.StationOrderActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** E-work 2: stations, sites and shops booked to an order. */
public class Ework2Test extends SpacesTestBase {

    @Test
    public void bookTwoStations() throws Exception {
        service("工位", StationActivity.class);
        phone.until(() -> phone.findText("Station A") != null);
        phone.tap("Station A");
        phone.waitFor(StationDetailActivity.class);
        phone.until(() -> phone.findText("Tower A 5F") != null);
        phone.tap("+");
        phone.tap("立即预订");
        phone.waitFor(StationOrderActivity.class);
        phone.type("et_user_name", "Li Lei");
        phone.type("et_phone", "13900000009");
        phone.tap("提交订单");
        phone.until(() -> !server.where("order", "kind", "station").isEmpty());
        Map<String, Object> order = server.where("order", "kind", "station").get(0);
        assertEquals("h1", order.get("houseId"));
        assertEquals("2", order.get("amount"));
        assertEquals("1600.0", order.get("actualPrice"));
    }
}
