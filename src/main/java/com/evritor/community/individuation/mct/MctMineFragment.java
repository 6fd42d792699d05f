/*
 * Shows the user's "mine" page: a header with avatar, blurred background, nick name and signature
 * on top of a menu list built from the function module passed in through setFunctionModule. Once
 * the view exists, the module's children are sorted into a menu, and only then are click handlers,
 * the adapter, saved data, the personal-info request and the service-message request set up, in
 * that order. Personal info travels through the fields mPersonalInfo and loadPersonalSuc. These
 * are written to the instance-state bundle or to saveBundle, so a rebuilt view can skip the
 * network request. Results from the detail screen and sticky EventBus events update the header and
 * the message red dot.
 */
package com.evritor.community.individuation.mct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.PersonMenuQuickAdapter;
import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.app.MyApplication;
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
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MctMineFragment extends Fragment{

    private static final String TAG = "MineFragment";
    protected LoadingDialogFragment loadingDialog;
    private View mPersonalFragmentHead;
    private SimpleClickListener mOnClickListener;
    private PersonMenuQuickAdapter mAdapter;

    private ImageView ivBackground;
    /**
     * Glide target for the avatar bitmap; it is created in initView, so any Glide load into it
     * must run after initView, which showFunction makes sure of.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;
    private CircularImage cImagePersonal;
    private TextView tvUserName;
    private TextView tvSignature;
    private Unbinder mUnbinder;
    @BindView(R.id.fragment_personal_content_container)
     RelativeLayout uiContainer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PersonInfoElement mPersonInfoElement;
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    private MyServiceMessageElement mServiceMessageElement;
    private AccountInfoElement mAccountInfoElement;
    private TakePhotoUtils mTakePhotoUtils;
    private RetAccountInfo.AccountInfo mAccountInfo;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    /**
     * These three keys are shared by onSaveInstanceState, saveData and loadSavedData; each writer
     * and the reader must use the same key for the same value.
     */
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";
    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";
    /**
     * True once a personal-info response has filled the header; while true, loadUserInfo sends no
     * request, so code that wants fresh data resets it to false first.
     */
    private boolean loadPersonalSuc = false;
    /**
     * Set by checkFunctionModule and passed to showFunction; showOrder is reset to false there and
     * never set to true in this class.
     */
    private boolean showOrder;
    private boolean showPassArea;
    private boolean showSetting;

    @BindView(R.id.load_state)
    LoadStateView mLoadStateView;

    private Bitmap uploadBitmap;
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    /**
     * Snapshot taken by saveData in onDestroyView; loadSavedData falls back to it when the
     * fragment instance survives but has no instance-state bundle, such as when it returns from
     * the back stack.
     */
    private Bundle saveBundle;

    private LinearLayout rlPersonal;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    /**
     * The argument is ignored; the menu comes only from setFunctionModule.
     */
    public static MctMineFragment newInstance(String param1) {
        return new MctMineFragment();
    }

    /**
     * Must be called before onViewCreated to take effect, because the module is read there; a null
     * module yields a menu with only the settings entry. The same object is also passed on to the
     * personal detail screen.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        mModuleInfo = moduleInfo;
    }

    public MctMineFragment() {
    }

    /**
     * Creates the request elements and helpers once per fragment instance, so they outlive view
     * rebuilds and onDestroyView can clear and cancel them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mServiceMessageElement = new MyServiceMessageElement();
        mAccountInfoElement = new AccountInfoElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        // The update element gets the cached user id and token only here, at creation, unlike the
        // personal-info element, which is refreshed before every request.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    /**
     * The menu header is inflated on its own by bindView and becomes the adapter header later in
     * initView; the main layout only holds the list, the load state view and the message entry.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_mct, container, false);
        bindView();
        // The red dot must be looked up before registering with EventBus, since a sticky
        // CheckMsgNumEvent may be delivered right away and onEvent needs this view.
        mIv_message_red_point = view.findViewById(R.id.iv_message_red_point);
        EventBus.getDefault().register(this);
        // ButterKnife binds uiContainer, mRecyclerView, mLoadStateView, tvPhone and ll_message
        // here; no code that uses them runs before this call.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Inflates the header layout and keeps the views that loadSavedData, loadUserInfo,
     * showUiContainer and onActivityResult write into.
     */
    private void bindView() {
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_include_mct,uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);
        ivBackground = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);

        // Fake-bold paint makes the name look bold without a bold font resource.
        tvUserName.getPaint().setFakeBoldText(true);
        tvSignature = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_signature);
    }


    /**
     * Binding is done by now, so the menu can be built; savedInstanceState is passed along so
     * loadSavedData can restore the header after the asynchronous menu pass.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMineView();
        checkFunctionModule(mModuleInfo, savedInstanceState);

    }

    private void initMineView() {
        tvPhone.setText(Utils.getString(R.string.mine));
    }

    /**
     * Disposed in onDestroyView, so a menu pass still running cannot call showFunction on a
     * destroyed view.
     */
    private Disposable checkMenuDisposable;

    /**
     * Builds the menu list and then calls showFunction exactly once: either at once for an empty
     * module, or from onComplete after the Rx pass over the children.
     */
    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo, final Bundle savedInstanceState) {
        showOrder = false;
        showSetting = false;
        showPassArea = false;
        // A missing module is replaced by an empty one, so the empty-children branch below makes
        // the default menu.
        if (moduleInfo == null) {
            moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
        }
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> tabFunctionChild = moduleInfo.getModules();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
        // With no children, the menu is a single settings entry coded M0509, the same code the
        // item click handler routes to the settings screen.
        if (tabFunctionChild == null || tabFunctionChild.isEmpty()) {
            showSetting = true;
            RetFunctionModuleNavigate.FunctionModuleInfo settingInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            settingInfo.setName(getString(R.string.title_my_setting));
            settingInfo.setCode("M0509");
            groupOneChildBeanList.add(settingInfo);
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
            return;
        }
        groupOneChildBeanList.clear();
        groupTwoChildBeanList.clear();

        // Items are emitted on the io scheduler but handled on the main thread, so the two lists
        // are only changed on one thread and showFunction touches views from the main thread.
        checkMenuDisposable = Observable.fromIterable(tabFunctionChild).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {
                    @Override
                    public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                        super.onNext(tabFunctionChildBean);
                        // Pass-area (M0508) and settings (M0509) go to group two, so they end up
                        // after all other entries. Example: children M0509, M0503, M0508, M0505
                        // give group one [M0503, M0505] and group two [M0509, M0508], so the final
                        // list is M0503, M0505, M0509, M0508.
                        if (tabFunctionChildBean.getCode().equals("M0508")) {
                            showPassArea = true;
                            groupTwoChildBeanList.add(tabFunctionChildBean);
                        } else if (tabFunctionChildBean.getCode().equals("M0509")) {
                            showSetting = true;
                            groupTwoChildBeanList.add(tabFunctionChildBean);
                        } else {
                            groupOneChildBeanList.add(tabFunctionChildBean);
                        }
                        LogUtil.i(TAG, "onNext(),tabFunctionChildBean:" + tabFunctionChildBean.getName());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtil.i(TAG, "onComplete()");
                        // Group two is appended here, after every item has been sorted, so the
                        // adapter gets one ordered list.
                        groupOneChildBeanList.addAll(groupTwoChildBeanList);
                        showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    //显示基本功能
    private void showFunction(final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList, boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        // Order matters: initEvent creates mOnClickListener, which initView attaches to the list,
        // and initView creates mAdapter and mSimpleTarget, which the saved-data restore and both
        // requests use.
        initEvent();
        initView(groupOneChildBeanList, showOrder, showPassArea, showSetting);
        loadSavedData(savedInstanceState);
        loadUserInfo();

        getMyServiceMessage();
    }

    //加载之前旧数据
    private void loadSavedData(Bundle savedInstanceState) {
        // The system bundle takes priority; saveBundle is only a fallback for a fragment whose
        // view was destroyed but whose instance was kept.
        if(savedInstanceState!=null){
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);

            // A changed-certificate flag forces a fresh request, because loadPersonalSuc is reset
            // here before loadUserInfo checks it; the flag is cleared so this happens once.
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            //加载数据的代码
            if (loadPersonalSuc) {//填充用户信息
                // The avatar is loaded into mSimpleTarget, whose callback also loads the blurred
                // background from the same photo URL.
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.gone(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            // Hides the load state and shows the content even when the restored data is
            // incomplete.
            showUiContainer();
        }else if(saveBundle!=null){
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);

            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            //加载数据的代码
            if (loadPersonalSuc) {//填充用户信息
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.gone(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            showUiContainer();
        }
    }

    //加载用户个人信息
    private void loadUserInfo(){
        // Only requests when no successful load is recorded; a restored or already loaded header
        // is reused as is.
        if(!loadPersonalSuc){
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            // Id and token are read from the cache before each request, so a token changed since
            // onCreate is used.
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            // The request is queued through the application's shared Volley queue with the element
            // as its source; onDestroyView cancels pending requests by the same element.
            MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetPersonalInfo.PersonalInfo>(mPersonInfoElement,
                    RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                @Override
                public void onResponse(RetPersonalInfo.PersonalInfo body) {
                    // A null body leaves loadPersonalSuc false, so the next reload or
                    // detail-screen result sends the request again.
                    mPersonalInfo = body;
                    if (mPersonalInfo != null) {
                        Glide.with(MctMineFragment.this)
                                .load(mPersonalInfo.getHeadPhoto())
                                .asBitmap()
                                .placeholder(R.drawable.pic_headplaceholder)
                                .into(mSimpleTarget);
                        tvUserName.setText(mPersonalInfo.getNickName());

                        if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                            ViewUtil.gone(tvSignature);
                            tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                        } else {
                            ViewUtil.gone(tvSignature);
                        }

                        // Copies the names into the cached login info, which showUiContainer and
                        // onActivityResult later read for the header name.
                        CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                        CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                        // Set before showUiContainer so its full-data branch can be taken.
                        loadPersonalSuc = true; //标识用户个人信息获取成功
                        showUiContainer();
                    }else{
                        showUiContainer();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are handled without a toast; the content is still shown, and the name
                    // falls back to the cached login info.
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                    showUiContainer();
                }
            }));
        }
    }

    //获取我的服务新消息
    private void getMyServiceMessage() {
        // Fetches a count of new service messages and marks the menu when it is above zero; it
        // runs after initView, which creates mAdapter. Example: body "3" sets the mark, while "0"
        // or an empty body clears it.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                if (!TextUtils.isEmpty(body) && Integer.parseInt(body) > 0) {
                    mAdapter.setNewServiceMessage(true);
                } else {
                    mAdapter.setNewServiceMessage(false);
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored and the current mark stays as it is.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }
    //创建初始化事件监听
    private void initEvent() {
        //主页面消息
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message entry always opens the message list; the tracking id below depends
                // on whether the red dot set by onEvent is showing at that moment.
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                if (mIv_message_red_point.getVisibility() == View.VISIBLE) {
                    //有红点
                    LogUtils.i(TAG, "有红点");
                    Utils.buryingPoint("AN-w-001-0003", "点击带红点消息入口");
                } else {
                    //无红点
                    LogUtils.i(TAG, "无红点");
                    Utils.buryingPoint("AN-w-001-0004", "点击无红点消息入口");
                }
            }
        });

        // Created here and attached in initView; if initView ran first, the list would get a null
        // touch listener.
        mOnClickListener = new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is passed straight to the adapter's getItem; a null result is
                // ignored.
                RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (moduleInfo != null) {
                    moduleInfo.print();
                    String moduleCode = moduleInfo.getCode();
                    String moduleName = moduleInfo.getName();
                    // Routes by module code; a code matched by no branch, such as one the server
                    // adds later, does nothing.
                    if (moduleCode.equals("M0507")) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    } else if (moduleCode.equals("M0504")) {
                        //优惠券
                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                        startActivity(intent);
                    } else if (moduleCode.equals("M0509")) {
                        // Settings opens through the ARouter path, not by an explicit activity
                        // class.
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity).navigation();
                    }else if(moduleCode.equals("M0508")) {
                        //跳转到通行区域
                        Intent intent = new Intent(getActivity(), MyPassAreaListActivity.class);
                        // The server-side name is used as the title when present, otherwise the
                        // local pass-area title string.
                        String title=TextUtils.isEmpty(moduleName)?getString(R.string.title_my_pass_area):moduleName;
                        intent.putExtra("TITLE",title);
                        // Started from the activity, so any result goes to the activity, not to
                        // this fragment's onActivityResult.
                        getActivity().startActivityForResult(intent,0);
                    } else if (moduleCode.equals("M0503")) {
                        //我的活动
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        // My activities open in the web page activity with the URL built by
                        // HtmlUtils and the action bar hidden.
                        String url = HtmlUtils.getActivityUrl(moduleInfo.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", moduleName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (moduleCode.equals("M0505")) {
                        //我的服务
                        mAdapter.setNewServiceMessage(false);
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyServiceUrl(moduleInfo.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", moduleName);
                        startActivity(intent);
                    } else if (moduleCode.equals("M0506")) {
                        //我的订单"M0506"
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    }else if (moduleCode.equals("M0510")){
                        //我的申请服务
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyApplyServiceUrl(moduleInfo.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", moduleName);
                        getActivity().startActivity(intent);
                    }
                    else if (moduleCode.equals("M0502")) {
                        // When offline, a toast is shown and nothing is opened; the web screen
                        // gets the whole module object instead of a URL.
                        if (!Utils.isNetworkConnected(getContext())) {
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_title", moduleInfo.getName());
                        intent.putExtra("key_html_show_action_bar", false);
                        intent.putExtra("key_code_module_info", moduleInfo);
                        startActivity(intent);
                        LogUtils.i("TAG", "房源module_info" + moduleInfo);
                    }else if (moduleCode.equals("M0511")) {
                        //扫一扫
                        Intent intent = new Intent(getActivity(), com.evritor.community.zxing.activity.CaptureActivity.class);
                        getActivity().startActivity(intent);
                    }else if (moduleCode.equals("M0512")) {
                        //我的卡包
                        Intent intent = new Intent(getActivity(), CardBagActivity.class);
                        getActivity().startActivity(intent);
                    }else    if (moduleCode.equals("M0501")) {
                        //订阅消息
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withString("key_type_subscribe","ALL").navigation();
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
    }


    /**
     * The isAdded check keeps a second show from adding the same dialog twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "loading");
        }
    }

    /**
     * Dismisses only a dialog that is currently added, so calling it without a prior show does
     * nothing.
     */
    public void dissmissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList, boolean showOrder, boolean showPassArea, boolean showSetting) {
        // The placeholder background shows until the avatar callback replaces it with the blurred
        // photo.
        Glide.with(this)
                .load(R.drawable.bg_headplaceholder)
                .crossFade()
                .into(ivBackground);

        //头像
        mSimpleTarget = new SimpleTarget<Bitmap>() {
            // Runs each time an avatar load finishes: it sets the round avatar, then loads the
            // same URL again with a blur for the header background.
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                cImagePersonal.setImageBitmap(resource);
                try {
                    // mPersonalInfo is read again here, not captured, so the background follows
                    // the latest loaded info; any exception is only printed.
                    Glide.with(MctMineFragment.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .bitmapTransform(new BlurTransformation(MctMineFragment.this.getActivity(), 25, 5))// "25":模糊度；"5":图片缩放5倍后再进行模糊
                            .into(ivBackground);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(android.R.color.transparent)
                .size(Utils.dp2px(getActivity(), 1))
                .build());

        // The adapter gets the ordered list and the pass-area and settings flags found by
        // checkFunctionModule.
        mAdapter = new PersonMenuQuickAdapter(groupOneChildBeanList, showPassArea, showSetting);
        // The head view takes adapter position 0, above the menu items.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks are found through the touch listener made in initEvent, not through click
        // listeners on each item view.
        mRecyclerView.addOnItemTouchListener(mOnClickListener);
        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast double tap is dropped so the detail screen does not open twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);

                // Current account, personal and module info are passed to the detail screen; any
                // of them may still be null.
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_personal_info", mPersonalInfo);
                intent.putExtra("key_module_info", mModuleInfo);
                // Uses the fragment's own startActivityForResult, so the detail screen's result
                // reaches onActivityResult below.
                startActivityForResult(intent, 0);

            }
        });
    }

    /**
     * Writes the same three values that saveData writes, using the keys loadSavedData reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    //加载状态的重新加载点击处理
    @OnClick(R.id.load_state)
    public void reload(){
        // A tap on the load state view is ignored while a load is running.
        if(!mLoadStateView.isLoading()){
            mLoadStateView.loading();
            // loadUserInfo sends a request only while loadPersonalSuc is false.
            loadUserInfo();
        }

    }

    /**
     * Page statistics are reported only when not in a debug build; the page name is the class
     * name, the same one onPause uses, so start and end pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageStart(getContext(), this.getClass().getName());
        }
    }

    /**
     * Closes the page interval begun in onResume under the same name.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!ConfigUtils.isDebug()) {
            StatService.onPageEnd(getContext(), this.getClass().getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");
        // A new avatar bitmap from the detail screen is shown right away, and loadPersonalSuc is
        // reset so the following loadUserInfo really fetches the updated info.
        if (data != null && data.hasExtra("result_saved_head_pic")) {
            uploadBitmap = data.getParcelableExtra("result_saved_head_pic");
            // Without this reset, loadUserInfo would return at once after an earlier success.
            loadPersonalSuc=false;
            if (uploadBitmap != null) {
                cImagePersonal.setImageBitmap(uploadBitmap);
            } else {
                LogUtils.i(TAG, "uploadBitmap == null");
            }
            //修改信息后重新加载用户信息
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新头像");
        }

        if (data != null && data.hasExtra("result_saved_user_name")) {
            // A present extra counts as saved unless it is explicitly false.
            boolean saveUserName = data.getBooleanExtra("result_saved_user_name", true);
            if (saveUserName) {

                loadPersonalSuc=false;

                // The name is taken from the cached login info first, and the request that follows
                // replaces it with the server's value.
                tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新姓名");
            }
        }

        // The signature is updated locally, without a request; writing it into mPersonalInfo lets
        // saveData and onSaveInstanceState carry the new value.
        if (data != null && data.hasExtra("result_save_signature")) {
            String personSignature = data.getStringExtra("result_save_signature");
            if (TextUtils.isEmpty(personSignature)) {
                ViewUtil.gone(tvSignature);
            } else {
                ViewUtil.gone(tvSignature);
                tvSignature.setText(personSignature);
            }
            if (mPersonalInfo != null) {
                mPersonalInfo.setPersonalitySignature(personSignature);
            }
            LogUtils.i(TAG, "onActivityResult():刷新个性签名");
        }
    }
    /**
     * Called when a load ends, whether it worked or not; both branches hide the load state view
     * and show the content container.
     */
    public void showUiContainer() {
        // The full branch needs a successful load plus personal and account info; otherwise the
        // header is filled from the cached login info and whatever personal info exists.
        if (loadPersonalSuc && mPersonalInfo != null && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            // The cached login info may be null, in which case the name view keeps its current
            // text.
            RetLogin.LoginInfo loginInfo = CacheUtils.getLoginInfo();
            if (loginInfo != null) {
                tvUserName.setText(loginInfo.getNickName());
            }
            if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                ViewUtil.gone(tvSignature);
                tvSignature.setText(mPersonalInfo.getPersonalitySignature());
            } else {
                ViewUtil.gone(tvSignature);
            }
        }
    }


    /**
     * Undoes onCreateView and the requests: unbinds views, unregisters from EventBus, and cancels
     * pending requests for each element, so late callbacks are not delivered to a torn-down view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        mPersonInfoElement.clear();

        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        // Pending requests are cancelled per element, matching the element each request was built
        // with.
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        // The snapshot is taken before returning, so loadSavedData can restore the header when
        // this instance builds its view again.
        saveData();
        // The bitmap from the detail screen is recycled and dropped here, since the avatar view
        // that showed it is gone.
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Stops a menu pass still running, so showFunction is not called after the view is
        // destroyed.
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    //缓存当前数据，视图重建时恢复
    public void saveData(){
        // Keeps the load flag and both info objects in a plain Bundle on the instance, because no
        // system bundle is given when a kept fragment only rebuilds its view.
        LogUtils.i(TAG,"saveData()");
        saveBundle = new Bundle();
        //在这里进行数据缓存的处理
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }


    /***
     * 收到消息后刷新小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(CheckMsgNumEvent event) {
        // Sticky and on the main thread: the last event posted before registration is delivered on
        // register, so a rebuilt view shows the right red dot right away.
        if (event.isHaveUnReadMsg()){
            ViewUtil.visiable(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " +event.isHaveUnReadMsg() );
        }else {
            ViewUtil.gone(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " +event.isHaveUnReadMsg() );
        }
    }

    /**
     * Bound by ButterKnife; the red-dot logic uses mIv_message_red_point, found by id in
     * onCreateView, instead.
     */
    @BindView(R.id.iv_message_red_point)
    ImageView iv_message_red_point;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    /**
     * Set in onCreateView before EventBus registration, and read by onEvent and the message-entry
     * click handler.
     */
    private View mIv_message_red_point;
}
