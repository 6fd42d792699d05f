/*
 * Edits a welcome text of up to 250 characters and returns it to the caller. The caller passes the
 * current text as WELCOMES along with a LOCK flag; when it is locked, the confirm button is hidden
 * and the field is disabled. Otherwise confirm is enabled only while the trimmed text is non-empty
 * and differs from the original, and submit returns the trimmed text under WELCOMES with result
 * code 1.
 */
package com.evritor.community.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LimitEditText;
import com.module.oplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class LEDScreenActivity extends BaseSwipBackAppCompatActivity {
    private LimitEditText et_welcomes;
    private Button btn_save;
    private boolean mLock;
    private String mOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_screen);
        mLock = getIntent().getBooleanExtra("LOCK", false);
        mOld = getIntent().getStringExtra("WELCOMES");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_change_project);
        title.setText(Utils.getString(R.string.invite_led_sreen));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LEDScreenActivity.this.finish();
            }
        });

        if (mLock)
            btn_save.setVisibility(View.GONE);
        else
            btn_save.setVisibility(View.VISIBLE);
        // Starts disabled because the field opens holding the unchanged original text.
        btn_save.setEnabled(false);
        btn_save.setText(Utils.getString(R.string.button_comfirm));
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void init() {
        et_welcomes = (LimitEditText) findViewById(R.id.et_welcomes);
        et_welcomes.setCountLimit(250);
        et_welcomes.setHint(Utils.getString(R.string.enter_welcome_content));
        et_welcomes.setMinLines(5);
        et_welcomes.setText(mOld);
        if (mLock) {
            et_welcomes.setEnabled(false);
        } else {
            // Moves the cursor to the end and requests the keyboard after 500 ms on the timer's
            // thread; the finally block cancels the timer after its single run even if showing the
            // keyboard throws.
            et_welcomes.setSelection(et_welcomes.getText().length());
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) et_welcomes.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_welcomes.getEditText(), 0);
                    } finally {
                        timer.cancel();
                    }
                }
            }, 500);
        }
        et_welcomes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares against mOld as it was passed in, without trimming it; for example, an
                // original "Hi" and the input " Hi " keep the button disabled.
                if (s.toString().trim().equals("") || s.toString().trim().equals(mOld))
                    btn_save.setEnabled(false);
                else
                    btn_save.setEnabled(true);
            }
        });
    }

    private void submit() {
        Intent data = new Intent();
        data.putExtra("WELCOMES", et_welcomes.getText().toString().trim());
        // The caller receives result code 1, not RESULT_OK (-1).
        setResult(1, data);
        finish();
    }
}
