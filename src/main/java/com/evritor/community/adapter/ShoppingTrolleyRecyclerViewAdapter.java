/*
 * Shows a shopping cart as one flat list in which company header rows are followed by their
 * product rows, with each row's kind chosen by the model's data type. The models are linked both
 * ways: a product points to its company through getParaentNode, and a company lists its products
 * through getChildren. The two kinds of checkbox use these links to keep the product select flags
 * and the company select-all flag in step. Each selection change reports an amount of price times
 * quantity to the IOperateProduct listener, and the plus and minus buttons pass quantity requests
 * to the same listener. Bound models reach the click handlers as view tags set in
 * onBindViewHolder.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, held by reference to whatever setList received, so deletList and the item
     * count act on the caller's own list object.
     */
    private List<ShoppingCartProductModel> shoppingCartProductModelList;
    /**
     * Activity used during binding for colors, strings and image loading.
     */
    private Activity root;

    /**
     * Read only once, in each product holder's constructor, so it must be set before the
     * RecyclerView creates holders; holders built earlier keep the value they saw then.
     */
    private View.OnClickListener deleteListener;
    /**
     * Read at click time, so it only has to be set before the user taps a quantity button or a
     * checkbox.
     */
    private IOperateProduct opreateProductListener;

    public ShoppingTrolleyRecyclerViewAdapter(Activity root) {
        this.root = root;
        setList(null);
    }

    /**
     * A null list becomes a new empty list so that counting and binding never meet null; a
     * non-null list is kept as given, not copied, and the whole list is redrawn.
     */
    public void setList(List<ShoppingCartProductModel> list) {
        shoppingCartProductModelList = list == null ? new ArrayList<ShoppingCartProductModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * Removes each given model that is found in the backing list and animates its removal; models
     * that are not present are skipped, and the argument itself must not be null. Each index is
     * looked up after the earlier removals, which is the order RecyclerView expects: with [A, B,
     * C] and argument [A, C], A leaves from 0, giving [B, C], then C leaves from 1.
     */
    public void deletList(List<ShoppingCartProductModel> list){
        int length = list.size();
        for(int i = 0; i < length; i++){
            int index = shoppingCartProductModelList.indexOf(list.get(i));
            if (index != -1) {
                shoppingCartProductModelList.remove(index);
                LogUtils.i("ShoppingTrolleyRecyclerViewAdapter", "删除第" + index + "项");
                notifyItemRemoved(index);
            }
        }
    }

    /**
     * Returns the live backing list rather than a copy, so any change made through it needs a
     * notify call before it shows.
     */
    public List<ShoppingCartProductModel> getShoppingCartProductModelList() {
        return shoppingCartProductModelList;
    }

    public void setOpreateProductListener(IOperateProduct opreateProductListener) {
        this.opreateProductListener = opreateProductListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * View type 0 gives a product row and every other value gives a company row. The row is
     * inflated without a parent, so full-width, wrap-content layout params are set on it by hand.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {// 商品
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_trolley_product, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new TrolleyProductViewHolder(view);
        } else {// 企业
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_trolley_company, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new TrolleyCompanyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShoppingCartProductModel shoppingCartProductModel = shoppingCartProductModelList.get(position);
        if (holder instanceof TrolleyCompanyViewHolder) {
            TrolleyCompanyViewHolder companyViewHolder = (TrolleyCompanyViewHolder) holder;

            // During business hours the name is gray and the box mirrors isSelectAll. Outside them
            // the box is always shown unchecked, whatever isSelectAll holds, and the name turns
            // red with a note appended.
            if (shoppingCartProductModel.isSell()) {//营业时间内
                companyViewHolder.tvCompanyName.setTextColor(root.getResources().getColor(R.color.theme_gray_food_text));
                companyViewHolder.tvCompanyName.setText(shoppingCartProductModel.getCompanyName());
                if (shoppingCartProductModel.isSelectAll()) {
                    companyViewHolder.cbCompany.setChecked(true);
                } else {
                    companyViewHolder.cbCompany.setChecked(false);
                }
            } else {//不在营业时间内
                companyViewHolder.cbCompany.setChecked(false);
                companyViewHolder.tvCompanyName.setTextColor(root.getResources().getColor(R.color.theme_red));
                companyViewHolder.tvCompanyName.setText(shoppingCartProductModel.getCompanyName() + " (不在营业时间内)");
            }

            GlideUtil.loadPic(root, shoppingCartProductModel.getCompanyLogo(), companyViewHolder.ivCompanyLogo, R.drawable.pic_smallpicplaceholder);
            // The tag lets the company checkbox handler read this model when the box is clicked.
            companyViewHolder.cbCompany.setTag(shoppingCartProductModel);
        } else {
            TrolleyProductViewHolder productViewHolder = (TrolleyProductViewHolder) holder;

            // Rows are recycled, so every visibility choice here sets both states: the divider is
            // hidden for a product flagged first and shown again for any other.
            if (shoppingCartProductModel.isFirst()) {
                ViewUtil.gone(productViewHolder.divider);
            } else {
                ViewUtil.visiable(productViewHolder.divider);
            }
            productViewHolder.tvProductName.setText(shoppingCartProductModel.getProductName());
            if (TextUtils.isEmpty(shoppingCartProductModel.getSpecName())) {
                ViewUtil.gone(productViewHolder.tvProductSpec);
            } else {
                ViewUtil.visiable(productViewHolder.tvProductSpec);
                productViewHolder.tvProductSpec.setText("规格: " + shoppingCartProductModel.getSpecName());
            }

            productViewHolder.tvCurrentPrice.setText(root.getString(R.string.money_unit_rmb) + shoppingCartProductModel.getPrice());
            // setFlags replaces all paint flags, so strike-through plus anti-aliasing is set again
            // on each bind. An original price of 0 counts as none, and the view is then hidden
            // with invisible rather than gone.
            productViewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (shoppingCartProductModel.getOriginalPrice() == 0) {
                ViewUtil.invisible(productViewHolder.tvOriginalPrice);
            } else {
                ViewUtil.visiable(productViewHolder.tvOriginalPrice);
                productViewHolder.tvOriginalPrice.setText(root.getString(R.string.money_unit_rmb) + shoppingCartProductModel.getOriginalPrice());
            }
            productViewHolder.tvNumber.setText(shoppingCartProductModel.getProductNum() + "");

            // Three states: on sale and open shows the quantity controls and a box that mirrors
            // isSelect. On sale but closed, or not on sale, hides the controls, shows the delete
            // icon and forces the box off. Only the not-on-sale case also shows the sold-out mark.
            if(shoppingCartProductModel.isOnSell()) {// 在售商品
                ViewUtil.gone(productViewHolder.ivSoldOut);
                if (shoppingCartProductModel.isSell()) {//营业时间内
                    ViewUtil.visiable(productViewHolder.llOperation);
                    ViewUtil.gone(productViewHolder.ivDeleteProduct);
                    if (shoppingCartProductModel.isSelect()) {
                        productViewHolder.cbProduct.setChecked(true);
                    } else {
                        productViewHolder.cbProduct.setChecked(false);
                    }
                } else {
                    ViewUtil.gone(productViewHolder.llOperation);
                    ViewUtil.visiable(productViewHolder.ivDeleteProduct);
                    productViewHolder.cbProduct.setChecked(false);
                }
            } else {
                productViewHolder.cbProduct.setChecked(false);
                ViewUtil.gone(productViewHolder.llOperation);
                ViewUtil.visiable(productViewHolder.ivDeleteProduct);
                ViewUtil.visiable(productViewHolder.ivSoldOut);
            }

            GlideUtil.loadPic(root, shoppingCartProductModel.getProductLogoPath(), productViewHolder.ivProductLogo, R.drawable.pic_smallpicplaceholder);

            // The tags carry this model to the add, reduce, checkbox and delete handlers; the
            // delete icon's tag is how the outside deleteListener can find the model.
            productViewHolder.btnAdd.setTag(shoppingCartProductModel);
            productViewHolder.btnDel.setTag(shoppingCartProductModel);
            productViewHolder.cbProduct.setTag(shoppingCartProductModel);
            productViewHolder.ivDeleteProduct.setTag(shoppingCartProductModel);
        }
    }

    @Override
    public int getItemCount() {
        return shoppingCartProductModelList.size();
    }

    /**
     * The model's data type drives onCreateViewHolder, so 0 must mean product and any other value
     * company.
     */
    @Override
    public int getItemViewType(int position) {
        return shoppingCartProductModelList.get(position).getDataType();
    }

    /**
     * Finds its views once and attaches handlers that read the bound model from the clicked view's
     * tag, so the handlers stay correct after the holder is rebound to another row.
     */
    class TrolleyProductViewHolder extends BaseRecycleViewHolder {
        public View divider;
        public CheckBox cbProduct;
        public ImageView ivProductLogo;
        public TextView tvProductName;

        public TextView tvProductSpec;

        public TextView tvCurrentPrice;
        public TextView tvOriginalPrice;

        public LinearLayout llOperation;
        public Button btnDel;
        public TextView tvNumber;
        public Button btnAdd;

        public ImageView ivDeleteProduct;
        public ImageView ivSoldOut;

        public TrolleyProductViewHolder(View v) {
            super(v);
            divider = v.findViewById(R.id.divider);

            cbProduct = (CheckBox) v.findViewById(R.id.cb_product_item_trolley);
            ivProductLogo = (ImageView) v.findViewById(R.id.iv_product_logo_item_trolley);
            tvProductName = (TextView) v.findViewById(R.id.tv_product_name_item_trolley);

            tvProductSpec = (TextView) v.findViewById(R.id.tv_product_spec_item_trolley);

            tvCurrentPrice = (TextView) v.findViewById(R.id.tv_product_current_price_item_trolley);
            tvOriginalPrice = (TextView) v.findViewById(R.id.tv_product_original_price_item_trolley);

            ivDeleteProduct = (ImageView) v.findViewById(R.id.iv_delete_product);
            ivSoldOut = (ImageView) v.findViewById(R.id.iv_product_sold_out);

            llOperation = (LinearLayout) v.findViewById(R.id.container_add_or_del_item_trolley);
            btnDel = (Button) v.findViewById(R.id.btn_delete_product_item_trolley);
            tvNumber = (TextView) v.findViewById(R.id.tv_product_num_item_trolley);
            btnAdd = (Button) v.findViewById(R.id.btn_add_product_item_trolley);

            // The adapter does not change the count itself; it only forwards an increase request
            // for the tagged model.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartProductModel shoppingCartProductModel = (ShoppingCartProductModel) v.getTag();
                    opreateProductListener.addOrReduceProduct(true, shoppingCartProductModel);
                }
            });

            // Reduce stops at the model's lowest quantity without calling the listener: with a
            // lowest of 1 and a count of 1, a tap does nothing.
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartProductModel shoppingCartProductModel = (ShoppingCartProductModel) v.getTag();
                    if (shoppingCartProductModel.getProductNum() <= shoppingCartProductModel.getLowestNum()) {
                        return;
                    }
                    opreateProductListener.addOrReduceProduct(false, shoppingCartProductModel);
                }
            });

            ivDeleteProduct.setOnClickListener(deleteListener);

            // A product can only be toggled when it is both on sale and inside business hours.
            cbProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartProductModel shoppingCartProductModel = (ShoppingCartProductModel) v.getTag();
                    if (shoppingCartProductModel.isSell() && shoppingCartProductModel.isOnSell()) {
                        if (cbProduct.isChecked()) {
                            shoppingCartProductModel.setSelect(true);
                            // Checking reports the amount price times quantity with add set to
                            // true; for example, price 2.5 and quantity 4 reports 10.0.
                            opreateProductListener.oprate(true, true, shoppingCartProductModel.getPrice() * shoppingCartProductModel.getProductNum());
                            ShoppingCartProductModel companyShoppingCartProductModel = shoppingCartProductModel.getParaentNode();
                            // Only when the company was not already fully selected are all its
                            // children rechecked and the list refreshed, so the header box turns
                            // on once the last product is ticked.
                            if (!companyShoppingCartProductModel.isSelectAll()) {
                                List<ShoppingCartProductModel> shoppingCartProductModels = shoppingCartProductModel.getParaentNode().getChildren();
                                if (checkAllSelect(shoppingCartProductModels)) {
                                    companyShoppingCartProductModel.setSelectAll(true);
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            shoppingCartProductModel.setSelect(false);

                            // Unchecking reports the same amount with add set to false, always
                            // clears the company's select-all flag, and refreshes so that the
                            // header box turns off.
                            opreateProductListener.oprate(true, false, shoppingCartProductModel.getPrice() * shoppingCartProductModel.getProductNum());
                            ShoppingCartProductModel companyShoppingCartProductModel = shoppingCartProductModel.getParaentNode();
                            companyShoppingCartProductModel.setSelectAll(false);
                            notifyDataSetChanged();
                        }
                    } else {
                        // Outside business hours or when sold out the toggle is undone and no total changes.
                        cbProduct.setChecked(false);
                    }

                }
            });
        }
    }

    class TrolleyCompanyViewHolder extends BaseRecycleViewHolder {
        public CheckBox cbCompany;
        public ImageView ivCompanyLogo;
        public TextView tvCompanyName;

        public TrolleyCompanyViewHolder(View v) {
            super(v);

            cbCompany = (CheckBox) v.findViewById(R.id.cb_company_item_trolley);
            ivCompanyLogo = (ImageView) v.findViewById(R.id.iv_company_logo_item_trolley);
            tvCompanyName = (TextView) v.findViewById(R.id.tv_company_name);

            // Only an open company reacts. Checking selects each unselected on-sale child and
            // reports its amount, so children that are already selected are not counted twice;
            // children not on sale are skipped, but the company is still marked fully selected.
            // Unchecking deselects and reports each selected child. Both branches end by redrawing
            // the whole list so the product boxes follow.
            cbCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartProductModel companyShoppingCartProductModel = (ShoppingCartProductModel) v.getTag();
                    if (companyShoppingCartProductModel.isSell()) {
                        if (cbCompany.isChecked()) {
                            List<ShoppingCartProductModel> shoppingCartProductModels = companyShoppingCartProductModel.getChildren();
                            for (int i = 0; i < shoppingCartProductModels.size(); i++) {
                                ShoppingCartProductModel shoppingCartProductModel = shoppingCartProductModels.get(i);
                                if (!shoppingCartProductModel.isSelect() && shoppingCartProductModel.isOnSell()) {
                                    shoppingCartProductModel.setSelect(true);
                                    opreateProductListener.oprate(true, true, shoppingCartProductModel.getPrice() * shoppingCartProductModel.getProductNum());
                                }
                            }
                            companyShoppingCartProductModel.setSelectAll(true);
                        } else {
                            List<ShoppingCartProductModel> shoppingCartProductModels = companyShoppingCartProductModel.getChildren();
                            for (int i = 0; i < shoppingCartProductModels.size(); i++) {
                                ShoppingCartProductModel shoppingCartProductModel = shoppingCartProductModels.get(i);
                                if (shoppingCartProductModel.isSelect()) {
                                    shoppingCartProductModel.setSelect(false);
                                    opreateProductListener.oprate(true, false, shoppingCartProductModel.getPrice() * shoppingCartProductModel.getProductNum());
                                }
                            }
                            companyShoppingCartProductModel.setSelectAll(false);
                        }
                        notifyDataSetChanged();
                    } else {
                        // A closed company's box is forced back off, and no flag or total changes.
                        cbCompany.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * True when every given model is selected, and also for an empty list; a child left
     * unselected, such as one not on sale that the company box skips, keeps the result false.
     */
    private boolean checkAllSelect(List<ShoppingCartProductModel> shoppingCartProductModels) {
        for (int i = 0; i < shoppingCartProductModels.size(); i++) {
            ShoppingCartProductModel shoppingCartProductModel = shoppingCartProductModels.get(i);
            if (!shoppingCartProductModel.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Implemented by the caller to keep the total and the quantities. oprate receives a select or
     * deselect with the amount price times quantity, and every call in this adapter passes true
     * for isProduct. addOrReduceProduct receives an increase or decrease request for the tagged
     * model.
     */
    public interface IOperateProduct {
        public void oprate(boolean isProduct, boolean add, float priceDelta);

        public void addOrReduceProduct(boolean add, ShoppingCartProductModel shoppingCartProductModel);
    }
}
