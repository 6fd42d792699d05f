/*
 * Shows a slider of ad images above four wave balls, each filled to a fraction that comes from the
 * server. loadHomeData sends an ad request and a chart request through the Volley queue. Each
 * response sets its own success flag, and whichever completes second hides the loading view,
 * builds the ball animations in setWaveBall and starts them. The flags, image paths and four
 * fractions go into the system Bundle on save and into saveBundle when the view is destroyed, so a
 * recreated view can skip requests that already succeeded. The host activity, stored in onAttach
 * and registered in onCreate, drives refreshFragment, reloadFragment and getLatestState, and each
 * ball tap opens a line-chart detail screen.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.data.RetHomeChart;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.HomeChartElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LogUtils;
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

import org.json.JSONArray;

@Deprecated
public class NewWaveBallFragment extends Fragment implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener, HttpDownload.OnDownloadFinishedListener, IRefreshFragment,PromptDialog.OnPromptClickListener {

    private static final String TAG = "HomeFragment";
    /**
     * Each key is written by onSaveInstanceState and saveDataBeforeDestroy and read by
     * loadSavedData; a key that differs between them makes the restored value fall back to its
     * default.
     */
    private static final String KEY_STATUS_LOAD_AD = "key_status_load_ad";
    private static final String KEY_SAVE_IMAGES = "key_save_images";
    private static final String KEY_STATUS_LOAD_CHART = "key_status_load_chart";
    private static final String KEY_PERCENT_SAFTY = "key_percent_safty";
    private static final String KEY_PERCENT_CLEAN = "key_percent_clean";
    private static final String KEY_PERCENT_DEVICE = "key_percent_device";
    private static final String KEY_PERCENT_SERVER = "key_percent_server";

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * the bound view fields are no longer usable.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.slider_layout)
    SliderLayout sliderLayout;
    @BindView(R.id.ui_container)
    PercentLinearLayout uiContainer;
    @BindView(R.id.wave_safety)
    WaveView waveSafety;
    @BindView(R.id.wave_clean)
    WaveView waveClean;
    @BindView(R.id.wave_device)
    WaveView waveDevice;
    @BindView(R.id.wave_service)
    WaveView waveService;
    @BindView(R.id.loadstate_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.tv_percrnt_safety)
    TextView tvPercrntSafety;
    @BindView(R.id.tv_percrnt_clean)
    TextView tvPercrntClean;
    @BindView(R.id.tv_percrnt_device)
    TextView tvPercrntDevice;
    @BindView(R.id.tv_percrnt_service)
    TextView tvPercrntService;

    /**
     * Hold the request parameters for the two loads; onDestroyView also passes them to
     * cancelPendingRequests, and onDownloadFinished matches their actions.
     */
    private HomeAdElement mHomeAdElement;
    private HomeChartElement mHomeChartElement;
    /**
     * Snapshot written by saveDataBeforeDestroy while this instance outlives its view;
     * loadSavedData reads it only when no savedInstanceState is given.
     */
    private Bundle saveBundle;
    /**
     * Set to true only after a successful parse; the loading view is swapped for the ball
     * container only once both flags are true.
     */
    private boolean loadAdSuc = false;
    private boolean loadChartSuc = false;
    private IRefreshFragment homeActivity;
    /**
     * Fill fractions between 0 and 1, one per ball; these defaults stay until chart data arrives
     * and are also the fallbacks on restore.
     */
    private float mSaftyPercent = 0.90f;//安全卫生
    private float mCleanPercent = 0.85f;//清洁美化
    private float mDevicePercent = 0.87f;//设备设施
    private float mServerPercent = 0.76f;//服务质量
    /**
     * Remembers the last tapped ball so getLatestState can open the detail screen for it after the
     * identity check.
     */
    private String detailType;//项目状态（1安全卫生 清洁美化2 设备设施3 服务质量4）
    /**
     * Ad image addresses, replaced on each non-empty ad response and carried through both save
     * paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private NoticeUIT003Dialog noticeUIT003Dialog;
    private PromptDialog mPromptDialog;

    private int waveBorderColor = Color.parseColor("#BBBBBB");//波浪外边框颜色
    /**
     * Border width applied to all four balls in setWaveBall.
     */
    private int waveBorderWidth = 4;//波浪外边框宽度


    public static NewWaveBallFragment newInstance(String tabTitle) {
        return new NewWaveBallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate and sets homeActivity only when the host implements
        // IRefreshFragment; index 0 matches the type handled in getLatestState.
        homeActivity.addFragmentListener(0, this);
        mHomeAdElement = new HomeAdElement();
        mHomeChartElement = new HomeChartElement();
        // Both dialogs are built once here and handed to CacheUtils.checkIdentityStatus in
        // getLatestState; prompt answers come back through onPromptClick.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setCanceledOnTouchOutside(false);
        mPromptDialog.setOnPromptClickListener(this);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
        LogUtils.e(TAG, "onCreate()");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface leaves homeActivity null.
            if (activity instanceof IRefreshFragment) {
                homeActivity = (IRefreshFragment) activity;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_wave_ball, container, false);
        // Binding has to come first because loadSavedData may rebuild the slider and loadHomeData
        // uses the load state view.
        mUnbinder = ButterKnife.bind(this, v);
        initView();
        initEvent();
        // Restoring before loading lets a restored true flag suppress its request; for example,
        // with loadAdSuc true and loadChartSuc false, only the chart request is sent.
        loadSavedData(savedInstanceState);
        loadHomeData();
        LogUtils.e(TAG, "onCreateView()");
        return v;
    }

    //加载保存后的数据
    private void loadSavedData(Bundle savedInstanceState) {
        // The system bundle takes priority, then the in-memory saveBundle, otherwise everything is
        // reset. Restored fractions are not drawn here; refreshFragment draws the balls.
        if (savedInstanceState != null) {
            loadAdSuc = savedInstanceState.getBoolean(KEY_STATUS_LOAD_AD, false);
            imagePaths = savedInstanceState.getStringArrayList(KEY_SAVE_IMAGES);
            loadChartSuc = savedInstanceState.getBoolean(KEY_STATUS_LOAD_CHART, false);
            mSaftyPercent = savedInstanceState.getFloat(KEY_PERCENT_SAFTY, 0.90f);
            mCleanPercent = savedInstanceState.getFloat(KEY_PERCENT_CLEAN, 0.85f);
            mDevicePercent = savedInstanceState.getFloat(KEY_PERCENT_DEVICE, 0.87f);
            mServerPercent = savedInstanceState.getFloat(KEY_PERCENT_SERVER, 0.76f);
            // With ads already loaded, the slider is rebuilt from the stored paths and no network
            // call is made.
            if (loadAdSuc) {
                initViewPage(imagePaths);
                LogUtils.i(TAG, "直接加载广告");
            }
        } else if (saveBundle != null) {
            loadAdSuc = saveBundle.getBoolean(KEY_STATUS_LOAD_AD, false);
            imagePaths = saveBundle.getStringArrayList(KEY_SAVE_IMAGES);
            loadChartSuc = saveBundle.getBoolean(KEY_STATUS_LOAD_CHART, false);
            mSaftyPercent = saveBundle.getFloat(KEY_PERCENT_SAFTY, 0.90f);
            mCleanPercent = saveBundle.getFloat(KEY_PERCENT_CLEAN, 0.85f);
            mDevicePercent = saveBundle.getFloat(KEY_PERCENT_DEVICE, 0.87f);
            mServerPercent = saveBundle.getFloat(KEY_PERCENT_SERVER, 0.76f);
            if (loadAdSuc) {
                initViewPage(imagePaths);
                LogUtils.i(TAG, "直接加载广告");
            }
        } else {
            // No saved state at all, so loadHomeData will send both requests.
            loadAdSuc = false;
            loadChartSuc = false;
            imagePaths = new ArrayList<>();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.i(TAG, "onSaveInstanceState()");
        // Uses the same keys and fields as saveDataBeforeDestroy, so either source restores the
        // same state.
        outState.putBoolean(KEY_STATUS_LOAD_AD, loadAdSuc);
        outState.putStringArrayList(KEY_SAVE_IMAGES, imagePaths);
        LogUtils.i(TAG, "保存广告内容");
        outState.putBoolean(KEY_STATUS_LOAD_CHART, loadChartSuc);
        outState.putFloat(KEY_PERCENT_SAFTY, mSaftyPercent);
        outState.putFloat(KEY_PERCENT_CLEAN, mCleanPercent);
        outState.putFloat(KEY_PERCENT_DEVICE, mDevicePercent);
        outState.putFloat(KEY_PERCENT_SERVER, mServerPercent);
        LogUtils.i(TAG, "保存波浪球内容");
    }

    private void initView() {

    }

    private void initViewPage(ArrayList<String> urlList) {
        // Passes this fragment as the slider click listener.
        SliderLayoutUtils.initHomeFragmentSliderLayout(sliderLayout, urlList, getActivity(), this);
    }

    private void initEvent() {
    }

    private void showSinkingSafty() {
    }

    private void showSinkingClean() {
    }

    private void showSinkingDevice() {
    }

    private void showSinkingService() {
    }

    @OnClick(R.id.loadstate_view)
    public void reLoad() {
        // The check prevents a second set of requests while one is in flight; loadHomeData then
        // re-sends only the loads whose flag is still false.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadHomeData();
        }
    }

    @OnClick(R.id.wave_safety)
    public void gotoSafetyDetail() {
        // Codes 1 to 4 identify the ball; the detail screen receives them as the
        // key_type_home_page_detail extra.
        detailType = "1";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_clean)
    public void gotoCleanDetail() {
        detailType = "2";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_device)
    public void gotoDeviceDetail() {
        detailType = "3";
        goHomePageDetail(detailType);
    }

    @OnClick(R.id.wave_service)
    public void gotoServiceDetail() {
        detailType = "4";
        goHomePageDetail(detailType);
    }

    private void goHomePageDetail(String str) {
        // A second tap arriving too quickly is dropped, so only one detail screen opens.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), HomePageDetailLineChartActivity.class);
        intent.putExtra("key_type_home_page_detail", str);
        // Started through the host activity with request code 0, so the result is delivered to the
        // activity rather than to this fragment.
        getActivity().startActivityForResult(intent ,0);
    }


    /**
     * The two loads are independent and can be in flight together. Each handler checks the other
     * flag, so the balls are set up and animated by whichever response arrives last.
     */
    private void loadHomeData() {
        //加载广告页数据
        if (!loadAdSuc) {
            mLoadStateView.loading();
            // Ads are requested with the cached project id, the fixed "ADP001" value and the
            // cached token.
            mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP001");
            mHomeAdElement.setFixedParams(CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                RetHomeAd retHomeAd = mHomeAdElement.parseListResponse(response);
                                // An empty ad list changes nothing: loadAdSuc stays false, so the
                                // next loadHomeData call requests the ads again.
                                if (!retHomeAd.getList().isEmpty()) {
                                    if (!imagePaths.isEmpty()) {
                                        // Clearing first makes a repeat load replace the previous
                                        // paths instead of appending to them.
                                        imagePaths.clear();
                                    }
                                    int size = retHomeAd.getList().size();
                                    for (int i = 0; i < size; i++) {
                                        String imagePath = retHomeAd.getList().get(i).getAdvertisingImg();
                                        imagePaths.add(imagePath);
                                    }
                                    initViewPage(imagePaths);
                                    loadAdSuc = true;
                                    // Only the second of the two responses reveals the container
                                    // and starts the balls.
                                    if (loadChartSuc) {
                                        ViewUtil.gone(mLoadStateView);
                                        ViewUtil.visiable(uiContainer);
                                        setWaveBall();
                                        startWaveBallAnimation();
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure is logged. The flag stays false and the
                                // load view is switched to its failed state.
                                e.printStackTrace();
                                mLoadStateView.loadDataFail();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error leaves the flag false, so tapping the load state view
                    // retries the request.
                    VolleyErrorHelper.handleErrorWithoutToast(error,getActivity());
                    mLoadStateView.loadDataFail();
                }
            }));
        }
        //加载表格数据
        if (!loadChartSuc) {
            mLoadStateView.loading();
            mHomeChartElement.setParams(CacheUtils.getProjectId());
            mHomeChartElement.setFixedParams(CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeChartElement,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The body is a JSON array of at least four numbers as text, in
                                // the order safety, clean, device, service.
                                JSONArray jsonObject = new JSONArray(response);
                                List<String> list = new ArrayList<>();
                                if(jsonObject!=null) {
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        list.add(jsonObject.optString(i, "0"));
                                    }
                                }

                                // Each entry is read as a whole percent; for example "76" becomes
                                // 76 / 100f = 0.76f. Text such as "76.5", or fewer than four
                                // entries, throws an exception and ends in loadDataFail with the
                                // flag still false.
                                mSaftyPercent = Integer.parseInt(list.get(0))/100f;
                                mCleanPercent = Integer.parseInt(list.get(1))/100f;
                                mDevicePercent = Integer.parseInt(list.get(2))/100f;
                                mServerPercent = Integer.parseInt(list.get(3))/100f;

                                loadChartSuc = true;
                                if (loadAdSuc) {
                                    ViewUtil.gone(mLoadStateView);
                                    ViewUtil.visiable(uiContainer);
                                    setWaveBall();
                                    startWaveBallAnimation();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                mLoadStateView.loadDataFail();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyErrorHelper.handleErrorWithoutToast(error,getActivity());
                    mLoadStateView.loadDataFail();
                }
            }));
        }
    }

    @Override
    public void inviteVisitor() {

    }

    @Override
    public void changeFoodSortType(int type) {

    }

    @Override
    public void changerWelfareFragment(int type) {

    }

    @Override
    public void addFragmentListener(int type, IRefreshFragment homeFragment) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the StatService.onPause call in onPause.
        StatService.onResume(this);
        // setUserVisibleHint can run before the view exists, so both it and this method guard
        // against a null slider and cycle only while the fragment is visible to the user.
        if (sliderLayout != null) {
            if (getUserVisibleHint()) {
                sliderLayout.startAutoCycle();
            } else {
                sliderLayout.stopAutoCycle();
            }
        }
        LogUtils.e(TAG,"onResume()");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG,"onActivityCreated()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(TAG,"setUserVisibleHint()");
        if (sliderLayout != null) {
            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            } else {
                sliderLayout.stopAutoCycle();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e(TAG, "onPause()");
        StatService.onPause(this);
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG,"onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e(TAG, "onDestroyView()");
        // The state is captured before teardown so a later onCreateView on this same instance can
        // restore it without new requests.
        saveDataBeforeDestroy();
        // The slider is stopped and emptied before unbind, because ButterKnife clears the bound
        // fields when it unbinds.
        sliderLayout.stopAutoCycle();
        sliderLayout.removeAllSliders();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Cancels outstanding ad and chart requests, whose listeners update the views.
        MyApplication.getInstance().cancelPendingRequests(mHomeAdElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeChartElement);
        // Each helper loses its text callback, has its animation cancelled and is set to null; a
        // null waveSafetyHelper lets refreshFragment draw the balls again.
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
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onDownloadFinished(String action, int code, String strContent) {
        // Result path for HttpDownload, separate from the Volley requests in loadHomeData. A
        // non-zero code counts as a network failure and stops here.
        LogUtils.d(TAG, "finished:" + action + "," + code + "," + strContent);
        if (code != 0) {
            ToastUtil.shwoBottomToast(getActivity(), R.string.error_load_failed);
            mLoadStateView.loadNetWorkFail();
            return;
        }
        // The action names which request finished. In each branch "000" means success, "10000"
        // sends the user through the login-timeout flow, and any other code shows a generic error.
        if (mHomeAdElement.getAction().equals(action)) {
            RetHomeAd retHomeAd = mHomeAdElement.getRet();
            if (retHomeAd.getCode().equals("000")) {
                List<RetHomeAd.AdvInfo> infoList = retHomeAd.getList();
                if (!infoList.isEmpty()) {
                    if (!imagePaths.isEmpty()) {
                        imagePaths.clear();
                    }
                    int size = infoList.size();
                    for (int i = 0; i < size; i++) {
                        String imagePath = infoList.get(i).getAdvertisingImg();
                        imagePaths.add(imagePath);
                    }
                    initViewPage(imagePaths);
                    loadAdSuc = true;
                    // This path reveals the container once the chart is also loaded but does not
                    // build or start the balls.
                    if (loadChartSuc) {
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(uiContainer);
                    }
                }
            } else if (retHomeAd.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_login_timeout);
                Utils.loginTimeout(getActivity());
            } else {
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.error_failed));
            }
        } else if (mHomeChartElement.getAction().equals(action)) {
            RetHomeChart retHomeChart = mHomeChartElement.getRet();
            if (retHomeChart.getCode().equals("000")) {
                mSaftyPercent = retHomeChart.getValue(0);
                mCleanPercent = retHomeChart.getValue(1);
                mDevicePercent = retHomeChart.getValue(2);
                mServerPercent = retHomeChart.getValue(3);
                // Builds the balls from the returned values but does not start their animation.
                setWaveBall();
                loadChartSuc = true;
                if (loadAdSuc) {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(uiContainer);
                }
            } else if (retHomeChart.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_login_timeout);
                Utils.loginTimeout(getActivity());
            } else {
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.error_failed));
            }
        }
    }


    /**
     * One animation helper per ball, created together in setWaveBall; null means the balls have
     * not been built since the last view teardown.
     */
    private WaveHelper waveSafetyHelper;
    private WaveHelper waveCleanyHelper;
    private WaveHelper waveDeviceHelper;
    private WaveHelper waveServiceHelper;

    /**
     * Old helpers are released first so repeated calls do not leave earlier animations running.
     * Each ball gets a helper for its fraction, colours, a border and a callback that prints the
     * animated value; for example 85 becomes "85%". Starting is left to startWaveBallAnimation.
     */
    private void setWaveBall() {
        // A width of 0 here means the ball has not been laid out yet; refreshFragment waits for
        // layout in that case.
        LogUtils.e(TAG, "getWidth():" + waveSafety.getWidth() + ",getHeight():" + waveSafety.getHeight());
        releaseWaveHelper(waveSafetyHelper);
        releaseWaveHelper(waveCleanyHelper);
        releaseWaveHelper(waveDeviceHelper);
        releaseWaveHelper(waveServiceHelper);
        //设置安全波浪球
        waveSafetyHelper = new WaveHelper(waveSafety, mSaftyPercent);
        waveSafety.setWaveColor(Color.parseColor("#44068DBC"), Color.parseColor("#440094D7"));
        waveSafety.setBorder(waveBorderWidth, Color.parseColor("#0094D7"));
        waveSafetyHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int fraction) {
                tvPercrntSafety.setText(fraction + "%");
            }
        });
        //设置清洁波浪球
        waveClean.setBorder(waveBorderWidth, Color.parseColor("#32CD32"));
        waveClean.setWaveColor(Color.parseColor("#4433B633"), Color.parseColor("#4432CD32"));
        waveCleanyHelper = new WaveHelper(waveClean, mCleanPercent);
        waveCleanyHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int fraction) {
                tvPercrntClean.setText(fraction + "%");
            }
        });
        //设置设施波浪球
        waveDevice.setBorder(waveBorderWidth, Color.parseColor("#FA5050"));
        waveDevice.setWaveColor(Color.parseColor("#44DD4747"), Color.parseColor("#44FA5050"));
        waveDeviceHelper = new WaveHelper(waveDevice, mDevicePercent);
        waveDeviceHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int fraction) {
                tvPercrntDevice.setText(fraction + "%");
            }
        });
        //设置服务波浪球
        waveService.setBorder(waveBorderWidth, Color.parseColor("#FFB357"));
        waveService.setWaveColor(Color.parseColor("#44E29B4D"), Color.parseColor("#44FFB357"));
        waveServiceHelper = new WaveHelper(waveService, mServerPercent);
        waveServiceHelper.setCallback(new WaveHelper.AnimatorCallback() {
            @Override
            public void onAnimationUpdate(int fraction) {
                tvPercrntService.setText(fraction + "%");
            }
        });
    }

    /**
     * Only stops the helper; setWaveBall replaces the field with a new helper right after.
     */
    private void releaseWaveHelper(WaveHelper helper) {
        if (helper != null) {
            helper.removeCallback();
            helper.cancel();
        }
    }

    private void startWaveBallAnimation() {
        // Checking only the first helper is enough because setWaveBall creates all four together.
        if (waveSafetyHelper != null) {
            waveSafetyHelper.start();
            waveCleanyHelper.start();
            waveDeviceHelper.start();
            waveServiceHelper.start();
            LogUtils.i(TAG, "开始波浪球动画");
        }
    }

    public void saveDataBeforeDestroy() {
        LogUtils.i(TAG, "saveData()");
        // Each call replaces the previous snapshot with a new Bundle.
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_STATUS_LOAD_AD, loadAdSuc);
        saveBundle.putStringArrayList(KEY_SAVE_IMAGES, imagePaths);
        LogUtils.i(TAG, "保存广告内容");
        saveBundle.putBoolean(KEY_STATUS_LOAD_CHART, loadChartSuc);
        saveBundle.putFloat(KEY_PERCENT_SAFTY, mSaftyPercent);
        saveBundle.putFloat(KEY_PERCENT_CLEAN, mCleanPercent);
        saveBundle.putFloat(KEY_PERCENT_DEVICE, mDevicePercent);
        saveBundle.putFloat(KEY_PERCENT_SERVER, mServerPercent);
        LogUtils.i(TAG, "保存波浪球内容");
    }

    /**
     * Bound to the looper of the thread that creates the fragment. The message content is ignored;
     * the balls are drawn only if the fragment is visible to the user when the message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getUserVisibleHint()) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
                setWaveBall();
                startWaveBallAnimation();
            }
        }
    };

    @Override
    public void refreshFragment(boolean isInit, Bundle arguments) {
        // 刷新首页页面
        LogUtils.e(TAG,"refreshFragment");
        // Draws only on an init refresh, after both loads have succeeded, and only while no balls
        // are built. This prevents a restored fragment from rebuilding balls that are already
        // running.
        if (isInit && loadAdSuc && loadChartSuc && waveSafetyHelper == null) {
            // A positive width means layout is done, so the balls can be sized and drawn
            // immediately.
            if(waveSafety.getWidth()>0){
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
                setWaveBall();
                startWaveBallAnimation();
            }else{
                // 等待布局完成后再绘制波浪球
                waveSafety.post(new Runnable() {
                    @Override
                    public void run() {
                        // After unbind the field is null, so a runnable still queued from before
                        // onDestroyView does nothing.
                        if(waveSafety!=null){
                            int width = waveSafety.getHeight();
                            if(width>0){
                                mHandler.sendEmptyMessage(0);
                                LogUtils.i(TAG,"绘制成功");
                            }else{
                                LogUtils.e(TAG,"绘制失败");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void reloadFragment(int type) {
        // 重新加载这个类
        loadAdSuc = false;
        loadChartSuc = false;
        ViewUtil.gone(uiContainer);
        ViewUtil.visiable(mLoadStateView);
        loadHomeData();
    }

    @Override
    public void getLatestState(int type) {
        // Only type 0 acts. After the identity check passes, the detail screen opens for the last
        // tapped ball through the fragment's own startActivity; an identity still under review
        // gets a toast instead.
        if (type == 0) {// 首页
            CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog,
                    new IPassListener() {

                        @Override
                        public void onIdentityPass() {
                            Intent intent = new Intent(getActivity(), HomePageDetailLineChartActivity.class);
                            intent.putExtra("key_type_home_page_detail", detailType);
                            startActivity(intent);
                        }

                        @Override
                        public void onIdentyAuditting() {
                            ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                        }
                    });
        }
    }


    @Override
    public void onPromptClick(boolean result) {
        // Only a confirmation acts: a fast repeat tap is dropped, enterprise accounts get an error
        // toast, and any other account is sent to the identity screen with request code 0.
        if (result) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            }
            IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(),0);
        }
    }
}
