/*
 * Shows a fixed rental agreement screen. onCreate looks up the top-bar views with findViewById,
 * sets a fixed title and fills the agreement text from a string resource, and the back button
 * closes the screen.
 */
package com.evritor.community.ework.ordermeeting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 预订会议室协议页面.
 */
public class MeetingRoomAgreementActivity extends BaseSwipBackAppCompatActivity{

    ImageView mImgBackActionBarTop;
    TextView mTvTitleActionBarTop;
    TextView mTvAgreement;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_meeting_room);
        mImgBackActionBarTop = (ImageView) findViewById(R.id.img_back_action_bar_top);
        mTvTitleActionBarTop = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mTvAgreement = (TextView)findViewById(R.id.tv_agreement);
        // Binding here only attaches the back-button click listener, because the view fields above
        // are plain fields found by hand.
        ButterKnife.bind(this);
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText("租赁协议");
        mTvAgreement.setText(getString(R.string.agreement_elite_center_book));
    }

    @OnClick({R.id.img_back_action_bar_top})
    public void onClick() {
        // Called through ButterKnife's debouncing listener, which ignores repeated taps that
        // arrive in quick succession.
        finish();
    }
}
