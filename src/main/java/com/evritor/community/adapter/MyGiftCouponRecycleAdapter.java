/*
 * Lists a user's gift coupons in a RecyclerView: elements whose getDataType is 5 get a coupon row,
 * those with 1 get the layout_foot_recyclerview row, and any other value throws. onBindViewHolder
 * fills a coupon row from its model, picks text colors, background and status icon from
 * getUseStatus, and tags the row's container with the model. Long-pressing that container calls
 * the delete listener, which can read the model from the tag and pass it to delete. delete removes
 * the row and reports through OnDeleteCompleteListener once one or no rows remain.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.GiftCouponPersonalBaseModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGiftCouponRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference and never null after construction; delete removes from it
     * directly, so a list passed to setList must be modifiable.
     */
    private List<GiftCouponPersonalBaseModel> mGiftCouponPersonalBaseModelList;

    /**
     * Read when each coupon holder is built, so it must be set before rows are created; holders
     * built earlier keep the old value.
     */
    private View.OnLongClickListener deleteListener;

    private OnDeleteCompleteListener mOnDeleteCompleteListener;

    /**
     * Source of strings, colors and the Glide request scope; its getString and getResources need
     * the fragment attached to a host while rows are bound.
     */
    private Fragment root;

    public MyGiftCouponRecycleAdapter(Fragment mGiftCouponMyFragment) {
        this.root = mGiftCouponMyFragment;
        setList(null);
    }

    public void setList(List<GiftCouponPersonalBaseModel> list) {
        this.mGiftCouponPersonalBaseModelList = (list == null) ? new ArrayList() : list;
        this.notifyDataSetChanged();
    }

    public void setDeleteListener(View.OnLongClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnDeleteCompleteListener(OnDeleteCompleteListener onDeleteCompleteListener) {
        mOnDeleteCompleteListener = onDeleteCompleteListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (5 == type) {
            // Inflating with the parent but without attaching gives parent-type params; they are
            // then replaced by LinearLayout params of width -1 (MATCH_PARENT) and height -2
            // (WRAP_CONTENT).
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_gift_my_coupon, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new GiftCouponViewHolder(view);
        } else if (1 == type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            return new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftCouponViewHolder) {
            GiftCouponViewHolder giftCouponViewHolder = (GiftCouponViewHolder) holder;
            GiftCouponPersonalBaseModel giftCouponPersonalBaseModel = mGiftCouponPersonalBaseModelList.get(position);
            ViewUtil.visiable(giftCouponViewHolder.rlDecscriptionCoupon);
            giftCouponViewHolder.tvGiftCouponName.setText(giftCouponPersonalBaseModel.getProductName());
            // The tv_gift_coupon_code string is a format pattern filled with the receive id; the
            // effective-time pattern below takes the begin time, then the end time, in that order.
            giftCouponViewHolder.tvGiftCouponCode.setText(String.format(root.getString(R.string.tv_gift_coupon_code), giftCouponPersonalBaseModel.getReceiveId()));
            giftCouponViewHolder.tvGiftCouponAddr.setText(giftCouponPersonalBaseModel.getReceiveAddr());
            giftCouponViewHolder.tvEffectiveTimeCoupon.setText(String.format(root.getString(R.string.tv_effective_time_coupon), giftCouponPersonalBaseModel.getBeginTime(), giftCouponPersonalBaseModel.getEndTime()));
            GlideUtil.loadPic(root, giftCouponPersonalBaseModel.getImgUrl(), giftCouponViewHolder.ivLogoCoupon, R.drawable.pic_smallpicplaceholder);
            // Each branch sets both text colors, the time background and the icon visibility, so a
            // recycled row never keeps the look of a coupon with another status. Status 2 is the
            // only case with black text and a green background, and any status other than 2, 3 or
            // 4 falls to the last branch: gray with no icon.
            if (giftCouponPersonalBaseModel.getUseStatus() == 2) {//可以使用
                giftCouponViewHolder.tvGiftCouponName.setTextColor(root.getResources().getColor(R.color.theme_black));
                giftCouponViewHolder.tvGiftCouponCode.setTextColor(root.getResources().getColor(R.color.theme_black));
                giftCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.green_coupon_useable));//绿色背景
                ViewUtil.gone(giftCouponViewHolder.ivCouponStatus);
            } else if (giftCouponPersonalBaseModel.getUseStatus() == 3) {//礼品已核销
                giftCouponViewHolder.tvGiftCouponName.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.tvGiftCouponCode.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                ViewUtil.visiable(giftCouponViewHolder.ivCouponStatus);
                giftCouponViewHolder.ivCouponStatus.setImageResource(R.drawable.acc_ransom);
            } else if (giftCouponPersonalBaseModel.getUseStatus() == 4) {//礼品已失效。
                giftCouponViewHolder.tvGiftCouponName.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.tvGiftCouponCode.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                ViewUtil.visiable(giftCouponViewHolder.ivCouponStatus);//显示过期盾牌
                giftCouponViewHolder.ivCouponStatus.setImageResource(R.drawable.acc_expire);
            } else {//灰色背景，不显示状态图标
                giftCouponViewHolder.tvGiftCouponName.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.tvGiftCouponCode.setTextColor(root.getResources().getColor(R.color.gray_original_price));
                giftCouponViewHolder.rlEffectiveTimeCoupon.setBackgroundColor(root.getResources().getColor(R.color.gray_original_price));
                ViewUtil.gone(giftCouponViewHolder.ivCouponStatus);
            }
            // The model goes on the same container that carries the long-click listener, so that
            // listener can read it with getTag().
            giftCouponViewHolder.rlCouponInfoContainer.setTag(giftCouponPersonalBaseModel);
        }
    }

    @Override
    public int getItemCount() {
        return this.mGiftCouponPersonalBaseModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.mGiftCouponPersonalBaseModelList.get(position).getDataType();
    }

    public void delete(GiftCouponPersonalBaseModel giftCouponPersonalBaseModel) {
        // indexOf matches by equals; a model not in the list gives -1, and remove(-1) throws
        // IndexOutOfBoundsException.
        int index = mGiftCouponPersonalBaseModelList.indexOf(giftCouponPersonalBaseModel);
        mGiftCouponPersonalBaseModelList.remove(index);
        // Calling notifyItemRemoved after the removal lets the list animate that one row instead
        // of redrawing all rows.
        notifyItemRemoved(index);
        // Fires with true once 0 or 1 rows remain. With 3 rows, one delete leaves 2 and nothing
        // fires; a second leaves 1 and onDeleteCompleted(true) runs. mOnDeleteCompleteListener
        // must be set by then, or this line throws NullPointerException.
        if (mGiftCouponPersonalBaseModelList.isEmpty() || mGiftCouponPersonalBaseModelList.size() == 1) {
            mOnDeleteCompleteListener.onDeleteCompleted(true);
        }
    }


    class GiftCouponViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.tv_type_coupon)
        TextView tvTypeCoupon;
        @BindView(R.id.iv_logo_coupon)
        ImageView ivLogoCoupon;
        @BindView(R.id.tv_gift_coupon_name)
        TextView tvGiftCouponName;
        @BindView(R.id.tv_gift_coupon_code)
        TextView tvGiftCouponCode;
        @BindView(R.id.tv_gift_coupon_addr)
        TextView tvGiftCouponAddr;
        @BindView(R.id.rl_decscription_coupon)
        RelativeLayout rlDecscriptionCoupon;
        @BindView(R.id.tv_effective_time_coupon)
        TextView tvEffectiveTimeCoupon;
        @BindView(R.id.rl_effective_time_coupon)
        RelativeLayout rlEffectiveTimeCoupon;
        @BindView(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @BindView(R.id.rl_coupon_info_container)
        PercentRelativeLayout rlCouponInfoContainer;

        public GiftCouponViewHolder(View view) {
            super(view);
            // Binding must come first: until it runs, rlCouponInfoContainer is null and the next
            // line would throw.
            ButterKnife.bind(this, view);
            rlCouponInfoContainer.setOnLongClickListener(deleteListener);
        }
    }

    /**
     * Callback from delete; this adapter only ever invokes it with true.
     */
    public interface OnDeleteCompleteListener {
        void onDeleteCompleted(boolean isEmptyList);
    }


}
