/*
 * Shows a list of evaluation entries, each with an avatar, user name, optional text, star rating,
 * up to three picture thumbnails and a formatted time. Entries whose data type is 1 become a
 * footer row instead. setList replaces the backing list, using an empty list for null, and
 * refreshes every row. getItemViewType reads each entry's data type, and onCreateViewHolder maps
 * that type to a layout. Tapping a thumbnail sends the entry's full image string and the
 * thumbnail's index to the listener from setLookCommentPicListener, which must be set before any
 * tap.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价信息显示
 */
@Deprecated
public class RateRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Used as the context for every Glide image load in onBindViewHolder.
     */
    private Activity rootActivity;
    /**
     * Never null once the constructor has run, and holds both data entries and footer entries side
     * by side.
     */
    private List<RetFoodDetails.EvaluationInfo> mList;

    public RateRecyclerViewAdapter(Activity rootActivity) {
        this.rootActivity = rootActivity;
        // Passing null here gives mList an empty list before the RecyclerView first asks for
        // getItemCount.
        setList(null);
    }

    /*在listView中自带刷新 滚动机制 ，在recyclerView需要手动实现*/
    public void setList(List<RetFoodDetails.EvaluationInfo> list) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // setList or notify call.
        this.mList = (list == null) ? new ArrayList<RetFoodDetails.EvaluationInfo>() : list;
        this.notifyDataSetChanged();//通知界面刷新
    }


    /**
     * Read when a thumbnail is tapped rather than when a holder is built, so it may be set after
     * holders exist but must be non-null before the first tap.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // viewType is whatever getItemViewType returned, which is the entry's getDataType(): 0 for
        // an evaluation, 1 for the footer.
        switch (viewType) {

            case 0: {

                // Inflated with no parent, so the width and height are supplied by the explicit
                // layout params set just below.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_rate, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewHolder = new RateViewHolder(view);
                break;
            }
            case 1: {

                // Footer holders are never touched in onBindViewHolder, so this row shows only
                // what its layout holds.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewHolder = new RecyclerViewFootViewHolder(view);
                break;
            }

            default:
                // Any data type other than 0 or 1 stops holder creation with this exception.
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
        // Footer holders skip binding entirely; only evaluation rows get data.
        if (holder instanceof RateViewHolder) {
            final RetFoodDetails.EvaluationInfo rateInfo = mList.get(position);
            RateViewHolder ratingHolder = (RateViewHolder) holder;

            GlideUtil.loadPic(rootActivity, rateInfo.getUserImage(), ratingHolder.iv_head, R.drawable.pic_headplaceholder);

            ratingHolder.tv_name.setText(rateInfo.getUserName());

            // Holders are recycled, so the else branch must make the text view visible again after
            // an earlier entry hid it.
            if (TextUtils.isEmpty(rateInfo.getEvaluationContent())) {
                ViewUtil.gone(ratingHolder.tv_rate);
            } else {
                ViewUtil.visiable(ratingHolder.tv_rate);
                ratingHolder.tv_rate.setText(rateInfo.getEvaluationContent());
            }
            ratingHolder.mRatingBar.setRating(rateInfo.getEvaluationVal());
            //图片数据适配
            int number = 0;//图片数量
            String[] images = null;
            // number stays 0 when the image string is empty, so every picture view stays hidden.
            if (!TextUtils.isEmpty(rateInfo.getEvaluationImage())) {
                // The whole image string is split into individual picture addresses; number is how
                // many there are.
                images = UploadAdapter.splitImage(rateInfo.getEvaluationImage());
                number = images.length;
            }
            // All three thumbnails are hidden first because a recycled holder may still show
            // pictures from its last entry; for example, after a three-picture entry, a
            // one-picture entry leaves the second and third hidden.
            ratingHolder.iv_rate_pic.setVisibility(View.GONE);
            ratingHolder.iv_rate_pic2.setVisibility(View.GONE);
            ratingHolder.iv_rate_pic3.setVisibility(View.GONE);
            // At most the first three pictures get thumbnails; any further ones are still inside
            // the tag string that the viewer receives.
            if (images != null && number > 0) {
                ratingHolder.iv_rate_pic.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(rootActivity, images[0], ratingHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                // The tag holds the whole unsplit image string, not images[0], so the click
                // handler can open the full set at this thumbnail's index.
                ratingHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, rateInfo.getEvaluationImage());
                if (number > 1) {
                    ratingHolder.iv_rate_pic2.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(rootActivity, images[1], ratingHolder.iv_rate_pic2, R.drawable.pic_smallpicplaceholder);
                    ratingHolder.iv_rate_pic2.setTag(R.id.tag_pic_detail, rateInfo.getEvaluationImage());
                }
                if (number > 2) {
                    ratingHolder.iv_rate_pic3.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(rootActivity, images[2], ratingHolder.iv_rate_pic3, R.drawable.pic_smallpicplaceholder);
                    ratingHolder.iv_rate_pic3.setTag(R.id.tag_pic_detail, rateInfo.getEvaluationImage());
                }

            }
            //end 图片数据适配
            ratingHolder.tv_time.setText(Utils.formatTime2(rateInfo.getCreateTime()));
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The data type of each entry decides which holder type onCreateViewHolder builds for its
        // position.
        return mList.get(position).getDataType();
    }


    /**
     * 服务评价相关控件
     */
    class RateViewHolder extends BaseRecycleViewHolder {

        public ImageView iv_head;
        public TextView tv_name;
        public RatingBar mRatingBar;

        public TextView tv_rate;
        public ImageView iv_rate_pic; //评价图片
        public ImageView iv_rate_pic2;
        public ImageView iv_rate_pic3;
        public TextView tv_time;

        /**
         * Views are looked up once per holder, and the click handlers read the tag set during
         * binding, so they always use the entry most recently bound.
         */
        public RateViewHolder(View view) {
            super(view);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_rate = (TextView) view.findViewById(R.id.tv_tate);
            iv_rate_pic = (ImageView) view.findViewById(R.id.iv_rate_pic);
            iv_rate_pic2 = (ImageView) view.findViewById(R.id.iv_rate_pic2);
            iv_rate_pic3 = (ImageView) view.findViewById(R.id.iv_rate_pic3);
            tv_time = (TextView) view.findViewById(R.id.tv_rate_time);
            mRatingBar = (RatingBar) view.findViewById(R.id.rb_item_list_rate);

            iv_rate_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pictures = (String) v.getTag(R.id.tag_pic_detail);
                    // Index 0 matches images[0]; the second and third handlers pass 1 and 2 the
                    // same way.
                    lookCommentPicListener.onLookPic(pictures, 0);
                }
            });
            iv_rate_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pictures = (String) v.getTag(R.id.tag_pic_detail);
                    lookCommentPicListener.onLookPic(pictures, 1);
                }
            });
            iv_rate_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pictures = (String) v.getTag(R.id.tag_pic_detail);
                    lookCommentPicListener.onLookPic(pictures, 2);
                }
            });
        }

    }
}
