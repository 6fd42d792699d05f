/*
 * Shows the unpaid bills of a unit as a list and lets the user either open one bill or tick
 * several and open them together. Data arrives only through an EventBus PaymentBillEvent,
 * delivered on the main thread between onViewCreated and onDestroyView, and each event rebinds the
 * list and resets the selection. Ticking an item's iv_payment child adds its payment month to
 * mList and shows the merge button; a click on that button joins the sorted months and starts
 * BillDetailsActivity. A click on a single item starts BillDetailsActivity for a result, and an OK
 * result with request code 1 finishes the host activity.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.individuation.ehouse.adapter.PaiedAdapter;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单未缴纳
 */

public class NoPayFragment extends Fragment {

    private static final String TAG = "NoPayFragment";

    /**
     * Sent to BillDetailsActivity as IS_PAIED by jumpToPay; nothing in this class changes it from
     * false, so the bill is marked as unpaid.
     */
    private boolean isPaid = false;

    /**
     * These are the keys of the Bundle passed to BillDetailsActivity; PaiedFragment uses the same
     * constants, so both lists fill the bundle alike.
     */
    public static final String BUNDLE = "bundle";
    public static final String UNIT_CODE = "unitCode";
    public static final String PAYMENT_STATUS = "paymentStatus";
    public static final String PAYMENT_MONTH  = "paymentMonth";
    public static final String IS_PAIED = "isPaied";

    private RelativeLayout mUicontainer;
    private LoadStateView mLoadingView;

    private RecyclerView mRclNotPaied;

    private PaiedAdapter mPaiedAdapter;
    private Button mBtnMerge;

    /**
     * totalNum counts the ticked items and mList holds their payment months; both are reset on
     * every new event and kept in step by the item-child listener.
     */
    private int totalNum = 0;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Rebuilt by getSelectedItem just before the merge click puts it into the bundle.
     */
    private String mSelectedMonths;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_paied_not, container, false);
        mLoadingView = rootView.findViewById(R.id.layout_loading_status);
        mUicontainer = rootView.findViewById(R.id.uicontainer);
        mRclNotPaied = rootView.findViewById(R.id.rcl_not_paied);
        mBtnMerge =  rootView.findViewById(R.id.btn_merge);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lasts only as long as the view, and each register is paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }
    /**
     * This runs on the main thread because it touches views. Each event hides the merge button and
     * clears the selection before rebinding, so months ticked against an earlier list are not
     * carried over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PaymentBillEvent paymentBillEvent){

        LogUtils.i(TAG, "未缴bean:" + paymentBillEvent.getPaymentDataBean().toString());
        LogUtils.i(TAG, "未缴bean1:" + paymentBillEvent.getPaymentDetailsCase().getUnitCode());

        mBtnMerge.setVisibility(View.GONE);
        totalNum = 0;
        mList.clear();

        mRclNotPaied.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is made on the first event only; later events hand it the new list through
        // setNewData.
        if (mPaiedAdapter == null) {
            mPaiedAdapter =
                    new PaiedAdapter(R.layout.item_not_paied, paymentBillEvent.getPaymentDataBean().getList());
        }else {
            mPaiedAdapter.setNewData(paymentBillEvent.getPaymentDataBean().getList());
        }
        mRclNotPaied.setAdapter(mPaiedAdapter);

        // Listeners are set again on each event, so their closures read the latest
        // paymentBillEvent and its list.
        mBtnMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(getContext(),BillDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
                bundle.putString(PAYMENT_STATUS,paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
                bundle.putString("key_code_unit_naem",paymentBillEvent.getUnitName());

                // Must run before the put below; it rebuilds mSelectedMonths from the current selection.
                getSelectedItem();
                bundle.putString(PAYMENT_MONTH,mSelectedMonths);
                intent.putExtra(BUNDLE, bundle);
                startActivity(intent);
            }
        });

        mPaiedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_payment:
                        // The tick state lives on the child view itself. A selected view is
                        // unticked and its month removed; otherwise it is ticked and its month
                        // added. Example: ticking two rows gives totalNum 2 and shows the button,
                        // and unticking both brings it back to 0 and hides it.
                        if (view.isSelected()) {
                            view.setSelected(!view.isSelected());

                            totalNum--;
                            // remove(Object) drops only the first equal string, so if a month
                            // appears twice only one copy goes.
                            mList.remove(paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());

                        } else {
                            view.setSelected(!view.isSelected());
                            totalNum++;
                            mList.add((paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth()));
                        }
                        if (totalNum >= 1) {
                            mBtnMerge.setVisibility(View.VISIBLE);
                        } else {
                            mBtnMerge.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        mPaiedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               jumpToPay(position,paymentBillEvent);
            }
        });
    }

    /**
     * Opens the bill at position alone, reading its month from the same event list the adapter
     * shows. Request code 1 is matched in onActivityResult.
     */
    private void jumpToPay(int position,PaymentBillEvent paymentBillEvent){
        Intent intent =  new Intent(getContext(),BillDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(UNIT_CODE, paymentBillEvent.getPaymentDetailsCase().getUnitCode());
        bundle.putString(PAYMENT_STATUS,paymentBillEvent.getPaymentDetailsCase().getPaymentStatus());
        bundle.putString(PAYMENT_MONTH,paymentBillEvent.getPaymentDataBean().getList().get(position).getPaymentMonth());
        bundle.putString("key_code_unit_naem",paymentBillEvent.getUnitName());
        bundle.putBoolean(IS_PAIED,isPaid);
        intent.putExtra(BUNDLE, bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes the host activity; a cancelled detail screen
        // leaves this list open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
           getActivity().finish();
        }
    }

    // Joins the selected months, sorted, into a comma-separated string
    private void getSelectedItem() {
        // Sorting in place by String order makes the tick order irrelevant: ticking "B" then "A"
        // yields "A,B". An empty list leaves mSelectedMonths empty.
        Collections.sort(mList);
        mSelectedMonths = "";
        for (int j = 0; j < mList.size(); j++) {

            // The last element gets no trailing comma, so there are n-1 separators for n months.
            if (j == mList.size() - 1) {
                mSelectedMonths += mList.get(j);
            } else {
                mSelectedMonths += mList.get(j);
                mSelectedMonths += ",";
            }
        }
    }
    /**
     * showLoading and hideLoading swap which of the content container and the loading view is
     * visible.
     */
    public void showLoading(){
        ViewUtil.gone(mUicontainer);
        ViewUtil.visiable(mLoadingView);
    }

    public void hideLoading(){
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }
    /**
     * isEmpty selects the empty-payment state; otherwise the load-failure state is shown.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so a destroyed view receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
