package com.evritor.community.access;

import com.evritor.community.invite.ChooseVisitAddrActivity;
import com.evritor.community.invite.InviteActivity;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.invite.LEDScreenActivity;
import com.evritor.community.invite.NewInviteActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A certified tenant invites a visitor from the pass code tab: address, time, welcome on the LED screen, the invitation's detail. */
public class InviteTest extends AccessTestBase {

    @Test
    public void certifiedTenantInvitesAVisitorAndSeesTheInvitation() throws Exception {
        openCertified();
        phone.tap("通行码");
        tapWhenShown("知道了");
        phone.tap("邀请访客");
        phone.waitFor(InviteActivity.class);
        phone.tap("新建邀请");
        phone.waitFor(NewInviteActivity.class);
        phone.type("et_guest_name", "王五");
        phone.type("et_guest_phone", "13900001111");
        phone.type("et_cause", "商务洽谈");
        phone.tap("到访地址");
        phone.waitFor(ChooseVisitAddrActivity.class);
        tapWhenShown("1栋101");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("到访时间");
        phone.tap("确定");
        String time = ((android.widget.TextView) phone.find("tv_time")).getText().toString();
        assertTrue(phone.messages().toString(), time.length() >= 10);
        phone.tap("保存");
        phone.waitFor(InviteDetailActivity.class);
        Map<String, Object> row = server.where("invitation", "guest", "王五").get(0);
        assertEquals("13900001111", row.get("guestPhone"));
        phone.until(() -> phone.texts().contains("有效期至"));
        assertTrue(phone.texts(), phone.texts().contains("有效期至：" + time.substring(0, 10) + " 23:59"));
        // back on the list, the invitation is there and opens again
        phone.back();
        phone.waitFor(InviteActivity.class);
        tapWhenShown(time);
        phone.waitFor(InviteDetailActivity.class);
        phone.until(() -> phone.texts().contains("商务洽谈"));
    }
}
