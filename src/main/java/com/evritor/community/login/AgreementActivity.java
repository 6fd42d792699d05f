/*
 * Shows the user agreement page: a top bar with a back arrow that finishes the activity, a title,
 * and the agreement text from string resources.
 */
package com.evritor.community.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 用户协议页面.
 */
public class AgreementActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册页未登录时也可查看协议,不检查Token
        checkToken = false;
        setContentView(R.layout.activity_agreement);
        // The back arrow is made visible here, and closing the page is its only action.
        ImageView imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(R.string.title_user_agreement);
        ((TextView) findViewById(R.id.tv_agreement)).setText(R.string.agreement_user);
    }
}
