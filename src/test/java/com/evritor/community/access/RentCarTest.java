package com.evritor.community.access;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.rentcar.RentBookActivity;
import com.evritor.community.rentcar.RentCarActivity;
import com.evritor.community.rentcar.RentChangeCityActivity;
import com.evritor.community.rentcar.RentModelsActivity;
import com.evritor.community.rentcar.RentStoreActivity;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car rental: store (by city), drop time, car model, booking. */
public class RentCarTest extends Screens {

    @Before
    public void setUp() throws Exception {
        login();
        server.table("rentOrder").clear();
    }

    @Test
    public void carIsBookedAtAStoreWithDriverInsurance() throws Exception {
        RentCarActivity rent = start(RentCarActivity.class, null);
        click(rent.findViewById(R.id.id_get_car_store));
        Intent storeIntent = nextStarted();
        RentStoreActivity store = start(RentStoreActivity.class, storeIntent);
        waitUntil(() -> recycler(store.getWindow().getDecorView()) != null);
        clickRow(recycler(store.getWindow().getDecorView()), 0);
        deliver(rent, storeIntent, store);
        assertEquals("南山门店", ((TextView) rent.findViewById(R.id.tv_drop_car_store)).getText().toString());

        click(rent.findViewById(R.id.id_drop_car_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((WheelView) dialog.findViewById(R.id.week)).setCurrentItem(2);
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(rent.findViewById(R.id.btn_submit).isEnabled());
        ((CheckBox) rent.findViewById(R.id.cb_confirm)).setChecked(true);
        assertTrue(rent.findViewById(R.id.btn_submit).isEnabled());
        click(rent.findViewById(R.id.btn_submit));

        Intent modelsIntent = nextStarted();
        assertEquals("st1", modelsIntent.getStringExtra("key_park_id"));
        RentModelsActivity models = start(RentModelsActivity.class, modelsIntent);
        waitUntil(() -> texts(models.getWindow().getDecorView()).contains("轿车"));
        clickRow(recycler(models.getWindow().getDecorView()), 0, R.id.btn_book);
        RentBookActivity book = next(RentBookActivity.class);
        ((CheckBox) book.findViewById(R.id.cb_carrisk)).setChecked(true);
        click(book.findViewById(R.id.btn_submit));
        waitUntil(() -> !server.table("rentOrder").isEmpty());
        Map<String, Object> order = server.table("rentOrder").get(0);
        assertEquals("car1", order.get("goodsId"));
        assertEquals("1", order.get("driverInsurance"));

        waitUntil(() -> book.getString(R.string.tips_view_order).equals(((TextView) book.findViewById(R.id.btn_submit)).getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        click(book.findViewById(R.id.btn_submit));
        Intent details = nextStarted();
        assertEquals(SubscribeDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order.get("id"), details.getStringExtra("key_id_subscribe_detail"));
    }

    @Test
    public void changingToACityWithoutStoresShowsNone() throws Exception {
        RentCarActivity rent = start(RentCarActivity.class, null);
        click(rent.findViewById(R.id.id_get_car_store));
        RentStoreActivity store = next(RentStoreActivity.class);
        waitUntil(() -> texts(store.getWindow().getDecorView()).contains("南山门店"));
        assertEquals(View.GONE, store.findViewById(R.id.layout_loading_status).getVisibility());
        click(store.findViewById(R.id.btn_change_project));
        Intent cityIntent = nextStarted();
        RentChangeCityActivity city = start(RentChangeCityActivity.class, cityIntent);
        clickRow((ListView) city.findViewById(R.id.list_city), "广州");
        deliver(store, cityIntent, city);
        // the store list gives way to the empty-store state
        waitUntil(() -> store.findViewById(R.id.layout_loading_status).getVisibility() == View.VISIBLE);
        assertEquals("rc2", shadowOf(city).getResultIntent().getStringExtra("key_city_id"));
    }
}
