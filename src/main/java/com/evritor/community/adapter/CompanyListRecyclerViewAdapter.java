/*
 * Shows company search results in a RecyclerView. Each row gets a logo through GlideUtil, the
 * company name, an industry label whose background follows the bean's color code, the address and
 * the phone number. The row type comes from each bean's getDataType: onCreateViewHolder builds a
 * company row for 0 and a footer for 1. Both the row listener and the phone listener are copied
 * into each holder when it is created, so both setters must run before rows appear. The bean and
 * the phone string are stored as view tags for those listeners to read.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业列表
 */
public class CompanyListRecyclerViewAdapter extends RecyclerView.Adapter{
    private List<CompanySearchBean> mList;
    private Fragment fragment;
    private View.OnClickListener mListener;
    private View.OnClickListener mTelListener;
    public CompanyListRecyclerViewAdapter(Fragment fragment){
        this.fragment = fragment;
        setList(null);
    }

    public void setList(List<CompanySearchBean> mList) {
        // A null argument becomes an empty list, so getItemViewType and onBindViewHolder can index
        // it safely. A non-null list is kept by reference.
        this.mList = (null == mList) ? new ArrayList<CompanySearchBean>() : mList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    public void setTelClickListener(View.OnClickListener listener){
        this.mTelListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_company_list, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompanyListViewHolder(view);

        } else {
            if (1 == viewType) {
                View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
                // The footer gets plain LinearLayout params, and onBindViewHolder binds nothing
                // for footer holders.
                footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerViewFootViewHolder(footView);
            }
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompanyListViewHolder) {
            CompanyListViewHolder companyHolder = ((CompanyListViewHolder) holder);
            // The position indexes mList directly. A null bean skips all binding for this row.
            CompanySearchBean bean = mList.get(position);
            if(bean != null){
                GlideUtil.loadPic(fragment, bean.getIconUrl(), companyHolder.iv_icon, R.drawable.company_logoplaceholder);
                companyHolder.tv_name.setText(bean.getEnterpriseName());

                // industry label background depends on the color code
                String colorCode = bean.getColorCode();
                // A null or empty code clears the label background to transparent.
                if(TextUtils.isEmpty(colorCode)){
                    companyHolder.tv_industry.setBackgroundResource(R.color.transparent);
                }else{
                    // The twelve listed codes map to four backgrounds. For example, "IDT003" gives
                    // blue, "IDT012" yellow, "IDT011" green and "IDT009" red. A non-empty code
                    // outside these twelve sets no background here.
                    if(colorCode.equals("IDT002") || colorCode.equals("IDT003") || colorCode.equals("IDT004") || colorCode.equals("IDT005")
                            || colorCode.equals("IDT006") || colorCode.equals("IDT010")){
                        companyHolder.tv_industry.setBackgroundResource(R.drawable.bg_small_round_blue);

                    }else if(colorCode.equals("IDT001") || colorCode.equals("IDT008") || colorCode.equals("IDT012")){
                        companyHolder.tv_industry.setBackgroundResource(R.drawable.bg_small_round_yellow);

                    }else if(colorCode.equals("IDT007") || colorCode.equals("IDT011")){
                        companyHolder.tv_industry.setBackgroundResource(R.drawable.bg_small_round_green);

                    }else if(colorCode.equals("IDT009")){
                        companyHolder.tv_industry.setBackgroundResource(R.drawable.bg_small_round_red);
                    }
                }

                companyHolder.tv_industry.setText(bean.getIndustry());
                companyHolder.tv_addr.setText(bean.getEnterpriseAddress());
                // The phone text is set from the same bean value that is stored as the tag below.
                companyHolder.tv_tel.setText(bean.getTel());

                companyHolder.rootView.setTag(bean);
                // The phone view's tag holds the raw phone string, so mTelListener can read the
                // number from the clicked view alone.
                companyHolder.tv_tel.setTag(bean.getTel());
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
        // Each bean supplies its own row type. A value other than 0 or 1 makes onCreateViewHolder
        // throw.
        return mList.get(position).getDataType();
    }

    private class CompanyListViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_icon;
        public TextView tv_name,tv_industry,tv_addr,tv_tel;
        public View rootView;

        public CompanyListViewHolder(View view) {
            super(view);
            rootView = view;
            iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            tv_industry = (TextView)view.findViewById(R.id.tv_industry);
            tv_addr = (TextView)view.findViewById(R.id.tv_addr);
            tv_tel = (TextView)view.findViewById(R.id.tv_tel);
            rootView.setOnClickListener(mListener);
            // Both listeners are read once, here, so they must be set before the RecyclerView
            // starts creating rows.
            tv_tel.setOnClickListener(mTelListener);
        }
    }

}
