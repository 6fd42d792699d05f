/*
 * Covers visitor invitations from the 通行码 tab. newInvite fills an invitation for 王五 to room 1栋101
 * at a chosen time tomorrow. The tests add reception, a reserved plate and an LED welcome, save,
 * and compare the stub server's invitation row with what the screen showed. One test uses the
 * second account to check that only its company's room is offered, and one checks when reception
 * is refused.
 */
package com.evritor.community.access;

import com.evritor.community.invite.ChooseVisitAddrActivity;
import com.evritor.community.invite.InviteActivity;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.invite.LEDScreenActivity;
import com.evritor.community.invite.NewInviteActivity;
import com.evritor.community.invite.ParkingActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A certified tenant invites a visitor from the pass code tab: address, time, reception with a parking space and a welcome on the LED screen. */
public class InviteTest extends AccessTestBase {

    /** Opens a new invitation for 王五 to room 1栋101 at the picked time, tomorrow. */
    private void newInvite(int hour, int minute) throws Exception {
        // Checked before openCertified, so it reflects the state before this test runs. When u1
        // has no certificate yet, the pass code notice is expected and must be dismissed.
        boolean certifying = server.where("certificate", "objectId", "u1").isEmpty();
        openCertified();
        phone.tap("通行码");
        // the notice of the new pass code shows once, after the certification
        if (certifying) tapWhenShown("知道了");
        phone.tap("邀请访客");
        phone.waitFor(InviteActivity.class);
        phone.tap("新建邀请");
        phone.waitFor(NewInviteActivity.class);
        phone.type("et_guest_name", "王五");
        phone.type("et_guest_phone", "13900001111");
        phone.type("et_cause", "商务洽谈");
        phone.tap("到访地址");
        phone.waitFor(ChooseVisitAddrActivity.class);
        // the owner's room only, not another's or a company's
        phone.until(() -> phone.findText("1栋101") != null);
        assertFalse(phone.texts(), phone.texts().contains("1栋102") || phone.texts().contains("2栋201"));
        phone.tap("1栋101");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("到访时间");
        pickTime(1, hour, minute);
    }

    @Test
    public void visitorInvitedWithParkingAndWelcome() throws Exception {
        newInvite(10, 30);
        // The time is read back from the screen. The stored subTime and the validity line are then
        // compared with exactly what was shown, and its first ten characters give the date in
        // 有效期至：<date> 23:59.
        String time = ((android.widget.TextView) phone.find("tv_time")).getText().toString();
        assertTrue(time, time.endsWith(" 10:30"));
        phone.tap(phone.find("cb_concierge_switch"));
        phone.tap("预留车位");
        phone.waitFor(ParkingActivity.class);
        phone.type("tv_no", "A1234");
        phone.tap("确定");
        phone.tap("LED大屏欢迎语");
        phone.waitFor(LEDScreenActivity.class);
        phone.type("et_info", "欢迎王总莅临");
        phone.tap("确认");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("保存");
        phone.waitFor(InviteDetailActivity.class);
        Map<String, Object> row = server.where("invitation", "guest", "王五").get(0);
        assertEquals(time, row.get("subTime"));
        // Only A1234 was typed, yet parking is stored as 粤BA1234, so the plate form supplies the
        // 粤B prefix. Concierge "1" records the reception switch that was turned on.
        assertEquals("粤BA1234|1|欢迎王总莅临", row.get("parking") + "|" + row.get("concierge") + "|" + row.get("remark"));
        phone.until(() -> phone.texts().contains("有效期至：" + time.substring(0, 10) + " 23:59"));
        assertTrue(phone.texts(), phone.texts().contains("商务洽谈") && phone.texts().contains("蓝海贸易有限公司"));
    }

    @Test
    public void aReservedPlateChangedOnlyInItsProvinceIsSaved() throws Exception {
        newInvite(10, 30);
        phone.tap(phone.find("cb_concierge_switch"));
        phone.tap("预留车位");
        phone.waitFor(ParkingActivity.class);
        phone.type("tv_no", "A1234");
        phone.tap("确定");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("预留车位");
        phone.waitFor(ParkingActivity.class);
        // Reopening the parking screen and changing only the province prefix to 京A must replace 粤B
        // and keep A1234, which gives 京AA1234. The last invitation row for 王五 is the one checked.
        phone.tap(phone.find("tv_code"));
        phone.tap("京");
        phone.tap("A");
        phone.waitFor(ParkingActivity.class);
        phone.tap("确定");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("LED大屏欢迎语");
        phone.waitFor(LEDScreenActivity.class);
        phone.type("et_info", "欢迎");
        phone.tap("确认");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("保存");
        phone.waitFor(InviteDetailActivity.class);
        java.util.List<Map<String, Object>> rows = server.where("invitation", "guest", "王五");
        assertEquals("京AA1234", rows.get(rows.size() - 1).get("parking"));
    }

    @Test
    public void anEmployeeInvitesToItsCompanysRoom() throws Exception {
        openSecondAccount();
        phone.tap("关闭");
        phone.waitFor(com.evritor.community.home.HomeActivity.class);
        putOffUpdate();
        phone.tap("通行码");
        phone.tap("邀请访客");
        phone.waitFor(InviteActivity.class);
        phone.tap("新建邀请");
        phone.waitFor(NewInviteActivity.class);
        phone.tap("到访地址");
        phone.waitFor(ChooseVisitAddrActivity.class);
        phone.until(() -> phone.findText("2栋201") != null);
        // One check for the 1栋10 prefix rules out both 1栋101 and 1栋102.
        assertFalse(phone.texts(), phone.texts().contains("1栋10"));
    }

    @Test
    public void receptionOnlyInItsHoursAndWhileVisitorSpacesAreFree() throws Exception {
        newInvite(12, 0);
        phone.tap(phone.find("cb_concierge_switch"));
        // 12:00 lies outside the reception hours 9:30-11:00, so turning reception on shows the
        // hours notice, which 我知道了 closes.
        assertTrue(phone.texts(), phone.texts().contains("9:30-11:00"));
        phone.tap("我知道了");
        // tomorrow afternoon's two visitor spaces are taken
        phone.tap("到访时间");
        pickTime(1, 15, 0);
        phone.tap(phone.find("cb_concierge_switch"));
        String toasts = phone.messages().toString();
        assertTrue(toasts, toasts.contains("车位已满") && !phone.find("id_reserved_parking").isShown());
    }
}
