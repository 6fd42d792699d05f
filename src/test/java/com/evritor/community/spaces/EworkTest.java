package com.evritor.community.spaces;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.ework.ordertable.OrderChooseActivity;
import com.evritor.community.ework.ordertable.OrderTableActivity;
import com.evritor.community.ework.ordertable.OrderTableBookActivity;
import com.evritor.community.ework.ordertable.OrderTableDetailsActivity;
import com.evritor.community.ework.ordertable.OrderTableFilterActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static com.evritor.community.spaces.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-work: order a table, a shower room or a visit, book a meeting room. */
public class EworkTest extends AppTestBase {

    /** Chooses the row of the choice list the filter opens and hands the choice back. */
    static void choose(Activity filter, int clickId, int row) throws Exception {
        click(filter.findViewById(clickId));
        Intent intent = nextStarted();
        OrderChooseActivity choose = start(OrderChooseActivity.class, intent);
        ListView list = choose.findViewById(R.id.list_choose);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(filter).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void orderTableThroughFilterListDetailAndBooking() throws Exception {
        login();
        OrderTableFilterActivity filter = start(OrderTableFilterActivity.class, null);
        Button search = filter.findViewById(R.id.btn_submit);
        assertFalse(search.isEnabled());
        choose(filter, R.id.id_order_area, 1);
        assertEquals("Tower B", ((TextView) filter.findViewById(R.id.tv_order_area)).getText().toString());
        choose(filter, R.id.id_order_stay_time, 0);
        assertTrue(search.isEnabled());
        click(search);

        OrderTableActivity tables = next(OrderTableActivity.class);
        RecyclerView rv = ((PullToRefreshRecyclerView) tables.findViewById(R.id.listview_table)).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0).findViewById(R.id.id_container));

        OrderTableDetailsActivity details = next(OrderTableDetailsActivity.class);
        TextView price = details.findViewById(R.id.tv_monthly_price);
        waitUntil(() -> "1000/月".equals(price.getText().toString()));
        click(details.findViewById(R.id.btn_buy));

        OrderTableBookActivity book = next(OrderTableBookActivity.class);
        click(book.findViewById(R.id.btn_submit));
        waitUntil(() -> !server.where("officeRecord", "officeId", "o2").isEmpty());
        Map<String, Object> row = server.where("officeRecord", "officeId", "o2").get(0);
        assertEquals("Tower B", row.get("bookingArea"));
        assertEquals("1个月", row.get("settledRange"));
        assertEquals("Tenant", row.get("userName"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
