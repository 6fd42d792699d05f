/*
 * Shows an app-update prompt built from a JSON string, which a caller supplies through the setters
 * or setVolleyError before the dialog is shown. onCreateDialog runs initData, initView,
 * fillInfoContainer and initEvent in that order, because each step uses fields the previous one
 * filled. When mustUpdate is set, tapping update downloads the APK inside the dialog with
 * OkHttpUtils, shows progress on a DonutProgress ring, and then launches the package installer.
 * Otherwise the download is handed to ApkDownLoadUtils and the dialog closes. Dismissing a
 * mandatory update cancels any request tagged TAG and finishes the host activity.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.UpdateInfo;
import com.evritor.community.download.volley.OldVersionException;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.ApkDownLoadUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.module.oplus.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UpdateNoticeDialog extends DialogFragment {

    private View noticeView;
    private View downloadView;
    private TextView tvDissmissDialog;
    private TextView tvUpdateNow;
    private TextView tvUpdateNextTime;
    private TextView tvCancelDownload;
    private DonutProgress downloadProgress;

    private String downloadURL;
    private TextView tv_version;
    private VolleyError mVolleyError;
    private String updateInfo;
    private String describe;
    private String code;
    /**
     * Set only by setVolleyError, for an UnkonwStatusException. It decides both the download path
     * and whether dismissing finishes the activity.
     */
    private boolean mustUpdate = false;
    /**
     * True only while the in-dialog OkHttp download runs. onDismiss uses it to decide whether to
     * cancel the request tagged TAG.
     */
    private boolean isDownloading = false;
    public static final String TAG = "UpdateNoticeDialog";
    private Typeface mTypeface;
    private LinearLayout infoContainer;
    private List<String> updateTips;
    private String lastVersion;
    /**
     * Replaced by initData when the JSON parses. inProgress divides by it.
     */
    private float apkSize = -23253916;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.style_loading_dialog_check_update);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View updateView = inflater.inflate(R.layout.dialog_check_update, null);
        // initData must run first, because initView shows lastVersion and fillInfoContainer reads
        // updateTips, both filled there.
        initData();
        initView(updateView);
        fillInfoContainer();
        initEvent();
        builder.setView(updateView);
        // Back and outside taps cannot close the dialog, so it ends only through its buttons or
        // the download callbacks.
        builder.setCancelable(false);
        return builder.create();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Only the two exception types are read, and any other error leaves the fields unchanged. The
     * OldVersionException branch does not touch code or mustUpdate.
     */
    public void setVolleyError(VolleyError error) {
        if (error instanceof OldVersionException) {
            OldVersionException mOldVE = (OldVersionException) error;
            updateInfo = mOldVE.getData();
            describe = mOldVE.getDescribe();
        } else if (error instanceof UnkonwStatusException) {
            UnkonwStatusException mUnkonwSE = (UnkonwStatusException) error;
            updateInfo = mUnkonwSE.getData();
            describe = mUnkonwSE.getDescribe();
            code = mUnkonwSE.getCode();
            // Any code other than "001" clears mustUpdate, so a later call can turn a mandatory
            // update back into an optional one.
            if (code.equals("001")) {
                mustUpdate = true;
            } else {
                mustUpdate = false;
            }
        }
    }

    /**
     * Same logic as the VolleyError overload, for callers that hold a Throwable.
     */
    public void setVolleyError(Throwable throwable) {
        if (throwable instanceof OldVersionException) {
            OldVersionException mOldVE = (OldVersionException) throwable;
            updateInfo = mOldVE.getData();
            describe = mOldVE.getDescribe();
        } else if (throwable instanceof UnkonwStatusException) {
            UnkonwStatusException mUnkonwSE = (UnkonwStatusException) throwable;
            updateInfo = mUnkonwSE.getData();
            describe = mUnkonwSE.getDescribe();
            code = mUnkonwSE.getCode();
            if (code.equals("001")) {
                mustUpdate = true;
            } else {
                mustUpdate = false;
            }
        }
    }

    private void initData() {
        Gson gson = new Gson();
        try {
            // The typeface loads before parsing, so a JSON failure still keeps the font. A failure
            // here, however, skips all parsing.
            mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/LantingXihei.ttf");
            // If updateInfo is null or malformed, the exception is caught. Fields assigned before
            // the failing line keep their values, and the rest stay null or at their defaults.
            UpdateInfo info = gson.fromJson(updateInfo, UpdateInfo.class);
            lastVersion = info.getLastVersion();
            downloadURL = info.getUrl();
            updateTips = info.getUpdateList();
            apkSize = info.getAppFileSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View updateView) {
        noticeView = updateView.findViewById(R.id.container_update_description);
        downloadView = updateView.findViewById(R.id.container_download);
        tvDissmissDialog = (TextView) updateView.findViewById(R.id.tv_cancel);
        tvUpdateNow = (TextView) updateView.findViewById(R.id.tv_ok);
        tvUpdateNextTime = (TextView) updateView.findViewById(R.id.tv_delay);
        tvCancelDownload = (TextView) updateView.findViewById(R.id.tv_cancel_download);
        downloadProgress = (DonutProgress) updateView.findViewById(R.id.progressview_dialog_update);
        // Progress uses a 0 to 100 scale starting from -90 degrees, to match the integer
        // percentage computed in inProgress.
        downloadProgress.setMax(100);
        downloadProgress.setStartingDegree(-90);
        tv_version = (TextView) updateView.findViewById(R.id.tv_version_code);
        infoContainer = (LinearLayout) updateView.findViewById(R.id.ll_update_info_container);
        infoContainer.setGravity(Gravity.CENTER);

        tv_version.setText("最新版本:" + lastVersion);

        // Hides the later button based on code alone and does not consult mustUpdate. So
        // setCode("001") without setVolleyError hides the button while the ApkDownLoadUtils path
        // stays in use.
        if (!TextUtils.isEmpty(code) && "001".equals(code)) {
            ViewUtil.gone(tvUpdateNextTime);
        }
    }

    private void initEvent() {
        /*取消*/
        tvDissmissDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确认升级
        tvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before branching, so it shows even when the catch below then
                // reports a failure.
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "开始下载");
                try {
                    if (mustUpdate) {
                        downloadAPK();
                        LogUtils.i(TAG, "自定义下载");
                    } else {
                        LogUtils.i(TAG, "系统自带下载");
                        // Optional path: the notification title joins the new_version string with
                        // lastVersion, and the dialog closes right after the hand-off.
                        ApkDownLoadUtils apkDownLoadUtils = new ApkDownLoadUtils(getActivity().getApplicationContext(), downloadURL, Utils.getString(R.string.new_version) + lastVersion, "版本升级,新版本下载中");
                        apkDownLoadUtils.execute();
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), "下载失败...");
                    dismiss();
                }
            }
        });

        // 以后再说，下次更新
        tvUpdateNextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 取消下载
        tvCancelDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void downloadAPK() throws Exception {
        // Swaps the description for the progress view and leaves only the cancel-download button
        // visible.
        ViewUtil.gone(noticeView);
        ViewUtil.gone(tvUpdateNow);
        ViewUtil.visiable(downloadView);
        ViewUtil.visiable(tvCancelDownload);
        ViewUtil.gone(tvUpdateNextTime);
        // Set before the request starts, so a dismissal during the download cancels it in
        // onDismiss.
        isDownloading = true;

        OkHttpUtils
                .get()
                .url(downloadURL)
                .addHeader("Content-Encoding", "identity")
                .tag(TAG)
                .build()
                .execute(new FileCallBack(ConfigUtils.FILE_APK_CUSTOMER_DOWNLOAD, "Community.apk") {
                    @Override
                    public void inProgress(float progress, long total) {
                        LogUtils.i(TAG, "progress:" + progress + ",total:" + total + ",apkSize:" + apkSize);
                        // Computes progress over apkSize times 100, truncated to an int. For
                        // example, progress 2500000 with apkSize 10000000 gives 25. Math.abs keeps
                        // the result non-negative when the two values have opposite signs.
                        int mProgress = (int) Math.abs((progress / apkSize) * 100);
                        downloadProgress.setProgress(mProgress);
                    }


                    @Override
                    public void onError(Call call, Exception e) {

                        LogUtils.e(TAG, "下载失败:" + e.toString());
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "下载失败...");
                        // Cleared before dismiss so onDismiss skips cancelling a request that has
                        // already ended. This path runs only with mustUpdate set, so dismissing
                        // still finishes the activity.
                        isDownloading = false;
                        dismiss();
                    }

                    @Override
                    public void onResponse(File file) {
                        try {
                            if (file != null) {
                                // install returns false without launching anything when the file
                                // is empty, missing or not a regular file.
                                if (install(getActivity(), file.getAbsolutePath())) {
                                    LogUtils.i(TAG, "安装成功,file:" + file.getAbsolutePath());
                                } else {
                                    LogUtils.e(TAG, "安装失败,file:" + file.getAbsolutePath());
                                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), "安装失败...");
                                }
                            } else {
                                LogUtils.e(TAG, "下载失败:file==null");
                                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "下载失败...");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "下载失败...");
                        }
                        // Runs on success and failure alike, so the installer, if it started,
                        // opens while the host activity finishes.
                        isDownloading = false;
                        dismiss();
                    }

                });


    }

    private void fillInfoContainer() {
        // A null tip list becomes empty, so the loop below adds no rows instead of failing.
        if (updateTips == null) {
            updateTips = new ArrayList<>();
        }

        for (int i = 0; i < updateTips.size(); i++) {
            TextView infoItem = new TextView(getActivity());
            infoItem.setText(updateTips.get(i));
            infoItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (mTypeface != null) {
                infoItem.setTypeface(mTypeface);
            }
            infoItem.setTextColor(getActivity().getResources().getColor(R.color.theme_black));
            infoItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            infoItem.setPadding(0, Utils.getDip(1, getContext()), 0, Utils.getDip(1, getContext()));
            infoContainer.addView(infoItem);
        }
    }

    //下载完成-》安装
    public boolean install(Context context, String fileLocated) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(fileLocated);
        // Every condition must hold. File.length() returns 0 for a missing file, so a missing file
        // is already rejected by the length check.
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            LogUtils.i(TAG, "文件路径:" + fileLocated);
            Uri uri = Uri.parse("file://" + fileLocated);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                uri = FileProvider.getUriForFile(context
                        , context.getPackageName(), new File(fileLocated));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A mandatory update cannot be skipped: any download tagged TAG is cancelled and the host
        // activity is finished.
        if (mustUpdate == true) {
            if (isDownloading) {
                OkHttpUtils.getInstance().cancelTag(TAG);
            }
            //强制更新,不更新，退出app
            this.dismissAllowingStateLoss();
            getActivity().finish();
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

}
