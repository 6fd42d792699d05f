/*
 * Shows a screen with the user's balance and two tabs of records. onCreate binds the views, sets
 * the title, builds the tabs, creates the request element, wires the back button and then requests
 * the balance. initData must run before loadPwpCoinTotal, because the request is built from the
 * element it creates. The balance arrives as JSON through a Volley request queued on the
 * application object and is parsed with Gson; a failure logs the error and shows a network toast.
 * The tabs are assembled by an Rx Observable on a new thread and attached on the main thread, and
 * that subscription is disposed in onDestroy.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FwpCoinActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_subscribe_action_bar_top)
    TextView tvSub;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.tv_fwp_total)
    TextView mTvFwpTotal;

    /**
     * Bundle key under which each tab's fragment receives its status string.
     */
    public static final String PROCESS_STATUS = "process_status";


    /**
     * Keeps the tab-building subscription so onDestroy can dispose it if the activity ends before
     * the tabs are delivered.
     */
    private Disposable mSubscriber;
    private final String TAG = "FPWCoinActivity";
    private ElementFwpCoinTotal mElementFwpCoinTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpw_coin);
        ButterKnife.bind(this);
        initTitleBar();
        initTabLayoutView();
        initData();
        initImgBackEvent();
        loadPwpCoinTotal();
    }

    private void initData() {
        mElementFwpCoinTotal = new ElementFwpCoinTotal();
    }

    private void loadPwpCoinTotal() {
        ListStringRequest request = new ListStringRequest(mElementFwpCoinTotal, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson mGson = new Gson();
                FwpCoinTotalBean fwpCoinTotalBean = mGson.fromJson(response, new TypeToken<FwpCoinTotalBean>() {
                }.getType());
                // Gson returns null for an empty body, and in that case the total keeps its
                // previous text.
                if (fwpCoinTotalBean != null) {
                    mTvFwpTotal.setText(ShareSpaceUtils.formartMoney(fwpCoinTotalBean.getFWPRemainingSum()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(TAG, "服务币余额加载失败:" + error);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.error_network));
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(com.evritor.community.utils.Utils.getString(R.string.my_fpw));
    }

    private void initTabLayoutView() {
        // Builds the tab list on a new thread and hands it to the main thread, where the pager and
        // tab strip may be touched.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                Bundle comeInBundle = new Bundle();
                // Both tabs use the same fragment class. Only this status value tells them apart:
                // "1" for the first tab and "0" for the second.
                comeInBundle.putString(PROCESS_STATUS, "1");
                FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(FwpCoinActivity.this);
                mFragmentPagerItems.add(FragmentPagerItem.of(FwpCoinActivity.this.getString(R.string.income_fpw), FwpCoinComeInFragment.class, comeInBundle));
                Bundle outComeBundle = new Bundle();
                outComeBundle.putString(PROCESS_STATUS, "0");
                mFragmentPagerItems.add(FragmentPagerItem.of(FwpCoinActivity.this.getString(R.string.outcome_fpw), FwpCoinComeInFragment.class, outComeBundle));
                e.onNext(mFragmentPagerItems);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        // The pager gets its adapter first, and only then is the tab strip linked
                        // to the pager.
                        FragmentStatePagerItemAdapter mFragmentPagerItemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
                        mViewPager.setAdapter(mFragmentPagerItemAdapter);
                        mSmartTabLayout.setViewPager(mViewPager);
                        mViewPager.setCurrentItem(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending emission from reaching views after the activity is destroyed.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }
}
