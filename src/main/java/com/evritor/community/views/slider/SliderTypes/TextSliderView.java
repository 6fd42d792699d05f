/*
 * A slider page built in code: a FrameLayout with a full-size ImageView. When a description is
 * present, a single-line white caption on its own background band sits at the bottom, ellipsized
 * at the end. Each getView call builds new views and wires the image and clicks through bindImage.
 */
package com.evritor.community.views.slider.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

/** Image page with an optional one-line description along its bottom. */
public class TextSliderView extends BaseSliderView {
    private final String mDescription;

    public TextSliderView(Context context, RequestManager glide, String url, String description) {
        super(context, glide, url);
        mDescription = description;
    }

    @Override
    public View getView() {
        FrameLayout layout = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        // -1 is MATCH_PARENT in both directions, so the image fills the page.
        layout.addView(image, new FrameLayout.LayoutParams(-1, -1));
        // A null or empty description adds no caption.
        if (!TextUtils.isEmpty(mDescription)) {
            TextView text = new TextView(mContext);
            // 8 dp in pixels on each side.
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0x66000000);
            text.setText(mDescription);
            // -2 is WRAP_CONTENT for the height, so the band is only as tall as the padded line.
            layout.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        bindImage(layout, image);
        return layout;
    }
}
