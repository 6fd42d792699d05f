package com.evritor.community.spaces;

import android.widget.TextView;

import com.evritor.community.ework2.order.OrderDetailActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.ework2.station.StationDetailActivity;
import com.evritor.community.ework2.station.StationOrderActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** 我的 → 空间订单: the request for Hall B is listed as a site booking; its detail tells the site, time and use. */
    @Test
    public void siteRequestInMyOrders() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("我的");
        phone.tap("空间订单");
        phone.tap("场地预订");
        phone.waitFor(OrderDetailActivity.class);
        phone.until(() -> phone.findText("Training") != null);
        String desc = ((TextView) phone.find("tv_desc")).getText().toString();
        assertTrue(desc, desc.startsWith("场地名称：Hall B\n场地地址：Tower B 2F\n使用时间：2030-01-12"));
    }
}
