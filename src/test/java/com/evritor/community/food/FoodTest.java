package com.evritor.community.food;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.most.food.ChooseAddrActivity;
import com.evritor.community.most.food.PaySuccessActivity;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.food.OptimizationActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Food: shops and products, product detail, shopping trolley, order. */
public class FoodTest extends FoodPartTestBase {

    private static OptimizationActivity openFood() {
        RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
        info.setCode("M020101");
        info.setName("外卖");
        info.setBusCode("food");
        // as JumpUtils.jumpProduct starts it from a service item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptimizationActivity.class);
        intent.putExtra("key_service_jump_info", info);
        return start(OptimizationActivity.class, intent);
    }

    @Test
    public void productListDetailTrolleyAndOrder() throws Exception {
        login();
        server.table("trolley").clear();
        OptimizationActivity food = openFood();
        waitUntil(() -> food.findViewById(R.id.ll_product_info) != null);
        assertEquals("套餐A", ((TextView) food.findViewById(R.id.tv_food_name)).getText().toString());
        click(food.findViewById(R.id.ll_product_info));
        Intent detailIntent = nextStarted();
        assertEquals(FoodDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        FoodDetailsActivity detail = start(FoodDetailsActivity.class, detailIntent);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_add_to_shopping_trolley) != null);
        click(shown(detail.getWindow().getDecorView(), R.id.btn_add_to_shopping_trolley));
        waitUntil(() -> specFragment(detail) != null && specFragment(detail).getView() != null);
        click(specFragment(detail).getView().findViewById(R.id.btn_confirm));
        waitUntil(() -> !server.table("trolley").isEmpty());
        Map<String, Object> row = server.table("trolley").get(0);
        assertEquals("fp1", row.get("productId"));
        assertEquals("sp1", row.get("specId"));

        click(shown(detail.getWindow().getDecorView(), R.id.btn_shopping));
        Intent trolleyIntent = nextStarted();
        assertEquals(ShoppingTrolleyActivity.class.getName(), trolleyIntent.getComponent().getClassName());
        ShoppingTrolleyActivity trolley = start(ShoppingTrolleyActivity.class, trolleyIntent);
        waitUntil(() -> shown(trolley.getWindow().getDecorView(), R.id.cb_product_item_trolley) != null);
        click(trolley.findViewById(R.id.cb_select_all));
        assertEquals("¥25.00", ((TextView) trolley.findViewById(R.id.tv_totle_money)).getText().toString());
        click(trolley.findViewById(R.id.btn_pay));
        Intent orderIntent = nextStarted();
        assertEquals(FoodOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        FoodOrderActivity order = start(FoodOrderActivity.class, orderIntent);
        TextView total = order.findViewById(R.id.tv_totle_money);
        waitUntil(() -> total.getText().toString().startsWith("¥"));
        assertEquals("¥25.0", total.getText().toString());
        click(order.findViewById(R.id.btn_confirm));
        waitUntil(() -> !server.table("foodOrder").isEmpty());
        Map<String, Object> stored = server.table("foodOrder").get(server.table("foodOrder").size() - 1);
        assertEquals("v1", stored.get("companyId"));
        assertEquals("25.00", stored.get("price"));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // the payment stand-in answers unpaid: the order's detail opens
        shadowOf(order).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("result_pay_complete", false));
        Intent orderDetail = nextStarted();
        assertEquals(SubscribeDetailsNewActivity.class.getName(), orderDetail.getComponent().getClassName());
        assertEquals(stored.get("id"), orderDetail.getStringExtra("key_id_subscribe_detail"));
    }

    @Test
    public void buyNowWithCouponCoveringThePriceEndsInPaySuccess() throws Exception {
        login();
        List<Map<String, Object>> held = new java.util.ArrayList<>(server.table("coupon"));
        server.table("coupon").clear();
        server.insert("coupon", "id", "q25", "userId", "u1", "kind", "product", "useStatus", "0",
                "courtesyCardCode", "PC25", "courtesyCardBean", Map.of("id", "cb25", "title", "立减25", "deductibleAmount", "25",
                        "purchaseAmount", "0", "courtesyCardType", "CCT001", "effectiveTime", String.valueOf(System.currentTimeMillis() - 86400000L),
                        "ineffectiveTime", String.valueOf(System.currentTimeMillis() + 86400000L)));
        try {
            OptimizationActivity food = openFood();
            waitUntil(() -> food.findViewById(R.id.ll_product_info) != null);
            click(food.findViewById(R.id.ll_product_info));
            FoodDetailsActivity detail = start(FoodDetailsActivity.class, nextStarted());
            waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_buy) != null);
            click(shown(detail.getWindow().getDecorView(), R.id.btn_buy));
            waitUntil(() -> specFragment(detail) != null && specFragment(detail).getView() != null);
            click(specFragment(detail).getView().findViewById(R.id.btn_confirm));
            Intent orderIntent = nextStarted();
            assertEquals(FoodOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
            FoodOrderActivity order = start(FoodOrderActivity.class, orderIntent);
            TextView total = order.findViewById(R.id.tv_totle_money);
            waitUntil(() -> "¥25.0".equals(total.getText().toString()));

            waitUntil(() -> shown(order.getWindow().getDecorView(), R.id.tv_support_coupon) != null);
            click(shown(order.getWindow().getDecorView(), R.id.tv_support_coupon));
            Intent couponIntent = nextStarted();
            assertEquals(CompanyCouponActivity.class.getName(), couponIntent.getComponent().getClassName());
            CompanyCouponActivity coupons = start(CompanyCouponActivity.class, couponIntent);
            waitUntil(() -> shown(coupons.getWindow().getDecorView(), R.id.rl_coupon_info_container) != null);
            click(shown(coupons.getWindow().getDecorView(), R.id.rl_coupon_info_container));
            assertTrue(coupons.isFinishing());
            shadowOf(order).receiveResult(couponIntent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
            waitUntil(() -> "¥0.0".equals(total.getText().toString()));

            click(order.findViewById(R.id.btn_confirm));
            Intent success = nextStarted();
            assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
            assertEquals("1", server.where("coupon", "id", "q25").get(0).get("useStatus"));
            start(PaySuccessActivity.class, success);
        } finally {
            server.table("coupon").clear();
            server.table("coupon").addAll(held);
        }
    }

    @Test
    public void groupOnProductJoinAndOrder() throws Exception {
        login();
        // as CommonJumpUtils starts it for a group-on page (HDT group-on detail)
        CompanyProductModel product = new CompanyProductModel(0);
        product.setId("fp2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnProductDetailActivity.class);
        intent.putExtra("key_food_detail", product);
        intent.putExtra("key_product_act_type", "2");
        intent.putExtra("key_product_act_id", "a1");
        GroupOnProductDetailActivity detail = start(GroupOnProductDetailActivity.class, intent);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_join_group) != null);
        click(shown(detail.getWindow().getDecorView(), R.id.btn_join_group));
        waitUntil(() -> specFragment(detail) != null && specFragment(detail).getView() != null);
        click(specFragment(detail).getView().findViewById(R.id.btn_confirm));
        Intent orderIntent = nextStarted();
        assertEquals(FoodGroupOnOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        FoodGroupOnOrderActivity order = start(FoodGroupOnOrderActivity.class, orderIntent);
        TextView total = order.findViewById(R.id.tv_totle_money);
        waitUntil(() -> "¥20.0".equals(total.getText().toString()));
        int before = server.where("foodOrder", "actId", "a1").size();
        click(order.findViewById(R.id.btn_confirm));
        waitUntil(() -> server.where("foodOrder", "actId", "a1").size() == before + 1);
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
    }

    private static CrazyBuyProductDetailActivity openCrazyBuy() {
        // as CommonJumpUtils starts it for a crazy-buy page
        CompanyProductModel product = new CompanyProductModel(0);
        product.setId("fp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrazyBuyProductDetailActivity.class);
        intent.putExtra("key_food_detail", product);
        intent.putExtra("key_product_act_type", "3");
        intent.putExtra("key_product_act_id", "a2");
        return start(CrazyBuyProductDetailActivity.class, intent);
    }

    @Test
    public void crazyBuyOnceThenTheBuyButtonSaysWhy() throws Exception {
        login();
        server.table("foodOrder").removeIf(o -> "a2".equals(o.get("actId")));
        CrazyBuyProductDetailActivity detail = openCrazyBuy();
        waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_buy) != null);
        click(shown(detail.getWindow().getDecorView(), R.id.btn_buy));
        waitUntil(() -> specFragment(detail) != null && specFragment(detail).getView() != null);
        click(specFragment(detail).getView().findViewById(R.id.btn_confirm));
        Intent orderIntent = nextStarted();
        assertEquals(FoodGroupOnOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        FoodGroupOnOrderActivity order = start(FoodGroupOnOrderActivity.class, orderIntent);
        TextView total = order.findViewById(R.id.tv_totle_money);
        waitUntil(() -> "¥15.0".equals(total.getText().toString()));
        click(order.findViewById(R.id.btn_confirm));
        waitUntil(() -> server.where("foodOrder", "actId", "a2").size() == 1);
        assertEquals(SelectPaymentMethodActivity.class.getName(), nextStarted().getComponent().getClassName());

        CrazyBuyProductDetailActivity again = openCrazyBuy();
        waitUntil(() -> shown(again.getWindow().getDecorView(), R.id.btn_buy) != null);
        Button buy = (Button) shown(again.getWindow().getDecorView(), R.id.btn_buy);
        click(buy);
        waitUntil(() -> !buy.isEnabled());
        assertEquals("每人限购一份", buy.getText().toString());
    }

    @Test
    public void shopListShopDetailAndItsProducts() throws Exception {
        login();
        // as PushUtils starts it for a product-list push
        WelfareBean bean = new WelfareBean();
        bean.setBusCode("shop");
        bean.setName("商家");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareFoodActivity.class);
        intent.putExtra("key_model_parameters_detail", bean);
        WelfareFoodActivity shops = start(WelfareFoodActivity.class, intent);
        waitUntil(() -> shown(shops.getWindow().getDecorView(), R.id.ll_company_container) != null);
        click(shown(shops.getWindow().getDecorView(), R.id.ll_company_container));
        Intent shopIntent = nextStarted();
        assertEquals(FoodShopDetailsActivity.class.getName(), shopIntent.getComponent().getClassName());
        FoodShopDetailsActivity shop = start(FoodShopDetailsActivity.class, shopIntent);
        assertEquals("好味餐厅", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        waitUntil(() -> shown(shop.getWindow().getDecorView(), R.id.ll_product_info) != null);
        assertEquals("牛肉面", ((TextView) shown(shop.getWindow().getDecorView(), R.id.tv_food_name)).getText().toString());
        click(shown(shop.getWindow().getDecorView(), R.id.ll_product_info));
        assertEquals(FoodDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void chooseAddressReturnsTheTappedAddress() throws Exception {
        login();
        // as the repair and complaint screens route to it
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Food.ChooseAddrActivity)
                .withBoolean("key_is_from_repair_and_complain", true).navigation();
        Intent intent = nextStarted();
        assertEquals(ChooseAddrActivity.class.getName(), intent.getComponent().getClassName());
        ChooseAddrActivity choose = start(ChooseAddrActivity.class, intent);
        waitUntil(() -> tagged(choose.getWindow().getDecorView(), R.id.tv_name) != null);
        View address = tagged(choose.getWindow().getDecorView(), R.id.tv_name);
        click(address);
        assertTrue(choose.isFinishing());
        assertEquals(address.getTag(), shadowOf(choose).getResultIntent().getSerializableExtra("ADDR"));
    }

    /** The view with this id that carries a tag (a list row rather than its group header). */
    private static View tagged(View root, int id) {
        if (root.getId() == id && root.getTag() != null) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = tagged(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void orderWithoutAnAddressIsNotPlaced() throws Exception {
        login();
        List<Map<String, Object>> addresses = server.where("address", "userId", "u1");
        server.table("address").removeAll(addresses);
        try {
            OptimizationActivity food = openFood();
            waitUntil(() -> food.findViewById(R.id.ll_product_info) != null);
            click(food.findViewById(R.id.ll_product_info));
            FoodDetailsActivity detail = start(FoodDetailsActivity.class, nextStarted());
            waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_buy) != null);
            click(shown(detail.getWindow().getDecorView(), R.id.btn_buy));
            waitUntil(() -> specFragment(detail) != null && specFragment(detail).getView() != null);
            click(specFragment(detail).getView().findViewById(R.id.btn_confirm));
            FoodOrderActivity order = start(FoodOrderActivity.class, nextStarted());
            TextView total = order.findViewById(R.id.tv_totle_money);
            waitUntil(() -> total.getText().toString().startsWith("¥"));
            int orders = server.table("foodOrder").size();
            click(order.findViewById(R.id.btn_confirm));
            assertEquals(orders, server.table("foodOrder").size());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.table("address").addAll(addresses);
        }
    }

    @Test
    public void moreCommentsListsTheProductRates() throws Exception {
        login();
        OptimizationActivity food = openFood();
        waitUntil(() -> food.findViewById(R.id.ll_product_info) != null);
        click(food.findViewById(R.id.ll_product_info));
        FoodDetailsActivity detail = start(FoodDetailsActivity.class, nextStarted());
        waitUntil(() -> shown(detail.getWindow().getDecorView(), R.id.btn_more_rate) != null);
        click(shown(detail.getWindow().getDecorView(), R.id.btn_more_rate));
        Intent commentsIntent = nextStarted();
        assertEquals(FoodCommentActivity.class.getName(), commentsIntent.getComponent().getClassName());
        FoodCommentActivity comments = start(FoodCommentActivity.class, commentsIntent);
        waitUntil(() -> shown(comments.getWindow().getDecorView(), R.id.tv_user_rate_desc) != null);
        assertEquals("好吃", ((TextView) shown(comments.getWindow().getDecorView(), R.id.tv_user_rate_desc)).getText().toString());
    }

    /** The view with this id that is on screen (placeholder layouts repeat ids). */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "" + v.getId()) + " vis=" + v.getVisibility() + " att=" + v.isAttachedToWindow());
        if (v instanceof ViewGroup && ind.length() < 12) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static Fragment specFragment(android.support.v4.app.FragmentActivity a) {
        List<Fragment> list = a.getSupportFragmentManager().getFragments();
        for (Fragment f : list) if (f instanceof SelectSpecFragment) return f;
        return null;
    }
}
