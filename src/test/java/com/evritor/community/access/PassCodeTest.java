package com.evritor.community.access;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The pass code tab: shown once certified, told to the server, and refreshed by a tap on it. */
public class PassCodeTest extends AccessTestBase {

    @Test
    public void certifiedTenantSeesTheCodeAndRefreshesIt() throws Exception {
        openApp();
        phone.tap("取消");
        // the tab asks a tenant without a certificate to certify, and goes on from there
        phone.tap("通行码");
        ownerForm("1栋101");
        phone.type("et_phone", "13812345678");
        phone.tap("提交");
        phone.waitFor(com.evritor.community.home.HomeActivity.class);
        Map<String, Object> user = server.where("user", "id", "u1").get(0);
        user.remove("passCode");
        phone.tap("通行码");
        phone.until(() -> user.get("passCode") != null);
        String first = (String) user.get("passCode");
        assertEquals(8, first.length());
        assertTrue(phone.texts(), phone.texts().contains("Tenant"));
        phone.messages();
        phone.tap(phone.find("fl_qrcode"));
        phone.until(() -> !first.equals(user.get("passCode")));
        phone.until(() -> phone.messages().contains("toast: 刷新成功"));
        assertNotEquals(first, user.get("passCode"));
    }

    @Test
    public void theStartShowsThePassCodeOfAnAccountWhoseOfficeAsksIt() throws Exception {
        openSecondAccount();
        // the code drawn is the one told to the server
        Map<String, Object> user = server.where("user", "id", "u2").get(0);
        phone.until(() -> user.get("passCode") != null);
        assertEquals(8, ((String) user.get("passCode")).length());
    }
}
