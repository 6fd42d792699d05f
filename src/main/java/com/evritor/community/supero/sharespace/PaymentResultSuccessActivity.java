/*
 * Shows the result screen after a successful share-space reservation payment. onCreate sets the
 * layout, binds views, then runs initData, initView and initEvent in that order. The order matters
 * because initView reads the space kind that initData took from the intent, and every step after
 * binding uses the bound views. The result text depends on the space kind. The back icon returns
 * result code 1 and closes, and the detail button opens SubscribeDetailsNewActivity for the stored
 * reservation id and closes this screen.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class PaymentResultSuccessActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskActivity";

    @BindView(R.id.btn_go_to_detail)
    TextView btn_go_to_detail;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_how_to_use)
    TextView mTvHowToUse;
    @BindView(R.id.tv_payment_success_result_content)
    TextView tv_payment_success_result_content;

    /**
     * Stays null when the intent lacks the space-kind extra, and initView then treats it as an
     * unknown kind.
     */
    private String mSpaceKind;
    private String subscribeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Both extras are read only when the kind extra is present, so an intent carrying just the
        // reservation id leaves subscribeId null too.
        if (getIntent().hasExtra("key_code_share_space_kind")) {
            subscribeId = getIntent().getStringExtra("key_code_subscribeid");//快速预定时预约ID subscribeID
            mSpaceKind = getIntent().getStringExtra("key_code_share_space_kind");//快速预定的材料类型：spaceType（1 共享桌  2会议室）
        }
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_payment_result));
        // A switch on a null String throws NullPointerException, so a missing kind is mapped to
        // the empty string, which lands in default and clears the text.
        switch (mSpaceKind == null ? "" : mSpaceKind){
            case "1":
                // The message joins three resource strings: the lead text, the app name and the
                // desk or meeting-room label.
                tv_payment_success_result_content.setText(Utils.getString(R.string.use_meet_room)+Utils.getString(R.string.app_name)+Utils.getString(R.string.share_desk));
                break;
            case "2":
                tv_payment_success_result_content.setText(Utils.getString(R.string.use_meet_room)+Utils.getString(R.string.app_name)+Utils.getString(R.string.share_meet_room));
                break;
            default:
                tv_payment_success_result_content.setText("");
        }
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });

        mTvHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btn_go_to_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情页面
                Intent intent = new Intent(PaymentResultSuccessActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", subscribeId);
                startActivity(intent);
                // Finishing right after the start means Back from the detail page does not return
                // to this result screen.
                finish();
            }
        });
    }
}
