package com.evritor.community.account;

import android.widget.TextView;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.launch.Phone;
import com.evritor.community.personal.SubscribeActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The tenant follows an order a job made into 我的 → 我的订单. */
public final class MyOrders {
    /** Back home, 我的订单, the tab; the order's row shows its state; its detail shows its name and amount. */
    public static SubscribeDetailsNewActivity open(Phone phone, String tab, String name, String state, String amount) {
        while (!(phone.top() instanceof HomeActivity)) phone.back();
        phone.tap("我的");
        phone.tap("我的订单");
        phone.waitFor(SubscribeActivity.class);
        phone.tap(tab);
        phone.until(() -> phone.findText(name) != null);
        TextView row = phone.findText(name);
        assertEquals(state, ((TextView) ((android.view.View) row.getParent()).findViewById(com.module.oplus.R.id.tv_subscibe_status)).getText().toString());
        phone.tap(row);
        SubscribeDetailsNewActivity detail = phone.waitFor(SubscribeDetailsNewActivity.class);
        phone.until(() -> phone.find("tv_price_value_subcribe_head") != null && phone.find("tv_price_value_subcribe_head").isShown());
        assertEquals(name, ((TextView) phone.find("tv_product_name_subscribe_head")).getText().toString());
        assertEquals(amount, ((TextView) phone.find("tv_price_value_subcribe_head")).getText().toString());
        // where its state shows how it is paid, the pay method, named as the app names them
        TextView paid = (TextView) phone.find("tv_pay_state_subscribe_head");
        assertTrue(paid.getText().toString(), !paid.isShown() || paid.getText().toString().matches("(微信|支付宝|钱包|服务币|无需|到店)支付"));
        return detail;
    }
}
