/*
 * Shows the signed-in user's profile page: a header with avatar, blurred background, nickname and
 * the account phone as toolbar title, a row of order-status tiles, and a menu list built from a
 * module descriptor given through setFunctionModule. Once the view exists, the module list is
 * sorted off the main thread. showFunction then wires the menu clicks, builds the list, restores
 * cached profile and account data, and requests whatever is still missing plus the service-message
 * count. Two flags, loadPersonalSuc and loadAcountSuc, record which profile parts have loaded.
 * They decide what is refetched, survive view recreation through the instance state or saveBundle,
 * and are cleared when the host reports edits through refreshFragment.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.PersonMenuQuickAdapter;
import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MyHouseUrlBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.MyHouseElement;
import com.evritor.community.download.MyServiceMessageElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ConvertUtil;
import com.evritor.community.utils.FastBlur;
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
import com.module.oplus.R;
import com.module.oplus.R2;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements IRefreshFragment so the host activity can push edit results into refreshFragment, and
 * GlideUtil.OnReadyListener so a drawable can be turned into the blurred header background through
 * onReady.
 */
public class PersonalFragmentNew extends Fragment implements IRefreshFragment ,GlideUtil.OnReadyListener {
    private static final String TAG = "PersonalFragment";

    /**
     * Returns a new instance; the menu descriptor is supplied separately through setFunctionModule
     * before the view is created.
     */
    public static PersonalFragmentNew newInstance(String param1) {
        return new PersonalFragmentNew();
    }

    public PersonalFragmentNew() {
        // Required empty public constructor
    }

    //个人信息
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";
    /**
     * onSaveInstanceState and saveData write the same keys, so loadSavedData reads either bundle
     * with the same lookups; the account pair below follows the same scheme.
     */
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";

    //账户信息
    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";
    private static final String KEY_LOAD_ACCOUNT = "key_loadAcountSuc";

    /**
     * Header view inflated in bindView and added to the adapter as its header; it holds the
     * personal row and the order-status tiles.
     */
    private View mPersonalFragmentHead;

    /**
     * Glide target created in initView; a load into it needs initView to have run, which is why
     * showFunction restores saved data only after initView.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;

    /**
     * Created in initView with the sorted menu list; getMyServiceMessage and the M0505 click
     * switch its red-dot flag.
     */
    private PersonMenuQuickAdapter mAdapter;

    /**
     * Built in initEvent and attached in initView as an item-touch listener, so initEvent has to
     * run first.
     */
    private OnItemChildClickListener mOnClickListener;

    /**
     * Host activity, set in onAttach only when it implements IRefreshFragment; onCreate registers
     * this fragment with it.
     */
    private IRefreshFragment homeActivity;

    /**
     * The request elements get the user id and token through setFixedParams and are the objects
     * passed to cancelPendingRequests in onDestroyView.
     */
    private PersonInfoElement mPersonInfoElement;//请求个人信息
    private UpdatePersonInfoElement mUpdatePersonInfoElement;//修改个人信息

    private AccountInfoElement mAccountInfoElement;//账户同信息
    /**
     * Holds the profile from the server, from a restored bundle, or the empty placeholder set by
     * showUiContainer; it is sent to the detail screen as an extra.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private TakePhotoUtils mTakePhotoUtils;

    /**
     * Edited avatar delivered through refreshFragment; recycled and cleared in onDestroyView.
     */
    private Bitmap uploadBitmap;//编辑的头像
    private RetAccountInfo.AccountInfo mAccountInfo;

    /**
     * True once that part has loaded. loadUserInfo skips a part whose flag is true;
     * refreshFragment or a certificate change clears it to force a reload.
     */
    private boolean loadPersonalSuc = false;
    private boolean loadAcountSuc = false;

    /**
     * Snapshot written by saveData in onDestroyView. loadSavedData falls back to it when this
     * instance gets a new view without a savedInstanceState.
     */
    private Bundle saveBundle;


    /*
    * 待付款
    *
    * 处理中
    *
    * 待确认
    *
    * 待评价
    *
    * 全部
    * */
    private RelativeLayout
            mTvNumberSubscribeAll,//全部
            mTvNumberSubscribeNotPay,//待付款
            mTvNumberSubscribeNotConfirm,//待确认
            mTvNumberSubscribeNotComment,//待评价
            mTvNumberSubscribeProcessing;//处理中

    private MyServiceMessageElement mServiceMessageElement;//我的服务消息

    private MyHouseElement MyHouseElement;
    /**
     * Subscription of the menu sorting in checkFunctionModule; disposed in onDestroyView so no
     * late callback builds a menu on a destroyed view.
     */
    private Disposable checkMenuDisposable;


    /**
     * Only takes effect if called before onViewCreated, because the menu is built from mModuleInfo
     * only there.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo) {
        this.mModuleInfo = mModuleInfo;

    }

    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPersonInfoElement = new PersonInfoElement();//请求个人信息
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();//更新个人信息
        mServiceMessageElement = new MyServiceMessageElement();//我的服务消息
        mAccountInfoElement = new AccountInfoElement();
        MyHouseElement = new MyHouseElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        // The update element gets the credentials once here; the two read elements get them again
        // before each request in loadUserInfo, so a changed token is picked up there.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());

        // Depends on onAttach having set homeActivity, which runs earlier in the fragment
        // lifecycle; registers this fragment with the host under position 4.
        homeActivity.addFragmentListener(4, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            if (activity instanceof IRefreshFragment) {
                homeActivity = (IRefreshFragment) activity;
            }
        } catch (Exception e) {
        }
    }

    @BindView(R2.id.ui_container)
    RelativeLayout uiContainer;

    @BindView(R2.id.load_state_view)
    LoadStateView mLoadStateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_new, container, false);
        // The header is a separate inflated view, not part of the layout ButterKnife binds, so its
        // tiles are found with plain findViewById; it is attached later as the adapter header.
        bindView();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void bindView() {
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_subscribe, uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_horizontal_payState);
        mTvNumberSubscribeNotPay = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_pay);
        mTvNumberSubscribeProcessing = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_processing);
        mTvNumberSubscribeNotConfirm = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_confirm);
        mTvNumberSubscribeNotComment = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_comment);
        mTvNumberSubscribeAll = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_all);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Menu building, and everything that depends on it, starts here, once the bound views
        // exist.
        checkFunctionModule(mModuleInfo, savedInstanceState);


    }

    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo
                                             moduleInfo, final Bundle savedInstanceState) {
        // The flags are fields rather than locals because the anonymous observer below sets them;
        // resetting them lets a repeated call start clean.
        showOrder = false;
        showSetting = false;
        showPassArea = false;

        // A null descriptor is replaced by an empty one, which then takes the empty-list path
        // below.
        if (moduleInfo == null) {
            moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();

        }
        List<RetFunctionModuleNavigate.FunctionModuleInfo> tabFunctionChildBeanList = moduleInfo.getModules();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();
        // The empty path calls showFunction at once with an empty menu and all three flags false,
        // so the header, cached data and requests still load.
        if (tabFunctionChildBeanList == null || tabFunctionChildBeanList.isEmpty()) {
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
            return;
        }

        groupOneChildBeanList.clear();
        groupTwoChildBeanList.clear();
        // Items are emitted on an io thread but observed on the main thread, so the lists and
        // flags are only changed on the main thread.
        checkMenuDisposable = Observable.fromIterable(tabFunctionChildBeanList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {
                    @Override
                    public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                        super.onNext(tabFunctionChildBean);
                        // Example: codes M0501, M0504, M0509, M0508 arriving in that order give
                        // groupOne [M0504] and groupTwo [M0509, M0508], with showOrder,
                        // showSetting and showPassArea all true; onComplete then yields [M0504,
                        // M0509, M0508]. M0501 only sets its flag and never enters the list.
                        if (tabFunctionChildBean.getCode().equals("M0501")) {//我的订单
                            showOrder = true;
                        } else if (tabFunctionChildBean.getCode().equals("M0508")) {//我的通行区域
                            showPassArea = true;
                            groupTwoChildBeanList.add(tabFunctionChildBean);
                        } else if (tabFunctionChildBean.getCode().equals("M0509")) {//设置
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
                        // Appending puts the pass-area and settings entries after all other
                        // entries, keeping their arrival order.
                        groupOneChildBeanList.addAll(groupTwoChildBeanList);
                        showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Order matters. initEvent creates the listener that initView attaches. initView creates
     * mSimpleTarget and mAdapter, which loadSavedData and the service-message response use.
     * loadSavedData sets the flags that decide what loadUserInfo requests.
     */
    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfos, boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        initEvent();
        initView(moduleInfos, showOrder, showPassArea, showSetting);//显示菜单
        loadSavedData(savedInstanceState);//恢复数据
        loadUserInfo();//获取个人信息
        getMyServiceMessage();
    }

    /**
     * Written by the observer in checkFunctionModule and passed on to showFunction as parameters;
     * initView hands showPassArea and showSetting to the adapter.
     */
    private boolean showOrder;
    private boolean showSetting;
    private boolean showPassArea;

    /**
     * Both branches do the same work. System-restored state takes precedence over saveBundle; with
     * neither, nothing is restored and both flags keep their current values.
     */
    private void loadSavedData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);

            loadAcountSuc = savedInstanceState.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);

            // A stored certificate-changed flag discards both restored parts so loadUserInfo
            // refetches them; the flag is then cleared so this happens once.
            boolean isChange = PreferencesUtils.getCertificateChanged(getActivity());
            if (isChange) {
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            // Only a part still marked loaded is drawn, yet the restored objects stay in the
            // fields even when their flag was cleared.
            if (loadPersonalSuc) {
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);

                tvUserName.setText(mPersonalInfo.getNickName());

            }
            if (loadAcountSuc) {
                setToolbarContent(mAccountInfo.getTel());
            }
            // Called even when both flags are false, so the content shows with fallbacks while the
            // requests run.
            showUiContainer();
        } else if (saveBundle != null) {
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);

            loadAcountSuc = saveBundle.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);

            boolean isChange = PreferencesUtils.getCertificateChanged(getActivity());
            if (isChange) {
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);

                tvUserName.setText(mPersonalInfo.getNickName());

            }
            if (loadAcountSuc) {
                setToolbarContent(mAccountInfo.getTel());
            }
            showUiContainer();
        }
    }

    /**
     * Sends up to two independent requests, each only if its part is not yet loaded. Every outcome
     * (success, null body or error) ends in showUiContainer, which reveals the content with
     * whatever is available.
     */
    private void loadUserInfo() {
        if (!loadPersonalSuc) {
            // Credentials are read from CacheUtils again on each call.
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(
                    new GsonRequest<>(mPersonInfoElement,
                            RetPersonalInfo.PersonalInfo.class,
                            new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                                @Override
                                public void onResponse(RetPersonalInfo.PersonalInfo personalInfo) {
                                    // A null body leaves loadPersonalSuc false, so the next call
                                    // requests the profile again.
                                    mPersonalInfo = personalInfo;
                                    if (mPersonalInfo != null) {
                                        // The photo goes into mSimpleTarget, which sets the avatar
                                        // and then loads a blurred copy of the same URL as
                                        // background.
                                        Glide.with(PersonalFragmentNew.this)
                                                .load(mPersonalInfo.getHeadPhoto())
                                                .asBitmap()
                                                .placeholder(R.drawable.pic_headplaceholder)
                                                .into(mSimpleTarget);

                                        tvUserName.setText(mPersonalInfo.getNickName());

                                        // The cached login info is updated so later fallbacks that
                                        // read its nickname, in showUiContainer and
                                        // refreshFragment, show the new name.
                                        CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                                        CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                                        loadPersonalSuc = true;
                                        showUiContainer();
                                    } else {
                                        showUiContainer();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Errors are reported without a toast, and the screen is still shown
                            // through showUiContainer.
                            VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                            showUiContainer();
                        }
                    }));
        }

        if (!loadAcountSuc) {
            mAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(
                    new GsonRequest<>(mAccountInfoElement,
                            RetAccountInfo.AccountInfo.class,
                            new Response.Listener<RetAccountInfo.AccountInfo>() {
                                @Override
                                public void onResponse(RetAccountInfo.AccountInfo info) {
                                    mAccountInfo = info;
                                    if (mAccountInfo != null) {
                                        // Toolbar title becomes the account's phone number.
                                        setToolbarContent(mAccountInfo.getTel());
                                        loadAcountSuc = true;
                                        showUiContainer();
                                    } else {
                                        showUiContainer();
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                            showUiContainer();
                        }
                    }));
        }
    }

    /**
     * 获取我的服务消息（是否显示消息小红点）
     */
    private void getMyServiceMessage() {
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mServiceMessageElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The body is parsed as a decimal integer. Example: "3" turns the
                                // red dot on; "0" or an empty body turns it off.
                                if (!TextUtils.isEmpty(response) && Integer.parseInt(response) > 0) {
                                    mAdapter.setNewServiceMessage(true);
                                } else {
                                    mAdapter.setNewServiceMessage(false);
                                }
                            }
                        }, new Response.ErrorListener() {
                    // A failed request leaves the red dot as it was.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }));
    }

    private void initEvent() {
        // Dispatches on the menu item's code; a code with no branch does nothing.
        mOnClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                RetFunctionModuleNavigate.FunctionModuleInfo listBean = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                // A null item is ignored.
                if (listBean == null) {
                    return;
                }
                listBean.print();
                String code = listBean.getCode();
                String name = listBean.getName();
                // M0507, M0504 and M0506 open native screens and M0509 goes through ARouter.
                // M0503, M0505 and M0510 open HtmlActivity with a URL built from the item's own
                // url. M0502 first fetches its URL from the server.
                if (code.equals("M0507")) {//消息中心

                    Intent mMessageIntent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(mMessageIntent);

                } else if (code.equals("M0504")) {//我的卡券

                    Intent mMyCouponIntent = new Intent(getActivity(), MyCouponActivity.class);
                    startActivity(mMyCouponIntent);

                } else if (code.equals("M0509")) {//设置
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity).navigation();

                } else if (code.equals("M0508")) {//我的通行区域

                    Intent mMyPassAreaActivity = new Intent(getActivity(), MyPassAreaListActivity.class);
                    mMyPassAreaActivity.putExtra("TITLE",
                            TextUtils.isEmpty(name) ? getString(R.string.title_my_pass_area) : name);
                    // Started from the activity, so the result comes back to the host activity
                    // rather than to this fragment.
                    getActivity().startActivityForResult(mMyPassAreaActivity, 0);
                } else if (code.equals("M0503")) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    //注意这里使用的url是从listBean中取出的链接
                    intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(listBean.getUrl()));
                    intent.putExtra("key_home_detail_title", name);
                    // The web page is shown without the action bar.
                    intent.putExtra("key_html_show_action_bar", false);
                    getActivity().startActivity(intent);

                } else if (code.equals("M0505")) {
                    // The dot is cleared locally on open; the server count is read again only on
                    // the next getMyServiceMessage call.
                    mAdapter.setNewServiceMessage(false);
                    //服务消息
                    Intent mMyServiceMessageActivity = new Intent(getActivity(), HtmlActivity.class);
                    mMyServiceMessageActivity.putExtra("key_home_detail_url", HtmlUtils.getMyServiceUrl(listBean.getUrl()));
                    mMyServiceMessageActivity.putExtra("key_home_detail_title", name);
                    startActivity(mMyServiceMessageActivity);

                } else if (code.equals("M0506")) {
                    //我的订单
                    Intent mApplyServiceIntent = new Intent(getActivity(), OrderActivity.class);
                    startActivity(mApplyServiceIntent);

                } else if (code.equals("M0510")) {
                    //我的申请

                    Intent mApplyServiceIntent = new Intent(getActivity(), HtmlActivity.class);
                    mApplyServiceIntent.putExtra("key_home_detail_url", HtmlUtils.getMyApplyServiceUrl(listBean.getUrl()));
                    mApplyServiceIntent.putExtra("key_home_detail_title", name);
                    getActivity().startActivity(mApplyServiceIntent);
                } else if (code.equals("M0502")) {
                    // The network check comes before any request, so nothing is queued while
                    // offline.
                    if (!Utils.isNetworkConnected(getContext())) {
                        ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                        return;
                    }
                    getMyHouseUrlData(listBean);
                }
            }
        };
    }

    private void getMyHouseUrlData(final RetFunctionModuleNavigate.FunctionModuleInfo listBean) {
        // The request is parameterised by the item's system and code.
        MyHouseElement.setFixedParams(listBean.getSystem(),listBean.getCode());
        MyApplication.getInstance().addToRequestQueue(
                new GsonRequest<>(MyHouseElement, MyHouseUrlBean.DataBean.class,
                        new Response.Listener<MyHouseUrlBean.DataBean>() {
                            @Override
                            public void onResponse(MyHouseUrlBean.DataBean url) {
                                LogUtils.i("hhh","" + url);
                                Intent intent=new Intent(getActivity(),HtmlActivity.class);
                                // A null body falls back to the menu item's own url; both paths go
                                // through getMyHouseUrl with false.
                                if (url != null) {
                                    intent.putExtra("key_home_detail_url", HtmlUtils.getMyHouseUrl(url.getUrl(), false));
                                } else {
                                    intent.putExtra("key_home_detail_url", HtmlUtils.getMyHouseUrl(listBean.getUrl(), false));
                                }

                                intent.putExtra("key_home_detail_title", listBean.getName());
                                intent.putExtra("key_html_show_action_bar", false);
                                startActivity(intent);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the load state view shows its failure state and the error
                        // goes through handleError, not the WithoutToast variant used for the
                        // profile loads.
                        mLoadStateView.loadDataFail();
                        VolleyErrorHelper.handleError(volleyError, getActivity());
                    }
                }
                ));
    }


    /**
     * Clickable personal row in the header; it opens the detail screen and its measured size sets
     * the overlay size in blur.
     */
    private LinearLayout rlPersonal;

    /**
     * The placeholder background is set first, so the header is not blank before the photo and
     * blur arrive.
     */
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> list, boolean showOrder, boolean showPassArea, boolean showSetting) {
        Glide.with(this)
                .load(R.drawable.bg_headplaceholder)
                .crossFade()
                .into(ivBackground);

        mSimpleTarget = new SimpleTarget<Bitmap>(){

            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                // The avatar is shown unblurred as received.
                cImagePersonal.setImageBitmap(resource);
                try {
                    // The same photo URL is loaded again through BlurTransformation, with radius
                    // 25 and sampling 5, into the background; the try block covers mPersonalInfo
                    // not being set.
                    Glide.with(PersonalFragmentNew.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .bitmapTransform(new BlurTransformation(getActivity(), 25,5))
                            .into(ivBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 1dp dividers only space the rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(android.R.color.transparent)
                .size(Utils.dp2px(getActivity(), 1)).build());

        mAdapter = new PersonMenuQuickAdapter(list, showPassArea, showSetting);
        // The header is added to the adapter, so it scrolls together with the menu.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(mOnClickListener);
        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped so only one detail screen opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_personal_info", mPersonalInfo);
                // The current account and personal objects go as extras; because the screen is
                // started from the activity, its result reaches the host activity.
                getActivity().startActivityForResult(intent, 0);
            }
        });

        // Every status tile opens the same route and differs only in the key_type_subscribe string
        // it passes.
        mTvNumberSubscribeNotPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "2")
                        .navigation();

            }
        });


        mTvNumberSubscribeProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "1")
                        .navigation();


            }
        });
        mTvNumberSubscribeNotConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "6")
                        .navigation();



            }
        });
        mTvNumberSubscribeNotComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "3")
                        .navigation();


            }
        });
        mTvNumberSubscribeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "ALL")
                        .navigation();
            }
        });
    }




    /**
     * Writes the same four entries as saveData, under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);

        outState.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    @OnClick(R2.id.load_state_view)
    public void reload() {
        // Acts only when not already loading, so repeated taps do not queue duplicate requests; it
        // reloads the profile parts only, not the menu.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are recorded only outside debug builds; onPause checks the same condition, so
        // the onResume and onPause calls stay paired.
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this); //统计时长
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Element state is cleared and any queued request for each element is cancelled, so no
        // response reaches the unbound views.
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        MyHouseElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        MyApplication.getInstance().cancelPendingRequests(MyHouseElement);

        // saveData runs after the cancellations and captures the last loaded state for this
        // instance's next view.
        saveData();
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Disposing stops a pending menu classification from calling showFunction on a destroyed
        // view.
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    @BindView(R2.id.iv_background)
    ImageView ivBackground;
    @BindView(R2.id.civ_head_pic)
    CircularImage cImagePersonal;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.content)
    Toolbar mTbContent;
    private Unbinder mUnbinder;//解除绑定

    /**
     * Both branches hide the load state view and show the content; only the incomplete case
     * applies the fallbacks below.
     */
    public void showUiContainer() {
        if (loadAcountSuc && loadPersonalSuc && mPersonalInfo != null && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);

        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            // A loaded or restored account still shows its phone even when the personal part
            // failed.
            if (mAccountInfo != null) {
                setToolbarContent(mAccountInfo.getTel());
            }
            // When the personal part is missing, mPersonalInfo is replaced by an empty object. This
            // is never null afterwards; a loaded personal part is kept.
            if (!loadPersonalSuc || mPersonalInfo == null) {
                tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                mPersonalInfo = new RetPersonalInfo.PersonalInfo();
            }
        }

    }

    /**
     * Called from onDestroyView; the snapshot lives only in memory on this instance.
     */
    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);

        saveBundle.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);

    }

    /**
     * Host callbacks this screen does not react to are left empty.
     */
    @Override
    public void inviteVisitor() {

    }

    @Override
    public void reloadFragment(int tag) {

    }

    @Override
    public void changerWelfareFragment(int foodCategoryId) {

    }

    /**
     * Receives edit results from the host; with callBack false nothing happens. Each key present
     * clears the matching flag and calls loadUserInfo, which requests only the parts not marked
     * loaded. Example: only result_save_account_info present with the profile loaded, so only the
     * account request is sent.
     */
    @Override
    public void refreshFragment(boolean callBack, Bundle data) {
        if (callBack) {
            if (data.containsKey("result_saved_head_pic")) {
                // The new bitmap is shown at once and blurred into the background through onReady,
                // before the server copy returns.
                uploadBitmap = data.getParcelable("result_saved_head_pic");
                loadPersonalSuc = false;

                if (uploadBitmap != null) {
                    cImagePersonal.setImageBitmap(uploadBitmap);

                    try {
                        onReady(ConvertUtil.bitmap2Drawable(uploadBitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.i(TAG, "uploadBitmap == null");
                }
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新头像");
            }
            // The name key counts only when its boolean is true; the cached nickname is shown
            // immediately.
            if (data.containsKey("result_saved_user_name") && data.getBoolean("result_saved_user_name")) {
                loadPersonalSuc = false;
                tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新姓名");
            }
            if (data.containsKey("result_save_account_info")) {
                loadAcountSuc = false;
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新账号");

            }
        }
    }

    @Override
    public void changeFoodSortType(int type) {

    }

    @Override
    public void getLatestState(int currrentState) {

    }

    @Override
    public void addFragmentListener(int position, IRefreshFragment iRefreshFragment) {
        //不需要实现
    }

    /**
     * Converts the drawable to a bitmap the size of ivBackground and blurs it into the header
     * background.
     */
    @Override
    public void onReady(final Drawable resource) {
        // An unmeasured view (height 0) has no size to render into, so the work is posted to run
        // after layout; the null check inside covers the view being unbound by then.
        if (ivBackground.getMeasuredHeight()==0) {
            ivBackground.post(new Runnable() {
                @Override
                public void run() {
                    if (ivBackground != null) {
                        Bitmap drawable2Bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());

                        blur(drawable2Bitmap, rlPersonal);

                    }

                }


            });
        } else if (ivBackground!=null) {
            Bitmap drawable2Bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());

            blur(drawable2Bitmap, rlPersonal);
        }




    }

    /**
     * Downscales before blurring. Example: a 1080×600 row gives a 108×60 overlay; the canvas is
     * scaled by 0.1, so the source is drawn at a tenth of its size, and FILTER_BITMAP_FLAG smooths
     * that reduction. The smaller bitmap makes the blur in BlurTask cheaper.
     */
    private void blur(Bitmap bkg, View view) {
        float scaleFactor = 10;

        // The size comes from the passed view, not from bkg; the view must already be measured,
        // since createBitmap needs a positive width and height.
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        // The blur runs off the main thread, and the result is applied in onPostExecute.
        new BlurTask().execute(overlay);
    }


    /**
     * Inner class, so onPostExecute can reach ivBackground directly.
     */
    private class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            // Only the first argument is used.
            Bitmap bitmap = bitmaps[0];
            // A null input is logged and passed through unblurred.
            if (bitmap != null) {
                bitmap = FastBlur.doBlur(bitmap, 20, true);
            } else {
                LogUtils.e(TAG, "doInBackground,bitmap==null");
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The null check on ivBackground covers the view having been unbound while the task
            // ran.
            if (bitmap != null && ivBackground != null) {
                ivBackground.setImageBitmap(bitmap);
                ViewUtil.visiable(ivBackground);
                // 200 ms fade-in from fully transparent to opaque.
                ObjectAnimator.ofFloat(ivBackground, "alpha", 0f, 1f).setDuration(200).start();
            } else {
                LogUtils.e(TAG, "onPostExecute,bitmap==null");
            }

        }
    }

    /**
     * Used for the account's phone number, both after a fresh load and after a restore.
     */
    private void setToolbarContent(String tel) {
        mTbContent.setTitle(tel);

    }

}
