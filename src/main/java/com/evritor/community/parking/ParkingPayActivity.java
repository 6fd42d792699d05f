/*
 * Lets the user pick a parking lot for the cached project or a newly chosen one, enter a plate,
 * and look up that plate's parking record. A found record opens ParkingOrderActivity, and its
 * RESULT_OK is passed back by finishing this screen with RESULT_OK. Two request elements carry the
 * parameters and the parsed responses: mParkingElement loads the lot through getParking, and
 * mParkRecordElement queries the record through getParkingRecord. The three mFlag slots are
 * updated from the load result, the picker results and the text watcher, and through checkEnable
 * they decide whether the submit button is enabled. isFirst chooses between the full-screen
 * LoadStateView, used for the first load and for retries, and a loading dialog for later loads.
 */
package com.evritor.community.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMyCar;
import com.evritor.community.data.RetParkRecord;
import com.evritor.community.data.RetParking;
import com.evritor.community.download.ParkRecordElement;
import com.evritor.community.download.ParkingElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.MyCarActivity;
import com.evritor.community.personal.MyCarProvinceCodeActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * Screen where the user picks a parking lot and enters a plate, then looks up the parking record.
 * It finishes with RESULT_OK only when the order screen (REQUEST_CODE_PARK_ORDER) returns RESULT_OK.
 */
public class ParkingPayActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Shown alone while the first lot load runs or after it fails; a click on it calls reload.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    /**
     * Hidden until a first lot load succeeds, then left visible.
     */
    @BindView(R.id.id_container)
    View mContainer;
    @BindView(R.id.tv_parking_project)
    TextView tv_parking_name;
    @BindView(R.id.tv_car_code)
    TextView tv_car_code;
    @BindView(R.id.et_car_no)
    EditText et_car_no;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Both elements are created once in initData and reused: setParams is called before each
     * request, and each response is parsed back into the same element.
     */
    private ParkingElement mParkingElement;
    private ParkRecordElement mParkRecordElement;

    /**
     * The lot from the latest successful load. It is null before the first response or when a
     * response had no lot info, and then query refuses to run.
     */
    private RetParking.ParkInfo mParkInfo;

    /**
     * True while a first load started from initData or reload is pending. The response and error
     * handlers read it to pick the LoadStateView over the dialog, then reset it to false.
     */
    private boolean isFirst = false;

    // parking lot loaded, car code chosen, car number entered
    private boolean[] mFlag = { false, false, false };

    /**
     * REQUEST_CODE_CHANGE_PROJECT must match the branch in onActivityResult that reloads the lot for the
     * returned project id.
     */
    @OnClick(R.id.btn_change_project)
    public void changeProject() {
        Intent intent = new Intent(this, ChangeProjectActivity.class);
        startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
    }

    /**
     * REQUEST_CODE_CAR_CODE: the result fills only the plate prefix in tv_car_code.
     */
    @OnClick(R.id.tv_car_code)
    public void chooseCarCode() {
        Intent intent = new Intent(this, MyCarProvinceCodeActivity.class);
        startActivityForResult(intent, IntentUtil.REQUEST_CODE_CAR_CODE);
    }

    /**
     * REQUEST_CODE_CAR: the returned CarInfo fills both the plate prefix and the number.
     */
    @OnClick(R.id.btn_car)
    public void chooseCar() {
        Intent intent = new Intent(this, MyCarActivity.class);
        intent.putExtra("key_pick_car", true);
        startActivityForResult(intent, IntentUtil.REQUEST_CODE_CAR);
    }

    @OnClick(R.id.btn_submit)
    public void query() {
        // Checked here as well, even though mFlag[0] already gates the button.
        if (null == mParkInfo) {
            ToastUtil.shwoBottomToast(this, "请选择停车场");
            return;
        }

        String carCode = tv_car_code.getText().toString().trim();
        String carNo = et_car_no.getText().toString().trim();
        // The text watcher sets mFlag[2] from untrimmed text, so a number made only of spaces
        // enables the button but is rejected here after trim. The prefix is checked too because
        // mFlag[1] starts out true.
        if (carCode.equals("") || carNo.equals("")) {
            ToastUtil.shwoBottomToast(this, "请输入车牌号");
            return;
        }

        // The plate sent is the prefix and number joined with no separator, e.g. prefix "A" and
        // number "12345" give "A12345".
        mParkRecordElement.setParams(mParkInfo.getParkingId(), carCode + carNo);
        getParkingRecord();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a load is already running, so repeated taps do not queue
        // duplicate requests.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            // Set before getParking so the result is shown through the LoadStateView rather than a
            // dialog.
            isFirst = true;
            mParkingElement.setParams(CacheUtils.getProjectId());
            getParking();
        }
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_parking_pay);
        ButterKnife.bind(this);
        initTitleBar();
        // The order matters: views are bound before initView and initEvent use them, and initData
        // starts the network load last.
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("缴停车费");
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView()
    {
        // Stays disabled until checkEnable finds all three flags true.
        btn_submit.setEnabled(false);
        // The prefix slot starts satisfied, so the button depends only on a loaded lot and a typed
        // number; query still rejects an empty prefix.
        mFlag[1] = true;//先设置为true
    }

    private void initEvent() {
        et_car_no.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, spaces included, marks the number as entered; setText from
                // the car picker also runs this watcher.
                mFlag[2] = !s.toString().equals("");
                checkEnable();
            }
        });
    }

    private void initData() {
        mParkingElement = new ParkingElement();
        mParkRecordElement = new ParkRecordElement();

        // On the first load the container is hidden and the LoadStateView shows its loading state
        // until getParking's first response or error.
        ViewUtil.gone(mContainer);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        isFirst = true;
        mParkingElement.setParams(CacheUtils.getProjectId());
        getParking();
    }

    @Override
    protected void onDestroy() {
        // Pending requests for both elements are cancelled, with each element passed as the key.
        MyApplication.getInstance().cancelPendingRequests(mParkingElement);
        MyApplication.getInstance().cancelPendingRequests(mParkRecordElement);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new project resets the lot: the name is cleared and mFlag[0] is cleared, so submit
        // stays disabled until the new load answers. isFirst is not set, so this load uses the
        // dialog.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == RESULT_OK) {
            if (null != data) {
                String projectId = data.getStringExtra("key_project_id");
                tv_parking_name.setText("");
                mFlag[0] = false;
                checkEnable();
                mParkingElement.setParams(projectId);
                getParking();
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_CAR && resultCode == RESULT_OK) {
            if (null != data) {
                RetMyCar.CarInfo carInfo = (RetMyCar.CarInfo) data.getSerializableExtra("key_car_info");
                if (null != carInfo) {
                    // setText on et_car_no fires the watcher, which sets mFlag[2] from the new
                    // text; the assignments below then force both slots true anyway.
                    tv_car_code.setText(carInfo.getCarCode());
                    et_car_no.setText(carInfo.getCarNo());
                    mFlag[1] = true;
                    mFlag[2] = true;
                    checkEnable();
                }
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_CAR_CODE && resultCode == RESULT_OK) {
            if (null != data) {
                String carCode = data.getStringExtra("key_car_code");
                tv_car_code.setText(carCode);
                mFlag[1] = true;
                checkEnable();
            }

        }  else if (requestCode == IntentUtil.REQUEST_CODE_PARK_ORDER && resultCode == RESULT_OK) {
            // Passes the order screen's success on to whoever started this screen.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void getParking() {
        // isFirst is false for a later load, such as after a project change, which is shown with a
        // dialog over the visible form.
        if (!isFirst) {
            showLoadingDialog();
        }
        ListStringRequest request = new ListStringRequest(mParkingElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkingElement.parseResponseData(response);
                if (isFirst) {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mContainer);
                    isFirst = false;
                } else {
                    dissmissLoadingDialog();
                }
                mParkInfo = mParkingElement.getRet().getInfo();
                // No lot for the project: the name is cleared and a toast shown, and mParkInfo
                // stays null so query refuses to run.
                if (null == mParkInfo) {
                    tv_parking_name.setText("");
                    ToastUtil.shwoBottomToast(ParkingPayActivity.this, "还没有停车场信息");
                    mFlag[0] = false;
                    checkEnable();
                } else {
                    tv_parking_name.setText(mParkInfo.getParkingName());
                    mFlag[0] = true;
                    checkEnable();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first load leaves the LoadStateView in its failure state, so a tap can
                // retry via reload. A failed later load only closes the dialog and reports the
                // error, leaving mFlag and mParkInfo as they were.
                if (isFirst) {
                    mLoadStateView.loadDataFail();
                    isFirst = false;
                } else {
                    dissmissLoadingDialog();
                    VolleyErrorHelper.handleError(error, ParkingPayActivity.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void checkEnable() {
        // Example: flags {true, true, false} hit the false at index 2 and disable the button; only
        // {true, true, true} reaches the enable below.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    private void getParkingRecord() {
        showLoadingDialog();
        ListStringRequest request = new ListStringRequest(mParkRecordElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mParkRecordElement.parseResponseData(response);
                dissmissLoadingDialog();
                RetParkRecord.ParkRecordInfo info = mParkRecordElement.getRet().getInfo();
                // A null record means no order was found for this plate at this lot, and the user
                // stays here to correct the plate.
                if (null == info) {
                    ToastUtil.shwoBottomToast(ParkingPayActivity.this, "没有查到停车订单" );
                } else {
                    // The order screen receives both the lot and the record, and it is started for
                    // a result so its RESULT_OK can also close this screen.
                    Intent intent = new Intent(ParkingPayActivity.this, ParkingOrderActivity.class);
                    intent.putExtra("key_parking_info", mParkInfo);
                    intent.putExtra("key_parking_record", info);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARK_ORDER);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed on both the success and the error path, so it is not left
                // open.
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ParkingPayActivity.this);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
