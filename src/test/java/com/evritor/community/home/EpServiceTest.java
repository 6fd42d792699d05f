package com.evritor.community.home;


import com.evritor.community.service.EpServiceActivity;
import com.evritor.community.service.MerchantDetailsActivity;
import com.evritor.community.service.ServiceMerchantActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise services: a service's products page links to its merchant, whose order form stores an order. */
public class EpServiceTest extends HomeTestBase {
    @Test
    public void aMerchantOfAServiceTakesAnOrder() throws Exception {
        home();
        phone.tap("员工服务");
        phone.tap("服务");
        phone.waitFor(EditServiceActivity.class);
        phone.tap("酒店预订");
        EpServiceActivity products = phone.waitFor(EpServiceActivity.class);
        BridgeWebView[] web = new BridgeWebView[1];
        phone.until(() -> (web[0] = webView(products.getWindow().getDecorView())) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web[0]).getLastLoadedUrl().contains("sp1"));
        // The user taps the product page's link to its merchant.
        assertTrue(shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], "http://127.0.0.1/shop?id=sp1&companyId=c1"));
        phone.waitFor(MerchantDetailsActivity.class);
        phone.until(() -> phone.findText("园区酒店") != null);
        phone.tap("立即预订");
        phone.waitFor(ServiceMerchantActivity.class);
        phone.type("et_linkman", "张先生");
        phone.type("et_link_kind", "13900000000");
        phone.type("et_address", "星河科技有限公司");
        phone.tap("提交");
        phone.until(() -> !server.table("serviceOrder").isEmpty());
        Map<String, Object> stored = server.table("serviceOrder").get(0);
        assertEquals("sp1", stored.get("productId"));
        assertEquals("张先生", stored.get("contactName"));
        assertEquals("13900000000", stored.get("contactTel"));
        com.evritor.community.personal.SubscribeDetailsNewActivity detail = phone.waitFor(com.evritor.community.personal.SubscribeDetailsNewActivity.class);
        assertEquals(stored.get("id"), detail.getIntent().getStringExtra("key_id_subscribe_detail"));
        com.evritor.community.account.MyOrders.open(phone, "全部", "酒店预订", "已预约", "0.00");
    }
}
