/*
 * Opens orders from the mine tab's order list and drives the detail screen's rate and after-sale
 * flows, checking what the stub server stored for order s3. order() returns only once the detail
 * shows its payment method, so each test acts on a loaded detail. The supplier test edits s3's row
 * before opening it and removes the added keys afterwards, so other tests see the row unchanged.
 */
package com.evritor.community.account;

import com.evritor.community.personal.SubscribeActivity;
import com.evritor.community.personal.SubscribeAftermarketActivity;
import com.evritor.community.personal.SubscribeDetailsYgxyActivity;
import com.evritor.community.personal.SubscribeRateActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My orders from the "mine" tab: the detail, rating a finished order, after-sale. */
public class SubscribeTest extends AccountTestBase {

    /** Opens the order whose subject is shown, from the orders list. */
    private void order(String subject) throws Exception {
        mine();
        phone.tap("我的订单");
        phone.waitFor(SubscribeActivity.class);
        phone.tap(subject);
        phone.waitFor(SubscribeDetailsYgxyActivity.class);
        // The payment method text shows only after the detail's data arrives; an order that never
        // shows it would time out here.
        phone.until(() -> phone.findText("微信支付") != null);
    }

    /** The list names each order's state, its tabs filter; an unpaid order is paid, not rated. */
    @Test
    public void theListNamesTheStateAndTheTabFilters() throws Exception {
        mine();
        phone.tap("我的订单");
        phone.waitFor(SubscribeActivity.class);
        // The list is taken as loaded once a 待评价 state label shows.
        phone.until(() -> phone.findText("待评价") != null);
        phone.tap("待付款");
        // After switching to 待付款, the finished order's subject must leave the list.
        phone.until(() -> phone.findText("早餐套餐") == null);
        phone.tap("午餐套餐");
        phone.waitFor(SubscribeDetailsYgxyActivity.class);
        phone.until(() -> phone.findText("去支付") != null);
        // The unpaid order's detail offers payment and hides the rating button.
        assertFalse(phone.find("btn_comment").isShown());
    }

    @Test
    public void rateAFinishedOrder() throws Exception {
        order("早餐套餐");
        phone.tap("评价");
        phone.waitFor(SubscribeRateActivity.class);
        phone.type("tv_rate_activity_subscribe_rate", "Hot and on time");
        phone.tap(phone.find("btn_submit_activity_subscribe_rate"));
        phone.waitFor(SubscribeDetailsYgxyActivity.class);
        assertEquals("Hot and on time", server.where("appraisal", "subId", "s3").get(0).get("appraisalComment"));
        // Rating stores the comment under s3's id and moves the order's status on the server to
        // "4".
        assertEquals("4", server.where("subscribe", "id", "s3").get(0).get("status"));
        // the rating is the order's last step, with its comment and the time it was made
        phone.until(() -> phone.findText("已评价") != null);
        assertTrue(phone.texts(), phone.texts().contains("[已评价 (") && phone.texts().contains("Hot and on time"));
        // texts() puts each shown text in brackets; the rating time must be a formatted date and
        // minute, never a raw 13-digit millisecond value or null.
        assertTrue(phone.texts(), phone.texts().matches("(?s).*\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\].*") && !phone.texts().matches("(?s).*(\\[\\d{13}\\]|null).*"));
    }

    /** An order its supplier serves: the steps show the supplier's name and phone. */
    @Test
    public void theStepsShowTheSupplier() throws Exception {
        // The server row is edited in place, so the app reads the vendor fields on its next load;
        // finally removes them even if the wait fails.
        Map<String, Object> row = server.where("subscribe", "id", "s3").get(0);
        row.put("vendor", "Fresh Kitchen");
        row.put("contactTel", "13900000007");
        try {
            order("早餐套餐");
            // Name and phone are shown joined by one space, and the line must be visible, not
            // merely present.
            phone.until(() -> phone.findText("Fresh Kitchen 13900000007") != null && phone.findText("Fresh Kitchen 13900000007").isShown());
        } finally {
            row.remove("vendor");
            row.remove("contactTel");
        }
    }

    @Test
    public void afterSaleForAFinishedOrder() throws Exception {
        order("早餐套餐");
        phone.tap("申请售后");
        phone.waitFor(SubscribeAftermarketActivity.class);
        phone.tap(phone.find("id_type"));
        phone.tap("退货");
        phone.type("et_desc", "Cold porridge");
        // The after-sale screen's submit button has the id btn_change_project.
        phone.tap(phone.find("btn_change_project"));
        phone.waitFor(SubscribeDetailsYgxyActivity.class);
        // The after-sale request is looked up by the order id it carries, and its description must
        // be the typed text.
        Map<String, Object> row = server.where("aftermarket", "subscribeId", "s3").get(0);
        assertEquals("Cold porridge", row.get("describe"));
    }
}
