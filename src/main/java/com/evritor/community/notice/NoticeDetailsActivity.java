/*
 * Shows one notice's details. onCreate reads the notice id from the "key_id_notice_detail" extra,
 * stores it with the cached token on a details element, and fetches it through a GsonRequest on
 * the application queue. The response fills the title, time, publisher, optional image, body and
 * importance label, then hides the state view and shows the scroll view. A failure shows the fail
 * state, and tapping the state view retries unless a load is running.
 */
package com.evritor.community.notice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.download.NoticeDetailsElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

@Route(path = "/oplus/notice/NoticeDetailsActivity")
public class NoticeDetailsActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.sw_content)
    ScrollView mScrollView;

    private WebView mWebView;
    private ImageView iv_pic;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_company;
    private TextView tv_content;
    private TextView tv_degree;
    private NoticeDetailsElement mNoticeDetailsElement;
    private RetNoticeDetails.NoticeDetailsInfo mNoticeInfo;
    private String detailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the overridable getLayoutRes.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        mNoticeDetailsElement = new NoticeDetailsElement();
        mNoticeDetailsElement.setFixedParams(CacheUtils.getToken());
        Intent mIntent = getIntent();
        // detailId is null when the extra is absent, and it is passed on unchanged.
        detailId = mIntent.getStringExtra("key_id_notice_detail");
        // The params are set once, so reload reuses the same element and id.
        mNoticeDetailsElement.setParams(detailId);
        initTitleBar();
        // init must run before getNoticeDetail because the response handler writes into these
        // views.
        init();
        getNoticeDetail();
    }

    @LayoutRes
    public int getLayoutRes() {
        return R.layout.activity_notice_details;
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_notice_details));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_notice_title);
        tv_time = (TextView) findViewById(R.id.tv_notice_time);
        tv_company = (TextView) findViewById(R.id.tv_notice_company);
        iv_pic = (ImageView) findViewById(R.id.iv_notice_pic);
        tv_content = (TextView) findViewById(R.id.tv_notice_content);
        tv_degree = (TextView) findViewById(R.id.tv_notice_degree);
        mWebView = (WebView) findViewById(R.id.wb_contain_smwy);
        initWebView(mWebView);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {

        // A tap during a running load is ignored, which avoids a duplicate request.
        if (mLoadStateView.isLoading())
            return;
        getNoticeDetail();
    }

    private void initWebView(WebView mWebView) {
        // JavaScript is enabled for the HTML body. Pinch zoom is allowed while the on-screen zoom
        // buttons stay hidden.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // 滚动条样式
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        //缺省编码
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setBlockNetworkImage(false);

        // The mixed-content setting exists only from Lollipop on. It allows http resources inside
        // the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 获取公告详情
     */
    private void getNoticeDetail() {
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(
                new GsonRequest<RetNoticeDetails.NoticeDetailsInfo>(mNoticeDetailsElement,
                        RetNoticeDetails.NoticeDetailsInfo.class, new Response.Listener<RetNoticeDetails.NoticeDetailsInfo>() {
                    @Override
                    public void onResponse(RetNoticeDetails.NoticeDetailsInfo noticeInfo) {
                        mNoticeInfo = noticeInfo;
                        String announcementName = mNoticeInfo.getAnnouncementName();
                        String title = mNoticeInfo.getTitle();
                        // For example, announcementName "Notice" and title "Water" give
                        // "【Notice】Water".
                        tv_title.setText("【" + announcementName + "】" + title);
                        tv_time.setText(Utils.formatTime(mNoticeInfo.getCreateTime()));
                        tv_company.setText(mNoticeInfo.getPublisher());
                        // An empty or null image value hides the image. Otherwise Glide loads it
                        // with a placeholder and caches the transformed result on disk.
                        if (TextUtils.isEmpty(mNoticeInfo.getImages())) {
                            ViewUtil.gone(iv_pic);
                        } else {
                            Glide.with(NoticeDetailsActivity.this)
                                    .load(mNoticeInfo.getImages())
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .crossFade()
                                    .fitCenter()
                                    .placeholder(R.drawable.tips_defalut)
                                    .into(iv_pic);
                        }
                        // The body is treated as HTML if, case-insensitively, it contains <p>,
                        // </p> or <span>, or contains both "<" and "/>". For example, "a<br/>b"
                        // counts as HTML. Anything else goes to the plain TextView.
                        if (mNoticeInfo.getText().toLowerCase().contains("<p>") ||
                                mNoticeInfo.getText().toLowerCase().contains("</p>") ||
                                mNoticeInfo.getText().toLowerCase().contains("<span>") ||
                                (mNoticeInfo.getText().toLowerCase().contains("<") && mNoticeInfo.getText().toLowerCase().contains("/>"))) {
                            // Backslashes around src values and after "jpg" are stripped. Tracing
                            // src=\"x.jpg\" gives src="x.jpg\" after the second replace and
                            // src="x.jpg" after the third.
                            String noticeStr = mNoticeInfo.getText().toString()
                                    .replace("src=\n\\", "src=").toString()
                                    .replace("src=\\", "src=").toString()
                                    .replace("jpg\\", "jpg");
                            tv_content.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            // The fragment is wrapped into a full document and loaded as UTF-8
                            // HTML with no base URL.
                            mWebView.loadDataWithBaseURL(null, getNewContent(noticeStr.toString()), "text/html", "UTF-8", null);
                        } else {
                            tv_content.setText(mNoticeInfo.getText());
                        }
                        // Only degree "1" shows the importance label. Any other value hides it.
                        if (mNoticeInfo.getImportantDegree().equals("1")) {
                            tv_degree.setVisibility(View.VISIBLE);
                            tv_degree.setText(Utils.getDegreeStr(mNoticeInfo.getImportantDegree()));
                        } else {
                            tv_degree.setVisibility(View.GONE);
                        }
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mScrollView);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is handled without a toast; the state view shows the failure
                        // instead.
                        VolleyErrorHelper.handleErrorWithoutToast(error, NoticeDetailsActivity.this);
                        mLoadStateView.loadDataFail();
                    }
                }));
    }

    /**
     * Wraps an HTML fragment in a full document whose viewport matches the device width with user
     * scaling off. The styles zero all margins and padding and cap images at 100% width so they
     * fit the screen.
     */
    private String getNewContent(String htmltext) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>*{margin:0;padding:0;}img{max-width: 100%; width:auto; height:auto;}"
                + "</style></head><body>";
        String end = "</body></html>";
        return head + htmltext + end;
    }

    @Override
    protected void onDestroy() {

        // The notice is dropped, then the pending request tied to the details element is cancelled
        // after super.onDestroy.
        mNoticeInfo = null;
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mNoticeDetailsElement);
    }
}
