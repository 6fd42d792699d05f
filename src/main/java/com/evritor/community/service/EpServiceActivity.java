/*
 * Loads a service module's categories over the network and shows them either as one embedded
 * HtmlFragment or as a tab strip over a pager of HtmlFragments, with a three-column grid panel for
 * jumping between categories. onCreate binds views, then runs initData, initView (which queues the
 * request), initEvent and initAnimator in that order, and the response callback chooses which of
 * the two layouts becomes visible. The arrow button opens and closes the grid panel: two
 * ValueAnimators rotate the arrow while two TranslateAnimations slide the panel. mIsDown and
 * mIsAnimFinish are shared by the click handler and the animator listener so that taps during an
 * animation are ignored. onDestroy unbinds the views and cancels the pending request.
 */
package com.evritor.community.service;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.GvEpServiceAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.EpServiceClassfyBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.EpServiceElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlFragment;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.evritor.community.views.viewpagerindicator.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EpServiceActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "EpServiceActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView    imgBack;
    @BindView(R.id.fl_content)
    FrameLayout  mFlContent;
    @BindView(R.id.i_btn_arrow)
    ImageButton  mIBtnArrow;
    @BindView(R.id.tv_change_tip)
    TextView     mTvChangeTip;
    @BindView(R.id.ll_btn_arrow)
    LinearLayout mLlBtnArrow;
    @BindView(R.id.view_bottom_line)
    View         mViewBoottomLine;
    private GvEpServiceAdapter mGvEpServiceAdapter;
    private EpServiceElement   mEpServiceElement;
    private ValueAnimator mValueAnimUp;
    private ValueAnimator mValueAnimDown;
    /**
     * True while the grid panel is closed; MyAnimListener flips it each time either rotation
     * animator starts, so it already holds the target state during the animation.
     */
    private boolean                mIsDown      = true;
    /**
     * False from the start to the end of a rotation animation; the arrow click handler returns
     * early while it is false.
     */
    private boolean                mIsAnimFinish = true;
    /**
     * Read from the intent extra "module_info_state" and may be null, in which case the title,
     * request params, mBusCode and mCode are never set.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo; //地方传过来的对象

    @BindView(R.id.tv_title_action_bar_top)
    TextView             tvTitle;
    @BindView(R.id.vp_ep_service)
    NoScrollViewPager    mViewPager;
    @BindView(R.id.fl_container_html)
    FrameLayout          mFrameLayout;//内容页面（在没有滑块的情况下显示）
    @BindView(R.id.sl_ep_service)
    SmartTabLayout       mSmartTabLayout;
    @BindView(R.id.layout_ui_container)
    LinearLayout         mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView        mLoadStateView;
    @BindView(R.id.frame_change_title)
    FrameLayout          mFrameChangeTitle;//顶部导航布局
    private String                 mBusCode;
    /**
     * First three characters of the module code, or null when the info or its code is missing; for
     * example a code starting with "M02" gives "M02".
     */
    private String                 mCode;
    private TranslateAnimation     mTransAnimShow;
    private TranslateAnimation     mTransAnimHide;
    private Unbinder               mUnbinder;
    /**
     * Category list from the latest response; the back button also checks it.
     */
    private List<EpServiceClassfyBean> mSmartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_service);
        mUnbinder = ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        initAnimator();
    }

    private void initData() {
        mFunctionModuleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) getIntent().getSerializableExtra("module_info_state");
        if (mFunctionModuleInfo != null) {
            mBusCode = mFunctionModuleInfo.getBusCode();
            if (!TextUtils.isEmpty(mFunctionModuleInfo.getCode())) {
                //把code码截成前三位，代表模块类型
                mCode = mFunctionModuleInfo.getCode().substring(0,3);
            }
        }
        // Created before initView queues the request that reads it, and passed again in onDestroy
        // to cancel that request.
        mEpServiceElement = new EpServiceElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        mSmartTabLayout.setDistributeEvenly(false);
        mTvChangeTip.getPaint().setFakeBoldText(true);
        if (mFunctionModuleInfo != null) {
            tvTitle.setText(mFunctionModuleInfo.getName());
        }
        mViewPager.setScroll(false);
        // Called once during creation; later calls come only from tapping the load state view.
        getEpServiceProductList();
    }

    /**
     * 获取顶部导航列表
     *
     */
    public void getEpServiceProductList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Params are set only when module info exists, otherwise the element is sent with whatever
        // params it already holds.
        if (mFunctionModuleInfo !=null) mEpServiceElement.setParams(mFunctionModuleInfo.getClassify());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEpServiceElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                // A null or empty parse result falls through to the empty-state branch below.
                mSmartList = gson.fromJson(s, new TypeToken<List<EpServiceClassfyBean>>() {}.getType());
                LogUtils.i(TAG,"顶部导航列表"+String.valueOf(mSmartList)+"bus_code"+mBusCode);
                if (mSmartList != null && !mSmartList.isEmpty()) {
                    // The single-page layout is used only when mCode is "M02" and exactly one
                    // category came back; "M02" with two categories, or any other code with one,
                    // takes the tab branch.
                    if ("M02".equals(mCode) && mSmartList.size() == 1) { //查询到的如果只有一个模块数据
                        ViewUtil.gone(mUiContainer);
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mFrameLayout);
                        Bundle bundle = new Bundle();
                        // Same argument keys as the tab pages, except that key_moduel_code is not
                        // added here.
                        bundle.putSerializable("EP_SERVICE_CLASSFY_BEAN", (Serializable) mSmartList.get(0));
                        bundle.putString("BUS_CODE", mBusCode);
                        bundle.putString("CODE", mCode);
                        HtmlFragment fragment = HtmlFragment.newInstance();
                        fragment.setArguments(bundle);
                        addFragment(R.id.fl_container_html,fragment);
                    }else {
                        // With exactly two categories the tab strip gets wrap-content width and a
                        // 40dp height.
                        if (mSmartList.size() == 2){
                            mSmartTabLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dp2px(EpServiceActivity.this, 40)));
                        }
                        ViewUtil.gone(mFrameLayout);
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mUiContainer);
                        // The grid and the pager are built from the same list in the same order,
                        // so a grid position is also a pager index.
                        initRclData(mSmartList);
                        initSmartTabLayout(mSmartList);
                    }
                } else {
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loadEmptyData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The load view was made visible when the request started, so it stays on screen
                // showing the failure, and tapping it retries.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private void initRclData(List<EpServiceClassfyBean> list) {
        View view = View.inflate(this, R.layout.view_change_title, null);
        RecyclerView rclChangeTitle = (RecyclerView) view.findViewById(R.id.rcl_change_title);
        // Three columns, so for example seven categories fill three rows.
        rclChangeTitle.setLayoutManager(new GridLayoutManager(this, 3));
        mGvEpServiceAdapter = new GvEpServiceAdapter(R.layout.rcl_item_ep_service, list);
        rclChangeTitle.setAdapter(mGvEpServiceAdapter);
        // The grid becomes the content of the slide-down panel that showTitleChange and
        // hideTitleChange animate.
        mFrameChangeTitle.addView(view);
        mGvEpServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mViewPager.setCurrentItem(position);
                // Closing the panel after a pick also rotates the arrow back and flips mIsDown.
                hideTitleChange();
            }
        });
    }

    private void initSmartTabLayout(final List<EpServiceClassfyBean> smartList) {
        Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                FragmentPagerItems pages  = new FragmentPagerItems(EpServiceActivity.this);
                for (int i = 0; i < smartList.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EP_SERVICE_CLASSFY_BEAN", (Serializable) smartList.get(i));
                    bundle.putString("BUS_CODE", mBusCode);
                    bundle.putString("CODE", mCode);
                    // The full, untruncated module code goes in as key_moduel_code only when
                    // module info exists.
                    if (mFunctionModuleInfo != null) bundle.putString("key_moduel_code",mFunctionModuleInfo.getCode());
                    // Each tab is titled with the category's service name and backed by an
                    // HtmlFragment that receives this bundle.
                    pages.add(FragmentPagerItem.of(smartList.get(i).getServiceName(), HtmlFragment.class,bundle));
                }
                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<FragmentPagerItems>() {
            @Override
            public void onNext(FragmentPagerItems pages  ) {
                super.onNext(pages);

                FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);
                mViewPager.setAdapter(adapter);
                // The adapter is set on the pager before the tab strip is attached to it, and page
                // 0 is selected afterwards.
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

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For bus code "BSC0127" with a loaded list, back posts a sticky ServiceEvent(0,0)
                // and leaves the activity open; in all other cases it finishes.
                if ("BSC0127".equals(mBusCode)) {
                    if (mSmartList != null && !mSmartList.isEmpty()) {
                        EventBus.getDefault().postSticky(new ServiceEvent(0,0));
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a request is in flight, so repeated taps do not queue
                // duplicate requests.
                if (mLoadStateView.isLoading())    return;
                getEpServiceProductList();
            }
        });
        mLlBtnArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that land mid-animation are dropped, which keeps mIsDown in step with the
                // arrow and panel.
                if (!mIsAnimFinish) {
                    return;
                }
                // mIsDown true means the panel is closed, so this tap opens it.
                if (mIsDown) {
                    showTitleChange();
                } else {
                    hideTitleChange();
                }
            }
        });
    }

    /**
     * 显示title切换
     */
    private void showTitleChange() {
        mValueAnimUp.start();
        ViewUtil.visiable(mTvChangeTip);
        ViewUtil.visiable(mViewBoottomLine);
        ViewUtil.visiable(mFrameChangeTitle);
        if (mGvEpServiceAdapter !=null) {
            // Highlights the current page in the grid; the adapter is null until a list has loaded
            // into the tab layout.
            mGvEpServiceAdapter.setPosition(mViewPager.getCurrentItem());
        }
        // The panel is made visible first and then slides in from one full height above its
        // resting place.
        mFrameChangeTitle.startAnimation(mTransAnimShow);
    }

    /**
     * 隐藏title切换
     */
    private void hideTitleChange() {
        mValueAnimDown.start();
        ViewUtil.gone(mTvChangeTip);
        ViewUtil.gone(mViewBoottomLine);
        // The panel stays visible during the slide-out; TransAnimListener hides it once the
        // animation ends.
        mFrameChangeTitle.startAnimation(mTransAnimHide);
    }

    private void initAnimator() {
        mValueAnimUp = new ValueAnimator();
        // Arrow rotation in degrees: 0 to 180 when opening, 180 back to 0 when closing.
        mValueAnimUp.setFloatValues(0, 180);
        mValueAnimDown = ValueAnimator.ofFloat(180, 0);
        MyAnimUpdateListener listener = new MyAnimUpdateListener();
        mValueAnimUp.addUpdateListener(listener);
        mValueAnimDown.addUpdateListener(listener);
        MyAnimListener animListener = new MyAnimListener();
        // One listener instance serves both animators, so every start flips mIsDown; for example
        // true becomes false when the up animation starts.
        mValueAnimDown.addListener(animListener);
        mValueAnimUp.addListener(animListener);
        mValueAnimUp.setDuration(500);
        mValueAnimDown.setDuration(500);
        // Moves vertically from -1 to 0 of the panel's own height, that is, from just above its
        // place down into it.
        mTransAnimShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mTransAnimHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        TransAnimListener transAnimListener = new TransAnimListener();
        // Only the hide animation needs a listener, because the show path makes the panel visible
        // before it starts.
        mTransAnimHide.setAnimationListener(transAnimListener);
        mTransAnimShow.setDuration(500);
        mTransAnimHide.setDuration(500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        // Cancels the request built from mEpServiceElement after the views are unbound.
        MyApplication.getInstance().cancelPendingRequests(mEpServiceElement);
    }

    private class TransAnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Without this the panel would return to its laid-out place once the view animation
            // ended, since a TranslateAnimation does not move the view itself.
            ViewUtil.gone(mFrameChangeTitle);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private class MyAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // A value between 0 and 180 degrees, applied directly as the arrow's rotation.
            float rotate = (float) animation.getAnimatedValue();
            mIBtnArrow.setRotation(rotate);
        }
    }

    private class MyAnimListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            mIsAnimFinish = false;
            // Flipped at start rather than at end, so the state reads as the target while the
            // animation runs.
            mIsDown = !mIsDown;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mIsAnimFinish = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
