package com.evritor.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.models.LoginModel;
import com.evritor.community.most.food.ChooseAddrActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.personal.ShippingAddressActivity;
import com.evritor.community.personal.ShippingAddressAddActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: add (choosing the building), edit, make default, and pick one for an order. */
public class AddressTest extends AccountTestBase {

    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private static RecyclerView list(ShippingAddressActivity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.listview_addr)).getRefreshableView();
    }

    private static View row(ShippingAddressActivity a, int id) {
        RecyclerView list = list(a);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private List<Map<String, Object>> mine() {
        return server.where("address", "userId", "u1");
    }

    @Test
    public void addEditAndMakeDefault() throws Exception {
        server.table("address").removeIf(r -> "u1".equals(r.get("userId")));
        login();
        PersonalDetailActivity detail = start(PersonalDetailActivity.class,
                new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo()));
        click(detail.findViewById(R.id.rl_address));
        ShippingAddressActivity addresses = next(ShippingAddressActivity.class);
        waitUntil(() -> addresses.findViewById(R.id.id_empty_hint).getVisibility() == View.VISIBLE);

        click(addresses.findViewById(R.id.fl_add));
        Intent addIntent = nextStarted();
        ShippingAddressAddActivity add = start(ShippingAddressAddActivity.class, addIntent);
        assertEquals(CoreEndpoints.ACCOUNT, ((EditText) add.findViewById(R.id.et_guest_phone)).getText().toString());
        click(add.findViewById(R.id.id_address));
        Intent choose = nextStarted();
        assertEquals(ChooseAddrActivity.class.getName(), choose.getComponent().getClassName());
        RetVisitAddr.VisitAddrInfo building = new RetVisitAddr.VisitAddrInfo();
        building.setProjectId("p1");
        building.setProjectName("Tower A");
        building.setBuildId("b1");
        building.setUnitId("1201");
        building.setUnitName("Tower A 1201");
        building.setAddr(" 1201");
        shadowOf(add).receiveResult(choose, 1, new Intent().putExtra("ADDR", building));
        click(add.findViewById(R.id.btn_ok));
        waitUntil(add::isFinishing);
        assertEquals(1, mine().size());
        assertEquals("Tower A 1201", mine().get(0).get("viewAddList"));

        shadowOf(addresses).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitUntil(() -> list(addresses).getAdapter().getItemCount() == 1);
        click(row(addresses, R.id.ll_edit));
        ShippingAddressAddActivity edit = next(ShippingAddressAddActivity.class);
        ((EditText) edit.findViewById(R.id.et_guest_name)).setText("Front Desk");
        click(edit.findViewById(R.id.btn_ok));
        waitUntil(edit::isFinishing);
        assertEquals(1, mine().size());
        assertEquals("Front Desk", mine().get(0).get("userName"));

        click(row(addresses, R.id.ll_set_default_address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm_ok));
        waitUntil(() -> "1".equals(mine().get(0).get("isUse")));
    }

    @Test
    public void anOrderPicksAnAddress() throws Exception {
        login();
        server.table("address").removeIf(r -> "u1".equals(r.get("userId")));
        server.insert("address", "id", "a-pick", "userId", "u1", "userName", "Tenant", "userPhone", CoreEndpoints.ACCOUNT,
                "cellName", "Tower A", "addr", " 1201", "viewAddList", "Tower A 1201", "isUse", "0");
        ShippingAddressActivity addresses = start(ShippingAddressActivity.class, new Intent().putExtra("key_pick_address", true));
        waitUntil(() -> list(addresses).getAdapter() != null && list(addresses).getAdapter().getItemCount() == 1);
        click(row(addresses, R.id.id_container));
        assertTrue(addresses.isFinishing());
        RetShippingAddress.ShippingAddressInfo picked = (RetShippingAddress.ShippingAddressInfo)
                shadowOf(addresses).getResultIntent().getSerializableExtra("key_address_info");
        assertEquals("a-pick", picked.getId());
    }

    @Test
    public void wrongPhoneIsRefused() throws Exception {
        login();
        ShippingAddressAddActivity add = start(ShippingAddressAddActivity.class, new Intent().putExtra("key_add_address", true));
        ((EditText) add.findViewById(R.id.et_guest_phone)).setText("12345");
        RetVisitAddr.VisitAddrInfo building = new RetVisitAddr.VisitAddrInfo();
        building.setUnitName("Tower A 1201");
        click(add.findViewById(R.id.id_address));
        shadowOf(add).receiveResult(nextStarted(), 1, new Intent().putExtra("ADDR", building));
        click(add.findViewById(R.id.btn_ok));
        waitUntil(() -> toast("请输入正确手机号码!"));
    }
}
