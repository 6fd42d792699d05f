package com.evritor.community.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.goodwelfare.CompanyReservationActivity;
import com.evritor.community.goodwelfare.EducationSignupActivity;
import com.evritor.community.goodwelfare.HotelAndTicketWebActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.goodwelfare.SelectReservationTimeActivity;
import com.evritor.community.goodwelfare.WelfareReservationActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatCheckInActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatDetailActivity;
import com.evritor.community.goodwelfare.flat.WelfareFlatGuidanceActivity;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CoreEndpoints;

import java.lang.reflect.Method;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welfare: company reservation with time, flats, web pages. */
public class WelfareTest extends FoodPartTestBase {

    @Test
    public void companyReservationWithTime() throws Exception {
        login();
        server.table("reservation").clear();
        // as JumpUtils starts it for the reservation service (M020103)
        WelfareReservationActivity list = start(WelfareReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareReservationActivity.class));
        waitUntil(() -> list.findViewById(R.id.iv_company_logo) != null);
        click(list.findViewById(R.id.iv_company_logo));
        Intent companyIntent = nextStarted();
        assertEquals(CompanyReservationActivity.class.getName(), companyIntent.getComponent().getClassName());
        CompanyReservationActivity company = start(CompanyReservationActivity.class, companyIntent);
        assertFalse(company.findViewById(R.id.btn_reservaion).isEnabled());

        click(company.findViewById(R.id.rl_select_invoice));
        AlertDialog persons = (AlertDialog) ShadowDialog.getLatestDialog();
        persons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(company.findViewById(R.id.btn_reservaion).isEnabled());

        click(company.findViewById(R.id.rl_reservaion_date));
        Intent timeIntent = nextStarted();
        assertEquals(SelectReservationTimeActivity.class.getName(), timeIntent.getComponent().getClassName());
        SelectReservationTimeActivity time = start(SelectReservationTimeActivity.class, timeIntent);
        waitUntil(() -> FoodTest.shown(time.getWindow().getDecorView(), R.id.tv_reservation_time) != null);
        click(FoodTest.shown(time.getWindow().getDecorView(), R.id.tv_reservation_time));
        click(time.findViewById(R.id.btn_confirm));
        assertTrue(time.isFinishing());
        shadowOf(company).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        assertEquals(true, company.findViewById(R.id.btn_reservaion).isEnabled());

        click(company.findViewById(R.id.btn_reservaion));
        waitUntil(() -> !server.table("reservation").isEmpty());
        Map<String, Object> row = server.table("reservation").get(0);
        assertEquals("e1", row.get("enterpriseId"));
        assertEquals("t1", row.get("periodId"));
        waitUntil(company::isFinishing);
        assertTrue(shadowOf(company).getResultIntent().getBooleanExtra("result_pay_complete", false));
    }

    /** Records the form a WebView posts (Robolectric's WebView keeps only loaded URLs). */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url + "?" + new String(postData);
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void hotelAndTicketPagePostsTheTravelLogin() throws Exception {
        PostRecordingWebView.posted = null;
        login();
        // as JumpUtils starts it for the hotel and ticket service (M020106): only the name is set
        WelfareBean bean = new WelfareBean();
        bean.setName("酒店机票");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelAndTicketWebActivity.class);
        intent.putExtra("key_model_parameters_detail", bean);
        HotelAndTicketWebActivity page = start(HotelAndTicketWebActivity.class, intent);
        waitUntil(() -> PostRecordingWebView.posted != null);
        assertTrue(PostRecordingWebView.posted.startsWith("http://127.0.0.1/ctrip/login?accessuserid=u1&appid=oplus&EmployeeId=13800000000&Token="));
    }

    @Test
    public void lotteryPageLoadsWithTokenAndAPrizeOpensMyCoupons() throws Exception {
        login();
        // the page's shake sound, as Robolectric's MediaPlayer needs it declared
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.shakemusic), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // as the service lists start it for a shake-and-lottery item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeAndLotteryWebActivity.class);
        intent.putExtra("key_home_detail_url", "http://127.0.0.1/game/shake");
        ShakeAndLotteryWebActivity page = start(ShakeAndLotteryWebActivity.class, intent);
        WebView web = (WebView) webView(page.getWindow().getDecorView());
        assertEquals("http://127.0.0.1/game/shake?token=" + CacheUtils.getToken() + "&pid=" + CacheUtils.getProjectId(),
                shadowOf(web).getLastLoadedUrl());
        // the page reports a coupon prize through the bridge
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"handlerName\":\"goToUrl\",\"data\":\"{\\\"type\\\":\\\"gotoCoupon\\\",\\\"prizeType\\\":\\\"1\\\"}\"}");
        Intent coupons = nextStarted();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("1", coupons.getStringExtra("key_type_coupon"));
    }

    @Test
    public void educationSignUpFromTheWelfarePage() throws Exception {
        login();
        server.table("courseSignUp").clear();
        // as JumpUtils opens the welfare page (M020301)
        WelfareBean bean = new WelfareBean();
        bean.setName("好福利");
        bean.setUrl("http://127.0.0.1/welfare");
        bean.setOpentype("4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareWebActivity.class);
        intent.putExtra("key_model_parameters_detail", bean);
        WelfareWebActivity page = start(WelfareWebActivity.class, intent);
        WebView web = (WebView) webView(page.getWindow().getDecorView());
        // the page asks to sign up for a course
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://127.0.0.1/welfare/edu?{\"name\":\"edu\",\"type\":\"1\",\"productId\":\"k1\",\"title\":\"少儿编程\",\"head\":\"教育\",\"price\":\"0\",\"isInvoice\":\"0\"}");
        Intent signUpIntent = nextStarted();
        assertEquals(EducationSignupActivity.class.getName(), signUpIntent.getComponent().getClassName());
        EducationSignupActivity signUp = start(EducationSignupActivity.class, signUpIntent);
        assertTrue(signUp.findViewById(R.id.btn_sign_in).isEnabled());
        click(signUp.findViewById(R.id.btn_sign_in));
        waitUntil(signUp::isFinishing);
        assertEquals(1, server.table("courseSignUp").size());
        assertEquals(CoreEndpoints.ACCOUNT, server.table("courseSignUp").get(0).get("contactTel"));
        assertTrue(shadowOf(signUp).getResultIntent().getBooleanExtra("result_education_pay_for_self", false));
    }

    private static View webView(View root) {
        if (root instanceof WebView) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = webView(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The tap view the flat detail lays over its map preview. */
    private static View mapOverlay(View root) {
        if (root.getId() == R.id.fl_mapview_container && ((ViewGroup) root).getChildCount() > 0) {
            return ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = mapOverlay(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void flatListDetailAndCheckIn() throws Exception {
        login();
        server.table("welfareCheckIn").clear();
        // as JumpUtils starts it for the flat service (M020104)
        WelfareFlatActivity flats = start(WelfareFlatActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelfareFlatActivity.class));
        waitUntil(() -> FoodTest.shown(flats.getWindow().getDecorView(), R.id.iv_flat_list_pic) != null);
        click(FoodTest.shown(flats.getWindow().getDecorView(), R.id.iv_flat_list_pic));
        Intent detailIntent = nextStarted();
        assertEquals(WelfareFlatDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        WelfareFlatDetailActivity detail = start(WelfareFlatDetailActivity.class, detailIntent);
        waitUntil(() -> FoodTest.shown(detail.getWindow().getDecorView(), R.id.tv_apply_check_in) != null);
        waitUntil(() -> mapOverlay(detail.getWindow().getDecorView()) != null);
        click(mapOverlay(detail.getWindow().getDecorView()));
        Intent guideIntent = nextStarted();
        assertEquals(WelfareFlatGuidanceActivity.class.getName(), guideIntent.getComponent().getClassName());
        WelfareFlatGuidanceActivity guide = start(WelfareFlatGuidanceActivity.class, guideIntent);
        assertEquals("深圳南山", ((TextView) guide.findViewById(R.id.tv_title_action_bar_top)).getText().toString());
        click(FoodTest.shown(detail.getWindow().getDecorView(), R.id.tv_apply_check_in));
        Intent checkInIntent = nextStarted();
        assertEquals(WelfareFlatCheckInActivity.class.getName(), checkInIntent.getComponent().getClassName());
        WelfareFlatCheckInActivity checkIn = start(WelfareFlatCheckInActivity.class, checkInIntent);
        ((EditText) checkIn.findViewById(R.id.ed_user_name)).setText("Tenant");
        ((EditText) checkIn.findViewById(R.id.ed_user_phone)).setText("13800000000");
        click(checkIn.findViewById(R.id.tv_submit));
        waitUntil(() -> !server.table("welfareCheckIn").isEmpty());
        assertEquals("13800000000", server.table("welfareCheckIn").get(0).get("userPhone"));
    }
}
