/*
 * Pages activity cards for a ViewPager from a list of ServiceItemBean entries, each cast to
 * ActivityDetailInfo. One view is inflated per page and removed when the page is destroyed. Each
 * page shows a cover, title, formatted time range and address, and carries its info as a tag for a
 * shared click listener. setList replaces the list by reference, so PagerAdapter needs
 * notifyDataSetChanged to see the change.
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
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager pager adapter view
 */
public class ServiceActivityAdapater extends PagerAdapter {
    private Context mContext;
    /**
     * Starts empty; setList may store null, which getCount reports as zero pages.
     */
    private List<ServiceItemBean> mList;
    private View.OnClickListener mListener;

    public ServiceActivityAdapater(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public void setList(List<ServiceItemBean> datas) {
        mList = datas;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, then added to the container below. A null item yields a blank
        // page with no click listener or tag.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_activity, null);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        TextView day = (TextView) view.findViewById(R.id.tv_time);
        TextView addr = (TextView) view.findViewById(R.id.tv_addr);
        ServiceItemBean item = mList.get(position);
        if (item != null) {
            ServiceActivityInfo.ActivityDetailInfo info = (ServiceActivityInfo.ActivityDetailInfo) item;
            // The same image is used for loading and error states, and Glide caches the result on
            // disk.
            Glide.with(mContext).load(info.getConver()).placeholder(R.drawable.pic_smallpicplaceholder_home)
                    .error(R.drawable.pic_smallpicplaceholder_home).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);

            name.setText(info.getTitle());
            day.setText(getBeginEndTime(info.getActBtime(), info.getActEtime()));
            addr.setText(info.getActAdd());

            view.setOnClickListener(mListener);
            // The tag lets the shared listener recover which activity was tapped.
            view.setTag(info);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    /**
     * 开始时间与结束时间转换为（11月10日 00:00 至 11月11日 00:00）
     * @param bt
     * @param et
     * @return
     */
    private String getBeginEndTime(String bt, String et) {
        // Expects each time as a date and a time separated by one space, with the date split on
        // '-' and the time on ':'; only month, day, hour and minute are used. If the month and day
        // match, the result is one date followed by start and end hh:mm joined by a dash.
        // Otherwise both full dates and times are joined by the range word. If either input is
        // empty, the result is empty.
        String bEndEnd = "";
        String begin = "";
        String end = "";

        String bBefore[] = {"", ""};
        String fbBefore[] = new String[2];
        String eEnd[] = new String[2];
        String fbEnd[] = new String[2];
        if(!TextUtils.isEmpty(bt)) {
            String def[] = bt.split(" ");
            if(def.length == 2) {
                bBefore = def[0].split("-");
                eEnd = def[1].split(":");
                begin = bBefore[1] + "月" + bBefore[2] + "日";
            }
        }

        if(!TextUtils.isEmpty(et)) {
            String abdef[] = et.split(" ");
            if(abdef.length == 2) {
                fbBefore = abdef[0].split("-");
                fbEnd = abdef[1].split(":");
                end = fbBefore[1] + "月" + fbBefore[2] + "日";
            }
        }

        if(!TextUtils.isEmpty(bt) && !TextUtils.isEmpty(et)) {
            // Compares month and day only, not the year.
            if(bBefore[1].equals(fbBefore[1]) && bBefore[2].equals(fbBefore[2])) {
                if(!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
                    bEndEnd = begin + eEnd[0] + ":" + eEnd[1] + "-" + fbEnd[0] + ":" + fbEnd[1];
                }
            }else {
                bEndEnd = begin + " " + eEnd[0] + ":" + eEnd[1] + " 至 " + end + " " + fbEnd[0] + ":" + fbEnd[1];
            }
        }
        return bEndEnd;
    }
}
