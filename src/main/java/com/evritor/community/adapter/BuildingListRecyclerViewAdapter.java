/*
 * Shows building search results in a RecyclerView as data rows and a footer row, chosen by each
 * bean's getDataType(). A data row shows the first image from the bean's image URL string, loaded
 * round through GlideUtil bound to the fragment with 30 as the rounding value. It also shows the
 * project name and an address joined from region and circle. The bean is stored as the row's tag,
 * so the one shared click listener can get it from the clicked view.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.BuildingSearchBean;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class BuildingListRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<BuildingSearchBean> mList;
    private View.OnClickListener mListener;
    private Fragment fragment;

    public BuildingListRecyclerViewAdapter(Fragment fragment) {
        this.fragment = fragment;
        // Starts from an empty list, so getItemCount and getItemViewType never meet a null list.
        setList(null);
    }

    /**
     * Null is replaced by a new empty list, any other list is kept by reference, and the whole
     * view is refreshed.
     */
    public void setList(List<BuildingSearchBean> list) {
        mList = null == list ? new ArrayList<BuildingSearchBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Must be set before rows are created. Each holder copies the listener in its constructor, so
     * a later call reaches only holders created after it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_DATA or TYPE_FOOT throws, so every bean's getDataType()
        // must return one of these two.
        if (viewType == BaseRecycleViewHolder.TYPE_DATA) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recycle_item_building_list, parent
                            , false);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new BuildingListViewHolder(v);
        } else if (BaseRecycleViewHolder.TYPE_FOOT == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(v);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders get no binding.
        if (holder instanceof BuildingListViewHolder) {
            BuildingListViewHolder listViewHolder = (BuildingListViewHolder) holder;
            BuildingSearchBean info = mList.get(position);
            if (null != info) {
                // Image URLs arrive as one string and only the first split entry is shown. With no
                // entries, null is passed to GlideUtil together with the placeholder resource.
                String[] strArray = UploadAdapter.splitImage(info.getImageUrls());
                String img = null;
                if (null != strArray && strArray.length > 0) {
                    img = strArray[0];
                }
                GlideUtil.loadRoundPic(fragment, img
                                , listViewHolder.iv_icon
                                , R.drawable.pic_smallpicplaceholder
                                , 30);
                listViewHolder.tv_name.setText(info.getProjectName());
                // For example, region "A" and circle "B" give "A-B". If only one of them is
                // present it is shown without a dash, and if neither is present the text is empty.
                String addr="";
                if (!TextUtils.isEmpty(info.getRegionName())){
                    addr=info.getRegionName();
                }
                if (!TextUtils.isEmpty(info.getAddrCircle())){
                    if (!TextUtils.isEmpty(addr)){
                        addr+="-";
                    }
                    addr+=info.getAddrCircle();
                }
                listViewHolder.tv_addr.setText(addr);

                // Tagged only when the bean is non-null; a null bean leaves the recycled row's old
                // tag and texts in place.
                listViewHolder.rootView.setTag(info);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (null == mList) ? 0 : mList.size();
    }

    private class BuildingListViewHolder extends BaseRecycleViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
        public TextView tv_addr;
        public View rootView;

        public BuildingListViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_addr = (TextView) itemView.findViewById(R.id.tv_addr);
            rootView.setOnClickListener(mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type chooses the row layout, and an unknown value makes
        // onCreateViewHolder throw.
        return mList.get(position).getDataType();
    }
}
