/*
 * Lists company search results, optionally with a footer row. Each CompanySearchBean's getDataType
 * picks the row type: 0 inflates a company name row, 1 the footer layout, and any other value
 * makes onCreateViewHolder throw. Company rows tag their root view with the bean, so the one
 * shared click listener can read which company was tapped.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.CompanySearchBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyListRecyclerViewAdapter extends RecyclerView.Adapter {


    private List<CompanySearchBean> mList;

    private View.OnClickListener mListener;

    public SearchCompanyListRecyclerViewAdapter() {
        setList(null);
    }

    public void setList(List<CompanySearchBean> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * The listener is attached when a holder is created, so set it before rows are built; holders
     * created earlier keep whatever listener was set then.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (0 == viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycle_item_search_company_list, parent, false);
            //指定LayoutParams
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompanyListViewHolder(view);

        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows bind nothing. A null bean leaves a recycled row showing its previous name
        // and tag.
        if (holder instanceof CompanyListViewHolder) {
            CompanyListViewHolder viewHolder = (CompanyListViewHolder) holder;
            CompanySearchBean companySearchBean = mList.get(position);
            if (null != companySearchBean) {
                viewHolder.tv_name.setText(companySearchBean.getEnterpriseName());
                viewHolder.rootView.setTag(companySearchBean);
            }
        }

    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry decides its own row type. E.g. a list of three companies followed by a footer
        // entry yields types 0, 0, 0, 1.
        return mList.get(position).getDataType();
    }

    private class CompanyListViewHolder extends BaseRecycleViewHolder {
        public TextView tv_name;
        public View rootView;

        public CompanyListViewHolder(View view) {
            super(view);
            rootView = view;
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rootView.setOnClickListener(mListener);
        }
    }
}
