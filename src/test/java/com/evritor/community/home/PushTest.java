package com.evritor.community.home;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.MainActivity;
import com.evritor.community.notice.NoticeActivity;
import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.push.NotificationReceiver;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.evritor.community.supero.elegant.ElegantFragment;
import com.module.oplus.R;
import com.evritor.community.utils.Utils;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message received while the app runs: its notification, and the page a tap on it opens. */
public class PushTest extends HomeTestBase {
    private ActivityController<HomeActivity> home;

    /** The app started from its launcher with a saved account, which brings it to the home screen. */
    @Before
    public void startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        Utils.saveAccountInfo(app, CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD);
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home = launch(HomeActivity.class, next);
    }

    /** Hands the message to the app as the push service would, and taps the notification it shows. */
    private Intent pushAndTap(String payload) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).getAllNotifications().size();
        assertTrue(PushManager.getInstance().deliver(app, new GTTransmitMessage("app", "t1", "m1",
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid")));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(before + 1, shown.size());
        Notification n = shown.get(shown.size() - 1);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());
        new NotificationReceiver().onReceive(app, tap);
        Intent back = nextStarted();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back);
        return nextStarted();
    }

    @Test
    public void aNoticePushOpensTheNoticeDetail() throws Exception {
        Intent page = pushAndTap("{\"title\":\"停水通知\",\"context\":\"周六停水\",\"page\":\"DET003\",\"appPageParams\":{\"id\":\"n1\"}}");
        assertEquals(NoticeDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("n1", page.getStringExtra("key_id_notice_detail"));
    }

    @Test
    public void anOrderPushOpensTheOrderDetail() throws Exception {
        Intent page = pushAndTap("{\"title\":\"订单\",\"context\":\"订单已受理\",\"page\":\"DET001\",\"appPageParams\":{\"subscribeId\":\"s1\"}}");
        assertEquals(SubscribeDetailsNewActivity.class.getName(), page.getComponent().getClassName());
        SubscribeDetailsNewActivity detail = start(SubscribeDetailsNewActivity.class, page);
        waitUntil(() -> detail.findViewById(R.id.layout_loading_status).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_ui_container).getVisibility());
    }

    @Test
    public void aNoticeListPushOpensTheNotices() throws Exception {
        Intent page = pushAndTap("{\"title\":\"公告\",\"context\":\"新公告\",\"page\":\"LIS003\"}");
        assertEquals(NoticeActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aCompanyClubPushOpensTheElegantCompaniesOfTheFirstBuilding() throws Exception {
        Intent page = pushAndTap("{\"title\":\"企业风采\",\"context\":\"新入驻企业\",\"page\":\"LIS013\"}");
        assertEquals(ElegantActivity.class.getName(), page.getComponent().getClassName());
        ElegantActivity elegant = start(ElegantActivity.class, page);
        waitUntil(() -> "1栋".contentEquals(((TextView) elegant.findViewById(R.id.tv_property)).getText()));
        RecyclerView floors = tall(elegant.findViewById(R.id.rv_sort));
        waitUntil(() -> find(floors, "3楼") != null);
        Fragment[] f = new Fragment[1];
        waitUntil(() -> {
            for (Fragment x : elegant.getSupportFragmentManager().getFragments()) if (x instanceof ElegantFragment && x.getView() != null) f[0] = x;
            return f[0] != null;
        });
        RecyclerView companies = tall(f[0].getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(companies, "示例科技") != null);
    }

    @Test
    public void aPushWithoutAPageOpensNothingMore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().deliver(app, new GTTransmitMessage("app", "t1", "m1",
                "{\"title\":\"提示\",\"context\":\"无跳转\"}".getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("提示", shown.get(shown.size() - 1).extras.getString(Notification.EXTRA_TITLE));
        new NotificationReceiver().onReceive(app, shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
        home.newIntent(nextStarted());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
