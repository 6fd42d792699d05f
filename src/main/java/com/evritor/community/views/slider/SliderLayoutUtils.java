/*
 * Static helpers that reset a SliderLayout and fill it with one TextSliderView per URL.
 * initSliderLayout first stops cycling, clears the pages and replaces the page listener, so
 * calling it again on the same layout replaces the earlier content. Each page's bundle gets its
 * index and all URLs joined with UploadAdapter's image separator, for a click listener to read.
 * Cycling starts only when there are two or more URLs. The remaining methods are overloads that
 * pass null for what they don't take, or pass one host fragment as the fragment, page listener and
 * click listener.
 */
package com.evritor.community.views.slider;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.slider.SliderTypes.TextSliderView;
import com.evritor.community.views.slider.Tricks.ViewPagerEx;
import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.List;

/** Fills a SliderLayout; page bundles hold "key_image_index" and the URLs joined for splitImage. */
public class SliderLayoutUtils {

    public static void initSliderLayout(SliderLayout sliderLayout, List<String> urls, List<String> titles,
                                        Context context, Fragment fragment,
                                        ViewPagerEx.OnPageChangeListener pageListener,
                                        BaseSliderView.OnSliderClickListener clickListener) {
        sliderLayout.stopAutoCycle();
        sliderLayout.removeAllSliders();
        sliderLayout.setOnPageChangeListener(pageListener);
        // A null list leaves the layout empty and not cycling. An empty list ends the same way,
        // because the loop and the cycle check both skip.
        if (urls == null) {
            return;
        }
        // Glide requests are tied to the fragment when one is given, otherwise to the context.
        RequestManager glide = fragment != null ? Glide.with(fragment) : Glide.with(context);
        String paths = TextUtils.join(UploadAdapter.getImageSeparator(), urls);
        for (int i = 0; i < urls.size(); i++) {
            BaseSliderView slider = new TextSliderView(context, glide, urls.get(i),
                    titles != null && i < titles.size() ? titles.get(i) : null);
            slider.getBundle().putInt("key_image_index", i);
            // Every page stores the same joined string.
            slider.getBundle().putString("key_image_paths", paths);
            slider.setOnSliderClickListener(clickListener);
            sliderLayout.addSlider(slider);
        }
        if (urls.size() > 1) {
            sliderLayout.startAutoCycle();
        }
    }

    public static void initFoodsliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context,
                                            BaseSliderView.OnSliderClickListener clickListener) {
        // Passing a null page listener removes whatever page listener the layout had before.
        initSliderLayout(sliderLayout, urls, null, context, null, null, clickListener);
    }

    public static void initFoodsliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context,
                                            Fragment fragment) {
        initSliderLayout(sliderLayout, urls, null, context, fragment, null, null);
    }

    public static void initFoodsliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context) {
        initSliderLayout(sliderLayout, urls, null, context, null, null, null);
    }

    public static void initTableSliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context,
                                             BaseSliderView.OnSliderClickListener clickListener) {
        initSliderLayout(sliderLayout, urls, null, context, null, null, clickListener);
    }

    public static <T extends Fragment & BaseSliderView.OnSliderClickListener & ViewPagerEx.OnPageChangeListener>
    void initHomeFragmentSliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context, T host) {
        // The host serves as the Glide fragment, the page listener and the click listener.
        initSliderLayout(sliderLayout, urls, null, context, host, host, host);
    }

    public static <T extends Fragment & BaseSliderView.OnSliderClickListener & ViewPagerEx.OnPageChangeListener>
    void initPropetyFragmentSliderLayout(SliderLayout sliderLayout, ArrayList<String> urls, Context context, T host) {
        initSliderLayout(sliderLayout, urls, null, context, host, host, host);
    }
}
