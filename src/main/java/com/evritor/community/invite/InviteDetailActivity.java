/*
 * Shows one invitation, fetched by the SUBID extra, and lets the user share or save a snapshot of
 * it. onCreate inflates one of two layouts according to ConfigUtilsBean.PROJECT_FLAG, and
 * initViews then starts the details download. onDownloadFinished receives the reply and, on code
 * "000" with a non-null info object, reveals the content and calls initData. initData fills the
 * views and builds the QR bitmap on a background thread, which hands it back through mHandler.
 * Every dialog choice reuses one lazily taken screenshot (mScreenshot) and at most one saved file
 * (mSaveFile), which onDestroy deletes unless it reached the gallery.
 */
package com.evritor.community.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetInvitationDetails;
import com.evritor.community.dialog.ShareDialog;
import com.evritor.community.download.GetProjectPictureElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.InvitationDetailsElement;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.ImageLoadUtils;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.utils.WXShareUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.qrcode.EncodingHandler;
import com.module.oplus.R;

import java.io.File;

public class InviteDetailActivity extends BaseSwipBackAppCompatActivity implements ShareDialog.OnShareClickListener, HttpDownload.OnDownloadFinishedListener {
    /**
     * The title is the app name followed by the invite-detail title; the share methods below use
     * both strings as the message title and body.
     */
    private String SHARE_TITLE = Utils.getString(R.string.app_name) + Utils.getString(R.string.title_invite_detail),
            SHARE_DESC = Utils.getString(R.string.share_desc);

    private TextView mDefiniteTime, mCode, mcontact, tv_addr_company, tv_addr_name, tv_visit_time, tv_cause;
    private ImageView mQRCode, iv_addrimg;
    private Button btn_save, btn_back;
    private Bitmap mQrCode, mScreenshot;
    private RelativeLayout rtly_container, id_addr_img;

    private LinearLayout ll_invite_person;
    private View mUiContainer, v_contact;
    private LoadStateView mLoadingStatus;
    private String mSubId;
    private HttpDownload mHttpDownload;
    private ShareDialog mShareDialog;
    private InvitationDetailsElement mInvitationDetailsElement;
    private RetInvitationDetails.InvitationDetailsInfo mInvitationDetailsInfo;
    private GetProjectPictureElement getProjectPictureElement;

    /**
     * Starts false, so the share button stays hidden and its click does nothing until initData
     * reads a status other than "0".
     */
    private boolean mIsValid = false;
    private WXShareUtil mWxShareUtil;
    /**
     * Assigned only while null, so it is created once: in the gallery by saveToLocal, or as a
     * local file by the MMS or email share.
     */
    private File mSaveFile;
    /**
     * Set only after a successful gallery save; it makes later saves just repeat the success
     * message and stops onDestroy from deleting the file.
     */
    private boolean isSaveToGallery = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PROJECT_FLAG 4 selects the alternate layout; initViews and initData branch on the same
        // value to hide the address image and to toggle the contact row.
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            setContentView(R.layout.activity_invite_detail);
        } else {
            setContentView(R.layout.activity_invite_detail_ehouse);
        }
        // SUBID identifies the invitation and is sent as the request parameter on the first load
        // and on every retry.
        mSubId = getIntent().getStringExtra("SUBID");
        // initTitleBar runs first so that btn_save exists before any download result reaches
        // initData, which changes its visibility.
        initTitleBar();
        initViews();
        mWxShareUtil = new WXShareUtil(this, "YOUR_WECHAT_APP_ID", false);
        // Hands the launching intent to the share helper; onNewIntent repeats this for intents
        // that arrive later.
        mWxShareUtil.setListener(getIntent());
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_change_project);
        title.setText(getResources().getString(R.string.title_invite_detail));
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InviteDetailActivity.this.finish();
            }
        });

        btn_save.setEnabled(true);
        // mIsValid is still false here, so the button always starts invisible; initData shows it
        // once the status is known.
        if (mIsValid)
            btn_save.setVisibility(View.VISIBLE);
        else
            btn_save.setVisibility(View.INVISIBLE);
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores clicks until a valid invitation has loaded, even if the button were
                // visible.
                if (mIsValid)
                    showShare();
            }
        });
    }

    private void initViews() {
        ll_invite_person = (LinearLayout) findViewById(R.id.ll_invite_person);
        id_addr_img = (RelativeLayout) findViewById(R.id.id_addr_img);
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            id_addr_img.setVisibility(View.VISIBLE);
        } else {
            id_addr_img.setVisibility(View.GONE);
        }
        mLoadingStatus = (LoadStateView) findViewById(R.id.layout_loading_status);
        mUiContainer = findViewById(R.id.id_container);
        rtly_container = (RelativeLayout) findViewById(R.id.id_container_d);
        mQRCode = (ImageView) findViewById(R.id.iv_invite_qrcode);
        mCode = (TextView) findViewById(R.id.tv_invite_code);
        mDefiniteTime = (TextView) findViewById(R.id.tv_invite_definite_time);

        iv_addrimg = (ImageView) findViewById(R.id.iv_addr_img);
        mcontact = (TextView) findViewById(R.id.tv_invite_contact);
        tv_addr_company = (TextView) findViewById(R.id.tv_addr_company);
        tv_addr_name = (TextView) findViewById(R.id.tv_addr_name);
        v_contact = findViewById(R.id.id_contact);
        tv_visit_time = (TextView) findViewById(R.id.tv_invite_visit_time);
        tv_cause = (TextView) findViewById(R.id.tv_cause);

        mShareDialog = new ShareDialog(this);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setOnShareClickListener(this);

        mHttpDownload = new HttpDownload(this);
        mInvitationDetailsElement = new InvitationDetailsElement();
        getProjectPictureElement = new GetProjectPictureElement();
        // Tapping the load-state view retries the same request; taps during a running load are
        // ignored so requests do not pile up.
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadingStatus.isLoading())
                    return;
                mInvitationDetailsElement.setParams(mSubId);
                mLoadingStatus.loading();
                mHttpDownload.downloadTask(mInvitationDetailsElement);
            }
        });

        // The content stays hidden until onDownloadFinished receives a usable reply.
        ViewUtil.gone(mUiContainer);
        mInvitationDetailsElement.setParams(mSubId);
        mLoadingStatus.loading();
        mHttpDownload.downloadTask(mInvitationDetailsElement);
    }

    private void initData() {
        // Any status other than "0" counts as valid; the result drives both the share button and
        // the code text below.
        mIsValid = !mInvitationDetailsInfo.getStatus().equals("0");
        if (mIsValid)
            btn_save.setVisibility(View.VISIBLE);
        else
            btn_save.setVisibility(View.INVISIBLE);

        // Encodes the QR off the main thread at 180 dp converted to pixels; for example, density
        // 2.0 gives a 360-pixel code. The bitmap is kept in mQrCode, and message 1 tells mHandler
        // to show it on the UI thread.
        new Thread() {
            public void run() {
                mQrCode = EncodingHandler.createQRCode(mInvitationDetailsInfo.getQrCode(), (int) (180.0f * ScreenUtils.getScreenDensity(InviteDetailActivity.this)));
                mHandler.sendEmptyMessage(1);
            }

            ;
        }.start();

        // 有效期
        mDefiniteTime.setText(Utils.getString(R.string.valid_until) + mInvitationDetailsInfo.getPeriod());
        // 联系人
        mcontact.setText(CacheUtils.getLoginInfo().getUserName() + "(" + CacheUtils.getLoginInfo().getTel() + ")");
        // 邀请码
        if (mIsValid) {
            // Only a valid invitation shows its code; otherwise the code and validity lines are
            // replaced with the invalid and expired texts, and the validity text turns white.
            mCode.setText(mInvitationDetailsInfo.getQrNum());
        } else {
            mCode.setText(Utils.getString(R.string.invite_invalid));
            mDefiniteTime.setText(Utils.getString(R.string.stale_dated));
            mDefiniteTime.setTextColor(getResources().getColor(R.color.theme_white));
        }

        //房间图片
        ImageLoadUtils.getInstance().asyncLoadImage(this, mInvitationDetailsInfo.getImgUrl(), iv_addrimg, R.drawable.invitedefaultmap);
        iv_addrimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //企业名称
        tv_addr_company.setText(mInvitationDetailsInfo.getEnterpriseName());
        tv_addr_name.setText(mInvitationDetailsInfo.getAddr());
        v_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //到访时间
        tv_visit_time.setText(Utils.getString(R.string.visiting_time) + mInvitationDetailsInfo.getSubTime());
        //邀请原因
        tv_cause.setText(mInvitationDetailsInfo.getDescription());
        // The inviter row is toggled only for PROJECT_FLAG 4, and only when IsShowInviter is
        // exactly "1"; other projects keep the layout's default visibility.
        if (ConfigUtilsBean.PROJECT_FLAG == 4) {
            if ("1".equals(mInvitationDetailsInfo.getIsShowInviter())) {
                v_contact.setVisibility(View.VISIBLE);
            } else {
                v_contact.setVisibility(View.GONE);
            }
        }
    }

    private void showShare() {
        // The dialog is shown first and then widened to the full display width through its window
        // attributes.
        mShareDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mShareDialog.getWindow().getAttributes();
        p.width = display.getWidth();
        mShareDialog.getWindow().setAttributes(p);
    }

    /**
     * Created during field initialisation, so it handles messages on the activity's main thread.
     * Message 1 comes from the QR thread in initData; a null bitmap leaves the image view
     * unchanged.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mQrCode != null) {
                        mQRCode.setImageBitmap(mQrCode);
                    }
                    break;
            }
        }

        ;
    };

    @Override
    public void onShareClick(int index) {
        // The indexes follow the dialog's items: 0 MMS with image, 1 the WX image share, 2 email
        // with image, 3 save to gallery. Any other index only closes the dialog.
        mShareDialog.dismiss();
        switch (index) {
            case 0:
                msgShare();
                break;
            case 1:
                WXShare();
                break;
            case 2:
                emailShare();
                break;
            case 3:
                saveToLocal();
                break;
        }
    }

    /**
     * Hides both title-bar buttons while rtly_container is drawn into a bitmap, then shows them
     * again, so btn_save ends up visible whatever its earlier state.
     */
    private void screenshot() {
        btn_back.setVisibility(View.INVISIBLE);
        btn_save.setVisibility(View.INVISIBLE);
        mScreenshot = Utils.getBitmapByView(rtly_container);
        btn_back.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Frees both bitmaps and deletes the saved snapshot unless saveToLocal placed it in the
        // gallery.
        if (mQrCode != null) {
            mQrCode.recycle();
        }
        if (mScreenshot != null) {
            mScreenshot.recycle();
        }
        if (mSaveFile != null && !isSaveToGallery) {
            mSaveFile.delete();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        this.setIntent(intent);
        mWxShareUtil.setListener(intent);
    }

    //邀请函放大显示，邀请函图片展示
    private void clickToEnlarge(String path, int i) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, LookCommentPicActivity.class);
        intent.putExtra("key_image_path_comment", path);
        intent.putExtra("key_image_index_comment", i);
        startActivity(intent);
    }

    //保存到本地
    private void saveToLocal() {
        // After a successful save, another tap only repeats the success message.
        if (isSaveToGallery) {
            ToastUtil.shwoBottomToast(this, R.string.save_success);
            return;
        }
        if (mScreenshot == null) {
            screenshot();
        }
        // The first save writes the screenshot straight to the gallery. If an MMS or email share
        // already wrote mSaveFile locally, that file is passed to saveFileToGallery instead, and a
        // failure there stops with an error.
        if (mSaveFile == null) {
            mSaveFile = ShareUtil.saveBitmapToGallery(this, mScreenshot);
        } else if (!ShareUtil.saveFileToGallery(this, mSaveFile)) {
            ToastUtil.shwoBottomToast(this, R.string.save_fail);
            return;
        }
        // A null file from saveBitmapToGallery means failure and leaves isSaveToGallery false, so
        // the next tap tries the save again.
        if (mSaveFile != null) {
            isSaveToGallery = true;
            ToastUtil.shwoBottomToast(this, R.string.save_success);
        } else {
            ToastUtil.shwoBottomToast(this, R.string.save_fail);
        }

    }


    private void shareMessage() {
        String url = HtmlUtils.getInviteUrl(mInvitationDetailsInfo.getId(), mInvitationDetailsInfo.getProjectId());
        if (!ShareUtil.shareSMS(InviteDetailActivity.this, mInvitationDetailsInfo.getGuestPhone(), SHARE_TITLE + "：" + url + "，" + SHARE_DESC)) {
            ToastUtil.shwoBottomToast(this, R.string.no_sim);
        }
    }

    private void shareEmail() {
        String url = HtmlUtils.getInviteUrl(mInvitationDetailsInfo.getId(), mInvitationDetailsInfo.getProjectId());
        String content = url + "\n" + SHARE_DESC;
        if (!ShareUtil.shareEmail(InviteDetailActivity.this, SHARE_TITLE, content)) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.share_email_fail));
        }
    }

    private void shareWX() {
        String url = HtmlUtils.getInviteUrl(mInvitationDetailsInfo.getId(), mInvitationDetailsInfo.getProjectId());
        if (!mWxShareUtil.shareWebpage(url, SHARE_TITLE, SHARE_DESC)) {
            ToastUtil.shwoBottomToast(this, R.string.uninstall_wechat);
        }
    }

    private void shareMessageWithImage() {
        if (mScreenshot == null) {
            screenshot();
        }
        // The local file is written once and reused by later MMS and email shares.
        if (mSaveFile == null)
            mSaveFile = ShareUtil.saveBitmapToLocal(mScreenshot);
        // When the file could not be written, nothing is sent and no message appears.
        if (mSaveFile != null && !ShareUtil.shareMMS(InviteDetailActivity.this, mInvitationDetailsInfo.getGuestPhone(), SHARE_TITLE, SHARE_DESC, Uri.fromFile(mSaveFile))) {
            ToastUtil.shwoBottomToast(this, R.string.can_not_use_sms);
        }
    }

    private void shareEmailWithImage() {
        if (mScreenshot == null) {
            screenshot();
        }
        if (mSaveFile == null)
            mSaveFile = ShareUtil.saveBitmapToLocal(mScreenshot);
        if (mSaveFile != null && !ShareUtil.shareEmail(InviteDetailActivity.this, SHARE_TITLE, SHARE_DESC, Uri.fromFile(mSaveFile))) {
            ToastUtil.shwoBottomToast(this, R.string.share_email_fail);
        }
    }

    private void shareWXWithImage() {
        if (mScreenshot == null) {
            screenshot();
        }
        // Sends the bitmap itself, so this path writes no file.
        if (!mWxShareUtil.shareImage(mScreenshot, SHARE_TITLE)) {
            ToastUtil.shwoBottomToast(this, R.string.uninstall_wechat);
        }
    }

    private void msgShare() {
        shareMessageWithImage();
    }

    private void emailShare() {
        shareEmailWithImage();
    }

    private void WXShare() {
        shareWXWithImage();
    }

    @Override
    public void onDownloadFinished(String id, int result, String msg) {
        Log.d("Download", "finished:" + id + "," + result + "," + msg);
        // Results for other actions are ignored. A nonzero result is a download failure and shows
        // the retry state.
        if (mInvitationDetailsElement.getAction().equals(id)) {
            if (result != 0) {
                mLoadingStatus.loadDataFail();
                return;
            }
            RetInvitationDetails ret = mInvitationDetailsElement.getRet();
            // Code "000" is success, and "10000" is handled as a login timeout; any other code, or
            // a missing info object, shows the retry state.
            if (ret.getCode().equals("000")) {
                mInvitationDetailsInfo = ret.getInfo();
                if (mInvitationDetailsInfo != null) {
                    ViewUtil.gone(mLoadingStatus);
                    ViewUtil.visiable(mUiContainer);
                    initData();
                } else {
                    mLoadingStatus.loadDataFail();
                }
            } else if (ret.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                Utils.loginTimeout(this);
            } else {
                mLoadingStatus.loadDataFail();
            }
        }
    }

}
