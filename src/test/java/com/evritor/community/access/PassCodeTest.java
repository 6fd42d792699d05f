package com.evritor.community.access;

import android.view.View;
import android.widget.TextView;

import com.evritor.community.home.ShowPassCodeActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pass code screen the log-in opens: the code is drawn and told to the server, and refreshed on demand. */
public class PassCodeTest extends Screens {
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        login();
        user = server.where("user", "id", "u1").get(0);
        user.remove("passCode");
    }

    @Test
    public void codeIsShownAndRefreshed() throws Exception {
        ShowPassCodeActivity pass = start(ShowPassCodeActivity.class, null);
        View qr = pass.findViewById(R.id.iv_qrcode_activity_show_passcode);
        waitUntil(() -> user.get("passCode") != null && qr.getVisibility() == View.VISIBLE);
        String first = (String) user.get("passCode");
        assertEquals(8, first.length());
        TextView notice = pass.findViewById(R.id.tv_pass_success_notice);
        assertTrue(notice.getText().toString().contains("Tenant"));

        click(pass.findViewById(R.id.btn_refresh));
        waitUntil(() -> !first.equals(user.get("passCode")));
        waitUntil(() -> "刷新成功".equals(superToast()));
    }

    @Test
    public void uncertifiedUserSeesExpiredNoticeAndTapDoesNotRefresh() throws Exception {
        java.util.List<Map<String, Object>> certificates = server.where("certificate", "objectId", "u1");
        Object status = user.put("status", "0");
        server.table("certificate").removeAll(certificates);
        try {
            ShowPassCodeActivity pass = start(ShowPassCodeActivity.class, null);
            View expired = pass.findViewById(R.id.iv_pass_code_out_date);
            waitUntil(() -> user.get("passCode") != null && expired.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, pass.findViewById(R.id.ll_container_pass_fail_info).getVisibility());
            String code = (String) user.get("passCode");
            click(pass.findViewById(R.id.fl_pass_code_container));
            Thread.sleep(300);
            waitUntil(() -> true);
            assertEquals(code, user.get("passCode"));
        } finally {
            user.put("status", status);
            server.table("certificate").addAll(certificates);
        }
    }
}
