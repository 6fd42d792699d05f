package com.evritor.community.spaces;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.meetingroom.MeetingRoomDetailActivity;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.meetingroom.MeetingRoomTimeActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Meeting room booking: list, detail, time, order, then payment. */
public class MeetingRoomTest extends AppTestBase {

    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    @Test
    public void bookMeetingRoomFromListToPayment() throws Exception {
        login();
        MeetingRoomActivity list = start(MeetingRoomActivity.class, null);
        RecyclerView rv = ((PullToRefreshRecyclerView) list.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        click(item(rv, 0).findViewById(R.id.id_container));

        MeetingRoomDetailActivity detail = next(MeetingRoomDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        waitUntil(() -> "Room 101".equals(name.getText().toString()));
        Button submit = detail.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        click(detail.findViewById(R.id.id_user_date));

        Intent timeIntent = nextStarted();
        MeetingRoomTimeActivity time = start(MeetingRoomTimeActivity.class, timeIntent);
        Button timeOk = time.findViewById(R.id.btn_submit);
        waitUntil(timeOk::isEnabled);
        assertEquals("08:00", ((TextView) time.findViewById(R.id.tv_start)).getText().toString());
        click(timeOk);
        shadowOf(detail).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        assertEquals("100.0", ((TextView) detail.findViewById(R.id.tv_cost)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_subject)).setText("Weekly");
        waitUntil(submit::isEnabled);
        click(submit);

        MeetingRoomOrderActivity order = next(MeetingRoomOrderActivity.class);
        click(order.findViewById(R.id.btn_submit));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        List<Map<String, Object>> rows = server.where("order", "meetingroomId", "m1");
        assertEquals(1, rows.size());
        assertEquals("Weekly", rows.get(0).get("title"));
        assertEquals("08:00", rows.get(0).get("bTime"));
        assertEquals("09:00", rows.get(0).get("eTime"));
    }
}
