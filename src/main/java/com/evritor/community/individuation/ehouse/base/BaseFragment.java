/*
 * A base fragment that inflates the layout a subclass names in getLayoutId. It binds that layout's
 * views with ButterKnife and unbinds them when the view is destroyed.
 */
package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evritor.community.dialog.LoadingDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected LoadingDialogFragment mLoadingDialog;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView so that they do not outlive the view.
        mUnbinder.unbind();
    }
}
