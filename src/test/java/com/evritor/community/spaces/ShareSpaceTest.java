/*
 * Drives the share-space screens as a tenant would and checks both what the screens show and what
 * server.where finds afterwards. Each test opens the service through SpacesTestBase.service, which
 * restarts the app first, and then taps by visible text or by view id. phone.waitFor and
 * phone.until hold each step until the expected screen or text has arrived.
 */
package com.evritor.community.spaces;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.evritor.community.supero.sharespace.FiltrateMeetRoomActivity;
import com.evritor.community.supero.sharespace.FwpCoinActivity;
import com.evritor.community.supero.sharespace.PaymentResultSuccessActivity;
import com.evritor.community.supero.sharespace.ReserveDeskActivityNew;
import com.evritor.community.supero.sharespace.ReserveDeskDetailActivity;
import com.evritor.community.supero.sharespace.ReserveMeetRoomActivity;
import com.evritor.community.supero.sharespace.ShareSpaceActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Share space: desks, meeting rooms, visits, payment results, coin. */
public class ShareSpaceTest extends SpacesTestBase {

    /**
     * Books the coin month pass on Desk 1 and pays in service coins. It checks that pay stays
     * disabled until a desk is chosen and that the pass ends one calendar month after it begins.
     */
    @Test
    public void bookDeskDayPassWithCoins() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("订工位");
        phone.waitFor(ReserveDeskActivityNew.class);
        phone.tap("Coin month pass");
        ReserveDeskDetailActivity detail = phone.waitFor(ReserveDeskDetailActivity.class);
        assertFalse(phone.find("btn_go_pay").isEnabled());
        Calendar end = Calendar.getInstance();
        // The end date is the start date plus one month. Calendar clamps a day the next month
        // lacks to that month's last day, so a start on the 31st can end on the 30th.
        end.setTime(new SimpleDateFormat("yyyy/MM/dd").parse(((TextView) phone.find("tv_begin_time")).getText().toString()));
        end.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(end.getTime()), ((TextView) phone.find("tv_end_time")).getText().toString());
        phone.tap("选择工位");
        phone.tap("Desk 1");
        phone.waitFor(ReserveDeskDetailActivity.class);
        phone.tap("服务币支付");
        phone.tap(phone.find("btn_go_pay"));
        // The ok control confirms the coin payment; the success screen only appears after it is
        // tapped.
        phone.tap(phone.find("ok"));
        PaymentResultSuccessActivity done = phone.waitFor(PaymentResultSuccessActivity.class);
        // The success screen's key_code_subscribeid extra is the subscription id, and it must
        // match the desk card the server recorded.
        Map<String, Object> card = server.where("userDeskCard", "subId", done.getIntent().getStringExtra("key_code_subscribeid")).get(0);
        assertEquals("Coin month pass", card.get("title"));
        // The coin spending is the fwp row with costType 0, and 30.00 coins is the pass's price.
        assertEquals("30.00", server.where("fwp", "costType", "0").get(0).get("FWPCost"));
        // 服务币 → 支出: the payment shows when it was made, as the park's rows do
        while (!(phone.top() instanceof ShareSpaceActivity)) phone.back();
        // From the share-space screen again, the coin page's 支出 tab lists the payment just made.
        phone.tap("服务币");
        phone.waitFor(FwpCoinActivity.class);
        phone.tap("支出");
        phone.until(() -> phone.findText("Coin month pass") != null);
        // The time is read from the row holding the pass title, found through the title's parent.
        String time = ((TextView) ((android.view.View) phone.findText("Coin month pass").getParent()).findViewById(com.module.oplus.R.id.tv_time)).getText().toString();
        // The time must look like 'yyyy-MM-dd HH:mm': a four-digit year, then two digits each for
        // month, day, hour and minute.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Hands MyOrders.open the tab, title, status and price that the booked pass should show in
        // the order list.
        com.evritor.community.account.MyOrders.open(phone, "全部", "Coin month pass", "已预约", "30.00");
    }

    /** 订会议室: the chosen day's tab stands out from its text; 筛选: the groups the rooms make show; 12人 and 确定 leave the room for twelve only. */
    @Test
    public void filterRoomsBySeats() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("订会议室");
        phone.waitFor(ReserveMeetRoomActivity.class);
        phone.until(() -> phone.findText("Share Room 1") != null);
        // Compares the date tab's text colour with its background fill, so the chosen day's label
        // cannot vanish into its own tab.
        assertNotEquals(((TextView) phone.find("tv_day_one")).getCurrentTextColor(), ((GradientDrawable) phone.find("ll_date_one").getBackground().getCurrent()).getColor().getDefaultColor());
        // The top-bar cart icon opens the filter screen here.
        phone.tap(phone.find("img_shopping_trolley_action_bar_top"));
        phone.waitFor(FiltrateMeetRoomActivity.class);
        // Waits for the 设施 and 按小时 groups, which are built from the rooms' data.
        phone.until(() -> phone.findText("设施") != null && phone.findText("按小时") != null);
        phone.tap("12人");
        phone.tap("确定");
        phone.waitFor(ReserveMeetRoomActivity.class);
        // Share Room 1 gone while Share Room 2 stays means the 12-seat filter took effect.
        phone.until(() -> phone.findText("Share Room 2") != null && phone.findText("Share Room 1") == null);
    }

    /** 服务币: the balance is what the park credited, listed under 收入 with its reason. */
    @Test
    public void coinBalanceAndIncome() throws Exception {
        service("共享空间", ShareSpaceActivity.class);
        phone.tap("服务币");
        phone.waitFor(FwpCoinActivity.class);
        // Waits for the 园区赠送 income row first, so the balance has loaded before it is read.
        phone.until(() -> phone.findText("园区赠送") != null);
        // 50 is the credited balance, and the coin-booking tests rely on it.
        assertEquals("50", ((TextView) phone.find("tv_fwp_total")).getText().toString());
    }
}
