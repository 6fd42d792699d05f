/*
 * Feeds a RecyclerView with invitation cards and restyles each card by status on every bind. Click
 * and long-click listeners are stored by setters and attached to each card when its holder is
 * created. The bound InvitationInfo is stored as the card's tag so those listeners can tell which
 * entry was touched. delete finds the entry by equality, removes it with an item-removed
 * animation, and reports through OnDeleteCompletedListener once nothing is left.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetInvitation;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class InviteRecycleViewAdapter extends RecyclerView.Adapter<InviteRecycleViewAdapter.InviteRecycleViewHolder> {

    private List<RetInvitation.InvitationInfo> mList;
    /**
     * Used only in the constructor, to resolve the two theme colors.
     */
    private Activity root;
    private View.OnClickListener lookDetailListener;
    private View.OnLongClickListener deleteListener;
    private int mColorWhite;
    private int mColorGray;
    private OnDeleteCompletedListener mDeleteCompletedListener;

    public InviteRecycleViewAdapter(Activity root) {
        this.root = root;
        mColorWhite = root.getResources().getColor(R.color.theme_white1);
        mColorGray = root.getResources().getColor(R.color.theme_gray1);
        // mList is still null here, so setList puts in an empty ArrayList. getItemCount and delete
        // can then run before any data arrives.
        setList(mList);
    }

    /**
     * A null list becomes an empty one, so size and index lookups never meet null. The list is
     * stored by reference, so delete removes entries from the caller's own list.
     */
    public void setList(List<RetInvitation.InvitationInfo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Read in the InviteRecycleViewHolder constructor, so it must be set before the RecyclerView
     * creates holders. Holders already built keep whatever listener was set when they were made.
     */
    public void setLookDetailListener(View.OnClickListener l) {
        lookDetailListener = l;
    }

    public void setDeleteListener(View.OnLongClickListener l) {
        deleteListener = l;
    }

    public void setDeleteCompletedListener(OnDeleteCompletedListener l) {
        mDeleteCompletedListener = l;
    }

    @Override
    public InviteRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false resolves the layout's params but leaves
        // attaching to the RecyclerView. The params are then replaced with full-width,
        // content-height ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_invite1, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new InviteRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InviteRecycleViewHolder holder, int position) {
        RetInvitation.InvitationInfo info = mList.get(position);
        if (info != null) {
            // Each branch below writes every styled view, so a recycled card never shows the
            // previous entry's look.
            if (info.getStatus().equals("0")) {
//                无效态
                holder.v_container.setBackgroundResource(R.drawable.round_bg_white);
                holder.tv_title.setTextColor(mColorGray);
                holder.tv_time.setTextColor(mColorGray);
                holder.tv_cutline.setBackgroundResource(R.drawable.dash_line_gray);
                holder.iv_time.setEnabled(false);
                holder.iv_expired.setVisibility(View.VISIBLE);
                if (Utils.systemLangIsEnglish()) {
                    holder.iv_expired.setImageResource(R.drawable.pic_expired);
                } else {
                    holder.iv_expired.setImageResource(R.drawable.pic_expired);
                }

                holder.tv_status.setVisibility(View.GONE);
                holder.tv_more.setTextColor(mColorGray);
            } else {
//                有效态
                holder.v_container.setBackgroundResource(R.drawable.round_bg_yellow);
                holder.tv_title.setTextColor(mColorWhite);
                holder.tv_time.setTextColor(mColorWhite);
                holder.tv_cutline.setBackgroundResource(R.drawable.dash_line_white);
                holder.iv_time.setEnabled(true);
                holder.iv_expired.setVisibility(View.INVISIBLE);
                holder.tv_more.setTextColor(mColorWhite);

                if ("待支付".equals(info.getSubscribeStatus())) {
                    holder.tv_status.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_status.setVisibility(View.GONE);
                }
            }
            holder.tv_title.setText(info.getGuest());
            holder.tv_time.setText(Utils.getString(R.string.visiting_time) + info.getSubTime());
            // The click and long-click listeners read this tag to learn which entry was touched,
            // and delete later matches the same object.
            holder.v_container.setTag(info);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void delete(RetInvitation.InvitationInfo info) {
        // Matches by equals through indexOf, and an entry that is not in the list is ignored.
        // Example: with three entries, deleting the one at index 1 removes it, animates row 1 out
        // and leaves two, so the completion listener is not called.
        int position = mList.indexOf(info);
        if (position != -1) {
            mList.remove(position);
            notifyItemRemoved(position);
            // Called only when the last entry is removed. setDeleteCompletedListener must have
            // been called by then.
            if (mList.isEmpty()) {
                mDeleteCompletedListener.onDeleteCompleted(true);
            }
        }
    }

    public class InviteRecycleViewHolder extends BaseRecycleViewHolder {

        private View v_container;
        private TextView tv_title;
        private TextView tv_status;
        private ImageView iv_time;
        private TextView tv_time;
        private ImageView iv_expired;
        private TextView tv_cutline;
        private TextView tv_more;

        public InviteRecycleViewHolder(View itemView) {
            super(itemView);
            // The card container found by id, not the whole item view, carries the listeners and
            // the entry tag.
            v_container = itemView.findViewById(R.id.id_container);
            tv_title = (TextView) itemView.findViewById(R.id.tv_invite_title);
            tv_status = (TextView) itemView.findViewById(R.id.tv_invite_status);
            iv_time = (ImageView) itemView.findViewById(R.id.iv_time_tag);
            tv_time = (TextView) itemView.findViewById(R.id.tv_invite_time);
            iv_expired = (ImageView) itemView.findViewById(R.id.iv_expired);
            tv_cutline = (TextView) itemView.findViewById(R.id.cutline_horizontal);
            tv_more = (TextView) itemView.findViewById(R.id.tv_invite_more);
            v_container.setOnClickListener(lookDetailListener);
            v_container.setOnLongClickListener(deleteListener);
            tv_cutline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public interface OnDeleteCompletedListener {
        void onDeleteCompleted(boolean isCompleted);
    }
}
