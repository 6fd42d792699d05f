/*
 * Uploads bitmaps to blob storage in two stages: a bucket provider created by init posts the user
 * token to the server and parses the returned storage details, then each upload copies those
 * details into its own bean and runs BlobGettingStartedTask. init must run before addUploadTask,
 * because the provider is created only there. The listener gets code 0 and the blob name on
 * success, 1 when the upload fails and 2 when no storage details could be fetched.
 */
package com.evritor.community.uploadmct;

import android.graphics.Bitmap;

import com.evritor.community.models.OSSUpload.HttpConnectionUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class  BlobUploadUtil {
    private static final String TAG = "OSSUpload";
    private BlodUploadListener mListener;
    private BlobBucketProvider mBucketProvider;
    private BlobBucketBean mBlobBucketBean;
    private UploadTask mUploadTask;
    private String imageUrl;




    public BlobUploadUtil(BlodUploadListener listener) {

        mListener = listener;
    }

    public void init() {
        mBucketProvider = new BlobBucketProvider() {
            @Override
            public BlobBucketBean getBucketBean() {
                LogUtils.e(TAG, "getBucketBean......");
                // Runs in the provider's doInBackground, so the request and the imageUrl
                // assignment happen off the main thread.
                return getBucket();
            }
        };

    }



    private void startUploadTask(int index, Bitmap bitmap) {

        // Returns without telling the listener; from addUploadTask the bean cannot be null here,
        // since that case is reported as code 2 first.
        if (bitmap == null || mBlobBucketBean == null) {
            return;
        }

        // Each upload gets its own bean, so a second image does not replace the first one's.
        BlobBucketBean bean = new BlobBucketBean();
        bean.setBucket(mBlobBucketBean.getBucket());
        bean.setFileSystem(mBlobBucketBean.getFileSystem());
        bean.setKey(mBlobBucketBean.getKey());
        bean.setConnectionString(mBlobBucketBean.getConnectionString());
        bean.setBitmap(bitmap);
        bean.setIndex(index);
        if (mListener != null) {
            bean.setBlodUploadListener(mListener);
        }
        BlobGettingStartedTask task = new BlobGettingStartedTask();
        task.execute(bean);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private BlobBucketBean getBucket() {
        String url = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getOssUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", CacheUtils.getToken());
        params.put("requestType","1");
        String responsBean = HttpConnectionUtil.post(url, params);
        // The response carries the storage connection string, so its body is not logged.
        LogUtils.e(TAG, "getBucketBean: " + (responsBean == null ? "null" : "received"));

        BlobBucketBean blobBucketBean = null;
        try {
            // A null response, a missing field or fewer than four connection-string entries throws
            // into the catch below, so this returns null and addUploadTask reports code 2.
            JSONObject configJsonObject = new JSONObject(responsBean);
            JSONObject dataJSonObject = configJsonObject.getJSONObject("data");
            blobBucketBean = new BlobBucketBean();
            blobBucketBean.setBucket(dataJSonObject.getString("bucket"));

            blobBucketBean.setFileSystem(dataJSonObject.getString("fileSystem"));
            blobBucketBean.setKey(dataJSonObject.getString("key"));
            blobBucketBean.setConnectionString(dataJSonObject.getString("connectionString"));

            // 塞进数组，拼装图片路径
            List<String> pieces = new ArrayList<>();
            String[] entries = blobBucketBean.getConnectionString().split(";");
            for (int i = 0; i < entries.length; i++){
                String[] pair = entries[i].split("=");
                if (pair.length > 0){
                    pieces.add(pair[1]);
                }
            }
            imageUrl = pieces.get(0);
            imageUrl = imageUrl.replace(pieces.get(0), "https://");
            imageUrl = imageUrl + pieces.get(1);
            imageUrl = imageUrl + ".";
            imageUrl = imageUrl + blobBucketBean.getFileSystem();
            imageUrl = imageUrl + ".";
            imageUrl = imageUrl + pieces.get(3);
            imageUrl = imageUrl + "/";
            imageUrl = imageUrl + blobBucketBean.getBucket();
            LogUtils.i("hhh", "图片路径碎片1："+pieces.size());
            LogUtils.i("hhh", "图片路径碎片2："+imageUrl);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return blobBucketBean;
    }

    public void destroy() {
        // Later bucket results are then not reported as code 2; uploads already started keep the
        // listener copied into their own bean.
        mListener = null;
        if (mBucketProvider != null) {
            mBucketProvider.destroy();
        }
        mUploadTask = null;
    }

    public void addUploadTask(int filePathIndex, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        mUploadTask = new UploadTask();
        mUploadTask.index = filePathIndex;
        mUploadTask.bitmap = bitmap;
        // mUploadTask is replaced on every call, so the callback captures this call's index and
        // bitmap in a final local instead of reading the field.
        final UploadTask task = mUploadTask;
        mBucketProvider.getValidBucketBean(new BlobBucketProvider.OnBucketListener() {

            @Override
            public void onBucketResult(BlobBucketBean bean) {
                mBlobBucketBean = bean;
                if (mBlobBucketBean != null) {
                    startUploadTask(task.index, task.bitmap);
                } else {
                    if (mListener != null) {
                        mListener.onOSSUploadFinished(task.index, 2, null);
                    }
                }

            }
        });

    }

    public interface BlodUploadListener {
        /**
         * 图片上传完成
         *
         * @param i    1:上传失败
         * @param path 上传之后在服务器中的路径
         */
        public void onOSSUploadFinished(int index, int i, String path);
    }

    private class UploadTask {
        private Bitmap bitmap;
        private int index;
    }
}
