/*
 * Collects three booking filters (area, start date and stay time) and submits them to
 * OrderTableActivity. Area and stay time are chosen in OrderChooseActivity under request codes 2
 * and 3, while the date comes from a wheel date picker and starts at today. mFlag records which
 * filters are set, and checkButton enables submit only when all three are. When the result list
 * returns RESULT_OK under request code 5, this screen closes as well.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

/**
 * 订座筛选页
 */
public class OrderTableFilterActivity extends BaseSwipBackAppCompatActivity implements WheelBaseDatePickerDialog.OnDateTimePickListener {
    @BindView(R.id.tv_order_area)
    TextView tv_order_area;
    @BindView(R.id.tv_order_begin_time)
    TextView tv_order_begin_time;
    @BindView(R.id.tv_order_stay_time)
    TextView tv_order_stay_time;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    //订座区域
    private String mArea;
    //逗留时间
    private String mTenancy;
    /**
     * Index 0 is area, 1 is start date and 2 is stay time. For example, after picking only an area
     * the array is {true, true, false}, so submit stays disabled.
     */
    private boolean[] mFlag={false,false,false};
    private WheelBaseDatePickerDialog mDateTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_filter);
        ButterKnife.bind(this);
        // initView must create the date dialog before the user can tap the date row, and initData
        // needs the bound views.
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle.setText(R.string.order_table);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        tv_order_area.setText("");
        tv_order_stay_time.setText("");
        // The start date defaults to today in yyyy-MM-dd, which is why its flag is set at once.
        tv_order_begin_time.setText(DateUtils.getDateString(System.currentTimeMillis(),0,"yyyy-MM-dd"));
        mFlag[1]=true;
        checkButton();
    }

    private void initView() {
        mDateTimeDialog = new WheelBaseDatePickerDialog(this);
        mDateTimeDialog.setOnDateTimePickListener(this);
        mDateTimeDialog.setVisibility(true, true, true, false, false);
        mDateTimeDialog.setDelayInterval(0);

    }

    private void initEvent() {

    }

    /**
     * 订座地区选择
     */
    @OnClick(R.id.id_order_area)
    public void orderArea() {
        Intent intent = new Intent(OrderTableFilterActivity.this, OrderChooseActivity.class);
        // Type 0 asks the chooser for areas and type 1, in orderStayTime, asks for stay times. The
        // pick returns as a TableSearchInfo under key_order_choose_result.
        intent.putExtra("key_order_choose_type", 0);
        startActivityForResult(intent, 2);
    }

    /**
     * 选择订座开始日期
     */
    @OnClick(R.id.id_order_begin_time)
    public void orderBeginTime() {
        mDateTimeDialog.show();
    }

    /**
     * 逗留时间
     */
    @OnClick(R.id.id_order_stay_time)
    public void orderStayTime() {
        Intent intent = new Intent(OrderTableFilterActivity.this, OrderChooseActivity.class);
        intent.putExtra("key_order_choose_type", 1);
        startActivityForResult(intent, 3);
    }

    /**
     * 提交数据获取筛选数据
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        Intent intent= new Intent(OrderTableFilterActivity.this, OrderTableActivity.class);
        intent.putExtra("key_order_choose_area",mArea);
        // The date goes as the CharSequence held by the text view, in yyyy-MM-dd form, rather than
        // as a separate field.
        intent.putExtra("key_order_choose_begin_time", tv_order_begin_time.getText());
        intent.putExtra("key_order_choose_tenancy", mTenancy);
        startActivityForResult(intent,5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice or a result with no data leaves the previous value and its flag
        // unchanged.
        if(requestCode==2 && resultCode==RESULT_OK){
            //订座地区
            if(data!=null) {
                RetTableSearch.TableSearchInfo info = (RetTableSearch.TableSearchInfo) data.getSerializableExtra("key_order_choose_result");
                tv_order_area.setText(info.getVal());
                // The displayed text and the submitted value are the same getVal string.
                mArea=info.getVal();
                mFlag[0]=true;
                checkButton();
            }
        }else if(requestCode==3 && resultCode==RESULT_OK){
            //逗留时间
            if(data!=null) {
                RetTableSearch.TableSearchInfo info = (RetTableSearch.TableSearchInfo) data.getSerializableExtra("key_order_choose_result");
                tv_order_stay_time.setText(info.getVal());
                mTenancy=info.getVal();
                mFlag[2]=true;
                checkButton();
            }
        }else if(requestCode==5 && resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * Stops at the first unset filter. Submit is enabled only when every flag is true.
     */
    private void checkButton(){
        for(int i=0;i<mFlag.length;i++){
             if(!mFlag[i]){
                 btn_submit.setEnabled(false);
                 return;
             }
        }
        btn_submit.setEnabled(true);
    }

    @Override
    public void onDateTimePick(boolean isValid, long date) {
        // A valid pick replaces the shown date. mFlag is not touched because the date field is
        // never empty.
        if (isValid) {
            tv_order_begin_time.setText(DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
        } else {
            // On an invalid pick, date holds the earliest allowed day, which is shown in the toast
            // while the field keeps its old value.
            ToastUtil.shwoBottomToast(this,
                    "可选日期最早为：" + DateUtils.getDateString(date, 0, "yyyy-MM-dd"));
        }
    }
}
