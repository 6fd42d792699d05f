/*
 * Shows the signed-in user's profile and lets the user change it. Account values passed in the
 * starting intent are shown first, then replaced by a profile fetched through the application's
 * Volley queue. An avatar change runs a camera or gallery pick, an upload through UploadAdapter,
 * then a profile update request. A phone or email change either opens a separate screen, whose
 * result arrives in onActivityResult, or runs a captcha request, a captcha check and an account
 * update, chained through onDownloadFinished. Successful changes are recorded as extras on
 * resultIntent, which finish() returns to the caller.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Modulel_E_House;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetGetAuth;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.data.RetVerifyAuth;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.dialog.InputDialog;
import com.evritor.community.dialog.QuitNoticeDialog;
import com.evritor.community.download.CaptchaCheckElement;
import com.evritor.community.download.CaptchaGainElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdateAccountInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 个人信息详情页面
 */
public class PersonalDetailActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener, InputDialog.OnInputClickListener, UploadAdapter.UploadFinishedListener {
    private static final String TAG = "PersonalDetailActivity";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head_pic)
    View rlHeadPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_head)
    CircularImage imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_name)
    View rlUserName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    View rlAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    View rlPhone;
    @BindView(R.id.tv_personal_mail)
    TextView tvPersonalMail;
    @BindView(R.id.rl_personal_mail)
    View viewPersonalMail;
    @BindView(R.id.tv_company_mail)
    TextView tvCompanyMail;
    @BindView(R.id.rl_company_mail)
    View rlCompanyMail;
    @BindView(R.id.ui_container)
    View mUiContainer;
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_my_pass_area)
    TextView tv_my_pass_area;
    //个性签名
    @BindView(R.id.rl_signature_activity_personal_detail)
    RelativeLayout rl_signature_activity_personal_detail;
    //个性签名
    @BindView(R.id.tv_signature_activity_personal_detail)
    TextView tvSignature;

    /**
     * Avatar bitmap returned by TakePhotoUtils; it is shown in imgHead, uploaded, possibly
     * compressed into the result intent, and recycled in onDestroy.
     */
    private Bitmap mBitmapHead;

    private TakePhotoUtils mTakePhotoUtils;
    private ActionSheet mActionSheet;
    private InputDialog mInputDialog;
    private QuitNoticeDialog noticeDialog;
    private int mInputType;//1电话2个人邮箱3企业邮箱4验证码
    private int mChangeType;//1电话2个人邮箱3企业邮箱
    private HttpDownload mHttpDownload;
    private PersonInfoElement mPersonInfoElement;
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    private UploadAdapter mUploadAdapter;
    private CaptchaGainElement mCaptchaGainElement;
    private CaptchaCheckElement mCaptchaCheckElement;
    private UpdateAccountInfoElement mUpdateAccountInfoElement;

    private Intent mIntent;
    /**
     * Collects every change made on this screen as extras; it is handed back through setResult in
     * finish(), so the caller sees all edits at once.
     */
    private Intent resultIntent;
    /**
     * Starts as the profile passed in the intent and is replaced by the server response in
     * getUserInfo; onActivityResult and onUploadFinished read it afterwards.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    /**
     * Starts from the intent extra and is rebuilt from the fetched profile by setUserInfo; the
     * binding code compares new input against it and updates it.
     */
    private RetAccountInfo.AccountInfo mAccountInfo;
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    /**
     * Set only when a picture comes back from the picker; saveHeadPic uploads nothing while it is
     * false.
     */
    private boolean mHeadChanged = false;

    /**
     * Phone number or email typed for binding; it is carried from the captcha request through the
     * captcha check to the account update, and is shown once the update succeeds.
     */
    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        // Binding must happen before initView and the click handlers touch the bound views, and
        // initData must run before getUserInfo because the request is built from
        // mPersonInfoElement.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getUserInfo();
    }

    /**
     * Each of the three serializable extras may be absent and then stays null. The profile
     * request, the profile update and the account update all get the cached user id and token as
     * fixed parameters; the two captcha elements do not.
     */
    private void initData() {
        mIntent = getIntent();
        resultIntent = new Intent();
        mPersonInfoElement = new PersonInfoElement();
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) mIntent.getSerializableExtra("key_personal_info");
        mAccountInfo = (RetAccountInfo.AccountInfo) mIntent.getSerializableExtra("key_account_info");
        mModuleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) mIntent.getSerializableExtra("key_module_info");

        mHttpDownload = new HttpDownload(this);
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mTakePhotoUtils = new TakePhotoUtils(this);
        mActionSheet = new ActionSheet(this);
        mActionSheet.setOnItemSelectedListener(this);
        mActionSheet.setCanceledOnTouchOutside(true);
        mInputDialog = new InputDialog(this);
        mInputDialog.setOnInputClickListener(this);
        noticeDialog = new QuitNoticeDialog(this);
        mCaptchaGainElement = new CaptchaGainElement();
        mCaptchaCheckElement = new CaptchaCheckElement();
        mUpdateAccountInfoElement = new UpdateAccountInfoElement();
        mUpdateAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mUploadAdapter = new UploadAdapter(this, this);
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("个人信息");
        // These intent values are shown only until the profile request succeeds, when setUserInfo
        // overwrites them with server data.
        if (mAccountInfo != null) {
            tvAccount.setText(mAccountInfo.getSysAccount());
            tvPhone.setText(mAccountInfo.getTel());
            tvPersonalMail.setText(mAccountInfo.getPEmail());
            tvCompanyMail.setText(mAccountInfo.getCEmail());
        } else {
            tvAccount.setText("");
            tvPhone.setText("");
            tvPersonalMail.setText("");
            tvCompanyMail.setText("");
        }
        //个信配置中查看是否开启签名功能
        IndividuationUtil.IsShowSignature(tv_my_pass_area, rl_signature_activity_personal_detail, true);
    }

    private void initEvent() {

    }

    @OnClick(R.id.load_state_view)
    public void reload() {
        // Ignores taps while a request is already running, so repeated taps on the load-state view
        // do not queue duplicate profile requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getUserInfo();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_head_pic)
    public void chooseHeadPic() {
        // The sheet is reused, so items are cleared before adding; the order fixes the indices
        // onItemSelected sees: 0 is the camera, 1 is the gallery.
        mActionSheet.setTitle("选择图片");
        mActionSheet.clearItem();
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.show();
    }

    @OnClick(R.id.rl_user_name)
    public void changeUserName() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Every child screen is started with request code 0, so onActivityResult tells the results
        // apart by the extras in the returned intent, not by the code.
        Intent intent = new Intent(this, ChangeUserNameActivity.class);
        intent.putExtra("key_personal_info", mPersonalInfo);
        startActivityForResult(intent, 0);
    }

    /**
     * 修改个性签名
     */
    @OnClick(R.id.rl_signature_activity_personal_detail)
    public void changeSignature() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, ChangeSignatureActivity.class);
        intent.putExtra("key_personal_info", mPersonalInfo);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.rl_phone)
    public void bindPhoneNumber() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        bindAccotunInfo(1);
    }

    @OnClick(R.id.rl_personal_mail)
    public void bindPersonMail() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        bindAccotunInfo(2);
    }

    @OnClick(R.id.rl_company_mail)
    public void bindCompanyMail() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        bindAccotunInfo(3);
    }

    @OnClick(R.id.tv_login_out)
    public void logout() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        noticeDialog.show();
    }

    @OnClick(R.id.rl_my_car)
    public void myCar() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, MyCarActivity.class));
    }

    @OnClick(R.id.rl_house)
    public void goHouse() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, HtmlActivity.class);
        // The house page opens in HtmlActivity with its action bar hidden; the matching module is
        // attached further down.
        intent.putExtra("key_html_show_action_bar", false);
        // The first module with code "M0502" is opened. If none matches, the tap does nothing.
        // Without mModuleInfo from the intent, the tap does nothing either.
        if (mModuleInfo == null) {
            return;
        }
        for (RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo : mModuleInfo.getModules()) {
            if ("M0502".equals(moduleInfo.getCode())) {
                intent.putExtra("key_code_module_info", moduleInfo);
                startActivity(intent);
                LogUtils.i(TAG, "房源module:" + moduleInfo);
                return;
            }
        }
    }

    @OnClick(R.id.rl_pass_area)
    public void goPassArea() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Project flags 4 and 6 both route to the house module through ARouter; every other flag
        // opens the local pass-area list with its title passed in the intent.
        switch (ConfigUtilsBean.PROJECT_FLAG) {
            case 4:
                ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.MyHouseActivity).navigation();
                break;
            case 6:
                ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.MyHouseActivity).navigation();
                break;
            default:
                Intent intent = new Intent(this, MyPassAreaListActivity.class);
                intent.putExtra("TITLE", getString(R.string.title_my_pass_area));
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.rl_shipping_address)
    public void shippingAddress() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, ShippingAddressActivity.class));
    }

    @OnClick(R.id.rl_invoice)
    public void invoice() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, InvoiceActivityNew.class));
    }

    @OnClick(R.id.rl_change_password)
    public void changePassword() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.ChangePasswordActivity).navigation();
    }

    /**
     * Types 1 to 3 open a separate editing screen and return before the dialog is shown. Only type
     * 4 configures and shows the numeric captcha dialog; any other type shows the dialog as last
     * configured. mInputType is stored first so onInputClick and refreshCaptchaGain know which
     * step is active.
     */
    private void bindAccotunInfo(int type) {
        mInputType = type;
        switch (type) {
            case 1:
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                startActivityForResult(intent, 0);
                return;
            case 2:
                intent = new Intent(this, BindEmailActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_bind_personal_email", true);
                startActivityForResult(intent, 0);
                return;
            case 3:
                intent = new Intent(this, BindEmailActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_bind_personal_email", false);
                startActivityForResult(intent, 0);
                return;
            case 4:
                // The info text is cleared so a code typed earlier is not pre-filled when the
                // dialog is reused.
                mInputDialog.setTitle("输入验证码");
                mInputDialog.setInfo("");
                mInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }
        mInputDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhotoUtils decides whether this result came from the camera or the gallery; when it
        // did, the new avatar is shown at once and the upload starts.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            mBitmapHead = mTakePhotoUtils.getBitmap(data);
            imgHead.setImageBitmap(mBitmapHead);
            mHeadChanged = true;
            saveHeadPic();
        }
        // Each result key is checked on its own rather than in an else chain, so one returned
        // intent may update several fields.
        if (data != null && data.hasExtra("result_saved_user_name")) {
            LogUtils.i(TAG, "修改姓名成功");
            resultIntent.putExtra("result_saved_user_name", true);
            // The new nickname is read from the cached login info, not from the returned intent,
            // and this assumes mPersonalInfo is non-null.
            mPersonalInfo.setNickName(CacheUtils.getLoginInfo().getNickName());
            tvUserName.setText(mPersonalInfo.getNickName());
        }
        //个性签名存储数据
        if (data != null && data.hasExtra("result_save_signature")) {
            LogUtils.i(TAG, "修改个性签名成功");
            resultIntent.putExtra("result_save_signature", data.getStringExtra("result_save_signature"));
            tvSignature.setText(data.getStringExtra("result_save_signature"));
            mPersonalInfo.setPersonalitySignature(data.getStringExtra("result_save_signature"));
        }
        if (data != null && data.hasExtra("result_save_phone")) {
            LogUtils.i(TAG, "修改手机成功");
            String phoneNum = data.getStringExtra("result_save_phone");
            tvPhone.setText(phoneNum);
            // This assumes mAccountInfo exists, which holds whenever the intent carried it or a
            // profile load went through setUserInfo.
            mAccountInfo.setTel(phoneNum);
            // The whole updated AccountInfo is stored under this key, together with the single
            // changed value under its own key; the personal and company email branches below do
            // the same.
            resultIntent.putExtra("result_save_account_info", mAccountInfo);
            resultIntent.putExtra("result_save_phone", phoneNum);
        }
        if (data != null && data.hasExtra("result_save_personal_email")) {
            LogUtils.i(TAG, "修改个人邮箱成功");
            String pEmail = data.getStringExtra("result_save_personal_email");
            tvPersonalMail.setText(pEmail);
            mAccountInfo.setPEmail(pEmail);
            resultIntent.putExtra("result_save_account_info", mAccountInfo);
            resultIntent.putExtra("result_save_personal_email", pEmail);
        }
        if (data != null && data.hasExtra("result_save_compnay_email")) {
            LogUtils.i(TAG, "修改企业邮箱成功");
            String cEmail = data.getStringExtra("result_save_compnay_email");
            tvCompanyMail.setText(cEmail);
            mAccountInfo.setCEmail(cEmail);
            resultIntent.putExtra("result_save_account_info", mAccountInfo);
            resultIntent.putExtra("result_save_compnay_email", cEmail);
        }
    }

    private void saveHeadPic() {
        // showLoadingDialog here is paired with the dismiss in onUploadFinished on failure, or in
        // onDownloadFinished after the profile update.
        if (mHeadChanged) {
            showLoadingDialog();
            mUploadAdapter.addUploadTask(1, "headphoto.jpg", mBitmapHead);
        }
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 takes a photo and 1 picks from the gallery, matching the order in chooseHeadPic;
        // any other index is ignored.
        if (index == 0) {
            mTakePhotoUtils.takePhoto(100, 100);
        } else if (index == 1) {
            mTakePhotoUtils.selectPhoto(100, 100);
        }
    }

    @Override
    public void onInputClick(int type, String input) {
        // Only input type 1 from the dialog is acted on. For mInputType 1 to 3 the input is
        // checked for format and against the value already bound, then a captcha is requested; for
        // 4 the code is checked.
        if (type == 1) {
            if (mInputType == 1) {
                if (!Utils.isMobileNO(input)) {
                    ToastUtil.shwoBottomToast(this, "请输入正确手机号!");
                    return;
                }
                if (input.equals(mAccountInfo.getTel())) {
                    ToastUtil.shwoBottomToast(this, "已绑定此手机号!");
                    return;
                }
                mAccount = input;
                mChangeType = 1;
                // The phone number is sent to the captcha request with channel "1"; both email
                // kinds below use "2", and mChangeType keeps them apart.
                mCaptchaGainElement.setParams(mAccount, "1");
                showLoadingDialog();
                mHttpDownload.downloadTask(mCaptchaGainElement);

            } else if (mInputType == 2) {
                if (!Utils.isEmail(input)) {
                    ToastUtil.shwoBottomToast(this, "请输入正确邮箱!");
                    return;
                }
                if (input.equals(mAccountInfo.getPEmail())) {
                    ToastUtil.shwoBottomToast(this, "已绑定此邮箱!");
                    return;
                }
                mAccount = input;
                mChangeType = 2;
                mCaptchaGainElement.setParams(mAccount, "2");
                showLoadingDialog();
                mHttpDownload.downloadTask(mCaptchaGainElement);
            } else if (mInputType == 3) {
                if (!Utils.isEmail(input)) {
                    ToastUtil.shwoBottomToast(this, "请输入正确邮箱!");
                    return;
                }
                if (input.equals(mAccountInfo.getCEmail())) {
                    ToastUtil.shwoBottomToast(this, "已绑定此邮箱!");
                    return;
                }
                mAccount = input;
                mChangeType = 3;
                mCaptchaGainElement.setParams(mAccount, "2");
                showLoadingDialog();
                mHttpDownload.downloadTask(mCaptchaGainElement);
            } else if (mInputType == 4) {//验证验证码
                // This is the only check on the captcha; it goes to the server with the account
                // stored in mAccount by the earlier step.
                if (input == null || input.equals("")) {
                    ToastUtil.shwoBottomToast(this, "输入的内容不能为空!");
                    return;
                }
                mCaptchaCheckElement.setParams(mAccount, input);
                showLoadingDialog();
                mHttpDownload.downloadTask(mCaptchaCheckElement);
            }
        }
    }

    @Override
    public void onDownloadFinished(String action, int resultCode, String result) {
        // The loading dialog is dismissed before the result code is checked, so it closes on
        // success and on failure alike; a non-zero code shows the generic load error and skips the
        // handlers.
        dissmissLoadingDialog();
        if (resultCode != 0) {
            ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
            return;
        }
        // The reply is routed by comparing the action against each element's own action, so one
        // listener serves the profile update, the account update and both captcha steps.
        if (mUpdatePersonInfoElement.getAction().equals(action)) {
            refreshHeadPic();
        } else if (mUpdateAccountInfoElement.getAction().equals(action)) {
            refreshUpdatePersonInfo();
        } else if (mCaptchaGainElement.getAction().equals(action)) {
            refreshCaptchaGain();
        } else if (mCaptchaCheckElement.getAction().equals(action)) {
            refreshCaptchaCheck();
        }
    }

    private void getUserInfo() {
        mLoadStateView.loading();
        // Shows the loading state, then queues a GsonRequest built from mPersonInfoElement; both
        // callbacks update the same views.
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetPersonalInfo.PersonalInfo>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo response) {
                // If the intent carried no profile, mPersonalInfo is null and even a non-null
                // response ends in the failure state.
                if (response != null && mPersonalInfo != null) {
                    // The name-changed flag is set only when the old and new individual names are
                    // both non-empty and differ, e.g. "A" to "B"; an empty old name sets nothing.
                    if (!TextUtils.isEmpty(mPersonalInfo.getIndividualName()) && !TextUtils.isEmpty(response.getIndividualName()) && !response.getIndividualName().equals(mPersonalInfo.getIndividualName())) {
                        resultIntent.putExtra("result_saved_user_name", true);
                    }
                    mPersonalInfo = response;
                    String[] info = Utils.getAccountInfo(PersonalDetailActivity.this);
                    String account = info[0];
                    // The head photo URL is stored under the first element of the saved account
                    // info, so other screens can read it for that account.
                    PreferencesUtils.putHeadPhotUrl(PersonalDetailActivity.this, account, response.getHeadPhoto());
                    GlideUtil.loadPic(PersonalDetailActivity.this, mPersonalInfo.getHeadPhoto(), imgHead, R.drawable.pic_headplaceholder);
                    tvUserName.setText(mPersonalInfo.getNickName());
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                    // Writes the fresh nickname and individual name into the cached login info,
                    // which onActivityResult later reads after a name change.
                    CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                    CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mUiContainer);
                    setUserInfo();
                } else {
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the failure state is set and then hidden, so the page still
                // shows whatever values came from the intent.
                VolleyErrorHelper.handleErrorWithoutToast(error, PersonalDetailActivity.this);
                mLoadStateView.loadDataFail();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
            }
        }));
    }

    private void setUserInfo() {
        // Builds a new AccountInfo from the profile instead of keeping the intent copy, so later
        // binding checks compare against server values.
        if (mPersonalInfo != null) {
            mAccountInfo = new RetAccountInfo.AccountInfo();
            mAccountInfo.setSysAccount(mPersonalInfo.getSysAccount());
            mAccountInfo.setTel(mPersonalInfo.getTel());
            mAccountInfo.setPEmail(mPersonalInfo.getpEmail());
            mAccountInfo.setCEmail(mPersonalInfo.getcEmail());
            mAccountInfo.print();
            tvAccount.setText(mAccountInfo.getSysAccount());
            tvPhone.setText(mAccountInfo.getTel());
            tvPersonalMail.setText(mAccountInfo.getPEmail());
            tvCompanyMail.setText(mAccountInfo.getCEmail());
        }
    }


    private void refreshHeadPic() {
        RetUpdatePersonalInfo ret = mUpdatePersonInfoElement.getRet();
        // "000" is the success path; "10000" shows the login timeout message and hands off to
        // Utils.loginTimeout; any other code shows a save failure.
        if (ret.getCode().equals("000")) {
            if (mBitmapHead != null) {
                // When the project flag is not 3 the uploaded image URL string is returned; for
                // flag 3 the compressed Bitmap itself goes into the intent as a Parcelable.
                if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                    String url = mUploadAdapter.getUploadUtil().getImageUrl();
                    resultIntent.putExtra("result_saved_head_pic", url);
                } else {
                    resultIntent.putExtra("result_saved_head_pic", compressImage(mBitmapHead));
                }
                // The save button is disabled only after a successful save that had a bitmap.
                tvSave.setEnabled(false);
            }
        } else if (ret.getCode().equals("10000")) {
            ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
            Utils.loginTimeout(this);
        } else {
            ToastUtil.shwoBottomToast(this, "保存失败!");
        }
    }

    /**
     * 压缩图片
     * @param image 被压缩的图片
     */
    public static Bitmap compressImage(Bitmap image) {
        // Encodes at JPEG quality 100 first. While the size in whole kilobytes is over 100, it
        // re-encodes at the current quality and then lowers it by 10; the first pass inside the
        // loop still uses 100, then 90, 80 and so on. The result is decoded into a new Bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division sets the cut: 103,423 bytes gives 100 and stops the loop, while 103,424
        // bytes gives 101 and compresses again.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private void refreshUpdatePersonInfo() {
        RetUpdatePersonalInfo ret = mUpdateAccountInfoElement.getRet();
        // On success, mChangeType picks which field gets mAccount, e.g. 2 updates the personal
        // email and its text view.
        if (ret.getCode().equals("000")) {
            if (mChangeType == 1) {
                mAccountInfo.setTel(mAccount);
                tvPhone.setText(mAccount);
            } else if (mChangeType == 2) {
                mAccountInfo.setPEmail(mAccount);
                tvPersonalMail.setText(mAccount);
            } else if (mChangeType == 3) {
                mAccountInfo.setCEmail(mAccount);
                tvCompanyMail.setText(mAccount);
            }
            // Here the key carries a boolean, while onActivityResult stores the AccountInfo object
            // under the same key.
            resultIntent.putExtra("result_save_account_info", true);
        } else if (ret.getCode().equals("10000")) {
            ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
            Utils.loginTimeout(this);
        } else {
            ToastUtil.shwoBottomToast(this, "保存失败!");
        }
    }

    private void refreshCaptchaGain() {
        RetGetAuth ret = mCaptchaGainElement.getRet();
        // mInputType still holds 1, 2 or 3 at this point, so it picks the phone or email wording.
        // bindAccotunInfo(4) then switches it to 4 and opens the code dialog.
        if (ret.getCode().equals("000")) {
            if (mInputType == 1) {
                ToastUtil.shwoBottomToast(this, "验证码已发送到手机,请注意查收!");
            } else {
                ToastUtil.shwoBottomToast(this, "验证码已发送到邮箱,请注意查收!");
            }
            bindAccotunInfo(4);
        } else if (ret.getCode().equals("101")) {
            if (mInputType == 1) {
                ToastUtil.shwoBottomToast(this, "手机号已注册!");
            } else {
                ToastUtil.shwoBottomToast(this, "邮箱已注册!");
            }
        } else if (ret.getCode().equals("10000")) {
            ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
            Utils.loginTimeout(this);
        } else {
            ToastUtil.shwoBottomToast(this, "获取验证码失败!");
        }
    }

    private void refreshCaptchaCheck() {
        RetVerifyAuth ret = mCaptchaCheckElement.getRet();
        // After a good check the update request is sent at once. The account goes into the second,
        // third or fourth parameter for change types 1, 2 and 3, and the others are left empty.
        if (ret.getCode().equals("000")) {
            if (mChangeType == 1) {
                mUpdateAccountInfoElement.setParams("", mAccount, "", "");
            } else if (mChangeType == 2) {
                mUpdateAccountInfoElement.setParams("", "", mAccount, "");
            } else if (mChangeType == 3) {
                mUpdateAccountInfoElement.setParams("", "", "", mAccount);
            }
            showLoadingDialog();
            mHttpDownload.downloadTask(mUpdateAccountInfoElement);
        } else if (ret.getCode().equals("10000")) {
            ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
            Utils.loginTimeout(this);
        } else {
            ToastUtil.shwoBottomToast(this, "验证码校验失败!");
        }
    }

    @Override
    public void finish() {
        // The result is set here rather than on each change, so every path through finish()
        // returns RESULT_OK with all collected extras, even when nothing changed.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Pending uploads, queued profile requests and download tasks are cleared so their
        // callbacks do not run against views after destruction.
        super.onDestroy();
        mUploadAdapter.destroy();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        mHttpDownload.clear();
        mTakePhotoUtils.clear();
        // The avatar bitmap is recycled last, after the pending work that may still reference it
        // has been cleared.
        if (mBitmapHead != null) {
            mBitmapHead.recycle();
            mBitmapHead = null;
        }
    }

    @Override
    public void onUploadFinished(int uploadIndex, int uploadSuccess, String result) {
        LogUtils.d(TAG, "uploadIndex: " + uploadIndex + ",uploadSuccess:" + uploadSuccess + ",result:" + result);
        // A null result counts as a failed upload. Otherwise the result string becomes the first
        // update parameter, and the image, reg and doc ids are copied from the current profile
        // when one is loaded.
        if (result == null) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, "上传头像失败!");
        } else {
            mUpdatePersonInfoElement.setParams(result, "", "");
            if (mPersonalInfo != null) {
                mUpdatePersonInfoElement.setImgId(mPersonalInfo.getImgId());
                mUpdatePersonInfoElement.setRegId(mPersonalInfo.getRegId());
                mUpdatePersonInfoElement.setDocCode(mPersonalInfo.getDocCode());
            }
            // No new loading dialog is shown here: the one from saveHeadPic stays open until
            // onDownloadFinished handles the profile update reply.
            mHttpDownload.downloadTask(mUpdatePersonInfoElement);
        }
    }
}
