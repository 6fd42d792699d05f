/*
 * Pages are created through newInstance, which stores the drawable id in the arguments bundle.
 * onCreateView reads that id back and shows it once the view is built.
 */
package com.evritor.community.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.oplus.R;

/**
 * One guide page: a full-screen picture.
 */
public class GuideFragment extends Fragment {
    private static final String KEY_IMAGE = "key_image";
    @BindView(R.id.iv_fragment_guide)
    ImageView ivGuide;

    /**
     * The id goes into the arguments rather than a field, so it survives when the system recreates
     * the fragment.
     */
    public static GuideFragment newInstance(int drawable) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.bind(this, view);
        // Assumes the fragment came from newInstance; otherwise getArguments returns null here.
        ivGuide.setImageResource(getArguments().getInt(KEY_IMAGE));
        return view;
    }
}
