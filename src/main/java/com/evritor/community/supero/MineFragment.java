/*
 * Builds and runs the personal page: a header with avatar, nickname and signature sits above a
 * RecyclerView menu built from function module descriptors, and each menu click is routed by its
 * module code to an activity or ARouter path. After the view exists, checkFunctionModule sorts the
 * modules and hands them to showFunction. showFunction wires the click listener, builds the
 * adapter, restores saved profile data, then fetches the profile and the service-message count
 * through the application's Volley queue. loadPersonalSuc, mPersonalInfo and mAccountInfo are
 * shared by the restore, fetch and display paths, and are kept in a Bundle both on instance-state
 * save and on view destruction. Opening or closing face recognition starts a Timer that refetches
 * the profile, and each profile response reads the face-ID flags to choose a toast and decide when
 * polling stops.
 */
package com.evritor.community.supero;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Moudel_Face_id;
import com.example.test.module_commonconstrution.http.okgo.BaseOkGoCallBack;
import com.evritor.community.adapter.PersonMenuQuickAdapter;
import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.MyServiceMessageElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.supero.mvp.bean.CodeBean;
import com.evritor.community.supero.mvp.present.FaceIdPresent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.module.oplus.R;
import com.module.oplus.R2;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses can swap the header layout through getHeadLayoutRes and the menu adapter through
 * getMineMenuItemAdapter, both public and called during view setup.
 */
public class MineFragment extends BaseHomefragment {
    private static final String TAG = "MineFragment";
    public View mPersonalFragmentHead;
    public View id_topbar;
    protected LoadingDialogFragment loadingDialog;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ui_container)
    RelativeLayout uiContainer;
    private CircularImage cImagePersonal;
    public TextView tvUserName;
    public TextView tvSignature;
    @BindView(R2.id.ll_message)
    LinearLayout ll_message;
    private LinearLayout rlPersonal;
    private View mIv_message_red_point;
    private ImageView mIv_background;
    @BindView(R2.id.tv_message)
    TextView tvMessage;
    @BindView(R2.id.iv_message_red_point)
    ImageView iv_message_red_point;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.load_view)
    LoadStateView mLoadStateView;
    /**
     * Request code handed to ARouter together with the host activity when the M0532 item opens
     * face-ID enrolment; this fragment's onActivityResult does not check request codes.
     */
    public static final int INTENT_REUEST_FACE_ID=874;
    private PersonMenuQuickAdapter mAdapter;
    /**
     * Stored by setFunctionModule, turned into the menu once per view and passed whole to
     * PersonalDetailActivity.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    private PersonInfoElement mPersonInfoElement;
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    private MyServiceMessageElement mServiceMessageElement;
    private AccountInfoElement mAccountInfoElement;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private RetAccountInfo.AccountInfo mAccountInfo;
    /**
     * Copy of loadPersonalSuc, mPersonalInfo and mAccountInfo taken by saveData when the view is
     * destroyed; loadSavedData falls back to it when a new view is built for the same instance
     * without a savedInstanceState.
     */
    private Bundle saveBundle;
    private boolean showOrder;
    private boolean showSetting;
    private boolean showPassArea;

    private TakePhotoUtils mTakePhotoUtils;
    private Bitmap uploadBitmap;
    private String imageUrl;
    /**
     * Created in initView; every avatar load, restored or fetched, targets it, so it must exist
     * before loadSavedData or requestPersonInfor run.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;
    /**
     * Built in initEvent and attached to the RecyclerView in initView, which is why showFunction
     * calls initEvent first.
     */
    private SimpleClickListener mOnClickListener;
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";
    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";
    private Unbinder mUnbinder;
    /**
     * Set after a close request succeeds; a profile response showing the feature off stops polling
     * and clears it.
     */
    private boolean mCheckFaceIdClose;
    private Timer mTimer;
    /**
     * Written on the Timer thread and read when a profile response is handled, hence volatile; it
     * turns true only when the current poll reaches its last run, so a "still open" result is
     * reported only then.
     */
    private volatile boolean mFaceIdPollDone;
    /**
     * Set by the type_refresh_fac_state event; while true, each profile response is checked for
     * the outcome of an open attempt.
     */
    private boolean isCheckFaceIdOk = false;
    /**
     * Mirrors whether the last profile reported isOpenFace as Y; decides whether tapping
     * iv_gradual sends a close request or opens enrolment.
     */
    public boolean isHasOpenedFaceId = false;
    /**
     * Set by the refresh event and cleared by any profile response with a non-empty isOpenFace;
     * while set and the server reports isOpening as Y, the M0532 item only shows a wait toast.
     */
    private boolean lockFaceID;
    /**
     * True once a profile has been fetched or restored; loadUserInfo skips the network while it
     * holds, and photo, name or certificate changes reset it.
     */
    private boolean loadPersonalSuc = false;

    /**
     * Returns a new instance with no arguments set; module data is supplied afterwards through
     * setFunctionModule.
     */
    public static MineFragment newInstance(String data) {
        return new MineFragment();
    }

    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        this.mModuleInfo = moduleInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "onCreate....");
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mServiceMessageElement = new MyServiceMessageElement();
        mAccountInfoElement = new AccountInfoElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        // User id and token for the update element are captured once here, while the profile
        // element re-reads them before each request.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView....");

        View view = inflater.inflate(R.layout.fragment_personal, container, false);

        // bindView runs before ButterKnife.bind below, so ButterKnife fields such as uiContainer
        // are still unset when the header is inflated; the header views are looked up directly
        // instead.
        bindView();
        id_topbar = view.findViewById(R.id.id_topbar);
        // Project flag 6 gets a fixed opaque ARGB colour; every other flag uses the theme colour
        // resource.
        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            id_topbar.setBackgroundColor(getResources().getColor(R.color.theme_blue));
        } else {
            id_topbar.setBackgroundColor(0xFFBE9256);
        }

        mIv_message_red_point = view.findViewById(R.id.iv_message_red_point);
        // Sticky registration delivers the last posted CheckMsgNumEvent straight away, so the red
        // dot and face-ID state catch up with events sent while no view existed; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void bindView() {
        // The header is a separate view later added to the adapter as its header, so these fields
        // live outside the ButterKnife bindings.
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(getHeadLayoutRes(), uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);//点击该控件进入编辑个人信息页面
        mIv_background = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);
        tvSignature = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_signature);
    }

    /**
     * Overridable header layout; it must contain every id bindView looks up.
     */
    public int getHeadLayoutRes() {
        return R.layout.fragment_personal_include;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i(TAG, "onViewCreated....");
        initMineView();
        // mModuleInfo is read here, so setFunctionModule has to be called before the view is
        // created; savedInstanceState is passed through for loadSavedData.
        checkFunctionModule(mModuleInfo, savedInstanceState);
    }

    private void initMineView() {
        tvTitle.setText(Utils.getString(R.string.mine));
    }

    /**
     * Subscription for the module sort; disposed in onDestroyView so onComplete cannot build the
     * menu on a destroyed view.
     */
    private Disposable checkMenuDisposable;


    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo, final Bundle savedInstanceState) {
        // The flags are reset on each call so a previous view's menu state does not carry over;
        // showOrder stays false along every path here.
        showOrder = false;
        showSetting = false;
        showPassArea = false;
        if (moduleInfo == null) {
            moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
        }
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfos = moduleInfo.getModules();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();

        final List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfolist = moduleInfos;
        // if list is null or empty, has setting
        if (moduleInfolist == null || moduleInfolist.isEmpty()) {
            showSetting = true;
            // The fallback menu holds a single settings item built locally with code M0509, so the
            // click handler routes it to the settings page like a server item.
            final RetFunctionModuleNavigate.FunctionModuleInfo setting = new RetFunctionModuleNavigate.FunctionModuleInfo();
            setting.setName(getString(R.string.title_my_setting));
            setting.setCode("M0509");
            groupOneChildBeanList.add(setting);
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
        } else {
            groupOneChildBeanList.clear();
            groupTwoChildBeanList.clear();
            // Items are sorted into two lists and group two is appended at the end, keeping
            // pass-area and settings items last in server order. Example: codes M0508, M0504,
            // M0509, M0506 become M0504, M0506, M0508, M0509.
            checkMenuDisposable = Observable.fromIterable(moduleInfolist)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {
                        @Override
                        public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                            super.onNext(tabFunctionChildBean);
                            // getCode is compared without a null check, so every module from the
                            // server needs a code.
                            if (tabFunctionChildBean.getCode().equals("M0508")) {
                                showPassArea = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else if (tabFunctionChildBean.getCode().equals("M0509")) {
                                showSetting = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else {
                                groupOneChildBeanList.add(tabFunctionChildBean);
                            }
                            LogUtil.i("MineFragment", "onNext(),tabFunctionChildBean:" + tabFunctionChildBean.getName());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            LogUtil.i("MineFragment", "onComplete()");
                            // Runs on the main thread after the last item, so the menu and the
                            // profile load start only once the whole list is sorted.
                            groupOneChildBeanList.addAll(groupTwoChildBeanList);
                            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Order matters: initEvent creates the click listener that initView attaches, and initView
     * creates mAdapter and mSimpleTarget, which the restore step and both requests use.
     */
    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos, boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        //加载模块功能及初始化
        initEvent();
        initView(functionModuleInfos, showOrder, showPassArea, showSetting);

        //加载缓存数据
        loadSavedData(savedInstanceState);

        //开始加载用户信息
        loadUserInfo();

        //获取我的服务新消息
        getMyServiceMessage();
    }

    /**
     * savedInstanceState takes precedence over saveBundle; when neither exists nothing is restored
     * and loadPersonalSuc keeps its current value.
     */
    private void loadSavedData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);
            // A certificate change recorded in preferences forces a fresh fetch even when cached
            // data was restored, and the flag is cleared so it acts once.
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            // With a restored profile the header is redrawn from it, so loadUserInfo later skips
            // the network.
            if (loadPersonalSuc) {
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                setUserName(mPersonalInfo.getNickName());
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.visiable(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            // Runs whether or not a profile was restored, so the load view is hidden and the name
            // can fall back to the login cache.
            showUiContainer();
        } else if (saveBundle != null) {
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);

            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                setUserName(mPersonalInfo.getNickName());
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.visiable(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            showUiContainer();
        }
    }

    public void setUserName(String nickName) {
        tvUserName.setText(nickName);
    }

    private void loadUserInfo() {
        // Only fetches when no profile is known; the load view spins until showUiContainer hides
        // it on success, on a null body or on error.
        if (!loadPersonalSuc) {
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            requestPersonInfor();
        }
    }

    private void requestPersonInfor() {
        // User id and token are read again for each request so a changed login is picked up,
        // including by the face-ID poll.
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPersonInfoElement,
                RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo personalInfo) {
                mPersonalInfo = personalInfo;
                if (mPersonalInfo != null) {
                    // A response arriving after the fragment has left its activity is dropped
                    // before touching views; loadPersonalSuc and the load view are then left as
                    // they were.
                    if (getActivity() == null) {
                        Log.d(TAG, "onResponse: getActivity() ==null");
                        return;
                    }
                    Glide.with(MineFragment.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .asBitmap()
                            .placeholder(R.drawable.pic_headplaceholder)
                            .into(mSimpleTarget);
                    setUserName(mPersonalInfo.getNickName());
                    if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                        ViewUtil.visiable(tvSignature);
                        tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                    } else {
                        ViewUtil.gone(tvSignature);
                    }
// 刷新人脸识别入口
                    if (!TextUtils.isEmpty(mPersonalInfo.getIsOpenFace())) {
                        lockFaceID = false;
                        // Feature on: the adapter shows it open. A requested close is reported as
                        // failed only on the final poll; an awaited open succeeds here, stops
                        // polling and updates the cached login.
                        if (mPersonalInfo.getIsOpenFace().equals("Y")) {
                            isHasOpenedFaceId = true;
                            mAdapter.setFaceIdOpen(true);
                            if (mCheckFaceIdClose && mFaceIdPollDone) {
                                mTimer.cancel();
                                ToastUtil.shwoCenterToast(getActivity(), "人脸识别未能关闭");
                                mCheckFaceIdClose = false;
                            }
                            if (isCheckFaceIdOk) {
                                mTimer.cancel();
                                ToastUtil.shwoCenterToast(getActivity(), "人脸识别已经开启");
                                CacheUtils.getLoginInfo().setIsOpenFace("Y");

                                isCheckFaceIdOk = false;
                            }
                        } else {
                            // Feature off: an awaited open fails only once isOpening is N,
                            // otherwise a wait toast shows on each poll; a requested close
                            // succeeds here and stops polling. Example: close at 0 s, responses N
                            // at the 6 s poll, so the closed toast follows it.
                            isHasOpenedFaceId = false;
                            mAdapter.setFaceIdOpen(false);
                            if (isCheckFaceIdOk) {
                                if (mPersonalInfo.getIsOpening().equals("N")) {
                                    mTimer.cancel();
                                    ToastUtil.showNonRedundantToast("人脸识别未能通过");
                                    isCheckFaceIdOk = false;
                                } else {
                                    ToastUtil.showNonRedundantToast("设备还未完成人脸识别，请等待");
                                }

                            }
                            if (mCheckFaceIdClose) {
                                mTimer.cancel();
                                ToastUtil.showNonRedundantToast("人脸识别已经关闭");
                                CacheUtils.getLoginInfo().setIsOpenFace("N");
                                mCheckFaceIdClose = false;
                            }
                        }
                    }

                    //保存一些用户功能到SP
                    CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                    CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                    // Marked loaded only after the header is filled, so showUiContainer below
                    // takes its full-profile branch when account info is also present.
                    loadPersonalSuc = true;
                    showUiContainer();
                } else {
                    // A null body still hides the load view, leaving loadPersonalSuc false so a
                    // later loadUserInfo fetches again.
                    showUiContainer();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are handled without a toast, and the page still shows with whatever name
                // the login cache holds.
                VolleyErrorHelper.handleErrorWithoutToast(error,getActivity());
                showUiContainer();
            }
        }));
    }

    private void getMyServiceMessage() {
        // The body is read as a decimal count: empty or 0 clears the adapter's new-service flag
        // and a positive value such as 3 sets it; request errors leave the flag unchanged.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response) && Integer.parseInt(response) > 0) {
                    mAdapter.setNewServiceMessage(true);
                } else {
                    mAdapter.setNewServiceMessage(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    private void initEvent() {
        // The message row opens the message list; the M0507 menu item opens the same activity
        // without the analytics event.
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMessageActivity();

            }
        });
        mOnClickListener = new SimpleClickListener() {
            // One FaceIdPresent is created with the listener and reused for every close request.
            FaceIdPresent faceIdPresent = new FaceIdPresent(getActivity());

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to a module descriptor; a null item is ignored.
                RetFunctionModuleNavigate.FunctionModuleInfo data = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (data != null) {
                    data.print();
                    String moduleCode = data.getCode();
                    String moduleName = data.getName();

                    // Routing is by exact module code; codes not listed below do nothing on click.
                    if (moduleCode.equals("M0507")) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);

                    } else if (moduleCode.equals("M0504")) {
                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                        startActivity(intent);

                    } else if (moduleCode.equals("M0509")) {
                        ARouter.getInstance()
                                .build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity)
                                .navigation();

                    } else if (moduleCode.equals("M0508")) {
                        // Started through the activity, so its result goes to the activity's
                        // onActivityResult rather than this fragment's.
                        Intent intent = new Intent(getActivity(), MyPassAreaListActivity.class);
                        intent.putExtra("TITLE",
                                TextUtils.isEmpty(moduleName) ? getString(R.string.title_my_pass_area): moduleName);
                        getActivity().startActivityForResult(intent, 0);

                    } else if (moduleCode.equals("M0503")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        // Each web entry builds its URL through a HtmlUtils helper specific to its
                        // code, taking the module's own url as input.
                        String url = HtmlUtils.getActivityUrl(data.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title",moduleName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    }else if (moduleCode.equals("M0505")) {
                        // Opening this entry clears the adapter's new-service mark before the page
                        // starts; the count is fetched again only when showFunction runs.
                        mAdapter.setNewServiceMessage(false);
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyServiceUrl(data.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title",moduleName);
                        startActivity(intent);
                    } else if (moduleCode.equals("M0506")) {
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (moduleCode.equals("M0532")) {
                        //人脸识别
                        if (mPersonalInfo == null) {
                            return;
                        }
                        // With no profile yet nothing happens. While the entry is locked and
                        // isOpening is Y a wait toast shows; otherwise isOpenFace N opens
                        // enrolment with INTENT_REUEST_FACE_ID, Y opens the course page, and any
                        // other value does nothing.
                        if (lockFaceID && "Y".equals(mPersonalInfo.getIsOpening())) {
                            ToastUtil.showNonRedundantToast("正在识别中，请耐心等待");
                        } else if ("N".equals(mPersonalInfo.getIsOpenFace())) {
                            ARouter.getInstance()
                                    .build(ArouterPath_Moudel_Face_id.View.FaceIdActivity)
                                    .navigation(getActivity(),INTENT_REUEST_FACE_ID);
                        } else if ("Y".equals(mPersonalInfo.getIsOpenFace())) {
                            ARouter.getInstance()
                                    .build(ArouterPath_Moudel_Face_id.View.FaceIdWorkCourseActivity)
                                    .navigation();
                        }

                    } else if (moduleCode.equals("M0510")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyApplyServiceUrl(data.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", moduleName);
                        getActivity().startActivity(intent);
                    } else if (moduleCode.equals("M0502")) {//房源
                        // Offline, a toast is shown and HtmlActivity is not started.
                        if(!Utils.isNetworkConnected(getContext())){
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                            return;
                        }

                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_title",data.getName());//房源名称
                        intent.putExtra("key_html_show_action_bar", false);
                        intent.putExtra("key_code_module_info",data);
                        startActivity(intent);
                        LogUtils.i("TAG","房源module_info"+data);

                    } else if (moduleCode.equals("M0511")) {
                        getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));

                    } else if (moduleCode.equals("M0512")) {
                        getActivity().startActivity(new Intent(getActivity(), CardBagActivity.class));

                    } else if (moduleCode.equals("M0501")) {
                        //订阅消息
                        ARouter.getInstance()
                                .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                                .withString("key_type_subscribe", "ALL")
                                .navigation();

                    } else if (moduleCode.equals("M0514")) {
                        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                        intent.putExtra("key_code_edit_module_head", true);
                        getActivity().startActivity(intent);
                    }else if (moduleCode.equals("M0533")) {//购物车
                        Intent intent = new Intent(getActivity(), ShoppingTrolleyActivity.class);
                        startActivity(intent);
                    }else if (moduleCode.equals("M0542")) {//停车缴费
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getParkingInvoice(data.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_html_show_action_bar", false);
                        startActivity(intent);

                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_gradual child view is handled; it toggles face recognition based on
                // isHasOpenedFaceId from the last profile response.
                int id = view.getId();
                if (id == R.id.iv_gradual) {
                    if (isHasOpenedFaceId) {
                        // On success polling starts and mCheckFaceIdClose tells the profile
                        // responses to look for the closed state; errors are ignored.
                        faceIdPresent.requesetOpenOrCloseFaceID(null, false, new BaseOkGoCallBack<CodeBean>() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<CodeBean> response) {
                                ToastUtil.showNonRedundantToast("已经请求关闭人脸通行，请等待后台设置");
                                checkFaceIdOpen();
                                mCheckFaceIdClose = true;
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<CodeBean> response) {
                            }

                            @Override
                            public CodeBean convertResponse(okhttp3.Response response) throws Throwable {
                                return null;
                            }
                        });

                    } else {
                        // 开启人脸识别
                        if (mPersonalInfo != null && "N".equals(mPersonalInfo.getIsOpenFace())) {
                            ARouter.getInstance()
                                    .build(ArouterPath_Moudel_Face_id.View.FaceIdActivity)
                                    .navigation();
                        }
                    }
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
    }


    /**
     * The analytics event depends on the red dot at click time; starting the activity does not
     * hide the dot, and in this class only onEvent changes it.
     */
    public void jumpToMessageActivity() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);

        if (getMessagePointVisibility() == View.VISIBLE) {
            LogUtils.i(TAG, "有红点");
            Utils.buryingPoint("AN-w-001-0003", "点击带红点消息入口");
        } else {
            LogUtils.i(TAG, "无红点");
            Utils.buryingPoint("AN-w-001-0004", "点击无红点消息入口");
        }
    }

    public int getMessagePointVisibility() {
        // Reads the dot found by id in onCreateView, the same id ButterKnife binds to
        // iv_message_red_point.
        return mIv_message_red_point.getVisibility();
    }

    @Override
    public void showLoadingDialog() {
        // isAdded keeps the dialog from being shown twice, and from being dismissed when it is not
        // showing.
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "loading");
        }
    }

    @Override
    public void dissmissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    //刷新view
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos, boolean showOrder, boolean showPassArea, boolean showSetting) {
        // The placeholder background is drawn first; mSimpleTarget replaces it with a blurred
        // avatar once the avatar bitmap arrives.
        Glide.with(this).load(R.drawable.bg_headplaceholder).crossFade().into(mIv_background);

        mSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The head photo is loaded twice: once as the bitmap for the round avatar, then
                // again with a blur of radius 25 and sampling 5 for the background. mPersonalInfo
                // is read when the bitmap arrives, not when the load began.
                cImagePersonal.setImageBitmap(resource);
                try {
                    Glide.with(MineFragment.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .bitmapTransform(new BlurTransformation(getActivity(), 25, 5))
                            .into(mIv_background);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 1dp divider only adds spacing between rows.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(android.R.color.transparent)
                        .size(Utils.dp2px(getActivity(), 1f))
                        .build());
        mAdapter = getMineMenuItemAdapter(functionModuleInfos, showPassArea, showSetting);
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        // The listener receives both row clicks and child clicks such as iv_gradual.
        mRecyclerView.addOnItemTouchListener(mOnClickListener);

        // The wallet guide needs a wallet module (M0514), PROJECT_FLAG 0, and the fragment being
        // visible to the user (mVisibleToUser, from setUserVisibleHint).
        if (isHasWallet(functionModuleInfos) && ConfigUtilsBean.PROJECT_FLAG == 0&&mVisibleToUser) {
            NewbieGuide.with(getActivity())//传入activity
                    .setLabel("wallet")
                    .addGuidePage(GuidePage.newInstance()//添加一页引导页
                            .setLayoutRes(R.layout.layout_view_guide)//引导页布局
                            )
                    .show();
        }
        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are ignored so the detail page is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_personal_info", mPersonalInfo);
                intent.putExtra("key_module_info", mModuleInfo);
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult, which refreshes avatar, name and signature.
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Updated in setUserVisibleHint; false until the host first reports the page visible.
     */
    private boolean mVisibleToUser;
    /**
     * True if any module has code M0514; a null or empty list gives false.
     */
    private boolean isHasWallet(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos) {
        if (functionModuleInfos == null || functionModuleInfos.isEmpty()) {
            return false;
        }
        for (RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo : functionModuleInfos) {
            if (functionModuleInfo.getCode().equals("M0514")) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    public PersonMenuQuickAdapter getMineMenuItemAdapter(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos, boolean showPassArea, boolean showSetting) {
        return new PersonMenuQuickAdapter(functionModuleInfos, showPassArea, showSetting);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    @OnClick(R2.id.load_view)
    public void reload() {
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onPageStart(getContext(), this.getClass().getName());
        }
        // Each resume refetches the profile only when loadPersonalSuc is false, such as after a
        // failed or empty load.
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPageEnd(getContext(), this.getClass().getName());
        }
    }


    /**
     * The three extras are checked independently, and one result may carry several of them. Photo
     * and name changes clear loadPersonalSuc and fetch the profile again. A signature change is
     * applied locally, to mPersonalInfo when it is loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new head picture is shown at once from the returned URL while the profile is fetched
        // again.
        if (data != null && data.hasExtra("result_saved_head_pic")) {//修改头像
            imageUrl = data.getStringExtra("result_saved_head_pic");
            loadPersonalSuc = false;
            GlideUtil.loadCirclePic(getActivity(), imageUrl, cImagePersonal, R.drawable.pic_picplaceholder, 0);
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新头像");
        }
        // The boolean defaults to true, so an extra present without a boolean value still counts
        // as changed; the name shows from the login cache first, then is refetched.
        if (data != null && data.hasExtra("result_saved_user_name") && data.getBooleanExtra("result_saved_user_name", true)) {//修改姓名
            loadPersonalSuc = false;
            setUserName(CacheUtils.getLoginInfo().getNickName());
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新姓名");
        }
        if (data != null && data.hasExtra("result_save_signature")) {
            String signature = data.getStringExtra("result_save_signature");
            if (TextUtils.isEmpty(signature)) {
                ViewUtil.gone(tvSignature);
            } else {
                ViewUtil.visiable(tvSignature);
                tvSignature.setText(signature);
            }
            // Keeping mPersonalInfo in step matters because showUiContainer and saveData read the
            // signature from it.
            if (mPersonalInfo != null) {
                mPersonalInfo.setPersonalitySignature(signature);
            }
            LogUtils.i(TAG, "onActivityResult():刷新个性签名");
        }
    }

    /**
     * Polls the profile five times: the first run 4 ms after scheduling, then every 3000 ms, about
     * 12 s in all. Any earlier poll is cancelled first, so only one timer drives the face-ID
     * checks.
     */
    private void checkFaceIdOpen() {

        if (mTimer != null) {
            mTimer.cancel();
        }
        // Cleared before the new poll starts so a finished old poll cannot make the first response
        // look final.
        mFaceIdPollDone = false;
        final Timer timer = new Timer();
        mTimer = timer;
        TimerTask task = new TimerTask() {
            int count = 0;
            @Override
            public void run() {
                try {
                    Log.d(TAG, " requestPersonInfor()   run: " + count + " times");
                    // Example: runs with count 0 to 3 only fetch and count up; the fifth run,
                    // count 4, marks the poll done, fetches once more and cancels. The mTimer ==
                    // timer check keeps a replaced timer from setting the flag.
                    if (count >= 4 && mTimer == timer) {
                        mFaceIdPollDone = true;
                    }
                    requestPersonInfor();
                    if(count < 4)
                        count++;
                    else {
                        this.cancel();
                        timer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 4, 3000);
    }

    /* 显示 */
    public void showUiContainer() {
        // Both branches hide the load view and show the page; without profile and account info the
        // name comes from the cached login and the signature from any profile held.
        if (loadPersonalSuc && mPersonalInfo != null && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            RetLogin.LoginInfo loginInfo = CacheUtils.getLoginInfo();
            if (loginInfo != null) {
                setUserName(loginInfo.getNickName());
            }
//获取用户签名
            if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                ViewUtil.visiable(tvSignature);
                tvSignature.setText(mPersonalInfo.getPersonalitySignature());
            } else {
                ViewUtil.gone(tvSignature);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops face-ID polling from continuing after the view is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        // Pending profile, account and service-message requests are cancelled through the same
        // element objects they were built with.
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        // Saved during teardown so a later onCreateView on this instance can restore without
        // refetching.
        saveData();
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Disposal stops a still-running module sort from calling showFunction on the destroyed
        // view.
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    /**
     * Unlike onSaveInstanceState, this copy lives only in memory on the instance, so it covers
     * view recreation but not process death.
     */
    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CheckMsgNumEvent event) {
        LogUtils.i(TAG, "收到消息：" + event.getEventType());
        if ("type_check_msg_num".equals(event.getEventType())) {
            if (event.isHaveUnReadMsg()) {
                setMessagePointVisible(true);
                LogUtils.i("HomeActivity", "接收到消息: " + event.isHaveUnReadMsg());
            } else {
                setMessagePointVisible(false);
                LogUtils.i("HomeActivity", "接收到消息: " + event.isHaveUnReadMsg());
            }

        }else if("type_refresh_fac_state".equals(event.getEventType())){
            lockFaceID = true;
            isCheckFaceIdOk = true;
            checkFaceIdOpen();
        }
    }

    /**
     * Toggles the dot that getMessagePointVisibility and jumpToMessageActivity read.
     */
    public void setMessagePointVisible(boolean visible) {
        if (visible) {
            ViewUtil.visiable(mIv_message_red_point);
        } else {
            ViewUtil.gone(mIv_message_red_point);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(int id) {

    }

    /**
     * mVisibleToUser records whether this page is visible to the user. Only the wallet guide check in
     * initView reads it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mVisibleToUser = true;
        } else {
            mVisibleToUser = false;
        }
    }
}
