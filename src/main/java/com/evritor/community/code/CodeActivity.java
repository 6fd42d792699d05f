/*
 * Collects a certification application whose form depends on the chosen identity code, from
 * "UIT001" to "UIT004", and submits it. onCreate builds the helpers and views, then getIdentity
 * loads the identity list and calls showView to choose which rows are visible. Text watchers,
 * picker results and photo results keep a set of isEmpty flags current, and updateCommitButton
 * turns them into the submit button's enabled state. On submit, the click handler validates the
 * fields, uploads the work-card and identity images through mUploadAdapter, and onUploadFinished
 * chains to submitTypeStaffInfo or submitTypeOtherInfo, which fill mCertificateElement before
 * submitCertificate sends it. In renewal mode the form is filled and locked from
 * passAuthenticationModle, and images that were not replaced are not uploaded again.
 */
package com.evritor.community.code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.data.RenewalIdentificationModel;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetIdentity;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetProperty;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.CertificateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.IdentityElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for HttpDownload results, action-sheet choices and upload
 * completions. The shared field mType tells onItemSelected and onActivityResult which picker the
 * user opened.
 */
@Deprecated
public class CodeActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener ,UploadAdapter.UploadFinishedListener{
    /**
     * Tag passed to LogUtils by this activity.
     */
    private final String TAG = "CodeActivity";

    private HttpDownload mHttpDownload;
    /**
     * Describes the identity-list request and carries the token. Its parsed list is what the
     * identity action sheet shows, and onItemSelected indexes that same list by position.
     */
    private IdentityElement mIdentityElement;
    /**
     * Collects the submission parameters through setIdentity, setParams*, setRenewal* and
     * setOtherType before submitCertificate sends them. onDestroy also uses it as the tag for
     * cancelling pending requests.
     */
    private CertificateElement mCertificateElement;
    /**
     * One sheet is shared by the identity, pass-type and photo-source pickers. Each opener clears
     * the items, adds its own and sets mType first.
     */
    private ActionSheet mActionSheet;
    /**
     * Starts the camera or gallery at 640x640 and later decodes the returned image in
     * onActivityResult.
     */
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Uploads a bitmap under a numeric type, 1 for the work card and 2 for the identity image, and
     * reports back through onUploadFinished.
     */
    private UploadAdapter mUploadAdapter;
    /**
     * Records which picker is open: 0 for the identity sheet, 1 for the pass-type sheet, 2 for the
     * work-card photo, 3 for the identity photo.
     */
    private int mType;
    /**
     * Comma-joined ids of the selected areas. CaculateSelectAreaNumTask sets it, or a renewal sets
     * it from the earlier cid, for example "12,15".
     */
    private String mChosenId;
    /**
     * Number of selected areas. A personal pass can be submitted only when it is at least 1.
     */
    private int mChosenNum;

    /**
     * Request parameters for getUserInfo; they are set only when that method runs.
     */
    private PersonInfoElement mPersonInfoElement;

    // 企业信息
    private RetEnterprise.EnterpriseInfo mEnterpriseInfo;
    // 物业信息
    private RetProperty.PropertyInfo mPropertyInfo;

    /**
     * Root of the form. It stays invisible until getIdentity has loaded the identity list.
     */
    private PercentLinearLayout lly_container;
    private RelativeLayout rtly_identity;
    private RelativeLayout rtly_name;
    private RelativeLayout rtly_phone;
    private RelativeLayout rtly_property;

    private RelativeLayout rtly_job;
    private RelativeLayout rtly_type;
    private RelativeLayout rtly_company;
    private RelativeLayout rtly_email;
    private RelativeLayout rtly_area;
    private RelativeLayout rtly_cause;
    private RelativeLayout rtly_pid;


    /**
     * Section holding the image uploads. showView hides it for the owner type, which needs no
     * images.
     */
    private PercentLinearLayout lly_certificate;

    private PercentLinearLayout lly_workcard;
    private PercentLinearLayout lly_credential;

    private TextView tv_identity;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_property;

    private EditText et_job;
    private TextView tv_otherType;
    private TextView tv_company;
    private EditText et_email;
    private TextView tv_area;
    private EditText et_cause;
    private EditText et_pid;


    /**
     * Image slots that open the photo-source sheet when tapped. Glide fills them with the earlier
     * images in a renewal.
     */
    private ImageView ivWorkcard;
    private ImageView ivIdentity;
    private Button btn_commit;

    /**
     * Bitmaps picked in this session, or null. In a renewal, null means the earlier image is kept
     * and not uploaded again. onDestroy recycles both.
     */
    private Bitmap mBitmapWorkcard;
    private Bitmap mBitmapIdentity;
    /**
     * Shown once the identity list has loaded, and hidden again if parsing or filling the form
     * throws.
     */
    @BindView(R.id.layoutUiContainer)
    ScrollView layoutUiContainer;
    /**
     * Loading and failure placeholder. Tapping it calls reload.
     */
    @BindView(R.id.layoutLoadingStatus)
    LoadStateView layoutLoadingStatus;

    /**
     * Spinners shown while Glide fetches the earlier renewal images, and hidden on success or
     * failure.
     */
    @BindView(R.id.pbWorkcard)
    ProgressBar pbWorkcard;
    @BindView(R.id.pbIdentity)
    ProgressBar pbIdentity;
    /**
     * Shows the cause length as "n/500"; the et_cause watcher updates it.
     */
    @BindView(R.id.tvCount)
    TextView tvCount;

    //黄码认证二次申请时，接收到的信息, 包行黄码明细信息和上一次审核的结果信息
    private PassAuthenticationModle passAuthenticationModle;
    /**
     * Current identity code. It stays empty until getIdentity succeeds, so every equals check
     * fails until then, and updateCommitButton falls through to its owner rules.
     */
    private String mTypeStaff = "";
    /**
     * Pass type for the "UIT003"/"UIT004" forms: 1 is company, 0 is personal. Position 0 of the
     * type sheet sets 1, position 1 sets 0.
     */
    private int mOtherType = 1;

    /**
     * Read from the intent in initData and echoed into the result intent after a successful
     * submission. The same extra is also the gate that lets a renewal be detected at all.
     */
    private boolean isFromMyAreaIdenty;
    // 是否是黄码二次申请
    private boolean isRenewal;
    // 通行证上传状态
    private boolean upLoadWorkcardSuccess;
    // 身份证上传状态
    private boolean uploadIdentitySuccess;


    /**
     * Each flag starts true and turns false when its field gets text or its image is chosen or
     * loaded. initView sets some of them directly because the watchers are attached only later, in
     * initEvent.
     */
    private boolean isEmptyName = true;
    private boolean isEmptyJobName = true;
    private boolean isEmptyEmail = true;
    private boolean isEmptyPid=true;
    private boolean isEmptyPhone=true;
    private boolean isEmptyCause=true;
    private boolean isEmptyWorkCardImage = true;
    private boolean isEmptyIdentityImage = true;
    /**
     * Names of the uploaded images in the order work card, then identity. submitTypeOtherInfo
     * passes the list as it stands.
     */
    private List<String> savedImageInfos;

    /**
     * The order matters. initData creates mActionSheet, mIdentityElement and the other helpers
     * that initEvent and getIdentity use, and initView must find the views before initEvent
     * attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // 初始化标题栏
        initTitleBar();
        // 初始化数据
        initData();
        // 初始化视图
        initView();
        initEvent();
        // 获取用户信息
        if(TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())){
            getUserInfo();
        }
        // This always runs. The form becomes visible only after this request succeeds.
        getIdentity();
    }


    /**
     * Routes each result by request code: 1 is the property picker, 2 is the company picker, 3 is
     * the area picker, and anything else is offered to mTakePhotoUtils as a photo result. Codes 1
     * and 2 also require result code 1. A null data on the first three returns early and skips the
     * button refresh.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("CODE", "result:" + requestCode + "," + resultCode);
        if ((requestCode == 1) && (resultCode == 1)) {
            // 选择小区信息
            if (data == null) {
                return;
            }
            // tv_property's text is what the submit validation and updateCommitButton check.
            // mPropertyInfo supplies the id that is sent.
            mPropertyInfo = (RetProperty.PropertyInfo) data.getSerializableExtra("PROPERTY");
            tv_property.setText(mPropertyInfo.getUnitName());
            tv_property.setHint("");
        } else if ((requestCode == 2) && (resultCode == 1)) {
            // 选择公司信息
            if (data == null) {
                return;
            }
            // Request code 2 covers both the company picker and, for "UIT002",
            // ChooseBuildingActivity. Either way the result is read from the "ENTERPRISE" extra.
            mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) data.getSerializableExtra("ENTERPRISE");
            tv_company.setText(mEnterpriseInfo.getEnterpriseName());
            tv_company.setHint("");
        } else if (requestCode == 3) {
            // 选择活动区域返回
            if (data == null) {
                return;
            }
            // Without the selected-building extra the area selection is left as it was.
            if (data.hasExtra("result_selected_building")) {
                AreaNode selectedNode = (AreaNode) data.getSerializableExtra("result_selected_building");
                LogUtils.i(TAG,"selectedNode.getChildren().size():"+selectedNode.getChildren().size());
                // The child ids are collected on a background task. mChosenNum and tv_area change
                // only when that task finishes.
                new CaculateSelectAreaNumTask().execute(selectedNode);
            }

        } else if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            // 选择图片返回
            if (mType == 2) {
                // mType, set when the image slot was tapped, decides which slot receives the
                // photo: 2 for the work card, 3 for the identity image.
                mBitmapWorkcard = mTakePhotoUtils.getBitmap(data);
                ivWorkcard.setImageBitmap(mBitmapWorkcard);
                isEmptyWorkCardImage = false;
            } else if (mType == 3) {
                mBitmapIdentity = mTakePhotoUtils.getBitmap(data);
                ivIdentity.setImageBitmap(mBitmapIdentity);
                isEmptyIdentityImage = false;
            }
        }
        // Reached after every branch except the null-data returns, so a completed pick always
        // re-evaluates the submit button.
        updateCommitButton();
    }

    /**
     * Turns the selected area node into the ids of its direct children only. For children with ids
     * 7, 9 and 12, mChosenId becomes "7,9,12" and tv_area shows "3个".
     */
    private class CaculateSelectAreaNumTask extends AsyncTask<AreaNode,Void,List<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<String> doInBackground(AreaNode... params) {
            // Only the first node passed to execute is read.
            AreaNode node = params[0];
            List<AreaNode> nodes = node.getChildren();
            List<String> ids = new ArrayList<String>();
            StringBuilder ret = new StringBuilder();
            for (int i = 0; i < nodes.size(); i++) {
                AreaNode n = nodes.get(i);
                ids.add(n.getInfo().getId());
                ret.append(n.getInfo().getId());
                ret.append(",");
            }
            // 去掉末尾的逗号
            if (ret.length() > 0) {
                ret.deleteCharAt(ret.length() - 1);
            }
            // This is written on the worker thread; it is read later on the UI thread when
            // submitting.
            CodeActivity.this.mChosenId = ret.toString();
            return ids;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            // The count is the size of the id list, not a count of commas in mChosenId.
            CodeActivity.this.mChosenNum = strings.size();
            LogUtils.d(TAG, "AREA;" + CodeActivity.this.mChosenNum + ":" + CodeActivity.this.mChosenId);
            tv_area.setText(CodeActivity.this.mChosenNum + "个");
            tv_area.setHint("");
        }
    }


    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // Sets the title text and makes the back button finish the activity without setting a
        // result.
        TextView title_text = (TextView) findViewById(R.id.tv_title);
        Button back = (Button) findViewById(R.id.btn_back);
        title_text.setText(getResources().getString(R.string.title_code));
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 点击返回按钮，关闭当前界面
                CodeActivity.this.finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Creates the request, picker, photo and upload helpers and reads the renewal extras from
        // the intent. The token is stored as a fixed parameter on both request elements before any
        // request is made.
        mHttpDownload = new HttpDownload(this);
        mIdentityElement = new IdentityElement();
        mCertificateElement = new CertificateElement();
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mTakePhotoUtils = new TakePhotoUtils(this);
        mUploadAdapter = new UploadAdapter(this, this);
        mIdentityElement.setFixedParams(CacheUtils.getToken());
        mCertificateElement.setFixedParams(CacheUtils.getToken());

        // The renewal extra is read only inside this check. A renewal intent without
        // "key_is_from_my_area_identy" is treated as a first application.
        if(getIntent().hasExtra("key_is_from_my_area_identy")){
            isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy",false);
            if(getIntent().hasExtra("key_renewal_identifition")){
                // isRenewal becomes true only when both extras are present. Later renewal branches
                // rely on passAuthenticationModle being set whenever isRenewal is true.
                passAuthenticationModle = (PassAuthenticationModle) getIntent().getSerializableExtra("key_renewal_identifition");
                isRenewal = true;
            }
        }
        mPersonInfoElement = new PersonInfoElement();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // Looks up the form views, hides the form, and fills the name, phone and email from the
        // cached login. The matching empty flags are set by hand because the watchers are attached
        // only afterwards.
        lly_container = (PercentLinearLayout) findViewById(R.id.id_container);
        rtly_identity = (RelativeLayout) findViewById(R.id.id_identity);
        rtly_name = (RelativeLayout) findViewById(R.id.id_name);
        rtly_phone = (RelativeLayout) findViewById(R.id.id_phone);
        rtly_property = (RelativeLayout) findViewById(R.id.id_property);

        rtly_job = (RelativeLayout) findViewById(R.id.id_job);
        rtly_type = (RelativeLayout) findViewById(R.id.id_type);
        rtly_company = (RelativeLayout) findViewById(R.id.id_company);
        rtly_email = (RelativeLayout) findViewById(R.id.id_email);
        rtly_area = (RelativeLayout) findViewById(R.id.id_area);
        rtly_cause = (RelativeLayout) findViewById(R.id.id_cause);
        rtly_pid = (RelativeLayout) findViewById(R.id.id_pid);

        lly_certificate = (PercentLinearLayout) findViewById(R.id.id_code_certificate);
        lly_workcard = (PercentLinearLayout) findViewById(R.id.id_code_workcard);
        lly_credential = (PercentLinearLayout) findViewById(R.id.id_code_credential);

        tv_identity = (TextView) findViewById(R.id.tv_identity);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_property = (TextView) findViewById(R.id.tv_property);

        et_job = (EditText) findViewById(R.id.et_job);
        tv_otherType = (TextView) findViewById(R.id.tv_type);
        tv_company = (TextView) findViewById(R.id.tv_company);
        et_email = (EditText) findViewById(R.id.et_email);
        tv_area = (TextView) findViewById(R.id.tv_area);
        et_cause = (EditText) findViewById(R.id.et_cause);
        et_pid = (EditText) findViewById(R.id.et_pid);

        ivWorkcard = (ImageView) findViewById(R.id.iv_upload_workcard);
        ivIdentity = (ImageView) findViewById(R.id.iv_upload_identity);
        btn_commit = (Button) findViewById(R.id.btn_commit);

        lly_container.setVisibility(View.INVISIBLE);


        tv_identity.setText("");
        et_name.setText(CacheUtils.getLoginInfo().getIndividualName());
        // A cached name cannot be edited. getUserInfo applies the same lock when it fills the name
        // later.
        if(!TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())){
            et_name.setFocusable(false);
        }
        // This setText happened before initEvent, so no watcher has fired yet. Without these
        // checks the flags would stay true and the button would stay disabled.
        if(!TextUtils.isEmpty(et_name.getText().toString())){
            isEmptyName = false;
        }

        // The phone is also refilled from the cache by showView each time the owner or other form
        // is shown.
        et_phone.setText(CacheUtils.getLoginInfo().getTel());

        if(!TextUtils.isEmpty(et_phone.getText().toString())){
            isEmptyPhone = false;
        }

        tv_property.setText("");

        et_job.setText("");
        tv_otherType.setText("");
        tv_company.setText("");
        et_email.setText(CacheUtils.getLoginInfo().getCEmail());
        if(!TextUtils.isEmpty(et_email.getText().toString())){
            isEmptyEmail = false;
        }
        tv_area.setText("");
        et_cause.setText("");
        et_pid.setText("");
    }

    /**
     * Bound to the failure placeholder. Taps during an ongoing load are ignored, so duplicate
     * identity requests are not queued.
     */
    @OnClick(R.id.layoutLoadingStatus)
    public void reload() {
        if (layoutLoadingStatus.isLoading()) {
            return;
        }
        getIdentity();
    }

    /**
     * 初始化事件处理
     */
    private void initEvent() {
        // Every watcher below follows the same pattern: after each edit it recomputes its field's
        // empty flag and calls updateCommitButton, so the button follows typing without a separate
        // check.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    isEmptyName = true;
                }else{
                    isEmptyName = false;
                }
                updateCommitButton();
            }
        });
        et_job.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    isEmptyJobName = true;
                }else{
                    isEmptyJobName = false;
                }
                updateCommitButton();
            }
        });
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    isEmptyEmail = true;
                }else{
                    isEmptyEmail = false;
                }
                updateCommitButton();
            }
        });
        et_pid.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    isEmptyPid = true;
                }else{
                    isEmptyPid = false;
                }
                updateCommitButton();
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    isEmptyPhone = true;
                }else{
                    isEmptyPhone = false;
                }
                updateCommitButton();
            }
        });

        et_cause.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if(TextUtils.isEmpty(content)){
                    isEmptyCause = true;
                    tvCount.setText("0/500");
                }else{
                    isEmptyCause = false;
                    // Shows the current length, for example "hello" gives "5/500". The 500 is only
                    // shown here, not checked.
                    tvCount.setText(content.length()+"/500");
                }
                updateCommitButton();

            }
        });

        // Lists the loaded identity values in list order, so the position onItemSelected receives
        // indexes the same list.
        rtly_identity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mType = 0;
                mActionSheet.setTitle("选择身份");
                mActionSheet.clearItem();
                for (int index = 0; index < mIdentityElement.getRet().getList().size(); index++) {
                    mActionSheet.addItem(mIdentityElement.getRet().getList().get(index).getVal());
                }
                mActionSheet.show();
            }
        });

        // The item order is part of the contract: position 0 "公司" maps to mOtherType 1, and
        // position 1 "个人" maps to 0 in onItemSelected.
        rtly_type.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mType = 1;
                mActionSheet.setTitle("选择通行类型");
                mActionSheet.clearItem();
                mActionSheet.addItem("公司");
                mActionSheet.addItem("个人");
                mActionSheet.show();
            }
        });

        // Opens the building picker with request code 1 and passes the current identity code. The
        // result arrives in onActivityResult.
        rtly_property.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // isFastDoubleClick drops rapid repeat taps so the picker is not launched twice.
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
                intent.putExtra("key_type_staff_choose_building", mTypeStaff);
                CodeActivity.this.startActivityForResult(intent, 1);
            }
        });

        rtly_company.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Utils.isFastDoubleClick())
                    return;
                // "UIT003" opens the company list and "UIT002" opens the building picker, both
                // with request code 2. Any other code, such as "UIT004", makes the row do nothing.
                if (mTypeStaff.equals("UIT003")) {
                    Intent intent = new Intent(CodeActivity.this, ChooseCompanyActivity.class);
                    intent.putExtra("CODE", mTypeStaff);
                    CodeActivity.this.startActivityForResult(intent, 2);
                } else if (mTypeStaff.equals("UIT002")) {
                    Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
                    intent.putExtra("key_type_staff_choose_building", mTypeStaff);
                    CodeActivity.this.startActivityForResult(intent, 2);
                }
            }
        });

        // Area selection uses request code 3. onActivityResult handles that code for any result
        // code.
        rtly_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
                intent.putExtra("key_type_staff_choose_building", mTypeStaff);
                CodeActivity.this.startActivityForResult(intent,3);
            }
        });

        // mType 2 marks the work-card slot as the target of the photo that comes back.
        ivWorkcard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mType = 2;
                mActionSheet.setTitle("选择图片");
                mActionSheet.clearItem();
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });

        // mType 3 sends the returned photo to the identity slot.
        ivIdentity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mType = 3;
                mActionSheet.setTitle("选择图片");
                mActionSheet.clearItem();
                mActionSheet.addItem("拍照");
                mActionSheet.addItem("从相册选取");
                mActionSheet.show();
            }
        });
        // 提交
        btn_commit.setOnClickListener(new View.OnClickListener() {

            // Validation runs per identity code in a fixed order, and only the first failing rule
            // shows its toast. An owner submits at once. The staff and other types first upload
            // their images and continue in onUploadFinished.
            @Override
            public void onClick(View arg0) {
                if (mTypeStaff.equals("UIT001")) {
                    if (TextUtils.isEmpty(et_name.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
                    } else if (TextUtils.isEmpty(et_phone.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的手机号!");
                    } else if (!Utils.isMobileNO(et_phone.getText().toString())) {
                        // checkphone
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写正确的手机号!");
                    } else if (TextUtils.isEmpty(tv_property.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的物业信息!");
                    } else {
                        showLoadingDialog();
                        // Owners send no image. The property id falls back to "" when no property
                        // object was chosen.
                        mCertificateElement.setIdentity("UIT001");
                        mCertificateElement.setParamsOwner(et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mPropertyInfo == null ? "" : mPropertyInfo.getId());
                        // In a renewal, the object id of the earlier review is passed only when
                        // that review exists.
                        if(isRenewal){
                            mCertificateElement.setRenewal(isRenewal);
                            if (passAuthenticationModle.getCusReview()!=null)
                                mCertificateElement.setRenewalObjectId(passAuthenticationModle.getCusReview().getObjectId());
                        }
                        submitCertificate();
                    }
                } else if (mTypeStaff.equals("UIT002")) {
                    // Staff need a name, job, company, email and a work-card image. The image
                    // counts as present when either a new bitmap was chosen or a renewal URL was
                    // loaded.
                    if (TextUtils.isEmpty(et_name.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
                    } else if (TextUtils.isEmpty(et_job.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的职务信息!");
                    } else if (TextUtils.isEmpty(tv_company.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的工作单位!");
                    } else if (TextUtils.isEmpty(et_email.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的邮箱信息!");
                    } else if (isEmptyWorkCardImage) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请上传工牌/名片!");
                    } else {
                        showLoadingDialog();
                        if(isRenewal){
                            // A renewal without a new work card submits at once with an empty
                            // image name. Because no upload ran, upLoadWorkcardSuccess stays false
                            // when submitTypeStaffInfo reports the change flag.
                            if(mBitmapWorkcard == null){
                                //没有编辑图片的情况下
                                submitTypeStaffInfo("");
                            }else{
                                mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
                            }
                        }else{
                            // A first application always uploads the work card. onUploadFinished
                            // with type 1 then calls submitTypeStaffInfo with the uploaded name.
                            mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
                        }
                    }
                } else if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {
                    // Checks in order: work card, then company or area and cause depending on the
                    // "公司"/"个人" label, then name, id number, a valid mobile number and the
                    // identity image.
                    if (isEmptyWorkCardImage) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请上传工牌/名片!");
                    } else if(tv_otherType.getText().toString().equals("公司") && TextUtils.isEmpty(tv_company.getText())){
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的工作单位!");
                    } else if (tv_otherType.getText().toString().equals("个人") && mChosenNum < 1) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您申请的通行区域!");
                    } else if (tv_otherType.getText().toString().equals("个人") && TextUtils.isEmpty(et_cause.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的通行事由!");
                    } else if (TextUtils.isEmpty(et_name.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
                    } else if (TextUtils.isEmpty(et_pid.getText())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的身份证信息!");
                    } else if (!Utils.isMobileNO(et_phone.getText().toString())) {
                        // checkphone
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请填写正确的手机号!");
                    } else if (isEmptyIdentityImage) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "请上传身份证!");
                    } else {
                        showLoadingDialog();
                        // Renewal paths: with no new image, submit at once; with a new work card,
                        // upload it first and let onUploadFinished decide whether the identity
                        // follows; with only a new identity image, upload that image alone.
                        if(isRenewal){
                            //如果没有更改通行证和身份证图片
                            if(mBitmapWorkcard==null && mBitmapIdentity==null){
                                //上传信息时使用
                                if(savedImageInfos == null){
                                    // A renewal with no new images submits an empty list, not
                                    // null, so the earlier images are described only by
                                    // setRenewalData.
                                    savedImageInfos = new ArrayList<>();
                                }
                                submitTypeOtherInfo(mOtherType);
                            }else {
                                if(mBitmapWorkcard!=null){
                                    //先上传通行证
                                    mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
                                }else if(mBitmapIdentity!=null){
                                    //上传身份证
                                    mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
                                }
                            }
                        }else{
                            //先上传通行证
                            mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
                        }
                    }
                }
            }
        });
    }

    /** 初始化身份 */
    private void showView(String code, String val) {
        // Switches the visible rows for the identity code and writes its label. Every non-owner
        // branch clears the company text and mEnterpriseInfo, so a company chosen under another
        // type is not sent. Codes other than "UIT001"-"UIT003" get the same form as "UIT003".
        if ("UIT001".equals(code)) {
            showViewOwner();
            tv_identity.setText(val);
            et_phone.setText(CacheUtils.getLoginInfo().getTel());
        } else if ("UIT002".equals(code)) {
            showViewStaff();
            tv_identity.setText(val);
            tv_company.setText("");
            tv_company.setHint("请选择您的工作单位");
            mEnterpriseInfo = null;

        } else if ("UIT003".equals(code)) {
            showViewOther();
            tv_identity.setText(val);
            et_phone.setText(CacheUtils.getLoginInfo().getTel());
            tv_company.setText("");
            tv_company.setHint("请选择您的工作单位");
            mEnterpriseInfo = null;
            showOtherView();
        } else {
            // This branch covers "UIT004" and any unrecognized code alike.
            showViewOther();
            tv_identity.setText(val);
            et_phone.setText(CacheUtils.getLoginInfo().getTel());
            tv_company.setText("");
            tv_company.setHint("请选择您的工作单位");
            mEnterpriseInfo = null;
            showOtherView();
        }
    }

    /**
     * Applies mOtherType to the "UIT003"/"UIT004" form. The label it writes, "公司" or "个人", is what
     * the submit validation and updateCommitButton compare against.
     */
    private void showOtherView() {
        if (mOtherType == 1) {
            showViewCompany();
            tv_otherType.setText("公司");
        } else if (mOtherType == 0) {
            showViewPerson();
            tv_otherType.setText("个人");
        }
    }

    /**
     * The owner form shows phone and property and hides the whole image section.
     */
    private void showViewOwner() {
        rtly_phone.setVisibility(View.VISIBLE);
        rtly_property.setVisibility(View.VISIBLE);

        rtly_job.setVisibility(View.GONE);
        rtly_type.setVisibility(View.GONE);
        rtly_company.setVisibility(View.GONE);
        rtly_email.setVisibility(View.GONE);
        rtly_area.setVisibility(View.GONE);
        rtly_cause.setVisibility(View.GONE);
        rtly_pid.setVisibility(View.GONE);

        lly_certificate.setVisibility(View.GONE);
    }

    /**
     * The staff form shows job, company and email with only the work-card slot, and resets that
     * slot to the placeholder.
     */
    private void showViewStaff() {
        rtly_phone.setVisibility(View.GONE);
        rtly_property.setVisibility(View.GONE);

        rtly_job.setVisibility(View.VISIBLE);
        rtly_type.setVisibility(View.GONE);
        rtly_company.setVisibility(View.VISIBLE);
        rtly_email.setVisibility(View.VISIBLE);
        rtly_area.setVisibility(View.GONE);
        rtly_cause.setVisibility(View.GONE);
        rtly_pid.setVisibility(View.GONE);

        lly_certificate.setVisibility(View.VISIBLE);
        lly_workcard.setVisibility(View.VISIBLE);
        lly_credential.setVisibility(View.GONE);
        ivWorkcard.setImageResource(R.drawable.button_upload_photo);
    }

    /**
     * The other form shows phone, pass type, company and id number with both image slots. The area
     * and cause rows stay hidden until showOtherView picks the personal layout.
     */
    private void showViewOther() {
        rtly_phone.setVisibility(View.VISIBLE);
        rtly_property.setVisibility(View.GONE);

        rtly_job.setVisibility(View.GONE);
        rtly_type.setVisibility(View.VISIBLE);
        rtly_company.setVisibility(View.VISIBLE);
        rtly_email.setVisibility(View.GONE);
        rtly_area.setVisibility(View.GONE);
        rtly_cause.setVisibility(View.GONE);
        rtly_pid.setVisibility(View.VISIBLE);

        lly_certificate.setVisibility(View.VISIBLE);
        lly_workcard.setVisibility(View.VISIBLE);
        lly_credential.setVisibility(View.VISIBLE);
        ivWorkcard.setImageResource(R.drawable.button_upload_photo);
        ivIdentity.setImageResource(R.drawable.button_upload_photo);
    }

    /**
     * Company pass: the company row is shown and the area and cause rows are hidden.
     */
    private void showViewCompany() {
        rtly_company.setVisibility(View.VISIBLE);
        rtly_area.setVisibility(View.GONE);
        rtly_cause.setVisibility(View.GONE);
    }

    /**
     * Personal pass: area and cause are shown instead of the company row.
     */
    private void showViewPerson() {
        rtly_company.setVisibility(View.GONE);
        rtly_area.setVisibility(View.VISIBLE);
        rtly_cause.setVisibility(View.VISIBLE);
    }

    /**
     * 获取用户身份信息
     */
    private void getIdentity() {
        // Shows the loading view, fetches the identity list, then reveals the form. A renewal
        // takes its identity from passAuthenticationModle and refills the earlier answers.
        // Otherwise the first entry of the list becomes the current type. An exception while
        // parsing or filling the form is printed and also switches the view to the failed state. A
        // network error switches the view to the failed state, and a tap retries through reload.
        layoutLoadingStatus.loading();
        ListStringRequest request = new ListStringRequest(mIdentityElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String arg0) {
                        try {
                            // Throws on a malformed body. The catch below turns that into the
                            // failed placeholder.
                            RetIdentity ret = mIdentityElement.parseListResponse(arg0);
                            ViewUtil.gone(layoutLoadingStatus);
                            ViewUtil.visiable(layoutUiContainer);
                            lly_container.setVisibility(View.VISIBLE);
                            //如果页面传递过来类型不为空，可能为二次申请
                            if(passAuthenticationModle!=null){
                                // A renewal keeps the identity code it was issued for, not the
                                // first one in the list.
                                mTypeStaff = passAuthenticationModle.getIdentity();
                                // "UIT004" becomes personal (0) and everything else becomes
                                // company (1). This must be set before showView, because
                                // showOtherView reads it.
                                mOtherType = getOtherType(mTypeStaff);
                                showView(mTypeStaff, getTypeStaff(mTypeStaff));
                                fillRenewalIdentificationModel(passAuthenticationModle);
                            }else{
                                // An empty list throws here and ends in the failed state.
                                RetIdentity.IdentityInfo info = ret.getList().get(0);
                                mTypeStaff = info.getCode();
                                showView(info.getCode(), info.getVal());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ViewUtil.gone(layoutUiContainer);
                            ViewUtil.visiable(layoutLoadingStatus);
                            layoutLoadingStatus.loadDataFail();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        // The error is not shown as a toast. The placeholder's failure state is
                        // the only feedback.
                        VolleyErrorHelper.handleErrorWithoutToast(arg0, CodeActivity.this);
                        layoutLoadingStatus.loadDataFail();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Fills and locks the fields from the earlier review and then refreshes the button. Without a
     * review object nothing is filled and the form stays editable. The identity row is disabled,
     * so the code cannot be changed in a renewal.
     */
    private void fillRenewalIdentificationModel(PassAuthenticationModle codeModel) {
        if(codeModel.getCusReview()==null){
            return;
        }
        RenewalIdentificationModel cusReview = codeModel.getCusReview();

        et_name.setText(cusReview.getCustName());
        rtly_identity.setEnabled(false);
        tv_identity.setTextColor(getResources().getColor(R.color.gray_disable));

        // The name stays editable only when the earlier review had none. Otherwise it is locked
        // and greyed.
        if(TextUtils.isEmpty(cusReview.getCustName())){
            et_name.setFocusable(true);
        }else{
            et_name.setFocusable(false);
            et_name.setTextColor(getResources().getColor(R.color.gray_disable));
        }

        // Each renewal filler matches one identity code. An unrecognized code keeps only the name
        // and the identity lock.
        if("UIT001".equals(mTypeStaff)){
            showRenewalTypeOwner(cusReview);
        }else if("UIT002".equals(mTypeStaff)){
            showRenewalTypeStaff(cusReview);
        }else if("UIT003".equals(mTypeStaff)){
            showRenewalTypeOtherCompany(cusReview);
        }else if("UIT004".equals(mTypeStaff)){
            showRenewalTypeOtherPersonal(cusReview);
        }
        // The setText calls above already triggered the watchers. This call picks up the image
        // flags and the picker-backed text that have no watcher.
        updateCommitButton();
    }

    /**
     * Refills a personal pass: phone, id number, cause, areas and both images. The type row is
     * locked so the pass stays personal.
     */
    private void showRenewalTypeOtherPersonal(RenewalIdentificationModel cusReview) {
        // Reached only for "UIT004", and getOtherType gives that code 0, so this check passes
        // whenever the method is called from fillRenewalIdentificationModel.
        if(mOtherType == 0){
            et_phone.setText(cusReview.getCustPhone());
            et_phone.setTextColor(getResources().getColor(R.color.gray_disable));
            et_phone.setFocusable(false);

            et_pid.setText(cusReview.getCredentialsVal());
            et_pid.setTextColor(getResources().getColor(R.color.gray_disable));
            et_pid.setFocusable(false);

            rtly_type.setEnabled(false);
            tv_otherType.setTextColor(getResources().getColor(R.color.gray_disable));

            et_cause.setText(cusReview.getAuditDesc());
            // The earlier area ids are reused directly. For a cid of "12,15,20", split gives 3 and
            // tv_area shows "3个".
            mChosenId = passAuthenticationModle.getCid();
            if(TextUtils.isEmpty(mChosenId)){
                mChosenNum = 0;
                tv_area.setText("");
            }else{
                mChosenNum = passAuthenticationModle.getCid().split(",").length;
                tv_area.setText(mChosenNum+"个");
                tv_area.setGravity(Gravity.RIGHT);
            }

            if(!TextUtils.isEmpty(cusReview.getImage())){
                // The stored image string is split into URLs. Entry 0 is the work card and entry 1
                // is the identity image, and both are loaded only when there are at least two
                // entries.
                String[] imageInfos = UploadAdapter.splitImage(cusReview.getImage());
                if(imageInfos.length>1){
                    if(!TextUtils.isEmpty(imageInfos[0])){
                        //通行证
                        Glide.with(this)
                                .load(imageInfos[0])
                                .placeholder(R.drawable.button_upload_photo)
                                .error(R.drawable.button_upload_photo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new GlideDrawableImageViewTarget(ivWorkcard) {
                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        ViewUtil.visiable(pbWorkcard);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        ViewUtil.gone(pbWorkcard);
                                    }

                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        ViewUtil.gone(pbWorkcard);
                                    }
                                });
                        // The flag is cleared once a URL exists, even if the download later fails.
                        // The bitmap stays null, so submission reuses the earlier image.
                        isEmptyWorkCardImage = false;
                    }

                    if(!TextUtils.isEmpty(imageInfos[1])) {
                        //身份证
                        Glide.with(this)
                                .load(imageInfos[1])
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.button_upload_photo)
                                .error(R.drawable.button_upload_photo)
                                .into(new GlideDrawableImageViewTarget(ivIdentity) {
                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        ViewUtil.visiable(pbIdentity);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        ViewUtil.gone(pbIdentity);
                                    }

                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        ViewUtil.gone(pbIdentity);
                                    }
                                });
                        isEmptyIdentityImage = false;
                    }
                }
            }
        }
    }

    /**
     * Refills a company pass. It acts only when mOtherType is 1, which is what getOtherType gives
     * "UIT003".
     */
    private void showRenewalTypeOtherCompany(RenewalIdentificationModel cusReview) {
        if(mOtherType == 1){
            et_phone.setText(cusReview.getCustPhone());
            et_phone.setFocusable(false);
            et_phone.setTextColor(getResources().getColor(R.color.gray_disable));

            // Rebuilds the company from the earlier cid and cname, so submitTypeOtherInfo sends
            // the earlier company id while the row stays locked.
            mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
            mEnterpriseInfo.setId(passAuthenticationModle.getCid());
            mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
            rtly_company.setEnabled(false);
            tv_company.setText(passAuthenticationModle.getCname());
            tv_company.setTextColor(getResources().getColor(R.color.gray_disable));

            rtly_type.setEnabled(false);
            tv_otherType.setTextColor(getResources().getColor(R.color.gray_disable));

            et_pid.setText(cusReview.getCredentialsVal());
            et_pid.setTextColor(getResources().getColor(R.color.gray_disable));
            et_pid.setFocusable(false);

            if(!TextUtils.isEmpty(cusReview.getImage())){
                String[] imageInfos = UploadAdapter.splitImage(cusReview.getImage());
                if(imageInfos.length>1){
                    if(!TextUtils.isEmpty(imageInfos[0])){
                        Glide.with(this)
                                .load(imageInfos[0])
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.button_upload_photo)
                                .error(R.drawable.button_upload_photo)
                                .into(new GlideDrawableImageViewTarget(ivWorkcard) {
                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        ViewUtil.visiable(pbWorkcard);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        ViewUtil.gone(pbWorkcard);
                                    }

                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        ViewUtil.gone(pbWorkcard);
                                    }
                                });
                        isEmptyWorkCardImage = false;
                    }

                    if(!TextUtils.isEmpty(imageInfos[1])) {
                        Glide.with(this)
                                .load(imageInfos[1])
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.button_upload_photo)
                                .error(R.drawable.button_upload_photo)
                                .into(new GlideDrawableImageViewTarget(ivIdentity) {
                                    @Override
                                    public void onLoadStarted(Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        ViewUtil.visiable(pbIdentity);
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        ViewUtil.gone(pbIdentity);
                                    }

                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        ViewUtil.gone(pbIdentity);
                                    }
                                });
                        isEmptyIdentityImage = false;
                    }
                }
            }
        }
    }

    /**
     * Refills the staff form. Unlike the other types, the whole image string is loaded as a single
     * work-card URL, without splitting it.
     */
    private void showRenewalTypeStaff(RenewalIdentificationModel cusReview) {
        et_job.setText(cusReview.getJob());

        // Gives submitTypeStaffInfo the earlier company id, because the company row is locked and
        // cannot be picked again.
        mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
        mEnterpriseInfo.setId(passAuthenticationModle.getCid());
        mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
        rtly_company.setEnabled(false);
        tv_company.setText(passAuthenticationModle.getCname());
        tv_company.setTextColor(getResources().getColor(R.color.gray_disable));

        rtly_email.setEnabled(false);
        et_email.setFocusable(false);
        et_email.setText(cusReview.getEmail());
        et_email.setTextColor(getResources().getColor(R.color.gray_disable));


        if(!TextUtils.isEmpty(cusReview.getImage())){
            Glide.with(this)
                    .load(cusReview.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.button_upload_photo)
                    .error(R.drawable.button_upload_photo)
                    .into(new GlideDrawableImageViewTarget(ivWorkcard) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            ViewUtil.visiable(pbWorkcard);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ViewUtil.gone(pbWorkcard);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            ViewUtil.gone(pbWorkcard);
                        }
                    });
            // The flag is cleared so validation passes without a new photo.
            isEmptyWorkCardImage = false;
        }
    }

    /**
     * Refills the owner form. The rebuilt property object supplies the id that the owner branch of
     * the commit handler sends.
     */
    private void showRenewalTypeOwner(RenewalIdentificationModel cusReview) {
        rtly_phone.setEnabled(false);
        rtly_property.setEnabled(false);

        et_phone.setText(cusReview.getCustPhone());
        et_phone.setFocusable(false);
        et_phone.setTextColor(getResources().getColor(R.color.gray_disable));

        // Built from the earlier cid and cname, so both the validation text and the sent id come
        // from the earlier application.
        mPropertyInfo = new RetProperty.PropertyInfo();
        mPropertyInfo.setId(passAuthenticationModle.getCid());
        mPropertyInfo.setUnitName(passAuthenticationModle.getCname());
        tv_property.setText(passAuthenticationModle.getCname());
        tv_property.setTextColor(getResources().getColor(R.color.gray_disable));


    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        // Errors are ignored. On success the cached login name is updated, and an empty name field
        // is filled with it.
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        GsonRequest<RetPersonalInfo.PersonalInfo> submitRequest = new GsonRequest<RetPersonalInfo.PersonalInfo>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo response) {
                if (response != null) {
                    CacheUtils.getLoginInfo().setIndividualName(response.getIndividualName());
                    //如果此界面被销毁
                    if(et_name == null){
                        return;
                    }
                    // The name is filled only when the field is still empty, so anything typed
                    // meanwhile is kept, and then it is locked.
                    if(!TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())){
                        if(TextUtils.isEmpty(et_name.getText().toString())){
                            et_name.setText(CacheUtils.getLoginInfo().getIndividualName());
                        }
                        et_name.setFocusable(false);
                    }
                    if(!TextUtils.isEmpty(et_name.getText().toString())){
                        isEmptyName = false;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApplication.getInstance().addToRequestQueue(submitRequest);
    }


    /**
     * 提交认证信息
     */
    private void submitCertificate() {
        // Sends whatever mCertificateElement holds. On success it records the submitted state per
        // identity type, returns RESULT_OK with a success flag, and finishes. On failure it
        // dismisses the dialog and shows an error, and the form stays open for another try.
        showLoadingDialog();
        GsonRequest<RetCertificate.CertificateInfo> submitRequest = new GsonRequest<RetCertificate.CertificateInfo>(mCertificateElement, RetCertificate.CertificateInfo.class, new Response.Listener<RetCertificate.CertificateInfo>() {
            @Override
            public void onResponse(RetCertificate.CertificateInfo info) {
                dissmissLoadingDialog();
                // "UIT003" and "UIT004" share one state slot, setStateUIT003.
                CacheUtils.setStatus("1");
                if (mTypeStaff.equals("UIT001")) {
                    CacheUtils.getIndentityModle().setStateUIT001("2");
                } else if (mTypeStaff.equals("UIT002")) {
                    CacheUtils.getIndentityModle().setStateUIT002("2");
                } else if (mTypeStaff.equals("UIT003") || mTypeStaff.equals("UIT004")) {
                    CacheUtils.getIndentityModle().setStateUIT003("2");
                }
                // The caller receives "result_get_certificate_success", plus
                // "key_is_from_my_area_identy" only when that mode was set.
                Intent intent = new Intent();
                intent.putExtra("result_get_certificate_success",true);
                if(isFromMyAreaIdenty){
                    intent.putExtra("key_is_from_my_area_identy",isFromMyAreaIdenty);
                }
                PreferencesUtils.putTemporaryPassCodeNotice(CodeActivity.this,true);
                clearToast = false;
                CodeActivity.this.setResult(RESULT_OK,intent);
                CodeActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Server status "118" gets a specific toast. "117" is silently ignored. Every
                // other error, known or not, goes to the generic handler.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException exception = (UnkonwStatusException) error;
                    if ("118".equals(exception.getCode())) {
                        ToastUtil.shwoBottomToast(CodeActivity.this, "您已经提交过认证资料了");
                    } else if (!"117".equals(exception.getCode())) {
                        VolleyErrorHelper.handleError(error, CodeActivity.this, getString(R.string.error_failed));
                    }
                } else {
                    VolleyErrorHelper.handleError(error, CodeActivity.this, getString(R.string.error_failed));
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(submitRequest);
    }

    /** 请求结果返回 */
    @Override
    public void onDownloadFinished(String action, int result, String reason) {
        // HttpDownload callback that dispatches on the action string. A nonzero result only shows
        // a toast. Code "000" proceeds, "10000" triggers the login-timeout flow, and any other
        // code shows a generic failure.
        LogUtils.d("Download", "finished:" + action + "," + result + "," + reason);
        dissmissLoadingDialog();
        if (result != 0) {
            ToastUtil.shwoBottomToast(CodeActivity.this, getString(R.string.error_load_failed));
            return;
        }
        // An identity result shows the first entry, just as the non-renewal path of getIdentity
        // does.
        if (mIdentityElement.getAction().equals(action)) {
            RetIdentity ret = mIdentityElement.getRet();
            if (ret.getCode().equals("000")) {
                ViewUtil.gone(layoutLoadingStatus);
                ViewUtil.visiable(layoutUiContainer);
                lly_container.setVisibility(View.VISIBLE);
                RetIdentity.IdentityInfo info = ret.getList().get(0);
                mTypeStaff = info.getCode();
                showView(info.getCode(), info.getVal());
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(CodeActivity.this, "登录超时,请重新登录!");
                Utils.loginTimeout(CodeActivity.this);
            } else {
                ToastUtil.shwoBottomToast(CodeActivity.this, getString(R.string.error_failed));
            }
        } else if (mCertificateElement.getAction().equals(action)) {
            // A successful certificate result here sets status "2" and finishes without a result
            // intent, unlike submitCertificate, which sets "1".
            RetCertificate ret = mCertificateElement.getRet();
            if (ret.getCode().equals("000")) {
                CacheUtils.setStatus("2");
                CodeActivity.this.finish();
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(CodeActivity.this, "登录超时,请重新登录!");
                Utils.loginTimeout(CodeActivity.this);
            } else {
                ToastUtil.shwoBottomToast(CodeActivity.this, getString(R.string.error_failed));
            }
        }
    }

    /**
     * Interprets the position according to mType, which the opener of the sheet set, and then
     * refreshes the submit button.
     */
    @Override
    public void onItemSelected(int position) {
        // Choosing an identity rebuilds the form through showView. The empty flags and images
        // already chosen are kept.
        if (mType == 0) {
            RetIdentity.IdentityInfo info = mIdentityElement.getRet().getList().get(position);
            mTypeStaff = info.getCode();
            showView(info.getCode(), info.getVal());
        } else if (mType == 1) {
            // Position 0 is "公司" (mOtherType 1) and position 1 is "个人" (mOtherType 0), matching
            // the item order in the type sheet.
            if (position == 0) {
                mOtherType = 1;
                showOtherView();
            } else if (position == 1) {
                mOtherType = 0;
                showOtherView();
            }
        } else if (mType == 2 || mType == 3) {
            if (position == 0) {
                // Both paths request a 640x640 image. The bitmap arrives in onActivityResult and
                // goes to the slot chosen by mType.
                mTakePhotoUtils.takePhoto(640, 640);
            } else if (position == 1) {
                mTakePhotoUtils.selectPhoto(640, 640);
            }
        }
        updateCommitButton();
    }

    /**
     * Continues the upload chain. An id above 0 is a failure: the dialog is dismissed, a toast is
     * shown and the chain stops. Otherwise type 1, the work card, either submits or uploads the
     * identity, and type 2, the identity, always ends in submitTypeOtherInfo.
     */
    @Override
    public void onUploadFinished(int type, int id, String name) {
        LogUtils.d("onUploadFinished", ":" + type + "," + id + "," + name);
        if (type == 1) {
            if (id > 0) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
            } else {
                // Kept so that a later identity upload knows its name goes at index 1, and so the
                // renewal reports that the work card changed.
                upLoadWorkcardSuccess = true;
                if (mTypeStaff.equals("UIT002")) {
                    submitTypeStaffInfo(name);
                } else if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {
                    // The list is cleared on each work-card success, so a retry does not leave
                    // names from an earlier attempt.
                    if(savedImageInfos==null){
                        savedImageInfos = new ArrayList<String>();
                    }else{
                        savedImageInfos.clear();
                    }
                    // The list is emptied first, so the workcard reference always leads it.
                    savedImageInfos.add(0,name);
                    // In a renewal the identity is uploaded only if a new identity bitmap was
                    // picked. Otherwise the submission uses just the new work card.
                    if(isRenewal){
                        //没有身份证图片，直接提交信息
                        if(mBitmapIdentity == null){
                            submitTypeOtherInfo(mOtherType);
                        }else{
                            //上传身份证
                            mUploadAdapter.addUploadTask(2,"identity.jpg",mBitmapIdentity);
                        }
                    }else{
                        //如果是一次申请，上传身份证
                        mUploadAdapter.addUploadTask(2,"identity.jpg",mBitmapIdentity);
                    }
                }
            }
        } else if (type == 2) {
            if (id > 0) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
            } else {
                uploadIdentitySuccess = true;
                if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {
                    // Without a work-card upload in this session, the identity name becomes the
                    // list's first entry. For example, a renewal replacing only the identity sends
                    // ["i"].
                    if(!upLoadWorkcardSuccess){
                        //通行证未上传时，身份证图片放在首位
                        if(savedImageInfos == null || savedImageInfos.isEmpty()){
                            savedImageInfos = new ArrayList<>();
                        }
                        savedImageInfos.add(0,name);
                    }else{
                        // After a successful work card, for example ["w"], the identity is
                        // appended to give ["w", "i"].
                        savedImageInfos.add(1,name);
                    }
                    submitTypeOtherInfo(mOtherType);
                }
            }
        }
    }

    /**
     * Every non-staff application is sent as "UIT003", with otherType telling company (1) from
     * personal (0). In a renewal it also sends the earlier review's image, image id, doc code and
     * object id, plus which images were replaced.
     */
    private void submitTypeOtherInfo(int otherType) {
        mCertificateElement.setIdentity("UIT003");
        mCertificateElement.setOtherType(otherType);
        // A company pass sends the company id, or "" when none was chosen. A personal pass sends
        // mChosenId and the trimmed cause.
        if (otherType == 1) {
            mCertificateElement.setParamsOtherCompany(et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(), et_pid.getText().toString().trim(), savedImageInfos);
        } else {
            mCertificateElement.setParamsOtherPerson(et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mChosenId, et_cause.getText().toString().trim(), et_pid.getText().toString().trim(), savedImageInfos);
        }

        // This reads getCusReview without a null check, so in a renewal it relies on the earlier
        // review being present.
        if(isRenewal){
            mCertificateElement.setRenewal(isRenewal);
            mCertificateElement.setRenewalData(passAuthenticationModle.getCusReview().getImage(),passAuthenticationModle.getCusReview().getImageId(),passAuthenticationModle.getCusReview().getDocCode(),passAuthenticationModle.getCusReview().getObjectId());
            mCertificateElement.setRenewalChangeWorkcard(upLoadWorkcardSuccess);
            mCertificateElement.setRenewalChangeIdentity(uploadIdentitySuccess);
        }
        submitCertificate();
    }

    /**
     * name is the uploaded work-card name, or "" for a renewal that kept the earlier image. In
     * that case setRenewalChangeWorkcard receives false.
     */
    private void submitTypeStaffInfo(String name) {
        mCertificateElement.setIdentity("UIT002");
        mCertificateElement.setParamsStaff(et_name.getText().toString().trim(), et_job.getText().toString().trim(), mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(), et_email.getText().toString().trim(), name);
        if(isRenewal){
            mCertificateElement.setRenewal(isRenewal);
            mCertificateElement.setRenewalData(passAuthenticationModle.getCusReview().getImage(),passAuthenticationModle.getCusReview().getImageId(),passAuthenticationModle.getCusReview().getDocCode(),passAuthenticationModle.getCusReview().getObjectId());
            mCertificateElement.setRenewalChangeWorkcard(upLoadWorkcardSuccess);
        }
        submitCertificate();
    }

    /**
     * Gives the display label for a code: "业主" for "UIT001", "其他" for "UIT003" and "UIT004", and
     * "员工" for "UIT002" or any unknown code.
     */
    private String getTypeStaff(String type) {
        String str = "员工";
        if (type.equals("UIT001")) {
            str = "业主";
        } else if (type.equals("UIT002")) {
            str = "员工";
        } else if (type.equals("UIT003")) {
            str = "其他";
        } else if (type.equals("UIT004")) {
            str = "其他";
        }
        return str;
    }

    // 1:公司 0:私人
    private int getOtherType(String type) {
        // Only "UIT004" gives 0. "UIT003" and any other code give 1.
        int result = 1;
        if (type.equals("UIT003")) {
            result = 1;
        } else if (type.equals("UIT004")) {
            result = 0;
        }
        return result;
    }

    /**
     * Enables the submit button when the current type's required inputs are present. Staff need
     * name, job, email, work card and company. Company passes need name, id, phone, company and
     * both images. Personal passes need cause and at least one area instead of company. All other
     * cases, including the empty code before loading, use the owner rule of name, phone and
     * property.
     */
    public void updateCommitButton() {
        if (mTypeStaff.equals("UIT002")) {
            if (!isEmptyName && !isEmptyJobName && !isEmptyEmail && !isEmptyWorkCardImage  &&!TextUtils.isEmpty(tv_company.getText())){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }else if(mTypeStaff.equals("UIT003") || mTypeStaff.equals("UIT004")){
            // The choice between the two rule sets follows the visible label, which showOtherView
            // keeps in step with mOtherType.
            if(tv_otherType.getText().toString().equals("公司")){
                if(!isEmptyName && !isEmptyPid && !isEmptyPhone && !TextUtils.isEmpty(tv_company.getText()) && !isEmptyIdentityImage && !isEmptyWorkCardImage ){
                    btn_commit.setEnabled(true);
                }else{
                    btn_commit.setEnabled(false);
                }
            }else{
                if(!isEmptyName && !isEmptyPid && !isEmptyPhone && !isEmptyCause && !isEmptyIdentityImage && !isEmptyWorkCardImage && mChosenNum>0){
                    btn_commit.setEnabled(true);
                }else{
                    btn_commit.setEnabled(false);
                }
            }
        }else {
            if(!isEmptyName && !isEmptyPhone && !TextUtils.isEmpty(tv_property.getText())){
                btn_commit.setEnabled(true);
            }else{
                btn_commit.setEnabled(false);
            }
        }
    }


    /**
     * Frees the bitmaps picked in this session and stops the upload helper. Pending requests are
     * cancelled by tagging them with the three request elements.
     */
    @Override
    protected void onDestroy() {
        if(mBitmapWorkcard!=null){
            mBitmapWorkcard.recycle();
        }
        if(mBitmapIdentity!=null){
            mBitmapIdentity.recycle();
        }
        super.onDestroy();
        mUploadAdapter.destroy();
        MyApplication.getInstance().cancelPendingRequests(mIdentityElement);
        MyApplication.getInstance().cancelPendingRequests(mCertificateElement);
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
    }
}
