/*
 * Lists recent red-flower records. Each row shows an avatar, a two-colour line naming the
 * recipient, giver and count, and an optional two-colour message line. Rows whose data type is 1
 * become a footer. setList swaps the backing list, using an empty list for null, and refreshes
 * every row. Row and "give one" click listeners are attached when a holder is created, and settag
 * stores the bound bean on both views so those listeners can tell which record was tapped. Both
 * listeners must therefore be set before the first holders are built.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RedFlowerNewListBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新领取XX红花的适配器
 */
public class RedFlowerNewListAdapter extends RecyclerView.Adapter {
    /**
     * Log tag for the per-row bean dump in onBindViewHolder.
     */
    public final static String TAG = "RedFlowerNewListAdapter";
    private Context mContext;
    private View.OnClickListener itemOnClickListener;
    private View.OnClickListener giveOneClickListener;
    private List<RedFlowerNewListBean> mList;

    public RedFlowerNewListAdapter(Context context) {
        // Runs before mContext is assigned; that is harmless because setList only touches mList
        // and the change notification.
        setList(null);
        mContext=context;

    }


    /*在listView中自带刷新 滚动机制 ，在recyclerView需要手动实现*/
    public void setList(List<RedFlowerNewListBean> list) {
        // The caller's list is kept by reference and is not copied; null becomes a fresh empty
        // list so getItemCount is never given null.
        this.mList = (list == null) ? new ArrayList<RedFlowerNewListBean>() : list;
        this.notifyDataSetChanged();//通知界面刷新
    }

    /**
     * Reaches only holders created after this call, because each holder copies the listener into
     * its view in its constructor.
     */
    public void setGiveOneClickListener(View.OnClickListener giveOneClickListener) {
        this.giveOneClickListener = giveOneClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case 0: {
                // Inflated with no parent, so the explicit LinearLayout params below set full
                // width and wrap height.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_red_flower_new_list, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewHolder = new NewRedFlowerViewHolder(view);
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
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewRedFlowerViewHolder) {
            RedFlowerNewListBean bean = mList.get(position);
            NewRedFlowerViewHolder serviceHolder = (NewRedFlowerViewHolder) holder;

            // A null entry returns before any view is changed or tagged.
            if (bean == null) {
                return;
            }
            // With no head photo, the placeholder is set directly instead of going through Glide.
            if (!TextUtils.isEmpty(bean.getHeadPhoto())) {

                GlideUtil.loadPic(mContext, bean.getHeadPhoto(), serviceHolder.mIvServiceIcon);
            } else {

                serviceHolder.mIvServiceIcon.setImageResource(R.drawable.pic_headplaceholder);
            }

            String tv_consumer_name = bean.getUserName();
            String send_name = bean.getGiveBy();
            String num = bean.getRecordNum();
            String message = bean.getMessage();

            // The name line needs all three of recipient, giver and count; otherwise the else
            // branch clears it and hides the message, even when a message is present.
            if (!TextUtils.isEmpty(tv_consumer_name)
                    && !TextUtils.isEmpty(send_name)
                    && !TextUtils.isEmpty(num)) {
                // For example, recipient "A", giver "B" and count "3" give "A 收到B送的3" followed by
                // the red_flower_num string.
                String name = tv_consumer_name + " 收到" + send_name + "送的"+num + Utils.getString(R.string.red_flower_num);
                SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                ForegroundColorSpan foregroundColorSpanBlue = new ForegroundColorSpan(Color.parseColor("#384A79"));
                ForegroundColorSpan foregroundColorSpanBlack = new ForegroundColorSpan(Color.BLACK);

                // Blue covers exactly the recipient's name, [0, name length), and black covers the
                // rest; for recipient "A" that is [0,1) blue and [1,end) black.
                ssb.setSpan(foregroundColorSpanBlue, 0, tv_consumer_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                ssb.setSpan(foregroundColorSpanBlack, tv_consumer_name.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                serviceHolder.mTvConsumerName.setText(ssb);

                if (!TextUtils.isEmpty(message)) {
                    ViewUtil.visiable(serviceHolder.mTvConsumerMessage);
                    String temp = send_name + mContext.getString(R.string.leave_message) + message;
                    SpannableStringBuilder temp_ssb = new SpannableStringBuilder(temp);
                    ForegroundColorSpan foregroundColorSpanBlue_temp = new ForegroundColorSpan(Color.parseColor("#384A79"));
                    ForegroundColorSpan foregroundColorSpanBlack_temp = new ForegroundColorSpan(Color.BLACK);

                    // The blue span ends at send_name.length() + 2, so it covers the giver name
                    // plus the first two characters of the leave_message string; for giver "Bob"
                    // that is [0,5).
                    temp_ssb.setSpan(foregroundColorSpanBlue_temp, 0, send_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                    temp_ssb.setSpan(foregroundColorSpanBlack_temp, send_name.length() + 2, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//前景色着色
                    serviceHolder.mTvConsumerMessage.setText(temp_ssb);

                } else {
                    ViewUtil.gone(serviceHolder.mTvConsumerMessage);
                }
            } else {
                // Clearing the text keeps a recycled row from showing the previous record's name
                // line.
                serviceHolder.mTvConsumerName.setText("");
                ViewUtil.gone(serviceHolder.mTvConsumerMessage);
            }
            // The bean is tagged again on every bind so the row and "give one" views always carry
            // the record now shown.
            serviceHolder.settag(bean);
            LogUtils.i(TAG,bean.toString());

        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's data type picks the holder type: 0 for a record row, 1 for the footer.
        return mList.get(position).getDataType();
    }



    private class NewRedFlowerViewHolder extends BaseRecycleViewHolder {
        public CircleImageView mIvServiceIcon;
        public TextView mTvConsumerName;
        public TextView mTvConsumerMessage;
        public LinearLayout mLLGiveOne;
        private View rootView;
        public NewRedFlowerViewHolder(View itemView) {
            super(itemView);
            mIvServiceIcon = (CircleImageView) itemView.findViewById(R.id.iv_service_icon);
            mTvConsumerName = (TextView) itemView.findViewById(R.id.tv_consumer_name);
            mTvConsumerMessage = (TextView) itemView.findViewById(R.id.tv_consumer_message);
            mLLGiveOne = (LinearLayout) itemView.findViewById(R.id.ll_give_one);

            rootView=itemView;
            // The listener values are captured here, at holder creation; both views share the
            // outer adapter's listeners.
            rootView.setOnClickListener(itemOnClickListener);
            mLLGiveOne.setOnClickListener(giveOneClickListener);

        }

        /**
         * Both clickable views get the same bean, so either listener can read the record from the
         * clicked view's tag.
         */
        public void settag(RedFlowerNewListBean item){
            rootView.setTag(item);
            mLLGiveOne.setTag(item);
        }
    }

}
