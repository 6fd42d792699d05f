package com.evritor.community.access;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.invite.ChooseVisitAddrActivity;
import com.evritor.community.invite.InviteActivity;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.invite.LEDScreenActivity;
import com.evritor.community.invite.NewInviteActivity;
import com.evritor.community.invite.ParkingActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import com.evritor.community.datepicker.wheelview.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitor invitation: the list, a new invitation with time, address, visitor parking and LED screen, its details. */
public class InviteTest extends Screens {

    @Before
    public void setUp() throws Exception {
        login();
    }

    private NewInviteActivity newInvite() throws Exception {
        InviteActivity list = start(InviteActivity.class, null);
        click(list.findViewById(R.id.btn_add));
        return next(NewInviteActivity.class);
    }

    /** Picks tomorrow at the given morning hour in the app's date wheel. */
    private static void pickTime(NewInviteActivity invite, int hour) throws Exception {
        click(invite.findViewById(R.id.id_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((WheelView) dialog.findViewById(R.id.week)).setCurrentItem(1);
        ((WheelView) dialog.findViewById(R.id.time)).setCurrentItem(0);
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(0);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    private static void fillGuest(NewInviteActivity invite, String phone) throws Exception {
        ((EditText) invite.findViewById(R.id.et_guest_name)).setText("王五");
        ((EditText) invite.findViewById(R.id.et_guest_phone)).setText(phone);
        ((EditText) invite.findViewById(R.id.et_cause)).setText("商务洽谈");
        pickTime(invite, 10);
        click(invite.findViewById(R.id.id_address));
        Intent addrIntent = nextStarted();
        ChooseVisitAddrActivity addr = start(ChooseVisitAddrActivity.class, addrIntent);
        clickRow((ListView) addr.findViewById(R.id.list_property), "1栋101");
        deliver(invite, addrIntent, addr);
        assertEquals("1栋101", ((TextView) invite.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void inviteWithParkingAndLedIsSavedAndShown() throws Exception {
        NewInviteActivity invite = newInvite();
        fillGuest(invite, "13912345678");

        click(invite.findViewById(R.id.cb_concierge_switch));
        CheckBox concierge = invite.findViewById(R.id.cb_concierge_switch);
        waitUntil(concierge::isChecked);
        click(invite.findViewById(R.id.id_reserved_parking));
        Intent parkIntent = nextStarted();
        ParkingActivity park = start(ParkingActivity.class, parkIntent);
        ((EditText) park.findViewById(R.id.tv_no)).setText("A12345");
        click(park.findViewById(R.id.btn_change_project));
        deliver(invite, parkIntent, park);

        assertFalse(invite.findViewById(R.id.btn_change_project).isEnabled());
        click(invite.findViewById(R.id.id_led_sreen));
        Intent ledIntent = nextStarted();
        LEDScreenActivity led = start(LEDScreenActivity.class, ledIntent);
        ((EditText) led.findViewById(R.id.et_welcomes).findViewById(R.id.et_info)).setText("欢迎王五");
        click(led.findViewById(R.id.btn_change_project));
        deliver(invite, ledIntent, led);

        click(invite.findViewById(R.id.btn_change_project));
        Intent detailIntent = nextStarted();
        List<Map<String, Object>> rows = server.where("invitation", "guestPhone", "13912345678");
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        assertEquals("1", row.get("concierge"));
        assertTrue(String.valueOf(row.get("parking")).endsWith("A12345"));
        assertEquals("欢迎王五", row.get("remark"));
        assertEquals(row.get("id"), detailIntent.getStringExtra("SUBID"));

        InviteDetailActivity detail = start(InviteDetailActivity.class, detailIntent);
        TextView code = detail.findViewById(R.id.tv_invite_code);
        waitUntil(() -> row.get("qrNum").equals(code.getText().toString()));
        assertEquals("商务洽谈", ((TextView) detail.findViewById(R.id.tv_cause)).getText().toString());
    }

    @Test
    public void badPhoneIsRefusedAndFullParkingKeepsConciergeOff() throws Exception {
        NewInviteActivity invite = newInvite();
        fillGuest(invite, "123");
        List<Map<String, Object>> spaces = new java.util.ArrayList<>(server.table("parkingSpace"));
        server.table("parkingSpace").clear();
        try {
            click(invite.findViewById(R.id.cb_concierge_switch));
            waitUntil(() -> invite.getString(R.string.parking_is_full).equals(superToast()));
            assertFalse(((CheckBox) invite.findViewById(R.id.cb_concierge_switch)).isChecked());
        } finally {
            server.table("parkingSpace").addAll(spaces);
        }
        click(invite.findViewById(R.id.btn_change_project));
        assertEquals(invite.getString(R.string.invite_hint_valid_tel), superToast());
        assertTrue(server.where("invitation", "guestPhone", "123").isEmpty());
        assertFalse(invite.isFinishing());
    }

    @Test
    public void listShowsTheTenantsInvitationsAndOpensOne() throws Exception {
        server.table("invitation").removeAll(server.where("invitation", "userId", "u1"));
        Map<String, Object> inv = server.insert("invitation", "id", "i1", "userId", "u1", "qrCode", "q1", "qrNum", "654321",
                "subTime", "2030-01-02 10:00", "period", "1", "guest", "钱八", "guestPhone", "13500000000", "subject", "邀请访客",
                "addr", "1栋101", "projectId", "p1", "description", "面试", "status", "1", "subscribeStatus", "1");
        InviteActivity list = start(InviteActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.list_invite);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("钱八"));
        clickRow(rows, 0, R.id.id_container);
        Intent detailIntent = nextStarted();
        assertEquals(InviteDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(inv.get("id"), detailIntent.getStringExtra("SUBID"));
        InviteDetailActivity detail = start(InviteDetailActivity.class, detailIntent);
        TextView code = detail.findViewById(R.id.tv_invite_code);
        waitUntil(() -> "654321".equals(code.getText().toString()));
    }
}
