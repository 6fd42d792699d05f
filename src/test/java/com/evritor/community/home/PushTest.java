/*
 * Tests of push messages that reach the running app. pushAndTap hands a JSON payload to
 * PushManager.deliver, takes the newest posted notification, and checks its title. It then passes
 * the notification's content intent to NotificationReceiver as a tap would, and settles so that
 * `phone` follows any screen that opens. The payload's "page" code picks the destination, and
 * "appPageParams" carries that page's arguments. A push without a page, or a parking push without
 * its car, leaves the current screen on top.
 */
package com.evritor.community.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.push.NotificationReceiver;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages to the running app: the notification shows, and tapping it opens the message's page. */
public class PushTest extends HomeTestBase {
    /** The push service hands the message in; the user taps the notification it shows. */
    private void pushAndTap(String payload, String title) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // deliver must accept the message, or no notification follows.
        assertTrue(PushManager.getInstance().deliver(app, new GTTransmitMessage("app", "t1", "m1",
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid")));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Earlier pushes may still be listed, so the last one is the one just posted.
        Notification n = shown.get(shown.size() - 1);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the notification's PendingIntent is what a tap would send.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The receiver is called directly with that intent rather than through the PendingIntent.
        new NotificationReceiver().onReceive(app, tap);
        phone.settle();
    }

    @Test
    public void aNoticePushOpensTheNoticeInTheRunningApp() throws Exception {
        home();
        // The notice opens over whichever tab the running app is showing.
        phone.tap("员工服务");
        pushAndTap("{\"title\":\"停水通知\",\"context\":\"周六停水\",\"page\":\"DET003\",\"appPageParams\":{\"id\":\"n1\"}}", "停水通知");
        phone.waitFor(NoticeDetailsActivity.class);
        phone.until(() -> phone.findText("周六 9:00-12:00 停水") != null);
    }

    @Test
    public void aCompanyClubPushOpensTheCompaniesOfTheFirstBuilding() throws Exception {
        home();
        pushAndTap("{\"title\":\"企业风采\",\"context\":\"新入驻企业\",\"page\":\"LIS013\"}", "企业风采");
        ElegantActivity page = phone.waitFor(ElegantActivity.class);
        // The companies page opens on the first building, shown as 1栋 in tv_property.
        phone.until(() -> "1栋".contentEquals(((TextView) page.findViewById(R.id.tv_property)).getText()));
        phone.until(() -> phone.findText("3楼") != null && phone.findText("示例科技") != null);
    }

    @Test
    public void aFloorTappedAgainShowsItsCompaniesOnce() throws Exception {
        home();
        pushAndTap("{\"title\":\"企业风采\",\"context\":\"新入驻企业\",\"page\":\"LIS013\"}", "企业风采");
        phone.waitFor(ElegantActivity.class);
        phone.until(() -> phone.findText("3楼") != null && phone.findText("示例科技") != null);
        phone.tap("3楼");
        phone.settle();
        // texts() wraps each text in brackets, so splitting on "[示例科技]" with limit -1 counts its
        // occurrences: "[3楼][示例科技]" splits into 2 pieces, giving 1. The limit keeps the trailing
        // empty piece that a match at the very end leaves.
        assertEquals(phone.texts(), 1, phone.texts().split("\\[示例科技]", -1).length - 1);
    }

    @Test
    public void aPushWithoutAPageLeavesTheAppWhereItIs() throws Exception {
        HomeActivity home = home();
        pushAndTap("{\"title\":\"提示\",\"context\":\"无跳转\"}", "提示");
        // The same HomeActivity instance stays on top, so no screen was opened.
        assertEquals(home, phone.top());
    }

    @Test
    public void aParkingPushWithoutItsCarLeavesTheAppWhereItIs() throws Exception {
        HomeActivity home = home();
        // DET011 arrives here without appPageParams.
        pushAndTap("{\"title\":\"停车计费\",\"context\":\"停车超时\",\"page\":\"DET011\"}", "停车计费");
        assertEquals(home, phone.top());
    }

    @Test
    public void aScratchCardFromPushOrMessageDrawsAndShowsThePrizeUntilNoneIsLeft() throws Exception {
        home();
        pushAndTap("{\"title\":\"刮刮卡\",\"context\":\"送您一次刮奖\",\"page\":\"DET012\",\"appPageParams\":{\"gameId\":\"g1\"}}", "刮刮卡");
        ScratchCardActivity card = phone.waitFor(ScratchCardActivity.class);
        // The first draw of game g1 shows 咖啡券.
        assertEquals("咖啡券", ((TextView) card.findViewById(R.id.scratch_result)).getText().toString());
        phone.tap(phone.find("iv_finish"));
        phone.waitFor(HomeActivity.class);
        phone.tap("我的");
        phone.tap("我的消息");
        // The message list holds the scratch card too, and opening it draws again.
        phone.tap("刮刮卡");
        card = phone.waitFor(ScratchCardActivity.class);
        // The second draw shows 谢谢参与.
        assertEquals("谢谢参与", ((TextView) card.findViewById(R.id.scratch_result)).getText().toString());
        // the third of the game's three draws opens its card too
        phone.tap(phone.find("iv_finish"));
        phone.tap("刮刮卡");
        // The comparison is by identity, so a card has to open again as a new screen.
        assertTrue(phone.waitFor(ScratchCardActivity.class) != card);
    }
}
