/*
 * Shows a list of complaint types or repair types, and returns the one the user taps to the
 * calling activity. An intent flag picks the mode, and the mode sets both the title and the server
 * request that is sent. The request goes through the application's Volley queue. Its JSON response
 * is parsed with Gson into ComplainTypeModel objects and handed to the adapter. Tapping a row puts
 * that model in the result intent with RESULT_OK and closes the screen. The onCreate steps must
 * run in order: the mode must be known before the title is set, and the adapter must exist before
 * the click listener is attached.
 */
package com.evritor.community.complain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.adapter.ComplainTypeRecyclerViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ComplainTypeModel;
import com.evritor.community.download.ComplainTypeListElement;
import com.evritor.community.download.RepairTypeListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

@Route(path = "/oplus/Complain/SelectComplainTypeActivity")
public class SelectComplainTypeActivity extends BaseSwipeBackActivity {
    private final String TAG = "ReleaseRepairOrComplainActivity";
    /**
     * These fields are filled by initView() through findViewById, because the Butter Knife binding
     * only wires the back click.
     */
    ImageView imgBack;
    TextView tvTitle;
    LoadStateView mLoadStateView;
    RecyclerView mRecyclerview;
    private ComplainTypeRecyclerViewAdapter adapter;
    private Gson gson;
    private ComplainTypeListElement complainTypeListElement;
    private RepairTypeListElement mRepairTypeListElement;

    /**
     * True means repair types; the default false means complaint types.
     */
    private boolean isReleaseRepair = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_complain_type);
        // Binding must come before initView(), which looks up the same views again and assigns
        // them.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Runs last, because it uses mLoadStateView and the adapter that initView() created.
        getComplainType();
    }

    private void initData() {
        complainTypeListElement = new ComplainTypeListElement();
        mRepairTypeListElement = new RepairTypeListElement();
        gson = new Gson();
        // When the extra is missing, the screen stays in complaint mode.
        if (getIntent().hasExtra("key_code_isrepair")) {
            isReleaseRepair = getIntent().getBooleanExtra("key_code_isrepair", false);
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        ViewUtil.visiable(imgBack);
        tvTitle.setText(isReleaseRepair ? "选择报修类型" : "选择投诉类型");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);
        // The decoration draws a divider between rows; the second argument is passed straight to
        // CustomVerticalItemDecoration.
        mRecyclerview.addItemDecoration(new CustomVerticalItemDecoration(this, 1));
        adapter = new ComplainTypeRecyclerViewAdapter();
        mRecyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        this.finish();
    }

    private void initEvent() {
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected model is read from the clicked row's tag, so the adapter must set
                // that tag on each item view.
                ComplainTypeModel complainTypeModel = (ComplainTypeModel) view.getTag();
                Intent intent = new Intent();
                // The caller reads the chosen type from the result intent under this key.
                intent.putExtra("result_selected_complain_type", complainTypeModel);
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    private void getComplainType() {
        // The loading state stays on screen until the response handler either hides it or switches
        // it to a failure.
        mLoadStateView.loading();
        if (isReleaseRepair) {
            getRType();
        } else {
            getCType();
        }
    }

    public void getRType() {
        // The token is read from the cache on every call, so a token refreshed since the last
        // request is used.
        mRepairTypeListElement.setmToken(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRepairTypeListElement, new Response
                .Listener<String>() {

            @Override
            public void onResponse(String s) {
                // Parse or display failures are printed, and the loading view switches to the
                // failure state.
                try {
                    // Gson returns null for an empty body, so the list.toString() call below
                    // throws and lands in the catch block; here setList has already been called
                    // with that null list.
                    List<ComplainTypeModel> list = getComplainTypeModels(s);
                    adapter.setList(list, isReleaseRepair);
                    LogUtils.i(TAG, list.toString());
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mRecyclerview);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();
                // The failure state is shown first; the helper then handles the Volley error
                // without showing a toast.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, SelectComplainTypeActivity.this);
            }
        }));
    }

    /**
     * Same flow as getRType(), but for complaint types; here the list is logged before setList, so
     * a null parse result fails before the adapter is touched.
     */
    public void getCType() {
        complainTypeListElement.setmToken(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(complainTypeListElement, new Response
                .Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    List<ComplainTypeModel> list = getComplainTypeModels(s);
                    LogUtils.i(TAG, list.toString());
                    adapter.setList(list, isReleaseRepair);
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mRecyclerview);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, SelectComplainTypeActivity.this);
            }
        }));
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type List<ComplainTypeModel>, so Gson
     * builds model objects rather than generic maps; a body that is not a JSON array makes Gson
     * throw, and the caller catches that.
     */
    public List<ComplainTypeModel> getComplainTypeModels(String s) {
        // 使用Gson
        return gson.fromJson(s, new TypeToken<List<ComplainTypeModel>>
                () {
        }.getType());
    }
}
