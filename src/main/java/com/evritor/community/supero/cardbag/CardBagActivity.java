/*
 * Shows the card bag screen and keeps its bound-card count current. onCreate binds the views, sets
 * the title, creates two request elements, wires the click handlers and then requests the count,
 * which fills the count text. Tapping the VIP card row asks the server which card screen applies
 * and opens one of three activities for a result. Tapping the gift row opens the coupon screen.
 * When an activity started for a result comes back, the count is fetched again. The two request
 * elements are kept as fields so onDestroy can cancel with the same instances the requests were
 * built from.
 */
package com.evritor.community.supero.cardbag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.data.CardTypeOneBean;
import com.evritor.community.download.GetCardPackageListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

public class CardBagActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "CardBagActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.ll_vip_card)
    LinearLayout mLlVipCard;
    @BindView(R.id.tv_vip_card_num)
    TextView mTvVipCardNum;
    //礼包
    @BindView(R.id.ll_gift)
    LinearLayout mLlGift;
    /**
     * Both elements are created in initData; they must exist before getVipCardNum runs in onCreate
     * and before onDestroy cancels with them.
     */
    private CardBagElement mCardBagElement;
    private GetCardPackageListElement mGetCardPackageListElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        // Binding must follow setContentView so the views can be found under the window's decor
        // view; the returned unbinder is not kept.
        ButterKnife.bind(this);
        // Order matters: initData must run before getVipCardNum, which passes mCardBagElement to
        // the request, and initEvent needs the bound views to attach listeners.
        initView();
        initData();
        initEvent();
        getVipCardNum();
    }

    private void initView() {
        tvTitle.setText("卡包");
        // Makes the back arrow visible.
        ViewUtil.visiable(imgBack);
    }

    private void initData() {
        mCardBagElement = new CardBagElement();
        mGetCardPackageListElement = new GetCardPackageListElement();
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    private void initEvent() {
        mLlVipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a fresh type request, so the screen that opens always follows the
                // latest server answer.
                getCardType();
            }
        });
        mLlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CardBagActivity.this, MyCouponActivity.class);
                startActivity(intent);

            }
        });
    }

    //请求卡包类型
    private void getCardType() {
        // The loading dialog stays up until either the success or the error listener dismisses it.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetCardPackageListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "获取跳转类型" + response);
                dissmissLoadingDialog();
                Gson gson = new Gson();
                // Gson returns null for a null or empty response string, and the null check below
                // then opens nothing.
                CardTypeOneBean bean = gson.fromJson(response, new TypeToken<CardTypeOneBean>() {
                }.getType());
                if (bean != null) {
                    // Only "0", "1" and "2" open a screen; any other type value matches no case
                    // and the tap does nothing further.
                    switch (bean.getType()) {
                        //绑定单张卡包页面
                        case "0":
                            Intent intent1 = new Intent(CardBagActivity.this, BindOneCardActivity.class);
                            // The single-card screen gets the "bind" mode and the card package
                            // object taken from the same response.
                            intent1.putExtra("key_code_bind_type", "bind");
                            intent1.putExtra("key_code_card_type_one", bean.getBusCardpackage());
                            // All three screens use request code 1; onActivityResult does not
                            // check the code or the result.
                            startActivityForResult(intent1, 1);
                            break;
                        //绑定多张卡包页面
                        case "1":
                            Intent intent2 = new Intent(CardBagActivity.this, BindMoreCardActivity.class);
                            startActivityForResult(intent2, 1);
                            break;
                        //卡包列表页面
                        case "2":
                            Intent intent3 = new Intent(CardBagActivity.this, MyCardListActivity.class);
                            startActivityForResult(intent3, 1);
                            break;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // On failure the dialog is already gone, so only the toast is shown and no screen
                // opens.
                ToastUtil.shwoBottomToast(CardBagActivity.this, Utils.getString(R.string.error_failed));
            }
        }));
    }

    private void getVipCardNum() {
        // The state view shows loading and is hidden again by either listener.
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCardBagElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty response keeps the state view in loading and leaves the previous count;
                // otherwise the raw response text is shown as the count as-is.
                if (!TextUtils.isEmpty(response)) {
                    ViewUtil.gone(mLoadStateView);
                    mTvVipCardNum.setText(response);
                    LogUtils.i(TAG, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the state view is hidden and the count text keeps whatever it last
                // showed.
                ViewUtil.gone(mLoadStateView);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The count is reloaded for every returned result, including a cancelled one, so a card
        // bound on another screen shows up here.
        getVipCardNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels with the same element instances the requests were queued with, for both the
        // count and the type request.
        MyApplication.getInstance().cancelPendingRequests(mCardBagElement);
        MyApplication.getInstance().cancelPendingRequests(mGetCardPackageListElement);
    }
}
