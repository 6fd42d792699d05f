/*
 * Binds products into a staggered grid, each row either a product tile or a full-width footer,
 * chosen by the model's data type. Each tile shows the image, a price, the name, a new-goods badge
 * and tags. Presale items (business type "2") show a price description instead of the price. Tags
 * are parsed from a "&&"-separated label into a flow layout. The tile root carries the model as
 * its tag for the detail listener; holders copy that listener when built, so setDetailListener
 * must come before the first rows are created.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.ProductStaggeredModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据商家id获取商品规格返回数据适配器
 */

public class GetProductSpecListAdapter extends RecyclerView.Adapter {
    /**
     * Log tag used when printing the parsed labels.
     */
    private static final String TAG = "GetProductSpecListAdapter";
    private Fragment fragment;
    /**
     * Never null after construction, because setList turns null into an empty list. getItemCount
     * and getItemViewType rely on that.
     */
    private List<ProductStaggeredModel> productStaggeredModels;
    private View.OnClickListener detailListener;


    public GetProductSpecListAdapter(Fragment fragment) {
        this.fragment = fragment;

        setList(null);
    }

    public void setList(List<ProductStaggeredModel> products) {
        if (products == null) {
            products = new ArrayList<ProductStaggeredModel>();
        }
        // Keeps the caller's list reference and then redraws all rows.
        this.productStaggeredModels = products;

        notifyDataSetChanged();
    }

    /**
     * Must be called before rows are created, because each holder copies the listener in its
     * constructor.
     */
    public void setDetailListener(View.OnClickListener listener) {
        this.detailListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 0: 商品条目, 1: 列表底部
        if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_product_spec_list_new, parent, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new ProductSpecLisViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            // The footer gets StaggeredGridLayoutManager params so that onBindViewHolder can cast
            // them and mark the footer full span across every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            holder = new RecyclerViewFootViewHolder(view);
        } else {
            // Data types other than 0 and 1 end here and crash the list.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductSpecLisViewHolder) {
            ProductStaggeredModel model = productStaggeredModels.get(position);
            ProductSpecLisViewHolder viewHolder = (ProductSpecLisViewHolder) holder;
            GlideUtil.loadPic(fragment, model.getProductImgPath(), viewHolder.ivProduct, R.drawable.pic_smallpicplaceholder_home);
            //预售商品显示价格说明
            if ("2".equals(model.getBusinessType())) {
                // The price text is the currency unit plus either the description (presale) or the
                // numeric price (other items). The sales view is hidden in both cases.
                viewHolder.tvPrice.setText(fragment.getString(R.string.money_unit_rmb) + model.getPriceDesc());
                ViewUtil.gone(viewHolder.tvSales);
            } else {
                viewHolder.tvPrice.setText(fragment.getString(R.string.money_unit_rmb) + model.getPrice());
                ViewUtil.gone(viewHolder.tvSales);
            }
            viewHolder.tvPrice.getPaint().setFakeBoldText(true);//价格字体加粗
            viewHolder.tvSales.setText("销量" + model.getSales());
            viewHolder.tvproduct.setText(model.getProductName());
            // The detail listener reads the product back from this tag.
            viewHolder.root.setTag(model);


            /**
             * 对新品标签的处理
             *
             */
            if ("1".equals(model.getIsNew())) {
                // Both branches set the badge visibility, because holders are recycled across
                // products with and without it.
                viewHolder.tv_new_goods_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_new_goods_tag.setVisibility(View.GONE);
            }
            /**
             * 处理商品的标签数据
             *
             */
            String label = model.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // Splits the label on "&&": "辣&&新品" gives two tags. String.split drops trailing
                // empty parts, but a leading "&&" leaves an empty first part.
                String[] split = label.split("&&");
                final List<String> mVals = new ArrayList<>();
                for (int j = 0; j < split.length; j++) {
                    mVals.add(split[j]);
                }
                LogUtils.i(TAG, "标签:" + mVals.toString());
                // An empty first part, as from "&&辣", hides the whole tag row instead of showing a
                // blank tag.
                if (!mVals.isEmpty() && !TextUtils.isEmpty(mVals.get(0))) {
                    ViewUtil.visiable(viewHolder.id_flow_layout);
                    // A new TagAdapter on every bind replaces the tags left from the holder's
                    // previous product.
                    viewHolder.id_flow_layout.setAdapter(new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent,
                                            int position, String s) {
                            // Inflated with attachToRoot false; the flow layout adds the returned
                            // view itself.
                            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.tag_tv,
                                            viewHolder.id_flow_layout, false);
                            tv.setText(s);
                            tv.setBackgroundDrawable(parent.getContext().getResources().getDrawable(R.drawable.background_recent_tag_new_goods));
                            return tv;
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the tag row's space reserved in the tile.
                    ViewUtil.invisible(viewHolder.id_flow_layout);
                }
            } else {
                ViewUtil.invisible(viewHolder.id_flow_layout);
            }
        } else if (holder instanceof RecyclerViewFootViewHolder) {
            ((StaggeredGridLayoutManager.LayoutParams) ((RecyclerViewFootViewHolder) holder).root.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the footer entry, which sits in the same list with data type 1.
        return productStaggeredModels.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The model's data type is the view type: 0 builds a product tile and 1 builds the footer.
        return productStaggeredModels.get(position).getDataType();
    }

    /**
     * Holds a tile's views. root is the clickable area that carries the model tag.
     */
    class ProductSpecLisViewHolder extends BaseRecycleViewHolder {
        public ImageView ivProduct;
        public TextView tvproduct;
        public TextView tv_new_goods_tag;//新品标签
        public TextView tvPrice;
        public TextView tvSales;
        public PercentLinearLayout root;
        public TagFlowLayout id_flow_layout;//标签布局

        public ProductSpecLisViewHolder(View itemView) {
            super(itemView);
            root = (PercentLinearLayout) itemView.findViewById(R.id.ll_product_info);
            tvproduct = (TextView) itemView.findViewById(R.id.tv_food_name);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            id_flow_layout= (TagFlowLayout) itemView.findViewById(R.id.id_flow_layout);
            tv_new_goods_tag = (TextView) itemView.findViewById(R.id.tv_new_goods_tag);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            tvSales = (TextView) itemView.findViewById(R.id.tv_product_sales);

            // The listener is read only once, here. Later changes to detailListener do not reach
            // this holder.
            root.setOnClickListener(detailListener);
        }
    }
}
