/*
 * Binds ElegantCompanyBean items into rows that show a logo, the company name and a unit number.
 * Each row view is tagged with its item, so code holding the view can read the bean back.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 企业列表适配器
 */

public class ElegantCompanyAdapter extends BaseQuickAdapter<ElegantCompanyBean, BaseViewHolder> {
    private static final String TAG = "ElegantCompanyAdapter";

    public ElegantCompanyAdapter(@LayoutRes int layoutResId, @Nullable List<ElegantCompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElegantCompanyBean item) {
        ImageView view = helper.getView(R.id.iv_company_logo);
        // An empty or missing logo URL sets the placeholder directly. Setting it also replaces any
        // logo left over from a recycled row. Otherwise GlideUtil loads the URL into the view.
        if (!TextUtils.isEmpty(item.getLogo())) {
            GlideUtil.loadPic(mContext, item.getLogo(), view);
        } else {
            view.setImageResource(R.drawable.pic_headplaceholder);
        }
         helper.setText(R.id.tv_company_name, item.getCompanyName());
        // The unit-number view is hidden when the value is empty, and shown with the text
        // otherwise. Both branches are needed because recycled rows keep the previous row's
        // visibility.
        if (TextUtils.isEmpty(item.getUnitNumber())) {
            helper.setGone(R.id.tv_company_address, false);
        } else {
            helper.setVisible(R.id.tv_company_address, true);
            helper.setText(R.id.tv_company_address, item.getUnitNumber());

        }
        // Puts the bean on the row view, so code that gets the clicked view can read the bound
        // item.
        helper.getConvertView().setTag(item);
    }
    /**
     * Loads url into the view with id resId through Glide, with 5-pixel rounded corners on all
     * sides, a cross-fade and full disk caching. defaultIcon shows while loading and on error.
     */
    private void loadImage(BaseViewHolder helper, String url, int resId, int defaultIcon) {
        Glide.with(mContext)
                .load(url)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .into((ImageView) helper.getView(resId));
    }

}
