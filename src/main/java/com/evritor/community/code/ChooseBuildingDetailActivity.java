/*
 * Lists the children of a building node passed in the launching intent. The user can open one
 * child in ChoosePropertyActivity or, in multiple-choice mode, select several and return them.
 * initData reads the node, staff-type and flag extras; initView fills the title and adapter and
 * picks the mode; initEvent hooks row clicks and selection changes, which needs the adapter
 * initView made. A property result from the child screen goes back to the caller with result code
 * 1, and a saved selection with result code 3.
 */
package com.evritor.community.code;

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

/**
 * @util-choose building
 */

public class ChooseBuildingDetailActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;
    @BindView(R.id.recycyle_activity_choose_building_detail)
    RecyclerView mRecycyle;
    private Intent getIntent;
    private AreaNode parentNode;
    private String typeStaff;
    private ChooseBuildingDetailRecyclerViewAdapter mAdapter;
    /**
     * Read from the FLAG extra with a default of 0. A value of 1 drops the first child before the
     * list is shown.
     */
    private int mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        getIntent = getIntent();
        parentNode = (AreaNode) getIntent.getSerializableExtra("key_parent_choose_building");
        typeStaff = getIntent().getStringExtra("key_type_staff_choose_building");
        mFlag = getIntent().getIntExtra("FLAG", 0);
    }

    private void initView() {
        //设置绑定小区名称
        tvTitle.setText(parentNode.getInfo().getBuildName());
        ViewUtil.visiable(imgBack);

        tvSave.setEnabled(false);
        tvSave.setText("确定");
        LinearLayoutManager manager = new LinearLayoutManager(ChooseBuildingDetailActivity.this);
        mRecycyle.setLayoutManager(manager);
        mRecycyle.addItemDecoration(new CustomVerticalItemDecoration(ChooseBuildingDetailActivity.this, 1));
        mAdapter = new ChooseBuildingDetailRecyclerViewAdapter();
        mRecycyle.setAdapter(mAdapter);

        // With FLAG set to 1, the first child is left out; for example, children [A, B, C] become
        // [B, C]. remove(0) needs at least one child to be present.
        List<AreaNode> list = parentNode.getChildren();
        if (mFlag == 1) {
            list.remove(0);
        }


        mAdapter.setList(list);

        // Staff type UIT001 turns multiple choice off and leaves the save button hidden, while any
        // other type shows it. The extra must be present, because equals is called on it.
        if (typeStaff.equals("UIT001")) {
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
        List<AreaNode> list = mAdapter.getSelectNodeList();
        // Nothing is returned while the selection is empty; refreshConfimButton also keeps the
        // save button disabled in that case.
        if (list.isEmpty()) {
            return;
        }
        Intent it = new Intent();
        // The selection is wrapped as the children of a fresh AreaNode, so a single extra carries
        // the whole list.
        AreaNode areaNode = new AreaNode();
        areaNode.setChildren(mAdapter.getSelectNodeList());
        it.putExtra("result_selected_building", areaNode);
        setResult(3, it);
        finish();
    }

    private void initEvent() {
        //点击后进入下一级
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {  //fast click the button , will ignor it
                    return;
                }
                // In multiple-choice mode, a row tap opens no child screen.
                if (mAdapter.isMutipleChoice()) {
                    return;
                }

                AreaNode node = (AreaNode) v.getTag();
                Intent it = new Intent(ChooseBuildingDetailActivity.this, ChoosePropertyActivity.class);
                it.putExtra("key_parent_choose_propety", node);
                startActivityForResult(it, 1);
            }
        });
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isEmpty) {
                if (isEmpty) {
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the PROPERTY extra is forwarded, whatever its request or result
        // code. A return without data leaves this screen open.
        if (data != null && data.hasExtra("PROPERTY")) {
            setResult(1, data);
            finish();
        }
    }
}
