/*
 * Shows a list of housing entries in a RecyclerView from WelfareFlatListBean items held in one
 * list, where each bean's data type picks either a flat row (0) or a shared footer row (1). The
 * caller supplies the list through setWelfareFlatListBeen and a click listener through
 * setOnClickListener. Each flat row shows the house image, name, description and a room-type
 * badge. The clicked image carries its bean as a tag, so the listener can tell which entry was
 * tapped.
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
import android.widget.TextView;

import com.evritor.community.data.WelfareFlatListBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源信息列表
 *
 */
public class FlatListRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Never null after construction, because the setter swaps a null argument for an empty list;
     * footer entries sit in this same list as data entries.
     */
    private List<WelfareFlatListBean> mWelfareFlatListBeen;
    private Activity root;
    /**
     * Read only when a view holder is built, so it must be set before the list first lays out;
     * holders that already exist keep the listener they were given.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Passing null starts the adapter with an empty, non-null list, so getItemCount can call
     * size() without a null check.
     */
    public FlatListRecyclerAdapter(Activity activity) {
        root = activity;
        setWelfareFlatListBeen(null);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to it appear
     * after the next notify; a null argument clears the adapter.
     */
    public void setWelfareFlatListBeen(List<WelfareFlatListBean> list) {
        if (list == null) {
            mWelfareFlatListBeen = new ArrayList<WelfareFlatListBean>();
        } else {
            mWelfareFlatListBeen = list;
        }
        this.notifyDataSetChanged();
    }

    /**
     * The viewType comes from getItemViewType, that is the bean's data type: 0 inflates a flat
     * row, 1 a footer, and any other value throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: flat item, 1: list footer
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_flat, parent, false);
            // Replaces the layout params from inflation with full-width, wrap-height ones.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FlatListViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent,
                    false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Footer holders get no binding in onBindViewHolder, so the footer layout shows as
            // inflated.
            return new RecyclerViewFootViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    /**
     * Only flat rows are filled; the bean at the same position as the holder supplies every value.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FlatListViewHolder) {
            final WelfareFlatListBean welfareFlatListBean = mWelfareFlatListBeen.get(position);

            FlatListViewHolder viewHolder = (FlatListViewHolder) holder;

            GlideUtil.loadPic(root, welfareFlatListBean.getHouseImage(), viewHolder.mIvFlatPic,
                    R.drawable.pic_smallpicplaceholder);

            viewHolder.mTvFlatName.setText(welfareFlatListBean.getHouseName());
            viewHolder.mTvFlatDesc.setText(welfareFlatListBean.getHouseDesc());

            // Holders are recycled, and an earlier bind may have hidden the badge, so it is made
            // visible again before the room type decides.
            ViewUtil.visiable(viewHolder.mTvFlatType);
            String type = welfareFlatListBean.getRoomType();
            // Each of the three known room-type strings picks its own background drawable; an
            // empty or unknown type hides the badge but keeps its space in the layout.
            if (TextUtils.isEmpty(welfareFlatListBean.getRoomType())) {
                ViewUtil.invisible(viewHolder.mTvFlatType);
            } else if (type.equals("单间")) {
                viewHolder.mTvFlatType.setBackgroundResource(R.drawable.bg_flat_type_single);
                viewHolder.mTvFlatType.setText(type);
            } else if (type.equals("合租")) {
                viewHolder.mTvFlatType.setBackgroundResource(R.drawable.bg_flat_type_multi);
                viewHolder.mTvFlatType.setText(type);
            } else if (type.equals("整租")) {
                viewHolder.mTvFlatType.setBackgroundResource(R.drawable.bg_flat_type_whole);
                viewHolder.mTvFlatType.setText(type);
            } else {
                ViewUtil.invisible(viewHolder.mTvFlatType);
            }

            viewHolder.mTvFlatType.setText(type);

            // Stored under R.id.tag_pic_detail on the image view, which is the view the click
            // listener is attached to, so the handler can read the bean from the clicked view.
            viewHolder.mIvFlatPic.setTag(R.id.tag_pic_detail, welfareFlatListBean);
        }
    }

    /**
     * Counts footer entries too, since they are elements of the same list.
     */
    @Override
    public int getItemCount() {
        return mWelfareFlatListBeen.size();
    }

    /**
     * For example, ten beans of type 0 followed by one bean of type 1 give ten flat rows and a
     * footer at position 10.
     */
    @Override
    public int getItemViewType(int position) {
        return mWelfareFlatListBeen.get(position).getDataType();
    }

    /**
     * Looks up the four child views once per inflated row, so binding only sets values.
     */
    private class FlatListViewHolder extends BaseRecycleViewHolder {
        private ImageView mIvFlatPic;
        private TextView mTvFlatName, mTvFlatDesc, mTvFlatType;

        public FlatListViewHolder(View itemView) {
            super(itemView);
            mIvFlatPic = (ImageView) itemView.findViewById(R.id.iv_flat_list_pic);
            mTvFlatName = (TextView) itemView.findViewById(R.id.tv_flat_list_name);
            mTvFlatType = (TextView) itemView.findViewById(R.id.tv_flat_list_type);
            mTvFlatDesc = (TextView) itemView.findViewById(R.id.tv_flat_list_desc);

            // Taps register on the picture only, not on the whole row.
            mIvFlatPic.setOnClickListener(mOnClickListener);
        }
    }
}
