package com.example.test.module_commonconstrution.Base.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class BaseFragment extends Fragment {
    /**
     * Holds the activity this fragment instance was attached to. The cast throws if the host is
     * not an AppCompatActivity.
     */
    public AppCompatActivity mActivity ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity =(AppCompatActivity) context;
    }

    /**
     * 说明:获取context
     */
    public AppCompatActivity getSafeActivity() {
        return mActivity;
    }
}
