package com.evritor.community.access;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evritor.community.home.HtmlActivity;
import com.evritor.community.qr_Code.QrCodeScanActivity_Smwy;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.zxing.activity.NotFindContentActivity;

import org.junit.Before;
import org.junit.Test;

import cn.szx.simplescanner.zbar.BarcodeFormat;
import cn.szx.simplescanner.zbar.Result;
import cn.szx.simplescanner.zbar.ZBarScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen: the scanner stand-in is handed what the camera would read. */
public class QrScanTest extends Screens {

    @Before
    public void setUp() throws Exception {
        grantPermissions();
        login();
    }

    private static ZBarScannerView scanner(View v) {
        if (v instanceof ZBarScannerView) return (ZBarScannerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ZBarScannerView s = scanner(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    private static Intent scan(String contents) throws Exception {
        QrCodeScanActivity_Smwy scan = start(QrCodeScanActivity_Smwy.class, null);
        waitUntil(() -> scanner(scan.getWindow().getDecorView()) != null);
        scanner(scan.getWindow().getDecorView()).onResult(new Result(contents, new BarcodeFormat("QRCODE")));
        assertEquals(contents, shadowOf(scan).getResultIntent().getStringExtra("result"));
        return nextStarted();
    }

    @Test
    public void numberOpensTheChargingPileWithProjectAndToken() throws Exception {
        Intent page = scan("880012");
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("key_home_detail_url");
        assertTrue(url, url.contains("deviceCode=880012&token=" + CacheUtils.getToken()));
        assertTrue(url, url.contains("projectId=" + CacheUtils.getProjectId()));
    }

    @Test
    public void unknownContentSaysNothingWasFound() throws Exception {
        assertEquals(NotFindContentActivity.class.getName(), scan("hello world").getComponent().getClassName());
    }
}
