package com.evritor.community.zxing.activity;

import com.evritor.community.qr_Code.QrCodeScanActivity_Smwy;

/**
 * The scan screen under the name its callers use: the app's own scanner, QrCodeScanActivity_Smwy, which hands the
 * scanned text back under "result" and opens the page the code names.
 */
public class CaptureActivity extends QrCodeScanActivity_Smwy {
}
