package com.evritor.community.spaces;

import android.widget.TextView;

import com.evritor.community.ework2.MapGuidanceActivity;
import com.evritor.community.ework2.order.OrderDetailActivity;
import com.evritor.community.ework2.shop.ShopActivity;
import com.evritor.community.ework2.shop.ShopBookActivity;
import com.evritor.community.ework2.site.SiteActivity;
import com.evritor.community.ework2.site.SiteBookActivity;
import com.evritor.community.ework2.site.SiteWebDetailActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.ework2.station.StationDetailActivity;
import com.evritor.community.ework2.station.StationOrderActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E-work 2: stations, sites and shops booked to an order. */
public class Ework2Test extends SpacesTestBase {

    @Test
    public void bookThreeStations() throws Exception {
        service("工位", StationActivity.class);
        phone.until(() -> phone.findText("Station A") != null);
        phone.tap("Station A");
        phone.waitFor(StationDetailActivity.class);
        phone.until(() -> phone.findText("Tower A 5F") != null);
        assertEquals("剩余工位：20", ((TextView) phone.find("tv_station_remain_number")).getText().toString());
        phone.tap("+");
        phone.tap("+");
        phone.tap("立即预订");
        phone.waitFor(StationOrderActivity.class);
        phone.type("et_user_name", "Li Lei");
        phone.type("et_phone", "13900000009");
        phone.tap("提交订单");
        phone.until(() -> phone.findText("预订已提交，如需取消请联系管理处") != null);
        Map<String, Object> order = server.where("order", "kind", "station").get(0);
        assertEquals("h1", order.get("houseId"));
        assertEquals("3", order.get("amount"));
        assertEquals("2400.0", order.get("actualPrice"));
        com.evritor.community.account.MyOrders.open(phone, "待付款", "Station A", "待支付", "2400.00");
    }

    /** A station count longer than an int can hold is taken down to the stations that remain. */
    @Test
    public void stationCountTooLongIsTheRemainder() throws Exception {
        service("工位", StationActivity.class);
        phone.until(() -> phone.findText("Station A") != null);
        phone.tap("Station A");
        phone.waitFor(StationDetailActivity.class);
        phone.until(() -> phone.findText("Tower A 5F") != null);
        phone.type("et_station_book_number", "99999999999");
        assertEquals("20", ((TextView) phone.find("et_station_book_number")).getText().toString());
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

    /** 场地 → Hall B → 申请入驻: a day next year, for a meeting; the request is sent with the tenant as contact and the site list shows again. */
    @Test
    public void bookSiteForADayNextYear() throws Exception {
        service("场地", SiteActivity.class);
        phone.tap("Hall B");
        // the site's description is the stub's page for it
        phone.tap("查看详情");
        assertTrue(loadedPage(phone.waitFor(SiteWebDetailActivity.class)).contains("Hall B"));
        phone.back();
        phone.tap("申请入驻");
        phone.waitFor(SiteBookActivity.class);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        String year = String.valueOf(now + 1);
        for (String when : new String[]{"开始时间", "结束时间"}) {
            phone.tap(when);
            phone.tap(String.valueOf(now));
            phone.tap(year);
            phone.tap("确定");
        }
        phone.tap("场地用途");
        phone.tap("确定");
        phone.tap("提交申请");
        phone.waitFor(SiteActivity.class);
        Map<String, Object> row = server.where("houseOrder", "useFor", "会议").get(0);
        assertEquals("h2", row.get("houseId"));
        assertEquals("Tenant", row.get("contactName"));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Long.parseLong((String) row.get("startTime")));
        assertEquals(year, String.valueOf(start.get(Calendar.YEAR)));
    }

    /** 商铺 → Shop C → 申请入驻: a year's lease for a café; 我的 → 空间订单 lists it and its detail tells the shop, lease and use. */
    @Test
    public void bookShopAndSeeItsOrder() throws Exception {
        service("商铺", ShopActivity.class);
        phone.tap("Shop C");
        phone.tap("申请入驻");
        phone.waitFor(ShopBookActivity.class);
        phone.tap("租期");
        phone.tap("确定");
        phone.type("et_use", "Cafe");
        phone.tap("提交申请");
        phone.back();
        phone.back();
        phone.tap("我的");
        phone.tap("空间订单");
        phone.tap("铺位预订");
        phone.waitFor(OrderDetailActivity.class);
        phone.until(() -> phone.findText("Cafe") != null);
        String desc = ((TextView) phone.find("tv_desc")).getText().toString();
        assertTrue(desc, desc.startsWith("铺位名称：Shop C\n铺位地址：Tower C 1F\n租期：1年\n用途：Cafe"));
    }

    /** Hall B's map on its detail opens the map guidance; 导航 finds no map app on the phone and says so. */
    @Test
    public void siteMapGuidanceWithoutAMapApp() throws Exception {
        service("场地", SiteActivity.class);
        phone.tap("Hall B");
        phone.until(() -> "Tower B 2F".equals(((TextView) phone.find("tv_house_location")).getText().toString()));
        phone.tap(phone.find("fl_mapview_container"));
        phone.waitFor(MapGuidanceActivity.class);
        phone.tap("导航");
        assertTrue(phone.messages().contains("toast: 未找到地图应用"));
    }

    /** A site's 预订 with the picker's time left at now: the time is refused, and the request can't be sent. */
    @Test
    public void siteTimeMustBeAhead() throws Exception {
        service("场地", SiteActivity.class);
        phone.tap("预订");
        phone.waitFor(SiteBookActivity.class);
        phone.tap("开始时间");
        phone.tap("确定");
        assertTrue(phone.messages().contains("toast: 预订时间须晚于当前时间"));
        assertEquals("", ((TextView) phone.find("tv_start_time")).getText().toString());
        assertTrue(!phone.find("btn_submit").isEnabled());
    }
}
