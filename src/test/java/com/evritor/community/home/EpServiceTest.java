package com.evritor.community.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.service.EpServiceActivity;
import com.evritor.community.service.MerchantDetailsActivity;
import com.evritor.community.service.ServiceMerchantActivity;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise services: a service module's products, a merchant's page and an order placed with it. */
public class EpServiceTest extends HomeTestBase {

    @Test
    public void aServiceModuleLeadsToAMerchantAndAnOrder() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, "酒店") != null);
        click((View) text(find(list, "酒店"), "酒店").getParent());
        Intent products = nextStarted();
        assertEquals(EpServiceActivity.class.getName(), products.getComponent().getClassName());
        EpServiceActivity page = start(EpServiceActivity.class, products);
        BridgeWebView[] web = new BridgeWebView[1];
        waitUntil(() -> (web[0] = webView(page.getWindow().getDecorView())) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web[0]).getLastLoadedUrl().contains("sp1"));
        // The product page links to its merchant.
        assertTrue(shadowOf(web[0]).getWebViewClient().shouldOverrideUrlLoading(web[0], "http://127.0.0.1/shop?id=sp1&companyId=c1"));
        Intent merchant = nextStarted();
        assertEquals(MerchantDetailsActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("sp1", merchant.getStringExtra("P_ID"));
        MerchantDetailsActivity shop = start(MerchantDetailsActivity.class, merchant);
        waitUntil(() -> "园区酒店".contentEquals(((TextView) shop.findViewById(R.id.tv_ep_name)).getText()));
        click(shop.findViewById(R.id.btn_ep_order));
        Intent order = nextStarted();
        assertEquals(ServiceMerchantActivity.class.getName(), order.getComponent().getClassName());
        ServiceMerchantActivity form = start(ServiceMerchantActivity.class, order);
        ((EditText) form.findViewById(R.id.et_linkman)).setText("张先生");
        ((EditText) form.findViewById(R.id.et_link_kind)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_address)).setText("星河科技有限公司");
        click(form.findViewById(R.id.btn_commit));
        waitUntil(() -> !server.table("serviceOrder").isEmpty());
        Map<String, Object> stored = server.table("serviceOrder").get(0);
        assertEquals("sp1", stored.get("productId"));
        assertEquals("张先生", stored.get("contactName"));
        assertEquals("13900000000", stored.get("contactTel"));
        Intent booking = nextStarted();
        assertEquals(stored.get("id"), booking.getStringExtra("key_id_subscribe_detail"));
    }
}
