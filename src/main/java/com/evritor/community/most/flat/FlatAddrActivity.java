/*
 * Screen with one address field. Confirm returns its text to the caller under "key_flat_room_addr"
 * with RESULT_OK, while the back arrow just finishes without setting a result.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

/**
 * Takes the flat's address and hands it back as "key_flat_room_addr".
 */
public class FlatAddrActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_addr);
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_flat_addr);
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller sees Activity's default RESULT_CANCELED.
                finish();
            }
        });
        final EditText etAddr = findViewById(R.id.et_flat_addr);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, so an empty field returns an empty string rather than
                // cancelling.
                setResult(RESULT_OK, new Intent().putExtra("key_flat_room_addr", etAddr.getText().toString()));
                finish();
            }
        });
    }
}
