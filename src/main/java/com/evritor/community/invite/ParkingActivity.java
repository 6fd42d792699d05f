/*
 * Edits a vehicle plate, made of a two-character prefix followed by the rest of the number, and
 * returns it to the caller. getCarCode and getCarNo split the CARNUM extra into the prefix label
 * and the number field; tapping the prefix opens a picker whose result arrives in
 * onActivityResult. mFlag holds two conditions and checkEnable enables confirm only when both are
 * true. submit returns the prefix plus the number under CARNUM with result code 1, or an empty
 * string when the number is blank.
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
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.personal.MyCarProvinceCodeActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.views.ClearEditText;
import com.module.oplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class ParkingActivity extends BaseSwipBackAppCompatActivity {
    /**
     * The prefix used when the screen is editable and the incoming plate yields no prefix.
     */
    private final String DEFAULT_CODE = "粤B";

    private EditText et_no;
    private TextView tv_code;
    private Button btn_save;

    private boolean mLock;
    private String mOld;
    /**
     * mFlag[0] means a prefix is set; mFlag[1] means the number is non-empty and the prefix plus
     * the number differs from mOld.
     */
    private boolean[] mFlag = {false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking);
        mLock = getIntent().getBooleanExtra("LOCK", false);
        mOld = getIntent().getStringExtra("CARNUM");
        initTitleBar();
        init();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_change_project);
        title.setText("预留车位");
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ParkingActivity.this.finish();
            }
        });

        if (mLock)
            btn_save.setVisibility(View.GONE);
        else
            btn_save.setVisibility(View.VISIBLE);
        // Stays disabled until both mFlag entries are true.
        btn_save.setEnabled(false);
        btn_save.setText("确定");
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void init() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        et_no = (EditText) findViewById(R.id.tv_no);
        tv_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkingActivity.this, MyCarProvinceCodeActivity.class);
                // REQUEST_CODE_CAR_CODE must match the check in onActivityResult().
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_CAR_CODE);
            }
        });
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with mOld "AB123", prefix "AB" and typed "123", the plate matches
                // the original, so mFlag[1] stays false.
                String str = s.toString().trim();
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                    if ((tv_code.getText() + str).equals(mOld)) {
                        mFlag[1] = false;
                    }
                }
                checkEnable();
            }
        });

        // A plate shorter than two characters gives an empty prefix; in locked mode no default is
        // filled in.
        String code = getCarCode(mOld);
        if (!mLock && (code == null || code.equals("")))
            code = DEFAULT_CODE;
        tv_code.setText(code);
        // Only the prefix condition is set here. The setText on et_no below fires the watcher that
        // was already added, which sets mFlag[1], so an unchanged plate leaves confirm disabled.
        if (!tv_code.getText().toString().trim().equals(""))
            mFlag[0] = true;
        et_no.setText(getCarNo(mOld));
        if (mLock) {
            tv_code.setEnabled(false);
            et_no.setEnabled(false);
            // 清除清空按钮
            ((ClearEditText) et_no).clearIcon();
        } else {
            et_no.requestFocus();
            et_no.setSelection(et_no.getText().length());
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs once, 500 ms later, on the timer's thread, then cancels the timer.
                    InputMethodManager imm = (InputMethodManager) et_no.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_no, 0);
                    timer.cancel();
                }
            }, 500);
        }
    }

    private void submit() {
        String code = tv_code.getText().toString().trim();
        String no = et_no.getText().toString().trim();
        String carNum = "";
        // A blank number returns an empty plate and drops the prefix; otherwise the two parts are
        // joined, so "AB" and "123" give "AB123".
        if (no != null && !no.equals("")) {
            carNum = code + no;
        }
        Intent data = new Intent();
        data.putExtra("CARNUM", carNum);
        setResult(1, data);
        finish();
    }

    private String getCarCode(String carNum) {
        // The prefix is always the first two characters, so a one-character plate yields no
        // prefix.
        if (carNum != null && carNum.length() >= 2) {
            return carNum.substring(0, 2);
        } else {
            return "";
        }
    }

    private String getCarNo(String carNum) {
        // Needs at least three characters; a plate of exactly two characters gives an empty
        // number, and "AB123" gives "123".
        if (carNum != null && carNum.length() >= 3) {
            return carNum.substring(2);
        } else {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled picks and missing data are ignored, leaving the prefix and
        // both flags unchanged.
        if (requestCode == IntentUtil.REQUEST_CODE_CAR_CODE && resultCode == RESULT_OK && data != null) {
            String telNumberValue = data.getStringExtra("key_car_code");
            tv_code.setText(telNumberValue);
            // Picking a prefix sets mFlag[0] and re-checks mFlag[1] against the original plate.
            mFlag[0] = true;
            String no = et_no.getText().toString().trim();
            mFlag[1] = !no.equals("") && !(telNumberValue + no).equals(mOld);
            checkEnable();
        }
    }

    private void checkEnable() {
        // The first false entry disables confirm and returns; the button is enabled only when
        // every entry is true.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_save.setEnabled(false);
                return;
            }
        }
        btn_save.setEnabled(true);
    }
}
