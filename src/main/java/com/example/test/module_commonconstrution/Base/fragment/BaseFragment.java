package com.example.test.module_commonconstrution.Base.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class BaseFragment extends Fragment {
    /**
     * Static, so it is shared by all fragments and holds whichever host attached last. The cast
     * throws if the host is not an AppCompatActivity.
     */
    public static AppCompatActivity mActivity ;

    private AppCompatActivity mHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity =(AppCompatActivity) context;
        mHost = mActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mActivity == mHost && mHost != null
                && (mHost.isFinishing() || mHost.isChangingConfigurations())) {
            mActivity = null;
        }
    }

    /**
     * 说明:获取context
     */
    public AppCompatActivity getSafeActivity() {
        return mHost;
    }
}
