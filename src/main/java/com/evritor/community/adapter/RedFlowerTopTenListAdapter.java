/*
 * Shows a ranked list of people by red flowers received. Type 0 rows show an avatar, name,
 * occupation and count, and type 1 rows are footers. Binding picks a layout variant from the
 * adapter position: positions 0 to 2 show a medal and the top-three count block, while later
 * positions show a numeric rank and the ordinary count block. The order of the list therefore sets
 * the ranking. setList swaps the list and refreshes, and settag stores each bound bean on its row
 * for the click listener attached when the holder is created.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.data.RedFlowerTopTenListBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务人员列表
 */
public class RedFlowerTopTenListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Attached to each row when its holder is built, so it must be set before the first holders
     * are created.
     */
    private View.OnClickListener itemOnClickListener;
    private List<RedFlowerTopTenListBean> mList;

    public RedFlowerTopTenListAdapter(Context context) {
        // Runs before mContext is assigned, which is harmless because setList only touches mList
        // and the change notification.
        setList(null);
        mContext = context;

    }


    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /*在listView中自带刷新 滚动机制 ，在recyclerView需要手动实现*/
    public void setList(List<RedFlowerTopTenListBean> list) {
        // The caller's list is kept by reference and is not copied; null becomes a fresh empty
        // list.
        this.mList = (list == null) ? new ArrayList<RedFlowerTopTenListBean>() : list;
        this.notifyDataSetChanged();//通知界面刷新
    }


    /**
     * 产生View
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case 0: {
                // Inflated with no parent, so the explicit params set full width and wrap height.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_red_flower_top_ten_list, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewHolder = new RedFlowerTopTenViewHolder(view);
                break;
            }

            case 1: {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewHolder = new RecyclerViewFootViewHolder(view);
                break;
            }

            default:
                // Only data types 0 and 1 are supported; anything else stops holder creation with
                // this exception.
                throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return viewHolder;
    }

    /**
     * 将数据绑定到控件上
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding.
        if (holder instanceof RedFlowerTopTenViewHolder) {
            RedFlowerTopTenListBean bean = mList.get(position);
            RedFlowerTopTenViewHolder serviceHolder = (RedFlowerTopTenViewHolder) holder;

            serviceHolder.tv_service_name.setText(bean.getUserName());
            serviceHolder.tv_service_category.setText(bean.getOccupation());
            // The same count text goes to both count views because only one of their containers is
            // visible, depending on rank.
            serviceHolder.tv_red_flower_total.setText("收到" + bean.getRecordNum() + Utils.getString(R.string.red_flower_num));
            serviceHolder.tv_red_flower_total_top_three.setText("收到" + bean.getRecordNum() + Utils.getString(R.string.red_flower_num));
            // With no head photo, the placeholder is set directly instead of going through Glide.
            if (!TextUtils.isEmpty(bean.getHeadPhoto())) {

                GlideUtil.loadPic(mContext, bean.getHeadPhoto(), serviceHolder.iv_service_icon);
            } else {

                serviceHolder.iv_service_icon.setImageResource(R.drawable.pic_headplaceholder);
            }
            // The adapter position decides the rank display, so entry 0 of the list is treated as
            // first place.
            switch (position) {
                case 0:
                    // Each case sets all four views' visibility because a recycled holder may have
                    // last shown a different rank style.
                    ViewUtil.gone(serviceHolder.tv_ranking);
                    ViewUtil.gone(serviceHolder.rl_total);
                    ViewUtil.visiable(serviceHolder.iv_medal);
                    ViewUtil.visiable(serviceHolder.rl_total_red_flower);
                    // The second and third places differ only in the medal drawable: pic_top2 and
                    // pic_top3.
                    serviceHolder.iv_medal.setImageResource(R.drawable.pic_top1);

                    break;
                case 1:
                    ViewUtil.gone(serviceHolder.tv_ranking);
                    ViewUtil.gone(serviceHolder.rl_total);
                    ViewUtil.visiable(serviceHolder.iv_medal);
                    ViewUtil.visiable(serviceHolder.rl_total_red_flower);
                    serviceHolder.iv_medal.setImageResource(R.drawable.pic_top2);
                    break;
                case 2:
                    ViewUtil.gone(serviceHolder.tv_ranking);
                    ViewUtil.gone(serviceHolder.rl_total);
                    ViewUtil.visiable(serviceHolder.iv_medal);
                    ViewUtil.visiable(serviceHolder.rl_total_red_flower);
                    serviceHolder.iv_medal.setImageResource(R.drawable.pic_top3);
                    break;
                default:
                    ViewUtil.gone(serviceHolder.iv_medal);
                    ViewUtil.gone(serviceHolder.rl_total_red_flower);
                    ViewUtil.visiable(serviceHolder.tv_ranking);
                    ViewUtil.visiable(serviceHolder.rl_total);
                    // The rank is one more than the position; for example, position 3 shows "4".
                    serviceHolder.tv_ranking.setText("" + (position + 1));
                    break;
            }

            // Tagging on every bind keeps the row's tag in step with the bean now shown.
            serviceHolder.settag(bean);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's data type picks the holder type: 0 for a ranked row, 1 for the footer.
        return mList.get(position).getDataType();
    }



    private class RedFlowerTopTenViewHolder extends BaseRecycleViewHolder {

        public ImageView iv_medal;
        public TextView tv_ranking;
        public CircleImageView iv_service_icon;
        public TextView tv_service_name;
        public TextView tv_service_category;
        public RelativeLayout rl_total_red_flower;
        public RelativeLayout rl_total;
        public TextView tv_red_flower_total_top_three;
        public TextView tv_red_flower_total;
        private View rootView;

        public RedFlowerTopTenViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iv_medal = (ImageView) itemView.findViewById(R.id.iv_medal);
            tv_ranking = (TextView) itemView.findViewById(R.id.tv_ranking);
            iv_service_icon = (CircleImageView) itemView.findViewById(R.id.iv_service_icon);
            tv_service_name = (TextView) itemView.findViewById(R.id.tv_service_name);
            tv_service_category = (TextView) itemView.findViewById(R.id.tv_service_category);
            rl_total_red_flower = (RelativeLayout) itemView.findViewById(R.id.rl_total_red_flower);
            rl_total = (RelativeLayout) itemView.findViewById(R.id.rl_total);
            tv_red_flower_total_top_three = (TextView) itemView.findViewById(R.id.tv_red_flower_total_top_three);
            tv_red_flower_total = (TextView) itemView.findViewById(R.id.tv_red_flower_total);

            // The listener value is captured here, at holder creation, so later calls to the
            // setter do not reach this holder.
            rootView.setOnClickListener(itemOnClickListener);


        }

        public void settag(RedFlowerTopTenListBean item) {
            rootView.setTag(item);

        }
    }

}
