/*
 * Shows reservation time slots in a RecyclerView and lets the user pick one. Each row's text view
 * carries its position as a tag. A click unselects the previously picked model, marks the clicked
 * one, redraws every row and posts a ReservationTimeEvent on the default EventBus. The event
 * carries the date last passed to setCurrentDate, or null if it was never called. currentPos and
 * lastPo hold the selected index between clicks; setList resets both to 0 and clearSelectTime
 * unselects the model at currentPos.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.ReservationTimeModel;
import com.evritor.community.goodwelfare.ReservationTimeEvent;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReservationTimeRecycleAdapter extends RecyclerView.Adapter {

    private String TAG = "ReservationTimeRecycleAdapter";

    private Fragment root;
    private List<ReservationTimeModel> mModelList;
    /**
     * Index of the currently selected row; it is 0 both before any click and after setList.
     */
    private int currentPos = 0;
    /**
     * Index whose model the next click unselects; after every click it equals currentPos.
     */
    private int lastPo =0;
    private Date currentDate;
    private ReservationTimeModel selectTimeModel;

    public ReservationTimeRecycleAdapter(Fragment root) {
        this.root = root;
        // mModelList is still null here, so setList installs an empty list and getItemCount starts
        // at 0.
        setList(mModelList);
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public void setList(List<ReservationTimeModel> list) {
        mModelList = list == null ? new ArrayList<>() : list;
        currentPos = 0;
        lastPo = 0;
        notifyDataSetChanged();
    }

    public void clearSelectTime() {
        if (mModelList.isEmpty()) {
            return;
        }
        // Only the model at currentPos is unselected, and the indexes stay as they were, so the
        // next click unselects that same index again first.
        mModelList.get(currentPos).setSelected(false);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recycle_item_reservation_time, parent, false);
        //指定LayoutParams
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ReservationTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReservationTimeViewHolder viewHolder = (ReservationTimeViewHolder) holder;
        ReservationTimeModel model = mModelList.get(position);

        viewHolder.mTvReservationTime.setText(model.getPeriodTime());
        if (model.isSelected()) {
            viewHolder.mTvReservationTime.setBackgroundResource(R.drawable.selector_btn_yellow);
            viewHolder.mTvReservationTime.setTextColor(root.getResources().getColor(R.color.theme_white));
        }
        else {
            viewHolder.mTvReservationTime.setBackgroundResource(R.drawable.selector_bg_normal_item);
            viewHolder.mTvReservationTime.setTextColor(root.getResources().getColor(R.color.theme_black));
        }

        // The click listener reads this tag to find the model, and rebinding on every
        // notifyDataSetChanged keeps it right for recycled holders.
        viewHolder.mTvReservationTime.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

    class ReservationTimeViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.tv_reservation_time)
        TextView mTvReservationTime;

        public ReservationTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mTvReservationTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    // Unselect the model picked last. After setList, lastPo is 0, so the first
                    // click clears index 0 whether or not it was selected. E.g. with lastPo 2, a
                    // click on row 5 clears row 2 and sets both indexes to 5.
                    ReservationTimeModel reservationTimeModel = mModelList.get(lastPo);
                    reservationTimeModel.setSelected(false);
                    lastPo = pos;
                    currentPos = pos;

                    selectTimeModel = mModelList.get(currentPos);
                    selectTimeModel.setSelected(true);
                    // A full refresh redraws both the old and the new row with their changed
                    // backgrounds and text colours.
                    notifyDataSetChanged();

                    ReservationTimeEvent event = new ReservationTimeEvent(false);
                    event.setDate(currentDate);
                    event.setReservationTimeModel(selectTimeModel);
                    EventBus.getDefault().post(event);


                    LogUtils.i(TAG, "currentPos:" + currentPos + ",lastPo:" + lastPo);
                }
            });


        }
    }
}
