/*
 * Shows the images named in one path string as a row of thumbnails. setPath splits the string with
 * UploadAdapter.splitImage into roomPicList and refreshes. Each bound view is loaded through
 * GlideUtil and tagged with the full path and its own index. A tap hands both tags to the listener
 * set through setLookRoomPicListener.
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

import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

public class RoomPicRecycleAdapter extends RecyclerView.Adapter<RoomPicRecycleAdapter.RoomPicViewHolder> {

    private Activity root;

    private String path;
    private String[] roomPicList;

    private LookCommentPicActivity.ILookCommentPicListener lookRoomPicListener;


    public RoomPicRecycleAdapter(Activity root) {
        this.root = root;
        // Starts with no images, so getItemCount is 0 until setPath receives a non-empty string.
        setPath("");
    }


    public void setPath(String path) {
        this.path = path;
        // A null or empty path clears roomPicList; the list is refreshed in either case.
        if (!TextUtils.isEmpty(path)) {
            roomPicList = UploadAdapter.splitImage(path);
        } else {
            roomPicList = null;
        }
        notifyDataSetChanged();
    }

    public void setLookRoomPicListener(LookCommentPicActivity.ILookCommentPicListener lookRoomPicListener) {
        this.lookRoomPicListener = lookRoomPicListener;
    }

    @Override
    public RoomPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_welfare_flat_detail_room_pic, parent, false);
        // Width follows the image and height fills the parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RoomPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomPicViewHolder holder, int position) {
        GlideUtil.loadPic(root, roomPicList[position], holder.ivRoomPic, R.drawable.pic_smallpicplaceholder);
        // Every thumbnail carries the same whole path, so the viewer can open the full set and not
        // just one picture.
        holder.ivRoomPic.setTag(R.id.tag_pic_detail, path);  // 用于传递一整个的图片地址信息
        holder.ivRoomPic.setTag(R.id.tag_pic_index, position);  // 用在点击事件时获取对应位置，用于定位
    }


    @Override
    public int getItemCount() {
        return roomPicList == null ? 0 : roomPicList.length;
    }

    class RoomPicViewHolder extends BaseRecycleViewHolder {

        public ImageView ivRoomPic;

        public RoomPicViewHolder(View view) {
            super(view);
            ivRoomPic = (ImageView) view.findViewById(R.id.iv_room_pic);
            ivRoomPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = (String) v.getTag(R.id.tag_pic_detail);
                    int po = (int) v.getTag(R.id.tag_pic_index);
                    // lookRoomPicListener has to be set before a thumbnail is tapped. Path and
                    // index come from the tags written in onBindViewHolder, not from the holder's
                    // adapter position.
                    lookRoomPicListener.onLookPic(path, po);
                }
            });
        }
    }
}
