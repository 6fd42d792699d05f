/*
 * Screen of headline news in tabs: it fetches the tab titles, adds a leading "all" tab and shows
 * one news fragment page per title in a ViewPager linked to a tab strip. The title request goes
 * through the app's request queue with a TopLineNewsElement. While it runs, a loading view covers
 * the screen; on failure that view shows an error and reloads when tapped. Page items are built
 * off the main thread and attached on the main thread, and onDestroy disposes that work and
 * cancels the pending request so neither touches the screen after it is gone.
 */
package com.evritor.community.supero.topline;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

@Route(path = "/oplus/topline/TopLineNewsActivity")
public class TopLineNewsActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "TopLineNewsActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    public TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    /**
     * Bundle key under which each page receives the code of its tab title.
     */
    public static final String TITLE_CODE = "title_code";

    private TopLineNewsElement mTopLineNewsElement;
    private List<TopLineTitleBean> mTitleList;
    private Disposable mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Binding must come before initTitleBar and getTabTitleList, which use the bound views,
        // and initData must come before the request, which needs the element.
        ButterKnife.bind(this);
        initData();
        initTitleBar();
        getTabTitleList();
        initImgBackEvent();
    }

    /**
     * Public so a subclass can supply another layout, as long as it has the same view ids.
     */
    public int getLayoutRes() {
        return R.layout.activity_top_line_list;
    }

    private void initData() {
        mTopLineNewsElement = new TopLineNewsElement();
    }

    /**
     * 初始化标题
     */
    public void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.new_dynamic));
        // Tabs take their natural widths instead of sharing the strip equally.
        mSmartTabLayout.setDistributeEvenly(false);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a request is in flight, so it is not sent twice.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getTabTitleList();
    }

    private void getTabTitleList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mTopLineNewsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden first, then shown again below if the body can't be used.
                ViewUtil.gone(mLoadStateView);
                Gson gson = new Gson();
                Type type = new TypeToken<List<TopLineTitleBean>>() {
                }.getType();
                List<TopLineTitleBean> titles;
                try {
                    titles = gson.fromJson(response, type);
                } catch (JsonParseException e) {
                    titles = null;
                }
                // Both a parse error and a body that decodes to null end here.
                if (titles == null) {
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loadDataFail();
                    return;
                }
                mTitleList = titles;
                LogUtils.i(TAG, mTitleList.toString());
                // The extra tab has only its label set, so its page gets whatever code a fresh
                // bean holds.
                TopLineTitleBean bean = new TopLineTitleBean();
                bean.setVal("全部");
                // Index 0 makes it the first tab, the one selected after setup.
                mTitleList.add(0, bean);
                initTabLayoutView(mTitleList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the state changes here; the view was made visible when the request started,
                // so the error shows in place of the spinner.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private void initTabLayoutView(final List<TopLineTitleBean> titleList) {
        // Kept so onDestroy can dispose the subscription.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                FragmentPagerItems mFragmentPagerItems = new FragmentPagerItems(TopLineNewsActivity.this);
                for (TopLineTitleBean bean : titleList) {
                    Bundle bundle = new Bundle();
                    bundle.putString(TITLE_CODE, bean.getCode());
                    // Every tab uses the same fragment class; only the title code in the bundle
                    // differs.
                    mFragmentPagerItems.add(FragmentPagerItem.of(bean.getVal(), getNewsFragmentClazz(), bundle));
                }
                e.onNext(mFragmentPagerItems);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems mFragmentPagerItems) {
                        super.onNext(mFragmentPagerItems);
                        FragmentStatePagerItemAdapter mFragmentPagerItemAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), mFragmentPagerItems);
                        mViewPager.setAdapter(mFragmentPagerItemAdapter);
                        mSmartTabLayout.setViewPager(mViewPager);
                        // Selects the "all" tab inserted in onResponse.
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

    @NonNull
    public Class<? extends Fragment> getNewsFragmentClazz() {
        return TopLineNewsFragment.class;
    }

    private void initImgBackEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mSubscriber) {
            mSubscriber.dispose();
        }
        // Cancels by the same element instance that getTabTitleList queued.
        MyApplication.getInstance().cancelPendingRequests(mTopLineNewsElement);
    }

}
