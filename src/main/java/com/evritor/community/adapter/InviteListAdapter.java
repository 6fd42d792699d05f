/*
 * Backs a ListView of invitation entries. The caller supplies a list through setList, and getCount
 * reports its size, or zero while none is set. getView inflates a row or reuses one, keeps the
 * row's child views in a ViewHolder stored as the view tag, and then restyles the row from the
 * entry's status using the two colors resolved in the constructor.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.data.RetInvitation;
import com.module.oplus.R;

import java.util.List;

public class InviteListAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Held by reference, not copied. setList does not notify the view, so the caller must call
	 * notifyDataSetChanged after setting or changing it.
	 */
	private List<RetInvitation.InvitationInfo> mList;
	private int mColorWhite;
	private int mColorGray;
	public InviteListAdapter(Context context)
	{
		mLayoutInflater = LayoutInflater.from(context);
		mContext = context;
		mColorWhite = mContext.getResources().getColor(R.color.theme_white1);
		mColorGray = mContext.getResources().getColor(R.color.theme_gray1);
	}
	public void setList(List<RetInvitation.InvitationInfo> list)
	{
		mList = list;
	}
	@Override
	public int getCount() {
		if (mList == null)
		{
			return 0;
		}
		else
		{
			return mList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its ViewHolder tag, so the findViewById lookups run only
		// once per inflated row.
		if (convertView == null)
		{
			convertView = mLayoutInflater.inflate(R.layout.layout_list_item_invite1,null);
			holder = new ViewHolder();
			holder.v_container = convertView;
			holder.tv_title = (TextView)convertView.findViewById(R.id.tv_invite_title);
			holder.tv_status = (TextView)convertView.findViewById(R.id.tv_invite_status);
			holder.iv_time = (ImageView)convertView.findViewById(R.id.iv_time_tag);
			holder.tv_time = (TextView)convertView.findViewById(R.id.tv_invite_time);
			holder.iv_expired = (ImageView)convertView.findViewById(R.id.iv_expired);
			holder.tv_cutline = (TextView)convertView.findViewById(R.id.cutline_horizontal);
			holder.tv_more = (TextView)convertView.findViewById(R.id.tv_invite_more);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}

		RetInvitation.InvitationInfo info = mList.get(position);

		if (info != null)
		{
			// Status "0" gives the grey styling, shows iv_expired and hides tv_status; any other
			// status gives the yellow styling. Both branches set every styled view, so a recycled
			// row never keeps the look of the entry it showed before.
			if (info.getStatus().equals("0"))
			{
				holder.v_container.setBackgroundResource(R.drawable.round_bg_white);
				holder.tv_title.setTextColor(mColorGray);
				holder.tv_time.setTextColor(mColorGray);
				holder.tv_cutline.setBackgroundResource(R.drawable.dash_line_gray);
				holder.iv_time.setEnabled(false);
				holder.iv_expired.setVisibility(View.VISIBLE);
				holder.tv_status.setVisibility(View.GONE);
				holder.tv_more.setTextColor(mColorGray);
			}
			else
			{
				holder.v_container.setBackgroundResource(R.drawable.round_bg_yellow);
				holder.tv_title.setTextColor(mColorWhite);
				holder.tv_time.setTextColor(mColorWhite);
				holder.tv_cutline.setBackgroundResource(R.drawable.dash_line_white);
				holder.iv_time.setEnabled(true);
				holder.iv_expired.setVisibility(View.INVISIBLE);
				holder.tv_more.setTextColor(mColorWhite);

				// tv_status is shown only when the subscribe status equals this exact literal. The
				// literal comes first, so a null status fails the comparison instead of throwing.
				if ("待支付".equals(info.getSubscribeStatus()))
				{
					holder.tv_status.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.tv_status.setVisibility(View.GONE);
				}
			}

			holder.tv_title.setText(info.getGuest());
			// The visit time is appended to a fixed label prefix by string concatenation.
			holder.tv_time.setText("到访时间：" + info.getSubTime());
		}

		return convertView;
	}
	
	public final class ViewHolder{
		private View v_container;
		private TextView tv_title;
		private TextView tv_status;
		private ImageView iv_time;
		private TextView tv_time;
		private ImageView iv_expired;
		private TextView tv_cutline;
		private TextView tv_more;
	}
}
