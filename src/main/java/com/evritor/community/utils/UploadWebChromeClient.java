/*
 * Lets a WebView file input pick a file through the system chooser and hands the chosen URI back
 * to the page. Requests arrive either through the openFileChooser overloads, which store a
 * single-URI callback, or through onShowFileChooser, which stores an array callback; both then
 * launch a GET_CONTENT chooser from the host Activity or Fragment. The host must forward its
 * onActivityResult here, where the returned URI is converted and the stored callback is answered
 * and cleared. Which callback is answered depends on the device API level, not on which entry
 * point stored it.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class UploadWebChromeClient extends WebChromeClient {
    private static final String TAG = "UploadWebChromeClient";

    /**
     * 0 when built with an Activity, 1 when built with a Fragment; launch and result steps branch
     * on it to choose the host.
     */
    private int flag;
    private Activity mActivity;
    private Fragment mFragment;
    private String mTitle;
    private String mType;
    /**
     * Request code for the chooser; onActivityResult ignores other codes.
     */
    private final static int REQUEST_CODE_FILE_CHOOSER = 10100;
    /**
     * Pending single-URI callback, answered when the device is below API 21.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending array callback from onShowFileChooser, answered on API 21 and later.
     */
    private ValueCallback<Uri[]> mUploadMsgs;


    public UploadWebChromeClient(Activity activity, String title, String type) {
        this.flag=0;
        mActivity = activity;
        mTitle = title;
        mType = type;
    }

    public UploadWebChromeClient(Fragment fragment, String title, String type) {
        this.flag=1;
        mFragment = fragment;
        mTitle = title;
        mType = type;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        LogUtils.e(TAG, "in openFile Uri Callback");
        // A request still waiting is answered with null first, so the earlier request is closed
        // rather than left pending.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = valueCallback;
        if(this.flag==0)
        startFileChooserActivity(mActivity,mTitle, mType);
        else if(this.flag==1){
            startFileChooserActivity(mFragment, mTitle, mType);
        }
    }

    /**
     * An empty accept type from the page falls back to the type given in the constructor.
     */
    public void openFileChooser(ValueCallback valueCallback, String type) {
        LogUtils.e(TAG, "in openFile Uri Callback has accept Type " + type);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = valueCallback;
        if (TextUtils.isEmpty(type)) {
            type = mType;
        }
        if(this.flag==0)
        startFileChooserActivity(mActivity, mTitle, type);
        else if(this.flag==1){
            startFileChooserActivity(mFragment, mTitle, type);
        }
    }

    /**
     * The capture hint is only logged; it does not change the chooser intent.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        LogUtils.e(TAG, "in openFile Uri Callback has accept Type " + acceptType + " has capture " + capture);
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        mUploadMsg = valueCallback;
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = mType;
        }
        if(this.flag==0)
            startFileChooserActivity(mActivity, mTitle, acceptType);
        else if(this.flag==1){
            startFileChooserActivity(mFragment, mTitle, acceptType);
        }
    }

    // 只取第一个接受类型，返回单个文件
    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callbacks, FileChooserParams fileChooserParams) {
        LogUtils.e(TAG, "file chooser params:" + fileChooserParams.toString());
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
        }
        mUploadMsgs = callbacks;
        String type = null;
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes()!= null && fileChooserParams.getAcceptTypes().length > 0) {
            type = fileChooserParams.getAcceptTypes()[0];
            LogUtils.e(TAG, "file chooser type:" + type);
        }
        if (TextUtils.isEmpty(type)) {
            type = mType;
        }
        if(this.flag==0)
            startFileChooserActivity(mActivity, mTitle, type);
        else if(this.flag==1){
            startFileChooserActivity(mFragment, mTitle, type);
        }
        return true;

    }

    /**
     * Returns false when no callback is pending or the pick failed, after answering with null;
     * returns true on success and for any other request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (null == mUploadMsgs) {
                    return false;
                }

                // A cancelled result or a missing intent counts as no selection.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                if (result == null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                    return false;
                }
                LogUtils.e(TAG, "onActivityResult+ " + result.toString());
                // UriUtil.getCompatUri converts the raw URI using the host Activity; a null result
                // is treated as a failed pick.
                Uri real = UriUtil.getCompatUri(this.flag==0?mActivity:mFragment.getActivity(), result);
                if (real == null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                    return false;
                }

                LogUtils.e(TAG, "onActivityResult+ after parser uri:" + real.toString());
                mUploadMsgs.onReceiveValue(new Uri[]{real});
                mUploadMsgs = null;
            } else {
                if (null == mUploadMsg) {
                    return false;
                }
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                if (result == null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                    return false;
                }
                LogUtils.e(TAG, "onActivityResult " + result.toString());
                Uri real = UriUtil.getCompatUri(this.flag==0?mActivity:mFragment.getActivity(), result);
                if (real == null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                    return false;
                }

                LogUtils.e(TAG, "onActivityResult after parser uri:" + real.toString());
                mUploadMsg.onReceiveValue(real);
                mUploadMsg = null;
            }

        }

        return true;
    }


    public void startFileChooserActivity(Activity activity, String title, String type) {
        LogUtils.e(TAG, "startFileChooserActivity:" + title + "," + type);
        // A null host returns without answering the pending callback, which stays set until the
        // next request answers and replaces it.
        if (activity == null) {
            return;
        }

        // Without storage permission the pending callback is answered with null and permission is
        // requested with code 100, so the user must trigger the file input again after granting
        // it.
        if (!PermissionUtils.hasPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }else {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            PermissionUtils.requestPermissions(activity, "需要手机存储空间权限", (100), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, null);
            return;
        }

        if (title == null || title.equals("")) {
            title = "File Chooser";
        }

        if (type == null || type.equals("")) {
            type = "*/*";
        }

        // The OPENABLE category limits results to URIs that can be opened as streams.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(type);
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Same steps as the Activity version, but the permission check uses the Fragment's Activity
     * and the result goes to the Fragment's onActivityResult.
     */
    public void startFileChooserActivity(Fragment fragment, String title, String type) {
        LogUtils.e(TAG, "startFileChooserActivity:" + title + "," + type);
        if (fragment == null) {
            return;
        }

        if (!PermissionUtils.hasPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }else {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            PermissionUtils.requestPermissions(fragment, "需要手机存储空间权限", (100), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, null);
            return;
        }

        if (title == null || title.equals("")) {
            title = "File Chooser";
        }

        if (type == null || type.equals("")) {
            type = "*/*";
        }

        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(type);
        fragment.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE_FILE_CHOOSER);
    }
}
