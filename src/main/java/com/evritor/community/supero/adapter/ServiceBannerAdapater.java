/*
 * Feeds a ViewPager with banner pages built from one ServiceADInfo. setInfo turns that info into a
 * list of pages: each non-null news entry when the info is flagged "1" and has a news list,
 * otherwise the info itself when it has a static cover, and a single placeholder page when neither
 * yields anything. instantiateItem inflates one page per list entry and picks its image, title and
 * click handling from the item type stored on that entry. Clickable pages pass their item to the
 * shared listener as the view's tag.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceBannerAdapater extends PagerAdapter {

    private Context mContext;

    /**
     * setInfo only appends to this list, so each call adds pages after those already present.
     */
    private List<ServiceItemBean> mList;

    private View.OnClickListener mListener;

    private ServiceADInfo mInfo;

    public ServiceBannerAdapater(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    /**
     * The adapter does not call notifyDataSetChanged itself, so the caller must call this before
     * the pager reads getCount or refresh the pager afterwards.
     */
    public void setInfo(ServiceADInfo info){
        mInfo = info;
        if(mInfo != null){
            // Example: isEmpty "1" with three news entries, one of them null, gives two type-6
            // pages. The info's own static cover is then ignored.
            if("1".equals(mInfo.getIsEmpty()) && (mInfo.getNews() != null)){
                for(int i=0;i<mInfo.getNews().size();i++){
                    ServiceADInfo.ServiceNewsInfo item = mInfo.getNews().get(i);
                    if(item != null){
                        // item type 6: news banner
                        item.setItemType(6);
                        mList.add(item);
                    }
                }
            }else if(!TextUtils.isEmpty(mInfo.getStaticCover())){
                // item type 1: static ad banner
                mInfo.setItemType(1);
                mList.add(mInfo);
            }
        }

        // Guarantees at least one page, so getCount is never 0 after setInfo. Example: a null
        // info, or one with neither news nor a static cover, leaves only the type-0 page.
        if(mList.isEmpty()){
            // item type 0: empty placeholder banner
            ServiceItemBean bean = new ServiceItemBean(0);
            mList.add(bean);
        }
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
        // Pages are keyed by their own root view, which instantiateItem returns, so identity
        // comparison is enough.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent. container.addView attaches it at the end of instantiateItem.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_banner, null);
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        TextView tvName = view.findViewById(R.id.tv_name);

        // One list entry per page, so position is used directly as the list index.
        ServiceItemBean item = mList.get(position);
        if(item != null){
            if(item.getItemType() == 6){
                ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) item;
                if(info != null){
                    Glide.with(mContext).load(info.getNewsCover())
                    .placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                    tvName.setText(info.getTitle());

                    // The listener gets the news item back through the view's tag.
                    view.setOnClickListener(mListener);
                    view.setTag(info);
                }
            }else if(item.getItemType() == 1){
                ServiceADInfo info = (ServiceADInfo) item;
                if(info != null){
                    Glide.with(mContext).load(info.getStaticCover())
                    .placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                    tvName.setText(info.getDefaultTitle());

                    // A static banner is clickable only when isEmpty is "0". Any other value
                    // leaves the page without a listener or tag.
                    if("0".equals(info.getIsEmpty())){
                        view.setOnClickListener(mListener);
                        view.setTag(info);
                    }
                }
            }else{
                // Covers the type-0 placeholder and any other type. It shows the placeholder
                // drawable and hides the title.
                Glide.with(mContext).load(R.drawable.pic_smallpicplaceholder_home).into(ivBanner);
                tvName.setVisibility(View.GONE);
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
