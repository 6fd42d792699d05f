/*
 * Feeds a RecyclerView from a list of HouseBean objects, choosing per position between a site row
 * and a footer by each bean's data type. setList swaps the list and refreshes, onCreateViewHolder
 * builds the row holder, which wires the two click listeners when it is created, and
 * onBindViewHolder fills the row through setView. Each bound row's root view and book button carry
 * their HouseBean as the view tag, so the shared listeners can tell which item was clicked. Set
 * the listeners before any rows are created, because holders copy the listener fields only in
 * their constructor.
 */
package com.evritor.community.ework2.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework2.data.CommonHouseBean;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SiteListRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Never null after construction, because setList turns null into an empty list. A non-null
     * list is kept as given, so later edits to it need another setList or notify call.
     */
    private List<HouseBean> mList;
    /**
     * Activity passed to GlideUtil.loadPic when each row's picture is loaded.
     */
    private Activity root;

    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mOnBookClickListener;
    public SiteListRecyclerAdapter(Activity rootView){
        this.root=rootView;
        // Starts with an empty list so getItemCount and getItemViewType work before any data
        // arrives.
        setList(null);
    }

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setOnBookClickListener(View.OnClickListener onBookClickListener) {
        mOnBookClickListener = onBookClickListener;
    }

    public void setList(List<HouseBean> list) {
        mList = list==null?new ArrayList<HouseBean>():list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0: site item, 1: footer
        if(viewType==0){
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_site,parent,false);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SiteListViewHolder(rootView);
        }else if(1==viewType) {
            View rootView= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview,parent,false);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(rootView);
        }else{
            // A bean reporting any data type other than 0 or 1 stops the list with this exception.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data, so only site rows are bound.
        if(holder instanceof SiteListViewHolder){
            ((SiteListViewHolder) holder).setView(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean decides its own row kind: data type 0 gives a site row and 1 the footer, as
        // onCreateViewHolder expects.
        return mList.get(position).getDataType();
    }

    private class SiteListViewHolder extends BaseRecycleViewHolder{

        private View mVRoot;
        private ImageView mIvPic;
        private TextView mTvName;
        private TextView mTvPrice;
        private TextView mTvUnit;
        private TextView mTvAddr;
        private TextView[] mTvTag;
        private Button mBtnBook;
        public SiteListViewHolder(View root) {
            super(root);
            mVRoot = root;
            mIvPic = (ImageView) root.findViewById(R.id.iv_pic);
            mTvName = (TextView)root.findViewById(R.id.tv_name);
            mTvPrice = (TextView)root.findViewById(R.id.tv_price);
            mTvUnit = (TextView)root.findViewById(R.id.tv_unit);
            mTvAddr = (TextView)root.findViewById(R.id.tv_addr);
            mTvTag = new TextView[5];
            mTvTag[0] = (TextView)root.findViewById(R.id.tv_tag_1);
            mTvTag[1] = (TextView)root.findViewById(R.id.tv_tag_2);
            mTvTag[2] = (TextView)root.findViewById(R.id.tv_tag_3);
            mTvTag[3] = (TextView)root.findViewById(R.id.tv_tag_4);
            mTvTag[4] = (TextView)root.findViewById(R.id.tv_tag_5);
            mBtnBook = (Button)root.findViewById(R.id.btn_book);

            // The listeners are read once here, so changing them on the adapter later does not
            // reach rows that already exist.
            mVRoot.setOnClickListener(mOnClickListener);
            mBtnBook.setOnClickListener(mOnBookClickListener);

        }

        public void setView(HouseBean houseBean) {
            // A null bean is skipped, so a recycled row keeps whatever it showed before.
            if(houseBean!=null){
                CommonHouseBean commonHouseBean = houseBean.getCommonHouseBean();
                GlideUtil.loadPic(root, houseBean.getHouseImage(), mIvPic, R.drawable.pic_smallpicplaceholder);
                mTvName.setText(houseBean.getHouseName());
                mTvPrice.setText("¥ "+houseBean.getPrice());
                // The unit falls back to empty text when the bean has no CommonHouseBean.
                mTvUnit.setText(commonHouseBean!=null?commonHouseBean.getUnit():"");
                mTvAddr.setText(houseBean.getHouseAddr());
                List<String> listTag = null;
                // The tag source depends on the rank. Rank "4" uses the supportBusiness text and
                // rank "5" the label text, each split by Utils.getList with a comma separator. Any
                // other rank leaves listTag null and hides every tag.
                if("4".equals(houseBean.getHouseRank())){
                    listTag  = Utils.getList(houseBean.getSupportBusiness(),",");
                }else if("5".equals(houseBean.getHouseRank())){
                    listTag = Utils.getList(houseBean.getLable(),",");
                }
                // Shows at most five tags. With two entries, tags 1 and 2 show them and tags 3 to
                // 5 are GONE. Entries past the fifth are not shown.
                for(int i=0;i<mTvTag.length;i++){
                    if(listTag!=null&&listTag.size()>i){
                        mTvTag[i].setVisibility(View.VISIBLE);
                        mTvTag[i].setText(listTag.get(i));
                    }else{
                        mTvTag[i].setVisibility(View.GONE);
                    }
                }
                // The bean is stored on both views so the click listeners can get it back with
                // getTag.
                mVRoot.setTag(houseBean);
                mBtnBook.setTag(houseBean);
            }
        }
    }
}
