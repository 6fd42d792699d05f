package com.evritor.community.uploadmct;

import android.os.AsyncTask;

public abstract class BlobBucketProvider {

    private volatile BlobBucketBean mOssBucketBean;
    private BucketTask mBucketTask;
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
            }
        }
    }

    public void destroy() {
        if (mBucketTask != null && isTaskRunning) {
            mBucketTask.cancel(true);
            mBucketTask = null;
        }
        isTaskRunning = false;
        mOssBucketBean = null;
    }

    public abstract BlobBucketBean getBucketBean();


    class BucketTask extends AsyncTask<Void, Void, BlobBucketBean> {
        private OnBucketListener mListener;

        public BucketTask(OnBucketListener listener) {
            mListener = listener;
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
        }
    }

    public interface OnBucketListener {
        public void onBucketResult(BlobBucketBean bean);
    }
}
