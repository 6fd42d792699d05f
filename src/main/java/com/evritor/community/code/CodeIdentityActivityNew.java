/*
 * Offers two tappable rows, home owner and employee, each of which sets an identity code and
 * immediately opens project picking. The launch flag from the intent is forwarded along with the
 * code. When the picker returns RESULT_OK, its data is handed up and this screen closes. Leaving
 * by the back icon, the back key or a swipe also reports RESULT_OK, but with no data intent, so a
 * caller can tell a pick from a plain exit only by the data.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 身份识别
 */
@Route(path = "/oplus/Code/CodeIdentityActivityNew")
public class CodeIdentityActivityNew extends BaseSwipBackAppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.rl_employee)
    RelativeLayout mRlEmployee;
    @BindView(R.id.rl_home_owner)
    RelativeLayout mRlHomeOwner;

    private String mIdentity;

    /**
     * Defaults to false when the launching intent lacks the extra.
     */
    private boolean isFromMyAreaIdenty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_identity_new);
        ButterKnife.bind(this);
        //是否来自我的-个人认证
        isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy", false);
        initTitleBar();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        mTvTitleActionBarTop.setText(getString(R.string.title_your_identity));
        ViewUtil.visiable(mImgBackActionBarTop);
    }


    /**
     * The back icon closes with RESULT_OK and no data, unlike a completed pick, which passes the
     * picker's data.
     */
    @OnClick({R.id.img_back_action_bar_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private void initEvent() {

        mRlHomeOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(0);
            }
        });
        mRlEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIdentity(1);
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
     * The listeners here only pass 0 or 1, so after a tap mIdentity is UIT001 or UIT002 and the
     * first branch below is the one taken.
     */
    private void changeIdentity(int which) {
        if (which == 0) {
            mIdentity = "UIT001";
        } else if (which == 1) {
            mIdentity = "UIT002";
        }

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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child's RESULT_OK is forwarded with its data, whatever the request code.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    /**
     * The back key sets RESULT_OK and finishes, then still hands the event to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * A swipe to close reports the same RESULT_OK, with no data, as a back press.
     */
    @Override
    public void scrollToFinishActivity() {
        super.scrollToFinishActivity();
        setResult(RESULT_OK);
        finish();
    }
}
