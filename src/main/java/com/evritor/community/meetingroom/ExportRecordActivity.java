/*
 * Loads one meeting's sign-in record from the server and shows it as an attendee list with a
 * summary header, which can then be shared as an image. onCreate reads meet_id from the intent and
 * sets up the share dialog and the WeChat helper. initData then queues a Volley request; its
 * response is parsed with Gson and handed to initView. The export button opens the share dialog,
 * and onShareClick sends the image to WeChat, email or the gallery. These paths share a lazily
 * taken screenshot of the list and a lazily written file, so the image is captured once and
 * reused. onDestroy recycles the bitmap and deletes the file unless it was saved to the gallery.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.MeetRecordListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MeetRecordListBean;
import com.evritor.community.dialog.ShareDialog;
import com.evritor.community.download.GetMeetRecordElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ScreenshotUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.utils.WXShareUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.io.File;

public class ExportRecordActivity extends BaseSwipBackAppCompatActivity implements ShareDialog.OnShareClickListener {

    private static final String TAG = "ExportRecordActivity";

    /**
     * Used as the WeChat image title and the email title, and as the email subject when no record
     * was parsed.
     */
    private final String SHARE_TITLE = "会议签到记录";

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.id_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.img_back_action_bar_top)
    ImageView btn_back;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView btn_save;
    @BindView(R.id.rcl_sign_in_record)
    ListView mRclRecord;

    private GetMeetRecordElement mGetMeetRecordElement;
    private MeetRecordListBean mMeetRecordListBean;
    private String mMeetId;

    private ShareDialog mShareDialog;

    /**
     * Taken on the first share of any kind and reused by every later one; recycled in onDestroy.
     */
    private Bitmap mScreenshot;// 截图
    /**
     * Written by whichever runs first, email sharing or gallery saving; the other path then reuses
     * this file instead of writing a new one.
     */
    private File mSaveFile;// 保存到本地文件
    private WXShareUtil mWxShareUtil;// 微信分享

    /**
     * Once true, later gallery saves only repeat the success toast, and onDestroy keeps the file.
     */
    private boolean isSaveToGallery = false; // 是否已保存到相册
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_export_record);
        ButterKnife.bind(this);

        mMeetId = getIntent().getStringExtra("meet_id");
        mShareDialog = new ShareDialog(this, false);
        mShareDialog.setOnShareClickListener(this);
        mWxShareUtil = new WXShareUtil(this, "YOUR_WX_APP_ID", false);
        // The same hand-off is repeated in onNewIntent, so the helper always gets the activity's
        // latest intent.
        mWxShareUtil.setListener(getIntent());

        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        ViewUtil.visiable(btn_back);
        // The export button stays hidden until the record request answers with a response, so the
        // share dialog cannot open before loading ends.
        ViewUtil.gone(btn_save);
        tvTitle.setText(R.string.export_record);
        btn_save.setText(R.string.export);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick double tap would otherwise show the share dialog twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                showShare();
            }
        });
        mGetMeetRecordElement = new GetMeetRecordElement();
    }

    /**
     * 截屏
     */
    private void screenshot() {
        // The back and export buttons are made invisible around shotListView and then set visible
        // again, so both are visible once the capture returns.
        btn_back.setVisibility(View.INVISIBLE);
        btn_save.setVisibility(View.INVISIBLE);
        mScreenshot = ScreenshotUtils.shotListView(mRclRecord);// 截图

        btn_back.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }


    private void showShare() {
        mShareDialog.show();
        // After the dialog is shown, its window width is set to the display width so the share
        // sheet spans the screen.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mShareDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        mShareDialog.getWindow().setAttributes(attributes);
    }

    private void initData() {
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // The meeting id from the intent goes into the request element as its sub id.
        // ListStringRequest turns that element into the request, and the listener receives the
        // body as a JSON string.
        mGetMeetRecordElement.setSubId(mMeetId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetMeetRecordElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body skips parsing. mMeetRecordListBean then stays null, and the email
                // subject later falls back to SHARE_TITLE; the loader is still hidden and export
                // shown.
                if (!TextUtils.isEmpty(response)) {
                    Gson mGson = new Gson();
                    mMeetRecordListBean = mGson.fromJson(response, new TypeToken<MeetRecordListBean>() {
                    }.getType());
                    initView(mMeetRecordListBean);
                }
                ViewUtil.gone(mLoadingStatus);
                ViewUtil.visiable(btn_save);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the loader shows its failure state and the export button
                // stays hidden.
                mLoadingStatus.loadDataFail();
            }
        }));
    }

    private void initView(MeetRecordListBean meetRecordListBean) {
        if (meetRecordListBean != null) {
            MeetRecordListAdapter adapter = new MeetRecordListAdapter(meetRecordListBean.getAttendees());
            mRclRecord.setAdapter(adapter);
            mRclRecord.setDividerHeight(0);
            // The header with meeting details and counts sits above the attendee rows and becomes
            // part of any screenshot of the list.
            addHeadView(mRclRecord, meetRecordListBean);
        }


    }

    private void addHeadView(ListView exListView, MeetRecordListBean meetRecordListBean) {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_head_meet_export_record, null);
        TextView tvMeetTheme = (TextView) headView.findViewById(R.id.tv_meet_theme);
        tvMeetTheme.getPaint().setFakeBoldText(true);
        TextView tvBeginPerson = (TextView) headView.findViewById(R.id.tv_begin_person);
        TextView tvBeginTime = (TextView) headView.findViewById(R.id.tv_begin_time);
        TextView tvMeetAddress = (TextView) headView.findViewById(R.id.tv_meet_address);
        TextView tvTotalInvite = (TextView) headView.findViewById(R.id.tv_total_invite);
        TextView tvSignedIn = (TextView) headView.findViewById(R.id.tv_signed_in);
        TextView tvNoTime = (TextView) headView.findViewById(R.id.tv_no_time);
        TextView tvNotSignedIn = (TextView) headView.findViewById(R.id.tv_not_signed_in);
        tvMeetTheme.setText(meetRecordListBean.getTitle());
        tvBeginPerson.setText(meetRecordListBean.getCreatorName());
        tvBeginTime.setText(meetRecordListBean.getMeetingTime());
        tvMeetAddress.setText(meetRecordListBean.getAddress());
        // Total invited is signed plus unsigned, and the busy count is not added. For example, 8
        // signed and 3 unsigned shows 11 followed by the peoples string.
        tvTotalInvite.setText((meetRecordListBean.getSignedNum() + meetRecordListBean.getUnSignedNum()) + getString(R.string.peoples));
        tvSignedIn.setText(meetRecordListBean.getSignedNum() + getString(R.string.peoples));
        tvNotSignedIn.setText(meetRecordListBean.getUnSignedNum() + getString(R.string.peoples));
        // A busy count of zero hides that line. Otherwise the line reads the no_time text, the
        // count, then the people string.
        if (meetRecordListBean.getBusyNum() == 0) {
            tvNoTime.setVisibility(View.GONE);
        } else {
            tvNoTime.setText(getString(R.string.no_time) + meetRecordListBean.getBusyNum() + getString(R.string.people));
        }
        exListView.addHeaderView(headView);
    }


    @Override
    public void onShareClick(int type) {
        mShareDialog.dismiss();
        // The codes follow the case comments: 1 is WeChat, 2 is email, 3 is gallery saving. Any
        // other value only closes the dialog.
        switch (type) {
            case 1:// 微信
                shareWXWithImage();
                break;
            case 2: // 邮箱
                shareEmailWithImage();
                break;
            case 3: // 离线保存
                saveToLocal();
                break;
        }
    }

    private void shareWXWithImage() {
        if (mScreenshot == null) {
            screenshot();
        }
        // shareImage returning false is reported to the user as WeChat not being installed.
        if (!mWxShareUtil.shareImage(mScreenshot, SHARE_TITLE)) {
            ToastUtil.shwoBottomToast(this, "您还没有安装微信，无法使用此功能");
        }
    }

    private void shareEmailWithImage() {
        if (mScreenshot == null) {
            screenshot();
        }
        // Email needs a file URI, so the screenshot is written out once and kept. If the write
        // fails, mSaveFile stays null and the email step is skipped without a toast.
        if (mSaveFile == null) {
            mSaveFile = ShareUtil.saveBitmapToLocal(mScreenshot);
        }
        String subject = mMeetRecordListBean != null ? mMeetRecordListBean.getTitle() : SHARE_TITLE;
        if (mSaveFile != null && !ShareUtil.shareEmail(this, SHARE_TITLE, subject, Uri.fromFile(mSaveFile))) {
            ToastUtil.shwoBottomToast(this, "分享邮件失败");
        }
    }

    private void saveToLocal() {
        // Already saved: the success toast repeats and nothing is written again.
        if (isSaveToGallery) {
            ToastUtil.shwoBottomToast(this, "保存到相册成功!");
            return;
        }
        if (mScreenshot == null) {
            screenshot();
        }
        // With no file yet, saveBitmapToGallery writes one. If email already wrote a file, that
        // file is added to the gallery instead. A false from saveFileToGallery returns before the
        // flag is set, so a later attempt tries again.
        if (mSaveFile == null) {
            mSaveFile = ShareUtil.saveBitmapToGallery(this, mScreenshot);
        } else if (!ShareUtil.saveFileToGallery(this, mSaveFile)) {
            ToastUtil.shwoBottomToast(this, "保存到相册失败!");
            return;
        }
        // mSaveFile is null here only when saveBitmapToGallery returned null.
        if (mSaveFile != null) {
            isSaveToGallery = true;
            ToastUtil.shwoBottomToast(this, "保存到相册成功!");
        } else {
            ToastUtil.shwoBottomToast(this, "保存到相册失败!");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        mWxShareUtil.setListener(intent);
    }

    @Override
    protected void onDestroy() {
        if (mScreenshot != null) {
            mScreenshot.recycle();
        }
        // A file written only for email is removed here, while one saved to the gallery is kept.
        if (mSaveFile != null && !isSaveToGallery) {
            mSaveFile.delete();
        }
        super.onDestroy();
    }
}
