/*
 * Shows one message card per list entry in a ViewPager. instantiateItem picks the icon, heading
 * and text lines from the entry's item type. For each handled type it casts the entry to its
 * message class and fills in the time with Utils.formatMDHMTime and the body from string-resource
 * templates. Entries of any other type, or null, keep the card as inflated and get no click
 * listener. Filled cards carry their entry as tag for the shared listener, and destroyItem
 * detaches the card again.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageAdapater extends PagerAdapter {

    private Context mContext;

    private List<ServiceItemBean> mList;

    private View.OnClickListener mListener;

    public ServiceMessageAdapater(Context context){
        mContext = context;
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(View.OnClickListener listener){
        mListener = listener;
    }

    public void setList(List<ServiceItemBean> data){
        // Keeps the caller's list reference. A null list makes getCount return 0.
        mList = data;
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A card's root view is its own page key, as returned by instantiateItem.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_service_message, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvMsgExtras = view.findViewById(R.id.tv_msg_extras);

        // One card per list entry, so position is the list index.
        ServiceItemBean item = mList.get(position);
        if(item != null){
            // item types 8..13: invitation, reward, announcement, subscription, complaint, repair
            if(item.getItemType() == 8){
                // The item type must match the concrete class. A type-8 entry of another class
                // throws ClassCastException here, and the same holds for every branch below.
                ServiceMessageInfo.MessageInvitationInfo info = (ServiceMessageInfo.MessageInvitationInfo) item;
                ivIcon.setImageResource(R.drawable.pic_invite_home);
                tvName.setText(R.string.message_invitation);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                tvMsg.setVisibility(View.VISIBLE);
                // The template gets the formatted subscribe time first and the guest second, so
                // the resource's placeholders must take them in that order.
                tvMsg.setText(String.format(mContext.getString(R.string.invitation_msg),Utils.formatMDHMTime(info.getSubscribeTime()),info.getGuest()));
                tvMsgExtras.setVisibility(View.VISIBLE);
                // The cause label is joined to the description by concatenation, not through a
                // format placeholder.
                tvMsgExtras.setText(mContext.getString(R.string.invite_cause) + info.getDescription());


                view.setOnClickListener(mListener);
                view.setTag(info);
            }else if(item.getItemType() == 9){
                ServiceMessageInfo.MessageRewardInfo info = (ServiceMessageInfo.MessageRewardInfo) item;
                ivIcon.setImageResource(R.drawable.pic_xhh);
                tvName.setText(R.string.message_reward);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                tvMsg.setVisibility(View.VISIBLE);
                // Three template arguments in order: occupation, user name, record count.
                tvMsg.setText(String.format(mContext.getString(R.string.reward_msg),info.getOccupation(),info.getUserName(),info.getRecordNum()));
                // Each branch sets both text lines' visibility itself, so the layout's defaults
                // apply only to unmatched types.
                tvMsgExtras.setVisibility(View.GONE);

                view.setOnClickListener(mListener);
                view.setTag(info);

            }else if(item.getItemType() == 10){
                ServiceMessageInfo.MessageAnnouncementInfo info = (ServiceMessageInfo.MessageAnnouncementInfo) item;
                ivIcon.setImageResource(R.drawable.pic_wygg);
                tvName.setText(R.string.message_announcement);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                tvMsg.setVisibility(View.VISIBLE);
                // Announcements show the raw title, with no template.
                tvMsg.setText(info.getTitle());
                tvMsgExtras.setVisibility(View.GONE);

                view.setOnClickListener(mListener);
                view.setTag(info);

            }else if(item.getItemType() == 11){
                ServiceMessageInfo.MessageSubInfo info = (ServiceMessageInfo.MessageSubInfo) item;
                ivIcon.setImageResource(R.drawable.pic_order_home);
                tvName.setText(R.string.message_sub);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                tvMsg.setVisibility(View.VISIBLE);
                // Two template arguments in order: product name, then current step.
                tvMsg.setText(String.format(mContext.getString(R.string.sub_msg),info.getProductName(),info.getCurrStep()));
                tvMsgExtras.setVisibility(View.GONE);

                view.setOnClickListener(mListener);
                view.setTag(info);
            }else if(item.getItemType() == 12){
                ServiceMessageInfo.MessageCmplainInfo info = (ServiceMessageInfo.MessageCmplainInfo) item;
                ivIcon.setImageResource(R.drawable.pic_suggest_home);
                tvName.setText(R.string.message_complain);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                // Complaint cards hide the main line and put the formatted reply into the extras
                // line instead.
                tvMsg.setVisibility(View.GONE);
                tvMsgExtras.setVisibility(View.VISIBLE);
                tvMsgExtras.setText(String.format(mContext.getString(R.string.complain_msg),info.getReplyName(),info.getAppraisalComment()));

                view.setOnClickListener(mListener);
                view.setTag(info);
            }else if(item.getItemType() == 13){
                ServiceMessageInfo.MessageRepairInfo info = (ServiceMessageInfo.MessageRepairInfo) item;
                ivIcon.setImageResource(R.drawable.pic_repair_home);
                tvName.setText(R.string.message_repair);
                tvTime.setText(Utils.formatMDHMTime(info.getCreateTime()));
                tvMsg.setVisibility(View.VISIBLE);
                // The incident state is shown as given, while the subject goes through the repair
                // template on the extras line.
                tvMsg.setText(info.getIncidentState());
                tvMsgExtras.setVisibility(View.VISIBLE);
                tvMsgExtras.setText(String.format(mContext.getString(R.string.repair_msg),info.getSubject()));


                view.setOnClickListener(mListener);
                view.setTag(info);
            }
        }

        // Attached here and returned as the page key for isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the card view returned by instantiateItem.
        container.removeView((View) object);
    }
}
