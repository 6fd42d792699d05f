/*
 * Drives the food service end to end against the stub server: product lists and details, the
 * trolley, order confirmation with coupons and addresses, pushed offers and product comments. Most
 * tests reach a product through openProduct, which opens the 美食 service and waits for the buy
 * button. They then act on the screens while reading or seeding the server's trolley, subscribe
 * and coupon tables. Several tests that seed rows put the tables back in finally blocks. The last
 * test builds a bare FragmentActivity with Robolectric to host the shop fragment and recreate it,
 * apart from the app's own navigation.
 */
package com.evritor.community.food;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.food.FoodCommentActivity;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.supero.food.OptimizationActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Food: shops and products, details, trolley, order with coupons, rates and comments. */
public class FoodTest extends FoodPartTestBase {

    /**
     * Waits for the product in the list and, once it is open, for the 立即购买 button, so callers can
     * tap buy or trolley actions at once.
     */
    private void openProduct(String name) throws Exception {
        service("美食", OptimizationActivity.class);
        phone.until(() -> phone.findText(name) != null);
        phone.tap(name);
        phone.waitFor(FoodDetailsActivity.class);
        phone.until(() -> phone.findText("立即购买") != null);
    }

    @Test
    public void theSecondBusinessTabShowsItsOwnProducts() throws Exception {
        service("美食", OptimizationActivity.class);
        // The 商家 tab appears after the service loads; its list holds another shop's products.
        phone.until(() -> phone.findText("商家") != null);
        phone.tap("商家");
        phone.until(() -> phone.findText("牛肉面") != null);
        phone.tap("牛肉面");
        phone.waitFor(FoodDetailsActivity.class);
        // The detail names the supplying shop and shows the price with one decimal.
        phone.until(() -> phone.findText("本商品由好味餐厅提供") != null);
        assertNotNull(phone.findText("¥18.0"));
    }

    @Test
    public void aCategoryTappedAgainShowsItsProductsOnce() throws Exception {
        service("美食", OptimizationActivity.class);
        // With the category already showing its products, tapping it again must not list them a
        // second time.
        phone.until(() -> phone.findText("午餐") != null && phone.findText("套餐A") != null);
        phone.tap("午餐");
        phone.settle();
        // texts() wraps each shown text in brackets; splitting on [套餐A] with limit -1 keeps
        // trailing empty pieces, so the piece count minus one counts occurrences: one occurrence
        // gives two pieces and a count of 1.
        assertEquals(phone.texts(), 1, phone.texts().split("\\[套餐A]", -1).length - 1);
    }

    /** 套餐A added to an empty trolley, which opens with it chosen (全选). */
    private void trolleyWithSetMealAChosen() throws Exception {
        // Clearing the server's trolley first leaves 套餐A as its only row, so choosing all chooses
        // just it.
        server.table("trolley").clear();
        openProduct("套餐A");
        phone.tap("加入购物车");
        phone.tap("确定");
        // Polling until the server's table has a row makes sure the trolley screen will load it.
        phone.until(() -> !server.table("trolley").isEmpty());
        phone.tap(phone.find("btn_shopping"));
        phone.waitFor(ShoppingTrolleyActivity.class);
        phone.until(() -> phone.findText("套餐A") != null);
        phone.tap("全选");
    }

    @Test
    public void aSecondAddToTheTrolleyAddsOneMore() throws Exception {
        server.table("trolley").clear();
        openProduct("套餐A");
        // Adding the same product twice must raise the first row's productNum to 2.
        for (int n = 1; n <= 2; n++) {
            phone.tap("加入购物车");
            phone.tap("确定");
            phone.until(() -> !server.table("trolley").isEmpty());
            // On the second pass the until check succeeds at once because the row already exists,
            // so settle is what lets the second add finish before the count is read.
            phone.settle();
        }
        assertEquals(2, ((Number) server.table("trolley").get(0).get("productNum")).intValue());
    }

    @Test
    public void productToTrolleyToOrder() throws Exception {
        trolleyWithSetMealAChosen();
        // One 套餐A at 25 shows as ¥25.00 on the trolley.
        assertEquals("¥25.00", ((android.widget.TextView) phone.find("tv_totle_money")).getText().toString());
        phone.tap("结算");
        phone.waitFor(FoodOrderActivity.class);
        phone.until(() -> String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()).startsWith("¥"));
        // The shop's name must appear once on the order screen, counted with the same bracket
        // split.
        assertEquals(phone.texts(), 1, phone.texts().split("\\[好味餐厅]", -1).length - 1); // the shop's name once
        // Counting food orders before confirming lets the test find exactly one new order
        // afterwards.
        int orders = server.where("subscribe", "objectType", "food").size();
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        List<Map<String, Object>> food = server.where("subscribe", "objectType", "food");
        assertEquals(orders + 1, food.size());
        Map<String, Object> order = food.get(food.size() - 1);
        // The newest food order stores the price with two decimals and the product name as desc,
        // and the ordered row leaves the trolley.
        assertEquals("25.00", order.get("price"));
        assertEquals("套餐A", order.get("desc"));
        assertTrue(server.table("trolley").isEmpty());
    }

    @Test
    public void aSoldOutProductInTheTrolleyAddsNothingToTheTotal() throws Exception {
        server.table("trolley").clear();
        openProduct("套餐A");
        phone.tap("加入购物车");
        phone.tap("确定");
        phone.until(() -> !server.table("trolley").isEmpty());
        server.table("trolley").get(0).put("productStatus", 0); // the shop has sold out of it
        phone.tap(phone.find("btn_shopping"));
        phone.waitFor(ShoppingTrolleyActivity.class);
        phone.until(() -> phone.findText("套餐A") != null);
        String total = String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText());
        phone.tap(phone.find("cb_product_item_trolley"));
        assertEquals(total, String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()));
        phone.tap(phone.find("cb_company_item_trolley"));
        assertEquals(total, String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()));
    }

    @Test
    public void anUnpaidOrderFromTheTrolleyLeavesItsTotalAtZero() throws Exception {
        server.table("trolley").clear();
        // Seeds two rows from the same shop v1 straight into the server, each with its own spec,
        // so the trolley opens with both without going through the add flow.
        for (String[] p : new String[][]{{"fp1", "套餐A", "25.0", "sp1", "S1", "大份"}, {"fp4", "牛肉面", "18.0", "sp4", "S4", "大碗"}})
            server.insert("trolley", "id", p[0], "userId", "u1", "companyId", "v1", "productId", p[0], "productName", p[1], "price", p[2],
                    "productPrice", p[2], "originalPrice", "0.0", "productNum", 1, "specId", p[3], "specCode", p[4], "specName", p[5],
                    "productLogoPath", "", "productStatus", 1, "isDelivery", "0", "lowestNum", "1");
        openProduct("套餐A");
        phone.tap(phone.find("btn_shopping"));
        phone.waitFor(ShoppingTrolleyActivity.class);
        phone.until(() -> phone.findText("牛肉面") != null);
        phone.tap(phone.find("cb_product_item_trolley")); // 套餐A only
        assertEquals("¥25.00", ((android.widget.TextView) phone.find("tv_totle_money")).getText().toString());
        phone.tap("结算");
        phone.waitFor(FoodOrderActivity.class);
        phone.until(() -> String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()).startsWith("¥"));
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        // Confirming leaves the order unpaid; the app moves to its detail, and going back must
        // return to the trolley.
        phone.tap("确认支付");
        phone.waitFor(com.evritor.community.personal.SubscribeDetailsNewActivity.class);
        phone.back();
        // the trolley reloads with 牛肉面 left, chosen afresh
        phone.waitFor(ShoppingTrolleyActivity.class);
        phone.until(() -> phone.findText("套餐A") == null && phone.findText("牛肉面") != null);
        // After the reload nothing is chosen, so the total is ¥0.00 until the remaining row is
        // ticked, which gives 牛肉面's ¥18.00.
        assertEquals("¥0.00", ((android.widget.TextView) phone.find("tv_totle_money")).getText().toString());
        phone.tap(phone.find("cb_product_item_trolley"));
        assertEquals("¥18.00", ((android.widget.TextView) phone.find("tv_totle_money")).getText().toString());
    }

    @Test
    public void aMessageTypedForOneShopIsNotShownForTheNextShop() throws Exception {
        server.table("trolley").clear();
        // A second shop, v2, is added so the order screen has two shop sections; it and the
        // trolley rows are removed in finally.
        Map<String, Object> shop = server.insert("foodShop", "companyId", "v2", "companyName", "面馆", "enterImgPath", "", "isInvoice", "0",
                "isSell", 0, "averageScore", "5", "averageTime", "30", "isDelivery", "0");
        try {
            // Nine rows: row 0 is 套餐A from v1, rows 1 to 8 are 牛肉面1 to 牛肉面8 from v2, which makes
            // v2's section long enough to need scrolling.
            for (int i = 0; i < 9; i++)
                server.insert("trolley", "id", "tr" + i, "userId", "u1", "companyId", i == 0 ? "v1" : "v2", "productId", i == 0 ? "fp1" : "fp4",
                        "productName", i == 0 ? "套餐A" : "牛肉面" + i, "price", "18.0", "productPrice", "18.0", "originalPrice", "0.0", "productNum", 1,
                        "specId", "sp" + i, "specCode", "S" + i, "specName", "大碗", "productLogoPath", "", "productStatus", 1, "isDelivery", "0", "lowestNum", "1");
            openProduct("套餐A");
            phone.tap(phone.find("btn_shopping"));
            phone.waitFor(ShoppingTrolleyActivity.class);
            phone.until(() -> phone.findText("牛肉面1") != null);
            phone.tap("全选");
            phone.tap("结算");
            phone.waitFor(FoodOrderActivity.class);
            phone.until(() -> String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()).startsWith("¥"));
            phone.type("et_message", "多放辣"); // for 好味餐厅, the first shop
            android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) phone.find("recyclerview");
            // Forty steps of 100 pixels scroll 4000 pixels in all.
            for (int i = 0; i < 40; i++) rows.scrollBy(0, 100); // down to 面馆's message
            phone.settle();
            List<String> shown = new java.util.ArrayList<>();
            // Only rows holding an et_message view are collected; exactly one must be on screen,
            // and it must be empty, so the second shop's box shows nothing typed for the first.
            for (int i = 0; i < rows.getChildCount(); i++) {
                android.widget.TextView message = rows.getChildAt(i).findViewById(com.module.oplus.R.id.et_message);
                if (message != null) shown.add(message.getText().toString());
            }
            assertEquals(List.of(""), shown);
        } finally {
            // Removes the inserted shop by its row object, then empties the trolley for later
            // tests.
            server.table("foodShop").remove(shop);
            server.table("trolley").clear();
        }
    }

    @Test
    public void aProductDeletedFromTheTrolleyStaysGone() throws Exception {
        trolleyWithSetMealAChosen();
        phone.tap(phone.find("img_delete_action_bar_top"));
        // The confirm button's text has a space between its two characters, so it is tapped by
        // that exact text.
        phone.tap("确 定");
        // the list reloads from the server
        phone.until(() -> phone.findText("购物车是空的") != null);
        // Once the empty-trolley text shows, the product must also be absent from the reloaded
        // list.
        assertNull(phone.findText("套餐A"));
    }

    @Test
    public void aCouponCoveringThePriceEndsPaid() throws Exception {
        // the park gives the tenant a coupon worth the whole meal
        server.insert("coupon", "id", "q25", "userId", "u1", "kind", "product", "useStatus", "0", "courtesyCardCode", "PC25",
                "courtesyCardBean", Map.of("id", "cb25", "title", "立减25", "deductibleAmount", "25", "purchaseAmount", "0",
                        "courtesyCardType", "CCT001", "effectiveTime", String.valueOf(System.currentTimeMillis() - 86400000L),
                        "ineffectiveTime", String.valueOf(System.currentTimeMillis() + 86400000L)));
        // The q25 coupon seeded above is valid from 86400000 ms (one day) before now to one day
        // after, and has purchaseAmount 0, so a ¥25 order qualifies for it.
        openProduct("套餐A");
        phone.tap("立即购买");
        phone.tap("确定");
        phone.waitFor(FoodOrderActivity.class);
        // The order screen shows the total with one decimal, ¥25.0 before any coupon.
        phone.until(() -> "¥25.0".equals(String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText())));
        phone.tap(phone.find("tv_support_coupon"));
        phone.waitFor(CompanyCouponActivity.class);
        phone.until(() -> phone.findText("立减25") != null);
        assertNull(phone.findText("满50减10")); // its minimum is above the ¥25 order
        phone.tap("立减25");
        phone.waitFor(FoodOrderActivity.class);
        // 25 minus the coupon's 25 leaves ¥0.0; confirming then goes straight to the success
        // screen with no payment choice.
        phone.until(() -> "¥0.0".equals(String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText())));
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(PaySuccessActivity.class);
        // The coupon's useStatus on the server changes from "0" to "1".
        assertEquals("1", server.where("coupon", "id", "q25").get(0).get("useStatus"));
    }

    @Test
    public void aPullUpShowsTheOrdersNextCouponsOnce() throws Exception {
        // The tenant's own coupons are taken out and 21 new ones added, so the list holds exactly
        // those; finally swaps them back.
        List<Map<String, Object>> mine = server.where("coupon", "userId", "u1"), more = new java.util.ArrayList<>();
        server.table("coupon").removeAll(mine);
        // Each seeded coupon deducts 1, has no minimum and is valid from a day ago to a day ahead.
        for (int i = 1; i <= 21; i++) more.add(server.insert("coupon", "id", "qp" + i, "userId", "u1", "kind", "product", "useStatus", "0",
                "courtesyCardCode", "PP" + i, "courtesyCardBean", Map.of("id", "cbp" + i, "title", "立减" + i, "deductibleAmount", "1",
                        "purchaseAmount", "0", "courtesyCardType", "CCT001", "effectiveTime", String.valueOf(System.currentTimeMillis() - 86400000L),
                        "ineffectiveTime", String.valueOf(System.currentTimeMillis() + 86400000L))));
        try {
            openProduct("套餐A");
            phone.tap("立即购买");
            phone.tap("确定");
            phone.waitFor(FoodOrderActivity.class);
            phone.until(() -> "¥25.0".equals(String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText())));
            phone.tap(phone.find("tv_support_coupon"));
            phone.waitFor(CompanyCouponActivity.class);
            phone.until(() -> phone.findText("立减1") != null);
            com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView list =
                    (com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView) phone.find("listview_pull_to_refresh");
            android.support.v7.widget.RecyclerView rows = list.getRefreshableView();
            // Scrolling to the last adapter item puts the list at its end, where a positive drag
            // pulls up for more.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            phone.settle();
            phone.drag(list, 5);
            phone.until(() -> !list.isRefreshing());
            // 1 + 21 + 1 = 23; any coupon listed twice would push the count above 23.
            assertEquals(1 + 21 + 1, rows.getAdapter().getItemCount()); // the code field, each coupon once, the list's end
        } finally {
            server.table("coupon").removeAll(more);
            server.table("coupon").addAll(mine);
        }
    }

    @Test
    public void theOrderShowsInMyOrdersWithItsDetail() throws Exception {
        openProduct("套餐A");
        phone.tap("立即购买");
        phone.tap("确定");
        phone.waitFor(FoodOrderActivity.class);
        phone.until(() -> String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText()).startsWith("¥"));
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        // MyOrders.open returns the detail screen, so the order's id can be read from its intent
        // below.
        com.evritor.community.personal.SubscribeDetailsNewActivity detail = com.evritor.community.account.MyOrders.open(phone, "待付款", "好味餐厅", "待支付", "25.00");
        // an order the shop's buy made, unpaid: 去支付 pays it, and the payment app answers unpaid
        Map<String, Object> order = server.where("subscribe", "id", detail.getIntent().getStringExtra("key_id_subscribe_detail")).get(0);
        // The order is looked up by the id from the detail's intent, and the stored order must
        // belong to shop v1.
        assertEquals("v1", order.get("companyId"));
        phone.tap("去支付");
        phone.waitFor(SelectPaymentMethodActivity.class);
        phone.tap("确认支付");
        phone.waitFor(com.evritor.community.personal.SubscribeDetailsNewActivity.class);
        phone.until(() -> phone.findText("去支付") != null);
        // order is the server's own row object, so its status after the payment attempt is read
        // without a new query, and it stays "2".
        assertEquals("2", order.get("status"));
    }

    @Test
    public void theOrderGoesToANewAddressAddedFromIt() throws Exception {
        certifiedAsStaff();
        openProduct("套餐A");
        phone.tap("立即购买");
        phone.tap("确定");
        phone.waitFor(FoodOrderActivity.class);
        // The address chain runs order, address list, new address, room picker and back, waiting
        // for each screen before the next tap.
        phone.tap("收货地址");
        phone.waitFor(com.evritor.community.personal.ShippingAddressActivity.class);
        phone.tap("新增地址");
        phone.tap("收货地址");
        phone.waitFor(com.evritor.community.most.food.ChooseAddrActivity.class);
        phone.until(() -> phone.findText("1栋101") != null);
        phone.tap("1栋101");
        phone.tap("保存");
        phone.waitFor(com.evritor.community.personal.ShippingAddressActivity.class);
        phone.until(() -> phone.findText("1栋101") != null);
        phone.tap("1栋101");
        phone.waitFor(FoodOrderActivity.class);
        // The order screen shows the chosen room with its label, and the newest food order must
        // carry it in addr.
        phone.until(() -> phone.findText("收货地址: 1栋101") != null);
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        List<Map<String, Object>> food = server.where("subscribe", "objectType", "food");
        assertEquals("1栋101", food.get(food.size() - 1).get("addr"));
    }

    @Test
    public void aProductCouponTakenIsTheTenants() throws Exception {
        openProduct("套餐A");
        phone.tap("领取优惠券");
        // The coupon list loads after the tap; tapping 可领取 on the card takes it, and the card then
        // reads 已领取.
        phone.until(() -> phone.findText("满20可用") != null);
        phone.tap("可领取");
        phone.until(() -> phone.findText("已领取") != null);
        // The taken card cc1 must now have a coupon row owned by u1.
        assertEquals("u1", server.where("coupon", "cardId", "cc1").get(0).get("userId"));
    }

    /** The park pushes an offer; the tenant taps its notification. */
    private void push(String page, String... params) throws Exception {
        // Builds the appPageParams body from name-value pairs, so params must come in pairs and
        // values must hold no quote, since nothing is escaped; ("productId","fp2","actId","a1")
        // gives "productId":"fp2","actId":"a1".
        StringBuilder p = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) p.append(i > 0 ? "," : "").append('"').append(params[i]).append("\":\"").append(params[i + 1]).append('"');
        // page picks the screen the notification opens; title and context are its shown text.
        notification("{\"page\":\"" + page + "\",\"title\":\"优惠\",\"context\":\"限时优惠\",\"appPageParams\":{" + p + "}}");
    }

    @Test
    public void aGroupOnPushOpensTheOfferUntilItsEndAndItIsOrdered() throws Exception {
        home();
        push("DET006", "productId", "fp2", "actId", "a1", "actType", "2");
        phone.waitFor(GroupOnProductDetailActivity.class);
        // The offer's end is read from the server's act row as epoch milliseconds and formatted to
        // the minute, the way the detail prints it.
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((long) server.where("foodAct", "actId", "a1").get(0).get("end")));
        phone.until(() -> phone.findText("截止时间：" + end) != null);
        phone.tap(phone.find("btn_join_group"));
        phone.tap("确定");
        phone.waitFor(FoodGroupOnOrderActivity.class);
        phone.until(() -> "¥20.0".equals(String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText())));
        // Counting a1's orders before confirming shows that exactly one new order joins the group.
        int joined = server.where("subscribe", "actId", "a1").size();
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        assertEquals(joined + 1, server.where("subscribe", "actId", "a1").size());
    }

    @Test
    public void aCrazyBuyIsOneForEachTenant() throws Exception {
        // Removing earlier a2 orders lets the first buy succeed whatever order the tests run in.
        server.table("subscribe").removeIf(o -> "a2".equals(o.get("actId")));
        home();
        push("DET005", "productId", "fp3", "actId", "a2", "actType", "3");
        phone.waitFor(CrazyBuyProductDetailActivity.class);
        phone.until(() -> phone.find("btn_buy") != null && phone.find("btn_buy").isShown());
        phone.tap(phone.find("btn_buy"));
        phone.tap("确定");
        phone.waitFor(FoodGroupOnOrderActivity.class);
        phone.until(() -> "¥15.0".equals(String.valueOf(((android.widget.TextView) phone.find("tv_totle_money")).getText())));
        phone.tap(phone.find("btn_confirm"));
        phone.waitFor(SelectPaymentMethodActivity.class);
        // A second push for the same offer opens a fresh detail; buying again must be refused with
        // the one-per-tenant message and the button disabled.
        push("DET005", "productId", "fp3", "actId", "a2", "actType", "3");
        phone.waitFor(CrazyBuyProductDetailActivity.class);
        phone.until(() -> phone.find("btn_buy") != null && phone.find("btn_buy").isShown());
        phone.tap(phone.find("btn_buy"));
        phone.until(() -> phone.findText("每人限购一份") != null);
        assertTrue(!phone.find("btn_buy").isEnabled());
    }

    @Test
    public void aProductListPushOpensTheBusinessesFood() throws Exception {
        home();
        // LIS004 with busCode food opens the food product list, including its shop tab.
        push("LIS004", "busCode", "food", "name", "午间特惠");
        phone.waitFor(OptimizationActivity.class);
        phone.until(() -> phone.findText("套餐A") != null);
        assertNotNull(phone.findText("商家"));
        phone.tap("套餐A");
        phone.waitFor(FoodDetailsActivity.class);
    }

    @Test
    public void moreRatesListTheProductsComments() throws Exception {
        openProduct("套餐A");
        phone.tap("查看更多评价");
        phone.waitFor(FoodCommentActivity.class);
        phone.until(() -> phone.findText("好吃") != null);
        // The rater's phone number is shown masked.
        assertNotNull(phone.findText("138****0000")); // the rater
    }

    @Test
    public void aShopsTabsComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
        // A business with a single classify row is enough for the fragment to build one tab page.
        FoodBusinessModel shop = new Gson().fromJson("{\"id\":\"b1\",\"busProductClassifyBean\":"
                + "[{\"id\":\"c1\",\"classifyName\":\"主食\",\"viewType\":\"01\"}]}", FoodBusinessModel.class);
        ActivityController<FragmentActivity> screen =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment under the tag shop at once, so pager() can find it by
        // that tag.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, FoodMainFragment.instance(shop), "shop").commitNow();
        phone.until(() -> pager(screen.get()).getAdapter() != null);
        // recreate destroys and rebuilds the activity; the restored fragment must rebuild its
        // adapter with the same single page.
        screen.recreate();
        phone.until(() -> pager(screen.get()).getAdapter() != null && pager(screen.get()).getAdapter().getCount() == 1);
        // Tearing the controller down ends the activity so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    private static ViewPager pager(FragmentActivity screen) {
        // The fragment is looked up by tag on every call because recreate replaces both the
        // activity and the fragment.
        return (ViewPager) screen.getSupportFragmentManager().findFragmentByTag("shop").getView().findViewById(com.module.oplus.R.id.viewpager_disable_scroll);
    }
}
