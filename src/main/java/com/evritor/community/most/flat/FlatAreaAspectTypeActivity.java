/*
 * A list picker opened for a result. The "key_flat_choose_type" extra, "0", "1" or "2", selects
 * the title and one of three string-array resources. Tapping a row returns that row's text under
 * "key_flat_choose_result" with RESULT_OK and closes the screen. Any other or missing type leaves
 * the title unset and shows an empty list; back finishes without setting a result.
 */
package com.evritor.community.most.flat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

/**
 * 面积，朝向，户型选择
 */
public class FlatAreaAspectTypeActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * 类型
     */
    private String mType;
    /**
     * 列表
     */
    private ListView mListView;
    /**
     * 列表对应数组
     */
    private String[] mStrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_area_aspect_type);
        // Read before initTitleBar and initView because both branch on it. A missing extra gives
        // null, and "0".equals(null) is false, so that case falls through to the empty list.
        mType = getIntent().getStringExtra("key_flat_choose_type");
        initTitleBar();
        initView();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        if ("0".equals(mType)) {
            tv_title.setText("面积");
        } else if ("1".equals(mType)) {
            tv_title.setText("朝向");
        } else if ("2".equals(mType)) {
            tv_title.setText("户型");
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.list_area_aspect_type);
        mListView.setOnItemClickListener(this);
        // Must run before setAdapter, since it fills mStrs, the array the adapter wraps.
        getDate();
        // Each string is bound to the R.id.tv_name TextView inside the row layout.
        mListView.setAdapter(new ArrayAdapter<String>(this, R.layout.layout_list_item_area_aspect_type, R.id.tv_name, mStrs));
    }

    /**
     * 获取数据
     */
    private String[] getDate() {
        if ("0".equals(mType)) {
            mStrs = getResources().getStringArray(R.array.flat_choose_area);
        } else if ("1".equals(mType)) {
            mStrs = getResources().getStringArray(R.array.flat_choose_aspect);
        } else if ("2".equals(mType)) {
            mStrs = getResources().getStringArray(R.array.flat_choose_type);
        } else {
            // A zero-length array rather than null, so the adapter still has an array to wrap and
            // the list simply shows no rows.
            mStrs = new String[0];
        }
        return mStrs;
    }

    /**
     * 列表item 选中回调
     *
     * @param view   点击的列表项
     * @param pos    点击的列表项位置
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        String name = "";
        // An out-of-range position yields an empty name instead of throwing; for example, pos 3
        // with a three-entry array returns "".
        if (mStrs != null && pos >= 0 && pos < mStrs.length) {
            name = mStrs[pos];
        }
        Intent intent = new Intent();
        intent.putExtra("key_flat_choose_result", name);
        // The caller receives RESULT_OK even when the name is empty.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
