package com.evritor.community.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.personal.SubscribeActivity;
import com.evritor.community.personal.SubscribeAftermarketActivity;
import com.evritor.community.personal.SubscribeRateActivity;
import com.evritor.community.personal.SubscribeDetailsYgxyActivity;
import com.evritor.community.personal.SubscribeFragment;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My subscriptions as the "mine" tab opens them (ARouter path): list, detail, rating and after-sale. */
public class SubscribeTest extends AccountTestBase {

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private static RecyclerView list(View root) {
        RecyclerView list = ((PullToRefreshRecyclerView) root.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Opens the subscription list, then the detail of the row that shows the subject. */
    private SubscribeDetailsYgxyActivity detail(String subject) throws Exception {
        login();
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withString("key_type_subscribe", "ALL").navigation();
        SubscribeActivity subscriptions = next(SubscribeActivity.class);
        SubscribeFragment[] all = new SubscribeFragment[1];
        waitUntil(() -> {
            for (Fragment f : subscriptions.getSupportFragmentManager().getFragments()) {
                if (all[0] == null && f instanceof SubscribeFragment && f.getView() != null) all[0] = (SubscribeFragment) f;
            }
            return all[0] != null && list(all[0].getView()).getAdapter() != null && list(all[0].getView()).getAdapter().getItemCount() >= 2;
        });
        RecyclerView list = list(all[0].getView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(row, subject)) {
                click(row);
                break;
            }
        }
        SubscribeDetailsYgxyActivity detail = next(SubscribeDetailsYgxyActivity.class);
        waitUntil(() -> detail.findViewById(R.id.layout_ui_container).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void listOpensDetail() throws Exception {
        SubscribeDetailsYgxyActivity detail = detail("空调维修");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_ui_container).getVisibility());
    }

    /** A finished order the tenant may rate and return. */
    private Map<String, Object> finishedOrder(String id, String subject) {
        long now = System.currentTimeMillis();
        return server.insert("subscribe", "id", id, "userId", "u1", "objectType", "food", "subject", subject,
                "subscribeTime", String.valueOf(now), "createTime", String.valueOf(now), "source", "app", "status", "4", "desc", "套餐B",
                "isNewCreate", "0", "addr", "Tower A 1201", "businessName", "员工餐厅", "displayPrice", "30.00", "payPrice", "30.00",
                "notPay", "0", "isComment", "0", "woId", "w-" + id, "busStepId", "b-" + id, "appraisalType", "food",
                "cancelStatus", "0", "returnable", "1");
    }

    @Test
    public void rateAFinishedOrder() throws Exception {
        Map<String, Object> order = finishedOrder("s-rate", "晚餐套餐");
        try {
            SubscribeDetailsYgxyActivity detail = detail("晚餐套餐");
            assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_comment).getVisibility());
            click(detail.findViewById(R.id.btn_comment));
            SubscribeRateActivity rate = next(SubscribeRateActivity.class);
            waitUntil(() -> rate.findViewById(R.id.layout_ui_container).getVisibility() == View.VISIBLE);
            ListView form = rate.findViewById(R.id.list_evaluate_activity_subscribe_rate);
            form.measure(0, 0);
            form.layout(0, 0, 1000, 4000);
            ((EditText) form.findViewById(R.id.tv_rate_activity_subscribe_rate)).setText("Tasty and on time");
            click(form.findViewById(R.id.btn_submit_activity_subscribe_rate));
            waitUntil(rate::isFinishing);
            assertEquals("Tasty and on time", server.where("appraisal", "subId", "s-rate").get(0).get("appraisalComment"));
        } finally {
            server.table("subscribe").remove(order);
        }
    }

    @Test
    public void afterSaleForAFinishedOrder() throws Exception {
        Map<String, Object> order = finishedOrder("s-return", "早餐套餐");
        try {
            SubscribeDetailsYgxyActivity detail = detail("早餐套餐");
            click(detail.findViewById(R.id.btn_return_order));
            SubscribeAftermarketActivity after = next(SubscribeAftermarketActivity.class);
            click(after.findViewById(R.id.id_type));
            ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
            types.performItemClick(null, 1, 1);
            ((EditText) after.findViewById(R.id.et_desc)).setText("Wrong dish");
            assertTrue(after.findViewById(R.id.btn_change_project).isEnabled());
            click(after.findViewById(R.id.btn_change_project));
            waitUntil(after::isFinishing);
            Map<String, Object> row = server.where("aftermarket", "subscribeId", "s-return").get(0);
            assertEquals("2", row.get("type"));
            assertEquals("Wrong dish", row.get("describe"));
        } finally {
            server.table("subscribe").remove(order);
        }
    }
}
