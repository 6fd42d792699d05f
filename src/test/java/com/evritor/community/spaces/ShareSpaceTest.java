package com.evritor.community.spaces;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.supero.sharespace.FwpCoinActivity;
import com.evritor.community.supero.sharespace.ShareSpaceActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;

/** Share space: home with recent activities, desks, meeting rooms, visits, comments, payment results, coin. */
public class ShareSpaceTest extends SpacesTestBase {

    static RecyclerView list(android.app.Activity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
    }

    @Test
    public void homeShowsActivitiesAndOpensCoinRecords() throws Exception {
        login();
        server.insert("fwp", "userId", "u1", "costType", "1", "processType", "Top up", "processUserName", "Tenant", "FWPCost", "50",
                "transactionType", "1", "transactionTime", "2030-01-01 10:00");
        server.insert("fwp", "userId", "u1", "costType", "0", "processType", "Desk", "processUserName", "Tenant", "FWPCost", "20",
                "transactionType", "2", "transactionTime", "2030-01-02 10:00");
        ARouter.getInstance().build("/sharespace/ShareSpaceActivity").navigation();
        ShareSpaceActivity home = next(ShareSpaceActivity.class);
        RecyclerView rv = list(home);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
        assertEquals("Coffee morning", ((TextView) item(rv, 3).findViewById(R.id.tv_act_name)).getText().toString());

        click(item(rv, 1).findViewById(R.id.id_item4));
        FwpCoinActivity coin = next(FwpCoinActivity.class);
        TextView total = coin.findViewById(R.id.tv_fwp_total);
        waitUntil(() -> total.getText().toString().startsWith("30"));
        RecyclerView income = list(coin);
        waitUntil(() -> income.getAdapter() != null && income.getAdapter().getItemCount() >= 1);
        assertEquals("Top up", ((TextView) item(income, 0).findViewById(R.id.tv_remarks)).getText().toString());
    }
}
