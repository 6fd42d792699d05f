/*
 * Shows a screen with an app name and one button that opens a service through JumpYunWangUtils.
 * Views are bound in onCreateView, styled and wired in onViewCreated, and unbound in
 * onDestroyView. The bound fields are therefore usable only between those callbacks.
 */
package com.evritor.community.individuation.mct;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritor.community.BaseFragment;
import com.evritor.community.yunwang.JumpYunWangUtils;
import com.module.oplus.R;

public class SuperServiceFragment extends BaseFragment {
    private static final String TAG = "SuperServiceFragment";
    private Unbinder mUnBinder;

    public SuperServiceFragment() {
        // Required empty public constructor
    }

    public static SuperServiceFragment newInstance() {
        return new SuperServiceFragment();
    }

    @BindView(R.id.tv_app_name)
    TextView tv_app_name;
    @BindView(R.id.btn_call_super_service)
    Button btn_call_super_service;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_super_service, container, false);
        // The binder is kept so onDestroyView can release the bound views; each new view creation
        // replaces it.
        mUnBinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        // Fake bold draws the name heavier without needing a bold typeface.
        tv_app_name.getPaint().setFakeBoldText(true);//加粗显示
    }

    private void initEvent() {
        // The button is wired here rather than in onCreateView, so it only runs after binding has
        // filled btn_call_super_service.
        btn_call_super_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpYunWangUtils.jumpToServer(getContext());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice on one binder, so it must run once per created view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
