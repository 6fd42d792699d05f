/*
 * Shows a shake-and-lottery web page in a JsBridge WebView built in code, loading the intent URL
 * with the cached token and project id added as query parameters. The page can call two native
 * handlers. "playMusic" plays a bundled sound, and "goToUrl" sends JSON that opens either the
 * coupon list or a game detail page. The sound is paused in onPause, stopped in onStop and
 * released in onDestroy, where the WebView is also detached and destroyed. Tapping the loading
 * view retries the load, and the close icon finishes the activity.
 */
package com.evritor.community.goodwelfare;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.HtmlDetailModel;
import com.evritor.community.personal.MyCouponActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.module.oplus.R;

public class ShakeAndLotteryWebActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "ShakeAndLotteryWebActivity";

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    /**
     * Created in initView rather than inflated, so its whole lifetime is owned here and it ends in
     * onDestroy.
     */
    private BridgeWebView mBridgeWebView;
    private String url;
    private MediaPlayer mMediaPlayer;
    private Gson mGson;
    private boolean mLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_and_lottery);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        loadUrl(url);
    }

    private void initData() {
        // url stays null when the extra is absent.
        if (getIntent().hasExtra("key_home_detail_url")) {
            url = getIntent().getStringExtra("key_home_detail_url");
        }
        mGson = new Gson();
    }

    private void initView() {
        mBridgeWebView = new BridgeWebView(this);
        WebSettings webSettings = mBridgeWebView.getSettings();
        // LOAD_NO_CACHE makes every load, retries included, go to the network instead of the
        // WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mLayoutUiContainer.addView(mBridgeWebView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        mBridgeWebView.setDefaultHandler(new DefaultHandler());
        // Software layer rendering for this WebView only.
        mBridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
    }

    private void initEvent() {
        mMediaPlayer = MediaPlayer.create(this, R.raw.shakemusic);
        // When this listener fires, it hides the loading view and reveals the web container.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mLayoutUiContainer);
            }
        });
    }

    @OnClick({R.id.layout_loading_status, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_loading_status:
                // Ignored while a load is already in progress, so repeated taps do not start
                // overlapping loads.
                if (mLoadStateView.isLoading())
                    return;
                loadUrl(url);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    public void playMusic() {
        // Starts only when idle, so repeated calls from the page do not restart a sound already
        // playing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }

    }

    /**
     * The separator depends on an existing query: "a/b" becomes "a/b?token=…&pid=…", while
     * "a/b?x=1" becomes "a/b?x=1&token=…&pid=…".
     */
    private void loadUrl(String url) {
        StringBuilder builder = new StringBuilder(url);
        if (url.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }
        builder.append("token=").append(CacheUtils.getToken()).append("&pid=").append(CacheUtils.getProjectId());
        mLoadStateView.loading();
        mBridgeWebView.loadUrl(builder.toString());
        // The handlers are registered again on each loadUrl call, retries included. Neither one
        // ever invokes the CallBackFunction, so the page gets no reply.
        mBridgeWebView.registerHandler("playMusic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "data:" + data);
                playMusic();
            }

        });
        mBridgeWebView.registerHandler("goToUrl", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "data:" + data);
                checkResult(data);
            }

        });

    }

    /**
     * The JSON is parsed into HtmlDetailModel, and the coupon check wins over the game check. A
     * game URL is prefixed with SERVER_GAME_DETAIL_HTML_HEAD. If neither flag is set, nothing
     * happens. A parse failure, or the null model Gson returns for empty input, is caught and only
     * printed.
     */
    private void checkResult(String data) {
        try {
            HtmlDetailModel detailModel = mGson.fromJson(data,
                    HtmlDetailModel.class);
            if (detailModel.isCoupon()) {
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("key_type_coupon",
                        detailModel.getPrizeType());
                startActivity(intent);
            } else if (detailModel.isGame()) {
                Intent intent = new Intent(this, GameDetailWebActivity.class);
                intent.putExtra("key_home_detail_url",
                        ConfigUtils.SERVER_GAME_DETAIL_HTML_HEAD + detailModel.getUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the playback position, while onStop below stops it outright if it is still
        // playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the field is nulled, so the null checks in playMusic, onPause and onStop
        // turn later calls into no-ops.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The WebView is removed from its container before destroy so it is no longer attached to
        // the view hierarchy.
        if (mLayoutUiContainer != null && mBridgeWebView != null)
            mLayoutUiContainer.removeView(mBridgeWebView);
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
            mBridgeWebView = null;
        }
    }

}
