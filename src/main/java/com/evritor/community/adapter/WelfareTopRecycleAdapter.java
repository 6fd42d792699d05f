/*
 * Shows a list of welfare entries, each as a row with a title and an icon. The list comes in
 * through the constructor or setWelfareBeanList, and setWelfareBeanList refreshes the whole view;
 * the adapter keeps the caller's list reference itself. Binding loads each icon through GlideUtil,
 * scoped to the hosting Fragment. It also tags every row view with its bean, so one shared click
 * listener can tell which entry was tapped.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.List;

public class WelfareTopRecycleAdapter extends RecyclerView.Adapter {
    private List<WelfareBean> mWelfareBeanList;
    private Fragment root;
    private View.OnClickListener mClickListener;

    /**
     * Read on every bind, so a listener set later takes effect when rows are next bound.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setWelfareBeanList(List<WelfareBean> welfareBeanList) {
        mWelfareBeanList = welfareBeanList;
        notifyDataSetChanged();
    }

    public WelfareTopRecycleAdapter(Fragment root, List<WelfareBean> welfareBeanList) {
        this.root = root;
        this.mWelfareBeanList = welfareBeanList;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout params on the XML root.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_welfare_top, parent, false);
        return new WelfareTopViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WelfareTopViewHolder topHolder = (WelfareTopViewHolder) holder;
        WelfareBean welfareBean = mWelfareBeanList.get(position);
        topHolder.tvTitleWelfare.setText(welfareBean.getName());
        // Here root is the adapter's Fragment, not the holder's view field of the same name; a
        // placeholder drawable is passed along with the URL.
        GlideUtil.loadPic(root,welfareBean.getIconUrl(),topHolder.imgWelfare,R.drawable.pic_smallpicplaceholder);
        topHolder.setOnClick(mClickListener);
        topHolder.setTag(welfareBean);
    }

    @Override public int getItemCount() {
        return mWelfareBeanList.size();
    }

    /**
     * ButterKnife.bind fills the two annotated fields through the matching view binding class,
     * which assigns them directly, so they must not be private.
     */
    class WelfareTopViewHolder extends BaseRecycleViewHolder {
        public View root;
        @BindView(R.id.tv_title_welfare) TextView tvTitleWelfare;
        @BindView(R.id.img_welfare) ImageView imgWelfare;

        public WelfareTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.root = itemView;
        }

        public void setOnClick(View.OnClickListener listener){
            root.setOnClickListener(listener);
        }

        /**
         * The tag carries the bean to the shared click listener, which reads it from the tapped
         * view.
         */
        public void  setTag(WelfareBean welfareBean){
            root.setTag(welfareBean);
        }
    }
}
