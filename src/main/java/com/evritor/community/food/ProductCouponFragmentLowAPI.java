/*
 * Shows a product's coupons in a dialog with no title and lets the user claim one. It takes the
 * same arguments as the bottom-sheet coupon fragment. initData flattens the model's two coupon
 * groups into one list, with status 0 for the first group and 1 for the second. Tapping a coupon
 * with status 0 sends a claim and then fetches the coupons again, rebuilding the list in place.
 * The fragment dismisses itself from the complete button. Requests pending for its shared
 * GetCouponElement are cancelled both there and when the view is destroyed.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.evritor.community.adapter.ProductCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.CouponProductModel;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCouponFragmentLowAPI extends DialogFragment {
    public static final String TAG = ProductCouponFragmentLowAPI.class.getSimpleName();

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    private ProductCouponRecycleAdapter mAdapter;
    private Unbinder mUnbinder;

    /**
     * Read from the arguments; while it is null, initView creates no adapter.
     */
    private CouponProductModel mCouponProductModel;
    /**
     * Created only when the arguments hold a coupon model. After each refetch this same instance
     * is cleared and refilled.
     */
    private List<CouponBaseModel> mCouponBaseModelList;
    /**
     * Used only when coupons are fetched again after a claim; it stays null if the key is absent.
     */
    private String productId;
    /**
     * Shared by the claim and refetch calls, and each call sets its coupon type before queueing.
     */
    private GetCouponElement mProductCouponElement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area, and the style resource supplies the rest
        // of its look.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_select_spec_dialog_appcompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_coupon_low_api, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView reads the list that initData builds, and initEvent uses the
        // adapter that initView creates.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        mProductCouponElement = new GetCouponElement("type_coupon_product");
        Bundle data = getArguments();
        if (data != null) {
            // The model is read under the key constant declared in ProductCouponFragment, so both
            // coupon fragments accept the same bundle.
            if (data.containsKey(ProductCouponFragment.KEY_COUPON_PRODUCT_MODEL)) {
                mCouponProductModel = (CouponProductModel) data.getSerializable(ProductCouponFragment.KEY_COUPON_PRODUCT_MODEL);
                mCouponBaseModelList = new ArrayList<>();
                List<CouponBaseModel> couponBaseModelList_1 = mCouponProductModel.getType1();
                List<CouponBaseModel> couponBaseModelList_2 = mCouponProductModel.getType2();
                // Only status 0 passes the click handler's check. For example, groups of 1 and 4
                // coupons give a list of 5 in which only the first coupon can be claimed.
                setCouponStatus(couponBaseModelList_1, 0);
                setCouponStatus(couponBaseModelList_2, 1);
            }
            if (data.containsKey("key_product_id_to_coupon")) {
                productId = data.getString("key_product_id_to_coupon");
            }
        }
    }

    private void initView() {
        ChasingDots magesRoundWalkIndeterminateDrawable = new ChasingDots();
        magesRoundWalkIndeterminateDrawable.setColor(getResources().getColor(R.color.home_yellow));
        spinKitView.setIndeterminateDrawable(magesRoundWalkIndeterminateDrawable);

        // With no model in the arguments, the recycler view gets no layout manager and no adapter.
        if (mCouponProductModel != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerview.setLayoutManager(linearLayoutManager);
            mAdapter = new ProductCouponRecycleAdapter(getActivity());
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setList(mCouponBaseModelList);
        }
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        // This variant closes the dialog directly instead of posting an event, then hides the
        // spinner and cancels requests pending for the shared element.
        dismiss();
        dissmissLoadingDialog();
        MyApplication.getInstance().cancelPendingRequests(mProductCouponElement);
    }

    private void initEvent() {
        mAdapter.setAchieveCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so one coupon is not claimed twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    // The coupon comes from the tapped view's tag. A missing tag, or a status
                    // other than 0, leaves the tap with no effect.
                    CouponBaseModel couponBaseModel = (CouponBaseModel) v.getTag();
                    if (couponBaseModel != null && couponBaseModel.getAchievableStatus() == 0) {
                        showLoadingDialog();
                        // 领取优惠券
                        achieveProductCoupon(couponBaseModel.getId());
                    }
                }
            }
        });
    }

    private void achieveProductCoupon(String id) {
        // The element switches to the claim type, and the coupon id is sent as the courtesy card
        // id.
        mProductCouponElement.setCouponType("type_coupon_code");
        mProductCouponElement.setCourtesyCardId(id);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String achieveResult) {
                // The spinner is not hidden here. It stays up until the refetch's callbacks hide
                // it.
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.achieve_coupon_success));
                getProductCoupon();
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, getActivity(), getString(R.string.error_network));
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.achieve_coupon_fail));
            }
        };

        ListStringRequest listStringRequest = new ListStringRequest(mProductCouponElement, listener,
                error);
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    private void getProductCoupon() {
        // The type is switched back from the claim type, and the product id is added for the
        // coupon query.
        mProductCouponElement.setCouponType("type_coupon_product");
        mProductCouponElement.setProductId(productId);
        Response.Listener<CouponProductModel> listener = new Response.Listener<CouponProductModel>() {
            @Override
            public void onResponse(CouponProductModel couponProductModel) {
                dissmissLoadingDialog();
                // A null response leaves the current list and adapter unchanged.
                if (couponProductModel != null) {
                    List<CouponBaseModel> couponBaseModelList_1 = couponProductModel.getType1();
                    List<CouponBaseModel> couponBaseModelList_2 = couponProductModel.getType2();
                    // The list is cleared first because setCouponStatus only appends; otherwise
                    // every refetch would duplicate the coupons.
                    mCouponBaseModelList.clear();
                    setCouponStatus(couponBaseModelList_1, 0);
                    setCouponStatus(couponBaseModelList_2, 1);
                    mAdapter.setList(mCouponBaseModelList);
                }
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, getActivity(), getString(R.string.error_network));
                dissmissLoadingDialog();
            }
        };

        GsonRequest<CouponProductModel> gsonRequest = new GsonRequest<CouponProductModel>(mProductCouponElement, CouponProductModel.class, listener, error);
        MyApplication.getInstance().addToRequestQueue(gsonRequest);
    }

    /**
     * Sets each coupon's status in place and then appends the group to mCouponBaseModelList. A
     * null or empty group is skipped.
     */
    private void setCouponStatus(List<CouponBaseModel> couponBaseModels, int status) {
        if (couponBaseModels == null || couponBaseModels.isEmpty()) {
            return;
        }
        for (CouponBaseModel couponBaseModel : couponBaseModels) {
            couponBaseModel.setAchievableStatus(status);
        }
        mCouponBaseModelList.addAll(couponBaseModels);
    }

    private void showLoadingDialog() {
        ViewUtil.visiable(spinKitView);
    }

    private void dissmissLoadingDialog() {
        ViewUtil.gone(spinKitView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService tracking runs only outside debug builds, and the same check in onPause keeps
        // the calls paired.
        boolean isDebug = ConfigUtils.isDebug();
        if (!isDebug) {
            StatService.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isDebug = ConfigUtils.isDebug();
        if (!isDebug) {
            StatService.onPause(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Requests pending for the shared element are cancelled before the view is torn down and
        // the bound fields are cleared.
        MyApplication.getInstance().cancelPendingRequests(mProductCouponElement);
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
