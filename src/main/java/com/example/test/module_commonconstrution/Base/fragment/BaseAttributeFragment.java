/*
 * Fragment that, when needShowStatuBar is set, moves its root view down by the system status bar
 * height once the host activity is created. onViewCreated keeps the root view so onActivityCreated
 * can shift it later.
 */
package com.example.test.module_commonconstrution.Base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseAttributeFragment extends BaseFragment {
    private  static  final String TAG = "BaseAttributeFragment" ;
    /**
     * Read only in onActivityCreated, so it must be set before that callback runs.
     */
    public boolean needShowStatuBar = false ;
    private View mRootView ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super. onCreateView( inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super. onViewCreated( rootView, savedInstanceState);
        mRootView = rootView ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(needShowStatuBar){
            // 获取系统状态栏的 id
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the lookup returns 0 the height stays -1, and that value is still added to the
            // translation.
            int statusBarHeight = -1;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            mRootView.getLayoutParams();
            // Adds to the existing translation rather than replacing it; e.g. a current 0 plus a
            // 72px bar gives 72px.
            mRootView.setTranslationY(mRootView.getTranslationY() + statusBarHeight);
            mRootView.invalidate();
        }
    }
}
