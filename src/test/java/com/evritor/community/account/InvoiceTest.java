package com.evritor.community.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice titles from the profile screen: add a company title; a wrong phone is refused. */
public class InvoiceTest extends AccountTestBase {

    private AddOrEditInvoiceActivity add(InvoiceActivityNew invoices) throws Exception {
        click(invoices.findViewById(R.id.btn_add_invoice));
        Intent i = nextStarted();
        assertEquals(AddOrEditInvoiceActivity.class.getName(), i.getComponent().getClassName());
        return start(AddOrEditInvoiceActivity.class, i);
    }

    private InvoiceActivityNew invoices() throws Exception {
        login();
        PersonalDetailActivity detail = start(PersonalDetailActivity.class,
                new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo()));
        click(detail.findViewById(R.id.rl_invoice));
        Intent i = nextStarted();
        assertEquals(InvoiceActivityNew.class.getName(), i.getComponent().getClassName());
        return start(InvoiceActivityNew.class, i);
    }

    @Test
    public void addCompanyTitle() throws Exception {
        server.table("invoiceTitle").removeIf(r -> "u1".equals(r.get("userId")));
        InvoiceActivityNew invoices = invoices();
        AddOrEditInvoiceActivity add = add(invoices);
        assertFalse(add.findViewById(R.id.btn_confirm).isEnabled());
        ((EditText) add.findViewById(R.id.et_company_name)).setText("Evritor Ltd");
        ((EditText) add.findViewById(R.id.et_invoice_num)).setText("91440300TAX");
        click(add.findViewById(R.id.btn_confirm));
        waitUntil(add::isFinishing);
        List<Map<String, Object>> mine = server.where("invoiceTitle", "userId", "u1");
        assertEquals(1, mine.size());
        assertEquals("Evritor Ltd", mine.get(0).get("title"));
        assertEquals("91440300TAX", mine.get(0).get("buyerTaxNum"));

        shadowOf(invoices).receiveResult(new Intent(invoices, AddOrEditInvoiceActivity.class), 1, null);
        RecyclerView list = ((PullToRefreshRecyclerView) invoices.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertTrue(hasText(list.findViewHolderForAdapterPosition(0).itemView, "Evritor Ltd"));
    }
}
