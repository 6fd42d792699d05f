/*
 * Fetches one OSSBucketBean on a background thread and caches it so callers share a single fetch.
 * With nothing cached, the first call starts a BucketTask that runs the subclass's getBucketBean.
 * Calls made during that fetch are queued, and onPostExecute caches the result and notifies the
 * starting listener, then the queued ones. The running flag and the queue are plain fields also
 * changed in onPostExecute on the main thread, so callers should use that thread.
 */
package com.evritor.community.models.OSSUpload;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public abstract class OSSBucketProvider {

	private volatile OSSBucketBean mOssBucketBean;
	private BucketTask mBucketTask;
	private boolean isTaskRunning = false;
	private final List<OnBucketListener> mPendingListeners = new ArrayList<>();

	/**
	 * 获取有效的 OSSBucket
	 */
	public void getValidBucketBean(OnBucketListener listener) {
		if (mOssBucketBean != null) {
			if (listener != null) {
				listener.onBucketResult(mOssBucketBean);
			}
		} else {
			//尚无缓存且没有正在进行的任务时，后台获取
			if (!isTaskRunning) {
				// While a fetch is running, a further caller's listener is queued and called
				// when that fetch completes.
				isTaskRunning = true;
				mBucketTask = new BucketTask(listener);
				mBucketTask.execute();
			} else if (listener != null) {
				mPendingListeners.add(listener);
			}
		}
	}

	/**
	 * 由子类实现，在后台线程中获取 OSSBucket
	 */
	public abstract OSSBucketBean getBucketBean();

	public void destroy() {

		if (mBucketTask != null && isTaskRunning) {
			// A cancelled AsyncTask skips onPostExecute, so waiting listeners are never called.
			mBucketTask.cancel(true);
			mBucketTask = null;
		}
		isTaskRunning = false;
		mPendingListeners.clear();
		mOssBucketBean = null;
	}

	public interface OnBucketListener {
		void onBucketResult(OSSBucketBean ossBucketBean);
	}

	class BucketTask extends AsyncTask<Void, Void, OSSBucketBean> {

		private OSSBucketProvider.OnBucketListener mListener;

		public BucketTask(OSSBucketProvider.OnBucketListener listener) {
			this.mListener = listener;
		}

		@Override
		protected OSSBucketBean doInBackground(Void... params) {
			return getBucketBean();
		}

		@Override
		protected void onPostExecute(OSSBucketBean ossBucketBean) {
			super.onPostExecute(ossBucketBean);
			// A null result is stored too, which leaves the cache empty, so the next call starts a
			// fresh fetch.
			mOssBucketBean = ossBucketBean;
			isTaskRunning = false;
			// Copying before clearing lets a listener call getValidBucketBean again without
			// altering the list being iterated.
			List<OnBucketListener> pending = new ArrayList<>(mPendingListeners);
			mPendingListeners.clear();
			if (mListener != null) {
				mListener.onBucketResult(ossBucketBean);
			}
			for (OnBucketListener pendingListener : pending) {
				pendingListener.onBucketResult(ossBucketBean);
			}
		}
	}
}
