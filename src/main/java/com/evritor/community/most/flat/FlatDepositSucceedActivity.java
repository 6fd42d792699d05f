/*
 * Shows a confirmation screen after a successful deposit payment, titled "提交成功", with a back
 * button that simply closes it.
 */
package com.evritor.community.most.flat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

public class FlatDepositSucceedActivity extends BaseSwipBackAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_deposit_succeed);
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("提交成功");
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * initView and initData are empty, so beyond the title bar the screen shows only what its
     * layout defines.
     */
    private void initView() {

    }

    private void initData() {

    }

}
