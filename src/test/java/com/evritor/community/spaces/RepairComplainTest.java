/*
 * Exercises the repair (报修) and complaint (投诉) flows against the fake server. They release an item
 * with a type, address and photo or default background, open its detail, comment on it, call the
 * service company's number, rate a finished repair, and pull to refresh on a list that has become
 * empty. The @Before method certifies the tenant as staff and installs a photo album before each
 * test, so the services open and a picture can be picked. Both pull-down tests take rows out of
 * the shared incident table and put them back in finally blocks; the rows other tests add stay.
 */
package com.evritor.community.spaces;

import com.evritor.community.complain.ComplainActivityNew;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.repair.ReleaseRepairOrComplainActivity;
import com.evritor.community.repair.RepairActivity;
import com.evritor.community.repair.RepairCommentActivity;
import com.evritor.community.repair.RepairDetailNewActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Repairs and complaints: type, address, photo, release, list, detail, comment. */
public class RepairComplainTest extends SpacesTestBase {
    /** The park's office has approved the tenant as staff of a company in the project; the phone has a photo album. */
    @Before
    public void certified() {
        certifiedAsStaff();
        Album.install();
    }

    /**
     * The form opens from the list's action-bar button; the type, address, description, photo and
     * expected date are filled before release.
     */
    @Test
    public void reportRepairWithPhoto() throws Exception {
        service("报修", RepairActivity.class);
        phone.tap(phone.find("tv_save_action_bar_top"));
        phone.waitFor(ReleaseRepairOrComplainActivity.class);
        phone.tap(phone.find("tv_title_complain_activity_release_repair_or_complain"));
        phone.tap("Water");
        phone.tap(phone.find("tv_addr_activity_release_repair_or_complain"));
        phone.tap("1栋101");
        phone.type("ed_description_activity_release_repair_or_complain", "Tap leaks");
        // 从相册选取 takes a picture from the album that certified() installed.
        phone.tap(phone.find("iv_take_pic_activity_release_repair_or_complain"));
        phone.tap("从相册选取");
        // 确定 accepts the date picker's default date.
        phone.tap(phone.find("tv_expect_date_activity_release_repair_or_complain"));
        phone.tap("确定");
        phone.tap("发布");
        phone.waitFor(RepairActivity.class);
        // The item is stored as Repair whatever type was picked; Water only shows as the list
        // text. Its image row's path is /oplus/ plus the item's imgId, so exactly one image is
        // linked to it.
        Map<String, Object> row = server.where("incident", "description", "Tap leaks").get(0);
        assertEquals("Repair", row.get("incidentType"));
        assertEquals("1栋101", row.get("addr"));
        assertEquals(1, server.where("image", "path", "/oplus/" + row.get("imgId")).size());
        phone.until(() -> phone.findText("Water") != null);

        phone.tap("Water");
        // This only checks that tapping the entry opens its detail.
        phone.waitFor(RepairDetailNewActivity.class);

    }

    /** A complaint sent without a photo carries the form's default background instead. */
    @Test
    public void complainWithoutPhotoThenComment() throws Exception {
        service("投诉", ComplainActivityNew.class);
        phone.tap(phone.find("tv_save_action_bar_top"));
        phone.waitFor(ReleaseRepairOrComplainActivity.class);
        phone.tap(phone.find("tv_title_complain_activity_release_repair_or_complain"));
        phone.tap("Noise");
        phone.tap(phone.find("tv_addr_activity_release_repair_or_complain"));
        phone.tap("1栋101");
        // The complaint form's description field has a different id from the repair form's.
        phone.type("ed_description_activity_release_complain", "Too loud at night");
        // from the fifth, the switch steps on to the sixth of the six default backgrounds
        phone.tap(phone.find("iv_switch_background_activity_release_repair_or_complain"));
        // Robolectric's shadow gives the resource id the shown drawable was created from, so the
        // exact background can be compared.
        assertEquals(com.module.oplus.R.drawable.bg_release_repair6, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) phone.find("iv_activity_release_repair_or_complain")).getDrawable()).getCreatedFromResId());
        phone.tap("发布");
        phone.waitFor(ComplainActivityNew.class);
        Map<String, Object> row = server.where("incident", "description", "Too loud at night").get(0);
        // The complaint type value is Cmplain, the same value the pull-down test filters on.
        assertEquals("Cmplain", row.get("incidentType"));
        // Even without a photo one image row is linked, holding the chosen background.
        assertEquals(1, server.where("image", "path", "/oplus/" + row.get("imgId")).size());
        phone.until(() -> phone.findText("Noise") != null);
        phone.tap("Noise");
        phone.waitFor(ComplainDetailActivityNew.class);
        phone.until(() -> phone.findText("评论") != null);
        phone.tap("评论");
        phone.until(() -> phone.find("ed_input_comment_activity_complain_detail").isShown());
        // nothing typed yet: 发送 is disabled, and a tap on it sends nothing
        assertFalse(phone.find("tv_comment_activity_complain_detail").isEnabled());
        // This tap on the disabled button must send nothing; the checks further down only pass if
        // the later send works.
        phone.tap("发送");
        phone.type("ed_input_comment_activity_complain_detail", "Thanks");
        phone.tap("发送");
        // The comment is sent in the background, so the test polls until its appraisal row exists.
        phone.until(() -> !server.where("appraisal", "appraisalComment", "Thanks").isEmpty());
        assertEquals(row.get("subId"), server.where("appraisal", "appraisalComment", "Thanks").get(0).get("subId"));
        // row is the map fetched before the comment, so this reads the count the server raised on
        // that same map.
        assertEquals(1, row.get("appraisalNum"));
        // the comment shows with the time it was made, as text
        phone.until(() -> phone.findText("Thanks") != null);
        String time = ((android.widget.TextView) phone.find("tv_time_item_complain_detail_adapter")).getText().toString();
        // For example, 2030-01-03 09:30 matches the pattern.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** The park withdraws the tenant's repairs; a pull down on her list empties it and ends the refresh. */
    @Test
    public void aPullDownToAnEmptyListClearsItsRows() throws Exception {
        service("报修", RepairActivity.class);
        phone.until(() -> phone.findText("Power") != null);
        // The list already shows Power before the repairs are removed, so the refresh must clear
        // rows that were on screen.
        java.util.List<Map<String, Object>> repairs = server.where("incident", "incidentType", "Repair");
        server.table("incident").removeAll(repairs);
        try {
            com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView list =
                    (com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView) phone.find("listview_pull_to_refresh");
            // -5 drags the list down, which starts a refresh.
            phone.drag(list, -5);
            phone.until(() -> phone.findText("Power") == null);
            // The refresh ends even when the server returns no rows.
            assertFalse(list.isRefreshing());
        } finally {
            // The removed repairs are put back even when an assertion fails, so later tests see
            // them.
            server.table("incident").addAll(repairs);
        }
    }

    /** The tenant's only complaint is withdrawn by the park; a pull down on her list empties it and ends the refresh. */
    @Test
    public void aPullDownToNoComplaintsClearsTheirRows() throws Exception {
        // All complaints are removed and one is inserted, so the list shows exactly one entry
        // before it too is removed.
        java.util.List<Map<String, Object>> complaints = server.where("incident", "incidentType", "Cmplain");
        server.table("incident").removeAll(complaints);
        Map<String, Object> loud = server.insert("incident", "subId", "c9", "userId", "u1", "status", 2, "incidentState", 0, "upnum", 0,
                "downnum", 0, "appraisalNum", 0, "isSelfOrder", "1", "isNewCreate", "1", "subscribeTime", "1893805200000",
                "subscribeCode", "I1893805200009", "busId", "C2", "payPrice", "0", "notPay", "0", "source", "2", "incidentType", "Cmplain",
                "subject", "Drilling at noon", "description", "Drilling", "addr", "1栋101", "imgId", "");
        try {
            service("投诉", ComplainActivityNew.class);
            phone.until(() -> phone.findText("Drilling at noon") != null);
            // Removing the complaint after it is shown makes the refresh come back empty.
            server.table("incident").remove(loud);
            com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView list =
                    (com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView) phone.find("listview_pull_to_refresh");
            phone.drag(list, -5);
            phone.until(() -> phone.findText("Drilling at noon") == null);
            assertFalse(list.isRefreshing());
        } finally {
            // Removing it again covers a failure before the first removal; List.remove of an
            // absent element only returns false.
            server.table("incident").remove(loud);
            server.table("incident").addAll(complaints);
        }
    }

    /** A complaint that a service company takes: a tap on its number, shown in the detail and in the comment view, calls that number. */
    @Test
    public void complaintDetailCallsTheServiceNumberShown() throws Exception {
        // The complaint names a service company and its phone number, which the detail shows.
        server.insert("incident", "subId", "c1", "userId", "u1", "status", 2, "incidentState", 0, "upnum", 0, "downnum", 0, "appraisalNum", 0,
                "isSelfOrder", "1", "isNewCreate", "1", "subscribeTime", "1893805200000", "subscribeCode", "I1893805200001", "busId", "C1",
                "payPrice", "0", "notPay", "0", "source", "2", "incidentType", "Cmplain", "subject", "Lift", "description", "Lift noise",
                "addr", "1栋101", "imgId", "", "cusName", "Tenant", "contactVal", "13800000000", "vendor", "Clean Co", "vendorContactTel", "075512345678");
        service("投诉", ComplainActivityNew.class);
        phone.until(() -> phone.findText("Lift") != null);
        phone.tap("Lift");
        phone.waitFor(ComplainDetailActivityNew.class);
        phone.until(() -> phone.findText("075512345678") != null);
        phone.tap("075512345678");
        // Tapping the number opens a prompt holding it; tv_prompt_cancel closes that prompt so the
        // comment can be written.
        assertEquals("075512345678", ((android.widget.TextView) phone.find("tv_prompt_info")).getText().toString());
        phone.tap(phone.find("tv_prompt_cancel"));
        phone.tap("评论");
        phone.until(() -> phone.find("ed_input_comment_activity_complain_detail").isShown());
        phone.type("ed_input_comment_activity_complain_detail", "Thanks");
        phone.tap("发送");
        phone.until(() -> phone.findText("Thanks") != null);
        // After a comment has been added, the number still opens the same prompt.
        phone.tap("075512345678");
        assertEquals("075512345678", ((android.widget.TextView) phone.find("tv_prompt_info")).getText().toString());
    }

    /** The light in 1栋101 (Power), finished by the staff: rated with a comment from its detail (which shows when it was wanted), back to the list; the park keeps the rating and the repair is done. */
    @Test
    public void rateTheFinishedRepair() throws Exception {
        service("报修", RepairActivity.class);
        phone.until(() -> phone.findText("Power") != null);
        phone.tap("Power");
        phone.waitFor(RepairDetailNewActivity.class);
        // The detail shows the date the repair was wanted, so the test waits for it before rating.
        phone.until(() -> phone.findText("2030-01-03") != null);
        phone.tap("评价");
        phone.waitFor(RepairCommentActivity.class);
        phone.until(() -> phone.findText("服务态度") != null);
        // The comment goes into the field with this id on the rating screen.
        phone.type("tv_rate_activity_subscribe_rate", "Quick and tidy");
        phone.tap("提交评价");
        phone.waitFor(RepairActivity.class);
        assertEquals("Quick and tidy", server.where("appraisal", "subId", "i1").get(0).get("appraisalComment"));
        // Rating moves the repair's status to 4.
        assertEquals(4, server.where("incident", "subId", "i1").get(0).get("status"));
    }
}
