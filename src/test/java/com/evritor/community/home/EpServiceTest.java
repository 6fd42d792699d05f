/*
 * Checks the enterprise-service flows: from a service's products page to its merchant and order
 * form, a products page that first fails to fetch and loads on retry, and the loading view after a
 * link of the page fails. The page's links are found in its HTML from loadedPage() and followed
 * through the WebViewClient, as a tap would. One test swaps a stub-server route and restores it in
 * finally, before the step that needs it working again.
 */
package com.evritor.community.home;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evritor.community.service.EpServiceActivity;
import com.evritor.community.service.MerchantDetailsActivity;
import com.evritor.community.service.ServiceMerchantActivity;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise services: a service's products page links to its merchant, whose order form stores an order. */
public class EpServiceTest extends HomeTestBase {
    @Test
    public void aMerchantOfAServiceTakesAnOrder() throws Exception {
        services();
        phone.tap("酒店预订");
        EpServiceActivity products = phone.waitFor(EpServiceActivity.class);
        // Finds the link to the merchant named 园区酒店 in the products page's HTML.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\">园区酒店").matcher(loadedPage(products));
        assertTrue(link.find());
        // The user taps the product page's link to its merchant.
        WebView web = webView(products.getWindow().getDecorView());
        // a link without a query, the merchant page's own address, is left to the web view
        String merchantPage = link.group(1).substring(0, link.group(1).indexOf('?'));
        // false leaves the load to the web view: the merchant's address alone opens no app screen.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, merchantPage));
        // The full link with its query is taken by the app, which opens the merchant screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        phone.waitFor(MerchantDetailsActivity.class);
        phone.until(() -> phone.findText("园区酒店") != null);
        phone.tap("用户评价");
        phone.until(() -> phone.findText("房间干净，前台热情") != null);
        // the rater's row at a phone's size: a small head picture beside the account, a small RatingBar
        View head = phone.find("iv_user_headpic"), account = phone.find("tv_user_account");
        // The root view's width stands for the screen's.
        int screen = head.getRootView().getWidth();
        // On a 1080-pixel-wide screen the head picture must be above 0 and under 180 pixels wide,
        // and square.
        assertTrue(head.getWidth() > 0 && head.getWidth() < screen / 6 && head.getHeight() == head.getWidth());
        // Under a third of the width, 360 pixels on a 1080-pixel screen.
        assertTrue(phone.find("rb_user_rating").getWidth() < screen / 3);
        int[] h = new int[2], a = new int[2];
        head.getLocationInWindow(h);
        account.getLocationInWindow(a);
        // The account's left edge is at or past the head's right edge, and its top is above the
        // head's bottom, so the two sit side by side.
        assertTrue(a[0] >= h[0] + head.getWidth() && a[1] < h[1] + head.getHeight());
        phone.tap("立即预订");
        phone.waitFor(ServiceMerchantActivity.class);
        // the hotel's dates (today, as the pickers open) and room type
        phone.tap(phone.find("ll_enter_date"));
        // Confirming a date picker without moving it keeps today.
        phone.tap("确定");
        phone.tap(phone.find("ll_leave_date"));
        phone.tap("确定");
        phone.tap(phone.find("ll_house_kind"));
        // Confirming the room picker unchanged takes its first type, stored as 标准间.
        phone.tap("完成");
        phone.type("et_linkman", "张先生");
        phone.type("et_link_kind", "13900000000");
        phone.type("et_address", "星河科技有限公司");
        phone.tap("提交");
        // Waits until the submit has stored an order on the server.
        phone.until(() -> !server.table("serviceOrder").isEmpty());
        Map<String, Object> stored = server.table("serviceOrder").get(0);
        assertEquals("sp1", stored.get("productId"));
        assertEquals("张先生", stored.get("contactName"));
        assertEquals("13900000000", stored.get("contactTel"));
        // this tenant has no company on file, so the company typed in the form is the one sent
        assertEquals("星河科技有限公司", stored.get("contactCompany"));
        assertEquals("标准间", stored.get("roomType"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), stored.get("checkinDate"));
        com.evritor.community.personal.SubscribeDetailsNewActivity detail = phone.waitFor(com.evritor.community.personal.SubscribeDetailsNewActivity.class);
        // The detail screen is opened for the stored order's id.
        assertEquals(stored.get("id"), detail.getIntent().getStringExtra("key_id_subscribe_detail"));
        com.evritor.community.account.MyOrders.open(phone, "全部", "酒店预订", "已预约", "0.00");
    }

    @Test
    public void aProductsPageThatCouldNotBeFetchedLoadsOnRetry() throws Exception {
        String detail = "/serviceProduct/getServiceProductDetail";
        // The current handler is kept so the route can be put back.
        StubServer.Handler answer = server.routes.get(detail);
        server.on(detail, req -> {
            // Every products-page request now fails with code 500.
            throw new StubServer.Fail("500", "系统繁忙");
        });
        // A one-element array lets the lambdas read a value set later, since captured locals must
        // be effectively final.
        LoadStateView[] state = new LoadStateView[1];
        try {
            services();
            phone.tap("酒店预订");
            EpServiceActivity products = phone.waitFor(EpServiceActivity.class);
            phone.until(() -> webView(products.getWindow().getDecorView()) != null);
            // The loading view is found from the web view's grandparent.
            state[0] = ((View) webView(products.getWindow().getDecorView()).getParent().getParent()).findViewById(R.id.layout_loading_status);
            // Shown but not loading is the failed state that offers a retry.
            phone.until(() -> state[0].isShown() && !state[0].isLoading());
        } finally {
            // The route is restored before the tap, so the retry can succeed.
            server.on(detail, answer);
        }
        // Tapping the failed-state view fetches the page again.
        phone.tap(state[0]);
        assertTrue(loadedPage(phone.waitFor(EpServiceActivity.class)).contains("园区酒店"));
    }

    @Test
    public void aProductsPageShowsAgainAfterALinkOfItFailedToLoad() throws Exception {
        services();
        phone.tap("酒店预订");
        EpServiceActivity products = phone.waitFor(EpServiceActivity.class);
        loadedPage(products);
        WebView web = webView(products.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = shadowOf(web).getLastLoadedUrl();
        // Finishing the real page first gives the client a page that loaded.
        client.onPageFinished(web, page);
        // a link of the page fails to load, then the user goes back to the page
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://nowhere.invalid/");
        client.onPageFinished(web, "http://nowhere.invalid/");
        View state = ((View) web.getParent().getParent()).findViewById(R.id.layout_loading_status);
        assertTrue(state.isShown());
        // Finishing the products page again must hide the failed state.
        client.onPageFinished(web, page);
        assertFalse(state.isShown());
    }
}
