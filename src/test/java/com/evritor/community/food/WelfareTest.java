/*
 * Exercises the welfare screens against the stub server: a seat booking and its order, paging of
 * the restaurant list, course sign-up from the welfare web page, flat check-in, the hotel page's
 * posted log-in and the lottery game's script bridge. Tests that add or change server rows undo it
 * in finally blocks, so later tests see the seeded data. Web pages are never run; tests read the
 * URL the WebView loaded and call its WebViewClient or its JavaScript interface directly, as the
 * page or a tap would. webView() and signUpFromTheWelfarePage() hold the steps shared by those
 * tests.
 */
package com.evritor.community.food;

import android.media.MediaPlayer;
import android.webkit.WebView;

import com.evritor.community.goodwelfare.CompanyReservationActivity;
import com.evritor.community.goodwelfare.EducationSignupActivity;
import com.evritor.community.goodwelfare.HotelAndTicketWebActivity;
import com.evritor.community.goodwelfare.SelectReservationTimeActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.goodwelfare.WelfareReservationActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatCheckInActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatDetailActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welfare: reservation, education sign-up, flats check-in, hotel page. */
public class WelfareTest extends FoodPartTestBase {

    @Test
    public void reserveASeatForLunch() throws Exception {
        // Opens the reservation list through the base class's service() with the 商家订座 entry.
        service("商家订座", WelfareReservationActivity.class);
        phone.until(() -> phone.find("iv_company_logo") != null);
        phone.tap(phone.find("iv_company_logo"));
        phone.waitFor(CompanyReservationActivity.class);
        // The reserve button starts disabled, before a size and a time are chosen.
        assertTrue(!phone.find("btn_reservaion").isEnabled());
        phone.tap("用餐人数");
        // Confirming the size picker without moving it takes its first option, shown as 1-2人.
        phone.tap("确定");
        assertEquals("1-2人", String.valueOf(((android.widget.TextView) phone.find("tv_select_invoice")).getText()));
        phone.tap("用餐时间");
        phone.waitFor(SelectReservationTimeActivity.class);
        phone.until(() -> phone.findText("11:30") != null);
        phone.tap("11:30");
        phone.tap("确定");
        phone.waitFor(CompanyReservationActivity.class);
        // a note typed and then cleared is not sent
        phone.type("et_reservaion_extra_demand", "靠窗");
        // Setting the note field back to empty before booking means the stored note must be empty,
        // not the text typed first.
        phone.type("et_reservaion_extra_demand", "");
        phone.tap("立即预订");
        phone.waitFor(WelfareReservationActivity.class);
        phone.until(() -> phone.findText("预订成功") != null);
        // The last reservation row is the one just made, since the list is read at its end.
        Map<String, Object> row = server.table("reservation").get(server.table("reservation").size() - 1);
        assertEquals("t1", row.get("periodId"));
        // The size is stored without the 人 suffix that the screen shows.
        assertEquals("1-2", row.get("size"));
        assertEquals("", row.get("note"));
        // 确定 opens the reservation's order (free: no deposit), numbered as orders are; 我的订单 lists it, booked
        phone.tap("确定");
        phone.waitFor(SubscribeDetailsNewActivity.class);
        phone.until(() -> phone.findText("无需支付") != null);
        // The order number shown is exactly 17 digits after its label.
        assertTrue(((android.widget.TextView) phone.find("tv_order_subscribe_head")).getText().toString().matches("订单号：\\d{17}"));
        com.evritor.community.account.MyOrders.open(phone, "全部", "好味餐厅", "已预约", "0.00");
    }

    @Test
    public void aPullUpShowsTheNextRestaurantsOnce() throws Exception {
        java.util.List<Map<String, Object>> more = new java.util.ArrayList<>();
        // i runs from 2 to 21, adding 20 restaurants to the one seeded, 21 in all, enough for a
        // second page.
        for (int i = 2; i <= 21; i++) more.add(server.insert("reservationCompany", "enterpriseId", "e" + i, "projectId", "p1",
                "companyName", "餐厅" + i, "imgPath", "", "deposit", "0", "overdueTime", "30"));
        try {
            service("商家订座", WelfareReservationActivity.class);
            phone.until(() -> phone.find("iv_company_logo") != null);
            com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView list =
                    (com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView) phone.find("listview_pull_to_refresh");
            android.support.v7.widget.RecyclerView rows = list.getRefreshableView();
            // Scrolls to the last row first so the drag that follows is a pull-up that loads the
            // next page rather than a refresh.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            phone.settle();
            phone.drag(list, 5);
            phone.until(() -> !list.isRefreshing());
            // A page loaded twice would add rows past 21 plus the end row.
            assertEquals(21 + 1, rows.getAdapter().getItemCount()); // each restaurant once, then the list's end
        } finally {
            // Removes the added restaurants even when an assertion fails, so other tests see only
            // the seeded one.
            server.table("reservationCompany").removeAll(more);
        }
    }

    /** The welfare page as the server serves it; the user taps its sign-up link (the web view hands it to the app). */
    private EducationSignupActivity signUpFromTheWelfarePage() throws Exception {
        // Opens the welfare web screen with the 福利 entry.
        service("福利", WelfareWebActivity.class);
        WebView web = webView();
        // The page's HTML is fetched again from the URL the web view loaded, since the test
        // WebView never fetches it.
        String page = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes the first link whose text is 报名, its href ending at the next double quote.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">报名").matcher(html);
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(page), link.group(1)).toString());
        return phone.waitFor(EducationSignupActivity.class);
    }

    private WebView webView() {
        // Waits for the container and takes its first child, which must be the WebView or the cast
        // fails.
        phone.until(() -> phone.find("layout_ui_container") != null);
        return (WebView) ((android.view.ViewGroup) phone.find("layout_ui_container")).getChildAt(0);
    }

    @Test
    public void signUpForACourseFromTheWelfarePage() throws Exception {
        // Clears sign-ups so the one made here is at index 0.
        server.table("courseSignUp").clear();
        signUpFromTheWelfarePage();
        // The start time shown must match the first course row's begTime.
        assertNotNull(phone.findText("开课时间：" + server.table("course").get(0).get("begTime")));
        phone.type("et_sign_in_person_name", "李雷");
        phone.tap(phone.find("btn_sign_in"));
        phone.waitFor(WelfareWebActivity.class);
        phone.until(() -> phone.findText("确定") != null);
        assertNotNull(phone.findText("请到Tower A 3楼上课"));
        // The name typed is stored as the sign-up's contactName.
        assertEquals("李雷", server.table("courseSignUp").get(0).get("contactName"));
        // 确定 opens the sign-up's order, free
        phone.tap("确定");
        phone.waitFor(SubscribeDetailsNewActivity.class);
        phone.until(() -> phone.findText("无需支付") != null);
        assertNotNull(phone.findText("少儿编程"));
        assertTrue(((android.widget.TextView) phone.find("tv_order_subscribe_head")).getText().toString().matches("订单号：\\d{17}"));
    }

    @Test
    public void aFullCourseRefusesTheSignUpWithItsReason() throws Exception {
        server.table("courseSignUp").clear();
        // Adds two sign-ups for course k1 from users u2 and u3, which this test expects to fill
        // the course.
        for (int i = 0; i < 2; i++) server.insert("courseSignUp", "productId", "k1", "userId", "u" + (i + 2));
        signUpFromTheWelfarePage();
        phone.messages();
        phone.tap(phone.find("btn_sign_in"));
        assertTrue(phone.messages().contains("toast: 报名人数已满"));
        // Still two rows: the refused sign-up stores nothing.
        assertEquals(2, server.table("courseSignUp").size());
    }

    @Test
    public void applyToCheckInToAFlat() throws Exception {
        service("人才公寓", WelfareFlatActivity.class);
        phone.until(() -> phone.findText("福田青年公寓") != null);
        // a place narrows the list; a rent and the filter's choices, confirmed, keep the flat
        phone.tap("位置");
        phone.tap("南山");
        // Choosing 南山 must drop the 福田 flat from the list.
        phone.until(() -> phone.findText("福田青年公寓") == null);
        phone.tap("租金");
        phone.tap("2000以下");
        phone.tap("筛选");
        phone.tap("整租");
        phone.tap("确定");
        // After the filter is confirmed the list shows again, still without the 福田 flat.
        phone.until(() -> phone.findText("人才公寓") != null);
        assertTrue(phone.findText("福田青年公寓") == null);
        phone.tap(phone.find("iv_flat_list_pic"));
        phone.waitFor(WelfareFlatDetailActivity.class);
        phone.until(() -> phone.findText("可申请入住") != null); // the rooms' status
        phone.tap(phone.find("tv_apply_check_in"));
        phone.waitFor(WelfareFlatCheckInActivity.class);
        // Room 102 is chosen and its server id r2 must be the one sent.
        phone.tap("102");
        phone.type("ed_user_name", "韩梅梅");
        phone.type("ed_user_phone", "13900000000");
        phone.tap("提交");
        phone.waitFor(WelfareFlatActivity.class);
        Map<String, Object> row = server.table("welfareCheckIn").get(server.table("welfareCheckIn").size() - 1);
        assertEquals("r2", row.get("roomId"));
        assertEquals("韩梅梅", row.get("userName"));
    }

    @Test
    public void checkInStartsOnAnEmptyRoomWhenTheFirstIsTaken() throws Exception {
        // The room row is changed in place on the server, and set back in finally so r1 is free
        // again for other tests.
        Map<String, Object> taken = server.where("welfareRoom", "id", "r1").get(0);
        taken.put("roomStatus", "已入住");
        try {
            service("人才公寓", WelfareFlatActivity.class);
            phone.until(() -> phone.findText("福田青年公寓") != null);
            phone.tap("位置");
            phone.tap("南山");
            phone.until(() -> phone.findText("福田青年公寓") == null);
            phone.tap(phone.find("iv_flat_list_pic"));
            phone.waitFor(WelfareFlatDetailActivity.class);
            phone.until(() -> phone.findText("可申请入住") != null);
            phone.tap(phone.find("tv_apply_check_in"));
            phone.waitFor(WelfareFlatCheckInActivity.class);
            // no room tapped: the one that starts selected is sent
            phone.type("ed_user_name", "韩梅梅");
            phone.type("ed_user_phone", "13900000000");
            phone.tap("提交");
            phone.waitFor(WelfareFlatActivity.class);
            Map<String, Object> row = server.table("welfareCheckIn").get(server.table("welfareCheckIn").size() - 1);
            // With r1 taken, the room selected at the start is r2.
            assertEquals("r2", row.get("roomId"));
        } finally {
            taken.put("roomStatus", "可申请入住");
        }
    }

    /** Records the form a WebView posts (Robolectric's WebView keeps only loaded URLs). */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Static so the test can read the post without reaching the shadow instance; set by each
         * postUrl call and cleared by the test before use.
         */
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Joins the URL and the body with "?", so the log-in fields can be checked as one
            // string; the body is decoded with the platform's default charset.
            posted = url + "?" + new String(postData);
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void theHotelPagePostsTheTenantsTravelLogIn() throws Exception {
        // Cleared first so the wait below passes only on a post made in this test.
        PostRecordingWebView.posted = null;
        service("酒店机票", HotelAndTicketWebActivity.class);
        phone.until(() -> PostRecordingWebView.posted != null);
        // Checks the log-in address and its parameters up to Token=, against the server base taken
        // from a system property; the token's value is not compared.
        assertTrue(PostRecordingWebView.posted.startsWith(System.getProperty("oplus.server") + "/ctrip/login?accessuserid=u1&appid=oplus&EmployeeId=13800000000&Token="));
    }

    @Test
    public void aLotteryMessageOpensTheGameForTheTenantWhichPlaysItsSoundAndShowsTheCouponWon() throws Exception {
        home();
        phone.tap("我的");
        phone.tap("我的消息");
        phone.tap("幸运大转盘");
        ShakeAndLotteryWebActivity lottery = phone.waitFor(ShakeAndLotteryWebActivity.class);
        WebView web = webView();
        // The game page is loaded with user u1's token and project p1 in its query.
        assertEquals(System.getProperty("oplus.server") + "/game/turntable?token=" + server.where("user", "id", "u1").get(0).get("token") + "&pid=p1", shadowOf(web).getLastLoadedUrl());
        // Waits for the loading view to hide before the bridge is called.
        phone.until(() -> !phone.find("layout_loading_status").isShown());
        // the page's script calls the app's handlers through the bridge
        Object page = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        // The bridge object is reached through reflection; setAccessible lets the method be
        // invoked even when its class is not public.
        java.lang.reflect.Method post = page.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        // A message with handlerName playMusic and empty data asks the app to start the game's
        // sound.
        post.invoke(page, "{\"handlerName\":\"playMusic\",\"data\":\"\"}");
        // Reads the activity's private mMediaPlayer to check that the sound plays.
        java.lang.reflect.Field sound = ShakeAndLotteryWebActivity.class.getDeclaredField("mMediaPlayer");
        sound.setAccessible(true);
        MediaPlayer player = (MediaPlayer) sound.get(lottery);
        phone.until(player::isPlaying);
        // goToUrl carries its data as a JSON string inside the message; type gotoCoupon with
        // prizeType 2 must open the coupon screen.
        post.invoke(page, "{\"handlerName\":\"goToUrl\",\"data\":\"{\\\"type\\\":\\\"gotoCoupon\\\",\\\"prizeType\\\":\\\"2\\\"}\"}");
        // The prize type reaches the coupon screen as its key_type_coupon extra.
        assertEquals("2", phone.waitFor(MyCouponActivity.class).getIntent().getStringExtra("key_type_coupon"));
    }
}
