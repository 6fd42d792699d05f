/*
 * Binds a list of RetSubscribeDetails.AppraisalInfo entries to list rows. setList supplies the
 * data, getCount reports its size, and getView inflates or reuses a row, keeping its child views
 * in a ViewHolder stored as the row's tag. Each row gets upper and lower connector lines chosen by
 * its position, then step number, name and time, an optional contact name, an optional tappable
 * phone number, and an optional comment, rating and up to three pictures. Phone taps go to
 * Utils.callUp. Picture taps go to the listener given to setLookCommentPicListener, with the full
 * picture string and the tapped slot's index.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.List;

public class SubscribeStepListAdapter extends BaseAdapter {


    /**
     * Held by reference, not copied here, and null until setList runs; getCount reports that null
     * state as zero rows.
     */
    private List<RetSubscribeDetails.AppraisalInfo> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The picture click handlers call this directly, so it should be set before rows with pictures
     * can be tapped.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    public SubscribeStepListAdapter(Context context){
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must trigger
     * the redraw itself.
     */
    public void setList(List<RetSubscribeDetails.AppraisalInfo> list){
        this.mList = list;
    }

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }

    @Override
    public int getCount() {
        return mList == null?0:mList.size();
    }


    /**
     * getView reads entries straight from mList, so this returns null rather than an entry.
     */
    @Override
    public Object getItem(int arg0) {
        return null;
    }


    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a fresh row must be inflated. Otherwise a recycled row still
        // shows an earlier entry, and every part below must be reset.
        if(convertView == null){

            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step, null);
            holder = new ViewHolder();
            holder.tv_step = (TextView) convertView.findViewById(R.id.tv_step);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_step_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_step_time);
            holder.tv_line_up = convertView.findViewById(R.id.tv_cutline_up);
            holder.tv_line_down = convertView.findViewById(R.id.tv_cutline_down);

            holder.lly_contact = (LinearLayout) convertView.findViewById(R.id.id_contact);
            holder.tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            holder.lly_phone = (LinearLayout) convertView.findViewById(R.id.id_phone);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);

            holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment_item_subscribe_list);
            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.rb_item_subscribe_list);
            holder.container_appraisalImg = (LinearLayout) convertView.findViewById(R.id.container_appraisalImg);
            holder.appraisalImg1 = (ImageView) convertView.findViewById(R.id.iv_appraisalImg1);
            holder.appraisalImg2 = (ImageView) convertView.findViewById(R.id.iv_appraisalImg2);
            holder.appraisalImg3 = (ImageView) convertView.findViewById(R.id.iv_appraisalImg3);

            // Storing the holder as the tag lets the recycled branch skip the findViewById
            // lookups.
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // A single row hides both lines. With four rows, position 0 shows only the lower line,
        // position 3 only the upper line, and positions 1 and 2 show both, so the lines join into
        // one chain from the first step to the last.
        if(mList.size() == 1){
            holder.tv_line_up.setVisibility(View.INVISIBLE);
            holder.tv_line_down.setVisibility(View.INVISIBLE);
        } else if(position == 0){
            holder.tv_line_up.setVisibility(View.INVISIBLE);
            holder.tv_line_down.setVisibility(View.VISIBLE);
        } else if(position == mList.size() - 1){
            holder.tv_line_up.setVisibility(View.VISIBLE);
            holder.tv_line_down.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_line_up.setVisibility(View.VISIBLE);
            holder.tv_line_down.setVisibility(View.VISIBLE);
        }


        RetSubscribeDetails.AppraisalInfo appraisalInfo = mList.get(position);
        if(appraisalInfo != null){

            holder.tv_step.setText(appraisalInfo.getWoStep());
            holder.tv_name.setText(appraisalInfo.getStepName());
            holder.tv_time.setText(appraisalInfo.getCreateTime());
            // An empty name hides the whole contact block. That also hides a block left visible by
            // the entry a recycled row showed before.
            if(!appraisalInfo.getIndividualName().equals("")){
                holder.lly_contact.setVisibility(View.VISIBLE);
                holder.tv_contact.setText(appraisalInfo.getIndividualName());
            } else {
                holder.lly_contact.setVisibility(View.GONE);
            }
            if(!appraisalInfo.getContactVal().equals("")){
                holder.lly_phone.setVisibility(View.VISIBLE);
                holder.tv_phone.setText(appraisalInfo.getContactVal());
                // Captured as a final local so each click handler dials its own row's number; a
                // new listener replaces the old one on every bind.
                final String phone = appraisalInfo.getContactVal();
                holder.tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callUp(mContext, phone);
                    }
                });
            } else {
                holder.lly_phone.setVisibility(View.GONE);
            }




            // Each optional part is shown or hidden on every bind, so a recycled row never keeps
            // another entry's comment, rating or pictures.
            if (TextUtils.isEmpty(appraisalInfo.getAppraisalComment())) {
                ViewUtil.gone(holder.tvComment);
            } else {
                ViewUtil.visiable(holder.tvComment);
                holder.tvComment.setText(appraisalInfo.getAppraisalComment());
            }

            if (TextUtils.isEmpty(appraisalInfo.getAppraisalVal())) {
                ViewUtil.gone(holder.mRatingBar);
            } else {
                ViewUtil.visiable(holder.mRatingBar);
                // The rating arrives as text and is parsed to a float, so "4.5" sets a rating of
                // 4.5.
                holder.mRatingBar.setRating(Float.parseFloat(appraisalInfo.getAppraisalVal()));
            }

            if (TextUtils.isEmpty(appraisalInfo.getAppraisalImg())) {
                ViewUtil.gone(holder.container_appraisalImg);
            } else {
                ViewUtil.visiable(holder.container_appraisalImg);
                // splitImage turns the one stored string into separate URLs, and their count
                // decides how many of the three slots are shown. Two URLs show slots one and two
                // and hide the third; four or more show only the first three.
                String[] url = UploadAdapter.splitImage(appraisalInfo.getAppraisalImg());
                int imageCount = url.length;
                if (imageCount >= 3) {
                    ViewUtil.visiable(holder.appraisalImg1);
                    ViewUtil.visiable(holder.appraisalImg2);
                    ViewUtil.visiable(holder.appraisalImg3);

                    GlideUtil.loadPic(mContext, url[0], holder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(mContext, url[1], holder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(mContext, url[2], holder.appraisalImg3, R.drawable.pic_smallpicplaceholder);

                } else if (imageCount == 2) {
                    ViewUtil.visiable(holder.appraisalImg1);
                    ViewUtil.visiable(holder.appraisalImg2);
                    ViewUtil.gone(holder.appraisalImg3);
                    GlideUtil.loadPic(mContext, url[0], holder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    GlideUtil.loadPic(mContext, url[1], holder.appraisalImg2, R.drawable.pic_smallpicplaceholder);

                } else {
                    // Any count below two lands here and loads url[0] into the first slot alone.
                    ViewUtil.visiable(holder.appraisalImg1);
                    ViewUtil.gone(holder.appraisalImg2);
                    ViewUtil.gone(holder.appraisalImg3);
                    GlideUtil.loadPic(mContext, url[0], holder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                }

                //点击图片进入详情
                holder.appraisalImg1.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                // The tag holds the whole unsplit picture string, not one URL, so the listener
                // gets that string plus the slot index 0, 1 or 2. The tag is read inside onClick
                // rather than captured, so a tap always uses the entry the recycled view was last
                // bound to.
                holder.appraisalImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = (String) v.getTag(R.id.tag_pic_detail);
                        // An empty tag sends nothing to the listener.
                        if (!TextUtils.isEmpty(url)){
                            lookCommentPicListener.onLookPic(url, 0);
                        }
                    }
                });
                // Same as the first slot, but this tap passes index 1.
                holder.appraisalImg2.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                holder.appraisalImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = (String) v.getTag(R.id.tag_pic_detail);
                        if (!TextUtils.isEmpty(url)){
                            lookCommentPicListener.onLookPic(url, 1);
                        }
                    }
                });
                // Same again, passing index 2.
                holder.appraisalImg3.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                holder.appraisalImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = (String) v.getTag(R.id.tag_pic_detail);
                        if (!TextUtils.isEmpty(url)){
                            lookCommentPicListener.onLookPic(url, 2);
                        }
                    }
                });
            }
        }
        // Returns the view that was filled, whether newly inflated or recycled.
        return convertView;
    }


    /**
     * Holds one row's child views. The fields are private, but the adapter can read them because
     * this class is nested inside it.
     */
    public final class ViewHolder {

        private TextView tv_step;
        private TextView tv_name;
        private TextView tv_time;
        /**
         * Typed as plain View because the adapter only changes their visibility.
         */
        private View tv_line_up;
        private View tv_line_down;

        private LinearLayout lly_contact;
        private TextView tv_contact;
        private LinearLayout lly_phone;
        private TextView tv_phone;


        private RatingBar mRatingBar;
        private LinearLayout container_appraisalImg;
        private ImageView appraisalImg1;
        private ImageView appraisalImg2;
        private ImageView appraisalImg3;
        private TextView tvComment;
    }


}
