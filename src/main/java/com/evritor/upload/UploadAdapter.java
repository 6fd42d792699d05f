/*
 * Routes image uploads to one of two backends picked by ConfigUtilsBean.PROJECT_FLAG: a
 * BlobUploadUtil when the flag is 3, otherwise an OSSUploadUtil. addUploadTask and destroy forward
 * to whichever backend was built. Completion callbacks are relayed to one UploadFinishedListener
 * as an id, a status code and a path. Static helpers split a stored multi-image string.
 */
package com.evritor.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.models.OSSUpload.OSSUploadUtil;
import com.evritor.community.uploadmct.BlobUploadUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.UploadUtils;

public class UploadAdapter implements UploadUtils.OnUploadFinishedListener, OSSUploadUtil.OSSUploadListener,
        BlobUploadUtil.BlodUploadListener {

    private UploadUtils mUploadUtils;

    private UploadFinishedListener mListener;

    private OSSUploadUtil uploadUtil;
    private BlobUploadUtil mBlobUploadUtil;

    private final int TYPE = 1;
    private static final String SEPARATOR = "@#";

    public interface UploadFinishedListener {
        public void onUploadFinished(int id, int status, String path);
    }

    /**
     * Only one backend field is set here and the other stays null, so PROJECT_FLAG must keep this
     * value, because later calls choose the field by reading the flag again.
     */
    public UploadAdapter(Context context, UploadFinishedListener listener) {
        mListener = listener;
        if (ConfigUtilsBean.PROJECT_FLAG != 3) {
            uploadUtil = new OSSUploadUtil(this);
            uploadUtil.init(context);
        } else {
            mBlobUploadUtil = new BlobUploadUtil(this);
            mBlobUploadUtil.init();
        }
    }

    public OSSUploadUtil getUploadUtil() {
        return uploadUtil;
    }
    public BlobUploadUtil getmBlobUploadUtil(){ return  mBlobUploadUtil; }

    /**
     * Queues the bitmap under the caller's id on the active backend, and the result arrives later
     * through a callback carrying that id. The return value is always 0.
     */
    public int addUploadTask(final int id, final String url, final Bitmap bitmap) {
        if (ConfigUtilsBean.PROJECT_FLAG != 3) {
            uploadUtil.addUploadTask(id, bitmap);
        } else {
            mBlobUploadUtil.addUploadTask(id, bitmap);
        }
        return 0;
    }

    public void destroy() {
        if (ConfigUtilsBean.PROJECT_FLAG != 3) {
            uploadUtil.destroy();
        } else {
            mBlobUploadUtil.destroy();
        }
    }

    @Override
    public void onUploadFinished(int id, boolean success, UploadPicResultModel.SavedImageInfo info) {
        int status;
        if (success) {
            status = 0;
        } else {
            status = 1;
        }
        if (mListener != null) {
            mListener.onUploadFinished(id, status, info.getTempPath());
        }
    }

    @Override
    public void onOSSUploadFinished(int id, int status, String object) {
        // The backend's status and object string pass through unchanged.
        if (mListener != null) {
            mListener.onUploadFinished(id, status, object);
        }
    }

    /**
     * Splits on "@#" if the string contains it, and on commas otherwise. For example,
     * "a.jpg@#b,c.jpg" gives ["a.jpg", "b,c.jpg"] and "a,b" gives ["a", "b"]. Null input returns
     * null, and String.split drops trailing empty entries.
     */
    public static String[] splitImage(String imgsStr) {

        LogUtils.e("OSS", "splitImage: " + imgsStr);
        if (imgsStr == null) {
            return null;
        }
        String str = ",";
        if (imgsStr.contains(SEPARATOR)) {
            str = SEPARATOR;
        }
        LogUtils.e("OSS", "separator: " + str);
        String[] imgImgs = imgsStr.split(str);
        if (imgImgs != null) {
            LogUtils.e("OSS", "size=" + imgImgs.length);
            for (int index = 0; index < imgImgs.length; index++) {
                LogUtils.e("OSS", index + ": " + imgImgs[index]);
            }
        }
        return imgImgs;
    }

    /**
     * Gives callers the separator that splitImage checks for first, for joining paths so that
     * commas inside them survive.
     */
    public static String getImageSeparator() {
        return SEPARATOR;
    }
}
