/*
 * Shows the user's personal center: a profile header with avatar, blurred avatar background,
 * nickname and phone number, followed by a menu list built from server-supplied function modules.
 * Once the view exists, checkFunctionModule sorts the modules off the main thread, and
 * showFunction then wires click handling, builds the list and header, restores saved profile data,
 * requests whatever profile or account data is still missing, and fetches an unread
 * service-message count. The two loaded flags and their objects are the shared state. Network
 * responses write them, onSaveInstanceState and saveData (on view destruction) store them in a
 * Bundle, and loadSavedData reads them back so a recreated view skips reloading. Menu taps route
 * by module code to activities or ARouter paths, and the host can push results through
 * refreshFragment to force a refetch or show a new avatar at once.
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
import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.data.CardTypeOneBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.GetCardPackageListElement;
import com.evritor.community.download.MyServiceMessageElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.food.ShoppingTrolleyActivity;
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
import com.evritor.community.zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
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
 * 个人中心
 */
public class PersonalFragment extends Fragment implements  IRefreshFragment,GlideUtil.OnReadyListener {

    /**
     * Log tag. The KEY_ constants below name the entries written by onSaveInstanceState and
     * saveData and read by loadSavedData, so both bundles share one layout.
     */
    private static final String TAG = "PersonalFragment";
    /**
     * 是否已经加载了成功
     **/
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";
    /**
     * 个人信息对象
     **/
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";
    /**
     * 是否已经加载了成功
     **/
    private static final String KEY_LOAD_ACCOUNT = "key_loadAcountSuc";
    /**
     * 个人账号对象
     **/
    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";
    /**
     * Public intent extra key under which the whole module info is handed to HtmlActivity for code
     * M0502.
     */
    public static final String MY_HOUSE = "my_house";


    /**
     * Shows the account telephone number, taken from AccountInfo or from cached login info.
     * ButterKnife binds it from the fragment layout, while tvUserName, with the same id, is looked
     * up inside the separately inflated header.
     */
    @BindView(R.id.tv_user_name_fragment_personal)
    TextView tvPhone;
    /**
     * Hidden by showUiContainer once any profile or account response or error arrives. Tapping it
     * triggers reload.
     */
    @BindView(R.id.load_view)
    LoadStateView mLoadStateView;
    /**
     * Made visible by showUiContainer in both of its branches.
     */
    @BindView(R.id.stub_display_login_container)
    RelativeLayout uiContainer;
    /**
     * Menu list. initView gives it an adapter whose header view is mPersonalFragmentHead, so the
     * header scrolls with the menu items.
     */
    @BindView(R.id.rv_menu)
    RecyclerView mRecyclerView;

    /**
     * Shown only while the card-type request in getCardType is running.
     */
    protected LoadingDialogFragment loadingDialog;

    /**
     * 头像区域
     **/
    private LinearLayout rlPersonal;
    /**
     * 头像背景
     **/
    private ImageView ivBackground;
    /**
     * 头像框
     **/
    private CircularImage cImagePersonal;
    /**
     * 用户名
     **/
    private TextView tvUserName;
    /**
     * Header rows. initView gives each one a click handler that opens the same subscribe screen
     * with its own key_type_subscribe value.
     */
    private RelativeLayout mTvNumberSubscribeNotPay,//待付款
            mTvNumberSubscribeProcessing,//待服务
            mTvNumberSubscribeNotConfirm,//待确认
            mTvNumberSubscribeNotComment,//待评价
            mTvNumberSubscribeAll;//全部

    /**
     * 个人信息控件
     **/
    private View mPersonalFragmentHead;


    /**
     * 个人信息请求
     **/
    private PersonInfoElement mPersonInfoElement;
    /**
     * 更新个人信息请求
     **/
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    /**
     * 是否已经加载了个人信息成功
     **/
    private boolean loadPersonalSuc = false;
    /**
     * 是否已经加载了成功
     **/
    private boolean loadAcountSuc = false;

    /**
     * 个人信息对象
     **/
    private RetPersonalInfo.PersonalInfo mPersonalInfo;

    /**
     * 账号信息请求
     **/
    private AccountInfoElement mAccountInfoElement;

    /**
     * Request element for the card-type lookup made when the M0512 menu item is tapped.
     */
    private GetCardPackageListElement mGetCardPackageListElement;

    /**
     * 个人账号对象
     **/
    private RetAccountInfo.AccountInfo mAccountInfo;
    /**
     * Created in initView, so it stays null until showFunction has run. getMyServiceMessage and
     * the M0505 click both depend on that order.
     */
    private PersonMenuQuickAdapter mAdapter;
    /**
     * Built in initEvent and registered in initView as a RecyclerView item touch listener, so
     * initEvent must run first.
     */
    private OnItemChildClickListener mOnClickListener;
    /**
     * In-memory copy of the loaded state written by saveData when the view is destroyed.
     * loadSavedData falls back to it when there is no savedInstanceState.
     */
    private Bundle saveBundle;
    /**
     * Bitmap received from refreshFragment for a new avatar. It is recycled and cleared in
     * onDestroyView.
     */
    private Bitmap uploadBitmap;

    /**
     * Single Glide target reused by every avatar load. It is created in initView, which runs
     * before loadSavedData and loadUserInfo use it.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * 拍照工具
     **/
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Module tree set through setFunctionModule and read once in onViewCreated. When it is null,
     * the menu is built empty.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    /**
     * Request element for the unread service-message count. Pending requests for it are cancelled
     * in onDestroyView.
     */
    private MyServiceMessageElement mServiceMessageElement;
    private String mName;
    /**
     * Subscription of the module-sorting stream. It is disposed in onDestroyView so its callbacks
     * cannot reach views that were unbound.
     */
    private Disposable checkMenuDisposable;

    /**
     * Returns a fresh instance. Menu data is supplied separately through setFunctionModule.
     */
    public static PersonalFragment newInstance(String param1) {
        return new PersonalFragment();
    }
    /**
     * Must be called before the view is created to take effect, since checkFunctionModule reads
     * mModuleInfo only from onViewCreated.
     */
    public void setFunctionModule( RetFunctionModuleNavigate.FunctionModuleInfo functionModule){
        this.mModuleInfo = functionModule;
    }

    /**
     * Request elements are created here, once per fragment instance, so they outlive view
     * recreation and onDestroyView can cancel their pending requests by element. The update
     * element gets the cached user id and token immediately, while the info elements get them just
     * before each request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mServiceMessageElement = new MyServiceMessageElement();
        mAccountInfoElement = new AccountInfoElement();
        mGetCardPackageListElement = new GetCardPackageListElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        //设置更新个人信息请求的参数
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * bindView runs before ButterKnife.bind, so uiContainer is still null when the header is
     * inflated. The header therefore gets no parent and is attached later as the adapter header
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        bindView();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Inflates the profile header separately from the fragment layout and looks up its views by
     * hand, because it lives inside the RecyclerView header rather than in the bound layout.
     */
    private void bindView() {
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_include, uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);
        ivBackground = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);
        mTvNumberSubscribeNotPay = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_pay);
        mTvNumberSubscribeProcessing = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_processing);
        mTvNumberSubscribeNotConfirm = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_confirm);
        mTvNumberSubscribeNotComment = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_comment);
        mTvNumberSubscribeAll = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_all);
    }

    /**
     * All menu building and data loading starts here, passing savedInstanceState on so restoration
     * happens after the adapter and Glide target exist.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkFunctionModule(mModuleInfo , savedInstanceState);

    }

    /**
     * These are fields rather than locals because the anonymous observer in checkFunctionModule
     * assigns them, and Java lets captured locals only be read.
     */
    private boolean showOrder,showPassArea,showSetting;

    /**
     * Splits the modules into two groups and builds the menu from them. Example: codes [M0507,
     * M0508, M0501, M0504, M0509] give group one [M0507, M0504] and group two [M0508, M0509].
     * M0501 is dropped from the list and only sets showOrder. The final list is [M0507, M0504,
     * M0508, M0509], with showOrder, showPassArea and showSetting all true.
     */
    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo, final Bundle savedInstanceState) {
        showOrder = false;
        showSetting = false;
        showPassArea = false;
        // A null module tree is replaced by an empty object, so a missing setFunctionModule call
        // leads to the else branch below rather than a crash here.
        if (moduleInfo==null){
            moduleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
        }
        List<RetFunctionModuleNavigate.FunctionModuleInfo> modules1 = moduleInfo.getModules();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = modules1;
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();

        if (modules != null && !modules.isEmpty()) {
            groupOneChildBeanList.clear();
            groupTwoChildBeanList.clear();
            // Items are emitted from an io thread but observed on the main thread, so the flag and
            // list writes in onNext and the view work in onComplete all happen on the main thread,
            // in the original module order.
            checkMenuDisposable = Observable.fromIterable(modules)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {
                        @Override
                        public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                            super.onNext(tabFunctionChildBean);
                            // Matching is by exact code string, and each module goes to at most
                            // one branch.
                            if (tabFunctionChildBean.getCode().equals("M0501")) {//我的订单
                                showOrder = true;
                            } else if (tabFunctionChildBean.getCode().equals("M0508")) {//通行区域
                                showPassArea = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else if (tabFunctionChildBean.getCode().equals("M0509")) {//系统设置
                                showSetting = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else {
                                groupOneChildBeanList.add(tabFunctionChildBean);
                            }
                            LogUtil.i(TAG, "onNext(),tabFunctionChildBean:"+ tabFunctionChildBean.getName());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            LogUtil.i(TAG, "onComplete()");
                            // Group two is appended after group one, so M0508 and M0509 items
                            // always sit at the end of the menu whatever their server order.
                            groupOneChildBeanList.addAll(groupTwoChildBeanList);
                            showFunction(groupOneChildBeanList , showOrder ,showPassArea ,showSetting, savedInstanceState);
                        }

                        // An error ends the stream without calling showFunction, so no adapter is
                        // built and no profile request is sent.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }else {
            // With no modules, showFunction runs at once with an empty list and all three flags
            // false, which still sets up the header and loads the profile.
            showFunction(groupOneChildBeanList , showOrder ,showPassArea ,showSetting, savedInstanceState);
        }
    }

    /**
     * The order is required: initEvent builds the click listener that initView registers, initView
     * creates mSimpleTarget and mAdapter, loadSavedData sets the loaded flags that loadUserInfo
     * checks, and getMyServiceMessage needs mAdapter.
     */
    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList,
                              boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        initEvent();
        initView(groupOneChildBeanList ,showOrder ,showPassArea ,showSetting);
        loadSavedData(savedInstanceState);
        loadUserInfo();
        getMyServiceMessage();
    }

    /**
     * 载入屏幕旋转数据信息
     *
     * @param savedInstanceState
     */
    private void loadSavedData(Bundle savedInstanceState) {
        //加载页面恢复数据
        if (savedInstanceState != null) {
            // savedInstanceState takes priority. It is non-null only when the system restores the
            // fragment, for example after rotation.
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            loadAcountSuc = savedInstanceState.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);
            //判断是否认证 是否有更改
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                // A certificate-change marker forces both flags false so loadUserInfo refetches
                // everything. The marker is then reset, so it is consumed by only one restore.
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            // Restored objects are shown only when their flag is still true, so data flagged stale
            // is not displayed but replaced by the next response.
            if (loadPersonalSuc) {
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
            }

            if (loadAcountSuc) {
                tvPhone.setText(mAccountInfo.getTel());
            }
            // Called even when both flags ended up false. In that case it fills the header from
            // cached login info until the responses arrive.
            showUiContainer();
        } else if (saveBundle != null) {
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            loadAcountSuc = saveBundle.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);
            //判断是否认证 是否有更改
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
            }

            if (loadAcountSuc) {
                tvPhone.setText(mAccountInfo.getTel());
            }
            showUiContainer();
        }
    }

    /**
     * 请求个人信息
     */
    private void loadUserInfo() {
        // Each request is sent only while its flag is false. Calling this after both loads
        // succeeded therefore sends nothing.
        if (!loadPersonalSuc) {
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());

            // The request is keyed by mPersonInfoElement, which onDestroyView uses to cancel it.
            MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                @Override
                public void onResponse(RetPersonalInfo.PersonalInfo personalInfo) {
                    mPersonalInfo = personalInfo;
                    // A null body leaves loadPersonalSuc false, so showUiContainer shows the
                    // cached nickname and the next loadUserInfo call asks again.
                    if (mPersonalInfo != null) {
                        Glide.with(PersonalFragment.this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                        tvUserName.setText(mPersonalInfo.getNickName());
                        //更新缓存的登录信息
                        CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                        // The cached login info is updated so later reads of
                        // CacheUtils.getLoginInfo(), including the fallback in showUiContainer,
                        // see the fresh names.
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
                    // Errors are handled without a toast, and the content is still revealed, using
                    // cached values for whatever did not load.
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                    showUiContainer();
                }
            }));
        }
        // The account request is independent of the personal request. Both may be in flight
        // together, and their responses can arrive in either order, each calling showUiContainer.
        if (!loadAcountSuc) {
            mAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());

            MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mAccountInfoElement, RetAccountInfo.AccountInfo.class, new Response.Listener<RetAccountInfo.AccountInfo>() {
                @Override
                public void onResponse(RetAccountInfo.AccountInfo accountInfo) {
                    mAccountInfo = accountInfo;
                    // Same rule as the personal response: only a non-null body marks the account
                    // as loaded.
                    if (mAccountInfo != null) {
                        tvPhone.setText(mAccountInfo.getTel());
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
     * 获取服务信息条数
     */
    private void getMyServiceMessage() {
        // The response body is a plain string holding a count. For example, "3" turns the
        // adapter's new-message badge on, and "0" or an empty body turns it off.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s)) {
                    int messageSize = Integer.parseInt(s);
                    if (messageSize > 0) {
                        mAdapter.setNewServiceMessage(true);
                    } else {
                        mAdapter.setNewServiceMessage(false);
                    }
                } else {
                    mAdapter.setNewServiceMessage(false);
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, leaving the badge as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * Click routing by module code. Codes that match no branch do nothing, and a null item is
     * skipped.
     */
    private void initEvent() {
        mOnClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // The adapter item is cast straight to FunctionModuleInfo, matching the list type
                // given to PersonMenuQuickAdapter in initView.
                RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (moduleInfo != null) {
                    moduleInfo.print();
                    String code = moduleInfo.getCode();
                    String name = moduleInfo.getName();
                    if (code.equals("M0507")) {//我的消息
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0504")) {//优惠券
                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0509")) {//系统设置
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Setting.SettingActivity).navigation();
                    } else if (code.equals("M0508")) {//我的通行区域列表
                        Intent intent = new Intent(getActivity(), MyPassAreaListActivity.class);
                        // An empty module name falls back to the title_my_pass_area string.
                        intent.putExtra("TITLE", TextUtils.isEmpty(name) ? getString(R.string.title_my_pass_area) : name);
                        // It is started through the host activity, so its result is delivered to
                        // the activity's onActivityResult rather than to this fragment's.
                        getActivity().startActivityForResult(intent, 0);
                    } else if (code.equals("M0503")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", name);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0505")) {//我的服务
                        // The badge is cleared as soon as the service page is opened, without
                        // waiting for a fresh count.
                        mAdapter.setNewServiceMessage(false);
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getMyServiceUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", name);
                        startActivity(intent);
                    } else if (code.equals("M0506")) {
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0510")) {//申请的服务
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getMyApplyServiceUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", name);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0502")) {//我的家
                        // This page needs the network, so without a connection only a toast is
                        // shown and nothing is opened.
                        if (!Utils.isNetworkConnected(getContext())) {
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_title", moduleInfo.getName());
                        intent.putExtra("key_html_show_action_bar", false);
                        // The whole module info travels under MY_HOUSE instead of a prebuilt URL,
                        // unlike the other HtmlActivity branches.
                        intent.putExtra(MY_HOUSE, moduleInfo);
                        startActivity(intent);
                    } else if (code.equals("M0511")) {//扫码开门
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0512")) {//门禁卡
                        // The target screen depends on a server lookup, so navigation happens
                        // asynchronously in getCardType's response.
                        getCardType(moduleInfo);
                    }else if(code.equals("M0533")){//我的购物车
                        Intent intent = new Intent(getActivity(), ShoppingTrolleyActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
    }

    /**
     * Shows the loading dialog, asks the server which card flow applies, and opens the matching
     * screen. Both the response and error paths dismiss the dialog first.
     */
    private void getCardType(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
         showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetCardPackageListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                String cardJson = s;
                LogUtils.i(TAG, "获取跳转类型" + cardJson);
                dissmissLoadingDialog();
                // The response JSON is parsed into a single CardTypeOneBean. An anonymous
                // TypeToken is used here, though for a non-generic type it resolves to the same
                // class.
                CardTypeOneBean type = new Gson().fromJson(cardJson, new TypeToken<CardTypeOneBean>() {
                }.getType());
                // Type "0" opens single-card binding with the bean attached, "1" opens multi-card
                // binding, and "2" opens the card list. Any other value opens nothing.
                switch (type.getType()) {
                    case "0":
                        Intent bindOneCardIntent = new Intent(getActivity(), BindOneCardActivity.class);
                        // Tells BindOneCardActivity to run in bind mode and gives it the parsed
                        // bean under key_code_card_type_one.
                        bindOneCardIntent.putExtra("key_code_bind_type", "bind");
                        bindOneCardIntent.putExtra("key_code_card_type_one", type);
                        getActivity().startActivity(bindOneCardIntent);
                        break;
                    case "1":
                        Intent intent = new Intent(getActivity(), BindMoreCardActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case "2":
                        Intent intentList = new Intent(getActivity(), MyCardListActivity.class);
                        getActivity().startActivity(intentList);
                        break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.error_failed));
            }
        }));
    }

    /**
     * The isAdded guard keeps a second show call from adding the same dialog fragment twice while
     * it is already displayed.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(),"loading");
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

    /**
     * showOrder is received here but only showPassArea and showSetting are passed on to the
     * adapter.
     */
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> modules ,  boolean showOrder, boolean showPassArea, boolean showSetting) {
        // The background starts as a placeholder drawable until a head photo is ready.
        Glide.with(this).load(R.drawable.bg_headplaceholder).crossFade().into(ivBackground);
        // When the avatar bitmap arrives, it is placed in the circle, and the same head photo URL
        // is loaded again through Glide's BlurTransformation (radius 25, sampling 5) into the
        // background. Any exception is only printed, leaving the earlier background in place.
        mSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                cImagePersonal.setImageBitmap(bitmap);
                try {
                    Glide.with(PersonalFragment.this).load(mPersonalInfo.getHeadPhoto()).bitmapTransform(new BlurTransformation(getActivity() ,25 ,5)).into(ivBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 1 dp divider gives spacing between menu rows without a visible line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(android.R.color.transparent).size(Utils.dp2px(getActivity(), 1.0f)).build());
        mAdapter = new PersonMenuQuickAdapter(modules,showPassArea, showSetting);
        // With the header added, adapter position 0 is the profile header, and the module items
        // follow it.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        // OnItemChildClickListener is a RecyclerView item touch listener, which is why it is
        // registered this way instead of through the adapter.
        mRecyclerView.addOnItemTouchListener(mOnClickListener);
        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rapid second tap is dropped so PersonalDetailActivity is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                // The current account and personal objects are passed as extras. Before their
                // responses arrive, these can be null, or the empty PersonalInfo set by
                // showUiContainer.
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_personal_info", mPersonalInfo);
                // Started through the host activity, so the result returns to the activity, not to
                // this fragment.
                getActivity().startActivityForResult(intent, 0);
            }
        });
        mTvNumberSubscribeNotPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "2").navigation();
            }
        });
        mTvNumberSubscribeProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "1").navigation();
            }
        });
        mTvNumberSubscribeNotConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "6").navigation();
            }
        });
        mTvNumberSubscribeNotComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "3").navigation();
            }
        });
        mTvNumberSubscribeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "ALL").navigation();
            }
        });

    }

    /**
     * Stores the same four entries as saveData, so loadSavedData reads either bundle the same way.
     * Both objects must be Serializable for putSerializable to accept them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    /**
     * Clicking the load view re-requests only the parts whose flags are still false, and does
     * nothing while a load is already shown.
     */
    @OnClick(R.id.load_view)
    public void reload() {
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    /**
     * Page statistics are recorded only outside debug builds, as a start here paired with the end
     * in onPause under the same class name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onPageStart(getContext(), this.getClass().getName());
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        if (!ConfigUtils.isDebug()) {

            StatService.onPageEnd(getContext(), this.getClass().getName());

        }
    }

    /**
     * Runs when the view goes away but the fragment may stay alive, so request elements survive
     * while their pending requests are cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The elements are cleared before their requests are cancelled, and cancelling goes by
        // element, so responses for this view are dropped.
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        // Loaded state is copied into saveBundle so the next onViewCreated on this instance can
        // restore it without refetching.
        saveData();
        // The uploaded avatar bitmap is recycled here because the views that showed it are being
        // destroyed.
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Disposing stops any pending module emissions, so onComplete cannot call showFunction on
        // unbound views.
        if (checkMenuDisposable!=null){
            checkMenuDisposable.dispose();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only logs, because results of activities started through getActivity() go to the host
     * activity. Profile updates reach this fragment through refreshFragment instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");
    }

    /**
     * Called from every response and error path in loadUserInfo and from loadSavedData, so the
     * loading view is hidden after the first reply of any kind.
     */
    public void showUiContainer() {
        // Both branches show the content. In the fallback, the header parts not yet loaded use the
        // cached login info, and an unloaded mPersonalInfo is replaced by an empty object, so it
        // is never null after this call.
        if (loadAcountSuc && loadPersonalSuc && mPersonalInfo != null
                && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            String tel = CacheUtils.getLoginInfo().getTel();
            if (!loadAcountSuc) {
                tvPhone.setText(tel);
            }
            String userName = CacheUtils.getLoginInfo().getNickName();
            if (!loadPersonalSuc || mPersonalInfo == null) {
                tvUserName.setText(userName);
                mPersonalInfo = new RetPersonalInfo.PersonalInfo();
            }
        }
    }

    /**
     * These IRefreshFragment callbacks have no work in this fragment and are left empty.
     */
    @Override
    public void changerWelfareFragment(int welfareType) {

    }

    @Override
    public void changeFoodSortType(int sortTypeId) {

    }

    @Override
    public void inviteVisitor() {

    }

    @Override
    public void getLatestState(int state) {

    }

    @Override
    public void reloadFragment(int code) {

    }


    /**
     * Fills saveBundle with the same entries as onSaveInstanceState. A new Bundle is created each
     * time, replacing any earlier copy.
     */
    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);

    }

    @Override
    public void addFragmentListener(int position, IRefreshFragment iRefreshFragment) {
    }

    /**
     * Applies results pushed by the host. A false result is ignored. Each recognised key clears
     * the matching loaded flag and calls loadUserInfo, so only the changed part is fetched again.
     */
    @Override
    public void refreshFragment(boolean result, Bundle data) {
        if (result) {
            // A new avatar is shown at once from the returned bitmap and blurred into the
            // background through onReady, before the refetch confirms it.
            if (data.containsKey("result_saved_head_pic")) {
                uploadBitmap = data.getParcelable("result_saved_head_pic");
                loadPersonalSuc = false;
                if (uploadBitmap != null) {
                    cImagePersonal.setImageBitmap(uploadBitmap);
                    try {
                        // Blurs the new avatar into the background straight away, without waiting
                        // for Glide.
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
            // The name key must be present and true. The cached nickname is shown until the
            // refetch returns.
            if (data.containsKey("result_saved_user_name") && data.getBoolean("result_saved_user_name")) {
                loadPersonalSuc = false;
                tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新姓名");
            }
            // Presence of the account key alone is enough to refetch account info.
            if (data.containsKey("result_save_account_info")) {
                loadAcountSuc = false;
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新账号");
            }
        }

    }

    /**
     * Converts the drawable to a bitmap the size of ivBackground and blurs it into the background.
     * The blur output is sized from rlPersonal's measured width and height.
     */
    @Override
    public void onReady(final Drawable resource) {
        // A measured height of zero means layout has not happened yet, which is why the work is
        // posted to run after the view is laid out.
        if (ivBackground.getMeasuredHeight() == 0) {
            //尚未测量时，等布局完成后再模糊
            ivBackground.post(new Runnable() {
                @Override
                public void run() {
                    if (ivBackground != null) {
                        // The bitmap takes ivBackground's measured size. For example, a 1080 by
                        // 400 px background gives a 1080 by 400 px bitmap.
                        Bitmap bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());
                        blur(bitmap, rlPersonal);
                    }
                }
            });
        } else {
            if (ivBackground != null) {
                Bitmap bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());
                blur(bitmap, rlPersonal);
            }
        }
    }

    /**
     * Draws the bitmap into an overlay one tenth of the view's measured size, then blurs it on a
     * worker thread. For example, a 1080 by 400 px header gives a 108 by 40 px overlay. The view
     * must measure at least 10 px each way, because the int cast truncates and createBitmap
     * rejects a zero size.
     */
    private void blur(Bitmap bkg, View view) {
        //缩放因子
        float scaleFactor = 10;

        //布局宽度
        float widthScale = view.getMeasuredWidth();

        //布局高度
        float heightScale = view.getMeasuredHeight();

        //先缩小再模糊，减少计算量
        Bitmap overlay = Bitmap.createBitmap((int) (widthScale / scaleFactor),
                (int) (heightScale / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 0.1 lets the full-size bitmap, drawn at 0,0, fill the small
        // overlay exactly.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of just sampling single pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        // Each call starts a new task, so repeated calls can finish in any order, and the last one
        // to finish sets the background.
        new BlurTask().execute(overlay);
    }

    /**
     * Runs FastBlur off the main thread and shows the result in ivBackground with a fade-in.
     */
    private class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * A null input is logged and returned as null, which onPostExecute then only logs.
         */
        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];
            if (bitmap != null) {
                // The radius of 20 applies to the reduced overlay, not to the full-size header.
                float radius = 20;
                bitmap = FastBlur.doBlur(bitmap, (int) radius, true);
            } else {
                LogUtils.e(TAG, "doInBackground,bitmap==null");
            }
            return bitmap;
        }

        /**
         * Runs on the main thread. It makes ivBackground visible and fades it in over 200 ms with
         * alpha going from 0 to 1.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null && ivBackground != null) {
                ivBackground.setImageBitmap(result);
                ViewUtil.visiable(ivBackground);
                ObjectAnimator.ofFloat(ivBackground, "alpha", 0, 1).setDuration(200).start();
            } else {
                LogUtils.e(TAG, "onPostExecute,bitmap==null");
            }
        }
    }
}
