/*
 * Shows a food list in a RecyclerView. Each entry's data type picks a head row with an ad slider
 * (2), a food row (0) or a footer (1). Food rows show name, sales, price, unit, provider, rating
 * and two images, and are tagged with their FoodInfo so one shared click listener can tell which
 * item was tapped. setFoodAdPaths replaces the ad paths and rebinds position 0 so the slider
 * rebuilds. onPause, onResume and onDestroy forward to the last created head holder to stop,
 * restart or clear the slider's auto cycle. setOnClickListener must be called before food rows are
 * created, because each row captures the listener when it is built.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evritor.community.data.RetFoodList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FoodRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<RetFoodList.FoodInfo> mList;
    private Fragment rootFragment;
    private Context mContext;
    private View.OnClickListener mListener;
    /**
     * Holds the most recently created head holder; lifecycle calls reach only this one, and stay
     * no-ops until one has been created.
     */
    private FoodListHeadViewHolder foodListHeadViewHolder;
    /**
     * Starts empty, so the slider can be set up before any ad paths arrive.
     */
    private ArrayList<String> foodAdPaths = new ArrayList<>();

    public FoodRecyclerViewAdapter(Context context, Fragment rootFragment) {
        this.mContext = context;
        this.rootFragment = rootFragment;
        setList(null);
    }

    public void setList(List<RetFoodList.FoodInfo> list) {
        this.mList = list == null ? new ArrayList<RetFoodList.FoodInfo>() : list;
        notifyDataSetChanged();
    }

    public List<RetFoodList.FoodInfo> getList() {
        if (mList == null) {
            mList = new ArrayList<>();

        }
        return mList;
    }


    public void setFoodAdPaths(ArrayList<String> list) {
        this.foodAdPaths = list;
        // Rebinds only position 0, where the head entry is expected, so the slider is rebuilt with
        // the new paths.
        notifyItemChanged(0);
    }


    public void onPause() {
        if (foodListHeadViewHolder != null) {
            foodListHeadViewHolder.onPause();
        }
    }

    public void onResume() {
        if (foodListHeadViewHolder != null) {
            foodListHeadViewHolder .onResume();
        }
    }

    public void onDestroy() {
        if (foodListHeadViewHolder != null) {
            foodListHeadViewHolder.onDestroy();

        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    class FoodListHeadViewHolder extends BaseRecycleViewHolder {
        public SliderLayout foodSliderLayout;

        public FoodListHeadViewHolder(View retView) {
            super(retView);
            foodSliderLayout = (SliderLayout) retView.findViewById(R.id.slider_food_fragment_welfare);
        }

        public void onPause() {
            if (foodSliderLayout != null) {
                foodSliderLayout.stopAutoCycle();

            }
        }

        public void onResume() {
            if (foodSliderLayout != null) {
                foodSliderLayout.startAutoCycle();

            }
        }

        /**
         * Stops cycling before removing the sliders so no cycle step runs on an emptied slider.
         */
        public void onDestroy() {
            if (foodSliderLayout != null) {
                foodSliderLayout.stopAutoCycle();
                foodSliderLayout.removeAllSliders();

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any data type other than 0, 1 or 2 throws, so every list entry must carry one of these
        // values.
        if (viewType == 0) {
            View retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_food, parent, false);
            retView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FoodListViewHolder(retView);
        } else if (1 == viewType) {
            View retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            retView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(retView);
        } else if (2 == viewType) {
            View retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_recyclerview_item_food, parent, false);
            retView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Keeps the head holder so the fragment's lifecycle calls can reach its slider.
            foodListHeadViewHolder = new FoodListHeadViewHolder(retView);
            return foodListHeadViewHolder;
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FoodListViewHolder) {
            RetFoodList.FoodInfo foodInfo = mList.get(position);
            FoodListViewHolder foodListViewHolder = (FoodListViewHolder) holder;

            foodListViewHolder.tvName.setText(foodInfo.getProductName());
            // A null or empty sales value shows the label with 0 instead of a blank.
            if (TextUtils.isEmpty(foodInfo.getSales())) {
                foodListViewHolder.tvSales.setText("销量：0");
            } else {
                foodListViewHolder.tvSales.setText("销量：" + foodInfo.getSales());
            }
            foodListViewHolder.tvPrice.setText(foodInfo.getPrice());
            foodListViewHolder.tvProvider.setText(foodInfo.getEnterpriseName());
            // Without a unit the price suffix falls back to a fixed per-serving unit.
            if (TextUtils.isEmpty(foodInfo.getUnit())) {
                foodListViewHolder.tvUnit.setText("元/份");
            } else {
                foodListViewHolder.tvUnit.setText("元/" + foodInfo.getUnit());
            }
            foodListViewHolder.ratingBar.setRating(foodInfo.getAverageVal());
            // The tag lets the shared click listener read which FoodInfo was tapped.
            foodListViewHolder.setRootTag(foodInfo);
            GlideUtil.loadPic(rootFragment, foodInfo.getProductImgPath(), foodListViewHolder.ivShowPic, R.drawable.pic_smallpicplaceholder);
            GlideUtil.loadPic(rootFragment, foodInfo.getEnterImgPath(), foodListViewHolder.ivFoodLog, R.drawable.pic_smallpicplaceholder);

            // Hides the divider on the second-to-last entry. With 10 entries, position 8 loses its
            // divider; when the last entry is a footer, that is the final food row.
            if (position == getItemCount() - 2) {
                ViewUtil.gone(foodListViewHolder.dividerView);

            } else {
                ViewUtil.visiable(foodListViewHolder.dividerView);

            }
        } else if (holder instanceof FoodListHeadViewHolder) {
            // Each bind of the head row rebuilds the slider from the current ad paths.
            SliderLayoutUtils.initFoodsliderLayout(((FoodListHeadViewHolder) holder).foodSliderLayout, foodAdPaths, mContext, rootFragment);


        }
    }


    class FoodListViewHolder extends BaseRecycleViewHolder {
        public ImageView ivShowPic;
        public ImageView ivFoodLog;
        public TextView tvName;
        public TextView tvSales;
        public TextView tvUnit;
        public TextView tvPrice;
        public TextView tvProvider;
        public RatingBar ratingBar;
        private View rootView;
        private View dividerView;

        public FoodListViewHolder(View itemView) {
            super(itemView);

            ivShowPic = (ImageView) itemView.findViewById(R.id.iv_showpic_food_recycle_adapter);
            ivFoodLog = (ImageView) itemView.findViewById(R.id.iv_logo_food_recycle_adapter);
            tvName = (TextView) itemView.findViewById(R.id.tv_food_name_food_recycle_adapter);
            tvProvider = (TextView) itemView.findViewById(R.id.tv_provider_food_recycle_adapter);
            tvSales = (TextView) itemView.findViewById(R.id.tv_sales_food_recycle_adapter);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rb_food_recycle_adapter);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_value_subcribe_head);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit_food_recycle_adapter);
            dividerView = itemView.findViewById(R.id.layout_divider_food_recycle_adapter);
            rootView = itemView;

            // Captures mListener as it is when the row is built; setting a new listener later does
            // not affect rows that already exist.
            rootView.setOnClickListener(mListener);
        }

        public void setRootTag(RetFoodList.FoodInfo obj) {
            rootView.setTag(obj);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's data type decides which holder onCreateViewHolder builds.
        return mList.get(position).getDataType();
    }


}
