/*
 * Renders a service's evaluations as comment cards, plus a footer row type. Each item's
 * getDataType picks the layout: 0 gives a comment card, 1 gives a footer, and any other value
 * throws. Binding a card fills the avatar, phone, optional text, rating, up to three review
 * pictures split from one image string, a reply line for each reply, and a date. Picture and
 * avatar taps go to an external listener with an image string and the tapped picture's index, so
 * setLookCommentPicListener has to be called before the user can tap.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class EpServiceCommentAdapter extends RecyclerView.Adapter {
    /**
     * Not null after construction, because setList replaces null with an empty list.
     */
    private List<RetFoodDetails.EvaluationInfo> evaluationInfoList;
    private LayoutInflater mLayoutInflater;
    private Activity rootActivity;
    /**
     * Loaded once from assets for the reply text; it stays null if the font cannot be loaded, and
     * replies then use the default typeface.
     */
    private Typeface mTypeface;

    /**
     * Receives the avatar and picture taps from the card holders, which call it directly.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    public EpServiceCommentAdapter(Activity activity) {
        this.rootActivity = activity;
        mLayoutInflater = LayoutInflater.from(rootActivity);
        try {
            mTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/LantingXihei.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ensures there is an empty list before the RecyclerView asks for the item count.
        setList(null);
    }

    public void setList(List<RetFoodDetails.EvaluationInfo> evaluationInfoList) {
        this.evaluationInfoList = evaluationInfoList == null ? new ArrayList<RetFoodDetails.EvaluationInfo>() : evaluationInfoList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers that change it must notify the adapter themselves.
     */
    public List<RetFoodDetails.EvaluationInfo> getList() {
        if (this.evaluationInfoList == null) {
            this.evaluationInfoList = new ArrayList<>();
        }
        return evaluationInfoList;
    }

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, which is the item's data type.
        if (viewType == 0) {
            View historyView = mLayoutInflater.inflate(R.layout.layout_recycle_item_ep_comment, parent, false);
            // Replaces the params that inflate derived from the parent with LinearLayout params
            // that wrap both dimensions.
            historyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new FoodCommentViewHolder(historyView);
        } else if (1 == viewType) {
            View footView = mLayoutInflater.inflate(R.layout.layout_foot_recyclerview, parent, false);
            footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RecyclerViewFootViewHolder(footView);
        } else {
            // Any data type other than 0 or 1 fails here, when a holder for that type is first
            // created.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the type check; footer rows bind nothing beyond this lookup.
        RetFoodDetails.EvaluationInfo evaluationModel = evaluationInfoList.get(position);
        if (holder instanceof FoodCommentViewHolder) {
            FoodCommentViewHolder evaluationInfoViewHolder = (FoodCommentViewHolder) holder;
            GlideUtil.loadPic(rootActivity, evaluationModel.getUserImage(), evaluationInfoViewHolder.ciUserHead, R.drawable.pic_headplaceholder);
            // The tag keeps the avatar URL so that the avatar click can pass it to the listener.
            evaluationInfoViewHolder.ciUserHead.setTag(R.id.tag_pic_detail, evaluationModel.getUserImage());
            evaluationInfoViewHolder.tvPhone.setText(evaluationModel.getTel());

            // A null or empty comment hides the text view with GONE, so a recycled card does not
            // show the previous item's text.
            if (TextUtils.isEmpty(evaluationModel.getEvaluationContent())) {
                ViewUtil.gone(evaluationInfoViewHolder.tvComment);
            } else {
                ViewUtil.visiable(evaluationInfoViewHolder.tvComment);
                evaluationInfoViewHolder.tvComment.setText(evaluationModel.getEvaluationContent());
            }
            evaluationInfoViewHolder.rbComment.setRating(evaluationModel.getEvaluationVal());
            int count = 0;
            String[] imagPaths = null;
            // count stays 0 when there is no image string; otherwise it is the number of parts
            // that splitImage returns.
            if (!TextUtils.isEmpty(evaluationModel.getEvaluationImage())) {
                imagPaths = UploadAdapter.splitImage(evaluationModel.getEvaluationImage());
                count = imagPaths.length;
            }

            // Each branch sets the visibility of all three picture views, because holders are
            // reused and may still show pictures from an earlier item. For example, with count 2,
            // views one and two are shown and loaded with imagPaths[0] and imagPaths[1], and view
            // three is gone.
            if (imagPaths == null || count == 0) {
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic);
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic2);
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic3);
            } else if (count == 1) {
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic);
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic2);
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic3);
                GlideUtil.loadPic(rootActivity, imagPaths[0], evaluationInfoViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                // Every picture view is tagged with the whole image string, not its own path; the
                // click handler's index tells the viewer which part was tapped.
                evaluationInfoViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
            } else if (count == 2) {
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic);
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic2);
                ViewUtil.gone(evaluationInfoViewHolder.iv_rate_pic3);

                GlideUtil.loadPic(rootActivity, imagPaths[0], evaluationInfoViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                evaluationInfoViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
                GlideUtil.loadPic(rootActivity, imagPaths[1], evaluationInfoViewHolder.iv_rate_pic2, R.drawable.pic_smallpicplaceholder);
                evaluationInfoViewHolder.iv_rate_pic2.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
            } else if (count == 3) {
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic);
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic2);
                ViewUtil.visiable(evaluationInfoViewHolder.iv_rate_pic3);

                GlideUtil.loadPic(rootActivity, imagPaths[0], evaluationInfoViewHolder.iv_rate_pic, R.drawable.pic_smallpicplaceholder);
                evaluationInfoViewHolder.iv_rate_pic.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
                GlideUtil.loadPic(rootActivity, imagPaths[1], evaluationInfoViewHolder.iv_rate_pic2, R.drawable.pic_smallpicplaceholder);
                evaluationInfoViewHolder.iv_rate_pic2.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
                GlideUtil.loadPic(rootActivity, imagPaths[2], evaluationInfoViewHolder.iv_rate_pic3, R.drawable.pic_smallpicplaceholder);
                evaluationInfoViewHolder.iv_rate_pic3.setTag(R.id.tag_pic_detail, evaluationModel.getEvaluationImage());
            }


            List<AppraisalReplyModel> appraisalReplyModelList = evaluationModel.getAppraisalReplyList();
            // A null or empty reply list hides the whole reply container.
            if (appraisalReplyModelList == null || appraisalReplyModelList.isEmpty()) {
                ViewUtil.gone(evaluationInfoViewHolder.llReplyContainer);
            } else {
                ViewUtil.visiable(evaluationInfoViewHolder.llReplyContainer);
                // Clearing first matters because a recycled holder still holds the reply views of
                // the item it showed before.
                evaluationInfoViewHolder.llReplyContainer.removeAllViews();
                for (int i = 0; i < appraisalReplyModelList.size(); i++) {
                    AppraisalReplyModel replyModel = appraisalReplyModelList.get(i);
                    TextView tv = new TextView(rootActivity);
                    tv.setTextColor(rootActivity.getResources().getColor(R.color.theme_black1));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // The format string receives the replier's name and then the comment text.
                    String replyStr = String.format(rootActivity.getString(R.string.tv_appraisal_reply), replyModel.getUserName(), replyModel.getAppraisalComment());
                    evaluationInfoViewHolder.llReplyContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    if (mTypeface != null)
                        tv.setTypeface(mTypeface);
                    SpannableStringBuilder style = new SpannableStringBuilder(replyStr);
                    // Bolds the first n characters, where n is the length of the name; this
                    // matches the name only when the formatted string begins with it.
                    style.setSpan(new MyStyleSpan(Typeface.NORMAL), 0, replyModel.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(style);
                    // LinkMovementMethod lets clickable spans in the reply text respond to taps.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            evaluationInfoViewHolder.tvCommentDate.setText(Utils.formatMDTime(evaluationModel.getCreateTime()));
        }
    }

    @Override
    public int getItemCount() {
        return evaluationInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Drives onCreateViewHolder: 0 for comment cards, 1 for the footer.
        return evaluationInfoList.get(position).getDataType();
    }

    /**
     * A StyleSpan that also turns on fake bold, so text under it is drawn bold even though the
     * call site passes Typeface.NORMAL.
     */
    private class MyStyleSpan extends StyleSpan {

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
            // Set in both the draw and the measure state so that the measured width matches the
            // bolded glyphs that are drawn.
            ds.setFakeBoldText(true);
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setFakeBoldText(true);
            super.updateMeasureState(paint);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Looks up all card views once and wires four click handlers; each handler reads the image
     * string from the tapped view's tag.
     */
    private class FoodCommentViewHolder extends BaseRecycleViewHolder {
        public CircularImage ciUserHead;
        public TextView tvPhone;
        public EmojiconTextView tvComment;
        public TextView tvCommentDate;
        public RatingBar rbComment;
        public ImageView iv_rate_pic;
        public ImageView iv_rate_pic2;
        public ImageView iv_rate_pic3;
        /**
         * Holds one TextView for each reply, rebuilt on every bind.
         */
        public LinearLayout llReplyContainer;

        public FoodCommentViewHolder(View rootView) {
            super(rootView);
            this.ciUserHead = (CircularImage) rootView.findViewById(R.id.iv_user_headpic);
            this.tvPhone = (TextView) rootView.findViewById(R.id.tv_user_account);
            this.tvComment = (EmojiconTextView) rootView.findViewById(R.id.tv_user_rate_desc);
            this.iv_rate_pic = (ImageView) rootView.findViewById(R.id.iv_rating_pic1);
            this.iv_rate_pic2 = (ImageView) rootView.findViewById(R.id.iv_rating_pic2);
            this.iv_rate_pic3 = (ImageView) rootView.findViewById(R.id.iv_rating_pic3);
            this.tvCommentDate = (TextView) rootView.findViewById(R.id.tv_user_rate_time);
            this.rbComment = (RatingBar) rootView.findViewById(R.id.rb_user_rating);
            this.llReplyContainer = (LinearLayout) rootView.findViewById(R.id.ll_container_rate_reply);

            ciUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    // Index 0 with the single avatar URL from the tag.
                    lookCommentPicListener.onLookPic(url, 0);
                }
            });
            iv_rate_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    // The indexes 0, 1 and 2 match each picture's position in the split image
                    // string.
                    lookCommentPicListener.onLookPic(url, 0);
                }
            });
            iv_rate_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    lookCommentPicListener.onLookPic(url, 1);
                }
            });
            iv_rate_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    lookCommentPicListener.onLookPic(url, 2);
                }
            });
        }
    }

}
