/*
 * Sets the layout, puts the title string into the top bar, and closes the screen when the bar's
 * back image is tapped. Apart from this, it relies on BaseSwipBackAppCompatActivity for its
 * behaviour.
 */
package com.evritor.community.zxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

/**
 * Tells that a scanned code leads to nothing this app knows.
 */
public class NotFindContentActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_find_content);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_not_find_content);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns the user to the screen below.
                finish();
            }
        });
    }
}
