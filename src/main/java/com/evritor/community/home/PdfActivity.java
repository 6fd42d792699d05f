/*
 * Shows the PDF reading layout and binds its views; it reads no intent data and does nothing else.
 */
package com.evritor.community.home;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

public class PdfActivity extends BaseSwipBackAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_pdf);
        ButterKnife.bind(this);
    }
}
