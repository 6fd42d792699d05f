package com.evritor.community.pay;

import android.view.View;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.FoodOrderActivity;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.meetingroom.MeetingRoomDetailActivity;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.parking.ParkingOrderActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.food.OptimizationActivity;
import com.module.oplus.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Paying an order: 确认支付 gets the order's settlement info from the server, the payment app answers unpaid. */
public class PayTest extends AppTestBase {

    /** Taps the plate keyboard's key. */
    private void key(String text) {
        ArrayList<View> keys = new ArrayList<>();
        phone.find("id_car_num_input_no").findViewsWithText(keys, text, View.FIND_VIEWS_WITH_TEXT);
        for (View k : keys) if (text.equals(((TextView) k).getText().toString())) phone.tap(k);
    }

    /** The car 粤B12345's fee, to the payment method screen. */
    private SelectPaymentMethodActivity parkingFeeToPay() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("企业服务");
        for (String key : new String[]{"1", "2", "3", "4", "5", "缴费"}) key(key);
        phone.waitFor(ParkingOrderActivity.class);
        phone.tap(phone.find("btn_submit"));
        return phone.waitFor(SelectPaymentMethodActivity.class);
    }

    /** The payment screen asks for the order's amount. */
    private static void assertAmount(Object amount, SelectPaymentMethodActivity pay) {
        String shown = ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString();
        assertEquals(Double.parseDouble(String.valueOf(amount)), Double.parseDouble(shown.substring(1)), 0.001);
    }

    /** The fee of 粤B12345, then 确认支付: Alipay answers unpaid, the fee screen stays with the fee due. */
    @Test
    public void parkingFeeReachesAlipayAndStaysDue() throws Exception {
        SelectPaymentMethodActivity pay = parkingFeeToPay();
        List<Map<String, Object>> orders = server.table("parkOrder");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertAmount(order.get("payPrice"), pay);
        phone.tap("确认支付");
        phone.waitFor(ParkingOrderActivity.class);
        assertEquals("0", order.get("status"));
    }

    /** 套餐A bought now: its order, then 确认支付; Alipay answers unpaid and the unpaid order shows. */
    @Test
    public void foodOrderReachesAlipayAndShowsTheUnpaidOrder() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap("生活+");
        phone.tap("美食");
        phone.waitFor(OptimizationActivity.class);
        phone.tap("套餐A");
        phone.waitFor(FoodDetailsActivity.class);
        phone.tap("立即购买");
        phone.tap("确定");
        phone.waitFor(FoodOrderActivity.class);
        phone.tap(phone.find("btn_confirm"));
        SelectPaymentMethodActivity pay = phone.waitFor(SelectPaymentMethodActivity.class);
        List<Map<String, Object>> food = server.where("subscribe", "objectType", "food");
        Map<String, Object> order = food.get(food.size() - 1);
        assertAmount(order.get("price"), pay);
        phone.tap("确认支付");
        SubscribeDetailsNewActivity detail = phone.waitFor(SubscribeDetailsNewActivity.class);
        assertEquals(order.get("id"), detail.getIntent().getStringExtra("key_id_subscribe_detail"));
    }

    /** Room 101 for the first free hour: its order, then 确认支付; Alipay answers unpaid and the unpaid order shows. */
    @Test
    public void meetingRoomOrderReachesAlipayAndShowsTheUnpaidOrder() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap("会议室");
        phone.waitFor(MeetingRoomActivity.class);
        phone.tap(phone.find("id_container"));
        phone.waitFor(MeetingRoomDetailActivity.class);
        phone.tap(phone.find("id_user_date"));
        meetingRoomTime();
        phone.waitFor(MeetingRoomDetailActivity.class);
        phone.type("et_subject", "周会");
        phone.tap(phone.find("btn_submit"));
        phone.waitFor(MeetingRoomOrderActivity.class);
        phone.tap(phone.find("btn_submit"));
        SelectPaymentMethodActivity pay = phone.waitFor(SelectPaymentMethodActivity.class);
        Map<String, Object> order = server.where("order", "title", "周会").get(0);
        assertAmount(order.get("actualPrice"), pay);
        phone.tap("确认支付");
        SubscribeDetailsNewActivity detail = phone.waitFor(SubscribeDetailsNewActivity.class);
        assertEquals(order.get("subscribeId"), detail.getIntent().getStringExtra("key_id_subscribe_detail"));
        phone.until(() -> phone.findText(String.valueOf(order.get("meetingroomName"))) != null);
        assertEquals("0", order.get("payStatus"));
    }

    /** WeChat: the server's settlement info decodes, but no WeChat that can pay is installed: its message, and the choice stays. */
    @Test
    public void weChatNotInstalledSaysSo() throws Exception {
        SelectPaymentMethodActivity pay = parkingFeeToPay();
        phone.tap("微信支付");
        phone.tap("确认支付");
        phone.until(() -> phone.messages().contains("toast: " + pay.getString(R.string.not_support_wechat_pay)));
        assertEquals(pay, phone.top());
    }

}
