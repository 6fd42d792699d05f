/*
 * Shows a flat list of the cached area node followed by its direct children, and lets the user
 * pick another area and refresh that list. onCreate binds the views, wires the title bar and
 * creates the adapter. It then starts a background task that builds the list from CacheUtils. When
 * the task finishes, it attaches the adapter to the list view and swaps the loading view for the
 * content container. Returning from ChosenAreaActivity rebuilds mList from the cache and refreshes
 * the adapter; mList is shared by both paths and is cleared on destroy.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaChosenListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @util-choose area details activity
 */

public class ChooseAreaDetailsActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    private AreaChosenListAdapter mAreaChosenListAdapter;
    private ListView mListView;
    private List<AreaNode> mList;

    public ChooseAreaDetailsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area_details);
        ButterKnife.bind(this);
        initTitleBar();
        init();
        // Builds the list off the UI thread. The adapter is attached to the list view only when
        // this task finishes, so the loading view stays up until then.
        new ConverListTask().execute();
    }

    /**
     * Builds the list from the node itself followed by its children.
     */
    private void convert2List(AreaNode node) {
        mList = buildList(node);
    }

    /**
     * Returns a new list whose first entry is the node itself, followed by its children in order;
     * for example, a node with children B and C gives [node, B, C]. A null node gives an empty
     * list. A non-null node must have a non-null child list, since size() is called on it.
     */
    private List<AreaNode> buildList(AreaNode node) {
        List<AreaNode> list = new ArrayList<>();
        if (node != null) {
            list.add(node);
            for (int i = 0; i < node.getChildren().size(); i++) {
                list.add(node.getChildren().get(i));
            }
        }
        return list;
    }

    /**
     * @util-initialize title bar
     */
    private void initTitleBar() {
        Button btnBack = (Button) findViewById(R.id.btn_back);
        Button btnChangeProject = (Button) findViewById(R.id.btn_change_project);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAreaDetailsActivity.this.finish();
            }
        });
        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {  //fast click the button , will ignor it
                    return;
                }
                // Request code 1 is the only one onActivityResult reacts to by rebuilding the
                // list.
                Intent intent = new Intent(ChooseAreaDetailsActivity.this, ChosenAreaActivity.class);
                startActivityForResult(intent, 1);
            }
        });

    }

    private void init() {
        mListView = (ListView) findViewById(R.id.list_area_details);
        mAreaChosenListAdapter = new AreaChosenListAdapter(ChooseAreaDetailsActivity.this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code, including a cancelled return,
        // rebuilds the list from the cache.
        if (requestCode == 1) {
            convert2List(CacheUtils.getAreaNode());
            mAreaChosenListAdapter.setList(mList);
            mAreaChosenListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // mList can still be null if the activity ends before the task finishes and before any
        // result arrives.
        if (mList != null) {
            mList.clear();
        }
        super.onDestroy();
    }

    private class ConverListTask extends AsyncTask<Void, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<AreaNode> doInBackground(Void... params) {
            return buildList(CacheUtils.getAreaNode());
        }

        @Override
        protected void onPostExecute(List<AreaNode> areaNodes) {
            super.onPostExecute(areaNodes);
            // Keeps mList if onActivityResult already rebuilt it; otherwise takes the list that
            // doInBackground built.
            if (mList == null) {
                mList = areaNodes;
            }
            mAreaChosenListAdapter.setList(mList);
            mListView.setAdapter(mAreaChosenListAdapter);

            // The loading indicator is hidden and the content shown only after the list view has
            // its adapter.
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mUiContainer);
        }
    }


}
