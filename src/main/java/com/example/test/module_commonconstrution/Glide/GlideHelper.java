/*
 * Wraps one shared Glide request manager so callers can load a URL into an ImageView in one of
 * three ways: plain, with a placeholder resource, or center-cropped.
 */
package com.example.test.module_commonconstrution.Glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.test.module_commonconstrution.Base.BaseApplication;

public class GlideHelper {
    static GlideHelper mInstence;
    private final RequestManager mGlideInstence;

    private GlideHelper(){
        // Built from the application, so loads follow the app's lifetime rather than a single
        // screen's.
        mGlideInstence = Glide.with(BaseApplication.getApplication());
    }

    /**
     * The first call creates the instance and later calls return that same one.
     */
    public static GlideHelper getInstance(){
        if (mInstence == null){
            mInstence = new GlideHelper();
        }
        return mInstence;
    }


    //目前支持三种应用方式
    public void loadPicWithUrl(String url, ImageView imageView){
        mGlideInstence.load(url).into(imageView);
    }

    public void loadPicWithPlaceHolder(String url, ImageView imageView, int placeholderRes){
        mGlideInstence.load(url).placeholder(placeholderRes).into(imageView);
    }

    public void loadPicCenterCrop(String url, ImageView imageView){
        mGlideInstence.load(url).centerCrop().into(imageView);
    }

}
