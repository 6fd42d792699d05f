/*
 * Places a ZBar scanner view, with a custom viewfinder, inside the fragment's root layout and
 * forwards each decoded result to the listener set by the activity. After each result, the view is
 * asked for one more frame after a delay, so decoding resumes. The camera starts in onResume only
 * when camera permission is already granted. It stops in onPause, which also cancels any pending
 * frame request.
 */
package com.evritor.community.qr_Code;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import cn.szx.simplescanner.zbar.Result;
import cn.szx.simplescanner.zbar.ZBarScannerView;

import com.example.test.module_commonconstrution.Base.fragment.BaseWorkFragment;
import com.module.oplus.R;

public class QrCodeScanFragment_Smwy extends BaseWorkFragment {

    private static final int REQUEST_CAMERA_PERMISSION = 0;
    private ZBarScannerView mZBarScannerView;
    /**
     * Its only job is to delay the next-frame request, and onPause clears its queue.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_qr_code_scan;
    }

    @Override
    protected void initView(View savedInstanceState, Bundle mBundle) {
        FrameLayout root = (FrameLayout) savedInstanceState.findViewById(R.id.fl_root);
        // resultHandler is declared below, but field initializers run before initView, so it is
        // already non-null here.
        mZBarScannerView = new ZBarScannerView(getSafeActivity(), new ViewFinderView_Smwy(getSafeActivity()), resultHandler);
        root.addView(mZBarScannerView);
    }

    private ZBarScannerView.ResultHandler resultHandler = new ZBarScannerView.ResultHandler() {
        @Override
        public void handleResult(Result result) {
            if (mOnResultLisener != null) {
                mOnResultLisener.returnResult(result);
            }

            // A new frame is requested 2 * 1000 = 2000 ms after every result, even when no
            // listener is set, so decoding pauses for two seconds between codes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mZBarScannerView.getOneMoreFrame();
                }
            }, 2 * 1000);
        }
    };

    @Override
    protected void initData(View savedInstanceState, Bundle mBundle) {
    }

    @Override
    protected void initListener(View savedInstanceState, Bundle mBundle) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(getSafeActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mZBarScannerView.startCamera();
        } else {
            // Permission is requested with code 0, and the camera is not started on this path; it
            // starts only when a later onResume finds the permission granted.
            ActivityCompat.requestPermissions(getSafeActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the pending callbacks first keeps the delayed getOneMoreFrame from running
        // after the camera has stopped.
        handler.removeCallbacksAndMessages(null);
        mZBarScannerView.stopCamera();
    }

    /**
     * 返回结果
     */
    public interface onResultLisener {
        void returnResult(Result result);
    }

    onResultLisener mOnResultLisener;

    public void setOnResultLisener(onResultLisener mOnResultLisener) {
        this.mOnResultLisener = mOnResultLisener;
    }

    /**
     * 打开二维码照明
     */
    public void openFlash() {
        mZBarScannerView.isOpenOrCloseFlash(true);
    }

    /**
     * 关闭二维码照明
     */
    public void closeFlash() {
        mZBarScannerView.isOpenOrCloseFlash(false);
    }

}
