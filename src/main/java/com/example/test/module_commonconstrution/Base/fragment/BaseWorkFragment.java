/*
 * Template fragment that inflates the subclass layout in onCreateView and runs initView, initData
 * and initListener on the new root view, passing the saved state, before returning that view to
 * the framework.
 */
package com.example.test.module_commonconstrution.Base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract  class BaseWorkFragment extends BaseMethodFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView ;
        // attachToRoot is false so the container only supplies layout params; the fragment manager
        // attaches the returned view itself.
        rootView = inflater.inflate(getLayoutRes(), container , false);
        initView(rootView , savedInstanceState );
        initData(rootView , savedInstanceState );
        initListener(rootView , savedInstanceState );
        return rootView ;
    }

    protected abstract  int getLayoutRes()  ;

    protected abstract  void initView(View rootView , Bundle savedInstanceState ) ;
    protected abstract  void initData(View rootView , Bundle savedInstanceState ) ;
    protected abstract  void initListener(View rootView , Bundle savedInstanceState ) ;

}
