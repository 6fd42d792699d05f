/*
 * Shows one picture in a zoomable PhotoView, with a progress bar until loading ends. getInstance
 * stores the picture path in the arguments. onCreateView inflates the layout, binds the views and
 * hands that path to Glide, whose listener hides the bar on success and on failure. onDestroyView
 * releases the bindings.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evritor.community.BaseFragment;
import com.module.oplus.R;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看评论图片的单页
 */
public class LookCommentPicFragment extends BaseFragment {

    @BindView(R.id.iv_fragment_look_comment_pic)
    PhotoView photoView;
    @BindView(R.id.progressBar_fragment_look_comment_pic)
    ProgressBar progressBar;
    private Unbinder mUnbinder;

    /**
     * Use this instead of the constructor. Keeping the path in the arguments bundle lets it
     * survive when the system recreates the fragment, and onCreateView reads it back under the
     * same "key_pic_path" key.
     */
    public static LookCommentPicFragment getInstance(String path) {
        LookCommentPicFragment fragment = new LookCommentPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_pic_path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_look_comment_pic, container, false);
        // Binding has to happen before the load, because the listener and into() use the bound
        // progressBar and photoView fields.
        mUnbinder = ButterKnife.bind(this, view);
        Glide.with(this).load(getArguments().getString("key_pic_path"))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false tells Glide the listener did not consume the event, so
                        // Glide goes on with its normal handling of the target. The listener only
                        // hides the bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(photoView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. mUnbinder is set only in
        // onCreateView, so this relies on that having run.
        mUnbinder.unbind();
    }
}
