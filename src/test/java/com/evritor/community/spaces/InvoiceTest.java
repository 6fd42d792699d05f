package com.evritor.community.spaces;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.data.RetMeetingRoomDetail;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice titles: add, list, edit, pick for an order, delete. */
public class InvoiceTest extends SpacesTestBase {

    static List<Map<String, Object>> mine() {
        return server.where("invoiceTitle", "userId", "u1");
    }

    @Test
    public void addEditPickAndDeleteInvoiceTitleFromAnOrder() throws Exception {
        login();
        Gson gson = new Gson();
        RetMeetingRoomDetail.BoardRoomInfo room = gson.fromJson(gson.toJson(server.where("meetingroom", "id", "m1").get(0)), RetMeetingRoomDetail.BoardRoomInfo.class);
        MeetingRoomOrderActivity order = start(MeetingRoomOrderActivity.class, new Intent().putExtra("key_meeting_room_info", room)
                .putExtra("key_meeting_room_start_time", "08:00").putExtra("key_meeting_room_duration", "1"));
        click(order.findViewById(R.id.id_invoice));
        Intent pickIntent = nextStarted();
        InvoiceActivityNew invoices = start(InvoiceActivityNew.class, pickIntent);
        RecyclerView rv = ((PullToRefreshRecyclerView) invoices.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();

        click(invoices.findViewById(R.id.btn_add_invoice));
        Intent addIntent = nextStarted();
        AddOrEditInvoiceActivity add = start(AddOrEditInvoiceActivity.class, addIntent);
        Button save = add.findViewById(R.id.btn_confirm);
        ((EditText) add.findViewById(R.id.et_company_name)).setText("Acme Ltd");
        assertFalse(save.isEnabled());
        ((EditText) add.findViewById(R.id.et_invoice_num)).setText("91440300");
        assertTrue(save.isEnabled());
        ((EditText) add.findViewById(R.id.et_phone_num)).setText("12345");
        click(save);
        assertEquals("请输入正确的电话号", superToast());
        assertTrue(mine().isEmpty());
        ((EditText) add.findViewById(R.id.et_phone_num)).setText("13900000000");
        click(save);
        waitUntil(add::isFinishing);
        assertEquals("单位", mine().get(0).get("type"));
        assertEquals("91440300", mine().get(0).get("buyerTaxNum"));
        shadowOf(invoices).receiveResult(addIntent, 1, null);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        click(item(rv, 0).findViewById(R.id.ll_edit_invoice));
        Intent editIntent = nextStarted();
        AddOrEditInvoiceActivity edit = start(AddOrEditInvoiceActivity.class, editIntent);
        EditText name = edit.findViewById(R.id.et_company_name);
        assertEquals("Acme Ltd", name.getText().toString());
        assertFalse(edit.findViewById(R.id.cb_personal).isEnabled());
        name.setText("Acme Group");
        click(edit.findViewById(R.id.btn_confirm));
        waitUntil(edit::isFinishing);
        assertEquals(1, mine().size());
        assertEquals("Acme Group", mine().get(0).get("title"));
        shadowOf(invoices).receiveResult(editIntent, 1, null);
        waitUntil(() -> "Acme Group".equals(((TextView) item(rv, 0).findViewById(R.id.tv_invoice_company_name)).getText().toString()));

        click(item(rv, 0));
        Intent picked = shadowOf(invoices).getResultIntent();
        RetInvoice.InvoiceInfo info = (RetInvoice.InvoiceInfo) picked.getSerializableExtra("key_invoice_info");
        assertEquals("2", info.getInvoiceType());
        shadowOf(order).receiveResult(pickIntent, Activity.RESULT_OK, picked);
        assertEquals("Acme Group", ((TextView) order.findViewById(R.id.tv_invoice)).getText().toString());

        item(rv, 0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok));
        waitUntil(() -> mine().isEmpty());
    }
}
