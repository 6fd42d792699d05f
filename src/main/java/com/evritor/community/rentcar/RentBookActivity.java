/*
 * Shows a car booking summary for a car type passed in the intent, with the user, store, prices
 * and a total that follows the insurance checkbox. The first submit sends a rent request; on
 * success the order id is stored, a confirm dialog offers to open the order, and from then on
 * submit opens the order details instead of booking again. Choosing confirm in the dialog leads to
 * the same detail screen as the later submits.
 */
package com.evritor.community.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetRentCarType;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.RentBookElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class RentBookActivity extends BaseSwipBackAppCompatActivity implements
        BaseConfirmDialog.OnConfirmClickListener {

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_carstore)
    TextView tv_carstore;
    @BindView(R.id.tv_car_models)
    TextView tv_car_models;
    @BindView(R.id.tv_rental)
    TextView tv_rental;
    @BindView(R.id.tv_insure)
    TextView tv_insure;
    @BindView(R.id.tv_carrisk)
    TextView tv_carrisk;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.cb_carrisk)
    CheckBox cb_carrisk;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private String mParkName;
    /**
     * Read from the intent with a default of 0, which adds no insurance days to the cost.
     */
    private int mParkInterval;
    private RetRentCarType.CarTypeInfo mCarInfo;
    private RentBookElement mRentBookElement;
    /**
     * Stays null until a rent request succeeds; its presence switches submit from booking to
     * viewing the order.
     */
    private String mOrderId;
    private BaseConfirmDialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentbook);
        ButterKnife.bind(this);

        mParkName = getIntent().getStringExtra(
                "key_park_name");
        mParkInterval = getIntent().getIntExtra(
                "key_park_interval", 0);
        mCarInfo = (RetRentCarType.CarTypeInfo) getIntent().getSerializableExtra(
                "key_car_info");
        // initView needs mCarInfo, which is read just above, and initData must create the request
        // element before any submit.
        initTitleBar();
        initView();
        initEvent();
        initData();

    }

    private void initTitleBar() {

        TextView title = (TextView) findViewById(R.id.tv_title);
        Button back = (Button) findViewById(R.id.btn_back);
        title.setText(R.string.title_book);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

        mRentBookElement = new RentBookElement();
    }

    private void initView() {

        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        String userName = CacheUtils.getLoginInfo().getUserName();
        // Falls back to the nickname when the user name is null or empty.
        if (userName == null || userName.equals("")) {
            userName = CacheUtils.getLoginInfo().getNickName();
        }
        tv_username.setText(userName + "/" + CacheUtils.getLoginInfo().getTel());
        tv_carstore.setText(mParkName);
        tv_car_models.setText(mCarInfo.getCategoryName() + "/"
                + mCarInfo.getCarNum());// 车型名称/车牌号
        // Displays the minute price scaled to 30 minutes: a value of 0.5 from getFloatPrice shows
        // as 15.0 before "/30分钟".
        float rental = Utils.getFloatPrice(mCarInfo.getMinutePrice()) * 30;
        tv_rental.setText(getString(R.string.money_unit_rmb) + rental
                + "/30分钟");
        tv_insure.setText(getString(R.string.money_unit_rmb) + mCarInfo.getNondeductiblePrice() + "/24小时");
        tv_carrisk.setText(getString(R.string.money_unit_rmb) + mCarInfo.getDriverInsurancePrice());
        tv_cast.setText(getCost());
    }

    @OnClick(R.id.btn_submit)
    public void submit() {

        // With no order yet, shows the loading dialog and books; after a booking it only opens the
        // details.
        if (mOrderId == null || mOrderId.equals("")) {
            showLoadingDialog();
            rentCar();
        } else {
            checkOrder();
        }
    }

    private void initEvent() {

        cb_carrisk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_cast.setText(getCost());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending rent request tied to this element before the activity is destroyed.
        MyApplication.getInstance().cancelPendingRequests(mRentBookElement);
        super.onDestroy();
    }

    @Override
    public void onConfirmClick(boolean confirm) {

        // Only a confirm opens the order; declining just leaves the screen with the order id kept.
        if (confirm) {
            checkOrder();
        }
    }

    private void rentCar() {

        // Sends the car id and "1" or "0" for the driver insurance checkbox.
        mRentBookElement.setParams(mCarInfo.getId(), cb_carrisk.isChecked() ? "1" : "0");

        MyApplication.getInstance()
                .addToRequestQueue(
                        new ListStringRequest(mRentBookElement,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        mRentBookElement.parseResponseData(response);
                                        dissmissLoadingDialog();
                                        mOrderId = mRentBookElement.getRet()
                                                .getOrderId();
                                        mConfirmDialog.show();
                                        // Locks the checkbox after booking, so the shown cost no
                                        // longer changes, and relabels submit to view the order.
                                        cb_carrisk.setEnabled(false);
                                        btn_submit.setText(R.string.tips_view_order);
                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dissmissLoadingDialog();
                                // Status errors of this type show their own description in a
                                // bottom toast, and other errors go to the shared handler.
                                if (error instanceof UnkonwStatusException) {
                                    UnkonwStatusException unknownStatus = (UnkonwStatusException) error;
                                    ToastUtil.shwoBottomToast(
                                            RentBookActivity.this,
                                            unknownStatus.getDescribe());
                                } else {
                                    VolleyErrorHelper.handleError(error,
                                            RentBookActivity.this);
                                }
                            }
                        }));
    }

    //查看订单详情
    private void checkOrder() {

        Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", mOrderId);
        startActivity(intent);
    }

    private String getCost() {

        String carrisk = mCarInfo.getDriverInsurancePrice();
        // The total is the price remark, plus the insurance price times whole days when checked:
        // (interval + 1439) / 1440 is integer ceiling division, so 1500 gives 2 days, 1440 gives 1
        // and 0 gives 0.
        float priceRemark = Utils.getFloatPrice(mCarInfo.getPriceRemark());
        // 勾选驾乘险时，按天数（向上取整）计算保险费用
        float cost = cb_carrisk.isChecked() ? priceRemark
                + (Utils.getFloatPrice(carrisk) * ((mParkInterval
                + 1440 - 1) / 1440))
                : priceRemark;
        // The float total is formatted into the tips_book_cost string.
        return String.format(getResources().getString(R.string.tips_book_cost),
                cost);
    }
}
