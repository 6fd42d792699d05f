/*
 * Shows meeting-room filter labels as a list that can be selected, backed by a label list that
 * setDetailFilterList replaces as a whole. Each row's text view shows the label's name, takes one
 * of two colour pairs from the label's selected flag, and carries the label itself as its tag. One
 * shared click listener is attached to each row's text view when its holder is created. The
 * listener must therefore be set before rows are first built, because a listener set later only
 * reaches holders created afterwards.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FiltrateMeetRoomAdapter extends RecyclerView.Adapter<FiltrateMeetRoomAdapter.PopDetailFilterViewHolder> {
    private Activity root;
    private List<FiltrateMeetRoomBean.LabelBean> mFilterDetailBeanList;
    private View.OnClickListener selectDetailFilterListener;

    public FiltrateMeetRoomAdapter(Activity context) {
        this.root = context;
        // Starts with an empty list so that getItemCount and onBindViewHolder never see a null
        // list before real data arrives.
        setDetailFilterList(null);
    }

    public void setSelectDetailFilterListener(View.OnClickListener selectDetailFilterListener) {
        this.selectDetailFilterListener = selectDetailFilterListener;
    }

    @Override
    public PopDetailFilterViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType)  {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_filtrate_meet_room, parent, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Replaces the inflated params so each row fills the width and wraps its height.
            view.setLayoutParams(params);
            return new PopDetailFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopDetailFilterViewHolder holder, int position) {
        FiltrateMeetRoomBean.LabelBean labelBean = mFilterDetailBeanList.get(position);
        // A selected label gets white text on the blue background; an unselected one uses the
        // other colour pair.
        if(labelBean.isSelect()){
            holder.tv_filtrate.setTextColor(root.getResources().getColor(R.color.theme_white));
            holder.tv_filtrate.setBackgroundColor(root.getResources().getColor(R.color.reserve_blue));
        }else {
            holder.tv_filtrate.setTextColor(root.getResources().getColor(R.color.reserve_three));
            holder.tv_filtrate.setBackgroundColor(root.getResources().getColor(R.color.reserve_f_one));
        }
        holder.tv_filtrate.setText(labelBean.getObjectName());
        // The tag lets the shared click listener find the tapped label from the clicked view
        // alone.
        holder.tv_filtrate.setTag(labelBean);
    }

    @Override
    public int getItemCount() {
        return mFilterDetailBeanList.size();
    }


    /**
     * A null list becomes an empty one. A non-null list is kept by reference, so later edits by
     * the caller only show after another notify.
     */
    public void setDetailFilterList(List<FiltrateMeetRoomBean.LabelBean> filterDetailBeanList) {
        if (filterDetailBeanList == null) {
            mFilterDetailBeanList = new ArrayList<>();
        } else {
            mFilterDetailBeanList = filterDetailBeanList;
        }
        notifyDataSetChanged();
    }


    class PopDetailFilterViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_filtrate)
        TextView tv_filtrate;

        public PopDetailFilterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            tv_filtrate.setOnClickListener(selectDetailFilterListener);

        }

    }
}
