/*
 * Lists AreaNode rows by building name and keeps track of a selection list. Row taps go to the
 * single click listener set on the adapter, and each row's root view is tagged with its node so
 * the listener can find it. Checkbox changes add nodes to or remove them from the selection, then
 * report whether the selection is empty. setOnClickListener must be called before any holder is
 * created, because each holder copies the listener once in its constructor.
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
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuildingDetailRecyclerViewAdapter2 extends RecyclerView.Adapter {


    private View.OnClickListener onClickListener;
    /**
     * This defaults to true. In either mode the bind step hides the checkbox, and only the arrow's
     * visibility differs.
     */
    private boolean isMutipleChoice = true;
    public interface AddOrDeleteCallBackListener {
        void refreshConfimButton(boolean isEmpty);
    }

    private List<AreaNode> areaNodeList;

    private List<AreaNode> selectNodeList;

    private AddOrDeleteCallBackListener addOrDeleteCallBackListener;

    public ChooseBuildingDetailRecyclerViewAdapter2() {
        // setList(null) starts the adapter with an empty list, so getItemCount works before any
        // data arrives.
        setList(null);
        selectNodeList = new ArrayList<AreaNode>();
    }

    public void setList(List<AreaNode> list) {
        // The given list is kept by reference, so changes made to it later show up only after
        // another notify call.
        this.areaNodeList = list == null ? new ArrayList<AreaNode>() : list;
        notifyDataSetChanged();
    }
    public List<AreaNode> getSelectNodeList(){
        // This returns the live list, so a caller that keeps it sees later additions and removals.
        return selectNodeList;
    }

    public void setAddOrDeleteCallBackListener(AddOrDeleteCallBackListener addOrDeleteCallBackListener) {
        this.addOrDeleteCallBackListener = addOrDeleteCallBackListener;
    }

    public void setMutipleChoice(boolean mutipleChoice) {
        isMutipleChoice = mutipleChoice;
    }

    public boolean isMutipleChoice() {
        return isMutipleChoice;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_building_detail, parent, false);
        // The inflated layout params are replaced with full-width, wrap-content LinearLayout
        // params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChooseBuildingDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChooseBuildingDetailViewHolder viewHolder = (ChooseBuildingDetailViewHolder) holder;
        AreaNode areaNode = areaNodeList.get(position);
        viewHolder.tvBuildName.setText(areaNode.getInfo().getBuildName());
        // Both tags must be set on every bind because holders are recycled, and a stale tag would
        // report the node of an earlier position.
        viewHolder.checkBox.setTag(areaNode);
        viewHolder.setRootTag(areaNode);

        if(isMutipleChoice){
            ViewUtil.gone(viewHolder.checkBox);
            ViewUtil.gone(viewHolder.ivArrow);
        }else{
            ViewUtil.gone(viewHolder.checkBox);
            ViewUtil.visiable(viewHolder.ivArrow);
        }



    }

    /**
     * A true flag appends the node without checking for an existing entry, and a false flag
     * removes one matching entry when present. addOrDeleteCallBackListener must be set before any
     * checkbox changes, because it is called on every change.
     */
    private void addOrDelete(boolean addOrDelete, AreaNode areaNode) {
        if (addOrDelete) {
            selectNodeList.add(areaNode);
            LogUtils.i("ChooseBuildingDetailRecyclerViewAdapter", "添加建筑:" + areaNode.getInfo().getBuildName());
        } else {
            if (selectNodeList.contains(areaNode)) {
                selectNodeList.remove(areaNode);
                LogUtils.i("ChooseBuildingDetailRecyclerViewAdapter", "移除建筑:" + areaNode.getInfo().getBuildName());
            }
        }
        addOrDeleteCallBackListener.refreshConfimButton(selectNodeList.isEmpty());
    }


    @Override
    public int getItemCount() {
        return areaNodeList.size();
    }

    class  ChooseBuildingDetailViewHolder extends BaseRecycleViewHolder{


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
            // onClickListener is read when the holder is constructed, so a listener set after
            // holders exist is not applied to them.
            rootView.setOnClickListener(onClickListener);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The node comes from the checkbox tag that onBindViewHolder sets.
                    AreaNode areaNode = (AreaNode) buttonView.getTag();
                    addOrDelete(isChecked, areaNode);
                }
            });
        }

        public void setRootTag(AreaNode node){
            rootView.setTag(node);
        }

    }


}
