/*
 * Shows the child nodes of a building passed in by the caller and returns the user's choice.
 * onCreate reads the intent extras, builds the list from the parent's children and wires the
 * adapter callbacks. With staff type UIT001, tapping an item returns that node with result code 1.
 * For other types, the save button returns every selected node wrapped in a new AreaNode with
 * result code 3. The save button is enabled only while something is selected.
 */
package com.evritor.community.supero.elegant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.List;

public class ChooseBuildingIDActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;

    @BindView(R.id.recycyle_activity_choose_building_detail)
    RecyclerView mRecycyle;
    /**
     * Staff type sent by the caller. initView dereferences it, so the extra must be present.
     */
    private String typeStaff;
    /**
     * When this is 1, the first child is dropped from the list. It defaults to 0 when the extra is
     * absent.
     */
    private int mFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_detail);
        // Binding must come first, because initView and initEvent use the bound views. initEvent
        // also needs the adapter that initView creates.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private AreaNode parentNode;//从上级传过来的父级节点
    private ChooseBuildingDetailRecyclerViewAdapter mAdapter;

    private void initData() {
        // The parent node serialized by the caller. initView dereferences it and its info, so the
        // extra is required.
        getIntent = getIntent();
        parentNode = (AreaNode) getIntent.getSerializableExtra("key_parent_choose_building");

        Intent intent = getIntent();
        typeStaff = intent.getStringExtra("key_type_staff_choose_building");
        mFlag = intent.getIntExtra("FLAG", 0);

    }

    private void initView() {
        tvTitle.setText(parentNode.getInfo().getBuildName());
        ViewUtil.visiable(imgBack);
        tvSave.setEnabled(false);
        tvSave.setText("确定");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycyle.setLayoutManager(linearLayoutManager);
        mRecycyle.addItemDecoration(new CustomVerticalItemDecoration(this, 1));
        mAdapter = new ChooseBuildingDetailRecyclerViewAdapter();
        mRecycyle.setAdapter(mAdapter);

        List<AreaNode> children = parentNode.getChildren();
        // With FLAG 1, the first child is removed from the parent's own children list, not from a
        // copy. This needs at least one child.
        if (mFlag == 1) {
            children.remove(0);
        }
        mAdapter.setList(children);
        // Only types other than UIT001 make the save button visible. UIT001 switches the adapter
        // to single choice, so a pick is made by tapping a row.
        if (typeStaff.equals("UIT001")) {//UIT001 类型不支持复选
            mAdapter.setMutipleChoice(false);
        } else {
            ViewUtil.visiable(tvSave);
        }
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_save_action_bar_top)
    public void save() {
        // Nothing is returned while the selection is empty. Otherwise the selected nodes go back
        // as the children of a fresh AreaNode, under result code 3.
        if (mAdapter.getSelectNodeList().isEmpty()) return;
        Intent intent = new Intent();
        AreaNode areaNode = new AreaNode();
        areaNode.setChildren(mAdapter.getSelectNodeList());
        intent.putExtra("result_selected_building", areaNode);
        setResult(3, intent);
        finish();
    }
    private Intent getIntent;

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped. In multiple-choice mode a tap does not finish the
                // activity. In single-choice mode the node is read from the tapped view's tag and
                // returned with result code 1.
                if (Utils.isFastDoubleClick()) return;
                if (mAdapter.isMutipleChoice()) return;
                Intent intent = new Intent();
                intent.putExtra("key_parent_choose_propety", (AreaNode) v.getTag());
                setResult(1, intent);
                ChooseBuildingIDActivity.this.finish();
            }
        });

        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean selectIsEmpty) {
                // Keeps the save button enabled only while at least one node is selected.
                if (selectIsEmpty) tvSave.setEnabled(false);
                else tvSave.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result that carries a PROPERTY extra is passed straight back to this
        // activity's caller as result code 1. The request code and result code are not checked.
        if(data!=null&&data.hasExtra("PROPERTY")){
            setResult(1, data);
            finish();
        }
    }
}
