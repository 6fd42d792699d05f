package com.evritor.community.views.banner;

import android.view.View;

/**
 * Tap on a banner picture.
 */
public interface BannerListener {
    void bannerListenerClick(View view);
}
