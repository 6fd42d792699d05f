/*
 * Drives the owner certification form for room 1栋101 twice. First a malformed phone number is
 * refused and no certificate row is written. Then a valid number returns the app to home, and the
 * stub server holds exactly one certificate row for it, with objectType UIT001. Last, the pass
 * under 我的 shows the project Tower A and the owner role.
 */
package com.evritor.community.access;

import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.home.HomeActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Identity certification: from the prompt the home screen shows, through project, building and room, to the approved certificate. */
public class CertificationTest extends AccessTestBase {

    @Test
    public void ownerCertifiesAndThePassesShowTheApprovedCertificate() throws Exception {
        openApp();
        ownerForm("1栋101");
        assertTrue(phone.texts(), phone.texts().contains("1栋101"));
        // a wrong phone number is refused before anything is sent
        phone.type("et_phone", "12345");
        phone.tap("提交");
        String said = phone.messages().toString();
        assertTrue(said, said.contains("请填写正确的手机号"));
        // The form is still open after the refusal, and the empty query that follows shows that
        // nothing was stored for the bad number.
        phone.waitFor(CodeSubmitActivity.class);
        assertTrue(server.where("certificate", "custPhone", "12345").isEmpty());

        phone.type("et_phone", "13812345678");
        phone.tap("提交");
        phone.waitFor(HomeActivity.class);
        List<Map<String, Object>> rows = server.where("certificate", "custPhone", "13812345678");
        assertEquals(1, rows.size());
        assertEquals("UIT001", rows.get(0).get("objectType"));
        phone.tap("我的");
        tapWhenShown("我的通行证");
        phone.until(() -> phone.texts().contains("Tower A"));
        assertTrue(phone.texts(), phone.texts().contains("业主"));
    }
}
