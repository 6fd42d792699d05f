/*
 * Shows four identity check boxes over a background picture of the current project. Each tap
 * checks only the tapped box, sets the hint text and an identity code, and at once opens the next
 * step. Codes UIT001 and UIT002 go to project picking with request code 0, and the other two go
 * straight to CodeSubmitActivity with request code 1. Both intents carry the identity and the flag
 * read from the launching intent. When either child returns RESULT_OK, its data is handed to this
 * screen's caller and this screen closes, so a chain of screens can end together.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 身份识别
 */

public class CodeIdentityActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Picture location stored for the current account; Glide loads it as the background and shows
     * the bundled bg_times_square drawable if the load fails.
     */
    private String projectPicturePath;
    private ImageView ivBackground;
    private CheckBox cb_owner;
    private CheckBox cb_staff;
    private CheckBox cb_company;
    private CheckBox cb_person;

    private TextView tv_hint;

    @Deprecated
    private Button btn_commit;

    /**
     * Null until the first tap. changeIdentity sets it before reading it, but a which outside 0 to
     * 3 would leave the previous value in place and route on that.
     */
    private String mIdentity;

    /**
     * Read from the launch intent and forwarded unchanged in both intents that changeIdentity
     * builds.
     */
    private boolean isFromMyAreaIdenty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_identity);
        ButterKnife.bind(this);
        // Element 0 of the account info array keys the stored picture; this must run before
        // initView, which loads the path into the background.
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this, Utils.getAccountInfo(this)[0]);
        //是否来自我的-个人认证
        isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy", false);
        // initView must come before initEvent, because the listeners are attached to the check
        // boxes that initView looks up.
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {

        ivBackground = ((ImageView) this.findViewById(R.id.iv_bg_activity_code_indentity));

        Glide.with(this).load(projectPicturePath).
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                crossFade().
                error(R.drawable.bg_times_square).into(ivBackground);

        cb_owner = (CheckBox) findViewById(R.id.cb_owner);
        cb_staff = (CheckBox) findViewById(R.id.cb_staff);
        cb_company = (CheckBox) findViewById(R.id.cb_other_company);
        cb_person = (CheckBox) findViewById(R.id.cb_other_person);

        tv_hint = (TextView) findViewById(R.id.tv_hint);

        btn_commit = (Button) findViewById(R.id.btn_next);
    }

    private void initEvent() {
        cb_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(0);
            }
        });
        cb_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(1);
            }
        });
        cb_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(2);
            }
        });
        cb_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(3);
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each branch sets all four boxes explicitly, so exactly one stays checked even though a
     * CheckBox toggles itself when clicked; tapping an already checked box re-checks it. For which
     * = 2, only cb_company ends checked, mIdentity becomes UIT003, and the else branch below
     * starts CodeSubmitActivity with request code 1.
     */
    private void changeIdentity(int which) {
        if (which == 0) {
            cb_owner.setChecked(true);
            cb_staff.setChecked(false);
            cb_company.setChecked(false);
            cb_person.setChecked(false);
            tv_hint.setText("我的房产在这儿");
            mIdentity = "UIT001";
        } else if (which == 1) {
            cb_owner.setChecked(false);
            cb_staff.setChecked(true);
            cb_company.setChecked(false);
            cb_person.setChecked(false);
            tv_hint.setText(getString(R.string.i_work_here));
            mIdentity = "UIT002";
        } else if (which == 2) {
            cb_owner.setChecked(false);
            cb_staff.setChecked(false);
            cb_company.setChecked(true);
            cb_person.setChecked(false);
            tv_hint.setText("以公司身份为企业／员工提供服务");
            mIdentity = "UIT003";
        } else if (which == 3) {
            cb_owner.setChecked(false);
            cb_staff.setChecked(false);
            cb_company.setChecked(false);
            cb_person.setChecked(true);
            tv_hint.setText("以个人身份为企业／员工提供服务");
            mIdentity = "UIT004";
        }

        // Owner and staff codes go to project picking with request code 0, and company and person
        // codes go to submission with request code 1; both intents carry the same two extras.
        if ("UIT001".equals(mIdentity) || "UIT002".equals(mIdentity)) {
            Intent intent = new Intent(this, ChangeProjectActivity.class);
            intent.putExtra("key_code_identity", mIdentity);
            intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(this, CodeSubmitActivity.class);
            intent.putExtra("key_code_identity", mIdentity);
            intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
            startActivityForResult(intent, 1);
        }

    }


    /**
     * requestCode is not checked, so RESULT_OK from either child ends this screen and passes its
     * data up. A cancelled child leaves the user here to pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
