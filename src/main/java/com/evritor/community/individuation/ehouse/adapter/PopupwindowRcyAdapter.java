/*
 * When both lists are set, the payment list decides both the row count and the names. A tap stores
 * the tapped position as the new selection before the outside listener runs. Nothing here calls
 * notify, so the highlight moves only when rows are bound again.
 */
package com.evritor.community.individuation.ehouse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.module.oplus.R;

import java.util.List;

/**
 * The houses of a payment list or of a steward list in the house picker popup; the row at lastPosition is selected.
 */
public class PopupwindowRcyAdapter extends RecyclerView.Adapter<PopupwindowRcyAdapter.ItemViewHolder> {
    private List<PaymentBean> mPaymentBeenList;
    private List<StewardBean> mStewardBeanList;
    private int mLastPosition;
    private View.OnClickListener mSelctListener;

    public void setPaymentBeenList(List<PaymentBean> paymentBeenList) {
        mPaymentBeenList = paymentBeenList;
    }

    public void setStewardBeanList(List<StewardBean> stewardBeanList) {
        mStewardBeanList = stewardBeanList;
    }

    public void setLastPosition(int lastPosition) {
        mLastPosition = lastPosition;
    }

    public void setSelctListener(View.OnClickListener selctListener) {
        mSelctListener = selctListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popupwindow_rcy, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Uses the payment list if it is non-null and the steward list otherwise, the same choice
        // getItemCount makes.
        holder.mTvName.setText(mPaymentBeenList != null ? mPaymentBeenList.get(position).getUnitName()
                : mStewardBeanList.get(position).getUnitName());
        // The selection shows as the selected state of the name text, so rows other than
        // mLastPosition are cleared on rebind.
        holder.mTvName.setSelected(position == mLastPosition);
        // The position is stored as the row's tag so that the click handler can read it back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (mPaymentBeenList != null) {
            return mPaymentBeenList.size();
        }
        // With neither list set, the adapter shows no rows.
        return mStewardBeanList == null ? 0 : mStewardBeanList.size();
    }

    class ItemViewHolder extends BaseRecycleViewHolder {
        TextView mTvName;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_unit_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag set in onBindViewHolder. The listener then runs with the same
                    // view, so it can read the same tag, for example 2 for the third row.
                    mLastPosition = (Integer) v.getTag();
                    if (mSelctListener != null) {
                        mSelctListener.onClick(v);
                    }
                }
            });
        }
    }
}
