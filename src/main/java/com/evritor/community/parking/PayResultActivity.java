/*
 * Shows the outcome of a payment from Intent extras and checks whether an invoice can still be
 * requested for the subscription. onCreate reads every extra in initData before initView fills the
 * views and before checkIsCanInvoice sends the subscription id, so that order must be kept. The
 * success layout hides the refund, status and service phone lines, while the failure layout shows
 * them with the passed texts. When the invoice check returns a non-empty string, the invoice row
 * appears with a deadline text; tapping it opens the invoice page and closes this screen.
 */
package com.evritor.community.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.ElementCheckInvoice;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.Calendar;
import java.util.TimeZone;

public class PayResultActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_failed)
    TextView tv_failed;//交易成功or失败，失败原因
    @BindView(R.id.tv_refund)
    TextView tv_refund;//退款表示
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_customer_tel)
    TextView tv_customer_tel;

    @BindView(R.id.btn_details)
    Button btn_details;
    @BindView(R.id.btn_goback)
    Button btn_back;

    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.tv_overdue)
    TextView tv_overdue;

    /**
     * False when the extra is missing, so an Intent without it shows the failure layout.
     */
    private boolean mPayResult;

    //支付失败
    private String mFailed;//交易失败原因
    private String mRefund;//退款表示
    private String mCustomerTel;//客服电话
    private String mStatus;//当前订单状态

    private String mName;
    private String mAddr;
    private String mPrice;

    /**
     * Used both as the invoice check parameter and as the id handed to the details screen.
     */
    private String mSubId;

    private ElementCheckInvoice mElementCheckInvoice;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        checkIsCanInvoice();
    }

    private void checkIsCanInvoice() {
        // Needs mElementCheckInvoice and mSubId from initData, which onCreate runs first.
        mElementCheckInvoice.setParams(mSubId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementCheckInvoice, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any non-empty body counts as eligible; the same string is what formatMDTime2 and
                // formatMDTime3 format for the deadline text.
                if (!TextUtils.isEmpty(response)) {
                    String yearMonth = Utils.formatMDTime2(response);
                    String year = Utils.formatMDTime3(response);
                    ViewUtil.visiable(ll_invoice);

                    // The month comes from the fixed GMT+08:00 zone rather than the device zone,
                    // so near a month boundary the branch can differ from local time.
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                    int month = c.get(Calendar.MONTH) + 1;//Calendar.MONTH从0开始计数，所以要加1

                    // In December the deadline uses only the year string; in any other month, e.g.
                    // MONTH 4 giving 5, it uses the year-and-month string.
                    if (month == 12) {
                        tv_overdue.setText(Utils.getString(R.string.subscribe_please) + year + Utils.getString(R.string.overdue));
                    } else {
                        tv_overdue.setText(Utils.getString(R.string.subscribe_please) + yearMonth + Utils.getString(R.string.overdue));
                    }
                } else {
                    ViewUtil.gone(ll_invoice);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed check hides the row, the same as an empty reply.
                ViewUtil.gone(ll_invoice);
            }
        }));
    }

    private void initData() {
        mElementCheckInvoice = new ElementCheckInvoice();
        Intent intent = getIntent();
        mPayResult = intent.getBooleanExtra("key_type_pay_success", false);
        mFailed = intent.getStringExtra("pay_failed");
        mRefund = intent.getStringExtra("pay_refund");
        mName = intent.getStringExtra("CONTACT");
        mAddr = intent.getStringExtra("ADDR");
        mPrice = intent.getStringExtra("PRODUCTPRICE");
        mSubId = intent.getStringExtra("SUBID");
        mCustomerTel = intent.getStringExtra("PHONE");
        mStatus = intent.getStringExtra("pay_status");
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(Utils.getString(R.string.payment_result));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        if (mPayResult) {
            iv_result.setImageResource(R.drawable.pic_success);
            ViewUtil.gone(tv_refund);
            ViewUtil.gone(tv_status);
            ViewUtil.gone(tv_customer_tel);
            tv_failed.setText(Utils.getString(R.string.pay_success));
        } else {
            iv_result.setImageResource(R.drawable.pic_fail);
            ViewUtil.visiable(tv_refund);
            ViewUtil.visiable(tv_status);
            ViewUtil.visiable(tv_customer_tel);
            tv_failed.setText(mFailed);
            // The refund text is wrapped in full-width parentheses.
            tv_refund.setText("（" + mRefund + "）");
            tv_status.setText(mStatus);
            tv_customer_tel.setText(Utils.getString(R.string.serverce) + mCustomerTel);
        }

        // Name, address and price are shown for both outcomes.
        tv_name.setText(mName);
        tv_addr.setText(mAddr);
        tv_price.setText(mPrice);
    }

    private void initEvent() {
        btn_details.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fast double taps are ignored, so only one details screen opens.
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(PayResultActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", mSubId);
                startActivity(intent);
            }
        });
        // This btn_back is the R.id.btn_goback button bound by ButterKnife, a different view from
        // the title bar's btn_back found in initTitleBar; both finish the screen.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listener is set for both outcomes; on success the view is gone and receives no
        // clicks.
        tv_customer_tel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Utils.callUp(PayResultActivity.this, mCustomerTel);
            }
        });
        ll_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayResultActivity.this, HtmlActivity.class);
                intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceUrl());
                intent.putExtra("key_html_show_action_bar", false);
                startActivity(intent);
                // Finishing after starting the invoice page means going back from it does not
                // return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending invoice checks are cancelled after super.onDestroy.
        MyApplication.getInstance().cancelPendingRequests(mElementCheckInvoice);
    }
}
