/*
 * Shows time slots as buttons in a RecyclerView, with one button per model. Each button is
 * labelled with the model's content and enabled only when the model reports itself clickable. Each
 * bound button carries its model as its view tag, so the one shared click listener can read which
 * slot was pressed. The listener is attached when a view holder is created, so
 * setSelectTimeListener must be called before the list is first laid out; holders built earlier
 * keep whatever listener was set then.
 */
package com.evritor.community.ework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.ework.data.BookBathRoomTimeModel;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class BookBathRoomTimeRecycleAdapter extends RecyclerView.Adapter {

    private List<BookBathRoomTimeModel> mRoomTimeModelList;
    private View.OnClickListener selectTimeListener;

    /**
     * The field is still null here, so this call always installs a fresh empty list and the
     * adapter starts with zero items.
     */
    public BookBathRoomTimeRecycleAdapter() {
        setList(mRoomTimeModelList);
    }

    /**
     * A null list becomes a new empty list, so getItemCount and onBindViewHolder never see null. A
     * non-null list is stored by reference, so later changes by the caller show only after another
     * notify call.
     */
    public void setList( List<BookBathRoomTimeModel> list){
        if(list==null){
            this.mRoomTimeModelList = new ArrayList<>();
        }else{
            this.mRoomTimeModelList = list;
        }
        notifyDataSetChanged();
    }

    public void setSelectTimeListener(View.OnClickListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_book_bath_room_time, parent, false);
        // Replaces the params produced by inflation with full-width, content-height LinearLayout
        // params.
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new BookBathRoomTimeRecycleAdapter.BookBathRoomTimeViewHolder(listView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookBathRoomTimeRecycleAdapter.BookBathRoomTimeViewHolder bathRoomTimeViewHolder = (BookBathRoomTimeRecycleAdapter.BookBathRoomTimeViewHolder) holder;
        BookBathRoomTimeModel model = mRoomTimeModelList.get(position);
        bathRoomTimeViewHolder.mBtnTime.setText(model.getContent());
        // The button's enabled state mirrors isClick, so a slot with isClick false cannot be
        // pressed.
        if(model.isClick()){
            bathRoomTimeViewHolder.mBtnTime.setEnabled(true);
        }else{
            bathRoomTimeViewHolder.mBtnTime.setEnabled(false);
        }
        // Tagging on each bind keeps the tag in step with the position when a recycled holder is
        // rebound to another model.
        bathRoomTimeViewHolder.mBtnTime.setTag(model);
    }

    @Override
    public int getItemCount() {
        return mRoomTimeModelList.size();
    }

    class BookBathRoomTimeViewHolder extends BaseRecycleViewHolder {
        Button mBtnTime;

        public BookBathRoomTimeViewHolder(View rootView) {
            super(rootView);
            mBtnTime = (Button) rootView.findViewById(R.id.btn_time);
            ButterKnife.bind(this, rootView);
            // Reads selectTimeListener at construction, so this holder does not pick up a listener
            // set later.
            mBtnTime.setOnClickListener(selectTimeListener);
        }

    }
}
