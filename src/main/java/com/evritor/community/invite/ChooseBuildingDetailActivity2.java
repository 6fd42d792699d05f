/*
 * Shows the child areas of a building passed in by intent and returns the user's choice to the
 * caller. When the adapter's isMutipleChoice is true, a row tap returns that node's info with
 * result 10. Otherwise a row tap opens ChoosePropertyActivity, and any result carrying a PROPERTY
 * extra is forwarded with result 1. The save action returns the collected selection with result 3.
 */
package com.evritor.community.invite;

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
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.code.ChoosePropertyActivity;
import com.evritor.community.data.AreaNode;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class ChooseBuildingDetailActivity2 extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvSave;
    @BindView(R.id.recycyle_activity_choose_building_detail)
    RecyclerView mRecycyle;

    private String typeStaff;
    private AreaNode parentNode;
    /**
     * This holds the launching intent, and both extras are read from it.
     */
    private Intent getIntent;

    private ChooseBuildingDetailRecyclerViewAdapter2 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building_detail);
        ButterKnife.bind(this);
        // The order matters: initView reads the extras loaded by initData, and initEvent needs the
        // adapter that initView creates.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        getIntent = getIntent();
        parentNode = (AreaNode) getIntent.getSerializableExtra("key_parent_choose_building");
        typeStaff = getIntent().getStringExtra("key_type_staff_choose_building");
    }

    private void initView() {
        // parentNode comes from the key_parent_choose_building extra, and its children become the
        // list rows.
        tvTitle.setText(parentNode.getInfo().getBuildName());
        ViewUtil.visiable(imgBack);
        // Save stays disabled until the adapter reports a non-empty selection.
        tvSave.setEnabled(false);
        tvSave.setText("确定");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycyle.setLayoutManager(linearLayoutManager);
        mRecycyle.addItemDecoration(new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new ChooseBuildingDetailRecyclerViewAdapter2();
        mRecycyle.setAdapter(mAdapter);
        mAdapter.setList(parentNode.getChildren());

        // When typeStaff is UIT001, the adapter's multiple-choice flag is switched off so that
        // rows drill into properties. Any other value keeps the flag on and hides the save action
        // completely.
        if(typeStaff.equals("UIT001")){
            mAdapter.setMutipleChoice(false);
        }else{
            ViewUtil.gone(tvSave);
        }
    }



    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_save_action_bar_top)
    public void save() {
        // With an empty selection the screen stays open and returns nothing.
        if(mAdapter.getSelectNodeList().isEmpty())
            return;
        Intent intent = new Intent();
        // The selection is wrapped as the children of a new AreaNode so that one extra can carry
        // the whole list.
        AreaNode node = new AreaNode();
        node.setChildren(mAdapter.getSelectNodeList());
        intent.putExtra("result_selected_building", node);
        setResult(3, intent);
        finish();
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastDoubleClick flags are ignored.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                if(mAdapter.isMutipleChoice()){
                    // The adapter tags each row's root view with its AreaNode during bind, and
                    // that tag is how the tapped node is found here.
                    AreaNode areaNode = (AreaNode) v.getTag();
                    Intent intent = new Intent();
                    // A null tag sends a null AREAINFO extra instead of throwing.
                    intent.putExtra("AREAINFO", areaNode == null ? null : areaNode.getInfo());
                    setResult(10,intent);
                    finish();
                }else{
                    AreaNode areaNode = (AreaNode) v.getTag();
                    Intent intent = new Intent(ChooseBuildingDetailActivity2.this, ChoosePropertyActivity.class);
                    intent.putExtra("key_parent_choose_propety",areaNode);
                    startActivityForResult(intent,1);
                }
            }
        });
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter2.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isEmpty) {
                // This mirrors the adapter's selection: an empty selection disables save, and
                // anything else enables it.
                if(isEmpty)
                    tvSave.setEnabled(false);
                else
                    tvSave.setEnabled(true);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result carrying a PROPERTY extra is passed straight back with result 1,
        // whatever the requestCode or resultCode. A result with no data leaves this screen open.
        if(data != null){
            if(data.hasExtra("PROPERTY")){
                setResult(1,data);
                finish();
            }
        }
    }
}
