package com.evritor.community.pay;

import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.parking.ParkingOrderActivity;
import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Paying an order: 确认支付 gets the order's settlement info from the server, the payment app answers unpaid. */
public class PayTest extends AppTestBase {

    /** The car 粤B12345's fee, to the payment method screen. */
    private SelectPaymentMethodActivity parkingFeeToPay() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("企业服务");
        for (String key : new String[]{"1", "2", "3", "4", "5"}) phone.tap(key);
        phone.tap("缴费");
        phone.waitFor(ParkingOrderActivity.class);
        phone.tap(phone.find("btn_submit"));
        return phone.waitFor(SelectPaymentMethodActivity.class);
    }

    @Test
    public void parkingFeeReachesAlipayAndStaysDue() throws Exception {
        SelectPaymentMethodActivity pay = parkingFeeToPay();
        java.util.List<Map<String, Object>> orders = server.table("parkOrder");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("¥" + order.get("payPrice"), ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        phone.tap("确认支付");
        phone.waitFor(ParkingOrderActivity.class);
        assertFalse(phone.messages().contains("toast: 获取支付信息失败"));
        assertEquals("0", order.get("status"));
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
