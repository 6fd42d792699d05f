/*
 * Drives the app from the mine tab into its message list and coupon screens, tapping by visible
 * text and waiting for each next screen before the next tap. Each test then checks either a stub
 * server row the app has changed or text that appears once the screen's data loads.
 */
package com.evritor.community.account;

import com.evritor.community.personal.CouponDetailActivity;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.SubscribeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Messages and coupons from the "mine" tab. */
public class MessageCouponTest extends AccountTestBase {

    @Test
    public void aMessageWithALinkOpensItsPageAndIsRead() throws Exception {
        mine();
        phone.tap("我的消息");
        phone.waitFor(MessageActivity.class);
        phone.tap("订单已完成");
        phone.waitFor(SubscribeActivity.class);
        // Opening the linked message must leave row m2's msgStatus as "2" on the stub server;
        // get(0) fails if no m2 row exists.
        assertEquals("2", server.where("message", "id", "m2").get(0).get("msgStatus"));
    }

    @Test
    public void aCouponOpensItsDetail() throws Exception {
        mine();
        phone.tap("我的优惠券");
        phone.waitFor(MyCouponActivity.class);
        phone.tap("满50减10");
        phone.waitFor(CouponDetailActivity.class);
        // The code may appear only after the detail screen is up, so it is polled rather than
        // looked up once.
        phone.until(() -> phone.findText("PC0001") != null);
    }

    @Test
    public void theGiftTabListsThePrizes() throws Exception {
        mine();
        phone.tap("我的优惠券");
        phone.waitFor(MyCouponActivity.class);
        phone.tap("礼品券");
        // The gift tab's list fills after the tap, so the test waits for a prize title before
        // checking its code.
        phone.until(() -> phone.findText("咖啡券") != null);
        assertNotNull(phone.findText("GC0001"));
    }
}
