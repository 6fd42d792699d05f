package com.evritor.community.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.parking.ParkPayActivity;
import com.evritor.community.parking.ParkingOrderActivity;
import com.evritor.community.parking.ParkingOrderOverTimeActivity;
import com.evritor.community.parking.PayResultActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.views.carnumber.CarNumberView;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Parking fee: plate, the order, paying it, the result, and the overtime order after paying. */
public class ParkingTest extends Screens {
    private static final String PLATE = "粤B12345";

    @Before
    public void setUp() throws Exception {
        login();
        server.table("parkOrder").clear();
    }

    /** After the project's plate prefix shows, types the rest on the screen's own keyboard and presses its pay key. */
    private static void enterPlate(ParkPayActivity park, String plate) throws Exception {
        waitUntil(() -> park.findViewById(R.id.id_car_num_view) != null
                && "粤B".equals(((CarNumberView) park.findViewById(R.id.id_car_num_view)).getText()));
        for (int i = 2; i < plate.length(); i++) press(park.findViewById(R.id.id_car_num_input_no), plate.substring(i, i + 1));
        press(park.findViewById(R.id.id_car_num_input_no), "缴费");
    }

    private static void press(View keyboard, String key) {
        Button button = find(keyboard, key);
        if (button == null) throw new AssertionError("no key " + key);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button find(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** The payment screen's answer to its caller (the Alipay/WeChat stand-ins can't be reached without a payment configuration). */
    private static void paymentAnswers(Activity order, Intent payment, boolean complete) {
        shadowOf(order).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("result_pay_complete", complete));
    }

    @Test
    public void feeIsOrderedAndUnpaidResultShown() throws Exception {
        ParkPayActivity park = start(ParkPayActivity.class, null);
        enterPlate(park, PLATE);
        ParkingOrderActivity order = next(ParkingOrderActivity.class);
        assertEquals("Tower A 停车场", ((TextView) order.findViewById(R.id.tv_parking_name)).getText().toString());
        String fee = ((TextView) order.findViewById(R.id.tv_order_price)).getText().toString();

        click(order.findViewById(R.id.btn_submit));
        Intent payment = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), payment.getComponent().getClassName());
        List<Map<String, Object>> orders = server.where("parkOrder", "carPlate", PLATE);
        assertEquals(1, orders.size());
        assertEquals(fee, payment.getStringExtra("key_pay_price"));

        paymentAnswers(order, payment, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());

        paymentAnswers(order, payment, true);
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("key_type_pay_success", true));
        PayResultActivity shown = start(PayResultActivity.class, result);
        assertEquals("未支付", ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Pays (as a test's own call) minutes ago, then looks the plate up again. */
    private ParkingOrderOverTimeActivity afterPaying(int minutesAgo) throws Exception {
        server.insert("parkOrder", "id", "o1", "orderID", "ord1", "carPlate", PLATE, "payPrice", "10", "status", "1",
                "paidAt", System.currentTimeMillis() - minutesAgo * 60000L);
        ParkPayActivity park = start(ParkPayActivity.class, null);
        enterPlate(park, PLATE);
        return next(ParkingOrderOverTimeActivity.class);
    }

    @Test
    public void afterPayingTheFreeMinutesCountDownAndAStayPastThemIsDue() throws Exception {
        ParkingOrderOverTimeActivity leaving = afterPaying(5);
        assertEquals(leaving.getString(R.string.overtime_count_down), ((TextView) leaving.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(leaving.findViewById(R.id.btn_submit).isShown());

        server.table("parkOrder").clear();
        ParkingOrderOverTimeActivity over = afterPaying(20);
        assertEquals(over.getString(R.string.over_time), ((TextView) over.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5", ((TextView) over.findViewById(R.id.tv_order_price)).getText().toString());
        assertEquals(View.VISIBLE, over.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void unknownPlateShowsTheServersAnswer() throws Exception {
        ParkPayActivity park = start(ParkPayActivity.class, null);
        enterPlate(park, "粤B99999");
        waitUntil(() -> "未查询到该车辆的停车记录".equals(superToast()));
        assertNull(shadowOf(park).getNextStartedActivity());
    }
}
