/*
 * Shows office listings in a RecyclerView. View type 0 builds a card with an image slider and five
 * text fields, and a null entry counts as type 0. Type 1 builds a footer, and any other type
 * throws. Each card's inner container view holds its TableInfo as tag. Tapping that container or
 * the slider both reach the listener from setOnClickListener with the container as the view. The
 * list may be null: getItemCount then reports 0, while getList lazily creates and stores an empty
 * list for callers to fill.
 */
package com.evritor.community.ework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.ework.Util;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTableRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<RetTableList.TableInfo> mList;
    private Context mContext;
    private View.OnClickListener mListener;

    /**
     * The list stays null until setList or getList runs; getItemCount copes with that.
     */
    public OrderTableRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null is accepted and stored as-is; a non-null list is kept by reference.
     */
    public void setList(List<RetTableList.TableInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Creates and keeps an empty list on first use, so callers can append to the result. Appending
     * does not notify the adapter, so the caller must call a notify method afterwards.
     */
    public List<RetTableList.TableInfo> getList() {
        if (mList == null) {
            mList = new ArrayList<RetTableList.TableInfo>();
        }
        return mList;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            {
                View listView = LayoutInflater.from(mContext).inflate(R.layout.layout_recycle_item_order_table, parent,
                        false);
                listView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return new RealViewHolder(listView);
            }
        } else if (1 == viewType) {
            {
                View listView = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_recyclerview, parent,
                        false);
                listView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return new RecyclerViewFootViewHolder(listView);
            }
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RealViewHolder) {
            // A null entry still gets a card holder, because getItemViewType maps it to type 0,
            // but nothing is bound to it.
            final RetTableList.TableInfo info = mList.get(position);
            if (info != null) {
                final RealViewHolder viewHolder = (RealViewHolder) holder;
                // The tag goes on the container view that carries the click listener, so the
                // listener can read the TableInfo from the view it receives.
                viewHolder.rootView.setTag(info);
                final ArrayList<String> list = Util.getImageList(info.getOfficeImages());
                ArrayList<String> tempList = new ArrayList<String>();
                // Keeps only the first non-null, non-empty image. For example, ["", null, "a",
                // "b"] gives ["a"]; a list with no usable entry leaves the slider with an empty
                // list.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == null || list.get(i).equals("")) {
                            continue;
                        } else {
                            tempList.add(list.get(i));
                            break;
                        }
                    }
                }
                SliderLayoutUtils.initTableSliderLayout(viewHolder.sliderLayout, tempList, mContext, new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // mListener is read at click time here, unlike the container's listener,
                        // which is fixed when the holder is built. Passing the container gives the
                        // listener the same tagged view as a direct tap.
                        mListener.onClick(viewHolder.rootView);
                    }
                });
                viewHolder.tv_decoration.setText(info.getOfficeType());
                viewHolder.tv_seat.setText(info.getOfficeSeat());
                viewHolder.tv_monthly_price.setText(info.getFeeMonthUnit());
                viewHolder.tv_daily_price.setText(info.getFeeDayUnit());
                viewHolder.tv_area.setText(info.getOfficeArea());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        RetTableList.TableInfo info = mList.get(position);
        // Null entries map to type 0, so they are never treated as footers.
        return info == null ? 0 : info.getDataType();
    }

    private class RealViewHolder extends BaseRecycleViewHolder {
        public View rootView;
        public SliderLayout sliderLayout;
        public TextView tv_decoration;
        public TextView tv_seat;
        public TextView tv_monthly_price;
        public TextView tv_daily_price;
        public TextView tv_area;

        public RealViewHolder(View rootView) {
            super(rootView);
            this.sliderLayout = (SliderLayout) rootView.findViewById(R.id.slider_table);
            this.tv_decoration = (TextView) rootView.findViewById(R.id.tv_decoration);
            this.tv_seat = (TextView) rootView.findViewById(R.id.tv_seat);
            this.tv_monthly_price = (TextView) rootView.findViewById(R.id.tv_monthly_price);
            this.tv_daily_price = (TextView) rootView.findViewById(R.id.tv_daily_price);
            this.tv_area = (TextView) rootView.findViewById(R.id.tv_area);
            // rootView is the inner view with id_container, not the holder's item view, so the tag
            // and click listener sit on that inner view.
            this.rootView = rootView.findViewById(R.id.id_container);

            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            // Uses mListener as it is when this holder is created; setOnClickListener must come
            // before the first cards are built.
            this.rootView.setOnClickListener(mListener);
        }
    }
}
