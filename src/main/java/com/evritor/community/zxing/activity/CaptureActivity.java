package com.evritor.community.zxing.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.qr_Code.ViewFinderView_Smwy;

import cn.szx.simplescanner.zbar.Result;
import cn.szx.simplescanner.zbar.ZBarScannerView;

/**
 * Scans one code and hands its text back under "result".
 */
public class CaptureActivity extends BaseSwipBackAppCompatActivity implements ZBarScannerView.ResultHandler {
    private ZBarScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZBarScannerView(this, new ViewFinderView_Smwy(this), this);
        setContentView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result.getContents()));
        finish();
    }
}
