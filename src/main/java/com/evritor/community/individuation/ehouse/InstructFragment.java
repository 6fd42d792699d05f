/*
 * Shows a pass-code screen: a two-column grid of doors and facilities loaded from the server, with
 * a header banner that reports theme activities or pass-code status. onCreateView builds the data,
 * the list and the click handlers. Then, depending on LoginModel state, it queries theme
 * activities at once, waits through a listener, or sends the user to login. The theme-activities
 * response fills shared flags and texts; showPassNotice renders them, and the click handlers read
 * them later. A delayed handler message, a banner tap or the close icon leads to HomeActivity,
 * which opens at most once per fragment, while tapping a facility posts an open-door request and
 * shows a result toast.
 */
package com.evritor.community.individuation.ehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.PassCodeActivitiesBean;
import com.evritor.community.dialog.NoPassJurisdictionDialog;
import com.evritor.community.download.PassCodeActivitiesElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.BaseFragment;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.individuation.ehouse.adapter.InstructAdapter;
import com.evritor.community.individuation.ehouse.bean.InstructBean;
import com.evritor.community.individuation.ehouse.bean.RcyBean;
import com.evritor.community.individuation.ehouse.element.ElementOpenDoor;
import com.evritor.community.individuation.ehouse.element.InstructElement;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.droidflakes.FlakeView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Volley delivers its listeners on the main thread, so the network callbacks, the handler and the
 * click handlers below share these fields without locking. The scroll listener casts the host to
 * CommonPassCodActivity, so the fragment must live in that activity.
 */
public class InstructFragment extends BaseFragment{

    private static final String TAG = "InstructFragment";
    /**
     * The single message code used by mHandler; it is sent with a delay from showPassNotice and
     * removed by the activities click and onDestroy, which cancels a pending automatic jump home.
     */
    private final int passAnimationTag = 100;

    @BindView(R.id.ui_container)
    FrameLayout uiContainer;
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.toast_container)
    RelativeLayout toast_container;

    private FlakeView mFlakeView;
    /**
     * Runs the delayed jump home posted by showPassNotice. If the close icon was already tapped,
     * isClickFinish is true and the message does nothing, because that tap has already asked for
     * HomeActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == passAnimationTag) {
                if (!isClickFinish) {
                    //停止下雨动画
                    if (haveActivities) {
                        stopRainAnimation();
                    }
                    gotoHomeActivity();
                }
            }
        }
    };
    private RecyclerView mRecyclerView;
    private InstructAdapter mInstructAdapter;
    private List<RcyBean> mItemBeanList;
    /**
     * Set by gotoHomeActivity just before it starts HomeActivity; any later call returns at once,
     * so the delayed message and a tap cannot open home twice.
     */
    private boolean alreadSartActivity = false;
    private boolean isClickFinish = false;
    /**
     * Defaults to true and is overwritten only when the launching intent carries the key; it is
     * forwarded unchanged to HomeActivity.
     */
    private boolean showUpdateDialog = true;
    /**
     * Defaults to true and is false only when the theme-activities response says the pass code is
     * out of date; the fail-panel click acts only in that case.
     */
    private boolean havePassCode = true;
    private boolean haveActivities = false;
    private String activitiesDescription = "";
    private String passFailDescription = "";
    /**
     * The raw metadata from the last theme-activities response; the activities banner click hands
     * it to ParserPushData to choose the target page.
     */
    private String jumpMeData = "";
    /**
     * Built once in initData from a format string and the cached nickname, and shown only on the
     * success branch of showPassNotice.
     */
    private String passSuccessDescription = "";
    private Unbinder mUnbinder;
    private TextView mTvPassFailNotice;
    private LinearLayout mLlContainerPassFailInfo;
    private RelativeLayout mLlContainerPassSuccessInfo;
    private LinearLayout mLlContainerActivities;
    private LinearLayout mLlPassNotice;
    private TextView mTvPassSuccessNotice;
    private TextView mTvActivities;
    private PassCodeActivitiesElement mPassCodeActivitiesElement;
    private InstructElement mInstructElement;
    private ElementOpenDoor mElementOpenDoor;
    private Gson mGson;
    private View mRoot;
    private Toast toast;
    /**
     * Passed to HomeActivity as an extra; set by the activities banner click.
     */
    private boolean jumpToGoodwelfare;
    private NoPassJurisdictionDialog openFailDialog;
    /**
     * Passed to HomeActivity as an extra; set when the fail panel is tapped while the pass code is
     * out of date.
     */
    private boolean jumpToMyPassArea;
    private ImageView iv_close;


    /**
     * Removes itself first, so each registration reacts to one status change. For an online login
     * it closes the code connection, sets code type 0 and reopens it, in that order, and then
     * queries theme activities. For an offline login it registers again to wait for the next
     * change. Any other status goes to the login screen.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int errorCode, String msg) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                CodeConnectUtil.getInstance().closeConnection();
                CodeConnectUtil.getInstance().setCodeType(0);
                CodeConnectUtil.getInstance().openConnection();

                getThemeActivities();// 每次获取用户身份状态时都进行查询是否存在主题活动
            } else if (LoginModel.getInstance().isOfflineLogin()) {
                LoginModel.getInstance().addLoginStatusChangedListener(listener);
            } else {
                goLoginActivity();
            }
        }
    };

    /**
     * Takes no arguments; everything the fragment needs comes from the host activity's intent in
     * initData.
     */
    public static InstructFragment newInstance() {
        return new InstructFragment();
    }

    /**
     * Ignored on a fast double click. Otherwise it opens the login or guide route with
     * key_login_fail_from_main set, and finishes the host so the user cannot navigate back to this
     * screen.
     */
    private void goLoginActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Postcard postcard = Utils.getLoginOrGuideIntent(getActivity(), false, false);
        postcard.withBoolean("key_login_fail_from_main", true);
        postcard.navigation();
        getActivity().finish();
    }

    /**
     * Requests theme-activity and pass-code status, tagged by mPassCodeActivitiesElement so
     * onDestroy can cancel it. An empty body, bad JSON or a null bean all fall back to the same
     * defaults: no activities, a valid pass code and empty texts. With a parsed bean, getMsg feeds
     * the activity text and, if the code is out of date, the fail text. When the code is still
     * valid, passFailDescription keeps its previous value.
     */
    private void getThemeActivities() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeActivitiesElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        LogUtils.i(TAG, "查询主题活动:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {

                                PassCodeActivitiesBean mPassCodeActivitiesBean = mGson.fromJson(result, PassCodeActivitiesBean.class);
                                if (mPassCodeActivitiesBean != null) {
                                    jumpMeData = mPassCodeActivitiesBean.getMetaData();
                                    if (mPassCodeActivitiesBean.existActivities()) {
                                        haveActivities = true;
                                        activitiesDescription = mPassCodeActivitiesBean.getMsg();
                                    } else {
                                        // 没有主题活动
                                        activitiesDescription = "";
                                        haveActivities = false;
                                    }
                                    if (mPassCodeActivitiesBean.passCodeOutDate()) {
                                        havePassCode = false;
                                        passFailDescription = mPassCodeActivitiesBean.getMsg();
                                    } else {
                                        havePassCode = true;
                                    }
                                } else {
                                    //没有主题活动
                                    activitiesDescription = "";
                                    haveActivities = false;
                                    //凭证在有效期内
                                    havePassCode = true;
                                    passFailDescription = "";
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                //没有主题活动
                                activitiesDescription = "";
                                haveActivities = false;
                                //凭证在有效期内
                                havePassCode = true;
                                passFailDescription = "";
                            }
                        } else {
                            //没有主题活动
                            activitiesDescription = "";
                            haveActivities = false;
                            //凭证在有效期内
                            havePassCode = true;
                            passFailDescription = "";
                        }
                        // Rain is off, the success panel is never chosen, and the delayed jump is
                        // on. Example: a bean with activities and an out-of-date code shows the
                        // activities panel, because haveActivities is checked first, and goes home
                        // after 4000 ms. The same bean without activities shows the fail panel
                        // with no jump.
                        showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error no notice is rendered and no delayed jump is posted, so the
                // user stays on the list until a tap or the close icon moves them on.
                VolleyErrorHelper.handleError(error, getActivity());
            }
        }));
    }

    /**
     * Exactly one of the three header panels ends up visible. The activities panel takes priority.
     * Otherwise, with a valid pass code, tanOpenDoorSuccess chooses between the success panel on a
     * white background and the fail panel. An out-of-date code always shows the fail panel. The
     * banner drawable is used everywhere except the success panel.
     */
    private void showPassNotice(boolean isHaveActivities, String activitiesDescription, boolean havePassCode,
                                String passFailDescription, String passSuccessDescription, boolean startRainAnimation, boolean tanOpenDoorSuccess, boolean delayGoToHome) {

        if (isHaveActivities) {

            ViewUtil.visiable(mLlContainerActivities);
            mTvActivities.setText(activitiesDescription);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.gone(mLlContainerPassFailInfo);
            mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);

            if (startRainAnimation) {
                startRainAnimation();
            }

            if (delayGoToHome) {
                // Gives the activities banner, and the rain if it was started, 4 seconds before
                // the handler opens HomeActivity.
                mHandler.sendEmptyMessageDelayed(passAnimationTag, 4000);
            }

        } else {
            if (havePassCode) {
                if (tanOpenDoorSuccess) {
                    ViewUtil.gone(mLlContainerActivities);
                    ViewUtil.visiable(mLlContainerPassSuccessInfo);
                    mLlPassNotice.setBackgroundColor(0xffffffff);
                    ViewUtil.gone(mLlContainerPassFailInfo);
                    mTvPassSuccessNotice.setText(passSuccessDescription);
                } else {
                    ViewUtil.gone(mLlContainerActivities);
                    ViewUtil.gone(mLlContainerPassSuccessInfo);
                    mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
                    ViewUtil.visiable(mLlContainerPassFailInfo);
                    mTvPassFailNotice.setText(passFailDescription);
                }
                if (delayGoToHome) {
                    // With a valid pass code and no activities, the notice stays up for 1 second
                    // before the jump home.
                    mHandler.sendEmptyMessageDelayed(passAnimationTag, 1000);
                }
            } else {
                // An out-of-date pass code posts no delayed message, so the screen stays until the
                // user taps the fail panel or the close icon.
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.gone(mLlContainerPassSuccessInfo);
                mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
                ViewUtil.visiable(mLlContainerPassFailInfo);
                mTvPassFailNotice.setText(passFailDescription);
            }
        }
    }

    /**
     * Removes any earlier FlakeView first, so the container never holds two. Errors while creating
     * or starting the view are caught and logged, so the notice still shows without rain.
     */
    private void startRainAnimation() {
        if (mFlakeView != null) {
            uiContainer.removeView(mFlakeView);
            mFlakeView = null;
        }

        try {
            mFlakeView = new FlakeView(getActivity());
            uiContainer.addView(mFlakeView);
            mFlakeView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the handler and by the click handlers. It is ignored on a fast double click or
     * when home was already opened. It dismisses the dialog and sets the guard before starting the
     * activity. It forwards the three flags as extras, closes every other tracked activity except
     * the host, starts HomeActivity, and finishes the host.
     */
    public void gotoHomeActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        if (alreadSartActivity) {
            LogUtils.i(TAG, "已经跳转过主页了");
            return;
        }

        LogUtils.i(TAG, "跳转主页");
        dismissDialog();
        alreadSartActivity = true;

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        intent.putExtra("key_jump_to_good_welfare", jumpToGoodwelfare);
        intent.putExtra("key_jump_to_my_pass_area", jumpToMyPassArea);
        ActivityUtils.getInstance().exitAllExcept(getActivity());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The dialog is created in initData; it is checked for null and showing before dismissal,
     * since it may never have been shown.
     */
    private void dismissDialog() {
        if (openFailDialog != null && openFailDialog.isShowing()) {
            openFailDialog.dismiss();
        }
    }


    /**
     * Stops the animation before removing the view. uiContainer is null-checked because
     * ButterKnife's unbind clears bound fields, and this may run after that.
     */
    private void stopRainAnimation() {
        if (mFlakeView != null) {
            mFlakeView.onDestory();

            if (uiContainer != null) {
                uiContainer.removeView(mFlakeView);
            }
            mFlakeView = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_pass_code_instruct, container, false);
        // Binding must happen before initCommonPassCodeFragment, because initContentView reads the
        // bound pull-to-refresh view and load-state view.
        mUnbinder = ButterKnife.bind(this, mRoot);
        initCommonPassCodeFragment();
        return mRoot;
    }

    /**
     * Order matters: initData creates the list and request elements that initContentView uses, and
     * initEvent needs the RecyclerView, header views and adapter built by initContentView.
     * isLoading is checked before isLogin, and both loading and offline states wait on the
     * listener instead of querying.
     */
    private void initCommonPassCodeFragment() {
        initData();
        initContentView();
        initEvent();
        if (LoginModel.getInstance().isLoading()){
            LogUtils.e(TAG,"isLoading");
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
        }else if (LoginModel.getInstance().isLogin()){
            LogUtils.e(TAG,"isLogin");
            getThemeActivities();
        }else if (LoginModel.getInstance().isOfflineLogin()){
            LogUtils.e(TAG,"isOfflineLogin");
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
        }else {
            LogUtils.e(TAG,"isFailed");
            goLoginActivity();
        }
    }

    /**
     * The update-dialog flag is read only when the extra is present, so the true default survives
     * a missing key. The three element objects describe the requests and also serve as cancel
     * tags.
     */
    private void initData() {
        mItemBeanList = new ArrayList<>();

        openFailDialog = new NoPassJurisdictionDialog(getActivity());
        openFailDialog.setType("2");
        if (getActivity().getIntent().hasExtra("key_show_update_dialog")) {
            showUpdateDialog = getActivity().getIntent().getBooleanExtra("key_show_update_dialog", true);
        }
        mPassCodeActivitiesElement = new PassCodeActivitiesElement();
        mInstructElement = new InstructElement();
        mElementOpenDoor = new ElementOpenDoor();
        mGson = new Gson();
        passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
    }


    /**
     * Required by BaseFragment; view setup happens in onCreateView instead.
     */
    @Override
    public void initView() {

    }

    private void initContentView() {
        // Pull-to-refresh is disabled, so the widget serves only as a holder for its RecyclerView.
        // The two-span grid lets title rows span both columns and facility items sit two per row.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView = pullToRefreshView.getRefreshableView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mInstructAdapter = new InstructAdapter(mItemBeanList);

        // Inflated without a parent and attached only after the instruct list loads. Its panels
        // are looked up now so that showPassNotice can fill them even if the theme response
        // arrives first.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.instruct_fragment_head_view, null);

        mTvPassFailNotice = (TextView) headView.findViewById(R.id.tv_pass_fail_notice);
        mLlContainerPassFailInfo = (LinearLayout) headView.findViewById(R.id.ll_container_pass_fail_info);
        mTvPassSuccessNotice = (TextView) headView.findViewById(R.id.tv_pass_success_notice);
        mLlContainerPassSuccessInfo = (RelativeLayout) headView.findViewById(R.id.rl_container_pass_success_info);
        mLlPassNotice = (LinearLayout) headView.findViewById(R.id.ll_pass_notice);
        mLlContainerActivities = (LinearLayout) headView.findViewById(R.id.ll_container_activities);
        mTvActivities = (TextView) headView.findViewById(R.id.tv_activities);
        iv_close = (ImageView) headView.findViewById(R.id.iv_close);

        // The close icon is visible only for this project flag; otherwise its click handler from
        // initEvent cannot be reached by a tap.
        if (ConfigUtilsBean.PROJECT_FLAG == 4) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }
        initInstructView(mInstructAdapter, headView);
    }

    /**
     * Shows the loading state, then flattens the server's tree into mItemBeanList. Each
     * InstructBean adds a full-width title, each building adds a full-width subtitle, and each
     * facility adds a half-width module. Example: one group with two buildings of three facilities
     * each gives 1 + 2 + 6 items plus the footer, 10 in all. The three modules of a building fill
     * two grid rows.
     */
    private void initInstructView(final InstructAdapter instructAdapter, final View headView) {

        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mInstructElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        LogUtils.i(TAG, "指令数据:" + result);
                        // A JSON error leaves data null, so malformed input shows the same empty
                        // state as an empty list.
                        List<InstructBean> data = null;
                        try {
                            data = new Gson().fromJson(result, new TypeToken<List<InstructBean>>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (data != null && !data.isEmpty()) {
                            for (InstructBean item : data) {
                                item.setItemType(RcyBean.ITEM_TYPE_INSTRUCT_TITLE_ONE);
                                item.setSpanSize(2);
                                mItemBeanList.add(item);

                                for (InstructBean.DoorBuildingBean bean : item.getDoorBuildingBean()) {
                                    bean.setItemType(RcyBean.ITEM_TYPE_INSTRUCT_TITLE_TWO);
                                    bean.setSpanSize(2);

                                    mItemBeanList.add(bean);

                                    for (InstructBean.ProFacilities bean2 : bean.getProFacilities()) {

                                        bean2.setItemType(RcyBean.ITEM_TYPE_INSTRUCT_MODULE);
                                        bean2.setSpanSize(1);
                                        mItemBeanList.add(bean2);
                                    }
                                }
                            }
                            // A blank footer row spanning both columns ends the list.
                            mItemBeanList.add(new RcyBean(RcyBean.ITEM_TYPE_FOOT_BLANK_VIEW, 2));
                            instructAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                                    // Positions index straight into mItemBeanList, the same list
                                    // the adapter was built on, so span sizes follow the
                                    // flattening order above.
                                    return mItemBeanList.get(position).getSpanSize();
                                }
                            });
                            // The adapter and the header are attached only on a non-empty result;
                            // on an empty or failed load the header, and with it the pass notice,
                            // never appears.
                            mRecyclerView.setAdapter(instructAdapter);
                            instructAdapter.addHeaderView(headView);
                            ViewUtil.visiable(uiContainer);
                            ViewUtil.gone(mLoadStateView);
                        } else {
                            mLoadStateView.loadEmptyData();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure switches the load-state view to its failure display;
                        // the list and header stay unattached.
                        mLoadStateView.loadDataFail();
                    }
                }));

    }

    private void initEvent() {
        // Shows the host's tab bar only while position 0, the header, is the first visible item,
        // and hides it once the list scrolls past it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItemPosition;
            private int firstVisibleItemPosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    LogUtils.i(TAG, "第一个自视图的位置:" + firstVisibleItemPosition);

                    CommonPassCodActivity activity = (CommonPassCodActivity) getActivity();
                    if (firstVisibleItemPosition == 0) {
                        activity.setTableBarVisible(true);
                    } else {
                        activity.setTableBarVisible(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int itemCount = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && itemCount > 0 && lastVisibleItemPosition != (--totalCount)) {
                    int firstVisibleItemPosition2 = firstVisibleItemPosition;
                }
            }
        });

        mLlContainerActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored for a later home jump. This click itself navigates via
                // jumpMeData and does not open HomeActivity; a pending delayed home jump is dropped.
                mHandler.removeMessages(passAnimationTag);
                jumpToGoodwelfare = true;
                stopRainAnimation();
                // Opens the page chosen by jumpMeData, with the rain stopped first so no animation
                // keeps running behind the new page.
                jumpToAnyWhere();
            }
        });

        // Acts only when the pass code is out of date. With a valid code the tap does nothing, and
        // the 1-second delayed jump takes the user home instead.
        mLlContainerPassFailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!havePassCode) {
                    jumpToMyPassArea = true;
                    stopRainAnimation();
                    gotoHomeActivity();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the jump, so a delayed message still pending will neither stop the
                // rain nor try to open home again.
                isClickFinish = true;
                gotoHomeActivity();
            }
        });



        // Fast double taps are dropped. Only a clicked view whose tag holds a facility leads to a
        // door request.
        mInstructAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int positon) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                InstructBean.ProFacilities facilities = (InstructBean.ProFacilities) view.getTag();
                if (facilities != null) {
                    openDoor(facilities);
                    LogUtils.i(TAG, facilities.toString());
                }
            }
        });
    }

    private void openDoor(InstructBean.ProFacilities bean) {
        // One element object is reused for every door; its id is replaced before each request is
        // queued.
        mElementOpenDoor.setParams(bean.getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementOpenDoor,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        // Any successful response counts as an opened door; the body is not
                        // inspected.
                        showToast("开门成功", R.drawable.open_door_success);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("开门失败,请重试!", R.drawable.open_door_fail);
            }
        }));
    }

    private void showToast(String msg, int res) {
        // One Toast is reused. The icon is added only when it is created, and later calls change
        // the text and the icon.
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            LinearLayout toastView1 = (LinearLayout) toast.getView();
            toastView1.setGravity(Gravity.CENTER_VERTICAL);
            toastView1.setOrientation(LinearLayout.HORIZONTAL);
            // The icon goes in at index 0, to the left of the text in the horizontal layout; the
            // else branch relies on index 0 being this image.
            ImageView image = new ImageView(getContext());
            image.setBackgroundResource(res);
            toastView1.addView(image, 0);
        } else {
            toast.setText(msg);
            ((LinearLayout) toast.getView()).getChildAt(0).setBackgroundResource(res);
        }
        toast.show();
    }


    @Override
    public void showView(int state) {

    }

    @Override
    public void onDestroy() {
        // Besides removing the listener and pending message, the theme-activities and door list
        // requests are cancelled here.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        // Shuts down the pass-code helpers, including the connection that the login listener
        // reopens.
        GenerateCodeUtil.destroy();
        CodeConnectUtil.getInstance().close();
        mHandler.removeMessages(passAnimationTag);
        dismissDialog();
        super.onDestroy();
        // Unbinding clears the bound views, which is why stopRainAnimation null-checks
        // uiContainer.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyApplication.getInstance().cancelPendingRequests(mPassCodeActivitiesElement);
        MyApplication.getInstance().cancelPendingRequests(mInstructElement);
    }

    @Override
    public void resetView() {

    }

    /**
     * Uses whatever metadata the latest theme-activities response stored. The banner that triggers
     * this is visible only when that same response reported activities.
     */
    private void jumpToAnyWhere() {
        ParserPushData.PushInfo pushInfo = ParserPushData.parseData(jumpMeData);
        CommonJumpUtils.jumpToPage(getContext(), pushInfo);
        pushInfo.print();
    }

}
