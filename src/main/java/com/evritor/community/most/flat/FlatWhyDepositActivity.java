/*
 * Fetches a text with the cached token and shows the raw response in a scrollable text view under
 * a fixed title. initData sets the token on the request element and starts the loading view, then
 * getWhyDeposit queues the request; a reply hides the loading view, and an error switches it to
 * its failure state.
 */
package com.evritor.community.most.flat;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.FlatWhyDepositElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class FlatWhyDepositActivity extends BaseSwipBackAppCompatActivity {
    private FlatWhyDepositElement mFlatWhyDepositElement;

    private LoadStateView mLoadStateView;
    private TextView tv_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_why_deposit);

        initTitleBar();
        initView();
        initData();
    }

    /**************************************************
     * 
     * 			Init
     *
     **************************************************/
    private void initTitleBar() {
    	TextView tv_title = (TextView)findViewById(R.id.tv_title);
    	Button btn_back = (Button)findViewById(R.id.btn_back);
    	
    	tv_title.setText("为什么缴定金？");
    	btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
    }
    
    private void initView() {
    	mLoadStateView = (LoadStateView)findViewById(R.id.layout_loading_status);
    	tv_info = (TextView)findViewById(R.id.tv_info);
    	// Makes the text view scroll by itself, since the response may be longer than the view.
    	tv_info.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    
    private void initData() {
    	mFlatWhyDepositElement = new FlatWhyDepositElement();
    	mFlatWhyDepositElement.setFixedParams(CacheUtils.getToken());

        mLoadStateView.loading();
        getWhyDeposit();
    }
    
    private void getWhyDeposit() {
        MyApplication.getInstance().addToRequestQueue(
        		new ListStringRequest(mFlatWhyDepositElement,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The response body goes straight into the text view, without being parsed
						// through the element.
						tv_info.setText(response);
						ViewUtil.gone(mLoadStateView);
					}
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    	// On failure the text view stays empty and the loading view stays up,
                    	// showing its failure state.
                    	mLoadStateView.loadDataFail();
                    }
                })
        );
    }
}
