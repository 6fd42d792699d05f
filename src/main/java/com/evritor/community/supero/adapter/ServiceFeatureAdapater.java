/*
 * Feeds a ViewPager with one image page per entry of a list supplied by the caller. setList swaps
 * in the list reference, and instantiateItem loads each entry's photo through Glide with a
 * placeholder for loading and errors. Each page is tagged with its entry for the shared click
 * listener, and destroyItem detaches the page again.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceFeatureAdapater extends PagerAdapter {

    private Context mContext;

    private List<ServiceItemBean> mList;

    private View.OnClickListener mListener;

    public ServiceFeatureAdapater(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    public void setList(List<ServiceItemBean> data){
        // Keeps the caller's list reference, so later changes to that list show up after the pager
        // refreshes. A null list makes getCount return 0.
        mList = data;
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page's root view doubles as its key, matching what instantiateItem returns.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_feature, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);

        ServiceItemBean item = mList.get(position);
        if(item != null){
            // Every non-null entry must be a FirmFeatureInfo, or this cast throws
            // ClassCastException. A null entry produces a blank page with no listener.
            ServiceFeatureInfo.FirmFeatureInfo info = (ServiceFeatureInfo.FirmFeatureInfo) item;
            Glide.with(mContext).load(info.getPhoto())
            .placeholder(R.drawable.pic_picplaceholder)
            .error(R.drawable.pic_picplaceholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIcon);

            view.setOnClickListener(mListener);
            // The click listener reads the tapped entry from this tag.
            view.setTag(info);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem.
        container.removeView((View) object);
    }
}
