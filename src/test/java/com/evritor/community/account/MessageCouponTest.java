package com.evritor.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.personal.CouponDetailActivity;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.ProductCouponFragment;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages (mark one read) and coupons (list, detail, delete), as the "mine" tab opens them. */
public class MessageCouponTest extends AccountTestBase {

    private static RecyclerView list(View root) {
        RecyclerView list = ((PullToRefreshRecyclerView) root.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static View first(View root, int id) {
        return list(root).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        Map<String, Object> message = server.insert("message", "id", "m-read", "userId", "u1", "title", "Parcel", "content", "A parcel for you",
                "time", String.valueOf(System.currentTimeMillis()), "msgStatus", "1", "metaData", "");
        try {
            login();
            MessageActivity messages = start(MessageActivity.class, new Intent());
            View root = messages.getWindow().getDecorView();
            waitUntil(() -> list(root).getAdapter() != null && list(root).getAdapter().getItemCount() >= 2);
            int row = -1;
            for (int i = 0; i < list(root).getAdapter().getItemCount() && row < 0; i++) {
                View v = list(root).findViewHolderForAdapterPosition(i).itemView;
                if (hasText(v, "Parcel")) row = i;
            }
            click(list(root).findViewHolderForAdapterPosition(row).itemView);
            waitUntil(() -> "2".equals(message.get("msgStatus")));
        } finally {
            server.table("message").remove(message);
        }
    }

    private ProductCouponFragment productCoupons(MyCouponActivity a) throws Exception {
        ProductCouponFragment[] found = new ProductCouponFragment[1];
        waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ProductCouponFragment) found[0] = (ProductCouponFragment) f;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0];
    }

    @Test
    public void productCouponsListShowDetailAndDelete() throws Exception {
        Map<String, Object> coupon = server.insert("coupon", "id", "q-del", "userId", "u1", "kind", "product", "useStatus", "0",
                "courtesyCardCode", "PC0099", "courtesyCardBean", Map.of("id", "cb9", "title", "满100减20", "deductibleAmount", "20",
                        "purchaseAmountString", "满100可用", "courtesyCardType", "CCT001", "effectiveTime", "1704067200000",
                        "ineffectiveTime", "1924905600000", "describeContent", "全场通用"));
        java.util.List<Map<String, Object>> all = new java.util.ArrayList<>(server.table("coupon"));
        try {
            login();
            MyCouponActivity coupons = start(MyCouponActivity.class, new Intent());
            View root = productCoupons(coupons).getView();
            waitUntil(() -> list(root).getAdapter() != null && list(root).getAdapter().getItemCount() >= 2);

            click(first(root, R.id.rl_coupon_info_container));
            Intent detail = nextStarted();
            assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
            Activity shown = start(CouponDetailActivity.class, detail);
            assertTrue(!shown.isFinishing());

            int before = list(root).getAdapter().getItemCount();
            first(root, R.id.rl_coupon_info_container).performLongClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.tv_confirm_ok));
            waitUntil(() -> list(root).getAdapter().getItemCount() == before - 1);
            assertEquals(1, server.where("coupon", "userId", "u1").stream().filter(c -> "product".equals(c.get("kind"))).count());
        } finally {
            server.table("coupon").clear();
            server.table("coupon").addAll(all);
            server.table("coupon").remove(coupon);
        }
    }
}
