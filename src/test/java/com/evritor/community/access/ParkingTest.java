package com.evritor.community.access;

import com.evritor.community.parking.ParkingOrderActivity;
import com.alipay.sdk.app.PayTask;
import com.evritor.community.parking.ParkingOrderOverTimeActivity;
import com.evritor.community.parking.PayResultActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Parking under 企业服务: the plate typed on the plate keyboard, its fee, the order for it. */
public class ParkingTest extends AccessTestBase {

    /** Taps the key of the plate keyboard on screen. */
    private void key(String text) {
        for (String board : new String[]{"id_car_num_input_no", "id_car_num_input_province"}) {
            android.view.View v = phone.find(board);
            if (v != null && v.isShown()) {
                java.util.ArrayList<android.view.View> keys = new java.util.ArrayList<>();
                v.findViewsWithText(keys, text, android.view.View.FIND_VIEWS_WITH_TEXT);
                for (android.view.View k : keys) {
                    if (text.equals(String.valueOf(((android.widget.TextView) k).getText()))) {
                        phone.tap(k);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no key " + text);
    }

    private void typePlate(String number) {
        phone.tap("企业服务");
        phone.until(() -> phone.texts().contains("粤"));
        for (char c : number.toCharArray()) key(String.valueOf(c));
        key("缴费");
    }

    @Test
    public void tenantPaysTheFeeOfTheParkedCar() throws Exception {
        openCertified();
        typePlate("12345");
        phone.waitFor(ParkingOrderActivity.class);
        // two started hours at 5 an hour
        phone.until(() -> phone.texts().contains("粤B12345"));
        assertTrue(phone.texts(), phone.texts().contains("[应付][10]"));
        phone.tap("去支付");
        phone.until(() -> !server.where("parkOrder", "carPlate", "粤B12345").isEmpty());
        List<Map<String, Object>> orders = server.where("parkOrder", "carPlate", "粤B12345");
        assertEquals("0", orders.get(0).get("status"));
        // the payment app answers unpaid: the fee is due in 我的订单
        phone.tap("确认支付");
        phone.waitFor(ParkingOrderActivity.class);
        com.evritor.community.account.MyOrders.open(phone, "待付款", "停车缴费（粤B12345）", "待支付", "10.00");
    }

    @Test
    public void aCarStayingPastItsFreeMinutesOwesTheExtraTime() throws Exception {
        // the seed's plate whose fee was paid 20 minutes before the server started: 15 free minutes to leave, then over
        openCertified();
        typePlate("54321");
        phone.waitFor(ParkingOrderOverTimeActivity.class);
        phone.until(() -> phone.texts().contains("已超时"));
        assertTrue(phone.texts(), phone.texts().contains("[超时应付][5]"));
        phone.tap("去支付");
        phone.waitFor(SelectPaymentMethodActivity.class);
        // Alipay reports paid, but the server has no payment of the order: the result tells how a charge comes back
        PayTask.setResultStatus("9000");
        try {
            phone.tap("确认支付");
            phone.waitFor(PayResultActivity.class);
        } finally {
            PayTask.setResultStatus("4000");
        }
        assertTrue(phone.texts(), phone.texts().contains("（如已扣款，款项将在1-3个工作日内原路退回）"));
    }

    @Test
    public void aCarWithoutARecordIsTold() throws Exception {
        openCertified();
        typePlate("99999");
        String said = phone.messages().toString();
        assertTrue(said, said.contains("未查询到该车辆的停车记录"));
    }
}
