/*
 * Lets the user pick a plate prefix with two taps on one grid: first a province abbreviation, then
 * a city letter. The joined code is returned to the caller as key_car_code. mType records which
 * stage is active. Moving to stage 1 refills the shared mList with letters and tells the adapter
 * to redraw, so click positions then index into mCity. The last province entry skips the letter
 * stage and is returned alone.
 */
package com.evritor.community.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipeBackActivity;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 汽车号牌省份
 */
public class MyCarProvinceCodeActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {
    private GridView mGridView;
    /**
     * Rows backing the grid, each a map with a single "name" key. The list is refilled in place,
     * so the adapter reads whichever stage is current.
     */
    private List<Map<String, Object>> mList;
    private final String[] mProvince = {"京", "沪", "粤", "川", "云", "冀", "吉", "宁", "新", "晋", "桂", "津"
            , "浙", "渝", "湘", "琼", "甘", "皖", "苏", "蒙", "藏", "豫", "贵", "赣", "辽", "鄂", "闽", "陕", "青", "鲁", "黑", "港澳"};
    private final String[] mCity = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O"
            , "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private TextView tv_title;
    private String mCarCode;
    private GridAdapter mAdapter;
    private int mType = 0; //0 选择省份 1 选择城市代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar_code);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        Button backButton = (Button) findViewById(R.id.btn_back);
        tv_title.setText("选择省份简称");
        backButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.gridview);
        mList = new ArrayList<>();
        setProvinceData();
        mAdapter = new GridAdapter(this);
        mGridView.setOnItemClickListener(this);
        mGridView.setAdapter(mAdapter);
    }

    private void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setProvinceData() {
        // Cleared first, so switching stages replaces the rows rather than appending to them.
        mList.clear();
        for (int i = 0; i < mProvince.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", mProvince[i]);
            mList.add(map);
        }
    }
    private void setCodeData() {
        mList.clear();
        for (int i = 0; i < mCity.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", mCity[i]);
            mList.add(map);
        }
    }


    private class GridAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        public GridAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (mList == null)
                return 0;
            return mList.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns null; onItemClick resolves clicks by position instead.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            Holder holder = null;
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.layout_list_item_car_code, null);
                holder = new Holder();
                holder.v_container = view.findViewById(R.id.id_container);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                // A reused view carries the holder that was stored in its tag when it was first
                // inflated.
                holder = (Holder) view.getTag();
            }
            // The background alternates in bands of five positions: positions 0 to 4 and 10 to 14
            // get the first drawable, and 5 to 9 get the second.
            if (position / 5 % 2 == 0) {
                holder.v_container
                        .setBackgroundResource(R.drawable.selector_bg_normal_item); // 白色背景
            } else {
                holder.v_container
                        .setBackgroundResource(R.drawable.selector_bg_normal_item_gray); // 灰色透明
            }
            Map<String, Object> map = mList.get(position);
            if (map != null) {
                holder.tv_name.setText((String) map.get("name"));
            }
            return view;
        }

        private class Holder {
            public TextView tv_name;
            public View v_container;
        }
    }

    private void initData() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mType == 0) {
            // Keep the province until a letter is chosen.
            mCarCode = mProvince[i];
            // The last entry, index 31 of 32, is returned at once without a city letter.
            if (i == mProvince.length - 1) {//港澳
                resultCarCode(mCarCode);
            } else {
                // From here on, click positions index into mCity; this screen never switches back
                // to the province list.
                mType = 1;
                tv_title.setText("选择城市代码");
                setCodeData();
                mAdapter.notifyDataSetChanged();
            }
        } else if (mType == 1) {
            // For example, 粤 at index 2 followed by B at index 1 yields "粤B".
            mCarCode = mCarCode + mCity[i];
            resultCarCode(mCarCode);
        }
    }

    private void resultCarCode(String carCode) {
        Intent intent = new Intent();
        intent.putExtra("key_car_code", carCode);
        // The picker closes after returning the code; MyCarAddActivity then shows the code and
        // marks it as set.
        setResult(RESULT_OK, intent);
        finish();
    }
}
