/*
 * Fetches one bucket bean through the subclass's getBucketBean on an AsyncTask and caches it, so
 * later callers get it at once without another fetch. A call made while the fetch runs joins it as
 * an extra listener, and all listeners are called on the main thread in onPostExecute. A null
 * result is stored as null, so the next call starts a new fetch; destroy cancels the task and
 * drops the cache.
 */
package com.evritor.community.uploadmct;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public abstract class BlobBucketProvider {

    private volatile BlobBucketBean mOssBucketBean;
    private BucketTask mBucketTask;
    /**
     * Set when a task starts and cleared in onPostExecute or destroy, so calls made during a fetch
     * queue a listener instead of starting a second fetch.
     */
    private boolean isTaskRunning = false;

    public void getValidBucketBean(OnBucketListener listener) {
        if (mOssBucketBean != null) {
            if (listener != null) {
                listener.onBucketResult(mOssBucketBean);
            }
        } else {
            if (!isTaskRunning) {
                isTaskRunning = true;
                mBucketTask = new BucketTask(listener);
                mBucketTask.execute();
            } else if (mBucketTask != null) {
                mBucketTask.addListener(listener);
            }
        }
    }

    public void destroy() {
        if (mBucketTask != null && isTaskRunning) {
            // A cancelled AsyncTask does not run onPostExecute, so queued listeners are not
            // called.
            mBucketTask.cancel(true);
            mBucketTask = null;
        }
        isTaskRunning = false;
        mOssBucketBean = null;
    }

    public abstract BlobBucketBean getBucketBean();


    class BucketTask extends AsyncTask<Void, Void, BlobBucketBean> {
        private OnBucketListener mListener;
        private final List<OnBucketListener> mMoreListeners = new ArrayList<>();

        public BucketTask(OnBucketListener listener) {
            mListener = listener;
        }

        void addListener(OnBucketListener listener) {
            if (listener != null) {
                mMoreListeners.add(listener);
            }
        }

        @Override
        protected BlobBucketBean doInBackground(Void... params) {
            return getBucketBean();
        }

        @Override
        protected void onPostExecute(BlobBucketBean result) {
            super.onPostExecute(result);
            mOssBucketBean = result;
            isTaskRunning = false;
            if (mListener != null) {
                mListener.onBucketResult(mOssBucketBean);
            }
            for (OnBucketListener listener : mMoreListeners) {
                listener.onBucketResult(mOssBucketBean);
            }
        }
    }

    public interface OnBucketListener {
        public void onBucketResult(BlobBucketBean bean);
    }
}
