package com.evritor.community.access;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.evritor.community.individuation.ehouse.CommonPassCodActivity;
import com.evritor.community.individuation.ehouse.house.AddHouseMemberActivity;
import com.evritor.community.individuation.ehouse.steward.MyStewardActivity;
import com.evritor.community.individuation.ehouse.payment.BillDetailsActivity;
import com.evritor.community.individuation.ehouse.payment.PaymentActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.individuation.ehouse.house.HouseBuildingActivity;
import com.evritor.community.individuation.ehouse.house.HouseBuildingChildActivity;
import com.evritor.community.individuation.ehouse.house.HouseFamilyOrRenterIdentityActivity;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.house.HouseMembersActivity;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.individuation.ehouse.house.HouseOwnerIdentityActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-House: house identity, members, bills and payment, steward, common pass code. */
public class EHouseTest extends Screens {

    @Before
    public void setUp() throws Exception {
        grantPermissions();
        login();
    }

    /** Community, building, unit and room on the identity screen, then the identity in the bottom sheet. */
    private HouseIdentityActivity chooseHouse(int identity) throws Exception {
        HouseIdentityActivity house = start(HouseIdentityActivity.class, null);
        click(house.findViewById(R.id.rl_select_community));
        Intent projectIntent = nextStarted();
        ChangeProjectActivity project = start(ChangeProjectActivity.class, projectIntent);
        clickRow((ListView) project.findViewById(R.id.list_project), "Tower A");
        deliver(house, projectIntent, project);

        click(house.findViewById(R.id.rl_select_buliding));
        Intent buildingIntent = nextStarted();
        HouseBuildingActivity building = start(HouseBuildingActivity.class, buildingIntent);
        clickText(building, "1栋");
        Intent cellIntent = nextStarted();
        HouseBuildingChildActivity cell = start(HouseBuildingChildActivity.class, cellIntent);
        clickText(cell, "1单元");
        Intent roomIntent = nextStarted();
        HouseBuildingChildActivity room = start(HouseBuildingChildActivity.class, roomIntent);
        clickText(room, "101");
        deliver(cell, roomIntent, room);
        deliver(building, cellIntent, cell);
        deliver(house, buildingIntent, building);

        click(house.findViewById(R.id.rl_select_identity));
        waitUntil(() -> house.findViewById(identity) != null && house.findViewById(identity).isShown());
        click(house.findViewById(identity));
        return house;
    }

    @Test
    public void familyMemberIdentifiesHouse() throws Exception {
        server.table("house").removeAll(server.where("house", "userId", "u1"));
        HouseIdentityActivity house = chooseHouse(R.id.tv_family);
        click(house.findViewById(R.id.tv_next_step));
        Intent formIntent = nextStarted();
        assertEquals("u101", formIntent.getStringExtra("key_house_building_id"));
        HouseFamilyOrRenterIdentityActivity form = start(HouseFamilyOrRenterIdentityActivity.class, formIntent);
        ((EditText) form.findViewById(R.id.et_member_name)).setText("Tenant");
        ((EditText) form.findViewById(R.id.et_member_phone)).setText("13800000000");
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        List<Map<String, Object>> rows = server.where("house", "userId", "u1");
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).get("reviewType"));
        deliver(house, formIntent, form);
        assertTrue(house.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(house).getResultCode());
    }

    @Test
    public void ownerIdentifiesHouseWithAuthCode() throws Exception {
        server.table("house").removeAll(server.where("house", "userId", "u1"));
        Map<String, Object> unit = server.where("unit", "unitId", "u101").get(0);
        unit.remove("authCode");
        HouseIdentityActivity house = chooseHouse(R.id.tv_owner);
        click(house.findViewById(R.id.tv_next_step));
        Intent formIntent = nextStarted();
        HouseOwnerIdentityActivity form = start(HouseOwnerIdentityActivity.class, formIntent);
        EditText name = form.findViewById(R.id.et_name);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        name.setText("李四");
        waitUntil(() -> form.findViewById(R.id.tv_request_auth_code).isEnabled());
        click(form.findViewById(R.id.tv_request_auth_code));
        // the owner on record is someone else: the app offers the property's service number
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("4008000000"));
        assertNull(unit.get("authCode"));
        ShadowDialog.getLatestDialog().dismiss();

        name.setText("张三");
        click(form.findViewById(R.id.tv_request_auth_code));
        waitUntil(() -> unit.get("authCode") != null);
        waitUntil(() -> form.findViewById(R.id.et_auth_code).isEnabled());
        ((EditText) form.findViewById(R.id.et_auth_code)).setText((String) unit.get("authCode"));
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        List<Map<String, Object>> rows = server.where("house", "userId", "u1");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).get("reviewType"));
    }

    /** The tenant owns 1栋1单元101, where a renter lives too. */
    private void ownHouse() {
        server.table("house").removeAll(server.where("house", "unitId", "u101"));
        server.insert("house", "id", "h1", "userId", "u1", "reviewType", "1", "reviewTypeName", "业主", "projectName", "Tower A",
                "unitId", "u101", "unitName", "1栋1单元101", "custName", "Tenant", "custPhone", "13800000000", "status", "1");
        server.insert("house", "id", "h2", "userId", "u9", "reviewType", "3", "reviewTypeName", "租客", "projectName", "Tower A",
                "unitId", "u101", "unitName", "1栋1单元101", "custName", "赵六", "custPhone", "13700000000", "status", "1");
    }

    @Test
    public void ownerSeesAddsAndRemovesMembers() throws Exception {
        ownHouse();
        MyHouseActivity mine = start(MyHouseActivity.class, null);
        waitUntil(() -> recycler(mine.getWindow().getDecorView()) != null);
        clickRow(recycler(mine.getWindow().getDecorView()), 0, R.id.rl_root);
        Intent membersIntent = nextStarted();
        HouseMembersActivity members = start(HouseMembersActivity.class, membersIntent);
        waitUntil(() -> texts(members.getWindow().getDecorView()).contains("赵六"));

        click(members.findViewById(R.id.rl_add));
        Intent addIntent = nextStarted();
        AddHouseMemberActivity add = start(AddHouseMemberActivity.class, addIntent);
        click(add.findViewById(R.id.rl_select_family));
        ((EditText) add.findViewById(R.id.et_member_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_member_phone)).setText("13600000000");
        click(add.findViewById(R.id.tv_submit));
        waitUntil(add::isFinishing);
        assertEquals("2", server.where("house", "custPhone", "13600000000").get(0).get("reviewType"));
        deliver(members, addIntent, add);
        waitUntil(() -> texts(members.getWindow().getDecorView()).contains("孙七"));

        // a long press on the renter's row asks before removing them
        RecyclerView list = members.findViewById(R.id.recyclerview);
        int renter = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && renter < 0; i++) {
            if (list.findViewHolderForAdapterPosition(i) != null && texts(list.findViewHolderForAdapterPosition(i).itemView).contains("赵六")) renter = i;
        }
        list.findViewHolderForAdapterPosition(renter).itemView.findViewById(R.id.root).performLongClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.where("house", "id", "h2").isEmpty());
        waitUntil(() -> !texts(members.getWindow().getDecorView()).contains("赵六"));
    }

    @Test
    public void billOfAMonthIsOrderedAndUnpaidAnswerShowsFailure() throws Exception {
        ownHouse();
        server.table("billOrder").clear();
        PaymentActivity payment = start(PaymentActivity.class, null);
        waitUntil(() -> texts(payment.getWindow().getDecorView()).contains("650.00"));
        RecyclerView months = payment.findViewById(R.id.rcl_not_paied);
        waitUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() == 2);
        clickRow(months, 0);
        Intent detailsIntent = nextStarted();
        BillDetailsActivity details = start(BillDetailsActivity.class, detailsIntent);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("水费"));
        TextView total = details.findViewById(R.id.tv_payment_total_price);
        waitUntil(() -> total.getText().toString().contains("350.00"));

        click(details.findViewById(R.id.btn_merge));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = server.table("billOrder").get(0);
        assertEquals("2024-01", order.get("paymentMonth"));
        assertEquals("350.00", pay.getStringExtra("key_pay_price"));

        // the payment screen reports the (stand-in) payment as not completed
        shadowOf(details).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("result_pay_complete", false));
        waitUntil(() -> "支付失败".equals(superToast()));
        Intent orderDetails = nextStarted();
        assertEquals(SubscribeDetailsNewActivity.class.getName(), orderDetails.getComponent().getClassName());
        assertEquals(order.get("id"), orderDetails.getStringExtra("key_id_subscribe_detail"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void stewardIsShownToAHouseholderAndOthersAreAskedToIdentify() throws Exception {
        server.table("house").removeAll(server.where("house", "userId", "u1"));
        MyStewardActivity none = start(MyStewardActivity.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ownHouse();
        MyStewardActivity steward = start(MyStewardActivity.class, null);
        TextView name = steward.findViewById(R.id.tv_steward_name);
        waitUntil(() -> "李管家".equals(name.getText().toString()));
        assertEquals("13900000000", ((TextView) steward.findViewById(R.id.tv_steward_phone)).getText().toString());
        click(steward.findViewById(R.id.rl_steward_phone));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("13900000000"));
    }

    @Test
    public void commonPassCodeIsDrawnAndToldToTheServer() throws Exception {
        Map<String, Object> user = server.where("user", "id", "u1").get(0);
        user.remove("passCode");
        CommonPassCodActivity pass = start(CommonPassCodActivity.class, null);
        waitUntil(() -> user.get("passCode") != null && pass.findViewById(R.id.iv_qrcode_activity_show_passcode) != null
                && pass.findViewById(R.id.iv_qrcode_activity_show_passcode).isShown());
        assertEquals(8, ((String) user.get("passCode")).length());
    }
}
