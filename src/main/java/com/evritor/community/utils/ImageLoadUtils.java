/*
 * Loads remote images into ImageViews by two routes. The public asyncLoadImage overloads hand the
 * URL to Glide, binding the request to an Activity, Context or Fragment. The private route runs an
 * AsyncImageTask. Its background step, downloadImage, saves the response to a file and checks that
 * it decodes. On the main thread, taskFinished then decodes the file through compressBitmap,
 * stores the bitmap in mMemoryCache, shows it in each waiting view and removes the matching
 * entries from mList. init must have created mMemoryCache before any task finishes.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageLoadUtils {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static ImageLoadUtils sInstance;

    /**
     * Holds whatever directory path was last passed to setCacheDir.
     */
    private String mCacheDir;

    /** 内存缓存 */
    private ImageMemoryCache mMemoryCache;

    /**
     * Download requests waiting for a result, matched by file name. The same name may appear more
     * than once, and taskFinished removes every entry with that name.
     */
    private List<TaskInfo> mList = new ArrayList<TaskInfo>();

    /**
     * Pairs a download's file name with the view that should show it.
     */
    private class TaskInfo {
        private String mName;

        /**
         * A weak reference, so a waiting entry does not keep the view alive. taskFinished skips
         * views that have already been collected.
         */
        private WeakReference<ImageView> mImageView;

        public void setName(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

        public void setImageViewWr(WeakReference<ImageView> wr) {
            mImageView = wr;
        }

        public WeakReference<ImageView> getImageViewWr() {
            return mImageView;
        }
    }

    public static ImageLoadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoadUtils();
        }

        return sInstance;
    }

    private ImageLoadUtils() {
    }

    /**
     * 设置缓存目录
     * 
     * @param cacheDir
     */
    public void setCacheDir(String cacheDir) {
        mCacheDir = cacheDir;
    }

    /**
     * Must run before any download finishes, because taskFinished calls
     * mMemoryCache.addBitmapToCache without a null check.
     */
    public void init(Context context) {
        mMemoryCache = new ImageMemoryCache(context);
    }

    /**
     * 异步加载图片
     *
     * @param url
     * @param imageView
     * @param defaultResourceID
     */
    public void asyncLoadImage(Activity activity, String url, ImageView imageView, int defaultResourceID) {
        // A null or empty URL does nothing, so the view keeps its current drawable. A resource ID
        // of 0 means no placeholder. Any other ID is shown both while loading and on failure.
        // DiskCacheStrategy.RESULT caches the transformed result, not the source.
        if (!TextUtils.isEmpty(url)) {
            if(defaultResourceID == 0) {
                Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
            }else {
                Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(defaultResourceID).error(defaultResourceID).into(imageView);
            }
        }
    }
    /**
     * Same as the Activity overload, but the Glide request follows the given Context.
     */
    public void asyncLoadImage(Context context, String url, ImageView imageView, int defaultResourceID) {
        if (!TextUtils.isEmpty(url)) {
            if(defaultResourceID == 0) {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
            }else {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(defaultResourceID).error(defaultResourceID).into(imageView);
            }
        }
    }

    /**
     * Same again, but the request is tied to the Fragment's lifecycle, so it pauses and clears
     * with that Fragment.
     */
    public void asyncLoadImage(Fragment fragment, String url, ImageView imageView, int defaultResourceID) {
        if (!TextUtils.isEmpty(url)) {
            if(defaultResourceID == 0) {
                Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
            }else {
                Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(defaultResourceID).error(defaultResourceID).into(imageView);
            }
        }
    }



    /**
     * 根据图片的URL地址获取文件名
     * 
     * @param url
     * @return
     */
    private String getNameByUrl(String url) {
        // The name is the MD5 of the whole URL plus everything from the last dot. For example,
        // ".../pic.jpg" gives MD5(url) + ".jpg". A URL with no dot gives null.
        if (url == null) {
            return null;
        }

        int index = url.lastIndexOf(".");
        if (index == -1) {
            return null;
        }

        return MD5.getMD5(url) + url.substring(index);
    }

    /**
     * 当前下载任务是否在队列中
     * 
     * @param name
     * @return
     */
    private boolean isTaskLoading(String name) {
        // A null or empty name never counts as loading.
        if (name == null || name.equals("")) {
            return false;
        }

        for (int i = 0; i < mList.size(); i++) {
            TaskInfo info = mList.get(i);
            if (info != null) {
                if (name.equals(info.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 异步下载图片
     * 
     */
    private class AsyncImageTask extends AsyncTask<String, Integer, String> {

        /**
         * The key handed to taskFinished. It must match the name stored in the TaskInfo entries.
         */
        private String mName;

        public AsyncImageTask(String name) {
            mName = name;
        }

        /**
         * 在主线程中调用
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * 在后台线程中，耗时操作
         */
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the URL and params[1] the target file path, so execute must receive
            // both, in that order.
            return downloadImage(params[0], params[1]);
        }

        /**
         * 在主线程中调用
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * 在主线程中调用，异步任务结束
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Runs on the main thread, which lets taskFinished touch the ImageView. The result is
            // the saved path, or null on any failure.
            taskFinished(mName, result);
        }
    }

    /**
     * 下载图片
     * 
     * @param url
     * @param name
     * @return
     */
    public String downloadImage(String url, String name) {
        // Returns the file path only when the server answers 200 and the saved file decodes as a
        // Drawable. Otherwise it returns null. The connect timeout is 10 seconds.
        FileOutputStream out = null;
        InputStream is = null;

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            // Any status other than 200 falls through to return null, and no file is created.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();

                // name is used as the full output path. An existing file at that path is
                // overwritten.
                out = new FileOutputStream(name);

                int len = -1;
                int count = 0;
                byte[] buf = new byte[1024];
                while ((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    count += len;
                }
                // Integer division, so a 1500-byte body is logged as 1KB.
                LogUtils.d("LoadImage", "count:" + (count / 1024) + "KB, " + name);

                // Decoding proves the bytes are an image. If decoding fails, the file is deleted,
                // so no unusable file remains under that name.
                Drawable d = Drawable.createFromPath(name);
                if (d != null) {
                    return name;
                } else {
                    new File(name).delete();
                    return null;
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            
            // A non-null out means the file was already created, so the partial download is
            // deleted.
            if (out != null) {
                new File(name).delete();
            }
            
            return null;
        } finally {
            // The finally block closes both streams on every path, including the early returns
            // above.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 下载完成后加载图片
     * 
     * @param name
     * @param filepath
     */
    private void taskFinished(String name, String filepath) {
        // Finds every waiting entry for this name. On success it decodes the file at full size,
        // caches the bitmap under the name and shows it in that entry's view. A failed download
        // (null path) just drops the entries.
        if (name == null || name.equals("")) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            TaskInfo info = mList.get(i);
            if (info != null) {
                if (name.equals(info.getName())) {
                    if (filepath != null) {
                        // Passing 0 and 0 keeps inSampleSize at 1, so the image is decoded at full
                        // size. bm may be null if decoding fails.
                        Bitmap bm = compressBitmap(filepath, 0, 0);
                        mMemoryCache.addBitmapToCache(name, bm);

                        ImageView iv = info.getImageViewWr().get();
                        // The tag check guards against a reused view that now waits for a
                        // different image. Only a view still tagged with this name receives the
                        // bitmap.
                        if (iv != null && iv.getTag() != null && iv.getTag().equals(name)) {
                            iv.setImageBitmap(bm);
                        }
                    }

                    // Stepping i back after removal keeps the next element from being skipped.
                    // With entries [A, B] both named x, A is removed at index 0, i becomes -1, and
                    // the loop then checks B at index 0.
                    mList.remove(i);
                    i--;
                    continue;
                }
            }
        }
    }

    private Bitmap compressBitmap(String name, int width, int height) {
        // The first decode reads only the dimensions and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(name, options);
        // An outWidth or outHeight of -1 means the file could not be decoded.
        if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
            return null;
        }
        
        // Sampling applies only when both targets are positive and smaller than the source. It
        // takes the smaller ratio, so the result is not smaller than the target on either axis.
        // For example, 2000x1000 to 500x400 gives ratios 4 and 2, so inSampleSize is 2.
        if (width > 0 && height > 0 && width < options.outWidth && height < options.outHeight) {
            int xratio = options.outWidth / width;
            int yratio = options.outHeight / height;
            
            options.inSampleSize = xratio >= yratio ? yratio : xratio;
        } else {
            options.inSampleSize = 1;
        }
        Log.e("CP", ":" + options.inSampleSize);
        Log.d("CP", ":" + options.outWidth + "," + options.outHeight + "," + width + "," + height);
        
        // The second decode reads the pixels using the sample size chosen above.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true; // 同时设置才会有效
        options.inInputShareable = true; // 当系统内存不够时候图片自动被回收
        
        return BitmapFactory.decodeFile(name, options);
    }
}
