/*
 * Opens the scanner from 员工服务, waits for its ZBarScannerView, and hands it a QR result through
 * onResult, so each test chooses only the scanned text. A charging pile number must open an
 * HtmlActivity whose URL carries that device code, the cached token and the project id. A payment
 * link on another host and plain text both end on NotFindContentActivity.
 */
package com.evritor.community.access;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.evritor.community.zxing.activity.NotFindContentActivity;

import org.junit.Test;

import cn.szx.simplescanner.zbar.BarcodeFormat;
import cn.szx.simplescanner.zbar.Result;
import cn.szx.simplescanner.zbar.ZBarScannerView;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The scan button of 员工服务: the scanner stand-in is handed what the camera would read, and the scanned page opens. */
public class ScanTest extends AccessTestBase {

    /**
     * Depth-first search of the view tree that returns the first ZBarScannerView found, or null
     * when none is attached.
     */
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

    /** Opens the scanner from the scan button of 员工服务 and shows it the code. */
    private void scan(String contents) throws Exception {
        openApp();
        phone.tap("取消");
        phone.tap("员工服务");
        phone.tap(phone.find("btn_richscan"));
        CaptureActivity capture = phone.waitFor(CaptureActivity.class);
        // Polls until the scanner is in the window, because scanner returns null before then and
        // the onResult call below would fail.
        phone.until(() -> scanner(capture.getWindow().getDecorView()) != null);
        // the back and flash buttons show their images
        for (String b : new String[]{"iv_back", "iv_op_flash", "iv_close_flash"}) assertNotNull(b, ((ImageView) phone.find(b)).getDrawable());
        // Delivers the contents as if the camera had decoded a QR code, which bypasses the camera
        // entirely.
        scanner(capture.getWindow().getDecorView()).onResult(new Result(contents, new BarcodeFormat("QRCODE")));
        phone.settle();
    }

    @Test
    public void aChargingPileNumberOpensItsPage() throws Exception {
        scan("880012");
        HtmlActivity page = phone.waitFor(HtmlActivity.class);
        String url = page.getIntent().getStringExtra("key_home_detail_url");
        assertTrue(url, url.contains("deviceCode=880012&token=" + CacheUtils.getToken()));
        assertTrue(url, url.contains("projectId=" + CacheUtils.getProjectId()));
    }

    @Test
    public void aPaymentCodeOfAnotherServerSaysNothingWasFound() throws Exception {
        scan("http://pay.other.example/pay.html?paymentID=7");
        phone.waitFor(NotFindContentActivity.class);
    }

    @Test
    public void anUnknownCodeSaysNothingWasFound() throws Exception {
        scan("hello world");
        phone.waitFor(NotFindContentActivity.class);
    }
}
