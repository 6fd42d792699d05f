/*
 * Fetches the points-rule text from the server and shows it. onCreate binds views, sets the title,
 * creates the request element and calls getIntegralRule, which puts the loading view into its
 * loading state and queues one request. A non-empty response hides the loading view and shows the
 * scroll container with the text. An empty response switches the loading view to its empty state,
 * and a failure switches it to its fail state. Tapping the loading view retries unless a load is
 * already running.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetIntegralRuleElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 积分规则界面
 */
public class IntegralRuleActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoading;
    @BindView(R.id.layout_ui_container)
    ScrollView mUiContainer;
    @BindView(R.id.tv_integral_rule)
    TextView mTvIntegralRule;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    /**
     * Request description used by every fetch and by onDestroy, which passes it to
     * cancelPendingRequests; it is created once in onCreate before the first getIntegralRule call.
     */
    private GetIntegralRuleElement mRuleElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        ButterKnife.bind(this);

        ViewUtil.visiable(imgBack);
        tvTitle.setText("积分规则");

        mRuleElement = new GetIntegralRuleElement();

        getIntegralRule();
    }

    private void getIntegralRule() {
        mLayoutLoading.loading();
        ListStringRequest request = new ListStringRequest(mRuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so either one
                // leaves the rule screen hidden and shows the empty state.
                if (TextUtils.isEmpty(s)) {
                    mLayoutLoading.loadEmptyData();
                } else {
                    ViewUtil.gone(mLayoutLoading);
                    ViewUtil.visiable(mUiContainer);

                    mTvIntegralRule.setText(s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLayoutLoading.loadDataFail();
                // The error goes to the shared helper with this activity as context, after the
                // loading view already shows the fail state that reload listens on.
                VolleyErrorHelper.handleError(volleyError, IntegralRuleActivity.this);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // The loading view is also the retry target, so without this check taps during a load
        // would queue duplicate requests.
        if (mLayoutLoading.isLoading())
            return;
        getIntegralRule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still pending for mRuleElement are cancelled as the activity goes away.
        MyApplication.getInstance().cancelPendingRequests(mRuleElement);
    }
}
