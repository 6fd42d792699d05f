/*
 * Shows a scratch card whose hidden text is chosen from a ScratchCardBean passed in the launching
 * intent. onCreate sets the layout, binds views, then runs view setup, data loading and event
 * wiring in that order.
 */
package com.evritor.community.supero;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.views.ScratchView;
import com.module.oplus.R;

public class ScratchCardActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "ScratchCardActivity";

    @BindView(R.id.scratch_view)
    ScratchView mScratchView;
    @BindView(R.id.scratch_result)
    TextView mScratchResult;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        // Views must be bound before the init methods run, as each of them uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setSwipeBackEnable(false);
        mScratchView.setWatermark(R.drawable.guaguaka_3);
        mScratchView.setEraserSize(100.0F);
    }

    private void initData() {
        // If the extra is absent the cast yields null and the result text keeps its layout value.
        ScratchCardBean scratchCardBean = (ScratchCardBean) getIntent().getSerializableExtra("key_code_scratch_card_bean");
        if (scratchCardBean != null) {
            String tips = scratchCardBean.getWinningTips();
            String productName = scratchCardBean.getProductName();
            boolean isWinning = scratchCardBean.isWinning();
            // A winning bean shows its product name, any other shows its tips text; for example
            // isWinning false with tips "Try again" displays "Try again".
            mScratchResult.setText(isWinning ? productName : tips);
        }
    }

    private void initEvent() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onCompleted(View view) {
            }
        });
    }
}
