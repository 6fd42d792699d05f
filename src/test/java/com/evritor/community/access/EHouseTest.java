/*
 * Covers the property services under 员工服务 for the second account: the bill list, a payment
 * abandoned at the payment method screen, a merged payment built from ticked bills, and the
 * steward page. Every test starts with openPropertyService. The bill tests then read the stub
 * server's billOrder and bill rows to see what the app sent for the months involved.
 */
package com.evritor.community.access;

import com.evritor.community.individuation.ehouse.payment.BillDetailsActivity;
import com.evritor.community.individuation.ehouse.payment.PaymentActivity;
import com.evritor.community.individuation.ehouse.steward.MyStewardActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.module.oplus.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 物业 service tree of 员工服务, for the certified account that rents a flat: its property bills and their payment, and its steward. */
public class EHouseTest extends AccessTestBase {

    /**
     * Signs in as the second account and closes the dialog it opens with 关闭. It then waits for
     * home and calls putOffUpdate before tapping through 员工服务 and 物业 to the named service.
     */
    private void openPropertyService(String name) throws Exception {
        openSecondAccount();
        phone.tap("关闭");
        phone.waitFor(com.evritor.community.home.HomeActivity.class);
        putOffUpdate();
        phone.tap("员工服务");
        phone.tap("物业");
        tapWhenShown(name);
    }

    @Test
    public void billsAreListedAndAPaymentLeftUnpaidKeepsTheBill() throws Exception {
        openPropertyService("物业费缴费");
        phone.waitFor(PaymentActivity.class);
        phone.until(() -> phone.texts().contains("¥650.00"));
        assertTrue(phone.texts(), phone.texts().contains("2024-02"));
        phone.tap("已缴账单");
        phone.until(() -> phone.texts().contains("2023-12"));
        phone.tap("未缴账单");
        phone.tap("去缴费");
        phone.waitFor(BillDetailsActivity.class);
        phone.until(() -> phone.texts().contains("[水费][¥50.00]"));
        phone.tap(phone.find("btn_merge"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        phone.tap("确认支付");
        phone.waitFor(SubscribeDetailsNewActivity.class);
        // Confirming the payment leaves the 2024-01 order at status "0", and three bills still
        // have status "01" on the server.
        assertEquals("0", server.where("billOrder", "paymentMonth", "2024-01").get(0).get("status"));
        assertEquals(3, server.where("bill", "status", "01").size());
    }

    @Test
    public void aMergeAfterTheBillsReloadPaysOnlyTheMonthsTickedSince() throws Exception {
        openPropertyService("物业费缴费");
        phone.waitFor(PaymentActivity.class);
        phone.until(() -> phone.texts().contains("2024-01"));
        // 2024-01 is ticked before switching to the paid tab and back. The reload that follows
        // must drop that tick, so the merge below covers only 2024-02, whose detail shows ¥300.00
        // of 物业费 and no 水费.
        tick("2024-01");
        phone.tap("已缴账单");
        phone.until(() -> phone.texts().contains("2023-12"));
        phone.tap("未缴账单");
        phone.until(() -> phone.texts().contains("2024-02") && !phone.texts().contains("2023-12"));
        tick("2024-02");
        phone.tap(phone.find("btn_merge"));
        phone.waitFor(BillDetailsActivity.class);
        phone.until(() -> phone.texts().contains("[物业费][¥300.00]"));
        assertFalse(phone.texts(), phone.texts().contains("水费"));
    }

    /** Ticks the month's row in the unpaid bills. */
    private void tick(String month) {
        View row = phone.findText(month);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        phone.tap(row.findViewById(R.id.iv_payment));
    }

    @Test
    public void theStewardOfTheFlatIsShown() throws Exception {
        openPropertyService("管家");
        phone.waitFor(MyStewardActivity.class);
        phone.until(() -> phone.texts().contains("李管家"));
        assertTrue(phone.texts(), phone.texts().contains("[电话][13900000000]"));
    }
}
