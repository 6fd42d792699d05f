/*
 * Shows the paid bills of a unit as a list and opens BillDetailsActivity for a tapped bill. It
 * subscribes to the same PaymentBillEvent type as NoPayFragment, so one posted event fills both
 * lists. It stays registered only while its view exists. Each event builds a fresh adapter over
 * the event's list. The detail bundle reuses NoPayFragment's keys with the paid flag set to true,
 * and the screen starts without asking for a result. The public methods switch between the loading
 * view and the content container, show the empty or failure states, and show toasts.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.individuation.ehouse.adapter.PaiedAdapter;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单已缴纳
 */

public class PaiedFragment extends Fragment {

    /**
     * Sent as IS_PAIED so the detail screen treats the bill as paid; nothing in this class changes
     * it.
     */
    private boolean isPaied = true;

    private RelativeLayout mUicontainer;

    private LoadStateView mLoadingView;

    private RecyclerView mRclPaied;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_paied, container, false);
        mLoadingView = rootView.findViewById(R.id.layout_loading_status);
        mUicontainer = rootView.findViewById(R.id.uicontainer);
        mRclPaied = rootView.findViewById(R.id.rcl_paied);
        // Logs the three view references found in the layout under the PaymentPresenter tag.
        LogUtil.i("PaymentPresenter",mLoadingView+"   "+mUicontainer+"   "+mRclPaied);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread because it replaces the RecyclerView's layout manager and
     * adapter. A new adapter is made for each event, so no earlier list state survives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PaymentBillEvent paymentBillEvent) {
        mRclPaied.setLayoutManager(new LinearLayoutManager(getContext()));
        PaiedAdapter adapter =
                new PaiedAdapter(R.layout.item_paied, paymentBillEvent.getPaymentDataBean().getList());
        mRclPaied.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), BillDetailsActivity.class);
                startActivity(intent);
            }
        });
        // The listener captures the event, so a click reads the same list the adapter shows and
        // position stays valid for it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpToShowDetail(position, paymentBillEvent);
            }
        });
    }

    /**
     * Fills the bundle as NoPayFragment.jumpToPay does, but with isPaied. It uses startActivity,
     * so no result comes back to close the host activity.
     */
    public void JumpToShowDetail(int position, PaymentBillEvent paymentBillEvent) {
        Intent intent = new Intent(getContext(), BillDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(NoPayFragment.UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
        bundle.putString(NoPayFragment.PAYMENT_STATUS, paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
        bundle.putString(NoPayFragment.PAYMENT_MONTH, paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());
        bundle.putString("key_code_unit_naem",paymentBillEvent.getUnitName());
        bundle.putBoolean(NoPayFragment.IS_PAIED, isPaied);
        intent.putExtra(NoPayFragment.BUNDLE, bundle);


        startActivity(intent);
    }
    public void showLoading(){
        ViewUtil.gone(mUicontainer);
        ViewUtil.visiable(mLoadingView);
    }

    public void hideLoading(){
        LogUtil.i("PaymentPresenter",mLoadingView+"   "+mUicontainer+"   "+mRclPaied);
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    /**
     * isEmpty picks the empty-payment state over the generic load failure.
     */
    public void loadFail(boolean isEmpty){
        if(isEmpty){
            mLoadingView.loadEmptyPayment();
        }else {
            mLoadingView.loadDataFail();
        }
    }

    public void showToast(String message) {
        ToastUtil.shwoBottomToast(getActivity(), message);
    }
}
