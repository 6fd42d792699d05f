/*
 * Uploads bitmaps to Alibaba Cloud OSS under randomly named .jpg keys and reports each outcome
 * through OSSUploadListener. init must run first: it builds the OSS client, whose credential
 * provider gets temporary credentials from getSTSToken, and a bucket provider that gets the bucket
 * name and key prefix from getBucket. addUploadTask finds the bucket through that provider and
 * addUploadTask1 through a Volley request. Both end in startUploadTask, which picks the key,
 * records the public URL and starts the asynchronous put; these shared fields are overwritten by
 * each new upload.
 */
package com.evritor.community.models.OSSUpload;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ConvertUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.MD5;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class OSSUploadUtil {
    private final String endpoint = ConfigUtils.OSS_ENDPOINT;
    private static final String TAG = "OSSUpload";
    private OSSBucketProvider mBucketProvider;
    private OSS oss;
    private UploadTask mUploadTask;
    private String imageUrl;
    private GetOSSUrlElement mGetOSSUrlElement = new GetOSSUrlElement();
    private GetSTSTokenElement mGetSTSTokenElement = new GetSTSTokenElement();
    private OSSBucketBean mOssBucketBean;
    private OSSTokenBean mOssTokenBean;
    /**
     * Holds only the most recent put, so destroy can cancel that one but none started earlier.
     */
    private OSSAsyncTask task;

    private OSSUploadListener mListener;

    /**
     * Holds the index and bitmap from one addUploadTask call; startUploadTask writes its key into
     * whichever task is current.
     */
    private class UploadTask {
        private int index;
        private String key;
        private Bitmap bitmap;
    }

    /**
     * Status is 0 on success with the object key, 1 when the put fails, 2 when no bucket info
     * could be obtained and 3 when addUploadTask1's bucket request errors; the key is null except
     * on success.
     */
    public interface OSSUploadListener{
        void onOSSUploadFinished(int index, int status,String key);
    }

    public OSSUploadUtil(OSSUploadListener listener) {
        mListener = listener;
    }

    /**
     * Prefetches bucket info so a later addUploadTask1 can start at once; a failed request leaves
     * mOssBucketBean unchanged, while an unparsable reply sets it to null.
     */
    public void getOssUrl(){
        mGetOSSUrlElement.setParams("1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetOSSUrlElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mOssBucketBean = mGetOSSUrlElement.parseResponseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }
    public void getStsToken(){

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetSTSTokenElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mOssTokenBean = mGetSTSTokenElement.parseResponseData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    /**
     * Must run before addUploadTask, which dereferences mBucketProvider, and before any put, which
     * uses oss.
     */
    public void init(Context context) {

        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {

                LogUtils.e(TAG, "getFederationToken!!!!!!");
                // getSTSToken blocks on an HTTP post, so this provider must be called off the main
                // thread.
                return getSTSToken();

            }
        };

        mBucketProvider = new OSSBucketProvider() {
            @Override
            public OSSBucketBean getBucketBean() {
                LogUtils.e(TAG, "getBucketBean!!!!!!");
                return getBucket();
            }
        };



        oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
    }

    /**
     * Gets the bucket without the provider, using the cached bean if set and otherwise a Volley
     * request; an unparsable reply reports status 2 and a request error reports status 3. Calls
     * made before any bean is cached each send their own request.
     */
    public void addUploadTask1(final int index, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // 构造上传请求

        if (mOssBucketBean != null) {
            startUploadTask(index,bitmap);
            return;
        }

        mGetOSSUrlElement.setParams("1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetOSSUrlElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mOssBucketBean = mGetOSSUrlElement.parseResponseData(response);
                if (mOssBucketBean == null) {
                    if (mListener != null) {
                        mListener.onOSSUploadFinished(index, 2, null);
                    }
                } else {
                    startUploadTask(index, bitmap);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mListener != null) {
                    mListener.onOSSUploadFinished(index, 3, null);
                }
            }
        }));
    }

    public String getImageUrl(){
        return imageUrl;
    }


    private void startUploadTask(final int index, final Bitmap bitmap) {

        if (bitmap == null || mOssBucketBean == null) {
            return;
        }

        LogUtils.e("OSSUpload", "endpoint: " + endpoint);
        LogUtils.e("OSSUpload", "bucket: " + mOssBucketBean.getBucket() + ", " + mOssBucketBean.getKey());
        UUID uuid = UUID.randomUUID();
        // Hashing a fresh random UUID gives a new name per call, so uploads under the same prefix
        // do not replace one another; with prefix "p" the key has the form "p/<hash>.jpg".
        final String key = mOssBucketBean.getKey()+"/" + MD5.getMD5(uuid.toString()) + ".jpg";
        // mUploadTask is the latest addUploadTask request, which may not be the one this upload
        // belongs to, so the callbacks can log a later task's values.
        if (mUploadTask != null) {
            mUploadTask.key = key;
        }
        // Overwritten on every start, so getImageUrl returns the URL of the latest started upload,
        // whether or not it has finished or succeeded.
        imageUrl = endpoint.replace("https://","https://"+mOssBucketBean.getBucket()+".")+key;
        LogUtils.e(TAG, "key: " + key + ", " + uuid.toString());
        PutObjectRequest put = new PutObjectRequest(mOssBucketBean.getBucket(), key,
                ConvertUtil.bitmap2Bytes(bitmap));
// 可以在上传的时候设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e(TAG, "UploadSuccess");

                LogUtils.e(TAG, result.getETag());
                LogUtils.e(TAG, result.getRequestId());

                LogUtils.e(TAG, "result: " + key);
                LogUtils.e(TAG, "PutObjectRequest: " + request.getBucketName() + ", " + request.getObjectKey());
                if (mUploadTask != null) {
                    LogUtils.e(TAG, "UploadTask: " + mUploadTask.index+", "+mUploadTask.key);
                }
                if (mListener != null) {
                    // The listener receives the object key within the bucket, not the full URL
                    // from getImageUrl.
                    mListener.onOSSUploadFinished(index, 0, key);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }

                LogUtils.e(TAG, "PutObjectRequest: " + request.getBucketName() + ", " + request.getObjectKey());
                if (mUploadTask != null) {
                    LogUtils.e(TAG, "UploadTask: " + mUploadTask.index+", "+mUploadTask.key);
                }

                if (mListener != null) {
                    mListener.onOSSUploadFinished(index, 1, null);
                }
            }
        });

    }

    /**
     * Reached through the credential provider; any failure, from the post to a missing field in
     * the data object, is caught and yields null, and the expiration string goes to the SDK as
     * received.
     */
    private OSSFederationToken getSTSToken() {
        try {
            String server_url = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getSTSToken";
            HashMap<String, String> params = new HashMap<>();
            params.put("token", CacheUtils.getToken());
            String text = HttpConnectionUtil.post(server_url, params);
            // 响应中含有临时访问密钥，不写入日志
            LogUtils.e(TAG, "getSTSToken response received");
            JSONObject jsObject = new JSONObject(text).getJSONObject("data");
            String ak = jsObject.getString("accessKeyId");
            String sk = jsObject.getString("accessKeySecret");
            String token = jsObject.getString("securityToken");
            String expiration = jsObject.getString("expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on BucketTask's background thread and sends requestType "1" like getOssUrl; a reply
     * without a data object holding bucket and key yields null, which addUploadTask reports as
     * status 2.
     */
    private OSSBucketBean getBucket() {

        String server_url = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getOssUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", CacheUtils.getToken());
        params.put("requestType", "1");
        String text = HttpConnectionUtil.post(server_url, params);
        LogUtils.e(TAG, "getBucketBean: " + text);
        try {
            JSONObject jsObject = new JSONObject(text).getJSONObject("data");
            OSSBucketBean bucketBean = new OSSBucketBean();
            bucketBean.setBucket(jsObject.getString("bucket"));
            bucketBean.setKey(jsObject.getString("key"));
            return bucketBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the listener first so no result is reported after this call, then cancels the queued
     * bucket request, the provider's fetch and only the latest put.
     */
    public void destroy() {
        mListener = null;
        MyApplication.getInstance().cancelPendingRequests(mGetOSSUrlElement);
        if (mBucketProvider != null) {
            mBucketProvider.destroy();
        }
        if(task!=null) {
            if (!task.isCompleted()) {
                task.cancel();
            }
        }
        mUploadTask = null;
    }

    /**
     * Requires init. The provider reuses a cached non-null bucket for every later call until
     * destroy; a null result is reported as status 2 and fetched again on the next call.
     */
    public void addUploadTask(int index, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // 构造上传请求
        mUploadTask = new UploadTask();
        mUploadTask.index = index;
        mUploadTask.bitmap = bitmap;
        final UploadTask task = mUploadTask;

        // The callback uses this call's task, so a later addUploadTask call does not change
        // which index and bitmap get used.
        mBucketProvider.getValidBucketBean(new OSSBucketProvider.OnBucketListener() {
            @Override
            public void onBucketResult(OSSBucketBean ossBucketBean) {
                mOssBucketBean = ossBucketBean;
                if (mOssBucketBean != null) {
                    startUploadTask(task.index, task.bitmap);
                }else{
                    if (mListener != null) {
                        mListener.onOSSUploadFinished(task.index, 2,null);
                    }
                }
            }
        });

    }
}
