/*
 * Pages a flat list of function entries into a ViewPager, four per page. getCount rounds the entry
 * count up to whole pages. instantiateItem fills the four fixed slots of a page from consecutive
 * list positions, showing the built-in "more" icon and label for type 7 and a remote image with
 * the entry's name otherwise. Slots past the end of the list or holding null are hidden, and each
 * filled slot carries its entry as tag for the shared click listener.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.supero.data.ServiceItemBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceMenuAdapater extends PagerAdapter {

    /**
     * Must stay equal to the number of slot ids looked up in instantiateItem, because the arrays
     * and the index arithmetic are sized from it.
     */
    private final int PAGESIZE = 4;

    private Context mContext;

    private List<ServiceItemBean> mList;

    private View.OnClickListener mListener;

    public ServiceMenuAdapater(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    public void setList(List<ServiceItemBean> data){
        // A null list makes getCount return 0.
        mList = data;
    }

    @Override
    public int getCount() {
        if(mList != null){
            // Ceiling division: 9 entries give (9+3)/4 = 3 pages, 8 give 11/4 = 2, and 0 give 0.
            return (mList.size() + PAGESIZE - 1) / PAGESIZE;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_menu, null);
        View [] itemViews = new View[PAGESIZE];
        ImageView [] ivIcon = new ImageView[PAGESIZE];
        TextView [] tvName = new TextView[PAGESIZE];

        itemViews[0] = view.findViewById(R.id.id_item1);
        itemViews[1] = view.findViewById(R.id.id_item2);
        itemViews[2] = view.findViewById(R.id.id_item3);
        itemViews[3] = view.findViewById(R.id.id_item4);

        ivIcon[0] = view.findViewById(R.id.iv_item1);
        ivIcon[1] = view.findViewById(R.id.iv_item2);
        ivIcon[2] = view.findViewById(R.id.iv_item3);
        ivIcon[3] = view.findViewById(R.id.iv_item4);

        tvName[0] = view.findViewById(R.id.tv_item1);
        tvName[1] = view.findViewById(R.id.tv_item2);
        tvName[2] = view.findViewById(R.id.tv_item3);
        tvName[3] = view.findViewById(R.id.tv_item4);

        for(int i=0;i<PAGESIZE;i++){
            // Example: page 2, slot 1 reads list index 2*4+1 = 9. On the last page of 9 entries
            // (page 2), slots 1 to 3 fall past the end.
            int index = position * PAGESIZE + i;
            if(index < mList.size()){
                // Every non-null entry must be a FunctionModuleInfo, or this cast throws
                // ClassCastException.
                RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo)mList.get(index);
                if(info != null){
                    itemViews[i].setVisibility(View.VISIBLE);
                    // item type 7: "more" entry
                    if( info.getItemType() == 7 ){
                        ivIcon[i].setImageResource(R.drawable.pic_func_more);
                        tvName[i].setText(R.string.func_more);
                    }else{
                        Glide.with(mContext).load(info.getHomePageImg())
                            .placeholder(R.drawable.pic_picplaceholder)
                            .error(R.drawable.pic_picplaceholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIcon[i]);

                        tvName[i].setText(info.getName());
                    }

                    // Tag and listener are set per slot rather than on the page, so a click
                    // identifies the single entry.
                    itemViews[i].setTag(info);
                    itemViews[i].setOnClickListener(mListener);
                } else {
                    // INVISIBLE keeps the slot's space in the layout, unlike GONE.
                    itemViews[i].setVisibility(View.INVISIBLE);
                }
            } else {
                // Trailing slots on a partly filled last page end up here.
                itemViews[i].setVisibility(View.INVISIBLE);
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
