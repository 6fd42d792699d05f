/*
 * Holds the image slider shown at the top of a detail list and fills it from a list of image
 * strings through SliderLayoutUtils. The host forwards pause, resume and destroy so the slider
 * stops auto-cycling while the screen is not active.
 */
package com.evritor.community.ework2.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;

public class Ework2DetailHeadViewHolder extends BaseRecycleViewHolder {
    private SliderLayout mSliderLayout;

    /**
     * Inflates without attaching so the adapter can attach the view later, then forces full width
     * and content height; the params are LinearLayout ones whatever the parent type is.
     */
    public static View getView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ework2_detail_head, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public Ework2DetailHeadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // This is null if the layout lacks this id; the lifecycle methods below check for that
        // case.
        mSliderLayout = (SliderLayout) itemView.findViewById(R.id.sliderlayout_welfate_detail);
    }

    public void initSliderLayout(Context context, ArrayList<String> strs, BaseSliderView.OnSliderClickListener onSliderClickListener) {
        SliderLayoutUtils.initFoodsliderLayout(mSliderLayout, strs, context, onSliderClickListener);
    }

    public void onPause() {
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
        }
    }

    public void onResume() {
        if (mSliderLayout != null) {
            mSliderLayout.startAutoCycle();
        }
    }

    /**
     * Destroy does the same as pause and only stops cycling; nothing else in the slider is
     * released here.
     */
    public void onDestroy() {
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
        }
    }
}
