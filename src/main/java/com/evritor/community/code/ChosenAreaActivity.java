/*
 * Lists the areas the user has checked at level 4 or 5 of the cached area tree. onCreate binds
 * views, sets the title, finds the list and creates its adapter, then starts TracerseTask. The
 * task shows the loading state, walks the tree off the main thread, and on completion fills the
 * adapter and shows the container. onDestroy cancels the task and clears the list only after the
 * task has finished.
 */
package com.evritor.community.code;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaChosenListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChosenAreaActivity extends BaseSwipBackAppCompatActivity {
	private ListView mListView;
	private List<AreaNode> mList;
	private AreaChosenListAdapter mAreaChosenListAdapter;
	/**
	 * Kept so onDestroy can cancel the task and check its status.
	 */
	private TracerseTask mTraverseTask;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUiContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chosen_area);
		ButterKnife.bind(this);
		initTitleBar();
		initData();

		TracerseTask traerseTask = new TracerseTask();
		mTraverseTask = traerseTask;
		traerseTask.execute();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText("通行区域");
		btn_back.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {

		mListView = (ListView) findViewById(R.id.list_chosen_area);
		mAreaChosenListAdapter = new AreaChosenListAdapter(this);
	}

	private class TracerseTask extends AsyncTask<Void, Void, List<AreaNode>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the walk starts, so the loading state shows at once.
			mLoadStateView.loading();

		}

		@Override
		protected List<AreaNode> doInBackground(Void... arg0) {
			// A null root makes traverse do nothing, so the adapter gets an empty list.
			AreaNode areaRoot = CacheUtils.getAreaRoot();
			getChosenArea(areaRoot);
			return mList;
		}

		@Override
		protected void onPostExecute(List<AreaNode> result) {
			super.onPostExecute(result);
			mAreaChosenListAdapter.setList(mList);
			// The adapter is attached only after its list is set, so the list view never shows
			// stale rows.
			mListView.setAdapter(mAreaChosenListAdapter);
			ViewUtil.gone(mLoadStateView);
			ViewUtil.visiable(mUiContainer);
		}
	}

	private void getChosenArea(AreaNode node) {
		// A fresh list each call keeps a repeated walk from appending to earlier results.
		mList = new ArrayList<AreaNode>();
		traverse(node, mList);
	}

	/**
	 * Depth-first walk that adds a node before its children. Example: a checked level-4 node with
	 * a checked level-5 child adds the parent first, then the child. Checked nodes at other levels
	 * are skipped, but their children are still visited. Every non-null node must return a
	 * non-null children list.
	 */
	private void traverse(AreaNode node, List<AreaNode> list) {
		if (node != null) {
			if ((4 == node.getLevel() || 5 == node.getLevel()) && node.hasChecked()) {
				list.add(node);
			}
			for (int i = 0; i < node.getChildren().size(); i++) {
				traverse(node.getChildren().get(i), list);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// the background task may not have built the list yet, and only a finished task is done with it
		if (mTraverseTask != null) {
			// cancel(false) does not interrupt the walk; AsyncTask then skips onPostExecute, so a
			// destroyed screen is not updated.
			mTraverseTask.cancel(false);
		}
		if (mList != null && mTraverseTask != null
				&& mTraverseTask.getStatus() == AsyncTask.Status.FINISHED) {
			mList.clear();
		}
		super.onDestroy();
	}

}
