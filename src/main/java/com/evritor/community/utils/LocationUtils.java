/*
 * Gets a single location fix from the Baidu LocationClient and hands it to every listener that
 * asked for it. startLocation queues the listener, restarts the client and arms a 5-second timeout
 * on mHandler. Whichever comes first, the fix callback or the timeout, calls dispatchResult.
 * dispatchResult notifies each queued listener once and empties the queue. stopLocation releases
 * the client and drops all waiting listeners.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {

    private final String TAG = "LocationUtils";

    private LocationClient mLocClient;

    private MyLocationListener mListener;

    private static LocationUtils sInstance;

    private Handler mHandler;

    /**
     * The timeout is in milliseconds, measured from the most recent startLocation call.
     */
    private final int LOCATION_TIMEOUT = 5000;

    /**
     * Listeners waiting for the current request. It is emptied after every dispatch.
     */
    private List<OnLocationListener> mList;

    public interface OnLocationListener {
        void onLocation(boolean result, String cityName, double latitude, double longitude);
    }

    public static LocationUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtils();
        }
        return sInstance;
    }

    /**
     * new Handler() binds to the constructing thread's Looper. The first getInstance call must
     * therefore come from a Looper thread such as the main thread.
     */
    public LocationUtils() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.e(TAG, "location timeout..." + msg.what);
                // Message 1 is the timeout. It reports failure with null city and zero
                // coordinates.
                if (msg.what == 1) {
                    dispatchResult(false, null, 0.0, 0.0);
                }
            }
        };
    }

    public void startLocation(Context context, OnLocationListener listener) {
        // The client is built once on the application context and rebuilt only after stopLocation
        // has set it to null.
        if (mLocClient == null) {
            mListener = new MyLocationListener(0);
            mLocClient = new LocationClient(context.getApplicationContext());
            mLocClient.registerLocationListener(mListener);
            mLocClient.setLocOption(initOption());
        }

        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Uses equals, so a listener added twice is still notified only once.
        if (!mList.contains(listener)) {
            mList.add(listener);
        }

        // Stopping before starting makes a call made mid-request start a fresh single fix.
        if (mLocClient.isStarted()) {
            mLocClient.stop();
        }
        mLocClient.start();

        // Armed after start, so the 5-second window covers the new request.
        setTimeout();

        LogUtils.e(TAG, "startLocation size=" + mList.size() + ", " + LOCATION_TIMEOUT + ", " + listener.toString());
    }

    public void stopLocation() {
        LogUtils.e(TAG, "stopLocation...");
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mListener);
            mLocClient.stop();
            mLocClient = null;
        }

        if (mList != null) {
            mList.clear();
        }
    }

    private LocationClientOption initOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 0 requests one fix rather than periodic updates. setIsNeedAddress is
        // needed for getCity to be filled in.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        return option;
    }

    private void setTimeout() {
        // Clearing earlier messages leaves only one pending timeout. A start at 0 s and another at
        // 3 s time out at 8 s.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, LOCATION_TIMEOUT);
    }

    private void dispatchResult(boolean result, String cityName, double latitude, double longitude) {
        if (mList != null) {
            LogUtils.e(TAG, "dispatchResult size=" + mList.size() + ", " + cityName);
            
            // Every listener gets this one result. The list is then cleared, so a listener must
            // call startLocation again to get another.
            for (int i = 0, len = mList.size(); i < len; i++) {
                OnLocationListener listener = mList.get(i);
                if (listener != null) {
                    listener.onLocation(result, cityName, latitude, longitude);
                }
            }
            
            mList.clear();
        }
    }

    private class MyLocationListener implements BDLocationListener {
        private int mGroupId;

        public MyLocationListener(int groupId) {
            mGroupId = groupId;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Cancels the pending timeout, so the listeners do not also get a failure. A fix that
            // arrives after the timeout reaches only listeners added since then.
            mHandler.removeCallbacksAndMessages(null);

            if (location == null) {
                LogUtils.e(TAG, "location=null");

                dispatchResult(false, null, 0.0, 0.0);

                return;
            }

            LogUtils.e(TAG, "city:" + location.getCity());
            LogUtils.e(TAG, "addr:" + location.getAddrStr());
            LogUtils.e(TAG, "lat:" + location.getLatitude());
            LogUtils.e(TAG, "lon:" + location.getLongitude());
            
            dispatchResult(true, location.getCity(), location.getLatitude(), location.getLongitude());
        }

    }

}
