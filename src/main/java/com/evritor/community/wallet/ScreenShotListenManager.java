/*
 * Registers a media-store observer on external images in startListen and records the current time
 * in seconds. On each change it queries the newest image, and if that image was added after the
 * recorded time and its path contains "screenshot" in any letter case, it reports the path and
 * moves the recorded time forward. stopListen unregisters the observer. Without a listener nothing
 * is reported and the recorded time stays put.
 */
package com.evritor.community.wallet;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store and reports new images whose path names a screenshot.
 */
public class ScreenShotListenManager {

    private final Context mContext;
    private OnScreenShotListener mListener;
    /**
     * In seconds, the unit of DATE_ADDED, so the two can be compared directly.
     */
    private long mLastAdded;
    /**
     * The main-looper handler makes onChange, the query and the listener call all run on the main
     * thread.
     */
    private final ContentObserver mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            if (cursor.moveToFirst()) {
                String path = cursor.getString(0);
                long added = cursor.getLong(1);
                // The strict > ignores repeated notifications for the same image: with a mark of
                // 1000, an image added at 1000 is skipped.
                if (added > mLastAdded && path != null && path.toLowerCase().contains("screenshot") && mListener != null) {
                    mLastAdded = added;
                    mListener.onShot(path);
                }
            }
            cursor.close();
        }
    };

    public ScreenShotListenManager(Context context) {
        mContext = context;
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Images added before listening started are never reported.
        mLastAdded = System.currentTimeMillis() / 1000;
        // true also delivers changes to the URIs of single images below this one.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        mContext.getContentResolver().unregisterContentObserver(mObserver);
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
