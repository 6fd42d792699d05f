/*
 * Binds a list of shop entries into RecyclerView rows, each either a shop card or the list footer,
 * chosen by the model's data type. setList swaps in the backing list and redraws. onBindViewHolder
 * fills each card with the logo, name, rating, price, area, cuisine, delivery time, privilege text
 * and up to three product pictures. Each card and each picture carries its model objects as view
 * tags, so the two click listeners set from outside can find which shop or product was tapped.
 * Holders read those listeners when they are built, so both must be set before the RecyclerView
 * creates its first rows.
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

import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 美味工坊Fragment的店铺列表的适配器
 *
 */
public class FoodShopListRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Backing list of shops plus the footer entry. It is never null after the constructor, because
     * setList replaces null with an empty list.
     */
    private List<FoodCompanyModel> foodCompanyModelList;
    private Fragment fragment;
    /**
     * Row-click listener and product-picture listener. Each holder copies them in its constructor,
     * so changing them later only affects holders created afterwards.
     */
    private View.OnClickListener foodCompanyModelListener,mFoodListener;

    public FoodShopListRecyclerViewAdapter(Fragment fragment) {
        this.fragment = fragment;

        // Starts with an empty list, so getItemCount, getItemViewType and onBindViewHolder can
        // index it safely before any data arrives.
        setList(null);
    }

    public void setList(List<FoodCompanyModel> foodCompanyModelList) {
        if (foodCompanyModelList == null) {
            foodCompanyModelList = new ArrayList<FoodCompanyModel>();
        }
        // Stores the caller's list reference itself. Later edits to that list only show after
        // another notify call.
        this.foodCompanyModelList = foodCompanyModelList;

        // Redraws every row; no finer-grained change events are sent.
        notifyDataSetChanged();
    }

    public List<FoodCompanyModel> getList() {
        if (foodCompanyModelList == null) {
            foodCompanyModelList = new ArrayList<FoodCompanyModel>();
        }
        // Returns the live backing list. Callers that add or remove entries must notify the
        // adapter themselves.
        return foodCompanyModelList;
    }

    public void setOnClickListener(View.OnClickListener foodCompanyModelListener) {
        this.foodCompanyModelListener = foodCompanyModelListener;
    }

    public void setFoodOnClickListener(View.OnClickListener mFoodListener) {
        this.mFoodListener = mFoodListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 0: 店铺条目, 1: 列表底部
        if (0 == viewType) {
            // Shop cards take the full width and wrap their height; these params replace whatever
            // the inflated layout had.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_food_shop_list, parent, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new CompanyListViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new RecyclerViewFootViewHolder(view);
        } else {
            // Any data type other than 0 or 1 from getItemViewType ends here and crashes the list.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check, so nothing is bound for the footer row.
        if (holder instanceof CompanyListViewHolder) {
            FoodCompanyModel foodCompanyModel = foodCompanyModelList.get(position);
            if (null != foodCompanyModel) {
                CompanyListViewHolder mHolder = (CompanyListViewHolder) holder;
                // The row click listener reads the shop back from this tag. The rating line below
                // needs getAverageScore to be a numeric string such as "4.5", because
                // Float.parseFloat throws on null or non-numeric text.
                mHolder.rootView.setTag(foodCompanyModel);
                //店铺logo
                GlideUtil.loadPic(fragment, foodCompanyModel.getEnterImgPath(), mHolder.iv_shop_logo, R.drawable.pic_smallpicplaceholder);
                //店铺名称
                mHolder.tv_shop_name.setText(foodCompanyModel.getCompanyName());
                //评分
                mHolder.rb_shop_rating.setRating(Float.parseFloat(foodCompanyModel.getAverageScore()));
                //均价
                if (TextUtils.isEmpty(foodCompanyModel.getAverageConsume())) {
                    // Both branches set the visibility because holders are recycled: a card that
                    // hid the price for one shop must show it again for the next.
                    ViewUtil.gone(mHolder.tv_shop_price);
                } else {
                    ViewUtil.visiable(mHolder.tv_shop_price);
                    // For example, an average consume of "30" shows the currency unit followed by
                    // "30/人".
                    mHolder.tv_shop_price.setText(fragment.getString(R.string.money_unit_rmb)+foodCompanyModel.getAverageConsume()+"/人");
                }
                //地址所在的项目名字
                mHolder.tv_shop_addr.setText(foodCompanyModel.getProjectName());
                //菜系
                mHolder.tv_shop_cuisine.setText(foodCompanyModel.getCuisineName());
                //送餐时间
                mHolder.tv_shop_time.setText(foodCompanyModel.getAverageTime()+"分钟送餐");
                //店铺特权
                if (TextUtils.isEmpty(foodCompanyModel.getProductDesc())) {
                    // With no product description, both the privilege text and the discount flag
                    // are hidden. They are shown together when a description exists.
                    ViewUtil.gone(mHolder.tv_shop_privilege);
                    ViewUtil.gone(mHolder.tvDiscount);
                } else {
                    ViewUtil.visiable(mHolder.tv_shop_privilege);
                    mHolder.tv_shop_privilege.setText(foodCompanyModel.getProductDesc());
                    ViewUtil.visiable(mHolder.tvDiscount);
                }
                //出售的商品信息和图片
                List<CompanyProductModel> companyProductModelList = foodCompanyModel.getProduct();
                // At most three product pictures are shown. With five products, only the first
                // three appear. Each shown picture stores its product under tag_pic_detail for the
                // picture click listener.
                if (null == companyProductModelList || companyProductModelList.isEmpty()) {
                    ViewUtil.gone(mHolder.iv_food_pics[0]);
                    ViewUtil.gone(mHolder.iv_food_pics[1]);
                    ViewUtil.gone(mHolder.iv_food_pics[2]);
                } else {
                    // Every branch sets all three slots, because a recycled holder may still show
                    // pictures from a shop with more products.
                    if (companyProductModelList.size() == 1) {
                        ViewUtil.visiable(mHolder.iv_food_pics[0]);
                        ViewUtil.gone(mHolder.iv_food_pics[1]);
                        ViewUtil.gone(mHolder.iv_food_pics[2]);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(0).getProductImgPath(), mHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                        mHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail,companyProductModelList.get(0));
                    } else if (companyProductModelList.size() == 2) {
                        ViewUtil.visiable(mHolder.iv_food_pics[0]);
                        ViewUtil.visiable(mHolder.iv_food_pics[1]);
                        ViewUtil.gone(mHolder.iv_food_pics[2]);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(0).getProductImgPath(), mHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(1).getProductImgPath(), mHolder.iv_food_pics[1], R.drawable.pic_smallpicplaceholder);
                        mHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail,companyProductModelList.get(0));
                        mHolder.iv_food_pics[1].setTag(R.id.tag_pic_detail,companyProductModelList.get(1));
                    } else {
                        ViewUtil.visiable(mHolder.iv_food_pics[0]);
                        ViewUtil.visiable(mHolder.iv_food_pics[1]);
                        ViewUtil.visiable(mHolder.iv_food_pics[2]);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(0).getProductImgPath(), mHolder.iv_food_pics[0], R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(1).getProductImgPath(), mHolder.iv_food_pics[1], R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(fragment, companyProductModelList.get(2).getProductImgPath(), mHolder.iv_food_pics[2], R.drawable.pic_smallpicplaceholder);
                        mHolder.iv_food_pics[0].setTag(R.id.tag_pic_detail,companyProductModelList.get(0));
                        mHolder.iv_food_pics[1].setTag(R.id.tag_pic_detail,companyProductModelList.get(1));
                        mHolder.iv_food_pics[2].setTag(R.id.tag_pic_detail,companyProductModelList.get(2));
                    }
                }

                // Every slot gets the shop under tag_pic_company, whatever the product count. A
                // picture click can therefore identify both the shop and the product.
                mHolder.iv_food_pics[0].setTag(R.id.tag_pic_company,foodCompanyModel);
                mHolder.iv_food_pics[1].setTag(R.id.tag_pic_company,foodCompanyModel);
                mHolder.iv_food_pics[2].setTag(R.id.tag_pic_company,foodCompanyModel);
            }
        }
    }

    @Override
    public int getItemCount() {

        if (null == foodCompanyModelList) {
            return 0;
        }
        // The count includes the footer, which is an entry in the same list with data type 1.
        return foodCompanyModelList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The model's data type doubles as the view type: 0 builds a shop card and 1 builds the
        // footer.
        return foodCompanyModelList.get(position).getDataType();
    }

    /**
     * Caches the shop card's child views. The three product pictures sit in a fixed array indexed
     * 0 to 2, matching the three picture slots in the layout.
     */
    private class CompanyListViewHolder extends BaseRecycleViewHolder {
        public CircularImage iv_shop_logo;
        public TextView tv_shop_name;
        public RatingBar rb_shop_rating;
        public TextView tv_shop_price;
        public TextView tv_shop_addr;
        public TextView tv_shop_cuisine;
        public TextView tv_shop_time;
        public ImageView[] iv_food_pics = new ImageView[3];
        public TextView tv_shop_privilege;
        public TextView tvDiscount;
        public View rootView;

        public CompanyListViewHolder(View itemView) {
            super(itemView);

            iv_shop_logo = (CircularImage) itemView.findViewById(R.id.iv_shop_logo);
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
            rootView = itemView;
            // The adapter's listeners are read at this moment. If they are still null here, clicks
            // on this row and its pictures do nothing for the life of the holder.
            rootView.setOnClickListener(foodCompanyModelListener);

            iv_food_pics[0].setOnClickListener(mFoodListener);
            iv_food_pics[1].setOnClickListener(mFoodListener);
            iv_food_pics[2].setOnClickListener(mFoodListener);
        }
    }
}
