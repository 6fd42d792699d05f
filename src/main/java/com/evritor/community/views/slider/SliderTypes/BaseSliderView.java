/*
 * Base for slider pages: holds the context, the Glide request manager, the image URL, a Bundle of
 * extras and a click listener. Subclasses build their view in getView and call bindImage.
 * bindImage sets centre-crop, starts the Glide load into the image, and makes the whole page view
 * report clicks to whichever listener is set at click time.
 */
package com.evritor.community.views.slider.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/** One page of a SliderLayout: an image loaded from a URL, a click listener and a bundle of extras. */
public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private final RequestManager mGlide;
    private final String mUrl;
    private final Bundle mBundle = new Bundle();
    private OnSliderClickListener mListener;

    protected BaseSliderView(Context context, RequestManager glide, String url) {
        mContext = context;
        mGlide = glide;
        mUrl = url;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
    }

    public abstract View getView();

    protected void bindImage(View view, ImageView target) {
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mGlide.load(mUrl).into(target);
        // The listener is read when the click happens, so one set after the view was built still
        // receives it.
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSliderClick(this);
            }
        });
    }
}
