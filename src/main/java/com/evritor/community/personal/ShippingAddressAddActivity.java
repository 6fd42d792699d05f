/*
 * Hosts one AddCompanyAddressFragment in fl_container for adding or editing a shipping address.
 * onCreate reads the launch intent's extras first, because the title bar and the fragment both
 * depend on them. The add flag and the serialized address go into the fragment's arguments under
 * the same keys the intent used. Any activity result is passed on to every attached fragment.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.List;

/**
 * 新增或修改地址
 */

@Route(path = "/oplus/personal/ShippingAddressAddActivity")
public class ShippingAddressAddActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Defaults to true when the launching intent has no key_edit_company_info extra.
     */
    private boolean isEditCompany;
    /**
     * Defaults to false, so an intent without key_add_address opens the screen in edit mode with
     * the "修改地址" title.
     */
    private boolean isAdd;
    /**
     * Null when the intent carries no key_address_info, for example when adding. It is handed to
     * the fragment as it is.
     */
    private RetShippingAddress.ShippingAddressInfo mAddressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_add);
        ButterKnife.bind(this);
        isAdd = getIntent().getBooleanExtra("key_add_address", false);
        isEditCompany = getIntent().getBooleanExtra("key_edit_company_info", true);
        mAddressInfo = (RetShippingAddress.ShippingAddressInfo) getIntent().getSerializableExtra("key_address_info");
        initTitleBar();
        initViewpager();
    }

    /**
     * 设置viewpager
     */
    private void initViewpager() {
        // The fragment reads the same keys from its arguments that this activity read from its
        // intent.
        AddCompanyAddressFragment mAddressFragment = new AddCompanyAddressFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("key_add_address",isAdd);
        mBundle.putSerializable("key_address_info",mAddressInfo);
        mAddressFragment.setArguments(mBundle);
        // addFragment is the base-class helper that places the fragment in the container view.
        addFragment(R.id.fl_container, mAddressFragment);
    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvBar = (TextView) findViewById(R.id.btn_back);
        // Both branches make the title visible. Only the text depends on isAdd.
        if (isAdd){
            ViewUtil.visiable(tvTitle);
            tvTitle.setText("地址");
        }else {
            ViewUtil.visiable(tvTitle);
            tvTitle.setText("修改地址");
        }
        tvBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Forwards every result to all attached fragments, so the address fragment sees results of
     * requests this activity started. The list and its entries are null-checked before dispatch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
