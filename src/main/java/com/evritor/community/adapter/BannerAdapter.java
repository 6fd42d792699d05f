/*
 * Supplies a ViewPager with one ImageView page per image URL string. Each image is loaded through
 * Glide with full disk caching, and the launcher icon is shown as the placeholder. instantiateItem
 * adds the view to the container and returns that same view as the page key. For that reason
 * isViewFromObject compares by identity and destroyItem removes the object it is given. A tap on a
 * page passes the tapped ImageView to the BannerListener.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.views.banner.BannerListener;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

	private List<String> mList;
    private BannerListener mBannerListener;

	/**
	 * The list is stored as given; a null list yields zero pages.
	 */
	public BannerAdapter(ArrayList<String> data,BannerListener bannerListener) {
		mList = data;
        mBannerListener=bannerListener;
	}

	@Override
	public int getCount() {
		return (mList != null) ? mList.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View object, Object arg1) {
		return object == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView iv = new ImageView(container.getContext());
		Glide.with(container.getContext()).load(mList.get(position))
				.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_launcher).into(iv);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(iv);
		initEvnet(container.getContext(),iv,position);
		return iv;
	}

    private void initEvnet(final Context context, final ImageView iv, final int position){
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mBannerListener){
                    mBannerListener.bannerListenerClick(iv);
                }
            }
        });
    }
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
