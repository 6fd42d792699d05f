/*
 * Screen for entering an order delivery address, either as a new entry or as an edit. onCreate
 * binds the views and sets the title bar. The back button closes the screen; the contact picker
 * and confirm button are wired to onClick but take no action.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.data.OrderContactModel;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 编辑收获地址
 */
@Deprecated
public class EditOrderAddressActivity extends BaseSwipeBackActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.iv_select_contacts)
    ImageView ivSelectContacts;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.et_base_address)
    EditText etBaseAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Chooses the title: true gives "新增地址" (add address) and false gives "修改地址" (edit address). It
     * starts true, and nothing in this class assigns it again.
     */
    private boolean isAdd = true;

    private OrderContactModel contactModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_address);
        // Must precede initView, which writes to imgBack and tvTitle.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();

    }

    @OnClick({R.id.img_back_action_bar_top, R.id.iv_select_contacts, R.id.btn_confirm})
    public void onClick(View view) {
        // selecting contacts and confirming have no action yet
        if (view.getId() == R.id.img_back_action_bar_top) {
            finish();
        }
    }

    private void initData() {

    }

    private void initView() {
        ViewUtil.visiable(imgBack);

        if (isAdd) {
            tvTitle.setText("新增地址");
        } else {
            tvTitle.setText("修改地址");
        }
    }

    private void initEvent() {

    }
}
