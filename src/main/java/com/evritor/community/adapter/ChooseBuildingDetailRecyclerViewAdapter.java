/*
 * Lists building nodes in a RecyclerView and keeps the user's selection in selectNodeList, which
 * the checkbox change listener fills and empties. In multiple choice mode each row shows a
 * checkbox; in single choice mode it shows an arrow instead. Each row view carries its AreaNode as
 * tag for the row click listener. After each add or removal, the AddOrDeleteCallBackListener is
 * told whether the selection is now empty, so the caller can update its confirm button.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuildingDetailRecyclerViewAdapter extends RecyclerView.Adapter {

    private List<AreaNode> areaNodeList;
    /**
     * Defaults to multiple choice. setMutipleChoice does not refresh the list, so a change shows
     * only when rows are next bound.
     */
    private boolean isMutipleChoice = true;
    private View.OnClickListener onClickListener;
    private AddOrDeleteCallBackListener addOrDeleteCallBackListener;
    /**
     * Matched with contains and remove, so it relies on AreaNode equality. addOrDelete appends
     * without checking for an existing entry.
     */
    private List<AreaNode> selectNodeList;

    public ChooseBuildingDetailRecyclerViewAdapter() {
        setList(null);
        selectNodeList = new ArrayList<>();

    }

    public void setList(List<AreaNode> list) {
        // Null is replaced by a new empty list, and the selection is kept when the list changes.
        areaNodeList = null == list ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes also change which rows show as checked on
     * the next bind.
     */
    public List<AreaNode> getSelectNodeList() {
        return selectNodeList;
    }

    /**
     * Must be set before any checkbox changes state, because addOrDelete calls it directly.
     */
    public void setAddOrDeleteCallBackListener(AddOrDeleteCallBackListener addOrDeleteCallBackListener) {
        this.addOrDeleteCallBackListener = addOrDeleteCallBackListener;
    }

    /**
     * 设置是否多选 false表示单选 true表示多选
     *
     * @param isMutipleChoice
     */
    public void setMutipleChoice(boolean isMutipleChoice) {
        this.isMutipleChoice = isMutipleChoice;
    }

    public boolean isMutipleChoice() {
        return isMutipleChoice;
    }
    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_building_detail, parent, false);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ChooseBuildingDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseBuildingDetailViewHolder tempHolder = (ChooseBuildingDetailViewHolder) holder;
        AreaNode areaNode = areaNodeList.get(position);
        tempHolder.tvBuildName.setText(areaNode.getInfo().getBuildName());
        // With the tag cleared, the change listener sees null and skips addOrDelete while
        // setChecked restores this node's state. Without this, binding a recycled row would add or
        // remove the previous row's node.
        tempHolder.checkBox.setTag(null);
        tempHolder.checkBox.setChecked(selectNodeList.contains(areaNode));
        // Set only after setChecked, so from here on only real toggles update the selection.
        tempHolder.checkBox.setTag(areaNode);
        if (isMutipleChoice) {
            ViewUtil.visiable(tempHolder.checkBox);
            ViewUtil.gone(tempHolder.ivArrow);
        } else {
            ViewUtil.gone(tempHolder.checkBox);
            ViewUtil.visiable(tempHolder.ivArrow);
        }
        // Gives the row click listener the node of the tapped row.
        tempHolder.setRootTag(areaNode);
    }

    /**
     * @param isAdd 是添加还是删除
     */
    private void addOrDelete(boolean isAdd, AreaNode areaNode) {
        // For example, checking the box for node N appends N. Unchecking removes N if it is
        // present and otherwise leaves the list as it is. In both cases the callback then receives
        // selectNodeList.isEmpty().
        if (isAdd) {
            selectNodeList.add(areaNode);
            LogUtils.i("ChooseBuildingDetailRecyclerViewAdapter", "添加建筑:" + areaNode.getInfo().getBuildName());
        } else {
            if (selectNodeList.contains(areaNode)) {
                selectNodeList.remove(areaNode);
                LogUtils.i("ChooseBuildingDetailRecyclerViewAdapter", "移除建筑:" + areaNode.getInfo().getBuildName());
            }
        }
        // Called after every change, including a removal of a node that was not in the list.
        addOrDeleteCallBackListener.refreshConfimButton(selectNodeList.isEmpty());
    }

    @Override
    public int getItemCount() {
        return areaNodeList.size();
    }

    public interface AddOrDeleteCallBackListener {
        public void refreshConfimButton(boolean isEmpty);
    }

    class ChooseBuildingDetailViewHolder extends BaseRecycleViewHolder {

        public TextView tvBuildName;
        public CheckBox checkBox;
        public ImageView ivArrow;
        private View rootView;

        public ChooseBuildingDetailViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tvBuildName = (TextView) itemView.findViewById(R.id.tv_building_name_item_choose_building_detail);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_choose_building_detail);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_choose_building_detail);
            // Uses the listener set when the holder was created, so setOnClickListener must come
            // first.
            rootView.setOnClickListener(onClickListener);
            // Fires for both user taps and setChecked calls, and each one with a node tag updates
            // selectNodeList.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AreaNode areaNode = (AreaNode) buttonView.getTag();
                    if (areaNode != null) {
                        addOrDelete(isChecked, areaNode);
                    }
                }
            });

        }

        public void setRootTag(AreaNode areaNode) {
            rootView.setTag(areaNode);
        }
    }
}
