/*
 * Books Room 101 through the meeting-room service, opens the invoice picker from the order screen,
 * adds a company title there and picks it for the order. The one test checks the title row the
 * fake server stores and the name the order screen shows, and on the way that a short phone number
 * is refused before anything is saved.
 */
package com.evritor.community.spaces;

import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.meetingroom.MeetingRoomDetailActivity;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;

import android.widget.TextView;

import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Invoice titles: added on a meeting-room order, listed, picked for the order. */
public class InvoiceTest extends SpacesTestBase {
    @Test
    public void addInvoiceTitleAndPickItForAnOrder() throws Exception {
        service("会议室", MeetingRoomActivity.class);
        phone.until(() -> phone.findText("Room 101") != null);
        phone.tap("Room 101");
        phone.waitFor(MeetingRoomDetailActivity.class);
        phone.tap("使用时间");
        meetingRoomTime();
        phone.type("et_subject", "Weekly");
        phone.tap(phone.find("btn_submit"));
        phone.waitFor(MeetingRoomOrderActivity.class);
        phone.tap("发票");
        phone.waitFor(InvoiceActivityNew.class);
        phone.tap("添加发票");
        phone.waitFor(AddOrEditInvoiceActivity.class);
        phone.type("et_company_name", "Acme Ltd");
        phone.type("et_invoice_num", "91440300");
        phone.type("et_phone_num", "12345");
        phone.tap("保存");
        // The five-digit number gives exactly one toast and no save, so the form stays open and
        // the field can be retyped in place.
        assertEquals("[toast: 请输入正确的电话号]", phone.messages().toString());
        phone.type("et_phone_num", "13900000000");
        phone.tap("保存");
        phone.waitFor(InvoiceActivityNew.class);
        // The first match is read, so the save must have reached the server before the list screen
        // came back.
        Map<String, Object> title = server.where("invoiceTitle", "title", "Acme Ltd").get(0);
        assertEquals("91440300", title.get("buyerTaxNum"));
        phone.until(() -> phone.findText("Acme Ltd") != null);
        phone.tap("Acme Ltd");
        // Picking the title goes back to the existing order screen, and its tv_invoice then shows
        // the company name.
        MeetingRoomOrderActivity order = phone.waitFor(MeetingRoomOrderActivity.class);
        assertEquals("Acme Ltd", ((TextView) order.findViewById(R.id.tv_invoice)).getText().toString());
    }
}
