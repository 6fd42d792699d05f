/*
 * Lets the user pick a project for an identity code received from the caller, then moves on to
 * submission. Tapping the project row opens ChangeProjectActivity. A RESULT_OK with data stores
 * the project id, shows its name, fetches that project's picture as the background, enables Next
 * and opens CodeSubmitActivity with the identity, project id and launch flag. Any other request
 * that returns RESULT_OK hands its data to this screen's caller and closes it. The picture request
 * uses one shared element object, which onDestroy passes to cancelPendingRequests.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetProjectPictureElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 项目地点
 */
@Deprecated //代码弃用
public class CodeProjectActivity extends BaseSwipBackAppCompatActivity {
    private ImageView ivBackground;
    private String projectPicturePath;

    private TextView tv_hint;
    private View v_project;
    private TextView tv_project;
    @Deprecated
    private Button btn_commit;

    private String mIdentity;

    private String mProjectId;

    private GetProjectPictureElement getProjectPictureElement;

    private boolean isFromMyAreaIdenty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_project);
        ButterKnife.bind(this);

        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this, Utils.getAccountInfo(this)[0]);
        // initData picks the hint text from this: UIT001 and UIT002 each get their own text, and
        // any other value, including null, leaves the hint as laid out.
        mIdentity = getIntent().getStringExtra("key_code_identity");
        //是否来自我的-个人认证
        isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy", false);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {

        ivBackground = ((ImageView) this.findViewById(R.id.iv_bg_activity_code_indentity));

        Glide.with(this).load(projectPicturePath).
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                crossFade().
                error(R.drawable.bg_times_square).into(ivBackground);

        tv_hint = (TextView) findViewById(R.id.tv_hint);
        v_project = findViewById(R.id.id_project);
        tv_project = (TextView) findViewById(R.id.tv_project);
        btn_commit = (Button) findViewById(R.id.btn_next);
        // Next stays disabled until a project result arrives and sets mProjectId.
        btn_commit.setEnabled(false);
    }

    private void initEvent() {
        v_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeProjectActivity.this, ChangeProjectActivity.class);
                // REQUEST_CODE_CHANGE_PROJECT is the only request code that onActivityResult treats
                // as a project pick.
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
            }
        });
        // This builds the same intent that onActivityResult sends automatically, so after
        // returning from submission without RESULT_OK the user can submit again.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeProjectActivity.this, CodeSubmitActivity.class);
                intent.putExtra("key_code_identity", mIdentity);
                intent.putExtra("key_project_id", mProjectId);
                intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
                startActivityForResult(intent, 0);
            }
        });

    }

    private void initData() {
        if ("UIT001".equals(mIdentity)) {
            tv_hint.setText("请选择您的房产地点");
        } else if ("UIT002".equals(mIdentity)) {
            tv_hint.setText("请选择您的工作地点");
        }
        // Created once and reused by every picture request, so the object onDestroy cancels with
        // is the one the requests were built from.
        getProjectPictureElement = new GetProjectPictureElement();
    }

    //获取项目图片
    private void getProjectPicture(String projectId) {
        // The project id is set on the shared element before the request is built. An empty or
        // null url leaves the current background, and request errors are ignored.
        getProjectPictureElement.setProjectId(projectId);
        ListStringRequest request = new ListStringRequest(getProjectPictureElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String url) {
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(CodeProjectActivity.this).
                            load(url).
                            error(R.drawable.bg_times_square).
                            diskCacheStrategy(DiskCacheStrategy.RESULT).
                            crossFade().
                            into(ivBackground);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Queued through the application's shared request queue; the response arrives through the
        // listener above.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消未完成的请求
        MyApplication.getInstance().cancelPendingRequests(getProjectPictureElement);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Submission is started with request code 0, so its RESULT_OK takes the else branch unless
        // REQUEST_CODE_CHANGE_PROJECT is also 0. For example, a pick returning an id and a name
        // updates the row, starts the picture fetch and launches submission in one pass.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == RESULT_OK) {
            // A RESULT_OK without a data intent from the picker is ignored, and because it is in
            // this branch it is not passed up either.
            if (null != data) {
                mProjectId = data.getStringExtra("key_project_id");
                String projectName = data.getStringExtra("key_project_name");
                tv_project.setText(projectName);
                getProjectPicture(mProjectId);
                btn_commit.setEnabled(true);
                Intent intent = new Intent(this, CodeSubmitActivity.class);
                intent.putExtra("key_code_identity", mIdentity);
                intent.putExtra("key_project_id", mProjectId);
                intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
                startActivityForResult(intent, 0);

            }

        } else {
            // Non-OK results from any request are ignored, leaving this screen open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
