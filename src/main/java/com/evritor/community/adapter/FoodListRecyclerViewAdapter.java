/*
 * Shows CompanyProductModel items in a RecyclerView, where each model's data type picks a product
 * card (0) or a footer (1). Layout params here target a StaggeredGridLayoutManager, and binding
 * makes the footer span the full width. Each card's info area carries its model as a tag and
 * shares one click listener. Price and sales text are built from a currency string resource and a
 * fixed label.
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
import android.widget.TextView;

import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FoodListRecyclerViewAdapter extends RecyclerView.Adapter {
	/**
	 * Set to an empty list by the constructor, and a null passed to setList is replaced the same
	 * way.
	 */
	private List<CompanyProductModel> productModelList;
	private Activity root;
	/**
	 * Read in the holder constructor, so it must be set before rows are created.
	 */
	private View.OnClickListener mListener;

	public FoodListRecyclerViewAdapter(Activity activity) {
		root = activity;
		setList(null);
	}

	/**
	 * Keeps the caller's list object rather than a copy, then refreshes every row.
	 */
	public void setList(List<CompanyProductModel> list) {
		if (list == null) {
			productModelList = new ArrayList<CompanyProductModel>();
		} else {
			productModelList = list;
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, so a caller's additions show up after notifying the adapter.
	 */
	public List<CompanyProductModel> getList() {
		if (productModelList == null) {
			productModelList = new ArrayList<CompanyProductModel>();
			return productModelList;
		} else {
			return productModelList;
		}
	}

	public void setOnClickListener(View.OnClickListener listener) {
		mListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 0: product item, 1: list footer
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_food_list, parent, false);
			view.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ProductListViewHolder(view);
		} else if (1 == viewType) {
			View view   = LayoutInflater.from(parent.getContext()).inflate(
							R.layout.layout_foot_recyclerview, parent, false);
			// StaggeredGridLayoutManager params are used here so the cast in onBindViewHolder
			// succeeds and setFullSpan can apply.
			view.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new RecyclerViewFootViewHolder(view);
		}  else {
			throw new RuntimeException("there is no type that matches the type "
														+ viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof ProductListViewHolder) {
			// A null model returns early and leaves the card's views as they were.
			CompanyProductModel model  = productModelList.get(position);
			if (model == null)
				return;

			((ProductListViewHolder) holder).rootView.setTag(model);
			GlideUtil.loadPic(root, model.getProductImgPath(), ((ProductListViewHolder) holder).ivProduct, R.drawable.pic_smallpicplaceholder);
			((ProductListViewHolder) holder).tvProductName.setText(model.getProductName());
			((ProductListViewHolder) holder).tvPrice.setText(root.getString(R.string.money_unit_rmb) + model.getPrice());
			((ProductListViewHolder) holder).tvSales.setText("销量" + model.getSales());
		} else if (holder instanceof RecyclerViewFootViewHolder) {
			// Relies on the params set in onCreateViewHolder being
			// StaggeredGridLayoutManager.LayoutParams.
			StaggeredGridLayoutManager.LayoutParams params    = (StaggeredGridLayoutManager.LayoutParams) ((RecyclerViewFootViewHolder)holder).root.getLayoutParams();
			// Makes the footer cross every column of the staggered grid instead of filling a
			// single cell.
			params.setFullSpan(true);
		}
	}

	@Override
	public int getItemCount() {
		// The constructor and setList never leave the list null, so this branch is not reached
		// through them.
		if (productModelList == null) {
			return 5;
		}
		
		return productModelList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A footer therefore has to be an element of the product list whose data type is 1.
		return productModelList.get(position).getDataType();
	}

	/**
	 * Keeps references to the card's child views, found once when the row is inflated.
	 */
	private class ProductListViewHolder extends BaseRecycleViewHolder {
		public  View rootView;
		public  ImageView ivProduct;
		public  TextView tvProductName;
		public  TextView tvPrice;
		public  TextView tvSales;

		public ProductListViewHolder(View itemView) {
			super(itemView);
			// The click target and tag holder is the ll_product_info child, not the whole item
			// view.
			rootView    = itemView.findViewById(R.id.ll_product_info);
			ivProduct   = (ImageView) itemView.findViewById(R.id.iv_product);
			tvProductName   = (TextView) itemView.findViewById(R.id.tv_food_name);
			tvPrice     = (TextView) itemView.findViewById(R.id.tv_product_price);
			tvSales     = (TextView) itemView.findViewById(R.id.tv_product_sales);
			rootView.setOnClickListener(mListener);
		}
	}
}
