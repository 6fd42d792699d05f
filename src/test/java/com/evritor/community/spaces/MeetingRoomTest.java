package com.evritor.community.spaces;

import android.app.Activity;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.data.RetMeetingRoomDetail;
import com.google.gson.Gson;
import com.evritor.community.meetingroom.ChooseLinkmanActivity;
import com.evritor.community.meetingroom.ExportRecordActivity;
import com.evritor.community.meetingroom.InviteMeetPersonActivity;
import com.evritor.community.meetingroom.MeetSignInActivity;
import com.evritor.community.meetingroom.MeetSignInRecordActivity;
import com.evritor.community.meetingroom.MeetingRoomActivity;
import com.evritor.community.meetingroom.MeetingRoomDetailActivity;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.meetingroom.MeetingRoomTimeActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Meeting room booking: list, detail, time, order, then payment. */
public class MeetingRoomTest extends SpacesTestBase {

    @Test
    public void bookMeetingRoomFromListToPayment() throws Exception {
        login();
        MeetingRoomActivity list = start(MeetingRoomActivity.class, null);
        RecyclerView rv = ((PullToRefreshRecyclerView) list.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        click(item(rv, 0).findViewById(R.id.id_container));

        MeetingRoomDetailActivity detail = next(MeetingRoomDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        waitUntil(() -> "Room 101".equals(name.getText().toString()));
        Button submit = detail.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        click(detail.findViewById(R.id.id_user_date));

        Intent timeIntent = nextStarted();
        MeetingRoomTimeActivity time = start(MeetingRoomTimeActivity.class, timeIntent);
        Button timeOk = time.findViewById(R.id.btn_submit);
        waitUntil(timeOk::isEnabled);
        assertEquals("08:00", ((TextView) time.findViewById(R.id.tv_start)).getText().toString());
        click(timeOk);
        shadowOf(detail).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        assertEquals("100.0", ((TextView) detail.findViewById(R.id.tv_cost)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_subject)).setText("Weekly");
        waitUntil(submit::isEnabled);
        click(submit);

        MeetingRoomOrderActivity order = next(MeetingRoomOrderActivity.class);
        click(order.findViewById(R.id.btn_submit));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        List<Map<String, Object>> rows = server.where("order", "meetingroomId", "m1");
        assertEquals(1, rows.size());
        assertEquals("Weekly", rows.get(0).get("title"));
        assertEquals("08:00", rows.get(0).get("bTime"));
        assertEquals("09:00", rows.get(0).get("eTime"));
    }

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Alice", "139 0000 0001"});
            c.addRow(new Object[]{"Bob", "139-0000-0002"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void inviteContactsThenSignInRecordsAndExport() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        server.insert("order", "subscribeId", "meet1", "meetingroomId", "m2", "meetingroomName", "Room 202", "sDate", "2030-01-02",
                "bTime", "10:00", "eTime", "11:00");
        InviteMeetPersonActivity invite = start(InviteMeetPersonActivity.class, new Intent().putExtra("meet_id", "meet1"));
        click(invite.findViewById(R.id.image_linkman_list));

        ChooseLinkmanActivity choose = next(ChooseLinkmanActivity.class);
        ListView contacts = choose.findViewById(R.id.list_project);
        waitUntil(() -> contacts.getAdapter().getCount() == 2);
        View row = contacts.getAdapter().getView(0, null, contacts);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        click(row.findViewById(R.id.iv_select_linkman));
        click(choose.findViewById(R.id.btn_change_project));

        RecyclerView joined = invite.findViewById(R.id.rcl_list_join_person);
        waitUntil(() -> joined.getAdapter() != null && joined.getAdapter().getItemCount() == 2);
        Button commit = item(joined, 1).findViewById(R.id.commit_first);
        click(commit);
        assertEquals(invite.getString(R.string.please_enter_theme), superToast());
        ((EditText) invite.findViewById(R.id.et_meet_theme)).setText("Plans");
        click(commit);
        waitUntil(() -> server.where("attendee", "subId", "meet1").size() == 1);
        Map<String, Object> alice = server.where("attendee", "subId", "meet1").get(0);
        assertEquals("13900000001", alice.get("tel"));
        assertEquals("Plans", server.where("meetTitle", "subId", "meet1").get(0).get("title"));

        alice.put("signStatus", "1");
        alice.put("replyStatus", "1");
        MeetSignInActivity sign = start(MeetSignInActivity.class, new Intent().putExtra("meet_id", "meet1"));
        TextView signed = sign.findViewById(R.id.tv_total_sign_in);
        waitUntil(() -> "1".equals(signed.getText().toString()));
        assertEquals("2030-01-02 10:00-11:00", ((TextView) sign.findViewById(R.id.tv_during_time)).getText().toString());
        click(sign.findViewById(R.id.ll_sign_in_record));

        MeetSignInRecordActivity records = next(MeetSignInRecordActivity.class);
        click(records.findViewById(R.id.tv_save_action_bar_top));
        ExportRecordActivity export = next(ExportRecordActivity.class);
        ListView list = export.findViewById(R.id.rcl_sign_in_record);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View head = list.getAdapter().getView(0, null, list);
        assertEquals("Plans", ((TextView) head.findViewById(R.id.tv_meet_theme)).getText().toString());
        assertEquals("Room 202", ((TextView) head.findViewById(R.id.tv_meet_address)).getText().toString());
    }

    @Test
    public void bookedSlotIsNotOfferedAndCannotBeOrderedTwice() throws Exception {
        login();
        server.insert("order", "meetingroomId", "m2", "sDate", "2030-03-04", "bTime", "08:00", "eTime", "10:00", "subscribeId", "taken");
        MeetingRoomTimeActivity time = start(MeetingRoomTimeActivity.class, new Intent().putExtra("key_meeting_room_id", "m2")
                .putExtra("key_meeting_room_date", "2030-03-04"));
        Button ok = time.findViewById(R.id.btn_submit);
        waitUntil(ok::isEnabled);
        assertEquals("10:00", ((TextView) time.findViewById(R.id.tv_start)).getText().toString());

        Gson gson = new Gson();
        RetMeetingRoomDetail.BoardRoomInfo room = gson.fromJson(gson.toJson(server.where("meetingroom", "id", "m2").get(0)), RetMeetingRoomDetail.BoardRoomInfo.class);
        MeetingRoomOrderActivity order = start(MeetingRoomOrderActivity.class, new Intent().putExtra("key_meeting_room_info", room)
                .putExtra("key_meeting_room_date", "2030-03-04").putExtra("key_meeting_room_start_time", "09:00")
                .putExtra("key_meeting_room_duration", "2").putExtra("key_meeting_room_cost", "400.0"));
        click(order.findViewById(R.id.btn_submit));
        waitUntil(() -> "该时段已被预订".equals(superToast()));
        assertEquals(1, server.where("order", "sDate", "2030-03-04").size());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
