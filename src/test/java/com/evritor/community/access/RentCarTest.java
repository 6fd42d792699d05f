package com.evritor.community.access;

import com.evritor.community.rentcar.RentBookActivity;
import com.evritor.community.rentcar.RentCarActivity;
import com.evritor.community.rentcar.RentChangeCityActivity;
import com.evritor.community.rentcar.RentModelsActivity;
import com.evritor.community.rentcar.RentStoreActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Car rental from 员工服务: store, times, model, booking with the driver insurance. */
public class RentCarTest extends AccessTestBase {

    @Test
    public void tenantBooksACarAtAStore() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        tapWhenShown("租车");
        phone.waitFor(RentCarActivity.class);
        phone.tap("取车门店");
        phone.waitFor(RentStoreActivity.class);
        tapWhenShown("切换城市");
        phone.waitFor(RentChangeCityActivity.class);
        // the location row: no fix here, so the app's fallback 深圳市
        phone.until(() -> "深圳市".equals(String.valueOf(((android.widget.TextView) phone.find("tv_city")).getText())));
        phone.tap(phone.find("tv_city"));
        phone.waitFor(RentStoreActivity.class);
        tapWhenShown("南山门店");
        phone.waitFor(RentCarActivity.class);
        assertTrue(phone.texts(), phone.texts().contains("[还车门店][南山门店]"));
        phone.tap("还车时间");
        phone.tap("确定");
        phone.tap("我已阅读并同意租车协议");
        phone.tap("选择车型");
        phone.waitFor(RentModelsActivity.class);
        tapWhenShown("预订");
        phone.waitFor(RentBookActivity.class);
        assertTrue(phone.texts(), phone.texts().contains("[轿车/粤B D12345]"));
        phone.tap(phone.find("cb_carrisk"));
        phone.tap("提交订单");
        phone.until(() -> phone.texts().contains("查看订单"));
        // the dialog says what 确定 does (its text holds no 确定, so that a tap on 确定 finds the button)
        assertEquals("订单已提交，是否前往订单详情？", String.valueOf(((android.widget.TextView) phone.find("tv_confirm_info")).getText()));
        List<Map<String, Object>> orders = server.where("rentOrder", "goodsId", "car1");
        assertEquals(1, orders.size());
        assertEquals("1", orders.get(0).get("driverInsurance"));
        // 确定 opens the order's detail; it is in 我的订单, booked, at the price with a day's insurance
        phone.tap("确定");
        phone.waitFor(com.evritor.community.personal.SubscribeDetailsNewActivity.class);
        phone.until(() -> phone.findText("699.00") != null);
        com.evritor.community.account.MyOrders.open(phone, "全部", "电动轿车", "已预约", "699.00");
    }
}
