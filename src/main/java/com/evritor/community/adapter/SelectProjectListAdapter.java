/*
 * Shows a checkable list of area nodes by building name and tracks the checked nodes in
 * selectNodeList. getView binds each row and sets its checkbox from that list. Checkbox changes go
 * through addOrDelete, which adds or removes the tagged node and tells the callback listener
 * whether the selection is empty. setList clears the selection, and getSelectProject returns the
 * live list itself, which later changes keep updating.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<AreaNode> areaNodeList;
    private List<AreaNode> selectNodeList;

    /**
     * Must be set before any checkbox changes, since addOrDelete calls it on every change.
     */
    private ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener;

    public SelectProjectListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        selectNodeList = new ArrayList<>();
        setList(null);
    }


    public void setList(List<AreaNode> list) {
        areaNodeList = list == null ? new ArrayList<>() : list;
        selectNodeList.clear();
        notifyDataSetChanged();
    }

    public void setAddOrDeleteCallBackListener(ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener) {
        this.addOrDeleteCallBackListener = addOrDeleteCallBackListener;
    }

    public List<AreaNode> getSelectProject() {
        return selectNodeList;
    }


    @Override
    public int getCount() {
        return areaNodeList.size();
    }

    @Override
    public Object getItem(int position) {
        return areaNodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's parent-dependent layout
            // params.
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_select_project, null);
            holder = new ViewHolder();
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_item_select_project_adapter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_project_name_item_select_project_adapter);

            convertView.setTag(holder);
        } else {
            // A recycled row reuses its holder, so the checkbox still has the listener and checked
            // state of the node it last showed.
            holder = (ViewHolder) convertView.getTag();
        }

        final AreaNode areaNode = areaNodeList.get(position);
        holder.tv_name.setText(areaNode.getInfo().getBuildName());

        // The tag is replaced with this row's node before setChecked runs, so a listener fired by
        // the binding itself acts on the current node.
        holder.cb_check.setTag(areaNode);
        // Because the listener is set before setChecked, binding fires it whenever the state
        // flips. E.g. a checked row reused for an unselected node calls addOrDelete(false, node),
        // which removes nothing but still notifies the callback.
        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AreaNode areaNodeTag = (AreaNode) buttonView.getTag();
                addOrDelete(isChecked, areaNodeTag);
            }
        });


        // contains matches by AreaNode.equals, so the checked state follows list membership and
        // not the row position.
        if (selectNodeList.contains(areaNode)) {
            holder.cb_check.setChecked(true);
        } else {
            holder.cb_check.setChecked(false);
        }

        LogUtils.i("SelectProjectListAdapter", "position:" + position + ",isChecked:" + holder.cb_check.isChecked());


        return convertView;
    }

    private void addOrDelete(boolean isChecked, AreaNode areaNodeTag) {

        if (isChecked) {
            // a recycled row re-checked while binding must not add the node twice
            if (!selectNodeList.contains(areaNodeTag)) {
                selectNodeList.add(areaNodeTag);
                LogUtils.i("SelectProjectListAdapter", "添加项目:" + areaNodeTag.getInfo().getBuildName());
            }
        } else {
            if (selectNodeList.contains(areaNodeTag)) {
                // remove(Object) drops only the first equal entry, which is enough because the add
                // branch never stores duplicates.
                selectNodeList.remove(areaNodeTag);
                LogUtils.i("SelectProjectListAdapter", "移除项目:" + areaNodeTag.getInfo().getBuildName());
            }
        }

        // Passes true when nothing is selected, and is called even when the change added or
        // removed nothing.
        addOrDeleteCallBackListener.refreshConfimButton(selectNodeList.isEmpty());

    }

    public class ViewHolder {
        private CheckBox cb_check;
        private TextView tv_name;
    }

}
