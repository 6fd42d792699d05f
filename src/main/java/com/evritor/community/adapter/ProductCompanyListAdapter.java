/*
 * Binds a list of company models to a RecyclerView, where each model's data type picks either a
 * company card or a footer row. The owning fragment supplies the Glide request scope and the
 * string resources. The list is held by reference, so callers that change it after setList or
 * getList must notify the adapter. Click listeners are read only when a view holder is built, so
 * they must be set before the RecyclerView creates its first rows. Each card tags its root and
 * image views with its company and product models, which is how the shared listeners learn what
 * was tapped.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCompanyListAdapter extends RecyclerView.Adapter {
    /**
     * Never null after construction: setList swaps null for an empty list, and getList guards
     * again.
     */
    private List<FoodCompanyModel> foodCompanyModelList;
    private Fragment fragment;

    /**
     * Listener for taps on a whole company card; the card's root view carries the company model as
     * its tag.
     */
    private View.OnClickListener foodCompanyModelListener;
    /**
     * Listener for taps on the product images; each image carries its product under tag_pic_detail
     * and its company under tag_pic_company.
     */
    private View.OnClickListener mFoodListener;

    public ProductCompanyListAdapter(Fragment fragment) {
        this.fragment = fragment;
        // Starts with an empty list so getItemCount and getItemViewType never meet null.
        setList(null);
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setList(List<FoodCompanyModel> foodCompanyModelList) {
        this.foodCompanyModelList = foodCompanyModelList == null ? new ArrayList<FoodCompanyModel>() : foodCompanyModelList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list; adding to it does not refresh the view until the caller
     * notifies the adapter.
     */
    public List<FoodCompanyModel> getList(){
        if (foodCompanyModelList == null){
            foodCompanyModelList = new ArrayList<FoodCompanyModel>();
        }

        return foodCompanyModelList;
    }

    public void setOnClickListener(View.OnClickListener foodCompanyModelListener) {
        this.foodCompanyModelListener = foodCompanyModelListener;
    }

    public void setFoodOnClickListener(View.OnClickListener mFoodListener) {
        this.mFoodListener = mFoodListener;
    }

    /**
     * View types come from getItemViewType, that is, from each model's getDataType value; any
     * value other than 0 or 1 throws here, when the row is first created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: company item, 1: footer
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_product_company_list, parent, false);
            // Replaces the inflated layout params so the card fills the width and wraps its
            // content height.
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ProductCompanyViewHolder(v);
        } else if (1 == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding; only company cards read their model.
        if (holder instanceof ProductCompanyViewHolder) {
            FoodCompanyModel f = foodCompanyModelList.get(position);
            // A null entry is skipped, so the holder keeps whatever its last binding showed.
            if (f == null) {
                return;
            }

            ProductCompanyViewHolder myHolder = (ProductCompanyViewHolder) holder;
            // The root's tag is how foodCompanyModelListener finds the tapped company.
            myHolder.rootView.setTag(f);
            // Loads the logo cropped by GlideCircleTransform, shows the placeholder until it
            // arrives, and caches the transformed result on disk.
            Glide.with(fragment)
                    .load(f.getEnterImgPath())
                    .transform(new GlideCircleTransform(fragment.getContext()))
                    .crossFade()
                    .placeholder(R.drawable.pic_smallpicplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(myHolder.iv_shop_logo);
            myHolder.tv_shop_name.setText(f.getCompanyName());
            // Float.parseFloat throws if the score string is null or not a number; a score of
            // "4.5" gives a rating of 4.5.
            myHolder.rb_shop_rating.setRating(Float.parseFloat(f.getAverageScore()));

            // The price line is hidden when there is no average spend; otherwise it reads the
            // currency unit, then the amount, then a fixed suffix, so "30" becomes the unit string
            // followed by "30/人".
            if (TextUtils.isEmpty(f.getAverageConsume())) {
                ViewUtil.gone(myHolder.tv_shop_price);
            } else {
                ViewUtil.visiable(myHolder.tv_shop_price);
                myHolder.tv_shop_price.setText(fragment.getString(R.string.money_unit_rmb) + f.getAverageConsume() + "/人");
            }
            myHolder.tv_shop_addr.setText(f.getProjectName());
            myHolder.tv_shop_cuisine.setText(f.getCuisineName());
            myHolder.tv_shop_time.setText(f.getAverageTime() + "分钟送餐");
            // The offer text and the discount flag share one condition, so they are shown or
            // hidden together.
            if (TextUtils.isEmpty(f.getProductDesc())) {
                ViewUtil.gone(myHolder.tv_shop_privilege);
                ViewUtil.gone(myHolder.tvDiscount);
            } else {
                ViewUtil.visiable(myHolder.tv_shop_privilege);
                myHolder.tv_shop_privilege.setText(f.getProductDesc());
                ViewUtil.visiable(myHolder.tvDiscount);
            }

            // Up to three product images are shown, one slot per product; with five products only
            // the first three appear. Each shown slot is tagged with its product for
            // mFoodListener.
            List<CompanyProductModel> pics = f.getProduct();
            if (pics != null && !pics.isEmpty()) {
                if (pics.size() == 1) {
                    ViewUtil.visiable(myHolder.iv_food_pics[0]);
                    ViewUtil.gone(myHolder.iv_food_pics[1]);
                    ViewUtil.gone(myHolder.iv_food_pics[2]);
                    GlideUtil.loadPic(fragment, pics.get(0).getProductImgPath(), myHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                    myHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail, pics.get(0));
                } else if (pics.size() == 2) {
                    ViewUtil.visiable(myHolder.iv_food_pics[0]);
                    ViewUtil.visiable(myHolder.iv_food_pics[1]);
                    ViewUtil.gone(myHolder.iv_food_pics[2]);
                    GlideUtil.loadPic(fragment, pics.get(0).getProductImgPath(), myHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(fragment, pics.get(1).getProductImgPath(), myHolder.iv_food_pics[1], R.drawable.pic_smallpicplaceholder);
                    myHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail, pics.get(0));
                    myHolder.iv_food_pics[1].setTag(R.id.tag_pic_detail, pics.get(1));
                } else {
                    ViewUtil.visiable(myHolder.iv_food_pics[0]);
                    ViewUtil.visiable(myHolder.iv_food_pics[1]);
                    ViewUtil.visiable(myHolder.iv_food_pics[2]);
                    GlideUtil.loadPic(fragment, pics.get(0).getProductImgPath(), myHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(fragment, pics.get(1).getProductImgPath(), myHolder.iv_food_pics[1], R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(fragment, pics.get(2).getProductImgPath(), myHolder.iv_food_pics[2], R.drawable.pic_smallpicplaceholder);
                    myHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail, pics.get(0));
                    myHolder.iv_food_pics[1].setTag(R.id.tag_pic_detail, pics.get(1));
                    myHolder.iv_food_pics[2].setTag(R.id.tag_pic_detail, pics.get(2));
                }
            } else {
                // An empty or null product list hides all three slots.
                ViewUtil.gone(myHolder.iv_food_pics[0]);
                ViewUtil.gone(myHolder.iv_food_pics[1]);
                ViewUtil.gone(myHolder.iv_food_pics[2]);
            }

            // Every slot, shown or hidden, carries the company, so the image listener can tell
            // which card it belongs to.
            myHolder.iv_food_pics[0].setTag(R.id.tag_pic_company, f);
            myHolder.iv_food_pics[1].setTag(R.id.tag_pic_company, f);
            myHolder.iv_food_pics[2].setTag(R.id.tag_pic_company, f);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every model, footer entries included, since footers are entries in the same list.
        return foodCompanyModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model decides its own row kind; onCreateViewHolder accepts only 0 or 1.
        return foodCompanyModelList.get(position).getDataType();
    }

    /**
     * Inner, non-static class, so it can read the adapter's current listeners when it is
     * constructed.
     */
    class ProductCompanyViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_shop_logo;
        public TextView tv_shop_name;
        public RatingBar rb_shop_rating;
        public TextView tv_shop_price;
        public TextView tv_shop_addr;
        public TextView tv_shop_cuisine;
        public TextView tv_shop_time;
        /**
         * Three fixed slots matching iv_shop_pic1 to iv_shop_pic3; onBindViewHolder indexes only 0
         * to 2.
         */
        public ImageView[] iv_food_pics = new ImageView[3];
        public TextView tv_shop_privilege;
        public TextView tvDiscount;
        public View divider;
        public LinearLayout rootView;

        public ProductCompanyViewHolder(View itemView) {
            super(itemView);
            iv_shop_logo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            rb_shop_rating = (RatingBar) itemView.findViewById(R.id.rb_shop_rating);
            tv_shop_price = (TextView) itemView.findViewById(R.id.tv_shop_price);
            tv_shop_addr = (TextView) itemView.findViewById(R.id.tv_shop_addr);
            tv_shop_cuisine = (TextView) itemView.findViewById(R.id.tv_shop_cuisine);
            tv_shop_time = (TextView) itemView.findViewById(R.id.tv_shop_time);
            iv_food_pics[0] = (ImageView) itemView.findViewById(R.id.iv_shop_pic1);
            iv_food_pics[1] = (ImageView) itemView.findViewById(R.id.iv_shop_pic2);
            iv_food_pics[2] = (ImageView) itemView.findViewById(R.id.iv_shop_pic3);
            tv_shop_privilege = (TextView) itemView.findViewById(R.id.tv_shop_privilege);
            tvDiscount = (TextView) itemView.findViewById(R.id.tv_flag_discount);
            divider = itemView.findViewById(R.id.divider);
            rootView = (LinearLayout) itemView.findViewById(R.id.ll_company_container);
            // The listeners are copied at this moment; changing them on the adapter later does not
            // reach holders already built.
            rootView.setOnClickListener(foodCompanyModelListener);
            iv_food_pics[0].setOnClickListener(mFoodListener);
            iv_food_pics[1].setOnClickListener(mFoodListener);
            iv_food_pics[2].setOnClickListener(mFoodListener);
        }
    }


}
