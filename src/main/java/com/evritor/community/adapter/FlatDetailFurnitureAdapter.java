/*
 * Displays furniture pictures for a flat from one combined path string. setImagePath splits that
 * string with UploadAdapter.splitImage into the adapter's own list and then redraws. Each item
 * loads its path through GlideUtil with the small placeholder.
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

import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FlatDetailFurnitureAdapter extends RecyclerView.Adapter<FlatDetailFurnitureAdapter.FurnitureViewHolder> {
    private List<String> paths;
    private Activity root;

    public FlatDetailFurnitureAdapter(Activity activity) {
        root = activity;
        // The same list instance is kept for the adapter's lifetime; setImagePath clears and
        // refills it.
        paths = new ArrayList<>();
        setPaths(paths);
    }

    public void setImagePath(String path) {
        paths.clear();
        // A null or empty string leaves the list empty, which gives zero items.
        if (!TextUtils.isEmpty(path)) {
            String[] allPath = UploadAdapter.splitImage(path);
            for (int i = 0; i < allPath.length; i++) {
                paths.add(allPath[i]);
            }
        }
        // Reassigns the same list and triggers the redraw.
        setPaths(paths);
    }

    @Override
    public FurnitureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View historyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_welfare_flat_room_config, parent, false);
        // Each image item wraps its content in both directions.
        historyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new FurnitureViewHolder(historyView);
    }

    @Override
    public void onBindViewHolder(FurnitureViewHolder holder, int position) {
        GlideUtil.loadPic(root, paths.get(position), holder.ivConfig, R.drawable.pic_smallpicplaceholder);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * The single place that pairs a list assignment with notifyDataSetChanged.
     */
    private void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    class FurnitureViewHolder extends BaseRecycleViewHolder {
        public ImageView ivConfig;

        public FurnitureViewHolder(View itemView) {
            super(itemView);
            ivConfig = (ImageView) itemView.findViewById(R.id.iv_room_config);
        }
    }
}
