/*
 * Shows a flat list of AreaNode entries in a RecyclerView and picks each row's layout from the
 * node's level. Level 5 rows show only a name. Level 6 rows show a name plus either a CheckBox or
 * an arrow, depending on the multiple-choice flag. Checking or unchecking a CheckBox goes through
 * addOrDelete, which updates selectedNodeList and tells the AddOrDeleteCallBackListener whether
 * the selection is empty. Both listeners should be set before rows are created, and setList always
 * empties the selection.
 */
package com.evritor.community.invite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多选的建筑列表数据适配器RecyclerView
 */
public class ChooseBuildingRecyclerViewAdapter2 extends RecyclerView.Adapter {

    /**
     * Never null after construction, because setList puts an empty list in place of null;
     * getItemCount and the lookups by position rely on this.
     */
    private List<AreaNode> areaNodeList;//数据源
    private boolean isMultipleChoice = false;//是否是多选模式

    /**
     * Holds the nodes whose CheckBox is checked, in the order they were checked. It is cleared on
     * every setList, and getSelectedNodeList returns this same list object.
     */
    private List<AreaNode> selectedNodeList;//保存选中的建筑列表


    private View.OnClickListener lookBuildingOnClickListener;
    private ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener;

    /**
     * The selection list must exist before setList runs, since setList clears it.
     */
    public ChooseBuildingRecyclerViewAdapter2() {
        selectedNodeList = new ArrayList<>();
        setList(null);
    }

    public void setList(List<AreaNode> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.areaNodeList = list;
        // Old selections point to nodes of the previous data set, so they are dropped along with
        // it.
        this.selectedNodeList.clear();
        notifyDataSetChanged();
    }

    public List<AreaNode> getSelectedNodeList(){
        return selectedNodeList;
    }

    /**
     * A full rebind is needed because CheckBox and arrow visibility is set only in
     * onBindViewHolder.
     */
    public void setMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
        notifyDataSetChanged();
    }

    public boolean isMultipleChoice(){
        return isMultipleChoice;
    }

    public void setLookBuildingOnClickListener(View.OnClickListener lookBuildingOnClickListener) {
        this.lookBuildingOnClickListener = lookBuildingOnClickListener;
    }

    public void setAddOrDeleteCallBackListener(ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener) {
        this.addOrDeleteCallBackListener = addOrDeleteCallBackListener;
    }


    /**
     * The level argument is the value from getItemViewType, which is the node's level. Only 5 and
     * 6 have layouts; any other level throws a RuntimeException, so the data must hold nothing
     * else.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int level) {
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        if (level == 5) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_parent_choose_building, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new ChooseBuildingParentViewHolder(itemView);
        } else if (level == 6) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_child_choose_building, parent, false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            viewHolder = new ChooseBuildingChildViewHolder(itemView);

        } else {
            throw new RuntimeException("there is no type that matches the type " + level);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AreaNode areaNode = areaNodeList.get(position);
        // Any holder that is not a parent holder is cast to a child holder, which matches
        // onCreateViewHolder creating only these two kinds.
        if (viewHolder instanceof ChooseBuildingParentViewHolder) {
            ChooseBuildingParentViewHolder parentHolder = ((ChooseBuildingParentViewHolder) viewHolder);
            parentHolder.tvProjectName.setText(areaNode.getInfo().getBuildName());

        } else {
            ChooseBuildingChildViewHolder childHolder = ((ChooseBuildingChildViewHolder) viewHolder);
            childHolder.tvBuildingName.setText(areaNode.getInfo().getBuildName());
            // The node is stored on the CheckBox so that the change listener, fixed once per
            // recycled holder, reads whichever node the row currently shows.
            childHolder.cbMultipleChoices.setTag(areaNode);
            if (isMultipleChoice) {//多选模式下，显示CheckBox，不显示箭头
                ViewUtil.visiable(childHolder.cbMultipleChoices);
                ViewUtil.gone(childHolder.ivArrow);
            } else {//非多选模式，不显示CheckBox，显示箭头
                ViewUtil.gone(childHolder.cbMultipleChoices);
                ViewUtil.visiable(childHolder.ivArrow);
            }
            // The root view carries the node too, so the item click listener can find the clicked
            // building from the view passed to it.
            childHolder.setRootTag(areaNode);
        }
    }

    @Override
    public int getItemCount() {
        return areaNodeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        AreaNode areaNode = areaNodeList.get(position);
        return areaNode.getInfo().getLevel();
    }

    class ChooseBuildingParentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProjectName;//项目名称

        public ChooseBuildingParentViewHolder(View itemView) {
            super(itemView);
            tvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name_item_parent_choose_building);
        }
    }

    class ChooseBuildingChildViewHolder extends BaseRecycleViewHolder {
        private View rootView;

        public TextView tvBuildingName;//建筑名称
        public ImageView ivArrow;//查看详情箭头

        public CheckBox cbMultipleChoices;

        public ChooseBuildingChildViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            tvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name_item_child_choose_building);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_child_choose_building);

            cbMultipleChoices = (CheckBox) itemView.findViewById(R.id.cb_item_child_choose_building);
            // The field is read once, when the holder is created, so a listener set later reaches
            // only holders created after that.
            itemView.setOnClickListener(lookBuildingOnClickListener);
            cbMultipleChoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    AreaNode areaNode = (AreaNode) compoundButton.getTag();
                    addOrDelete(isChecked, areaNode);
                }
            });

        }

        public void setRootTag(AreaNode areaNode) {
            rootView.setTag(areaNode);
        }
    }


    /**
     * 添加或移除选中的建筑
     */
    private void addOrDelete(boolean isAdd, AreaNode areaNode) {
        // Adding does not check for an existing entry. Removal deletes a single occurrence and
        // logs only when one was present.
        if (isAdd) {
            selectedNodeList.add(areaNode);
            LogUtils.i("ChooseBuildingRecyclerViewAdapter", "添加建筑:" + areaNode.getInfo().getBuildName());

        } else {
            if (selectedNodeList.contains(areaNode)) {
                selectedNodeList.remove(areaNode);
                LogUtils.i("ChooseBuildingRecyclerViewAdapter", "移除建筑:" + areaNode.getInfo().getBuildName());

            }
        }
        // Runs on every check change and passes true when nothing is selected. The callback
        // listener must be set before any CheckBox changes.
        addOrDeleteCallBackListener.refreshConfimButton(selectedNodeList.isEmpty());

    }
}
