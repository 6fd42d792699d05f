/*
 * Shows food evaluation entries in a RecyclerView. Each entry's data type picks either a comment
 * row or a footer row. A comment row shows the avatar, phone, optional text, rating, up to three
 * pictures, a dated footer line and a list of replies whose leading user name is drawn in fake
 * bold. Each time a row is bound, the avatar and picture views are tagged with image strings.
 * Their click handlers later read those tags and pass them, with a picture index, to the listener
 * set through setLookCommentPicListener. setList replaces the backing list and turns null into an
 * empty list.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evritor.community.data.AppraisalReplyModel;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemViewType returns each entry's data type, and onCreateViewHolder uses it to pick the row
 * layout, so footer rows are ordinary list entries.
 */
public class FoodRateRecyclerViewAdapter extends RecyclerView.Adapter {

    private Activity rootActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Read only when a click happens, so it must be set before the user taps an avatar or picture.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**
     * Stays null if the font asset fails to load; replies then keep the default font.
     */
    private Typeface mTypeface;
    /**
     * A StyleSpan that forces fake bold on the paint whatever style it is given, so even a span
     * built with Typeface.NORMAL renders bold-looking text.
     */
    private class MyStyleSpan extends StyleSpan {
        /**
         * Constructor
         *
         * @param style An integer constant describing the style for this span.  Examples
         *              include bold, italic, and normal.  Values are constants defined
         *              in {@link android.graphics.Typeface}.
         */
        public MyStyleSpan(int style) {
            super(style);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setFakeBoldText(true);
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            // Applying the same flag while measuring keeps the measured text width equal to the
            // bolder drawn width, so the bold run is not clipped or overlapped.
            paint.setFakeBoldText(true);
            super.updateMeasureState(paint);
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    public FoodRateRecyclerViewAdapter(Activity rootActivity) {
        this.rootActivity = rootActivity;
        mLayoutInflater = LayoutInflater.from(rootActivity);
        // Any failure to create the typeface is caught and only printed, so construction still
        // succeeds and mTypeface stays null.
        try {
            mTypeface = Typeface.createFromAsset(rootActivity.getAssets(),
                    "fonts/LantingXihei.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts with an empty list so getItemCount and getItemViewType work before any data
        // arrives.
        setList(null);
    }

    private List<RetFoodDetails.EvaluationInfo> evaluationInfoList;

    public void setList(List<RetFoodDetails.EvaluationInfo> infoList) {
        // Keeps the caller's list object rather than a copy, so later changes to that list only
        // show after another notify call.
        this.evaluationInfoList = infoList == null ? new ArrayList<RetFoodDetails.EvaluationInfo>()
                : infoList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; callers that add entries must notify the adapter themselves.
     */
    public List<RetFoodDetails.EvaluationInfo> getList() {
        if (evaluationInfoList == null) {
            evaluationInfoList = new ArrayList<>();
        }
        return evaluationInfoList;
    }

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener listener) {
        this.lookCommentPicListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is a comment row and type 1 a footer. Any other data type throws, so every list
        // entry must carry one of these two values.
        if (viewType == 0) {
            View retView = mLayoutInflater.inflate(R.layout.layout_recycle_item_food_rate, parent,
                    false);
            // Replaces the inflated params with wrap-content LinearLayout params for the comment
            // row.
            retView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FoodCommentViewHolder(retView);
        } else if (1 == viewType) {
            View retView = mLayoutInflater.inflate(R.layout.layout_foot_recyclerview, parent, false);
            retView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(retView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetched before the holder type is checked, so footer positions also need a real entry in
        // the list.
        RetFoodDetails.EvaluationInfo evaluationInfo = evaluationInfoList.get(position);
        if (holder instanceof FoodCommentViewHolder) {
            FoodCommentViewHolder commentViewHolder = (FoodCommentViewHolder) holder;

            GlideUtil.loadPic(rootActivity, evaluationInfo.getUserImage(), commentViewHolder.ciUserHead, R.drawable.pic_headplaceholder);
            // Stores the avatar URL on the view so the avatar click handler can pass it on.
            commentViewHolder.ciUserHead.setTag(R.id.tag_pic_detail, evaluationInfo.getUserImage());
            commentViewHolder.tvPhone.setText(evaluationInfo.getTel());
            // A null or empty content hides the comment text. The else branch makes it visible
            // again because holders are reused for other entries.
            if (TextUtils.isEmpty(evaluationInfo.getEvaluationContent())) {
                ViewUtil.gone(commentViewHolder.tvComment);
            } else {
                ViewUtil.visiable(commentViewHolder.tvComment);
                commentViewHolder.tvComment.setText(evaluationInfo.getEvaluationContent());

            }
            commentViewHolder.rbComment.setRating(evaluationInfo.getEvaluationVal());

            String[] pics = null;
            int picSize = 0;
            if (!TextUtils.isEmpty(evaluationInfo.getEvaluationImage())) {
                // picSize is the number of pieces returned by splitImage; it stays 0 when the
                // image string is empty.
                pics = UploadAdapter.splitImage(evaluationInfo.getEvaluationImage());
                picSize = pics.length;

            }
            // Shows as many picture slots as there are pieces. For example, two pieces make slots
            // 1 and 2 visible and load pics[0] and pics[1], while slot 3 is gone.
            if (pics == null || picSize == 0) {
                ViewUtil.gone(commentViewHolder.iv_rate_pic);
                ViewUtil.gone(commentViewHolder.iv_rate_pic2);
                ViewUtil.gone(commentViewHolder.iv_rate_pic3);
            } else if (picSize == 1) {
                ViewUtil.visiable(commentViewHolder.iv_rate_pic);
                ViewUtil.gone(commentViewHolder.iv_rate_pic2);
                ViewUtil.gone(commentViewHolder.iv_rate_pic3);
                GlideUtil.loadPic(rootActivity, pics[0], commentViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                // Each slot is tagged with the whole unsplit image string, not one piece. The
                // click handler adds the slot's index so the viewer can pick the picture.
                commentViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

            } else if (picSize == 2) {
                ViewUtil.visiable(commentViewHolder.iv_rate_pic);
                ViewUtil.visiable(commentViewHolder.iv_rate_pic2);
                ViewUtil.gone(commentViewHolder.iv_rate_pic3);
                GlideUtil.loadPic(rootActivity, pics[0], commentViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                commentViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

                GlideUtil.loadPic(rootActivity, pics[1], commentViewHolder.iv_rate_pic2, R.drawable.pic_smallpicplaceholder);
                commentViewHolder.iv_rate_pic2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

            } else if (picSize == 3) {
                ViewUtil.visiable(commentViewHolder.iv_rate_pic);
                ViewUtil.visiable(commentViewHolder.iv_rate_pic2);
                ViewUtil.visiable(commentViewHolder.iv_rate_pic3);
                GlideUtil.loadPic(rootActivity, pics[0], commentViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                commentViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

                GlideUtil.loadPic(rootActivity, pics[1], commentViewHolder.iv_rate_pic2, R.drawable.pic_smallpicplaceholder);
                commentViewHolder.iv_rate_pic2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

                GlideUtil.loadPic(rootActivity, pics[2], commentViewHolder.iv_rate_pic3, R.drawable.pic_smallpicplaceholder);
                commentViewHolder.iv_rate_pic3.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());

            }

            List<AppraisalReplyModel> appraisalReplyModels = evaluationInfo.getAppraisalReplyList();
            if (appraisalReplyModels != null && !appraisalReplyModels.isEmpty()) {
                ViewUtil.visiable(commentViewHolder.llReplyContainer);
                // Clears the replies a reused holder may still hold from an earlier entry before
                // adding this entry's replies.
                commentViewHolder.llReplyContainer.removeAllViews();
                for (int i = 0; i < appraisalReplyModels.size(); i++) {
                    AppraisalReplyModel appraisalReplyModel = appraisalReplyModels.get(i);
                    TextView replyTextView = new TextView(rootActivity);
                    replyTextView.setTextColor(rootActivity.getResources().getColor(R.color.theme_black1));
                    replyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // Fills the reply format resource with the reply's user name and comment text.
                    String html = String.format(rootActivity.getString(R.string.tv_appraisal_reply), appraisalReplyModel.getUserName(), appraisalReplyModel.getAppraisalComment());

                    commentViewHolder.llReplyContainer.addView(replyTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (mTypeface != null) {
                        replyTextView.setTypeface(mTypeface);
                    }

                    // the user name at the start of the reply is drawn in fake bold
                    SpannableStringBuilder builder = new SpannableStringBuilder(html);
                    // Makes the first userName.length() characters bold; for a name "Ann",
                    // characters 0 to 3. Exclusive flags keep text inserted at either edge outside
                    // the bold run.
                    builder.setSpan(new MyStyleSpan(Typeface.NORMAL), 0, appraisalReplyModel.getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyTextView.setText(builder);
                    // Lets clickable spans in the formatted reply react to taps.
                    replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // A null or empty reply list hides the container.
                ViewUtil.gone(commentViewHolder.llReplyContainer);
            }

            // Shows the entry's creation time through Utils.formatTime2Date.
            commentViewHolder.tvCommentDate.setText(Utils.formatTime2Date(evaluationInfo.getCreateTime()));

        }
    }

    @Override
    public int getItemCount() {
        // Counts footer entries as well, since they live in the same list.
        return evaluationInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return evaluationInfoList.get(position).getDataType();
    }

    /**
     * An inner class, so its click handlers reach the adapter's current lookCommentPicListener at
     * click time.
     */
    private class FoodCommentViewHolder extends BaseRecycleViewHolder {
        public CircularImage ciUserHead;
        public TextView tvPhone;
        public EmojiconTextView tvComment;
        public ImageView iv_rate_pic;
        public ImageView iv_rate_pic2;
        public ImageView iv_rate_pic3;

        public TextView tvCommentDate;
        public RatingBar rbComment;
        public LinearLayout llReplyContainer;


        public FoodCommentViewHolder(View itemView) {
            super(itemView);
            ciUserHead = (CircularImage) itemView.findViewById(R.id.iv_user_headpic);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_user_account);
            tvComment = (EmojiconTextView) itemView.findViewById(R.id.tv_user_rate_desc);
            iv_rate_pic = (ImageView) itemView.findViewById(R.id.iv_rating_pic1);
            iv_rate_pic2 = (ImageView) itemView.findViewById(R.id.iv_rating_pic2);
            iv_rate_pic3 = (ImageView) itemView.findViewById(R.id.iv_rating_pic3);
            tvCommentDate = (TextView) itemView.findViewById(R.id.tv_user_rate_time);
            rbComment = (RatingBar) itemView.findViewById(R.id.rb_user_rating);
            llReplyContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_rate_reply);
            // The handler reads the tag at click time, so it always uses the avatar URL from the
            // most recent binding of this holder.
            ciUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tagString = (String) view.getTag(R.id.tag_pic_detail);
                    // The avatar and the first picture both report index 0.
                    lookCommentPicListener.onLookPic(tagString, 0);
                }
            });
            iv_rate_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tagString = (String) view.getTag(R.id.tag_pic_detail);
                    lookCommentPicListener.onLookPic(tagString, 0);

                }
            });
            iv_rate_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tagString = (String) view.getTag(R.id.tag_pic_detail);
                    // Index 1 selects the second piece of the tagged image string.
                    lookCommentPicListener.onLookPic(tagString, 1);

                }
            });
            iv_rate_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tagString = (String) view.getTag(R.id.tag_pic_detail);
                    // Index 2 selects the third piece.
                    lookCommentPicListener.onLookPic(tagString, 2);

                }
            });


        }


    }
}
