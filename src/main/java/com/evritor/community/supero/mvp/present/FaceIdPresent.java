/*
 * Sends the face ID on/off request to the server and uploads a photo, handing the resulting image
 * URL to a listener. The constructor wires an UploadAdapter to uploadFishLoader. upLoadPic decodes
 * a file at reduced size and queues it. When the adapter reports type 1 finished, uploadFishLoader
 * shows a toast on failure or passes the URL on. requesetOpenOrCloseFaceID works on its own,
 * sending comma-joined URLs, the on flag and the cached token.
 */
package com.evritor.community.supero.mvp.present;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.test.module_commonconstrution.http.okgo.BaseOkGoCallBack;
import com.evritor.community.supero.mvp.bean.CodeBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.upload.UploadAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.util.ArrayList;

public class FaceIdPresent {
    private static final String TAG = "FaceIdPresent";

    private UploadAdapter mUploadAdapter;

    OnImageUploadSuceessListener mOnImageUploadSuceessListener;

    Activity mActivity;

    public FaceIdPresent(Activity activity) {
        // uploadFishLoader is a field initializer, which runs before this constructor body, so the
        // adapter gets a non-null listener. mActivity is set just after, but it is read only when
        // an upload finishes.
        this.mUploadAdapter = new UploadAdapter(activity, uploadFishLoader);
        this.mActivity = activity;
    }

    public void requesetOpenOrCloseFaceID(ArrayList<String> urlList,boolean isOpen,BaseOkGoCallBack<CodeBean> baseOkGoCallBack){
        GetRequest request = OkGo.get(ConfigUtils.SERVER_HTTPS + "/shsm-action/sm/face/doOpenOrCloseFace")
                .tag(this);
        if(isOpen){
            request.params("isOpen","Y");
        }else {
            request.params("isOpen","N");
        }

        // Joins the list with commas, e.g. ["a.jpg","b.jpg"] gives "a.jpg,b.jpg"; a null or empty
        // list sends an empty imageUrl.
        String urlLis = "";
        if(urlList!=null){
            for(int i=0;i<urlList.size();i++){
                if(i==0){
                    urlLis = urlList.get(i);
                }else {
                    urlLis = urlLis + ","+urlList.get(i);
                }
            }
        }

        request.params("imageUrl",urlLis);
        request.params("token", CacheUtils.getToken());
        request.execute(baseOkGoCallBack);
    }

    public UploadAdapter.UploadFinishedListener upLoadPic(File mFile) {
        // inSampleSize 2 decodes at half width and half height, e.g. 4000x3000 becomes 2000x1500,
        // a quarter of the pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), getBitmapOption(2));
        mUploadAdapter.addUploadTask(1, "headphoto.jpg", bitmap);
        return uploadFishLoader;
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    UploadAdapter.UploadFinishedListener uploadFishLoader = new UploadAdapter.UploadFinishedListener() {
        @Override
        public void onUploadFinished(int sucessType, int state, String rul) {
            // Only type 1, the value upLoadPic queues with, is handled. A state above 0 counts as
            // failure and returns before the listener; with no listener set, the URL is only
            // logged.
            if (sucessType == 1) {
                if (state > 0) {
                    ToastUtil.shwoBottomToast(mActivity, "上传头像失败!");
                    return;
                }
                LogUtils.d(TAG, "onUploadFinished : " + rul);
                if (mOnImageUploadSuceessListener != null) {
                    mOnImageUploadSuceessListener.onSuccess(rul);
                }
            }
        }
    };

    public void setOnImageUploadSuceessListener(OnImageUploadSuceessListener onImageUploadSuceessListener){
        this.mOnImageUploadSuceessListener = onImageUploadSuceessListener;
    }

    public interface OnImageUploadSuceessListener {
        void onSuccess(String url);
    }

}
