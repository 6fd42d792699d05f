/*
 * Shows a meeting's sign-in screen: the meeting time, the signed-in count, and a QR code fetched
 * for the meeting id from the intent. Each onResume requests the data. The response fills the text
 * views, while a background thread builds the QR bitmap and hands it back through mHandler. The
 * activity's monitor guards mQrCode and mDestroyed, so a bitmap finished after onDestroy is
 * recycled instead of shown. Long-pressing the QR code saves a screenshot of the container to the
 * gallery, and the sign-in record row opens MeetSignInRecordActivity for the same meeting.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MeetCodeBean;
import com.evritor.community.download.GetMeetSignQRCodeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.qrcode.EncodingHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.io.File;

/**
 * 会议签到
 */

public class MeetSignInActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "MeetSignInActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.id_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.tv_total_sign_in)
    TextView mTvTotalPerson;
    @BindView(R.id.iv_meet_sign_in)
    ImageView mQRCode;
    @BindView(R.id.ll_sign_in_record)
    LinearLayout mLlSingInRecord;
    @BindView(R.id.tv_during_time)
    TextView mTvDuringTime;
    private String mMeetId;
    private Bitmap mQrCode;
    private GetMeetSignQRCodeElement mSignQRCodeElement;
    /**
     * Set after a successful save; later long-presses only repeat the success toast.
     */
    private boolean isSaveToGallery = false;
    /**
     * File written by the first save attempt; onDestroy deletes it unless the save was marked
     * successful.
     */
    private File mSaveFile;
    /**
     * Screenshot taken once and reused by later save attempts.
     */
    private Bitmap mScreenshot;
    /**
     * Read and written only inside blocks synchronized on the activity, which it shares with the
     * QR worker thread.
     */
    private boolean mDestroyed = false;

    /**
     * Created while the activity is being constructed on the main thread, so message 1 sets the QR
     * image on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Does nothing when no bitmap is stored.
                if (mQrCode != null) {
                    mQRCode.setImageBitmap(mQrCode);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_sign_in);
        ButterKnife.bind(this);
        mMeetId = getIntent().getStringExtra("meet_id");
        initTitleBar();
        initData();
        initEvent();
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(R.string.meet_sign_in);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mSignQRCodeElement = new GetMeetSignQRCodeElement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen fetches the time, count and QR
        // code again.
        getProjectPicture(mMeetId);
    }

    private void initEvent() {
        mQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    // Returning false leaves a long press unconsumed when it follows another click
                    // too quickly.
                    return false;
                }
                saveToLocal();
                return true;
            }
        });
        mLlSingInRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(MeetSignInActivity.this, MeetSignInRecordActivity.class);
                intent.putExtra("meet_id", mMeetId);
                startActivity(intent);
            }
        });
    }

    private void saveToLocal() {
        if (isSaveToGallery) {
            ToastUtil.shwoBottomToast(this, R.string.save_success);
           return;
        }
        // The container is captured only once, so later attempts save the same image.
        if (mScreenshot == null) {
            screenshot();
        }
        // The first attempt writes the bitmap and keeps the returned file; later attempts add that
        // same file to the gallery again and show a failure toast if that returns false.
        if (mSaveFile == null) {
            mSaveFile = ShareUtil.saveBitmapToGallery(this, mScreenshot);
        }else{
            boolean isSave=ShareUtil.saveFileToGallery(this,mSaveFile);
            if(!isSave){
                ToastUtil.shwoBottomToast(this, R.string.save_fail);
                return;
            }
        }
        // A null file from the first write means the save failed, and the next long-press tries
        // again.
        if (mSaveFile!=null) {
            isSaveToGallery = true;
            ToastUtil.shwoBottomToast(this, R.string.save_success);
        }else{
            ToastUtil.shwoBottomToast(this, R.string.save_fail);
        }
    }

    private void screenshot() {
       // Captures the whole container as currently drawn, including the time, the count and the QR
       // code.
       mScreenshot =  Utils.getBitmapByView(mUiContainer);
    }

    private void getProjectPicture(final String meetId) {
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        mSignQRCodeElement.setSubId(meetId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSignQRCodeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body shows the empty meeting-code state instead of being parsed.
                if (!TextUtils.isEmpty(response)) {
                    final MeetCodeBean meetCodeBean = new Gson().fromJson(response, new TypeToken<MeetCodeBean>() {
                    }.getType());
                    LogUtils.i(TAG, "" + meetCodeBean);
                    mTvDuringTime.setText(meetCodeBean.getMeetingTime());
                    mTvTotalPerson.setText(String.valueOf(meetCodeBean.getSignedNum()));
                    // QR encoding runs off the main thread at 180 times the screen density, for
                    // example 540 px at density 3.0.
                    new Thread() {
                        public void run() {
                            String qrData = HtmlUtils.getQrData(meetCodeBean.getQrUrl(), meetId);
                            Bitmap qrCode = EncodingHandler.createQRCode(qrData, (int) (180 * ScreenUtils.getScreenDensity(MeetSignInActivity.this)));
                            // Locking on the activity pairs with onDestroy: if the activity is
                            // already destroyed, the new bitmap is recycled and never posted.
                            synchronized (MeetSignInActivity.this) {
                                if (mDestroyed) {
                                    if (qrCode != null) {
                                        qrCode.recycle();
                                    }
                                    return;
                                }
                                mQrCode = qrCode;
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }.start();
                    // The load-state view is hidden as soon as the text is set, before the QR
                    // bitmap arrives.
                    mLoadingStatus.setVisibility(View.GONE);
                } else {
                    mLoadingStatus.loadEmptyMeetCode();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadingStatus.loadDataFail();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Under the same lock as the worker, sets the flag, drops any queued message 1 and
        // recycles the current bitmap, so no worker stores a bitmap after this point.
        synchronized (this) {
            mDestroyed = true;
            mHandler.removeMessages(1);
            if (mQrCode != null) {
                mQrCode.recycle();
            }
        }
        // A file left by a save that was not marked successful is deleted.
        if(mSaveFile!=null&&!isSaveToGallery){
          mSaveFile.delete();
        }
        super.onDestroy();
    }
}
