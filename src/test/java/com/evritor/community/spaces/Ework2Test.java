package com.evritor.community.spaces;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.ework2.MapGuidanceActivity;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.ework2.order.OrderDetailActivity;
import com.evritor.community.ework2.shop.ShopActivity;
import com.evritor.community.ework2.shop.ShopBookActivity;
import com.evritor.community.ework2.site.SiteActivity;
import com.evritor.community.ework2.site.SiteBookActivity;
import com.evritor.community.ework2.site.SiteDetailActivity;
import com.evritor.community.ework2.station.StationActivity;
import com.evritor.community.ework2.station.StationDetailActivity;
import com.evritor.community.ework2.station.StationOrderActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.evritor.community.spaces.Ui.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-work stations, sites and shops: lists, details, booking, orders and map guidance. */
public class Ework2Test extends SpacesTestBase {

    static RecyclerView list(android.app.Activity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.listview_pull_to_refresh)).getRefreshableView();
    }

    @Test
    public void bookStationFromListToPayment() throws Exception {
        login();
        StationActivity stations = start(StationActivity.class, null);
        RecyclerView rv = list(stations);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0));

        StationDetailActivity detail = next(StationDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_station_name);
        waitUntil(() -> "Station A".equals(name.getText().toString()));
        ((android.widget.EditText) detail.findViewById(R.id.et_station_book_number)).setText("2");
        click(detail.findViewById(R.id.tv_book_now));

        StationOrderActivity order = next(StationOrderActivity.class);
        TextView total = order.findViewById(R.id.tv_total_price);
        waitUntil(() -> total.getText().toString().contains("1600"));
        click(order.findViewById(R.id.tv_book_now));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_single));
        Intent pay = nextStarted();
        assertEquals(SelectPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> row = server.where("order", "houseId", "h1").get(0);
        assertEquals("station", row.get("kind"));
        assertEquals("2", row.get("amount"));
    }

    @Test
    public void applyForSiteThenFindTheOrder() throws Exception {
        login();
        SiteActivity sites = start(SiteActivity.class, null);
        RecyclerView rv = list(sites);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0));

        SiteDetailActivity detail = next(SiteDetailActivity.class);
        RecyclerView parts = detail.findViewById(R.id.recyclerview);
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() > 0);
        click(detail.findViewById(R.id.tv_apply_check_in));

        SiteBookActivity book = next(SiteBookActivity.class);
        assertEquals("Hall B", ((TextView) book.findViewById(R.id.tv_site_name)).getText().toString());
        Button submit = book.findViewById(R.id.btn_submit);
        click(book.findViewById(R.id.id_start_time));
        pickAhead(1, 9);
        click(book.findViewById(R.id.id_end_time));
        pickAhead(1, 17);
        assertFalse(submit.isEnabled());
        click(book.findViewById(R.id.id_site_use));
        Ui.idle();
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
        assertTrue(submit.isEnabled());
        click(submit);
        waitUntil(() -> !server.where("houseOrder", "houseId", "h2").isEmpty());
        Map<String, Object> row = server.where("houseOrder", "houseId", "h2").get(0);
        assertEquals("会议", row.get("useFor"));

        OrderActivity orders = start(OrderActivity.class, null);
        RecyclerView ov = list(orders);
        waitUntil(() -> ov.getAdapter() != null && ov.getAdapter().getItemCount() >= 1);
        click(item(ov, 0).findViewById(R.id.id_container));
        OrderDetailActivity orderDetail = next(OrderDetailActivity.class);
        TextView desc = orderDetail.findViewById(R.id.tv_desc);
        waitUntil(() -> desc.getText().toString().startsWith("场地名称：Hall B"));
        assertTrue(desc.getText().toString().contains(" 09:00-17:00"));
    }

    @Test
    public void applyForShopFromTheList() throws Exception {
        login();
        ShopActivity shops = start(ShopActivity.class, null);
        RecyclerView rv = list(shops);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 1);
        click(item(rv, 0).findViewById(R.id.btn_book));

        ShopBookActivity book = next(ShopBookActivity.class);
        assertEquals("Shop C", ((TextView) book.findViewById(R.id.tv_site_name)).getText().toString());
        Button submit = book.findViewById(R.id.btn_submit);
        ((android.widget.EditText) book.findViewById(R.id.et_use)).setText("Coffee bar");
        assertFalse(submit.isEnabled());
        click(book.findViewById(R.id.id_tenancy));
        Ui.idle();
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Ui.idle();
        assertTrue(submit.isEnabled());
        click(submit);
        waitUntil(() -> !server.where("houseOrder", "houseId", "h3").isEmpty());
        Map<String, Object> row = server.where("houseOrder", "houseId", "h3").get(0);
        assertEquals("5", row.get("type"));
        assertEquals("Coffee bar", row.get("useFor"));
        assertEquals("1年", row.get("leaseTerm"));
    }

    @Test
    public void mapGuidanceOpensTheInstalledMapApp() throws Exception {
        Intent at = new Intent().putExtra("key_house_latitude", 22.54).putExtra("key_house_longitude", 114.05).putExtra("key_house_addr", "Tower B 2F");
        MapGuidanceActivity none = start(MapGuidanceActivity.class, at);
        click(none.findViewById(R.id.tv_save_action_bar_top));
        assertEquals(none.getString(R.string.toast_not_find_map_app), superToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        MapGuidanceActivity guide = start(MapGuidanceActivity.class, at);
        click(guide.findViewById(R.id.tv_save_action_bar_top));
        assertEquals(Uri.parse("baidumap://map/navi?location=22.54,114.05"), nextStarted().getData());
    }
}
