/*
 * Lists the members of a house in a RecyclerView, showing photo, name, review type name and phone
 * ending, and reports long presses to one listener set from outside. Each bind tags the row's root
 * layout with its HouseMemberBean. The long-press listener reads that tag to learn which member
 * was pressed.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class HouseMembersAdapter extends RecyclerView.Adapter<HouseMembersAdapter.MemberViewHolder> {
    /**
     * Never null after construction, because the setter replaces a null input with an empty list.
     */
    private List<HouseMemberBean> mHouseMemberBeanList;

    private View.OnLongClickListener deleteClickListener;

    public HouseMembersAdapter() {
        setHouseMemberBeanList(null);
    }

    /**
     * Replaces the whole list and redraws every row; passing null clears the list.
     */
    public void setHouseMemberBeanList(List<HouseMemberBean> mHouseMemberBeanList) {
        this.mHouseMemberBeanList = mHouseMemberBeanList != null ? mHouseMemberBeanList : new ArrayList<HouseMemberBean>();
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the listener, because each holder copies it in its
     * constructor; set it before the first rows are created.
     */
    public void setDeleteClickListener(View.OnLongClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_house_member, parent, false);
        // Forces full width and content height, whatever params the inflater set.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new MemberViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        HouseMemberBean houseMemberBean = mHouseMemberBeanList.get(position);
        // Fresco's drawee view loads the photo from the given string URI.
        holder.mSdvMemberHead.setImageURI(houseMemberBean.getPhoto());
        holder.mTvMemberName.setText(houseMemberBean.getCustName());
        holder.mTvMemberIdentity.setText(houseMemberBean.getReviewTypeName());
        holder.mTvMemberPhone.setText(houseMemberBean.getPhoneEnd());

        // The tag goes on the root, the same view that carries the long-click listener, so the
        // listener's view argument leads back to the member.
        holder.mRootView.setTag(houseMemberBean);
    }

    @Override
    public int getItemCount() {
        return mHouseMemberBeanList.size();
    }

    class MemberViewHolder extends BaseRecycleViewHolder {

        RelativeLayout mRootView;
        SimpleDraweeView mSdvMemberHead;
        TextView mTvMemberName;
        TextView mTvMemberIdentity;
        TextView mTvMemberPhone;

        public MemberViewHolder(View itemView) {
            super(itemView);
            mRootView = (RelativeLayout) itemView.findViewById(R.id.root);
            mSdvMemberHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_member_head);
            mTvMemberName = (TextView) itemView.findViewById(R.id.tv_member_name);
            mTvMemberIdentity = (TextView) itemView.findViewById(R.id.tv_member_identity);
            mTvMemberPhone = (TextView) itemView.findViewById(R.id.tv_member_phone);

            // The enclosing adapter's listener field is read here, once per holder.
            mRootView.setOnLongClickListener(deleteClickListener);
        }
    }

}
