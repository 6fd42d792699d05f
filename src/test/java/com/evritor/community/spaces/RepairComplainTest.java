package com.evritor.community.spaces;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.complain.ComplainActivityNew;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.complain.SelectComplainTypeActivity;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.repair.ReleaseRepairOrComplainActivity;
import com.evritor.community.repair.RepairActivity;
import com.evritor.community.repair.RepairCommentActivity;
import com.evritor.community.repair.RepairDetailNewActivity;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.shadows.ShadowDialog;
import android.widget.Button;
import android.widget.ListView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repairs and complaints: type, text, photo, release, list, detail, comment. */
public class RepairComplainTest extends SpacesTestBase {

    /** The address the address picker hands back (its screen belongs to the food part). */
    static Intent address() {
        RetVisitAddr.VisitAddrInfo a = new RetVisitAddr.VisitAddrInfo();
        a.setUnitName("Tower A 3F");
        a.setUnitId("u3");
        a.setBuildId("b1");
        a.setProjectId("p1");
        return new Intent().putExtra("ADDR", a);
    }

    /** The address picker's answer: result code 1 with the address under "ADDR". */
    static void pickAddress(Activity release) throws Exception {
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(release, 1, 1, address());
    }

    @Test
    public void releaseComplaintThenSeeItInList() throws Exception {
        login();
        ComplainActivityNew list = start(ComplainActivityNew.class, null);
        click(list.findViewById(R.id.tv_save_action_bar_top));
        Intent releaseIntent = nextStarted();
        ReleaseRepairOrComplainActivity release = start(ReleaseRepairOrComplainActivity.class, releaseIntent);
        TextView submit = release.findViewById(R.id.tv_save_action_bar_top);
        assertFalse(submit.isEnabled());

        click(release.findViewById(R.id.tv_title_complain_activity_release_repair_or_complain));
        Intent typeIntent = nextStarted();
        SelectComplainTypeActivity types = start(SelectComplainTypeActivity.class, typeIntent);
        RecyclerView rv = types.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(item(rv, 1));
        shadowOf(release).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("Noise", ((TextView) release.findViewById(R.id.tv_title_complain_activity_release_repair_or_complain)).getText().toString());

        pickAddress(release);
        ((EditText) release.findViewById(R.id.ed_description_activity_release_complain)).setText("Too loud at night");
        assertTrue(submit.isEnabled());
        click(submit);
        waitUntil(() -> !server.where("incident", "description", "Too loud at night").isEmpty());
        Map<String, Object> row = server.where("incident", "description", "Too loud at night").get(0);
        assertEquals("Cmplain", row.get("incidentType"));
        assertEquals("t2", row.get("businessCode"));
        assertEquals("Tower A 3F", row.get("addr"));
        assertFalse(String.valueOf(row.get("imgId")).isEmpty());
        waitUntil(release::isFinishing);

        shadowOf(list).receiveResult(releaseIntent, Activity.RESULT_OK, shadowOf(release).getResultIntent());
        RecyclerView items = ((PullToRefreshRecyclerView) list.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> items.getAdapter().getItemCount() >= 1);
        click(item(items, 0));

        ComplainDetailActivityNew detail = next(ComplainDetailActivityNew.class);
        View comment = detail.findViewById(R.id.tv_comment_activity_complain_detail);
        waitUntil(() -> detail.findViewById(R.id.layout_ui_container).getVisibility() == View.VISIBLE);
        ((EditText) detail.findViewById(R.id.ed_input_comment_activity_complain_detail)).setText("Thanks");
        click(comment);
        waitUntil(() -> !server.where("appraisal", "appraisalComment", "Thanks").isEmpty());
        Map<String, Object> c = server.where("appraisal", "appraisalComment", "Thanks").get(0);
        assertEquals(row.get("subId"), c.get("subId"));
        assertEquals("2", c.get("appraisalNode"));
        assertEquals(1, row.get("appraisalNum"));
    }

    @Test
    public void releaseRepairThenAppraiseWhenDone() throws Exception {
        login();
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity).navigation();
        RepairActivity repairs = next(RepairActivity.class);
        click(repairs.findViewById(R.id.tv_save_action_bar_top));
        Intent releaseIntent = nextStarted();
        assertTrue(releaseIntent.getBooleanExtra("key_is_release_repair", false));
        ReleaseRepairOrComplainActivity release = start(ReleaseRepairOrComplainActivity.class, releaseIntent);

        click(release.findViewById(R.id.tv_title_complain_activity_release_repair_or_complain));
        Intent typeIntent = nextStarted();
        SelectComplainTypeActivity types = start(SelectComplainTypeActivity.class, typeIntent);
        RecyclerView rv = types.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(item(rv, 0));
        shadowOf(release).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        pickAddress(release);
        ((EditText) release.findViewById(R.id.ed_description_activity_release_repair_or_complain)).setText("Tap leaks");
        TextView submit = release.findViewById(R.id.tv_save_action_bar_top);
        assertFalse(submit.isEnabled());
        click(release.findViewById(R.id.tv_expect_date_activity_release_repair_or_complain));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(submit.isEnabled());
        click(submit);
        waitUntil(() -> !server.where("incident", "description", "Tap leaks").isEmpty());
        Map<String, Object> row = server.where("incident", "description", "Tap leaks").get(0);
        assertEquals("Repair", row.get("incidentType"));
        assertEquals("Water", row.get("subject"));
        assertEquals("C1", row.get("ctegoryCode"));
        assertFalse(String.valueOf(row.get("expectedServiceTime")).isEmpty());

        // the staff finish the work; the tenant opens it from the repair list and appraises it
        row.put("status", 3);
        row.put("incidentState", 3);
        RepairActivity again = start(RepairActivity.class, null);
        RecyclerView items = ((PullToRefreshRecyclerView) again.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
        waitUntil(() -> items.getAdapter().getItemCount() >= 1);
        Ui.tap(items, 0);
        RepairDetailNewActivity detail = next(RepairDetailNewActivity.class);
        Button appraise = detail.findViewById(R.id.btn_cancel_order);
        waitUntil(() -> appraise.getVisibility() == View.VISIBLE);
        click(appraise);
        RepairCommentActivity comment = next(RepairCommentActivity.class);
        ListView form = comment.findViewById(R.id.list_evaluate_activity_repair_comment);
        waitUntil(() -> comment.findViewById(R.id.layout_loading_status).getVisibility() == View.GONE);
        View head = form.getAdapter().getView(0, null, form);
        View foot = form.getAdapter().getView(form.getAdapter().getCount() - 1, null, form);
        click(foot.findViewById(R.id.btn_submit_activity_subscribe_rate));
        assertEquals("亲,请填写评论信息哦!", superToast());
        ((EditText) head.findViewById(R.id.tv_rate_activity_subscribe_rate)).setText("Fixed fast");
        click(foot.findViewById(R.id.btn_submit_activity_subscribe_rate));
        waitUntil(comment::isFinishing);
        Map<String, Object> a = server.where("appraisal", "appraisalComment", "Fixed fast").get(0);
        assertEquals(row.get("subId"), a.get("subId"));
        assertEquals("1", a.get("appraisalNode"));
        assertEquals(4, row.get("status"));
    }
}
