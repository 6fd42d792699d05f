/*
 * Shows area nodes as header rows and building rows, and tracks which buildings are ticked through
 * each row's checkbox. The node level picks the row type, and the multiple-choice flag, off by
 * default, decides whether building rows show a checkbox or an arrow. Binding restores each
 * checkbox from selectedNodeList while its tag is cleared, so only user changes reach addOrDelete,
 * which edits the selection and tells the add/delete callback whether it is empty. The click
 * listener and callback must be set before rows are created or toggled.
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

/**
 * 小区内选房AdapterForRecyclerView
 * @ClassName: com.evritor.community.adapter.ChooseBuildingRecyclerViewAdapter
 */
public class ChooseBuildingRecyclerViewAdapter extends RecyclerView.Adapter
{
	/**
	 * One node per row, in display order; setList replaces null with an empty list, so it is never
	 * null.
	 */
	private List<AreaNode> areaNodeList;
	/**
	 * Starts false, so building rows show the arrow and hide the checkbox until
	 * setMultipleChoice(true) is called.
	 */
	private boolean isMultipleChoice = false;
	private View.OnClickListener lookBuildingOnClickListener;
	private ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener;
	/**
	 * Ticked nodes, matched by equals in contains and remove; emptied each time setList is called.
	 */
	private List<AreaNode> selectedNodeList = new ArrayList<AreaNode>();

	public ChooseBuildingRecyclerViewAdapter()
	{
		// Starting from an empty list keeps getItemCount and binding from meeting a null list
		// before data arrives.
		this.setList(null);
	}

	/**
	 * Assigns the caller's list, drops any previous selection and redraws every row.
	 */
	public void setList(List<AreaNode> areaNodeList)
	{
		this.areaNodeList = areaNodeList == null?new ArrayList<AreaNode>():areaNodeList;
		selectedNodeList.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * The returned list is the live selection, not a copy; the adapter reads it on every bind.
	 */
	public List<AreaNode> getSelectedNodeList()
	{
		return selectedNodeList;
	}

	public void setMultipleChoice(boolean multipleChoice)
	{
		isMultipleChoice = multipleChoice;
		// A full refresh is needed because the checkbox or arrow choice is made per row at bind
		// time.
		this.notifyDataSetChanged();
	}

	public boolean isMultipleChoice()
	{
		return isMultipleChoice;
	}

	public void setLookBuildingOnClickListener(View.OnClickListener lookBuildingOnClickListener)
	{
		// Only holders built after this call get the listener, as the constructor reads the field
		// once.
		this.lookBuildingOnClickListener = lookBuildingOnClickListener;
	}

	public void setAddOrDeleteCallBackListener(ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener addOrDeleteCallBackListener)
	{
		// Required before any checkbox can be toggled; addOrDelete calls it unconditionally.
		this.addOrDeleteCallBackListener = addOrDeleteCallBackListener;
	}

	class ChooseBuildingParentViewHolder extends BaseRecycleViewHolder
	{
		public TextView tvProjectName;

		public ChooseBuildingParentViewHolder(View itemView)
		{
			super(itemView);
			tvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name_item_parent_choose_building);
		}
	}

	class ChooseBuildingChildViewHolder extends BaseRecycleViewHolder
	{
		private View rootView;
		public TextView tvBuildingName;
		public ImageView ivArrow;
		public CheckBox cbMultipleChoices;

		public ChooseBuildingChildViewHolder(View itemView)
		{
			super(itemView);
			this.rootView = itemView;
			tvBuildingName = (TextView) itemView.findViewById(R.id.tv_building_name_item_child_choose_building);
			ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow_item_child_choose_building);
			cbMultipleChoices = (CheckBox) itemView.findViewById(R.id.cb_item_child_choose_building);
			// Clicks on the whole row go to this listener; the row's tag, set by setRootTag, names
			// the node.
			itemView.setOnClickListener(lookBuildingOnClickListener);
			cbMultipleChoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					// The tag is set in onBindViewHolder, so this is the node currently bound to
					// the row, or null while the bound state is being restored.
					AreaNode areaNode = (AreaNode) buttonView.getTag();
					if (areaNode != null)
						addOrDelete(isChecked,areaNode);
				}
			});
		}

		public void setRootTag(AreaNode areaNode)
		{
			rootView.setTag(areaNode);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Level 5 builds a header row and level 6 a building row; any other level throws.
		if (viewType == 5)
		{
			View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_parent_choose_building, parent, false);
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ChooseBuildingParentViewHolder(item);
		}
		else if (viewType == 6)
		{
			View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_child_choose_building, parent, false);
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ChooseBuildingChildViewHolder(item);
		}
		else
		{
			throw new RuntimeException("there is no type that matches the type " + viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		AreaNode areaNode = areaNodeList.get(position);
		// Holders that are not headers can only be building holders, since onCreateViewHolder
		// makes just these two types.
		if (holder instanceof ChooseBuildingParentViewHolder)
		{
			((ChooseBuildingParentViewHolder) holder).tvProjectName.setText(areaNode.getInfo().getBuildName());
		}
		else
		{
			ChooseBuildingChildViewHolder childViewHolder = (ChooseBuildingChildViewHolder) holder;
			childViewHolder.tvBuildingName.setText(areaNode.getInfo().getBuildName());
			// The tag is cleared while the selection state is restored, so the listener ignores
			// that change, and must be in place before any later check change.
			childViewHolder.cbMultipleChoices.setTag(null);
			childViewHolder.cbMultipleChoices.setChecked(selectedNodeList.contains(areaNode));
			childViewHolder.cbMultipleChoices.setTag(areaNode);
			// Checkbox mode shows the checkbox and hides the arrow; otherwise the reverse.
			if (isMultipleChoice)
			{
				ViewUtil.visiable(childViewHolder.cbMultipleChoices);
				ViewUtil.gone(childViewHolder.ivArrow);
			}
			else
			{
				ViewUtil.gone(childViewHolder.cbMultipleChoices);
				ViewUtil.visiable(childViewHolder.ivArrow);
			}
			// The row tag is refreshed on every bind so the click listener never reports a node
			// this recycled row showed before.
			childViewHolder.setRootTag(areaNode);
		}
	}

	@Override
	public int getItemCount()
	{
		return areaNodeList.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// The node's level drives onCreateViewHolder, so it must be 5 or 6 for every node in the
		// list.
		return areaNodeList.get(position).getInfo().getLevel();
	}

	/**
	 * Ticking appends the node; unticking removes it only if present, so unticking an unselected
	 * node changes nothing but still reports.
	 */
	private void addOrDelete(boolean isChecked,AreaNode areaNode)
	{
		if(isChecked) {
			selectedNodeList.add(areaNode);
			LogUtils.i("ChooseBuildingRecyclerViewAdapter", "添加建筑:" + areaNode.getInfo().getBuildName());
		}
		else
		{
			if(selectedNodeList.contains(areaNode)) {
				selectedNodeList.remove(areaNode);
				LogUtils.i("ChooseBuildingRecyclerViewAdapter", "移除建筑:" + areaNode.getInfo().getBuildName());
			}
		}
		// Reports true when no building is ticked, e.g. after unticking the last one.
		addOrDeleteCallBackListener.refreshConfimButton(selectedNodeList.isEmpty());
	}
}
