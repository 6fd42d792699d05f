/*
 * Covers what happens around a booked meeting room: inviting a contact, sign-in counts and
 * records, today's start times, the reminder handed to the order, and the loading view of the
 * meeting screen. Most tests call openApp, tap 取消, then move through the app by visible text;
 * order(room) wraps the path through 我的 and 我的订单 to a booked room. Contacts stands in for the
 * phone's address book so that the linkman picker reads one fixed person. Assertions read the fake
 * server's rows through where and find views by their id names.
 */
package com.evritor.community.spaces;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.module.oplus.R;
import com.evritor.community.meet.MeetRoomActivity;
import com.evritor.community.meetingroom.ChooseLinkmanActivity;
import com.evritor.community.meetingroom.InviteMeetPersonActivity;
import com.evritor.community.meetingroom.MeetSignInActivity;
import com.evritor.community.meetingroom.MeetSignInRecordActivity;
import com.evritor.community.meetingroom.MeetingRoomDetailActivity;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.meetingroom.MeetingRoomTimeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Meeting rooms: the booking's meeting, its invitations and sign-in. */
public class MeetingRoomTest extends AppTestBase {

    /** The phone's address book: one person. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true tells Android the provider loaded, so queries reach it.
         */
        public boolean onCreate() { return true; }
        /**
         * The uri, selection, arguments and sort order are ignored, and the caller's projection
         * becomes the columns. MatrixCursor.addRow throws IllegalArgumentException when the value
         * count differs from the column count, so the caller must ask for exactly two columns,
         * name and number.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"Li Lei", "139-0000-0009"});
            return c;
        }
        /**
         * The remaining methods do nothing, because the picker only reads.
         */
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The booked Room 101 from my orders: invite a contact to 周会; the invitation is sent and its state shows. */
    @Test
    public void inviteAContactToTheBookedMeeting() throws Exception {
        // The provider is registered under the contacts authority before the app starts, so the
        // picker's query is answered by Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        order("Room 101");
        phone.tap("邀请参会人");
        phone.waitFor(InviteMeetPersonActivity.class);
        phone.type("et_meet_theme", "周会");
        phone.tap(phone.find("image_linkman_list"));
        phone.waitFor(ChooseLinkmanActivity.class);
        phone.tap(phone.find("iv_select_linkman"));
        phone.tap("确认");
        phone.waitFor(InviteMeetPersonActivity.class);
        phone.tap("发送邀请");
        phone.until(() -> phone.findText("已发送") != null);
        Map<String, Object> a = server.where("attendee", "subId", "sm1").get(0);
        assertEquals("Li Lei", a.get("name"));
        // The contact's number 139-0000-0009 is stored without its dashes.
        assertEquals("13900000009", a.get("tel"));
        assertEquals("周会", server.where("meetTitle", "subId", "sm1").get(0).get("title"));
    }

    /** Room 202's meeting 季度会: its sign-in code counts the one signed in; the records list the other under 未回复, her under 已回复 as coming. */
    @Test
    public void signInRecordsOfTheMeeting() throws Exception {
        order("Room 202");
        phone.tap("会议签到");
        phone.waitFor(MeetSignInActivity.class);
        // The count loads after the screen opens, so the test polls until it reads 1.
        phone.until(() -> "1".equals(((TextView) phone.find("tv_total_sign_in")).getText().toString()));
        phone.tap("签到记录");
        phone.waitFor(MeetSignInRecordActivity.class);
        phone.until(() -> phone.findText("Wang Wu") != null);
        // The records open on the not-replied list, so Han Mei appears only after 已回复 is tapped.
        assertNull(phone.findText("Han Mei"));
        phone.tap("已回复");
        phone.until(() -> phone.findText("Han Mei") != null && phone.findText("参加") != null);
    }

    /** 会议室 → Room 101 → 使用日期, today: the first start time offered is the first hour not begun yet (none from 19:00 on). */
    @Test
    public void todaysStartTimesAreAhead() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap("会议室");
        phone.tap("Room 101");
        phone.waitFor(MeetingRoomDetailActivity.class);
        phone.tap(phone.find("id_user_date"));
        phone.waitFor(MeetingRoomTimeActivity.class);
        phone.until(() -> phone.find("id_start").isShown());
        // The expected start is the next whole hour, but never before 08. At 14:35 this gives 15;
        // at 06:10 it gives 8; at 19:20 it gives 20, and so no start is offered.
        int first = Math.max(8, java.time.LocalTime.now().getHour() + 1);
        phone.tap(phone.find("id_start"));
        // From 20 on no time is offered, so 确定 would have nothing to confirm; the test checks the
        // toast instead.
        if (first < 20) {
            phone.tap("确定");
            assertEquals(String.format("%02d:00", first), ((TextView) phone.find("tv_start")).getText().toString());
        } else assertTrue(phone.messages().contains("toast: 暂无可选开始时间"));
    }

    /** 会议室 → Room 101, a day next year at its first free hour, subject 周会: the order screen gets the reminder shown, the first (15 minutes). */
    @Test
    public void theShownReminderGoesWithTheOrder() throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap("会议室");
        phone.tap("Room 101");
        phone.waitFor(MeetingRoomDetailActivity.class);
        // The reminder text loads with the detail screen, and 15分钟 is the first value offered.
        phone.until(() -> "15分钟".equals(((TextView) phone.find("tv_remind")).getText().toString()));
        phone.tap(phone.find("id_user_date"));
        phone.waitFor(MeetingRoomTimeActivity.class);
        phone.until(() -> phone.find("id_user_date").isShown());
        // The year list is shown as text. Tapping the current year opens it, and the next year is
        // then picked, so every hour of that day is still free.
        int now = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        phone.tap(phone.find("id_user_date"));
        phone.tap(String.valueOf(now));
        phone.tap(String.valueOf(now + 1));
        phone.tap("确定");
        // Submit turns enabled only once a valid time is set, so the test waits for it before
        // tapping.
        phone.until(() -> phone.find("btn_submit").isEnabled());
        phone.tap(phone.find("btn_submit"));
        phone.waitFor(MeetingRoomDetailActivity.class);
        phone.type("et_subject", "周会");
        phone.tap(phone.find("btn_submit"));
        MeetingRoomOrderActivity order = phone.waitFor(MeetingRoomOrderActivity.class);
        // The extra carries the bare number "15", without the unit that tv_remind shows.
        assertEquals("15", order.getIntent().getStringExtra("key_meeting_room_remind"));
    }

    /** The meeting-room screen once its filter has loaded: the loading view is gone. */
    @Test
    public void loadedFilterHidesTheLoadingView() throws Exception {
        openApp();
        // MeetRoomActivity is started straight from an intent instead of through the menus.
        Activity screen = phone.start(new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class));
        phone.until(() -> !screen.findViewById(R.id.layout_loading_status).isShown());
    }

    /**
     * Opens my orders and taps the given room's entry, leaving that booking's screen on top for
     * the caller.
     */
    private void order(String room) throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("我的");
        phone.tap("我的订单");
        phone.tap(room);
    }
}
