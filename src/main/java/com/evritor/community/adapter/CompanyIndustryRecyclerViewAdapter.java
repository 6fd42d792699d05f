/*
 * Feeds a RecyclerView with industry entries, each shown as an icon loaded through GlideUtil and a
 * text label. setList replaces the backing list and forces a full refresh, after which the
 * RecyclerView asks getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder in
 * turn. The click listener must be set before rows are created, because each holder copies the
 * current listener onto its root view once, at construction. The bound bean is stored as the root
 * view's tag, so the shared listener can tell which entry was tapped.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.CompanyIndustryBean;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyIndustryRecyclerViewAdapter extends RecyclerView.Adapter{
    private List<CompanyIndustryBean> mList;
    private Fragment fragment;
    private View.OnClickListener mListener;
    public CompanyIndustryRecyclerViewAdapter(Fragment fragment){
        this.fragment = fragment;
        setList(null);
    }

    public void setList(List<CompanyIndustryBean> mList) {
        // A null argument becomes a fresh empty list, so later size and get calls never meet null.
        // A non-null list is kept by reference, so the caller's list is the one read on each bind.
        this.mList = (null == mList) ? new ArrayList<CompanyIndustryBean>() : mList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates an industry row. Type 1 inflates the footer, and any other type
        // falls through to the exception below.
        if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_company_industry, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompanyIndustryViewHolder(view);

        } else {
            if (1 == viewType) {
                View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
                // The footer gets StaggeredGridLayoutManager params because onBindViewHolder casts
                // its params to that class to set full span.
                footView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerViewFootViewHolder(footView);
            }
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompanyIndustryViewHolder) {
            CompanyIndustryViewHolder companyHolder = ((CompanyIndustryViewHolder) holder);
            // The adapter position indexes mList directly. A null entry skips binding and leaves
            // the holder as it was.
            CompanyIndustryBean bean = mList.get(position);
            if(bean != null){
                GlideUtil.loadPic(fragment, bean.getIconUrl(), companyHolder.iv_icon, R.drawable.pic_smallpicplaceholder);
                companyHolder.tv_name.setText(bean.getVal());
                // The shared click listener reads this tag to get the bean of the tapped row.
                companyHolder.rootView.setTag(bean);
            }

        }else{
            if (holder instanceof RecyclerViewFootViewHolder) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) ((RecyclerViewFootViewHolder) holder).root.getLayoutParams();
                // Full span stretches the footer across every column of a staggered grid instead
                // of one column.
                layoutParams.setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (null == mList) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so each row is built as an industry item.
        return 0;
    }

    private class CompanyIndustryViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
        public View rootView;

        public CompanyIndustryViewHolder(View view) {
            super(view);
            rootView = view;
            iv_icon = (ImageView)view.findViewById(R.id.iv_img);
            tv_name = (TextView)view.findViewById(R.id.tv_title);
            // mListener is read here only once, so a listener set after this holder exists does
            // not reach it.
            rootView.setOnClickListener(mListener);
        }
    }

}
