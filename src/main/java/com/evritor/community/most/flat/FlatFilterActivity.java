/*
 * Edits a FlatFilterInfo passed in through the launching intent and hands it back as the activity
 * result. onCreate reads the object, then initTitleBar, initView and initData run in that order,
 * since views must be bound before initData paints them from the object. Click handlers on the
 * room type chips, configuration chips and price seek bar change the object in place and repaint
 * the view they affect. Region, layout and area are picked in child activities, and
 * onActivityResult writes their results back. The reset button clears the object and repaints
 * through initData, and the filter button returns the object.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.FlatFilterInfo;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class FlatFilterActivity extends BaseSwipBackAppCompatActivity {
    private TextView tv_city;
    private TextView tv_region;
    private TextView tv_type_share;
    private TextView tv_type_suite;
    private TextView tv_price_min;
    private TextView tv_price_max;
    private TextView tv_price;
    private SeekBar seekbar_price;
    private TextView tv_layout;
    private TextView tv_area;
    private TextView tv_config_wifi;
    private TextView tv_config_air;
    private TextView tv_config_refrigerator;
    private TextView tv_config_washing;
    private TextView tv_config_television;
    private Button btn_filter;

    /**
     * Price range of the seek bar: progress 0 stands for 100 and the top of the bar, 2900, stands
     * for 3000; initData sets the bar's max from these two.
     */
    private int mMinPrice = 100;
    private int mMaxPrice = 3000;

    /**
     * Shared by every handler and read without a null check, so the launching intent must always
     * carry it.
     */
    private FlatFilterInfo mFlatFilterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_filter);

        // Must be read before initData, which dereferences it; filter() returns the object under
        // this same key.
        mFlatFilterInfo = (FlatFilterInfo) getIntent().getSerializableExtra("key_flat_filter_info");
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar()
    {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        Button btn_action = (Button) findViewById(R.id.btn_change_project);

        tv_title.setText("筛选");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title bar's action button is reused as the reset button.
        btn_action.setText("重置");
        btn_action.setVisibility(View.VISIBLE);
        btn_action.setEnabled(true);
        btn_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
    }

    private void initView()
    {
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_region = (TextView) findViewById(R.id.tv_region);
        tv_type_share = (TextView) findViewById(R.id.tv_type_share);
        tv_type_suite = (TextView) findViewById(R.id.tv_type_suite);
        tv_price_min = (TextView) findViewById(R.id.tv_price_min);
        tv_price_max = (TextView) findViewById(R.id.tv_price_max);
        tv_price = (TextView)findViewById(R.id.tv_price);
        seekbar_price = (SeekBar)findViewById(R.id.seekbar_price) ;
        tv_layout = (TextView) findViewById(R.id.tv_layout);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_config_wifi = (TextView) findViewById(R.id.tv_config_wifi);
        tv_config_air = (TextView) findViewById(R.id.tv_config_air);
        tv_config_refrigerator = (TextView) findViewById(R.id.tv_config_refrigerator);
        tv_config_washing = (TextView) findViewById(R.id.tv_config_washing);
        tv_config_television = (TextView) findViewById(R.id.tv_config_television);
        btn_filter = (Button)findViewById(R.id.btn_filter);

        // The REQUEST_CODE_FLAT_* codes must match the branches in onActivityResult.
        tv_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatFilterActivity.this, FlatRegionActivity.class);
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_REGION);
            }
        });
        tv_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatFilterActivity.this, FlatAreaAspectTypeActivity.class);
                intent.putExtra("key_flat_choose_type", "2");
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_LAYOUT);
            }
        });
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FlatFilterActivity.this, FlatAreaAspectTypeActivity.class);
                intent.putExtra("key_flat_choose_type", "0");
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_AREA);
            }
        });
        // Toggles room type between "3" (this chip) and empty; if "2" is stored, the click moves
        // the selection here so at most one chip is highlighted. Any other stored value makes the
        // click do nothing.
        tv_type_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String roomType = mFlatFilterInfo.getRoomType();
                if (roomType == null || roomType.equals(""))
                {
                    setChecked(tv_type_share, true);
                    mFlatFilterInfo.setRoomType("3");
                }
                else
                {
                    if (roomType.equals("3"))
                    {
                        setChecked(tv_type_share, false);
                        mFlatFilterInfo.setRoomType("");
                    }
                    else if (roomType.equals("2"))
                    {
                        setChecked(tv_type_share, true);
                        setChecked(tv_type_suite, false);
                        mFlatFilterInfo.setRoomType("3");
                    }
                }
            }
        });
        // Mirror of the handler above with "2" for this chip, so the two chips act as a pair where
        // at most one is set.
        tv_type_suite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String roomType = mFlatFilterInfo.getRoomType();
                if (roomType == null || roomType.equals(""))
                {
                    setChecked(tv_type_suite, true);
                    mFlatFilterInfo.setRoomType("2");
                }
                else
                {
                    if (roomType.equals("3"))
                    {
                        setChecked(tv_type_share, false);
                        setChecked(tv_type_suite, true);
                        mFlatFilterInfo.setRoomType("2");
                    }
                    else if (roomType.equals("2"))
                    {
                        setChecked(tv_type_suite, false);
                        mFlatFilterInfo.setRoomType("");
                    }
                }
            }
        });
        // Indices 0 to 4 must match the getRoomConfig indices initData uses for the same views, or
        // a chip would paint one flag and toggle another.
        tv_config_wifi.setOnClickListener(new ConfigClickListener(0));
        tv_config_air.setOnClickListener(new ConfigClickListener(1));
        tv_config_refrigerator.setOnClickListener(new ConfigClickListener(2));
        tv_config_washing.setOnClickListener(new ConfigClickListener(3));
        tv_config_television.setOnClickListener(new ConfigClickListener(4));
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter();
            }
        });
        seekbar_price.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the filter, so the setProgress calls in initData
                // repaint the bar without rewriting the stored prices.
                if (fromUser)
                {
                    tv_price.setText(getString(R.string.money_unit_rmb) + Integer.toString(mMinPrice + progress));

                    // At the top of the bar only an end price of 3000 is stored, with an empty
                    // start; any other position stores a start and an end of 3000. For example,
                    // progress 400 gives start "500" and end "3000".
                    if (progress == (mMaxPrice - mMinPrice))
                    {
                        mFlatFilterInfo.setPriceStart("");
                        mFlatFilterInfo.setPriceEnd(Integer.toString(progress + mMinPrice));
                    }
                    else
                    {
                        mFlatFilterInfo.setPriceStart(Integer.toString(progress + mMinPrice));
                        mFlatFilterInfo.setPriceEnd(Integer.toString(mMaxPrice));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Paints every view from mFlatFilterInfo; it runs at startup and again after reset, so each
     * chip gets an explicit checked or unchecked state rather than relying on layout defaults.
     */
    private void initData()
    {
        tv_city.setText(mFlatFilterInfo.getCityName());
        tv_region.setText(mFlatFilterInfo.getHouseRegionStr());
        tv_price_min.setText(getString(R.string.money_unit_rmb) + Integer.toString(mMinPrice));
        tv_price_max.setText(getString(R.string.money_unit_rmb) + Integer.toString(mMaxPrice) + "+");
        tv_layout.setText(mFlatFilterInfo.getHouseTypeStr());
        tv_area.setText(mFlatFilterInfo.getHouseAreaStr());

        // A stored room type other than empty, "3" or "2" leaves both chips as they were.
        String roomType = mFlatFilterInfo.getRoomType();
        if (roomType == null || roomType.equals(""))
        {
            setChecked(tv_type_share, false);
            setChecked(tv_type_suite, false);
        }
        else if (roomType.equals("3"))
        {
            setChecked(tv_type_share, true);
            setChecked(tv_type_suite, false);
        }
        else if (roomType.equals("2"))
        {
            setChecked(tv_type_share, false);
            setChecked(tv_type_suite, true);
        }

        setChecked(tv_config_wifi, mFlatFilterInfo.getRoomConfig(0));
        setChecked(tv_config_air, mFlatFilterInfo.getRoomConfig(1));
        setChecked(tv_config_refrigerator, mFlatFilterInfo.getRoomConfig(2));
        setChecked(tv_config_washing, mFlatFilterInfo.getRoomConfig(3));
        setChecked(tv_config_television, mFlatFilterInfo.getRoomConfig(4));

        // Reverses the mapping in onProgressChanged: an empty start with an end set means the bar
        // was at the top, so end "3000" gives progress 2900; otherwise the start price sets the
        // position. Both price strings must be non-null, since equals is called on them.
        seekbar_price.setMax(mMaxPrice - mMinPrice);
        if (mFlatFilterInfo.getPriceStart().equals(""))
        {
            if (mFlatFilterInfo.getPriceEnd().equals(""))
            {
                seekbar_price.setProgress(0);
                tv_price.setText("");
            }
            else
            {
                int price = Utils.getPrice(mFlatFilterInfo.getPriceEnd());
                seekbar_price.setProgress(price - mMinPrice);
                tv_price.setText(getString(R.string.money_unit_rmb) + mFlatFilterInfo.getPriceEnd());
            }
        }
        else
        {
            int price = Utils.getPrice(mFlatFilterInfo.getPriceStart());
            seekbar_price.setProgress(price - mMinPrice);
            tv_price.setText(getString(R.string.money_unit_rmb) + mFlatFilterInfo.getPriceStart());
        }
    }

    /**
     * Shows a chip as selected with a red border and red text, or unselected with black; a null
     * view is ignored.
     */
    private void setChecked(TextView tv, boolean isChecked)
    {
        if (tv == null)
        {
            return;
        }

        if (isChecked)
        {
            tv.setBackgroundResource(R.drawable.bg_round_border_small_red);
            tv.setTextColor(getResources().getColor(R.color.theme_red));
        }
        else
        {
            tv.setBackgroundResource(R.drawable.bg_round_border_small_black);
            tv.setTextColor(getResources().getColor(R.color.theme_black));
        }
    }

    /**
     * Each branch writes the picked value into the filter object and repaints from the object's
     * display string; a cancelled result or a null intent leaves both unchanged. Layout and area
     * share one result key and are told apart only by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentUtil.REQUEST_CODE_FLAT_REGION && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                mFlatFilterInfo.setHouseRegion(data.getStringExtra("key_flat_region_result_id"));
                mFlatFilterInfo.setHouseRegionName(data.getStringExtra("key_flat_region_result_name"));
                tv_region.setText(mFlatFilterInfo.getHouseRegionStr());
            }
        }
        else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_LAYOUT && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                String result = data.getStringExtra("key_flat_choose_result");
                mFlatFilterInfo.setHouseType(result);
                tv_layout.setText(mFlatFilterInfo.getHouseTypeStr());
            }
        }
        else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_AREA && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                String result = data.getStringExtra("key_flat_choose_result");
                mFlatFilterInfo.setHouseArea(result);
                tv_area.setText(mFlatFilterInfo.getHouseAreaStr());
            }
        }
    }

    /**
     * Toggles one room configuration flag by index and repaints the clicked view; the stored flag,
     * not the view's look, decides the new state.
     */
    private class ConfigClickListener implements View.OnClickListener
    {
        private int mIndex;

        public ConfigClickListener(int index)
        {
            mIndex = index;
        }

        @Override
        public void onClick(View view) {
            if (mFlatFilterInfo.getRoomConfig(mIndex))
            {
                setChecked((TextView)view, false);
                mFlatFilterInfo.setRoomConfig(mIndex, false);
            }
            else
            {
                setChecked((TextView)view, true);
                mFlatFilterInfo.setRoomConfig(mIndex, true);
            }
        }
    }

    /**
     * Clears the filter, restores the default city name, and repaints all views through initData,
     * including the seek bar position.
     */
    private void reset()
    {
        mFlatFilterInfo.reset();
        mFlatFilterInfo.setCityName("深圳");
        initData();
    }

    /**
     * Returns the edited object under the key it was read from, so the caller reads it back the
     * same way it passed it in.
     */
    private void filter()
    {
        mFlatFilterInfo.print();
        Intent intent = new Intent();
        intent.putExtra("key_flat_filter_info", mFlatFilterInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
