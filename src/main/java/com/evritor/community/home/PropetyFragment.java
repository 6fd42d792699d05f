/*
 * Shows a banner slider and four animated wave gauges, and sends repair, complaint and service
 * clicks through an identity-status check before navigating. onCreateView binds the views,
 * registers for EventBus and wires the click listeners. It then restores the load flags from saved
 * state or from the snapshot written in onDestroyView, and loadPropetyData requests whichever of
 * the ad images and chart percentages are still missing. Each Volley response sets its own flag;
 * whichever arrives second builds the slider and calls refreshView, which starts the waves once
 * the views are measured. The host activity drives reloads through the IRefreshFragment methods,
 * and the fragment posts itself a HomeRefreshEvent before running checkStatus.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.dialog.PromptDialogFailed;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.HomeChartElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.QRInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.models.FunctionUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.slider.Tricks.ViewPagerEx;
import com.evritor.community.views.wave.WaveHelper;
import com.evritor.community.views.wave.WaveView;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PropetyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PropetyFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener, HttpDownload.OnDownloadFinishedListener, IRefreshFragment, PromptDialog.OnPromptClickListener, PromptDialogFailed.OnPromptClickListener
{
    private Unbinder mUnbinder;
    private static final String TAG = "PropetyFragment";

    @BindView(R.id.percent)
    PercentLinearLayout container;
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.v_chart)
    View v_chart;
    @BindView(R.id.rtly_repair)
    View rtly_repair;
    @BindView(R.id.rtly_complain)
    View rtly_complain;
    @BindView(R.id.rtly_notice)
    View rtly_notice;
    @BindView(R.id.rl_service)
    View rl_service;
    @BindView(R.id.rl_activity)
    View rl_activity;
    @BindView(R.id.tv_repair)
    TextView tv_repair;
    @BindView(R.id.tv_complain)
    TextView tv_complain;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    /**
     * Overlay that shows the loading, empty and failure states while the content container is
     * hidden; tapping it calls reload.
     */
    @BindView(R.id.load_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.tv_percent_safety)
    TextView tvPercrntSafety;
    @BindView(R.id.tv_percent_clean)
    TextView tvPercrntClean;
    @BindView(R.id.tv_percent_device)
    TextView tvPercrntDevice;
    @BindView(R.id.tv_percent_service)
    TextView tvPercrntService;
    /**
     * Code of the last gauge tapped, set by the four wave click handlers just before
     * goHomePageDetail.
     */
    private String detailType;
    /**
     * Must be called before initView for per-module visibility to apply; while mModuleInfo is
     * null, initView leaves every section as inflated.
     */
    public void setFunctionModule(FunctionModuleInfo moduleInfo) {
        mModuleInfo = moduleInfo;
    }

    /**
     * These keys are written by both onSaveInstanceState and onDestroyView, so both restore
     * branches in loadSaveData read the same entries.
     */
    private final static String KEY_STATUS_LOAD_AD = "key_status_load_ad";
    private final static String KEY_STATUS_LOAD_CHART = "key_status_load_chart";
    private final static String KEY_SAVE_IMAGES = "key_save_images";
    private final static String KEY_PERCENT_SAFTY = "key_percent_safty";
    private final static String KEY_PERCENT_CLEAN = "key_percent_clean";
    private final static String KEY_PERCENT_DEVICE = "key_percent_device";
    private final static String KEY_PERCENT_SERVER = "key_percent_server";
    /**
     * Gate flags: the slider and gauges are built only when both are true, and whichever response
     * completes second triggers the build.
     */
    private boolean loadAdSuc = false;
    private boolean loadChartSuc = false;
    /**
     * Ad image paths in response order; a non-empty ad response replaces the whole list rather
     * than appending to it.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private HomeAdElement mHomeAdElement;
    private HomeChartElement mHomeChartElement;

    /**
     * Fill levels as fractions of 1, shown until the chart response arrives; the same values are
     * the fallbacks when a restore bundle lacks a key.
     */
    private float mSaftyPercent = 0.9f;
    private float mCleanPercent = 0.85f;
    private float mDevicePercent = 0.87f;
    private float mServerPercent = 0.76f;


    private int waveBorderColor = Color.parseColor("#BBBBBB");
    /**
     * Border width passed to setBorder on all four wave views.
     */
    private int waveBorderWidth = 4;

    @BindView(R.id.wave_view_safety)
    WaveView waveSafety;
    @BindView(R.id.wave_view_clean)
    WaveView waveClean;
    @BindView(R.id.wave_view_device)
    WaveView waveDevice;
    @BindView(R.id.wave_view_server)
    WaveView waveService;

    /**
     * Created together in setWaveBall and cancelled and nulled together in onDestroyView; a null
     * waveSafetyHelper is what refreshView and startWaveBallAnimation treat as "waves not built
     * yet".
     */
    private WaveHelper waveSafetyHelper;
    private WaveHelper waveCleanyHelper;
    private WaveHelper waveDeviceHelper;
    private WaveHelper waveServiceHelper;

    private final int TAG_START_ANIMATION = 1;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment. It reveals the
     * content and starts the waves once the deferred layout check in refreshView succeeds.
     * onDestroyView removes pending messages so a queued start cannot reach views that are already
     * unbound.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TAG_START_ANIMATION) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(container);
                setWaveBall();
                startWaveBallAnimation();
            }
        }
    };
    private FunctionModuleInfo mModuleInfo;
    /**
     * Snapshot taken in onDestroyView. When the view is recreated on the same instance,
     * savedInstanceState is null, so loadSaveData falls back to this bundle and can skip the
     * network.
     */
    private Bundle saveBundle;

    /**
     * param1 is ignored; the result is the same as calling the no-argument constructor.
     */
    public static PropetyFragment newInstance(String param1) {
        return new PropetyFragment();
    }

    /**
     * Mandatory Constructor.
     */
    public PropetyFragment() {
    }

    /**
     * onAttach runs first and sets homeActivity, which is used on the next line, so the host
     * activity must implement IRefreshFragment. The fragment registers itself with the host under
     * id 3.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "onCreate()");
        homeActivity.addFragmentListener(3, this);
        mQrInfoElement = new QRInfoElement();
        mHomeAdElement = new HomeAdElement();
        mHomeChartElement = new HomeChartElement();
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(false);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
        // Seeds the per-TAG project id once, so loadSaveData can later detect that the current
        // project has changed since the data was cached.
        if (TextUtils.isEmpty(PreferencesUtils.getCurrentProjectId(getActivity(), TAG))) {
            PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_propety, container, false);
        // Binding must come before initEvent, loadSaveData and loadPropetyData, because all three
        // touch bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus rejects a second registration of the
        // same subscriber, so the pair must stay balanced across view recreation.
        EventBus.getDefault().register(this);
        initEvent();
        // Restoring first lets loadPropetyData skip any part already marked loaded; if both flags
        // come back true, no request is sent.
        loadSaveData(savedInstanceState);
        loadPropetyData();
        return view;
    }

    /**
     * Sources are tried in order: savedInstanceState, then saveBundle, then a clean reset. If the
     * stored project id differs from the current one (stored "A", current "B"), both flags drop to
     * false and the id is updated to "B", so both parts are fetched again. When a flag is false
     * its cached values are not read, and the fields keep their current contents.
     */
    private void loadSaveData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loadAdSuc = savedInstanceState.getBoolean(KEY_STATUS_LOAD_AD);
            loadChartSuc = savedInstanceState.getBoolean(KEY_STATUS_LOAD_CHART, false);
            if (!PreferencesUtils.getCurrentProjectId(getActivity(), TAG).equals(CacheUtils.getProjectId())) {
                loadAdSuc = false;
                loadChartSuc = false;
                PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
            }
            if (loadAdSuc) {
                imagePaths = savedInstanceState.getStringArrayList(KEY_SAVE_IMAGES);
            }
            if (loadChartSuc) {
                mSaftyPercent = savedInstanceState.getFloat(KEY_PERCENT_SAFTY, 0.9f);
                mCleanPercent = savedInstanceState.getFloat(KEY_PERCENT_CLEAN, 0.85f);
                mDevicePercent = savedInstanceState.getFloat(KEY_PERCENT_DEVICE, 0.87f);
                mServerPercent = savedInstanceState.getFloat(KEY_PERCENT_SERVER, 0.76f);
            }
            // Rebuilds only when both parts were restored; otherwise the response of the pending
            // request does the build.
            if (loadAdSuc && loadChartSuc) {
                initViewPage(imagePaths);
                refreshView();
            }
        } else if (saveBundle != null) {
            loadAdSuc = saveBundle.getBoolean(KEY_STATUS_LOAD_AD);
            loadChartSuc = saveBundle.getBoolean(KEY_STATUS_LOAD_CHART, false);
            if (!PreferencesUtils.getCurrentProjectId(getActivity(), TAG).equals(CacheUtils.getProjectId())) {
                loadAdSuc = false;
                loadChartSuc = false;
                PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
            }
            if (loadAdSuc) {
                imagePaths = saveBundle.getStringArrayList(KEY_SAVE_IMAGES);
            }
            if (loadChartSuc) {
                mSaftyPercent = saveBundle.getFloat(KEY_PERCENT_SAFTY, 0.9f);
                mCleanPercent = saveBundle.getFloat(KEY_PERCENT_CLEAN, 0.85f);
                mDevicePercent = saveBundle.getFloat(KEY_PERCENT_DEVICE, 0.87f);
                mServerPercent = saveBundle.getFloat(KEY_PERCENT_SERVER, 0.76f);
            }
            if (loadAdSuc && loadChartSuc) {
                initViewPage(imagePaths);
                refreshView();
            }
        } else {
            // No snapshot exists, so everything is fetched from scratch.
            loadAdSuc = false;
            loadChartSuc = false;
            imagePaths = new ArrayList<>();
        }
    }

    /**
     * With both flags set, there are two paths. If the waves already exist, the content is only
     * revealed. If not, the waves are built at once when waveSafety has a width, or after layout
     * through post. The helpers need a measured view to draw.
     */
    private void refreshView() {
        if (loadAdSuc && loadChartSuc && waveSafetyHelper != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(container);
        }
        if (loadAdSuc && loadChartSuc && waveSafetyHelper == null) {
            if (waveSafety.getWidth() > 0) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(container);
                setWaveBall();
                startWaveBallAnimation();
            } else {
                // not yet measured: retry once the view has been laid out
                waveSafety.post(new Runnable() {
                    @Override
                    public void run() {
                        if (waveSafety != null) {
                            if (waveSafety.getHeight() > 0) {
                                // Routed through mHandler rather than called directly, so
                                // onDestroyView can drop it with removeMessages.
                                mHandler.sendEmptyMessage(TAG_START_ANIMATION);
                                LogUtils.i(TAG, "绘制成功");
                            } else {
                                LogUtils.e(TAG, "绘制失败");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the same state under the same keys as the saveBundle snapshot in onDestroyView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_STATUS_LOAD_AD, loadAdSuc);
        outState.putStringArrayList(KEY_SAVE_IMAGES, imagePaths);
        outState.putBoolean(KEY_STATUS_LOAD_CHART, loadChartSuc);
        outState.putFloat(KEY_PERCENT_SAFTY, mSaftyPercent);
        outState.putFloat(KEY_PERCENT_CLEAN, mCleanPercent);
        outState.putFloat(KEY_PERCENT_DEVICE, mDevicePercent);
        outState.putFloat(KEY_PERCENT_SERVER, mServerPercent);
    }

    /**
     * Each of the four wave views passes its own code to goHomePageDetail: "1" for safety, "2"
     * clean, "3" device and "4" server.
     */
    @OnClick(R.id.wave_view_safety)
    public void gotoSafetyDetail() {
        detailType = "1";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_view_clean)
    public void gotoCleanDetail() {
        detailType = "2";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_view_device)
    public void gotoDeviceDetail() {
        detailType = "3";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_view_server)
    public void gotoServiceDetail() {
        detailType = "4";
        goHomePageDetail(detailType);
    }


    /**
     * Hides each section whose module code is absent from mModuleInfo; sections that are present
     * take the module's name, or the string resource when that name is empty. The activity module
     * is stored as the view tag, which the rl_activity click listener reads back.
     */
    @Override
    public void initView() {
        if (mModuleInfo != null) {
            if (!FunctionUtil.hasFuncModule(mModuleInfo, "M0401")) {
                ViewUtil.gone(sliderLayout);
            }
            if (!FunctionUtil.hasFuncModule(mModuleInfo, "M0402")) {
                ViewUtil.gone(v_chart);
            }
            FunctionModuleInfo funcModule1 = FunctionUtil.getFuncModule(mModuleInfo, "M0403");
            if (funcModule1 == null) {
                ViewUtil.gone(rtly_repair);
            } else {
                setName(tv_repair, funcModule1.getName(), R.string.property_repair);
            }
            FunctionModuleInfo funcModule2 = FunctionUtil.getFuncModule(mModuleInfo, "M0404");
            if (funcModule2 == null) {
                ViewUtil.gone(rtly_complain);
            } else {
                setName(tv_complain, funcModule2.getName(), R.string.property_complain);
            }
            FunctionModuleInfo funcModule3 = FunctionUtil.getFuncModule(mModuleInfo, "M0405");
            if (funcModule3 == null) {
                ViewUtil.gone(rtly_notice);
            } else {
                setName(tv_notice, funcModule3.getName(), R.string.property_notice);
            }
            FunctionModuleInfo funcModule4 = FunctionUtil.getFuncModule(mModuleInfo, "M0406");
            if (funcModule4 == null) {
                ViewUtil.gone(rl_service);
            } else {
                setName(tv_service, funcModule4.getName(), R.string.property_apply_service);
            }
            FunctionModuleInfo funcModule5 = FunctionUtil.getFuncModule(mModuleInfo, "M0407");
            if (funcModule5 == null) {
                ViewUtil.gone(rl_activity);
            } else {
                ViewUtil.visiable(rl_activity);
                setName(tv_activity, funcModule5.getName(), R.string.property_activity);
                rl_activity.setTag(funcModule5);
            }
        }
    }

    /**
     * A null or "" name falls back to resId; for example, an empty repair module name shows
     * R.string.property_repair.
     */
    private void setName(TextView textView, String name, int resId) {
        if (name == null || name.equals("")) {
            textView.setText(resId);
        } else {
            textView.setText(name);
        }
    }

    /**
     * Passes this fragment as the slider click listener; onSliderClick is empty, so taps on a
     * banner do nothing here.
     */
    private void initViewPage(ArrayList<String> imagePaths) {
        SliderLayoutUtils.initPropetyFragmentSliderLayout(sliderLayout, imagePaths, getActivity(), this);
    }

    /**
     * Taps are ignored while a request is in flight. Otherwise loadPropetyData re-requests only
     * the parts whose flags are still false.
     */
    @OnClick(R.id.load_view)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        loadPropetyData();
    }

    /**
     * Every listener drops clicks that Utils.isFastDoubleClick reports. Repair, complaint and
     * service do not navigate directly: they pass 0, 1 or 2 to getLatestState, and checkStatus
     * later maps that code to a screen.
     */
    private void initEvent() {
        rtly_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeActivity)
                        .navigation();
            }
        });
        rtly_repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                getLatestState(0);
            }
        });
        rtly_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                getLatestState(1);
            }
        });
        rl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                getLatestState(2);
            }
        });
        rl_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The tag is set by initView only when module M0407 exists; without it the tag is
                // null and the click does nothing.
                FunctionModuleInfo funVo = (FunctionModuleInfo) v.getTag();
                if (funVo != null) {
                    Intent intent = new Intent(getActivity(), HtmlActivity.class);
                    String url = funVo.getUrl();
                    String finalUrl = HtmlUtils.getActivityUrl(url);
                    intent.putExtra("key_home_detail_url", finalUrl);
                    intent.putExtra("key_home_detail_title", funVo.getName());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends at most two requests, one for each part not yet loaded, and both share one load view.
     * Each request is built from its element object, which onDestroyView passes to
     * cancelPendingRequests.
     */
    private void loadPropetyData() {
        if (!loadAdSuc) {
            mLoadStateView.loading();
            mHomeAdElement.setFixedParams(CacheUtils.getToken());
            mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP003");
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        RetHomeAd retHomeAd = mHomeAdElement.parseListResponse(response);
                        // An empty ad list keeps the previous images but still marks the ads as
                        // loaded. A parse exception leaves loadAdSuc false and shows the
                        // failure state.
                        if (!retHomeAd.getList().isEmpty()) {
                            // The old paths are cleared only when the new list is non-empty, so an
                            // empty ad response keeps the previous banners.
                            if (!imagePaths.isEmpty()) {
                                imagePaths.clear();
                            }
                            int size = retHomeAd.getList().size();
                            for (int i = 0; i < size; i++) {
                                String path = retHomeAd.getList().get(i).getAdvertisingImg();
                                imagePaths.add(path);
                            }
                        }
                        loadAdSuc = true;
                        if (loadChartSuc) {
                            initViewPage(imagePaths);
                            refreshView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mLoadStateView.loadDataFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error loadAdSuc stays false and the failure state shows, so
                    // tapping the load view retries only the ads.
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                    mLoadStateView.loadDataFail();
                }
            }));
        }
        if (!loadChartSuc) {
            mLoadStateView.loading();
            mHomeChartElement.setParams(CacheUtils.getProjectId());
            mHomeChartElement.setFixedParams(CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeChartElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // A response that is empty or has no comma skips parsing but is still
                        // treated as loaded. For example, "[]" keeps the previous percentages and
                        // sets loadChartSuc.
                        if (TextUtils.isEmpty(response) || !response.contains(",")) {
                            // 解析失败
                        } else {
                            JSONArray jsonArray = new JSONArray(response);
                            List<String> list = new ArrayList<>();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // An index with no value yields "0", which parses to a 0%
                                    // gauge.
                                    String value = jsonArray.optString(i, "0");
                                    list.add(value);
                                }
                                // The chart service sends whole percentages, so an entry of "87"
                                // becomes 0.87f. Fewer than four entries, or a non-numeric one,
                                // throws here. The catch below then leaves loadChartSuc false and
                                // shows the failure state.
                                mSaftyPercent = (Integer.parseInt(list.get(0))) / 100f;
                                mCleanPercent = Integer.parseInt(list.get(1)) / 100f;
                                mDevicePercent = Integer.parseInt(list.get(2)) / 100f;
                                mServerPercent = Integer.parseInt(list.get(3)) / 100f;
                            }
                        }
                        loadChartSuc = true;
                        if (loadAdSuc) {
                            initViewPage(imagePaths);
                            refreshView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mLoadStateView.loadDataFail();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                    // A chart error still marks the chart as loaded, so the slider and gauges
                    // appear with the current percentages instead of waiting for a retry.
                    loadChartSuc = true;
                    if (loadAdSuc) {
                        initViewPage(imagePaths);
                        refreshView();
                    }
                }
            }));
        }

    }

    /**
     * Empty implementations required by the slider, pager and download listener interfaces; this
     * fragment reacts to none of these events.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDownloadFinished(String url, int code, String message) {
    }


    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Empty IRefreshFragment callbacks that this fragment does not use.
     */
    @Override
    public void inviteVisitor() {

    }

    @Override
    public void changerWelfareFragment(int type) {

    }

    @Override
    public void changeFoodSortType(int sortType) {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(int viewType) {

    }

    /**
     * Returns early when the views are unbound. With QR info loaded, the cached status picks the
     * outcome. "1" shows the empty-verification state plus a toast for enterprise accounts or the
     * prompt dialog for others. "2" toasts, "3" loads the data and reveals the content, and "4"
     * shows a new failure dialog with the audit description. Any other status leaves the UI as it
     * is.
     */
    private void showPropetyUI(boolean loadQrInfoSuc) {
        if (mLoadStateView == null) {
            return;
        }
        if (loadQrInfoSuc) {
            if (CacheUtils.getStatus().equals("1")) {
                mLoadStateView.loadEmptyVerification();
                if (CacheUtils.isEnterpriseAccount()) {
                    ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                } else {
                    mPromptDialog.show();
                }
            } else if (CacheUtils.getStatus().equals("2")) {
                ToastUtil.shwoBottomToast(getActivity(), "信息验证中...");
            } else if (CacheUtils.getStatus().equals("3")) {
                loadPropetyData();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(container);
            } else if (CacheUtils.getStatus().equals("4")) {
                // A new dialog is built on each call, so its audit text always comes from the
                // current login info.
                mPromptDialogFailed = new PromptDialogFailed(getActivity());
                mPromptDialogFailed.setOnPromptClickListener(this);
                mPromptDialogFailed.setInfo(CacheUtils.getLoginInfo().getAuditDesc());
                mPromptDialogFailed.show();
                mLoadStateView.loadFailVerification();
            }
        } else {
            // 失败dialog文案为网络错误
            mLoadStateView.loadNetWorkFail();
        }
    }

    /**
     * Called with the stored clickType. When identity passes, 0 opens repair, 1 opens complaint
     * and 2 opens apply service, and any other value does nothing. The audit-pending case shows
     * only a toast.
     */
    private void checkStatus(final int type) {
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                if (type == 0) {
                    ARouter.getInstance()
                            .build(ArouterDefaultPath_Module_O_Plus.Repair.RepairActivity)
                            .navigation();
                } else if (type == 1) {
                    ARouter.getInstance()
                            .build(ArouterDefaultPath_Module_O_Plus.Complain.ComplainActivityNew)
                            .navigation();
                } else if (type == 2) {
                    Intent intent = new Intent(getActivity(), ApplyServiceActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onIdentyAuditting() {
                ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
            }
        });
    }

    /**
     * Shared by both prompt dialogs, and only the right button acts. Enterprise accounts get a
     * toast; other accounts open the identity screen with request code 0.
     */
    @Override
    public void onPromptClick(boolean isRightBtnClick) {
        if (isRightBtnClick) {
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
            } else {
                IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);

            }
        }
    }

    private QRInfoElement mQrInfoElement;
    private PromptDialog mPromptDialog;
    private PromptDialogFailed mPromptDialogFailed;
    private NoticeUIT003Dialog noticeUIT003Dialog;

    /**
     * On success, the audit description is cached, the flag is set, the host gets
     * reloadFragment(1), and then the status UI is shown. On error, showPropetyUI gets the current
     * flag: false shows the network failure, but true from an earlier success runs the status
     * branches again.
     */
    public void getPropetyQrInfo() {
        if (mLoadStateView != null) {
            mLoadStateView.loading();
        }
        mQrInfoElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(
                new GsonRequest<RetCertificate.CertificateInfo>
                        (mQrInfoElement, RetCertificate.CertificateInfo.class, TAG, new Response.Listener<RetCertificate.CertificateInfo>() {
                            @Override
                            public void onResponse(RetCertificate.CertificateInfo retCertificateInfo) {
                                CacheUtils.getLoginInfo().setAuditDesc(retCertificateInfo.getAuditDesc());
                                loadPropetyQrInfoSuc = true;
                                homeActivity.reloadFragment(1);
                                showPropetyUI(loadPropetyQrInfoSuc);

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyErrorHelper.handleError(error, getActivity());
                                showPropetyUI(loadPropetyQrInfoSuc);
                            }
                        }));
    }

    /**
     * Starts false, and once set to true nothing in this class resets it.
     */
    private boolean loadPropetyQrInfoSuc = false;
    private IRefreshFragment homeActivity;

    /**
     * homeActivity stays null when the host does not implement IRefreshFragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            if (activity instanceof IRefreshFragment) {
                homeActivity = (IRefreshFragment) activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the banner auto-cycle only when this fragment is the visible page. The null check
     * covers resumes with no bound view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sliderLayout != null) {
            if (getUserVisibleHint()) {
                sliderLayout.startAutoCycle();
            } else {
                sliderLayout.stopAutoCycle();
            }
        }
    }

    /**
     * Tab switches toggle the auto-cycle here. This can run before onCreateView, hence the null
     * check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (sliderLayout != null) {
            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            } else {
                sliderLayout.stopAutoCycle();
            }
        }

    }

    /**
     * Auto-cycling always stops while paused; onResume or setUserVisibleHint restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause()");
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }


    /**
     * Teardown order: unbind, drop queued wave starts, snapshot state, stop the slider, cancel
     * both requests, cancel all four wave helpers and finally unregister from EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mHandler != null) {
            mHandler.removeMessages(TAG_START_ANIMATION);
        }
        // The snapshot uses fields, not views, so taking it after unbind still captures the
        // current state.
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_STATUS_LOAD_AD, loadAdSuc);
        saveBundle.putStringArrayList(KEY_SAVE_IMAGES, imagePaths);
        saveBundle.putBoolean(KEY_STATUS_LOAD_CHART, loadChartSuc);
        saveBundle.putFloat(KEY_PERCENT_SAFTY, mSaftyPercent);
        saveBundle.putFloat(KEY_PERCENT_CLEAN, mCleanPercent);
        saveBundle.putFloat(KEY_PERCENT_DEVICE, mDevicePercent);
        saveBundle.putFloat(KEY_PERCENT_SERVER, mServerPercent);

        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        // Cancelled Volley requests deliver no response, so their listeners cannot run against
        // unbound views.
        MyApplication.getInstance().cancelPendingRequests(mHomeAdElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeChartElement);
        // Nulling each helper lets refreshView rebuild the waves when the view is recreated.
        if (waveSafetyHelper != null) {
            waveSafetyHelper.removeCallback();
            waveSafetyHelper.cancel();
            waveSafetyHelper = null;
        }
        if (waveCleanyHelper != null) {
            waveCleanyHelper.removeCallback();
            waveCleanyHelper.cancel();
            waveCleanyHelper = null;
        }
        if (waveDeviceHelper != null) {
            waveDeviceHelper.removeCallback();
            waveDeviceHelper.cancel();
            waveDeviceHelper = null;
        }
        if (waveServiceHelper != null) {
            waveServiceHelper.removeCallback();
            waveServiceHelper.cancel();
            waveServiceHelper = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Both refresh variants reset the flags, clear the images, show the
     * load view and re-request both parts. The latest-status variant reacts only to events tagged
     * with TAG, which getLatestState posts, and then runs checkStatus with the stored clickType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
        if (homeRefreshEvent.isHomeFoodRefresh() && mLoadStateView != null) {
            loadAdSuc = false;
            loadChartSuc = false;
            if (imagePaths != null) {
                imagePaths.clear();
            }
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.invisible(container);
            loadPropetyData();

        } else if (homeRefreshEvent.isLoginSuccessByNetwokrReconnect() && mLoadStateView != null) {
            loadAdSuc = false;
            loadChartSuc = false;
            if (imagePaths != null) {
                imagePaths.clear();
            }
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.invisible(container);
            loadPropetyData();

        } else if (homeRefreshEvent.isRefreshLatestStatus()) {
            String tag = homeRefreshEvent.getEventData();
            // getEventData is dereferenced without a null check, so latest-status events must
            // carry a tag.
            if (tag.equals(TAG)) {
                checkStatus(clickType);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void addFragmentListener(int fragmentId, IRefreshFragment fragment) {

    }

    /**
     * A success with a null bundle shows the empty-invitation state, a success with a bundle
     * reveals the content, and a failure shows the network error. mLoadStateView must be bound
     * when the host calls this.
     */
    @Override
    public void refreshFragment(boolean success, Bundle bundle) {
        if (success) {
            if (bundle == null) {
                mLoadStateView.loadEmptyInvitation();
            } else {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(container);
            }
        } else {
            mLoadStateView.loadNetWorkFail();
        }
    }

    /**
     * Flag 0 re-requests only the ads; 1, 3 and 4 mark QR info as loaded and show the status UI; 2
     * and any other value fetch the QR info again.
     */
    @Override
    public void reloadFragment(int loadFlag) {
        LogUtils.i(TAG, "reloadFragment()");
        switch (loadFlag) {
            case 0:
                loadAdSuc = false;
                loadPropetyData();
                break;
            case 1:
                loadPropetyQrInfoSuc = true;
                showPropetyUI(loadPropetyQrInfoSuc);
                break;
            case 2:
                getPropetyQrInfo();
                break;
            case 3:
                loadPropetyQrInfoSuc = true;
                showPropetyUI(loadPropetyQrInfoSuc);
                break;
            case 4:
                loadPropetyQrInfoSuc = true;
                showPropetyUI(loadPropetyQrInfoSuc);
                break;
            default:
                getPropetyQrInfo();
                break;
        }
    }

    /**
     * The parameter shadows the field, hence this.clickType. The event returns to this fragment's
     * onEvent, which calls checkStatus with the stored value.
     */
    @Override
    public void getLatestState(int clickType) {
        this.clickType = clickType;
        EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
    }

    /**
     * Debounced like the other clicks. The activity starts the chart screen with request code 0,
     * so the result is delivered to the activity, not to this fragment.
     */
    private void goHomePageDetail(String detailType) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), HomePageDetailLineChartActivity.class);
        intent.putExtra("key_type_home_page_detail", detailType);
        getActivity().startActivityForResult(intent, 0);
    }


    /**
     * Needs measured wave views; refreshView only calls it once a width or height is non-zero.
     * Each helper starts from the current percent fraction, and its callback writes an int percent
     * followed by "%", so 87 shows as "87%". The wave colours carry a partial alpha in their
     * leading byte, while the borders use opaque colours.
     */
    private void setWaveBall() {
        LogUtils.e(TAG, "getWidth():" + waveSafety.getWidth() + ",getHeight():" + waveSafety.getHeight());
        waveSafetyHelper = new WaveHelper(waveSafety, mSaftyPercent);
        waveSafety.setWaveColor(Color.parseColor("#44068DBC"),
                Color.parseColor("#440094D7"));
        waveSafety.setBorder(waveBorderWidth, Color.parseColor("#0094D7"));
        waveSafetyHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int percent) {
                tvPercrntSafety.setText(percent + "%");
            }
        });
        waveClean.setBorder(waveBorderWidth, Color.parseColor("#32CD32"));
        waveClean.setWaveColor(Color.parseColor("#4433B633"),
                Color.parseColor("#4432CD32"));
        waveCleanyHelper = new WaveHelper(waveClean, mCleanPercent);
        waveCleanyHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int percent) {
                tvPercrntClean.setText(percent + "%");
            }
        });
        waveDevice.setBorder(waveBorderWidth, Color.parseColor("#FA5050"));
        waveDevice.setWaveColor(Color.parseColor("#44DD4747"),
                Color.parseColor("#44FA5050"));
        waveDeviceHelper = new WaveHelper(waveDevice, mDevicePercent);
        waveDeviceHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int percent) {
                tvPercrntDevice.setText(percent + "%");
            }
        });
        waveService.setBorder(waveBorderWidth, Color.parseColor("#FFB357"));
        waveService.setWaveColor(Color.parseColor("#44E29B4D"),
                Color.parseColor("#44FFB357"));
        waveServiceHelper = new WaveHelper(waveService, mServerPercent);
        waveServiceHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int percent) {
                tvPercrntService.setText(percent + "%");
            }
        });
    }

    /**
     * All four helpers are created together in setWaveBall, so checking only the safety helper is
     * enough to know the others exist.
     */
    private void startWaveBallAnimation() {
        if (waveSafetyHelper != null) {
            waveSafetyHelper.start();
            waveCleanyHelper.start();
            waveDeviceHelper.start();
            waveServiceHelper.start();
            LogUtils.i(TAG, "开始波浪球动画");
        }
    }

    /**
     * Navigation code last passed to getLatestState, read back when the matching HomeRefreshEvent
     * arrives.
     */
    private int clickType = 0;
}
