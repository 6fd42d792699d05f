/*
 * Shows a resident's bills, one house at a time: a header with the selected house's payment state,
 * and a two-tab pager with unpaid and paid bill lists. The presenter calls showPayResult with the
 * list of houses. That call resets the selection to the first house, rebuilds the pager and runs
 * the unpaid query through the shared PaymentDetailsCase. A full-screen popup lets the user pick
 * another house. Each pick updates lastPosition and the header, then reloads the bill list. Query
 * results come back through the two nested observers, which post sticky events or switch a page
 * into its empty or failure state.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.adapter.PopupwindowRcyAdapter;
import com.evritor.community.individuation.ehouse.adapter.TabLayoutPagerAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;
import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.present.PaymentContract;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter;
import com.evritor.community.individuation.ehouse.view.IdentityNoticeDialog;
import com.evritor.community.individuation.ehouse.view.tablayout.DachshundTabLayout;
import com.evritor.community.individuation.ehouse.view.tablayout.LineFadeIndicator;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaymentFragment extends BaseFragment implements PaymentContract.View {
    private final String TAG = "PaymentFragment";
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingView;
    @BindView(R.id.uicontainer)
    RelativeLayout mUicontainer;
    @BindView(R.id.tab_layout)
    DachshundTabLayout mTabLayout;
    @BindView(R.id.vp_bill)
    ViewPager mVpBill;//账单fragment页面
    @BindView(R.id.tv_payment_state)
    TextView tv_payment_state;
    @BindView(R.id.tv_payment_total_price)
    TextView tv_payment_total_price;
    @BindView(R.id.tv_payment_house_name)
    TextView tv_payment_house_name;
    @BindView(R.id.tv_house_state)
    TextView tv_house_state;
    @BindView(R.id.tv_house_name)
    TextView tv_house_name;

    @BindView(R.id.house_name)
    TextView house_name;

    @BindView(R.id.ll_state_1)
    LinearLayout ll_state_1;
    @BindView(R.id.ll_state_2)
    LinearLayout ll_state_2;
    @BindView(R.id.ll_state_3)
    LinearLayout ll_state_3;

    /**
     * Field and id names are offset here: this field binds R.id.ll_unit_addr, ll_unit_addr2 binds
     * ll_unit_addr1, and ll_unit_addr binds ll_unit_addr2.
     */
    @BindView(R.id.ll_unit_addr)
    LinearLayout ll_unit_addr1;
    @BindView(R.id.ll_unit_addr1)
    LinearLayout ll_unit_addr2;
    @BindView(R.id.ll_unit_addr2)
    LinearLayout ll_unit_addr;
    @BindView(R.id.iv_steward_addr)
    ImageView iv_steward_addr;
    @BindView(R.id.iv_steward_addr1)
    ImageView iv_steward_addr1;
    @BindView(R.id.iv_steward_addr2)
    ImageView iv_steward_addr2;

    private PopupwindowRcyAdapter mPopupwindowRcyAdapter;
    private PopupWindow popWindow;
    /**
     * Index into paymentBeenList of the house now shown. It is read by the popup adapter, the
     * header, the query setup and both observers, and showPayResult resets it to 0.
     */
    private int lastPosition = 0;
    private RecyclerView popRecyclerView;
    private PaymentContract.Presenter mPresenter;
    private NoPayFragment mNoPayFragment;
    private PaiedFragment mPaiedFragment;
    private ArrayList<Fragment> mFragments;
    /**
     * Taken from the presenter in showPayResult and null before that. Each execute call reads
     * whatever unit code and payment status were set on it last, so both setters must run before
     * every execute.
     */
    private PaymentDetailsCase mPaymentDetailsCase;
    /**
     * Kept so a later showPayResult can remove the listener it added before, instead of stacking a
     * second one.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    /**
     * Houses delivered by the presenter; null until showPayResult runs.
     */
    List<PaymentBean> paymentBeenList;

    public PaymentFragment() {
    }

    /**
     * setPresenter must have run before this point, because start is called on mPresenter with no
     * null check.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.start();
        initContentEvent();

    }

    /**
     * All three arrow icons open the same house picker. The loading view doubles as a retry
     * button, but it only restarts the presenter when no load is in progress.
     */
    private void initContentEvent() {

        iv_steward_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inITPopupwindow(); // 选择楼栋号
            }
        });

        iv_steward_addr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inITPopupwindow(); // 选择楼栋号
            }
        });

        iv_steward_addr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inITPopupwindow(); // 选择楼栋号
            }
        });

        mLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoadingView.isLoading())
                    mPresenter.start();
            }
        });
    }

    /**
     * Builds a new popup and adapter on every tap, seeded with the current list and lastPosition
     * so the selected house is marked.
     */
    private void inITPopupwindow() {
        // 用于PopupWindow的View
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.rcy_popupwindow, null);
        popRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        // A span count of 1 gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        popRecyclerView.setLayoutManager(manager);
        mPopupwindowRcyAdapter = new PopupwindowRcyAdapter();
        mPopupwindowRcyAdapter.setLastPosition(lastPosition);
        mPopupwindowRcyAdapter.setPaymentBeenList(paymentBeenList);
        popRecyclerView.setAdapter(mPopupwindowRcyAdapter);
        // 创建PopupWindow实例,
        popWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        ColorDrawable cd = new ColorDrawable(0xC9303642);
        popWindow.setBackgroundDrawable(cd);
        // 在底部显示PopupWindow
        if (!popWindow.isShowing()) {
            popWindow.showAtLocation(mUicontainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Must follow the adapter's creation, since initEvent installs its selection listener on
        // mPopupwindowRcyAdapter.
        initEvent(contentView);
    }

    /**
     * Wires how the picker closes and how a pick is handled. A pick moves the selection, refreshes
     * the header, publishes the house name, closes the popup, then reloads the unpaid list for
     * that house.
     */
    private void initEvent(final View contentView) {
        contentView.setOnClickListener(new View.OnClickListener() {//点击外部可消失
            @Override
            public void onClick(View v) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        mPopupwindowRcyAdapter.setSelctListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each item view with an Integer position; any other tag
                // throws on the cast, and a null tag throws on unboxing.
                int currentPosition = (int) v.getTag();
                // Example: lastPosition is 0 and the user taps item 2. Item 0 is deselected, item
                // 2 is selected, the list redraws and the header shows item 2. Tapping the already
                // selected item skips this block but still reloads the bills below.
                if (currentPosition != lastPosition) {//点击的不是同一个
                    paymentBeenList.get(lastPosition).setSelect(false);
                    lastPosition = currentPosition;
                    paymentBeenList.get(lastPosition).setSelect(true);
                    mPopupwindowRcyAdapter.notifyDataSetChanged();
                    initHeadView(paymentBeenList, lastPosition);
                }
                // The unit code is set before the request so the query targets the newly chosen
                // house.
                mPaymentDetailsCase.setUnitCode(paymentBeenList.get(lastPosition).getUnitCode());
                    // A sticky post keeps the latest house name for subscribers that register
                    // after this moment.
                    EventBus.getDefault().postSticky(new MainMessage(paymentBeenList.get(lastPosition).getUnitName()));
                LogUtils.i(TAG, "房屋:" + paymentBeenList.get(lastPosition).getUnitName());

                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                // Switches back to the unpaid tab and reloads its list for the chosen house.
                if (mTabLayout!=null&&mPaymentDetailsCase!=null) {
                    mTabLayout.getTabAt(0).select();
                    mNoPayFragment.showLoading();
                    mPaymentDetailsCase.setPaymentStatus("01");
                   mPaymentDetailsCase.execute(new NotPaiedSubscriber(),"");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);//加载中
        ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isEmpty) {
        if (isEmpty) {
            mLoadingView.loadEmptyPayment();
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        if (!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getFragmentManager(), "LoadingDialog");
        }
    }

    @Override
    public void dimissDialog() {
        // dismissAllowingStateLoss still closes the dialog after the fragment's state is saved,
        // where a plain dismiss would throw.
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.shwoBottomToast(getActivity(), msg);
    }

    @Override
    public void showIdentityDialog() {
        IdentityNoticeDialog dialog = new IdentityNoticeDialog();
        dialog.setIdentityListener(new IdentityNoticeDialog.IdentityListener() {
            @Override
            public void indentity() {
                startActivityForResult(new Intent(getActivity(), HouseIdentityActivity.class), 0);
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPayResult(List<PaymentBean> paymentBeanList) {
        paymentBeenList = paymentBeanList;
        if (iv_steward_addr != null) {
            iv_steward_addr.setVisibility(paymentBeanList != null && paymentBeanList.size() > 1 ? View.VISIBLE : View.GONE);
        }
        if (iv_steward_addr1 != null) {
            iv_steward_addr1.setVisibility(paymentBeanList != null && paymentBeanList.size() > 1 ? View.VISIBLE : View.GONE);
        }
        if (iv_steward_addr2 != null) {
            iv_steward_addr2.setVisibility(paymentBeanList != null && paymentBeanList.size() > 1 ? View.VISIBLE : View.GONE);
        }

        mPaymentDetailsCase = ((PaymentPresenter) mPresenter).getPaymentDetailsCase();
        lastPosition = 0;
        initHeadView(paymentBeanList, 0);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未缴账单");
        titles.add("已缴账单");
        // New page fragments are made on each call, so mNoPayFragment and mPaiedFragment always
        // refer to the pair the current pager adapter holds.
        mFragments = initPageFragmentList();
        mTabLayout.setVisibility(View.VISIBLE);
        mVpBill.setAdapter(new TabLayoutPagerAdapter(getActivity().getSupportFragmentManager(), titles, mFragments));
        mTabLayout.setupWithViewPager(mVpBill);
        //底部线设置
        LineFadeIndicator mIndicator = new LineFadeIndicator(mTabLayout);
        mTabLayout.setAnimatedIndicator(mIndicator);
        // The indicator line is 4 dp tall with square ends.
        mIndicator.setSelectedTabIndicatorHeight(Utils.dp2px(getContext(), 4));
        //底部圆角设置
        mIndicator.setEdgeRadius(0);
        // The tab listener is attached only below, so this select does not fire a query. The
        // unpaid query is therefore started explicitly for the first house.
        mTabLayout.getTabAt(0).select();
        mPaymentDetailsCase.setPaymentStatus("01");
        mPaymentDetailsCase.setUnitCode(paymentBeanList.get(lastPosition).getUnitCode());
        mPaymentDetailsCase.execute(new NotPaiedSubscriber(), "");
        // Without this removal, every repeated showPayResult would add a listener, and each tab
        // change would fire one request per listener.
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mPaymentDetailsCase != null) {
                    switch (tab.getPosition()) {
                        case 0:
                            mNoPayFragment.showLoading();
                            mPaymentDetailsCase.setPaymentStatus("01");
                            mPaymentDetailsCase.execute(new NotPaiedSubscriber(), "");
                            break;
                        case 1:
                            mPaiedFragment.showLoading();
                            mPaymentDetailsCase.setPaymentStatus("03");
                            mPaymentDetailsCase.execute(new PaiedSubscriber(), "");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Order matters: index 0 must be the unpaid page and index 1 the paid page, to match the
     * titles list and the tab positions in the switch.
     */
    public ArrayList<Fragment> initPageFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        mNoPayFragment = new NoPayFragment();
        mPaiedFragment = new PaiedFragment();
        fragmentList.add(mNoPayFragment);
        fragmentList.add(mPaiedFragment);
        return fragmentList;
    }


    /**
     * dataType must be numeric, or parseInt throws NumberFormatException. Values other than 1, 2
     * or 3 change nothing, leaving the previous house's header in place. State 1 shows the unpaid
     * total with a yen sign, so an amount of "120.50" reads "¥120.50". State 2 shows the "settled"
     * label, and state 3 hides that label.
     */
    private void initHeadView(List<PaymentBean> paymentBeenList, int i) {
        PaymentBean bean = paymentBeenList.get(i);
        int dataType = Integer.parseInt(bean.getDataType());
        switch (dataType) {
            case 1:
                ll_state_1.setVisibility(View.VISIBLE);
                ll_state_2.setVisibility(View.GONE);
                ll_state_3.setVisibility(View.GONE);
                tv_payment_state.setText("未缴费用合计");
                tv_payment_state.getPaint().setFakeBoldText(true);
                tv_payment_total_price.setText("¥" + bean.getNoPayTotalAmount());
                tv_payment_house_name.setText(bean.getUnitName());
                break;
            case 2:
                ll_state_1.setVisibility(View.GONE);
                ll_state_2.setVisibility(View.VISIBLE);
                ll_state_3.setVisibility(View.GONE);
                tv_house_state.setText("已结清");
                tv_house_state.setVisibility(View.VISIBLE);
                tv_house_state.getPaint().setFakeBoldText(true);
                tv_house_name.setText(bean.getUnitName());
                break;
            case 3:
                ll_state_1.setVisibility(View.GONE);
                ll_state_2.setVisibility(View.GONE);
                ll_state_3.setVisibility(View.VISIBLE);
                tv_house_state.setVisibility(View.GONE);
                house_name.setText(bean.getUnitName());
                break;
        }
    }


    /**
     * 获取未缴账单列表
     */
    public class NotPaiedSubscriber extends DisposableObserver<PaymentDataBean> {

        @Override
        public void onNext(PaymentDataBean paymentDataBean) {
            if (paymentDataBean.getList() != null && paymentDataBean.getList().size() != 0) {
                mNoPayFragment.hideLoading();
                mPaymentDetailsCase.setUnitCode(paymentBeenList.get(lastPosition).getUnitCode());
                EventBus.getDefault().postSticky(new PaymentBillEvent(paymentDataBean, mPaymentDetailsCase,paymentBeenList.get(lastPosition).getUnitName()));
            } else {
                mNoPayFragment.loadFail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged and the page shows its failure state.
            LogUtil.e(TAG, "获取未缴账单列表出错" + e.toString());
            // Failure rather than empty state, so the page offers a retry instead of "no bills".
            mNoPayFragment.loadFail(false);
        }

        @Override
        public void onComplete() {
            // Only logs; the page state was already set in onNext or onError.
            LogUtil.i(TAG, "获取未缴账单列表完成");
        }
    }

    //已经缴费单子
    public class PaiedSubscriber extends DisposableObserver<PaymentDataBean> {

        @Override
        public void onNext(PaymentDataBean paymentDataBean) {
            LogUtil.e(TAG, "onNext...");
            if (paymentDataBean.getList() != null && paymentDataBean.getList().size() != 0) {
                mPaiedFragment.hideLoading();
                EventBus.getDefault().postSticky(new PaymentBillEvent(paymentDataBean, mPaymentDetailsCase, paymentBeenList.get(lastPosition).getUnitName()));
            } else {
                mPaiedFragment.loadFail(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(TAG, "获取已缴账单列表失败" + e.toString());
            // A request error shows the paid page's failure state, not its empty state.
            mPaiedFragment.loadFail(false);
        }

        @Override
        public void onComplete() {
            // Only logs.
            LogUtil.e(TAG, "onComplete...");

        }
    }

}
