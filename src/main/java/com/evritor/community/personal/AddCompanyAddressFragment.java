/*
 * Runs a form for creating or editing a company delivery address, made of a name, a phone number
 * and a chosen residential address. onViewCreated reads the fragment arguments, then initView
 * wires the text watchers, initEvent wires the clicks and initData fills the form and builds the
 * request element, in that order. The three entries of mFlag are shared by the watchers,
 * onActivityResult and initData, and checkEnable turns them into the enabled state of the confirm
 * button. submit copies the form and the chosen address into the request element, and addAddress
 * queues it and closes the host activity on success.
 */
package com.evritor.community.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.download.ShippingAddressAddElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

public class AddCompanyAddressFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    private boolean[] mFlag = {false, false, false};   // 姓名、电话、地址是否已填写，全部为true时确定按钮可用
    // 联系人UI
    private Button btn_contacts;
    private EditText et_name;
    private EditText et_phone;

    //选择小区
    private View view_address;
    private TextView tv_address;

    private Button btn_ok;

    private RetShippingAddress.ShippingAddressInfo mAddressInfo;    //编辑地址
    /**
     * One request element is reused by every send: the token is set once in initData, and setType
     * and setParams overwrite the other fields before each send.
     */
    private ShippingAddressAddElement mShippingAddressAddElement;
    private int mType = 0;  //0新增地址，1编辑地址，2删除地址
    private PickContactUtil mPickContactUtil;
    /**
     * The address sent with the request, taken either from the edited address in initData or from
     * the chooser result. The confirm button can only be enabled after one of these, because
     * mFlag[2] is set in the same places.
     */
    private RetVisitAddr.VisitAddrInfo mAddrInfo;
    /**
     * True when creating and false when editing, read from the "key_add_address" argument with
     * false as the default.
     */
    private boolean isAdd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_company_address, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must supply an arguments bundle, since it is read here without a check.
        isAdd = getArguments().getBoolean("key_add_address", false);
        // In edit mode this is the address being changed, and its id is sent with updates.
        mAddressInfo = (RetShippingAddress.ShippingAddressInfo) getArguments().getSerializable("key_address_info");

        initView(view);
        initEvent();
        initData();
    }

    private void initView(View view) {
        btn_contacts = (Button) view.findViewById(R.id.btn_contants);
        et_name = (EditText) view.findViewById(R.id.et_guest_name);
        et_phone = (EditText) view.findViewById(R.id.et_guest_phone);

        view_address = view.findViewById(R.id.id_address);
        tv_address = (TextView) view.findViewById(R.id.tv_address);

        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // Starts disabled, and only checkEnable enables it once all three flags are true.
        btn_ok.setEnabled(false);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so typing "  " leaves the name flag
                // false.
                if (s.toString().trim().equals("")) {
                    mFlag[0] = false;
                } else {
                    mFlag[0] = true;
                }
                checkEnable();
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                }
                checkEnable();
            }
        });
    }

    private void initEvent() {
        btn_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap that comes too quickly, so the picker is not launched
                // twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // mPickContactUtil is created at the end of initData, which runs in the same
                // onViewCreated call, before any click can reach this listener.
                mPickContactUtil.pickContact();
            }
        });

        view_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // Request code 1 is matched in onActivityResult, where a result code of 1 carries
                // the chosen address under "ADDR".
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Food.ChooseAddrActivity)
                        .navigation(getActivity(), 1);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submit();
            }
        });
    }


    private void initData() {

        mShippingAddressAddElement = new ShippingAddressAddElement();
        mShippingAddressAddElement.setFixedParams(CacheUtils.getToken());

        // In add mode the logged-in user's name and phone prefill the form. The watchers then set
        // flags 0 and 1 from that text, but flag 2 stays false, so the button waits until an
        // address is chosen.
        if (isAdd) {
            et_name.setText(CacheUtils.getLoginInfo().getUserName());
            et_phone.setText(CacheUtils.getLoginInfo().getTel());
        } else {
            if (mAddressInfo != null) {
                et_name.setText(mAddressInfo.getUserName());
                et_phone.setText(mAddressInfo.getUserPhone());
                tv_address.setText(mAddressInfo.getViewAddList());
                // Rebuilds a chooser-style address object from the stored address, so submit reads
                // the same getters in both modes. The unit id is filled from the area id.
                mAddrInfo = new RetVisitAddr.VisitAddrInfo();
                mAddrInfo.setProjectName(mAddressInfo.getCellName());
                mAddrInfo.setProjectId(mAddressInfo.getProjectId());
                mAddrInfo.setAddr(mAddressInfo.getAddr());
                mAddrInfo.setBuildId(mAddressInfo.getBuildingId());
                mAddrInfo.setUnitId(mAddressInfo.getAreaId());

                // These flags are set after the setText calls above have already run the watchers
                // while the address flag was still false, so checkEnable() is called again here.
                mFlag[0] = true;
                mFlag[1] = true;
                mFlag[2] = true;
                checkEnable();
            }
        }

        // Puts the caret after the prefilled name.
        et_name.setSelection(et_name.getText().length());

        mPickContactUtil = new PickContactUtil(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact helper sees each result first, and only a result it does not claim is
        // checked for the address chooser. Setting both texts runs the watchers, so the name and
        // phone flags follow the picked contact.
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            et_name.setText(mPickContactUtil.getContactName());
            et_phone.setText(mPickContactUtil.getContactPhone());
        } else if (requestCode == 1 && resultCode == 1) {
            mAddrInfo = (RetVisitAddr.VisitAddrInfo) data.getSerializableExtra("ADDR");

            // The user sees only the unit name, while the whole object is kept for submit.
            tv_address.setText(mAddrInfo.getUnitName());

            mFlag[2] = true;
            checkEnable();
        }
    }

    // 所有输入项都已填写时启用确定按钮，否则禁用
    private void checkEnable() {
        // Example: flags {true, false, true} disable the button at index 1 and return early. Only
        // {true, true, true} reaches the enable call.
        for (int i = 0; i < mFlag.length; i++) {
            if (mFlag[i] == false) {
                btn_ok.setEnabled(false);
                return;
            }
        }
        btn_ok.setEnabled(true);
    }

    private void submit() {

        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        // An invalid number only shows a toast, so nothing is sent and the form keeps what was
        // typed.
        if (Utils.isMobileNO(phone)) {
            if (isAdd) {
                mType = 0;
                // Type 0 sends an empty id, because the new address has none yet.
                mShippingAddressAddElement.setType(0);
                mShippingAddressAddElement.setParams(name, phone, mAddrInfo.getProjectName(), mAddrInfo.getProjectId(), mAddrInfo.getBuildId(), mAddrInfo.getUnitId(), mAddrInfo.getAddr(), "");
                addAddress();
            } else {
                mType = 1;
                // Type 1 sends the id of the address being edited, taken from the fragment
                // arguments.
                mShippingAddressAddElement.setType(1);
                mShippingAddressAddElement.setParams(name, phone, mAddrInfo.getProjectName(), mAddrInfo.getProjectId(), mAddrInfo.getBuildId(), mAddrInfo.getUnitId(), mAddrInfo.getAddr(), mAddressInfo.getId());
                addAddress();
            }
        } else {
            ToastUtil.shwoBottomToast(getActivity(), "请输入正确手机号码!");
        }

    }

    private void delAddress() {
        // Type 2 fills only the id. The delete event is posted right after the request is queued,
        // before the server replies.
        mType = 2;
        mShippingAddressAddElement.setType(2);
        mShippingAddressAddElement.setParams("", "", "", "", "", "", "", mAddressInfo.getId());
        addAddress();

        EventBus.getDefault().post(new FoodOrderEvent(mAddressInfo.getId(), "type_detete_address"));
    }

    private void addAddress() {
        // The dialog is dismissed in both the success listener and the error listener.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mShippingAddressAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // The reply is parsed before the toast, and the toast text is chosen from mType as
                // set by the caller.
                mShippingAddressAddElement.parseResponseData(response);
                if(mType == 0){
                    ToastUtil.shwoBottomToast(getActivity(), "新增成功");
                }else if(mType == 1){
                    ToastUtil.shwoBottomToast(getActivity(), "修改成功");
                }else if(mType == 2){
                    ToastUtil.shwoBottomToast(getActivity(), "删除成功");
                }

                // The host screen is closed only on success; on error it
                // stays open with the entered values.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // UnkonwStatusException gets the generic failure string, and any other Volley
                // error is passed to VolleyErrorHelper.
                if (error instanceof UnkonwStatusException) {
                    ToastUtil.shwoBottomToast(getActivity(), R.string.error_failed);
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }

            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
