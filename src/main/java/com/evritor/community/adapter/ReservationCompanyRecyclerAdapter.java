/*
 * Shows reservation companies as logo-and-name rows in a RecyclerView, which may also contain
 * footer rows spanning the full width of a staggered grid. setList replaces the list and turns
 * null into an empty list; the constructor calls it, so the list is never null. Each entry's
 * getDataType picks the row type: 0 for a company and 1 for the footer, and any other value
 * throws. Only the logo gets the click listener, and the company is stored on it as a tag for the
 * handler to read.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.ReservationCompany;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.views.CenterTextView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ReservationCompanyRecyclerAdapter extends RecyclerView.Adapter {

    private List<ReservationCompany> mReservationCompanies;
    private Activity root;
    private View.OnClickListener mOnClickListener;

    public ReservationCompanyRecyclerAdapter(Activity root) {
        this.root = root;
        setList(null);
    }

    public void setList(List<ReservationCompany> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mReservationCompanies = list;
        notifyDataSetChanged();
    }

    /**
     * Set this before rows are created. Each ReservationCompanyViewHolder reads mOnClickListener
     * once in its constructor, so holders built earlier keep the value they saw, null at first.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: company item, 1: footer
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_reservation_company, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ReservationCompanyViewHolder(itemView);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent,
                    false);
            // The footer gets StaggeredGridLayoutManager params because onBindViewHolder casts
            // them to set full span.
            view.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams
                    (StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams
                            .WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else {
            // A view type other than 0 or 1 fails at once instead of producing an empty row.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null company entry is skipped, so that row's views keep whatever they showed before.
        if (holder instanceof ReservationCompanyViewHolder) {
            ReservationCompany company = mReservationCompanies.get(position);
            if (company != null) {
                ReservationCompanyViewHolder companyHolder = (ReservationCompanyViewHolder) holder;
                GlideUtil.loadPic(root, company.getImgPath(), companyHolder.mIvCompanyLogo, R.drawable.pic_smallpicplaceholder);
                // The tag under tag_pic_detail lets the logo's click handler recover which company
                // was tapped.
                companyHolder.mIvCompanyLogo.setTag(R.id.tag_pic_detail, company);
                companyHolder.mTvCompanyName.setText((company.getCompanyName() != null ? company.getCompanyName() : ""));
            }
        } else if (holder instanceof RecyclerViewFootViewHolder) {
            ((StaggeredGridLayoutManager.LayoutParams) ((RecyclerViewFootViewHolder) holder).root.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return mReservationCompanies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns each entry's getDataType, so every entry, footers included, must report 0 or 1.
        return mReservationCompanies.get(position).getDataType();
    }

    /**
     * ButterKnife fills the two annotated fields through the matching binding class during bind.
     * After that the logo receives the adapter's current click listener.
     */
    class ReservationCompanyViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.iv_company_logo)
        ImageView mIvCompanyLogo;
        @BindView(R.id.tv_company_name)
        CenterTextView mTvCompanyName;

        public ReservationCompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mIvCompanyLogo.setOnClickListener(mOnClickListener);
        }
    }
}
