package com.evritor.community.spaces;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.sharespace.ConfigSubscribeActivity;
import com.evritor.community.supero.sharespace.PaymentResultFailActivity;
import com.evritor.community.supero.sharespace.ReserveChooseTimeActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomActivity;
import com.evritor.community.supero.sharespace.ReserveVisitActivity;
import com.evritor.community.supero.sharespace.ReserveVisitCompanyActivity;
import com.evritor.community.supero.sharespace.ShareSpaceActivity;
import com.module.oplus.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share space: a meeting room booked for tomorrow, paid by Alipay (unpaid) or in coins the tenant lacks; a visit booked. */
public class ShareSpaceBookTest extends SpacesTestBase {

    /** Share Room 2 (80 元 an hour) tomorrow at 9: the Alipay stand-in leaves it unpaid, and its order detail opens. */
    @Test
    public void bookMeetingRoomByAlipayLeavesTheOrderUnpaid() throws Exception {
        bookRoom("9时");
        phone.tap("支付宝支付");
        phone.tap("确认支付");
        phone.waitFor(SubscribeDetailsNewActivity.class);
        Map<String, Object> o = server.where("order", "spaceId", "s2").get(0);
        assertEquals("80.00", o.get("actualPrice"));
        assertEquals("9:00", o.get("selectedTimes"));
        assertEquals("0", o.get("payStatus"));
        // the hour is then taken for the next booking
        while (!(phone.top() instanceof ShareSpaceActivity)) phone.back();
        chooser();
        assertFalse(((View) phone.findText("9时").getParent()).findViewById(R.id.cb_one).isEnabled());
    }

    /** Three hours in coins (60) with 50 in hand: the payment-failed screen tells the balance is short; no coin is spent. */
    @Test
    public void coinsShortOfThePriceShowTheFailedPayment() throws Exception {
        bookRoom("10时", "11时", "12时");
        phone.tap("确认支付");
        phone.tap(phone.find("ok"));
        phone.waitFor(PaymentResultFailActivity.class);
        assertTrue(phone.texts(), phone.texts().contains("服务币余额不足"));
        assertTrue(server.where("fwp", "costType", "0").isEmpty());
    }

    /** Share Room 2 at Acme Ltd's 8折: the company chooser left without a choice, an hour by Alipay still costs 64. */
    @Test
    public void discountStaysWhenTheCompanyChooserIsLeft() throws Exception {
        Map<String, Object> room = server.where("space", "id", "s2").get(0);
        room.put("protocolEnterpriseList", List.of(Map.of("enterpriseId", "e1", "enterpriseName", "Acme Ltd", "payType", "2", "discount", 80)));
        try {
            bookRoom("9时");
            phone.tap(phone.find("ll_company"));
            phone.waitFor(ReserveVisitCompanyActivity.class);
            phone.back();
            phone.waitFor(ConfigSubscribeActivity.class);
            phone.tap("支付宝支付");
            assertEquals("64", ((TextView) phone.find("tv_money")).getText().toString());
        } finally {
            room.put("protocolEnterpriseList", List.of());
        }
    }

    /** A visit to the Tower A lobby tomorrow (picked on the calendar) at 08:00: the form closes and the park holds the visit. */
    @Test
    public void bookVisitTomorrow() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("预约参观");
        phone.waitFor(ReserveVisitActivity.class);
        phone.tap("参观地址");
        phone.tap("Tower A lobby");
        phone.tap("参观日期");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        if (tomorrow.get(Calendar.DAY_OF_MONTH) == 1) phone.tap(phone.windows().get(0).findViewById(Resources.getSystem().getIdentifier("next", "id", "android")));
        // the day's cell of the shown month, tapped as the screen reader taps it
        month(phone.windows().get(0)).getAccessibilityNodeProvider().performAction(tomorrow.get(Calendar.DAY_OF_MONTH), AccessibilityNodeInfo.ACTION_CLICK, null);
        phone.tap("确定");
        phone.tap("参观时间");
        phone.tap(phone.windows().get(0).findViewById(android.R.id.button1));
        phone.tap("提交预约");
        phone.waitFor(ShareSpaceActivity.class);
        Map<String, Object> v = server.where("spaceVisit", "addrId", "v1").get(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 08:00", v.get("visitTime"));
        assertEquals("Acme Ltd", v.get("visitorEnterprise"));
    }

    /** The visit form with the tenant's details and an address but no time chosen: 提交预约 stays disabled. */
    @Test
    public void visitWithoutTimeCannotBeSubmitted() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("预约参观");
        phone.waitFor(ReserveVisitActivity.class);
        phone.until(() -> phone.findText("Acme Ltd") != null);
        phone.tap("参观地址");
        phone.tap("Tower A lobby");
        phone.waitFor(ReserveVisitActivity.class);
        assertFalse(phone.find("btn_visit_confirm").isEnabled());
    }

    /** The shown month of a calendar. */
    private static View month(View v) {
        if (v.getClass().getSimpleName().equals("SimpleMonthView") && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View m = month(((ViewGroup) v).getChildAt(i));
            if (m != null) return m;
        }
        return null;
    }

    /** Ticks the hours on tomorrow's column of Share Room 2's time chooser. */
    private void bookRoom(String... hours) throws Exception {
        openChooser();
        for (String h : hours) phone.tap(((View) phone.findText(h).getParent()).findViewById(R.id.cb_one));
        phone.tap("确定");
        phone.waitFor(ConfigSubscribeActivity.class);
    }

    private void openChooser() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        chooser();
    }

    private void chooser() {
        phone.tap("订会议室");
        phone.waitFor(ReserveMeetRoomActivity.class);
        phone.tap("明天");
        phone.tap("Share Room 2");
        phone.tap("立即预订");
        phone.waitFor(ConfigSubscribeActivity.class);
        phone.tap("请选择");
        phone.waitFor(ReserveChooseTimeActivity.class);
    }
}
