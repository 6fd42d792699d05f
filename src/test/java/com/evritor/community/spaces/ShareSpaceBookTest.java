package com.evritor.community.spaces;

import android.view.View;

import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.sharespace.ConfigSubscribeActivity;
import com.evritor.community.supero.sharespace.PaymentResultFailActivity;
import com.evritor.community.supero.sharespace.ReserveChooseTimeActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomActivity;
import com.evritor.community.supero.sharespace.ShareSpaceActivity;
import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Share space: a meeting room booked for tomorrow, paid by Alipay (unpaid) or in coins the tenant lacks. */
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
    }

    /** Three hours in coins (60) with 50 in hand: the payment-failed screen tells the balance is short; no coin is spent. */
    @Test
    public void coinsShortOfThePriceShowTheFailedPayment() throws Exception {
        bookRoom("9时", "10时", "11时");
        phone.tap("确认支付");
        phone.tap(phone.find("ok"));
        phone.waitFor(PaymentResultFailActivity.class);
        assertTrue(phone.texts(), phone.texts().contains("服务币余额不足"));
        assertTrue(server.where("fwp", "costType", "0").isEmpty());
    }

    /** Opens Share Room 2 for tomorrow and ticks the hours on tomorrow's column of the time chooser. */
    private void bookRoom(String... hours) throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("订会议室");
        phone.waitFor(ReserveMeetRoomActivity.class);
        phone.tap("明天");
        phone.tap("Share Room 2");
        phone.tap("立即预订");
        phone.waitFor(ConfigSubscribeActivity.class);
        phone.tap("请选择");
        phone.waitFor(ReserveChooseTimeActivity.class);
        for (String h : hours) phone.tap(((View) phone.findText(h).getParent()).findViewById(R.id.cb_one));
        phone.tap("确定");
        phone.waitFor(ConfigSubscribeActivity.class);
    }
}
