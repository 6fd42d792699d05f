/*
 * Shows one invoice image full screen with zoom enabled. The image source string comes from the
 * "key_code_invoice_img" extra and is handed to the Sketch image view.
 */
package com.evritor.community.supero.invoice;

import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

import me.panpf.sketch.SketchImageView;

/**
 * 发票照片显示
 */

public class PhotoActivity extends BaseSwipBackAppCompatActivity {
    private String mInvoiceImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        // initData must precede initView so the URL is set before display.
        initData();
        initView();
    }

    private void initData() {
        mInvoiceImgUrl = getIntent().getStringExtra("key_code_invoice_img");
    }

    private void initView() {
        SketchImageView photo = (SketchImageView) findViewById(R.id.siv_photo);
        photo.displayImage(mInvoiceImgUrl);
        photo.setZoomEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A RuntimeException thrown while dispatching a touch is printed and swallowed. The event
        // is then reported as consumed by returning true, so the activity keeps running.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }
}
