/*
 * Shows a list of the languages in ConfigUtils.LANGUAGES and switches the app to the one the user
 * taps. The adapter carries the click listener; a tap reads the language key stored on the clicked
 * view, saves it through LanguageUtils and refreshes the list. The app is then restarted from
 * HomeActivity in a new task and the current process is killed, so the new language takes effect
 * from a fresh start.
 */
package com.evritor.community.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.LanguageListAdapter;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LanguageUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 多语言切换界面
 */
public class LanguageActivity extends BaseSwipBackAppCompatActivity {

    private LanguageListAdapter mAdapter;

    @BindView(R.id.list_language)
    ListView mListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Must follow setContentView so the list can be found, and precede initView, which uses
        // mListView.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle.setText(R.string.label_multi_language);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

    }

    /**
     * 初始化界面
     */
    private void initView() {
        // 新建Adapter
        mAdapter = new LanguageListAdapter(this);
        // The adapter gets its click listener only later, in initEvent, so initView has to run
        // first.
        mAdapter.setList(ConfigUtils.LANGUAGES);
        // 绑定Adapter
        mListView.setAdapter(mAdapter);
    }

    /**
     * 注册事件
     */
    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否快速双击事件
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter puts the language key on each item view under tag_first; an empty or
                // missing tag leaves the setting unchanged.
                String tag = (String) v.getTag(R.id.tag_first);
                if (!TextUtils.isEmpty(tag)) {
                    // 保存语言信息
                    LanguageUtils.saveCurrentLanguage(LanguageActivity.this, tag);
                    // 更新Adapter
                    mAdapter.notifyDataSetChanged();
                    // 更改语言环境
                    changeLanguage();
                }
            }
        });
    }

    /**
     * 更改语言环境
     */
    private void changeLanguage() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the old task, so nothing drawn in the
        // previous language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Killing the process after starting the home screen throws away every in-memory object
        // that still holds the previous language.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
