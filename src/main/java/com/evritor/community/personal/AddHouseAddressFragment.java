/*
 * Collects a contact name, phone, three-level region and detail address, then inserts or updates a
 * shipping address on the server. initData reads the fragment arguments to choose insert or update
 * mode; in update mode it rebuilds the province, city and district beans from the passed address.
 * initView then fills the inputs, and its setText calls fire the text watchers that initEvent
 * installed just before. Each watcher and the region picker set an emptiness flag and call
 * checkEnable, which keeps OK enabled only while all four inputs are filled. submit copies the
 * state into a ShippingFamilyAddressElement, sends it through the application's Volley queue, and
 * on success finishes the activity with RESULT_OK.
 */
package com.evritor.community.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.MailOrderAddressSelectBean;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.download.ShippingFamilyAddressElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.parser.PullMailOrderAddressBeanParser;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Expects arguments key_add_address and, in update mode, a serializable key_address_info.
 */
public class AddHouseAddressFragment extends BaseFragment {
    /**
     * 联系人电话
     */
    @BindView(R.id.et_guest_phone)
    EditText mEtGuestPhone;

    /**
     * 选择联系人
     */
    @BindView(R.id.btn_contants)
    Button mBtnContants;
    /**
     * 联系人电话输入区域
     */
    @BindView(R.id.id_guest_phone)
    RelativeLayout mIdGuestPhone;
    /**
     * 联系人输入框
     */
    @BindView(R.id.et_guest_name)
    EditText mEtGuestName;

    /**
     * 联系人姓名输入区域
     */
    @BindView(R.id.id_guest_name)
    RelativeLayout mIdGuestName;


    /**
     * 所在地区
     */
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * 所在地区
     */
    @BindView(R.id.id_address)
    RelativeLayout mIdAddress;

    /**
     * 详细地址
     */
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    /**
     * 详细地址输入区域
     */
    @BindView(R.id.id_address_detail)
    RelativeLayout mIdAddressDetail;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    private Unbinder mUnbinder;


    /**
     * 联系人姓名
     */
    private String name;
    /**
     * 联系人电话
     */
    private String phone;
    /**
     * 详细地址
     */
    private String addressDetail;
    /**
     * Holds one of the ShippingFamilyAddressElement OPERATION_INSERT or OPERATION_UPDATE
     * constants; it is set once in initData and sent with every submit.
     */
    private int operationType; //0:新增  1:修改

    /**
     * Region tree parsed from the assets XML; it stays null until the picker is first opened, and
     * later opens reuse it without parsing again.
     */
    private MailOrderAddressSelectBean mAddressSelectBean;

    /**
     * One request element reused by every submit, which overwrites its fields each time.
     */
    private ShippingFamilyAddressElement mFamilyAddressElement;


    private static final String TAG = "AddHouseAddressFragment";

    /**
     * Emptiness flags for the four required inputs. All start true so OK stays disabled until each
     * input is filled; in update mode initData clears isEmptyAddress because the region comes
     * prefilled.
     */
    private boolean isEmptyPhone = true;
    private boolean isEmptyName = true;
    private boolean isEmptyAddress = true;
    private boolean isEmptyAddressDetail = true;

    /**
     * Selected region levels, set by the picker or in update mode from the passed address; submit
     * reads their names and codes.
     */
    private MailOrderAddressBean province;
    private MailOrderAddressBean city;
    private MailOrderAddressBean street;
    /**
     * Region text shown on screen, joined with no separator; submit puts it in front of the detail
     * text to build the full address.
     */
    private String address;
    private PickContactUtil mPickContactUtil;

    /**
     * True for insert mode; a missing key_add_address argument gives false, which means update
     * mode.
     */
    private boolean isAdd;

    /**
     * Address being edited; the code reads it only in update mode.
     */
    private RetShippingAddress.ShippingAddressInfo mAddressInfo;
    /**
     * Holds the asset-parsing subscription so that onDestroyView can dispose it.
     */
    private CompositeDisposable mCompositeSubscription;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_add_house_address,
                container, false);
        // Fills the annotated view fields and wires the click handler; the returned Unbinder is
        // released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // initEvent must run before initView so the watchers see the prefilled text and set the
        // flags and the OK state from it.
        initEvent();
        initView();
    }


    private void initData() {
        mCompositeSubscription = new CompositeDisposable();
        mFamilyAddressElement = new ShippingFamilyAddressElement();
        // getArguments must be non-null at this point.
        isAdd = getArguments().getBoolean("key_add_address", false);
        mAddressInfo = (RetShippingAddress.ShippingAddressInfo) getArguments().getSerializable("key_address_info");
        if (isAdd) {
            operationType = ShippingFamilyAddressElement.OPERATION_INSERT;
        } else {
            operationType = ShippingFamilyAddressElement.OPERATION_UPDATE;
            // Rebuilds the three region beans from the saved address with type values 0, 1 and 3,
            // so submit can send the same names and codes if the user never opens the picker.
            province = new MailOrderAddressBean();
            province.setAddressType(0);
            province.setRegionName(mAddressInfo.getProcName());
            province.setRegionCode(mAddressInfo.getProcCode());

            city = new MailOrderAddressBean();
            city.setAddressType(1);
            city.setRegionName(mAddressInfo.getCityName());
            city.setRegionCode(mAddressInfo.getCityCode());

            street = new MailOrderAddressBean();
            street.setAddressType(3);
            street.setRegionName(mAddressInfo.getDistrictName());
            street.setRegionCode(mAddressInfo.getDistrictCode());
            // The region is already known, so it counts as filled.
            isEmptyAddress = false;
        }
        mPickContactUtil = new PickContactUtil(this);
    }

    private void initView() {
        if (isAdd) {
            // New addresses default to the logged-in user's name and phone.
            mEtGuestName.setText(CacheUtils.getLoginInfo().getUserName());
            mEtGuestPhone.setText(CacheUtils.getLoginInfo().getTel());
        } else {
            // Nothing is filled when no address was passed in.
            if (mAddressInfo == null) return;
            mEtGuestPhone.setText(mAddressInfo.getUserPhone());
            mEtGuestName.setText(mAddressInfo.getUserName());
            // When the province and city names match, the province is left out; for example, names
            // A, A and B show AB rather than AAB.
            if (province.getRegionName().equals(city.getRegionName())) {
                address = city.getRegionName() + street.getRegionName();
            } else {
                address = province.getRegionName() + city.getRegionName() + street.getRegionName();
            }
            mTvAddress.setText(address);
            mEtAddressDetail.setText(mAddressInfo.getShortAddr());
        }
    }

    /**
     * The guest phone and guest name rows are bound here but match no branch below, so clicking
     * them does nothing.
     */
    @OnClick({R.id.btn_contants, R.id.id_guest_phone, R.id.id_guest_name, R.id.id_address, R.id.id_address_detail, R.id.btn_ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_contants) {//联系人选择
            // Ignores a quick second tap so the contact picker is not launched twice.
            if (Utils.isFastDoubleClick()) return;
            mPickContactUtil.pickContact();
        } else if (id == R.id.id_address) {
            showAddressPicker();
        } else if (id == R.id.btn_ok) {
            submit();
        }
    }

    private void initEvent() {

        mEtGuestPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the latest text for submit, then refreshes the OK state.
                phone = s.toString();
                isEmptyPhone = TextUtils.isEmpty(phone);
                checkEnable();
            }
        });

        mEtGuestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                isEmptyName = TextUtils.isEmpty(name);
                checkEnable();
            }
        });

        mEtAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                addressDetail = s.toString();
                isEmptyAddressDetail = TextUtils.isEmpty(addressDetail);
                checkEnable();
            }
        });

    }

    /**
     * 显示地址选择器
     */
    private void showAddressPicker() {
        // On the first open, province_data.xml is parsed on an IO thread and the picker is built
        // on the main thread; later opens take the else branch and use the cached tree.
        if (mAddressSelectBean == null) {
            showLoadingDialog();
            Disposable disposable =
                    Observable.create(new ObservableOnSubscribe<MailOrderAddressSelectBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<MailOrderAddressSelectBean> e) throws Exception {
                            InputStream is = null;
                            try {
                                is = getActivity().getAssets().open("province_data.xml");
                                PullMailOrderAddressBeanParser parser = new PullMailOrderAddressBeanParser();
                                // Emits one parsed tree and never calls onComplete, so the
                                // observer reacts only to onNext or onError.
                                e.onNext(parser.parse(is));
                            } catch (Exception ioe) {
                                // Any failure while opening or parsing ends here, and the observer
                                // only hides the dialog and logs it.
                                e.onError(ioe);
                            } finally {
                                // The stream is closed on both success and failure; an error
                                // during close is ignored.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DefaultObserver<MailOrderAddressSelectBean>() {
                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    dissmissLoadingDialog();
                                    LogUtils.e(TAG, e.toString());
                                }

                                @Override
                                public void onNext(MailOrderAddressSelectBean mailOrderAddressSelectBean) {
                                    dissmissLoadingDialog();
                                    // Cached so that later opens go straight to the picker.
                                    mAddressSelectBean = mailOrderAddressSelectBean;
                                    OptionsPickerView optionsPickerView = new OptionsPickerView<>(
                                            getActivity());
                                    // The three lists are nested by index: city list i belongs to
                                    // province i, and street list [i][j] belongs to city j of
                                    // province i.
                                    optionsPickerView.setPicker(mAddressSelectBean.getProvinceBeanList(),
                                            mAddressSelectBean.getCityBeanListList(),
                                            mAddressSelectBean.getStreetListListList(), true);
                                    optionsPickerView.setTitle("所在地区");
                                    optionsPickerView.setCancelable(true);
                                    optionsPickerView.setCyclic(false, false, false);
                                    // The picker always opens on the first entry of each wheel,
                                    // not on the current selection.
                                    optionsPickerView.setSelectOptions(0, 0, 0);
                                    optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int options2, int options3) {
                                            // Uses the three chosen positions to index the nested
                                            // lists; for example, choices 2, 0 and 1 read province
                                            // 2, city 0 of that province, and street 1 of that
                                            // city.
                                            province = mAddressSelectBean.getProvinceBeanList()
                                                    .get(options1);
                                            city = (MailOrderAddressBean) ((ArrayList) mAddressSelectBean.getCityBeanListList()
                                                    .get(options1)).get(options2);
                                            street = ((ArrayList<MailOrderAddressBean>) ((ArrayList) mAddressSelectBean
                                                    .getStreetListListList().get(options1)).get(options2)).get(options3);
                                            if (province.getRegionName().equals(city.getRegionName())) {
                                                address = city.getRegionName() + street.getRegionName();
                                            } else {
                                                address = province.getRegionName() + city.getRegionName() + street.getRegionName();
                                            }
                                            mTvAddress.setText(address);
                                            // The region now counts as filled, so OK may become
                                            // enabled.
                                            isEmptyAddress = false;
                                            checkEnable();
                                        }
                                    });
                                    optionsPickerView.show();
                                }
                            });
            // Tracked so that leaving the view disposes the load, and a late result can't show a
            // picker afterwards.
            mCompositeSubscription.add(disposable);
        } else {
            // Same picker set-up as the first-load path, built from the cached tree.
            OptionsPickerView pickerView = new OptionsPickerView<>(getActivity());
            pickerView.setPicker(mAddressSelectBean.getProvinceBeanList(),
                    mAddressSelectBean.getCityBeanListList(),
                    mAddressSelectBean.getStreetListListList(), true);
            pickerView.setTitle("所在地区");
            pickerView.setCyclic(false, false, false);
            pickerView.setCancelable(true);
            pickerView.setSelectOptions(0, 0, 0);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    province = mAddressSelectBean.getProvinceBeanList()
                            .get(options1);
                    city = (MailOrderAddressBean) ((ArrayList) mAddressSelectBean.getCityBeanListList()
                            .get(options1)).get(options2);
                    street = ((ArrayList<MailOrderAddressBean>) ((ArrayList) mAddressSelectBean
                            .getStreetListListList().get(options1)).get(options2)).get(options3);
                    if (province.getRegionName().equals(city.getRegionName())) {
                        address = city.getRegionName() + street.getRegionName();
                    } else {
                        address = province.getRegionName() + city.getRegionName() + street.getRegionName();
                    }
                    mTvAddress.setText(address);
                    isEmptyAddress = false;
                    checkEnable();
                }
            });
            pickerView.show();
        }
    }


    private void checkEnable() {
        // OK is enabled only when none of the four inputs is empty.
        if (isEmptyPhone || isEmptyName || isEmptyAddress || isEmptyAddressDetail) {
            mBtnOk.setEnabled(false);
        } else {
            mBtnOk.setEnabled(true);
        }
    }

    private void submit() {
        // The phone format is checked only here; a bad number shows a toast and sends nothing.
        if (!Utils.isMobileNO(phone)) {
            ToastUtil.shwoBottomToast(getActivity(), "请输入正确手机号码!");
            return;
        }
        mFamilyAddressElement.setOperationType(operationType);
        // Updates carry the existing address id; in insert mode setId is never called.
        if (!isAdd)
            mFamilyAddressElement.setId(mAddressInfo.getId());
        mFamilyAddressElement.setUserPhone(phone);
        mFamilyAddressElement.setUserName(name);
        mFamilyAddressElement.setProcName(province.getRegionName());
        mFamilyAddressElement.setProcCode(province.getRegionCode());
        mFamilyAddressElement.setCityName(city.getRegionName());
        mFamilyAddressElement.setCityCode(city.getRegionCode());
        mFamilyAddressElement.setDistrictName(street.getRegionName());
        mFamilyAddressElement.setDistrictCode(street.getRegionCode());
        mFamilyAddressElement.setShortAddr(addressDetail);
        // The full address is the region text followed by the detail with no separator; for
        // example, region AB and detail C give ABC.
        mFamilyAddressElement.setAddr(address + addressDetail);
        showLoadingDialog();
        // The listeners below hide the loading dialog, then either close the screen with RESULT_OK
        // or report the error.
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mFamilyAddressElement,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String params) {
                                dissmissLoadingDialog();
                                if (isAdd)
                                    ToastUtil.shwoBottomToast(getActivity(), "新增成功");
                                else
                                    ToastUtil.shwoBottomToast(getActivity(), "修改成功");
                                // Reports success to the calling activity through RESULT_OK, then
                                // closes the host activity.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // UnkonwStatusException gets a generic failure message; every other error
                        // goes to VolleyErrorHelper.
                        if (error instanceof UnkonwStatusException)
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_failed);
                        else
                            VolleyErrorHelper.handleError(error, getActivity());
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PickContactUtil decides whether this result is its contact pick; if so, the name and
        // phone fields are filled, and their watchers update the flags.
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            mEtGuestName.setText(mPickContactUtil.getContactName());
            mEtGuestPhone.setText(mPickContactUtil.getContactPhone());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references; disposing stops a pending region load from showing
        // a picker on a destroyed view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
    }

}
