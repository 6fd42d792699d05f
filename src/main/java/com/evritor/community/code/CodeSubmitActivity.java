/*
 * Runs an identity-verification form whose visible rows, required items and request fields depend
 * on an identity code (UIT001 to UIT004) passed in the intent or taken from a renewal model. Each
 * required item has a slot in mFlag; text watchers, chooser results, photo results and the renewal
 * prefill set those slots, and checkEnable swaps the live commit button with a disabled
 * placeholder. On commit, submit validates the text, then either sends the request directly or
 * uploads missing photos through UploadAdapter. onUploadFinished continues that upload chain and
 * ends in submitCertificate, which fills mCertificateElement before certificate posts it with
 * Volley. Building and company choices are made in other activities and come back through
 * onActivityResult, sometimes after two AsyncTasks that walk an AreaNode tree.
 */
package com.evritor.community.code;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.data.RenewalIdentificationModel;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetProperty;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.CertificateElement;
import com.evritor.community.download.GetProjectPictureElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.models.FunctionCacheUtil;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.WheelView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for two callbacks: ActionSheet item picks, which start the camera or
 * gallery, and UploadAdapter completions, which drive the photo-then-submit chain.
 */
public class CodeSubmitActivity extends BaseSwipBackAppCompatActivity implements ActionSheet.OnItemSelectedListener,
        UploadAdapter.UploadFinishedListener {

    public static final String TAG = CodeSubmitActivity.class.getSimpleName();
    /**
     * 业主
     **/

    private TextView tv_property;//物业
    private EditText et_name;//姓名
    private EditText et_phone;//手机号码

    /**
     * Row containers. initData picks which rows apply to each identity, and several of them
     * receive click listeners in initEvent.
     */
    private View v_property;

    private View v_name;
    private View v_job;
    private View v_idno;
    private View v_case;
    private View v_phone;
    private View v_credentials;
    private View v_wordcard;

    /**
     * Indexes into mFlag, one per form item. The twelve values 0 to 11 match the array's twelve
     * slots, so a new flag needs a new array element too.
     */
    private final int FLAG_PROPERTY = 0;
    private final int FLAG_COMPANY = 1;
    private final int FLAG_AREA = 2;
    private final int FLAG_JOB = 3;
    private final int FLAG_EMAIL = 4;
    private final int FLAG_IDNO = 5;
    private final int FLAG_CASE = 6;
    private final int FLAG_NAME = 7;
    private final int FLAG_PHONE = 8;
    private final int FLAG_IDCARD = 9;
    private final int FLAG_WORKCARD = 10;
    private final int FLAG_GENDER = 11;

    /**
     * Filled-in state per FLAG_ index. FLAG_JOB and FLAG_GENDER start true. No watcher in this
     * class writes FLAG_JOB, so it stays true. Gender also becomes true on the first tap of its
     * row. checkEnable reads only the slots that the current identity requires.
     */
    private boolean[] mFlag = new boolean[]{false, false, false, true, false, false, false, false, false, false, false, true};

    /**
     * Holds the gender wheel dialog. It is built anew on each tap of the gender row and dismissed
     * by the dialog's finish text.
     */
    private Dialog mCameraDialog;

    /**
     * Stored background picture for the current account. It is used only when the intent carries
     * no project id.
     */
    private String projectPicturePath;
    private ImageView ivBackground;
    private GetProjectPictureElement getProjectPictureElement;


    /**
     * 员工
     **/
    private TextView tv_company;//公司
    private TextView tv_gender;//性别
    private EditText et_email;//公司电子邮箱
    private View v_company;

    private View v_email;
    private View v_gender;

    /**
     * 其他
     **/

    private TextView tv_area;//选择通行区域
    private EditText et_idno;//身份证号码
    private EditText et_job;//岗位（工种）

    private EditText et_case;//认证小区

    private View v_area;

    /**
     * 暂住人员
     **/

    private ImageView iv_workcard;//工作牌

    /**
     * 通用
     **/
    private TextView mTvAddPhoto;
    private Button btn_commit;
    private Button btn_commit_enable_false;
    /**
     * Tells onActivityResult which slot a picked photo fills: 1 is the work card and 0 is the ID
     * card. Only the work card image's click listener assigns it, so it otherwise keeps its
     * default of 0.
     */
    private int mType;
    private ActionSheet mActionSheet;
    private TakePhotoUtils mTakePhotoUtils;
    private UploadAdapter mUploadAdapter;
    /**
     * Server image ids returned by UploadAdapter. A null or empty value means the bitmap beside it
     * has not been uploaded yet, and a newly picked photo resets its id to empty so the photo is
     * uploaded again.
     */
    private String mImgIdCard;
    private String mImgWorkCard;
    /**
     * Local photos chosen in this screen. They are recycled and cleared in onDestroy.
     */
    private Bitmap mBitmapIdCard;
    private Bitmap mBitmapWorkCard;
    /**
     * Glide targets for images loaded from the renewal model. The work card target draws the image
     * and hides the add-photo hint, but it does not set mBitmapWorkCard.
     */
    private SimpleTarget<Bitmap> simpleTargetWorkCard;
    private SimpleTarget<Bitmap> simpleTargetIdCard;

    /**
     * Set only when both the from-my-area extra and the renewal extra are present. Renewal code
     * paths dereference it.
     */
    private PassAuthenticationModle passAuthenticationModle;

    /**
     * Drives every branch in this class. Some handlers call mIdentity.equals directly, so it must
     * be non-null whenever those handlers run.
     */
    private String mIdentity;
    private String mProjectId;
    /**
     * Number of selected passage areas, shown in tv_area for UIT004.
     */
    private int mChosenNum = 0;
    private boolean isFromMyAreaIdenty = false;
    /**
     * In renewal mode, the two change flags record whether a new ID card or work card photo was
     * picked. getImgId uses them to build the image id string, and they are also passed into the
     * certificate element.
     */
    private boolean isRenewal = false;
    private boolean mChangeIdCard = false;
    private boolean mChangeWorkCard = false;

    /**
     * Holds the request parameters for the certificate call. It is created with the token in
     * initData and also serves as the object handed to cancelPendingRequests on destroy.
     */
    private CertificateElement mCertificateElement;

    /**
     * Selected property and enterprise. They come from chooser results or are rebuilt from the
     * renewal model. When they are null, submitCertificate sends an empty id.
     */
    private RetProperty.PropertyInfo mPropertyInfo;
    private RetEnterprise.EnterpriseInfo mEnterpriseInfo;

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    /**
     * True while CheckChildTask builds child nodes, from onPreExecute until onPostExecute.
     */
    private boolean isSetChildren = false;
    /**
     * Comma-joined area ids for UIT004, for example "7,9". It is written by
     * CaculateSelectAreaNumTask or by the renewal prefill.
     */
    private String mChosenId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_code_submit);
        ButterKnife.bind(this);

        // Element 0 of the account info keys the stored project picture.
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this, Utils.getAccountInfo(this)[0]);
        mIdentity = getIntent().getStringExtra("key_code_identity");
        mProjectId = getIntent().getStringExtra("key_project_id");

        // The renewal extra is read only inside this check. An intent with
        // key_renewal_identifition but without key_is_from_my_area_identy leaves isRenewal false.
        if (getIntent().hasExtra("key_is_from_my_area_identy")) {
            isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy", false);

            if (getIntent().hasExtra("key_renewal_identifition")) {//重新认证
                passAuthenticationModle = (PassAuthenticationModle) getIntent()
                        .getSerializableExtra("key_renewal_identifition");
                isRenewal = true;
                // In renewal the identity comes from the saved model and replaces any
                // key_code_identity extra.
                mIdentity = passAuthenticationModle.getIdentity();
            }
        }

        // The order matters. initEvent attaches listeners to views found in initView. initData
        // sets text that fires the watchers added in initView, and its renewal prefill calls
        // checkEnable, which needs both commit buttons to exist.
        initTitleBar();
        initView();
        initEvent();
        initData();


    }

    /**
     * Both the layout's btn_back and the bound action-bar back image just finish the activity.
     */
    private void initTitleBar() {
        // 标题栏
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });
        mTvTitleActionBarTop.setText(getString(R.string.title_identity_message));
        ViewUtil.visiable(mImgBackActionBarTop);
    }

    /**
     * ButterKnife routes clicks on the bound action-bar back image here.
     */
    @OnClick({R.id.img_back_action_bar_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
        }
    }

    private void initView() {

        ivBackground = (ImageView) findViewById(R.id.iv_bg_activity_code_indentity);

        getProjectPictureElement = new GetProjectPictureElement();

        // Without a project id, the stored picture is shown, with the default drawable on error.
        // With an id, the default drawable is shown at once and getProjectPicture later loads the
        // server picture into the same view.
        if (TextUtils.isEmpty(mProjectId)) {
            Glide.with(this)
                    .load(projectPicturePath)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .error(R.drawable.bg_times_square)
                    .into(ivBackground);

        } else {
            getProjectPicture(mProjectId);
            Glide.with(this)
                    .load(R.drawable.bg_times_square)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .into(ivBackground);
        }

        v_property = findViewById(R.id.id_property);
        tv_property = (TextView) findViewById(R.id.tv_property);

        v_company = findViewById(R.id.id_company);
        tv_company = (TextView) findViewById(R.id.tv_company);

        v_gender = findViewById(R.id.id_gender);
        tv_gender = (TextView) findViewById(R.id.tv_gender);

        v_area = findViewById(R.id.id_area);
        tv_area = (TextView) findViewById(R.id.tv_area);

        v_job = findViewById(R.id.id_job);
        et_job = (EditText) findViewById(R.id.et_job);

        v_email = findViewById(R.id.id_email);
        et_email = (EditText) findViewById(R.id.et_email);

        v_idno = findViewById(R.id.id_idno);
        et_idno = (EditText) findViewById(R.id.et_idno);

        v_case = findViewById(R.id.id_case);
        et_case = (EditText) findViewById(R.id.et_case);

        v_name = findViewById(R.id.id_name);
        et_name = (EditText) findViewById(R.id.et_name);

        v_phone = findViewById(R.id.id_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);

        v_credentials = findViewById(R.id.id_credentials);
        v_wordcard = findViewById(R.id.id_wordcard);

        /**通用**/
        iv_workcard = (ImageView) findViewById(R.id.iv_workcard);

        mTvAddPhoto = (TextView) findViewById(R.id.tv_add_photo_graph);

        btn_commit = (Button) findViewById(R.id.btn_next);
        btn_commit_enable_false = (Button) findViewById(R.id.btn_next_enable_false);
        // Item order defines the indexes that onItemSelected receives: 0 takes a photo and 1 picks
        // one from the gallery.
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mTakePhotoUtils = new TakePhotoUtils(CodeSubmitActivity.this);

        //监听
        et_email.addTextChangedListener(new MyTextWatcher(FLAG_EMAIL));
        et_idno.addTextChangedListener(new MyTextWatcher(FLAG_IDNO));
        et_case.addTextChangedListener(new MyTextWatcher(FLAG_CASE));
        et_name.addTextChangedListener(new MyTextWatcher(FLAG_NAME));
        et_phone.addTextChangedListener(new MyTextWatcher(FLAG_PHONE));
        // The form starts in the disabled state, with the real commit button hidden and the
        // placeholder shown. checkEnable later swaps them back and forth.
        btn_commit.setEnabled(false);
        btn_commit.setVisibility(View.GONE);
        btn_commit_enable_false.setVisibility(View.VISIBLE);
        // This activity is both the context and the UploadAdapter.UploadFinishedListener, so every
        // upload result reaches onUploadFinished.
        mUploadAdapter = new UploadAdapter(CodeSubmitActivity.this, CodeSubmitActivity.this);

        // Draws the work card loaded from the renewal model. The null check covers a result
        // arriving when the view field is unset.
        simpleTargetWorkCard = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (iv_workcard != null) {
                    iv_workcard.setImageBitmap(resource);
                    mTvAddPhoto.setVisibility(View.GONE);
                }
            }
        };

        simpleTargetIdCard = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            }
        };


    }

    private void initEvent() {

        //业主
        v_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isFastDoubleClick drops a quick second tap, so the chooser is not opened
                // twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                jumpByProjectId();

            }
        });

        //员工
        v_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // UIT003 always opens the company chooser with REQUEST_CODE_COMPANY. UIT002 either searches
                // companies (request 2) or goes through the project tree. Other identities do
                // nothing here.
                if (mIdentity.equals("UIT003")) {
                    Intent i = new Intent(CodeSubmitActivity.this, ChooseCompanyActivity.class);
                    i.putExtra("CODE", mIdentity);
                    i.putExtra("key_project_id", mProjectId);
                    startActivityForResult(i, IntentUtil.REQUEST_CODE_COMPANY);
                } else if (mIdentity.equals("UIT002")) {
                    if (JumpUtils.isHideCodeCompany()) {
                        Intent i = new Intent(CodeSubmitActivity.this, SearchCompanyActivity.class);
                        i.putExtra("key_project_id", mProjectId);
                        startActivityForResult(i, 2);
                    } else {
                        jumpByProjectId();
                    }
                }
            }
        });

        //员工,暂住人员
        v_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row fills the text at once. If it still shows the placeholder "性别",
                // it gets the R.string.man value; otherwise the current text is kept. FLAG_GENDER
                // becomes true before any wheel choice is made.
                mCameraDialog = new Dialog(CodeSubmitActivity.this,
                        R.style.my_dialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(
                        CodeSubmitActivity.this).inflate(
                        R.layout.layout_choose_gender, null);
                WheelView wv_choose_gender = (WheelView) root.findViewById(R.id.wv_choose_gender);
                TextView tv_finish = (TextView) root.findViewById(R.id.tv_finish);

                tv_gender.setText(("性别".equals(tv_gender.getText())) ? Utils.getString(R.string.man) : tv_gender.getText());
                tv_gender.setTextColor(Color.BLACK);
                initDialog(root, wv_choose_gender, tv_finish);
                mFlag[FLAG_GENDER] = true;
                checkEnable();

            }
        });

        //其他
        v_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Opens the building chooser. Its result arrives under REQUEST_CODE_AREA and is
                // counted by CaculateSelectAreaNumTask.
                Intent i = new Intent(CodeSubmitActivity.this, ChooseBuildingActivity.class);
                i.putExtra("key_type_staff_choose_building", mIdentity);
                startActivityForResult(i, IntentUtil.REQUEST_CODE_AREA);
            }
        });


        //员工，暂住人员
        iv_workcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the next photo result as the work card, then lets the user choose camera
                // or gallery.
                mType = 1;//1表示选择的是工作牌;0表示选择的是身份证
                mActionSheet.show();

            }
        });


        //下一步
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // submit does the validation itself. The button is only clickable while
                // checkEnable has enabled it.
                submit();
            }
        });
    }


    /**
     * mCameraDialog must already be built before this runs, since the method sets its content and
     * window. The wheel starts at index 0, and every selection writes the item straight into
     * tv_gender.
     */
    private void initDialog(LinearLayout root, WheelView wv_choose_gender, TextView tv_finish) {
        ArrayList<String> dataGender = new ArrayList<>();
        dataGender.add("男");
        dataGender.add("女");

        wv_choose_gender.setItems(dataGender);
        wv_choose_gender.setSeletion(0);
        wv_choose_gender.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                LogUtils.i(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                tv_gender.setText(item);
                tv_gender.setTextColor(Color.BLACK);

            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }

            }
        });
        mCameraDialog.setContentView(root);
        //底部弹出
        Window dialogWindow = mCameraDialog.getWindow();
        // Bottom gravity plus the full screen width and a WRAP_CONTENT height lay the picker out
        // as a bottom sheet; lp.y is set to -20.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9.0f;

        dialogWindow.setAttributes(lp);

        mCameraDialog.show();
    }

    private void initData() {

        // Each identity chooses its row set through ViewUtil. An identity outside UIT001 to UIT004
        // leaves the layout's defaults untouched.
        if ("UIT001".equals(mIdentity)) {
            //业主
            ViewUtil.visiable(v_property);
            ViewUtil.gone(v_company);
            ViewUtil.gone(v_area);
            ViewUtil.gone(v_job);
            ViewUtil.gone(v_email);
            ViewUtil.gone(v_idno);
            ViewUtil.gone(v_case);
            ViewUtil.visiable(v_name);
            ViewUtil.visiable(v_phone);
            ViewUtil.gone(v_credentials);
        } else if ("UIT002".equals(mIdentity)) {
            //员工
            ViewUtil.gone(v_property);
            ViewUtil.visiable(v_company);
            ViewUtil.gone(v_area);
            ViewUtil.visiable(v_job);
            ViewUtil.visiable(v_email);
            ViewUtil.gone(v_idno);
            ViewUtil.gone(v_case);
            ViewUtil.visiable(v_name);
            ViewUtil.gone(v_phone);
            ViewUtil.visiable(v_credentials);
            ViewUtil.visiable(v_wordcard);
        } else if ("UIT003".equals(mIdentity)) {

            //暂住人员

            ViewUtil.gone(v_property);
            ViewUtil.visiable(v_company);
            ViewUtil.gone(v_area);
            ViewUtil.gone(v_job);
            ViewUtil.gone(v_email);
            ViewUtil.visiable(v_idno);
            ViewUtil.gone(v_case);
            ViewUtil.visiable(v_name);
            ViewUtil.visiable(v_phone);
            ViewUtil.visiable(v_credentials);
            ViewUtil.visiable(v_wordcard);
        } else if ("UIT004".equals(mIdentity)) {
            //其他

            ViewUtil.gone(v_property);
            ViewUtil.gone(v_company);
            ViewUtil.visiable(v_area);
            ViewUtil.gone(v_job);
            ViewUtil.gone(v_email);
            ViewUtil.visiable(v_idno);
            ViewUtil.visiable(v_case);
            ViewUtil.visiable(v_name);
            ViewUtil.visiable(v_phone);
            ViewUtil.visiable(v_credentials);
            ViewUtil.visiable(v_wordcard);
        }
        // The element is created here, before any submit path can call submitCertificate.
        mCertificateElement = new CertificateElement();
        mCertificateElement.setFixedParams(CacheUtils.getToken());

        // setText fires the name and phone watchers, so cached values already count as filled.
        // Example: a cached name "Li" sets mFlag[FLAG_NAME] true and then calls checkEnable.
        et_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_phone.setText(CacheUtils.getLoginInfo().getTel());


        // A name that came from the login cache cannot be edited. An empty cached name leaves the
        // field editable.
        if (!et_name.getText().toString().equals("")) {
            et_name.setEnabled(false);
        }

        et_email.setText(CacheUtils.getLoginInfo().getCEmail());

        // 变成可以重新认证的状态
        if (isRenewal) {
            showRenewalView();
        }


    }


    @Override
    protected void onDestroy() {
        // Stops the uploader and cancels queued requests for mCertificateElement before the
        // bitmaps are recycled. Recycled bitmaps are nulled so that no later code draws them.
        mUploadAdapter.destroy();
        MyApplication.getInstance().cancelPendingRequests(mCertificateElement);
        if (mBitmapIdCard != null) {
            mBitmapIdCard.recycle();
            mBitmapIdCard = null;
        }
        if (mBitmapWorkCard != null) {
            mBitmapWorkCard.recycle();
            mBitmapWorkCard = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // The branches are tried in order: property, company, area, photo, then a catch-all. A
        // request code that matches an earlier branch never reaches the later ones.
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // REQUEST_CODE_PROPERTY and REQUEST_CODE_COMPANY are accepted only with result code 1. A
        // null intent leaves the selection unchanged.
        if (requestCode == IntentUtil.REQUEST_CODE_PROPERTY && resultCode == 1) {//选择小区
            if (resultIntent == null) {
                return;
            } else {
                mPropertyInfo = (RetProperty.PropertyInfo) resultIntent.getSerializableExtra("PROPERTY");
                tv_property.setText(mPropertyInfo.getUnitName());
                mFlag[FLAG_PROPERTY] = true;
                checkEnable();
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_COMPANY && resultCode == 1) {//选择公司
            if (resultIntent == null) {
                return;
            } else {
                mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) resultIntent.getSerializableExtra("ENTERPRISE");
                tv_company.setText(mEnterpriseInfo.getEnterpriseName());

                mFlag[FLAG_COMPANY] = true;
                checkEnable();
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_AREA) {
            if (resultIntent == null) {
                return;
            } else {
                if (resultIntent.hasExtra("result_selected_building")) {
                    AreaNode node = (AreaNode) resultIntent.getSerializableExtra("result_selected_building");
                    new CaculateSelectAreaNumTask().execute(node);
                }
            }
        } else if (mTakePhotoUtils.activityResult(requestCode, resultCode, resultIntent)) {
            //    身份证照片
            if (mType == 0) {
                // Clearing mImgIdCard forces the new bitmap to be uploaded even if an earlier
                // photo was already uploaded. mChangeIdCard tells a renewal that this photo was
                // replaced.
                mBitmapIdCard = mTakePhotoUtils.getBitmap(resultIntent);
                mImgIdCard = "";
                mFlag[FLAG_IDCARD] = true;
                checkEnable();
                mChangeIdCard = true;
            }
            //工作牌
            else if (mType == 1) {
                // Same as the ID card branch, except that the picture is also shown and the
                // add-photo hint is hidden.
                mBitmapWorkCard = mTakePhotoUtils.getBitmap(resultIntent);
                iv_workcard.setImageBitmap(mBitmapWorkCard);
                mImgWorkCard = "";
                mFlag[FLAG_WORKCARD] = true;
                checkEnable();
                mChangeWorkCard = true;
                mTvAddPhoto.setVisibility(View.GONE);
            }
        } else {
            // Any result not claimed above lands here, whatever its request or result code.
            // Examples are the chooser results that jumpByProjectId and CheckChildTask start with
            // request codes 2 and 0. The result is read by extra key, PROPERTY before ENTERPRISE.
            if (resultIntent != null) {//如果结果冒跳转回来
                if (resultIntent.hasExtra("PROPERTY")) {
                    mPropertyInfo = (RetProperty.PropertyInfo) resultIntent.getSerializableExtra("PROPERTY");
                    tv_property.setText(mPropertyInfo.getUnitName());
                    mFlag[FLAG_PROPERTY] = true;
                    checkEnable();
                } else if (resultIntent.hasExtra("ENTERPRISE")) {
                    mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) resultIntent.getSerializableExtra("ENTERPRISE");
                    tv_company.setText(mEnterpriseInfo.getEnterpriseName());

                    mFlag[FLAG_COMPANY] = true;
                    checkEnable();
                }

            }

        }


    }

    @Override
    public void onItemSelected(int index) {
        switch (index) {
            case 0:
                // Both the camera and the gallery are asked for 640 by 640.
                mTakePhotoUtils.takePhoto(640, 640);
                break;
            case 1:
                mTakePhotoUtils.selectPhoto(640, 640);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadFinished(int action, int error, String imageId) {
        LogUtils.d("onUploadFinished", ":" + action + "," + error + "," + imageId);
        if (action == 1) {//身份证
            if (error > 0) {//上传失败
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(CodeSubmitActivity.this, getString(R.string.error_failed));
            } else {//上传成功
                mImgIdCard = imageId;
                // In renewal, the ID card may be uploaded first. A changed work card that is not
                // yet uploaded goes next; otherwise getImgId builds the id string.
                if (isRenewal) {
                    if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {//重新认证的时候需要上传图片
                        //therefore need to upload work card
                        mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);

                    } else {
                        submitCertificate(getImgId());
                    }
                } else if (mIdentity.equals("UIT003") || mIdentity.equals("UIT004")) {
                    if (mImgWorkCard != null && !mImgWorkCard.equals("")) {
                        submitCertificate(mImgWorkCard + ":" + mImgIdCard);
                    } else {
                        mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                    }
                }

            }
        } else if (action == 2) {//工作牌
            if (error > 0) {//上传失败
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(CodeSubmitActivity.this, getString(R.string.error_failed));
            } else {//上传成功
                // The work card is always the last upload in the chain, so a success here submits
                // straight away. UIT003 and UIT004 join it with the ID card id in the order
                // work:id.
                mImgWorkCard = imageId;

                if (isRenewal) {
                    submitCertificate(getImgId());

                } else if (mIdentity.equals("UIT002")) {
                    submitCertificate(mImgWorkCard);
                } else if (mIdentity.equals("UIT003")) {
                    submitCertificate(mImgWorkCard + ":" + mImgIdCard);
                } else if (mIdentity.equals("UIT004")) {
                    submitCertificate(mImgWorkCard + ":" + mImgIdCard);
                }
            }
        }
    }


    /**
     * Enables commit only when every slot required for the identity is true, and toggles which of
     * the two buttons is visible. An identity outside the four codes leaves the buttons unchanged.
     * For UIT001 the required slots are property, name, phone and gender, and gender starts true.
     */
    private void checkEnable() {
        if ("UIT001".equals(mIdentity)) {
            if (mFlag[FLAG_PROPERTY] && mFlag[FLAG_NAME] && mFlag[FLAG_PHONE] && mFlag[FLAG_GENDER]) {
                //enable button
                btn_commit.setEnabled(true);
                btn_commit.setVisibility(View.VISIBLE);
                btn_commit_enable_false.setVisibility(View.GONE);
            } else {
                //disable button
                btn_commit.setEnabled(false);
                btn_commit.setVisibility(View.GONE);
                btn_commit_enable_false.setVisibility(View.VISIBLE);
            }
        } else if ("UIT002".equals(mIdentity)) {
            if (mFlag[FLAG_COMPANY] && mFlag[FLAG_JOB] && mFlag[FLAG_NAME]
                    && mFlag[FLAG_WORKCARD] && mFlag[FLAG_GENDER]) {
                //enable button
                btn_commit.setEnabled(true);
                btn_commit.setVisibility(View.VISIBLE);
                btn_commit_enable_false.setVisibility(View.GONE);
            } else {
                //disable button
                btn_commit.setEnabled(false);
                btn_commit.setVisibility(View.GONE);
                btn_commit_enable_false.setVisibility(View.VISIBLE);
            }
        } else if ("UIT003".equals(mIdentity)) {
            if (mFlag[FLAG_COMPANY] && mFlag[FLAG_IDNO] && mFlag[FLAG_NAME]
                    && mFlag[FLAG_PHONE] && mFlag[FLAG_IDCARD] && mFlag[FLAG_WORKCARD]) {
                //enable button
                btn_commit.setEnabled(true);
                btn_commit.setVisibility(View.VISIBLE);
                btn_commit_enable_false.setVisibility(View.GONE);
            } else {
                //disable button
                btn_commit.setEnabled(false);
                btn_commit.setVisibility(View.GONE);
                btn_commit_enable_false.setVisibility(View.VISIBLE);
            }
        } else if ("UIT004".equals(mIdentity)) {
            if (mFlag[FLAG_AREA] && mFlag[FLAG_IDNO] && mFlag[FLAG_CASE] && mFlag[FLAG_NAME]
                    && mFlag[FLAG_PHONE] && mFlag[FLAG_IDCARD] && mFlag[FLAG_WORKCARD]) {
                //enable button
                btn_commit.setEnabled(true);
                btn_commit.setVisibility(View.VISIBLE);
                btn_commit_enable_false.setVisibility(View.GONE);
            } else {
                //disable button
                btn_commit.setEnabled(false);
                btn_commit.setVisibility(View.GONE);
                btn_commit_enable_false.setVisibility(View.VISIBLE);
            }
        }
    }

    //提交按钮
    private void submit() {
        // UIT001 sends no photo, so the request goes out right away with an empty image id once
        // the phone passes Utils.isMobileNO.
        if ("UIT001".equals(mIdentity)) {
            if (!Utils.isMobileNO(et_phone.getText().toString().trim())) {
                // 提示输入正确的手机号
                ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的手机号!");
                return;
            }
            showLoadingDialog();
            submitCertificate("");

        } else if ("UIT002".equals(mIdentity)) {

            String email = et_email.getText().toString().trim();

            // The email is optional: it is checked only when it is not blank.
            if (email != null && !email.equals("")) {
                if (!Utils.isEmail(email)) {//判断email是否正确
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的邮箱!");
                    return;
                }
            }
            // In renewal, an upload is needed only when a new work card was picked and has not
            // been uploaded yet. Otherwise getImgId may return "" when no photo changed.
            if (isRenewal) {
                if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {//重新认证的时候需要上传图片
                    //therefore need to upload work card
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                    return;
                } else {//表示不用上传，可以直接提交
                    showLoadingDialog();

                    submitCertificate(getImgId());

                }

            } else {
                // A new request needs a picked bitmap. If an earlier upload already produced an
                // id, for example before a failed certificate call, that id is reused instead of
                // uploading again.
                if (mBitmapWorkCard == null) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传名片/工牌!");
                    return;
                }

                if (mImgWorkCard != null && !mImgWorkCard.equals("")) {
                    showLoadingDialog();

                    submitCertificate(mImgWorkCard);
                } else {
                    showLoadingDialog();

                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                }
            }
        } else if ("UIT003".equals(mIdentity)) {
            String idno = et_idno.getText().toString().trim();

            // For UIT003 the ID number is checked only when it is not blank, while the phone
            // number is always checked.
            if (idno != null && !idno.equals("")) {
                if (!Utils.isIDNo(idno)) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的身份证号!");
                    return;
                }
            }

            if (!Utils.isMobileNO(et_phone.getText().toString().trim())) {
                // 提示输入正确的手机号
                ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的手机号!");
                return;
            }
            // Renewal uploads the ID card before the work card. onUploadFinished continues with
            // the second upload, so each branch here starts at most one upload.
            if (isRenewal) {
                if (mChangeIdCard && (mImgIdCard == null || mImgIdCard.equals(""))) {//重新认证的时候需要上传图片
                    //therefore need to upload id card
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
                    return;
                } else if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {//重新认证的时候需要上传图片
                    //therefore need to upload work card
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                    return;
                } else {
                    showLoadingDialog();

                    submitCertificate(getImgId());
                }

            } else {

                // A new request needs both bitmaps. The first missing id decides which upload
                // starts the chain, and the submit happens only when both ids are already known.
                if (mBitmapIdCard == null) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传身份证!");
                    return;
                } else if (mBitmapWorkCard == null) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传名片/工牌!");
                    return;
                }

                if (mImgIdCard == null || mImgIdCard.equals("")) {
                    showLoadingDialog();

                    mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
                } else if (mImgWorkCard == null || mImgWorkCard.equals("")) {
                    showLoadingDialog();

                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                } else {
                    showLoadingDialog();

                    submitCertificate(mImgWorkCard + ":" + mImgIdCard);
                }
            }
        } else if ("UIT004".equals(mIdentity)) {
            // UIT004 follows the same validation and upload order as UIT003.
            String idno = et_idno.getText().toString().trim();

            if (idno != null && !idno.equals("")) {
                if (!Utils.isIDNo(idno)) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的身份证号!");
                    return;
                }
            }
            if (!Utils.isMobileNO(et_phone.getText().toString().trim())) {
                // 提示输入正确的手机号
                ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的手机号!");
                return;
            }
            if (isRenewal) {
                if (mChangeIdCard && (mImgIdCard == null || mImgIdCard.equals(""))) {//重新认证的时候需要上传图片
                    //therefore need to upload id card
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
                    return;
                } else if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {//重新认证的时候需要上传图片
                    //therefore need to upload work card
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                    return;
                } else {
                    showLoadingDialog();
                    submitCertificate(getImgId());
                }

            } else {
                if (mBitmapIdCard == null) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传身份证!");
                    return;
                } else if (mBitmapWorkCard == null) {
                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传名片/工牌!");
                    return;
                }

                if (mImgIdCard == null || mImgIdCard.equals("")) {
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
                } else if (mImgWorkCard == null || mImgWorkCard.equals("")) {
                    showLoadingDialog();
                    mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
                } else {
                    showLoadingDialog();

                    submitCertificate(mImgWorkCard + ":" + mImgIdCard);
                }
            }
        }
    }


    //提交认证
    private void submitCertificate(String imageId) {

        // Each identity fills the element with its own fields. A missing property or enterprise is
        // sent as an empty id, and imageId arrives already joined, such as "b:a".
        if ("UIT001".equals(mIdentity)) {
            mCertificateElement.setIdentity("UIT001");
            mCertificateElement.setParamsOwner(et_name.getText().toString().trim(), et_phone.getText().toString().trim(),
                    mPropertyInfo == null ? "" : mPropertyInfo.getId());
        } else if ("UIT002".equals(mIdentity)) {
            mCertificateElement.setIdentity("UIT002");
            mCertificateElement.setParamsStaff(et_name.getText().toString().trim(), et_job.getText().toString().trim(),
                    mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(), et_email.getText().toString().trim(), imageId);
        } else if ("UIT003".equals(mIdentity)) {
            mCertificateElement.setIdentity("UIT003");
            mCertificateElement.setOtherType(1);

            mCertificateElement.setParamsOtherCompany(et_name.getText().toString().trim(), et_phone.getText().toString().trim(),
                    mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(), et_idno.getText().toString().trim(), imageId);

        } else if ("UIT004".equals(mIdentity)) {
            // UIT004 is sent under identity UIT003 with other type 0, while UIT003 uses other type
            // 1. mChosenId carries the comma-joined area ids.
            mCertificateElement.setIdentity("UIT003");
            mCertificateElement.setOtherType(0);

            mCertificateElement.setParamsOtherPerson(et_name.getText().toString().trim(), et_phone.getText().toString().trim(),
                    mChosenId, et_case.getText().toString().trim(),
                    et_idno.getText().toString().trim(), imageId);
        }

        // Renewal adds the earlier review's image, image id, document code and object id when a
        // review exists. It always adds the two change flags, so the element knows which photos
        // the new image id stands for.
        if (isRenewal) {//重新认证
            mCertificateElement.setRenewal(isRenewal);
            if (passAuthenticationModle.getCusReview() != null) {
                mCertificateElement.setRenewalData(
                        passAuthenticationModle.getCusReview().getImage(),
                        passAuthenticationModle.getCusReview().getImageId(),
                        passAuthenticationModle.getCusReview().getDocCode(),
                        passAuthenticationModle.getCusReview().getObjectId());
            }

            mCertificateElement.setRenewalChangeWorkcard(mChangeWorkCard);
            mCertificateElement.setRenewalChangeIdentity(mChangeIdCard);
        }
        certificate();
    }

    private void certificate() {


        // The success handler stores the submitted state, returns RESULT_OK with
        // result_get_certificate_success, and finishes. It passes the from-my-area flag back only
        // when it is true.
        GsonRequest<RetCertificate.CertificateInfo> request = new GsonRequest<RetCertificate.CertificateInfo>(mCertificateElement, RetCertificate.CertificateInfo.class, new Response.Listener<RetCertificate.CertificateInfo>() {
            @Override
            public void onResponse(RetCertificate.CertificateInfo response) {
                //更新确认返回的状态，到缓存里面
                dissmissLoadingDialog();
                // The cached status is set to "1" in both caches only when
                // FunctionCacheUtil.getIsHumor() is false.
                if (!FunctionCacheUtil.getIsHumor()) {
                    CacheUtils.setStatus("1");
                    LoginCacheUtil.setStatus("1");
                }

                if (mIdentity.equals("UIT001")) {
                    CacheUtils.getIndentityModle().setStateUIT001("2");
                } else if (mIdentity.equals("UIT002")) {
                    CacheUtils.getIndentityModle().setStateUIT002("2");
                } else if (mIdentity.equals("UIT003") || mIdentity.equals("UIT004")) {
                    CacheUtils.getIndentityModle().setStateUIT003("2");
                }
                Intent intent = new Intent();

                intent.putExtra("result_get_certificate_success", true);

                if (isFromMyAreaIdenty) {
                    intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
                }
                PreferencesUtils.putTemporaryPassCodeNotice(CodeSubmitActivity.this, true);
                clearToast = false;
                setResult(RESULT_OK, intent);
                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Server code "118" gets a fixed already-submitted toast, and "117" shows the
                // server's own description. Every other failure goes to VolleyErrorHelper with a
                // generic message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unknownException = (UnkonwStatusException) error;
                    if ("118".equals(unknownException.getCode())) {
                        // 请勿重复操作 提交认证接口
                        ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "您已经提交过认证资料了");
                    } else if ("117".equals(unknownException.getCode()))
                    {
                        ToastUtil.shwoBottomToast(CodeSubmitActivity.this, unknownException.getDescribe());
                    } else {
                        VolleyErrorHelper.handleError(error, CodeSubmitActivity.this, getString(R.string.error_failed));
                    }
                } else {
                    VolleyErrorHelper.handleError(error, CodeSubmitActivity.this, getString(R.string.error_failed));
                }
            }
        });


        // The request is handed to the application-wide queue, and both listeners run when the
        // call completes.
        MyApplication.getInstance().addToRequestQueue(request);


    }

    /**
     * 根据标志符获得图片id
     */
    private String getImgId() {
        // Builds the image id from the change flags, with the work card first. Both changed gives
        // "w:i", only the work card gives "w", only the ID card gives "i", and neither gives "".
        String id = "";
        if (mChangeWorkCard) {
            id = mImgWorkCard;
            if (mChangeIdCard) {
                id += ":";
                id += mImgIdCard;
            }
        } else {//身份证:空
            if (mChangeIdCard) {
                id = mImgIdCard;
            }
        }
        return id;
    }

    private void showRenewalView() {

        // Without a review record nothing is prefilled, and the flags and fields keep their
        // initData state.
        if (passAuthenticationModle.getCusReview() == null) {
            return;
        }

        RenewalIdentificationModel renewalIdentificationModle = passAuthenticationModle.getCusReview();

        if ("UIT001".equals(mIdentity)) {
            // A PropertyInfo rebuilt from the model's cid and cname lets submitCertificate send
            // the property id without a new choice. The locked fields and the true flag make the
            // form ready to submit.
            mPropertyInfo = new RetProperty.PropertyInfo();
            mPropertyInfo.setId(passAuthenticationModle.getCid());
            mPropertyInfo.setUnitName(passAuthenticationModle.getCname());
            tv_property.setText(passAuthenticationModle.getCname());
            et_name.setText(renewalIdentificationModle.getCustName());
            et_phone.setText(renewalIdentificationModle.getCustPhone());

            //禁用编辑
            v_property.setEnabled(false);
            et_name.setEnabled(false);
            et_phone.setEnabled(false);
            mFlag[FLAG_PROPERTY] = true;
            checkEnable();

        } else if ("UIT002".equals(mIdentity)) {
            mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
            mEnterpriseInfo.setId(passAuthenticationModle.getCid());
            mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
            tv_company.setText(passAuthenticationModle.getCname());
            et_job.setText(renewalIdentificationModle.getJob());

            et_email.setText(renewalIdentificationModle.getEmail());
            et_name.setText(renewalIdentificationModle.getCustName());
            // The old work card is only displayed. mBitmapWorkCard and mImgWorkCard stay null, and
            // FLAG_WORKCARD is set true by hand so commit can be enabled without a new photo.
            if (!TextUtils.isEmpty(renewalIdentificationModle.getImage())) {
                Glide.with(CodeSubmitActivity.this)
                        .load(renewalIdentificationModle.getImage())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .placeholder(R.drawable.button_credential)
                        .error(R.drawable.button_credential)
                        .into(simpleTargetWorkCard);
            }

            //禁用编辑
            v_company.setEnabled(false);
            et_email.setEnabled(false);
            et_name.setEnabled(false);
            mFlag[FLAG_COMPANY] = true;
            mFlag[FLAG_WORKCARD] = true;
            checkEnable();


        } else if ("UIT003".equals(mIdentity)) {
            mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
            mEnterpriseInfo.setId(passAuthenticationModle.getCid());
            mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
            tv_company.setText(passAuthenticationModle.getCname());
            et_idno.setText(renewalIdentificationModle.getCredentialsVal());
            et_name.setText(renewalIdentificationModle.getCustName());
            et_phone.setText(renewalIdentificationModle.getCustPhone());

            if (!TextUtils.isEmpty(renewalIdentificationModle.getImage())) {
                // The stored image string is split by UploadAdapter.splitImage. Part 0 is loaded
                // through the ID card target and part 1 through the work card target, and only
                // when at least two parts come back.
                String[] pics = UploadAdapter.splitImage(renewalIdentificationModle.getImage());
                if (pics.length > 1) {
                    if (!TextUtils.isEmpty(pics[0])) {
                        Glide.with(CodeSubmitActivity.this)
                                .load(pics[0])
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(R.drawable.button_credential)
                                .error(R.drawable.button_credential)
                                .into(simpleTargetIdCard);
                    }

                    if (!TextUtils.isEmpty(pics[1])) {
                        Glide.with(CodeSubmitActivity.this)
                                .load(pics[1])
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(R.drawable.button_credential)
                                .error(R.drawable.button_credential)
                                .into(simpleTargetWorkCard);
                    }
                }

            }

            //禁用编辑
            v_company.setEnabled(false);
            et_idno.setEnabled(false);
            et_name.setEnabled(false);
            et_phone.setEnabled(false);
            mFlag[FLAG_COMPANY] = true;
            mFlag[FLAG_IDCARD] = true;
            mFlag[FLAG_WORKCARD] = true;

            checkEnable();


        } else if ("UIT004".equals(mIdentity)) {
            // cid holds the comma-separated area ids. For example "3,5,8" gives mChosenNum 3, and
            // an empty cid gives 0 with blank text.
            mChosenId = passAuthenticationModle.getCid();
            if (TextUtils.isEmpty(mChosenId)) {
                mChosenNum = 0;
                tv_area.setText("");
            } else {
                mChosenNum = passAuthenticationModle.getCid().split(",").length;
                tv_area.setText(mChosenNum + "个通行区域");
            }

            et_idno.setText(renewalIdentificationModle.getCredentialsVal());
            et_case.setText(renewalIdentificationModle.getAuditDesc());
            et_name.setText(renewalIdentificationModle.getCustName());
            et_phone.setText(renewalIdentificationModle.getCustPhone());

            if (!TextUtils.isEmpty(renewalIdentificationModle.getImage())) {
                String[] pics = UploadAdapter.splitImage(renewalIdentificationModle.getImage());
                if (pics.length > 1) {
                    if (!TextUtils.isEmpty(pics[0])) {
                        Glide.with(CodeSubmitActivity.this)
                                .load(pics[0])
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(R.drawable.button_credential)
                                .error(R.drawable.button_credential)
                                .into(simpleTargetIdCard);
                    }

                    if (!TextUtils.isEmpty(pics[1])) {
                        Glide.with(CodeSubmitActivity.this)
                                .load(pics[1])
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(R.drawable.button_credential)
                                .error(R.drawable.button_credential)
                                .into(simpleTargetWorkCard);
                    }
                }

            }

            //禁用编辑
            v_area.setEnabled(false);
            et_idno.setEnabled(false);
            et_name.setEnabled(false);
            et_phone.setEnabled(false);
            mFlag[FLAG_AREA] = true;
            mFlag[FLAG_IDCARD] = true;
            mFlag[FLAG_WORKCARD] = true;
            checkEnable();

        }
    }

    /**
     * Keeps one mFlag slot equal to whether its field holds non-blank text, then rechecks the
     * button. Example: typing "  " sets the slot false, because the trimmed text is empty.
     */
    private class MyTextWatcher implements TextWatcher {

        private int mIndex;

        public MyTextWatcher(int index) {
            mIndex = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().equals("")) {
                mFlag[mIndex] = false;
            } else {
                mFlag[mIndex] = true;
            }
            checkEnable();
        }
    }

    /**
     * The response string is used as the picture to load, and an empty response is skipped. Errors
     * are ignored, so the default background stays.
     */
    private void getProjectPicture(String projectID) {

        getProjectPictureElement.setProjectId(projectID);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(getProjectPictureElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (!TextUtils.isEmpty(response)) {
                    Glide.with(CodeSubmitActivity.this)
                            .load(response)
                            .error(R.drawable.bg_times_square)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .crossFade()
                            .into(ivBackground);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }));

    }

    /**
     * 展示需要展示的内容
     */
    private void jumpByProjectId() {
        //拿到小区，以及其里面的楼栋
        showLoadingDialog();
        CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {
            @Override
            public void onLoaded(int status) {
                dissmissLoadingDialog();
                if (0 == status) {
                    //数据加载成功
                    List<AreaNode> list = CommonDataUtils.getInstance().getProjectList();
                    //寻找项目id对应的树节点
                    for (int i = 0; i < list.size(); i++) {
                        AreaNode node = list.get(i);
                        RetArea.AreaInfo info = node.getInfo();
                        if (info != null && mProjectId != null && mProjectId.equals(info.getId())) {
                            //找到了节点
                            if (mIdentity.equals("UIT002")) {
                                Intent intent = new Intent(CodeSubmitActivity.this, ChooseCompanyActivity.class);
                                intent.putExtra("CODE", mIdentity);
                                intent.putExtra("key_parent_choose_company", node);
                                startActivityForResult(intent, 2);
                                return;
                            } else {//申请暂住证或者是租客申请
                                //获取当前节点的子
                                if (node.getChildren().isEmpty()) {
                                    //当前节点的children is null and redirect to building activity directly
                                    new CheckChildTask().execute(node);
                                } else {//展示子列表
                                    Intent intent = new Intent(CodeSubmitActivity.this, ChooseBuildingDetailActivity.class);
                                    intent.putExtra("key_parent_choose_building", node);
                                    intent.putExtra("key_type_staff_choose_building", mIdentity);
                                    startActivityForResult(intent, 0);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one level of children by matching each entry's pid to the node's id. Each match is
     * added to the node and to the returned list. A null node, or a null or empty list, returns
     * null and leaves the node unchanged.
     */
    private List<AreaNode> getChildList(AreaNode node, List<RetArea.AreaInfo> list) {
        if (list != null && !list.isEmpty() && node != null) {
            List<AreaNode> childList = new ArrayList<>();//存储子节点

            int length = list.size();
            for (int i = 0; i < length; i++) {
                RetArea.AreaInfo areaInfo = list.get(i);
                if (areaInfo.getPid().equals(node.getInfo().getId())) {
                    AreaNode childNode = new AreaNode();
                    childNode.setInfo(areaInfo);

                    node.addChildNode(childNode);//添加子节点


                    childList.add(childNode);


                    LogUtils.d("TAG", "parent:" + node.getInfo().getBuildName() + "child:" + areaInfo.getBuildName() + "," + "Level:" + node.getInfo().getLevel());
                }
            }
            return childList;
        }
        return null;
    }

    /**
     * Fills an empty project node's children off the main thread, then opens the building detail
     * screen with request code 0. The result comes back through the catch-all branch of
     * onActivityResult.
     */
    private class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isSetChildren = true;
        }

        @Override
        protected AreaNode doInBackground(AreaNode... params) {
            AreaNode parentNode = params[0];
            List<RetArea.AreaInfo> list = CommonDataUtils.getInstance().getPrimalData();//拿到节点数据
            getChildList(parentNode, list);
            return parentNode;
        }

        @Override
        protected void onPostExecute(AreaNode parentNode) {
            super.onPostExecute(parentNode);
            isSetChildren = false;
            //展示子列表
            Intent intent = new Intent(CodeSubmitActivity.this, ChooseBuildingDetailActivity.class);
            intent.putExtra("key_parent_choose_building", parentNode);
            intent.putExtra("key_type_staff_choose_building", mIdentity);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Treats the returned node's direct children as the selected areas. It builds the comma-joined
     * id string and the count shown in tv_area.
     */
    private class CaculateSelectAreaNumTask extends AsyncTask<AreaNode, Void, List<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<String> doInBackground(AreaNode... nodes) {
            AreaNode parent = nodes[0];
            List<AreaNode> childList = parent.getChildren();

            //方便取出
            List<String> selectedList = new ArrayList<>();

            StringBuilder sb = new StringBuilder();
            // Every id is followed by a comma, and the last comma is then removed. Children with
            // ids 7 and 9 give "7,9" and a count of 2.
            for (int i = 0; i < childList.size(); i++) {
                AreaNode node = childList.get(i);
                selectedList.add(node.getInfo().getId());
                sb.append(node.getInfo().getId()).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            mChosenId = sb.toString();
            return selectedList;
        }

        @Override
        protected void onPostExecute(List<String> selectedList) {
            super.onPostExecute(selectedList);

            // FLAG_AREA becomes true even when the node had no children. In that case mChosenId is
            // "" and the text reads 0个通行区域.
            mChosenNum = selectedList.size();

            LogUtils.d("AREA", "AREA;" + mChosenNum + ":" + mChosenId);
            tv_area.setText(mChosenNum + "个通行区域");
            mFlag[FLAG_AREA] = true;

            checkEnable();
        }

    }
}
