/*
 * Shows the user's shipping addresses in a list and lets the user add, edit or delete one, or mark
 * one as default; in pick mode a tapped address is returned to the caller. Each load goes through
 * getAddressList, a Volley request built from mShippingAddressElement. Its JSON reply is parsed on
 * an io thread into company addresses followed by family addresses, then handed to refreshView on
 * the main thread. mRefreshType is set before every request and tells refreshView and the error
 * handler how to apply the result: 0 for a full-screen load, 1 for a pull-down reload, 2 for a
 * pull-up append. Delete, set-default and an OK result from the add/edit screen each end by
 * reloading with type 0.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ShippingAddressNewRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.ShippingAddressListBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.ShippingAddressAddElement;
import com.evritor.community.download.ShippingAddressElement;
import com.evritor.community.download.ShippingDefaultAddressElement;
import com.evritor.community.download.ShippingFamilyAddressElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippingAddressActivity extends BaseSwipBackAppCompatActivity {


    private final String TAG = "ShippingAddressActivity";
    private Gson mGson;
    private ShippingAddressElement mShippingAddressElement;
    private ShippingDefaultAddressElement mDefaultAddressElement;
    private CompositeDisposable mCompositeSubscription;
    private BaseConfirmDialog deleteConfirmDialog;
    private BaseConfirmDialog defaultAddressConfirmDialog;
    private LoadStateView mLoadStateView;
    private PullToRefreshRecyclerView mPullToRefresh;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    /**
     * Page number sent with each list request, starting at 1. Pull-down resets it to 1 and pull-up
     * adds one.
     */
    private int mPageIndex = 1;
    /**
     * Page size sent to the server and used to detect a short page. With 20, a reply of fewer than
     * 20 items counts as the last page.
     */
    private int mPageSize = 20;
    /**
     * 0 means an initial or retry load shown with the full-screen state view, 1 a pull-down reload
     * and 2 a pull-up next page. The value is read only when the reply or error arrives, so it
     * must be set before getAddressList is called.
     */
    private int mRefreshType = 0;
    /**
     * Items the adapter currently shows. Loads 0 and 1 replace this list and load 2 appends to it.
     */
    private List<RetShippingAddress.ShippingAddressInfo> mList;
    /**
     * Address picked by a row's delete button. It is held here until the delete dialog's confirm
     * callback passes it to deleteAddress.
     */
    private RetShippingAddress.ShippingAddressInfo deleteAddress;
    private ShippingAddressNewRecyclerViewAdapter mRecyclerViewAdapter;
    private ShippingFamilyAddressElement mFamilyAddressElement;
    /**
     * Reused for deleting company addresses. It is given type 2 once in initView and only an id on
     * each delete.
     */
    private ShippingAddressAddElement mCompnayAddressElement;
    private RelativeLayout fl_add;
    /**
     * Address picked by a row's default button. It is held here until the default dialog's confirm
     * callback passes it to setDefaultAddress.
     */
    private RetShippingAddress.ShippingAddressInfo defaultAddress;
    /**
     * True when the caller asked to pick an address. In that case a row tap returns the address
     * instead of doing nothing.
     */
    private boolean isPickAddr = false;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
        // This is read after initData has started the request. It is only consulted in the row
        // click listener, which cannot run before onCreate returns.
        isPickAddr = getIntent().getBooleanExtra("key_pick_address", false);

    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("收货地址");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    private void initView() {
        fl_add = (RelativeLayout) findViewById(R.id.fl_add);
        mEmptyView = findViewById(R.id.id_empty_hint);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_addr);
        mPullToRefresh.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView = mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerViewAdapter = new ShippingAddressNewRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mShippingAddressElement = new ShippingAddressElement();
        // User id and token are fixed on the list element once here; only the page parameters
        // change per request.
        mShippingAddressElement.setFixedParams(CacheUtils.getUserId(),CacheUtils.getToken());
        mGson = new Gson();
        mCompositeSubscription = new CompositeDisposable();
        mFamilyAddressElement = new ShippingFamilyAddressElement();
        // The family element is used here only for deletion, so its operation type is set once.
        mFamilyAddressElement.setOperationType(ShippingFamilyAddressElement.OPERATION_DELETE);
        mCompnayAddressElement = new ShippingAddressAddElement();
        mCompnayAddressElement.setType(2);
        mDefaultAddressElement = new ShippingDefaultAddressElement();
    }

    private void initEvent() {
        deleteConfirmDialog = new BaseConfirmDialog(this);
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean anim) {
                // The callback acts only when the dialog passes true. deleteAddress was stored by
                // the row's delete button just before the dialog was shown.
                if (anim) {
                    deleteAddress(deleteAddress);
                }
            }
        });
        defaultAddressConfirmDialog = new BaseConfirmDialog(this);
        defaultAddressConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        defaultAddressConfirmDialog.setConfirmInfo(getString(R.string.tv_default_address_confirm));
        defaultAddressConfirmDialog.setConfirmTitle("");
        defaultAddressConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean anim) {
                // Same rule as the delete dialog: the default is set only when the flag is true,
                // using the address stored when the dialog was opened.
                if (anim) {
                    setDefaultAddress(defaultAddress);
                }
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a load in flight are ignored, so a retry cannot queue a duplicate
                // request.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                mLoadStateView.loading();
                // Type 0 makes the reply or error update the full-screen state view rather than
                // the pull indicator.
                mRefreshType = 0;
                getAddressList();
            }
        });

        fl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is ignored so the add screen does not open twice.
                if(Utils.isFastDoubleClick()){
                    return ;
                }
                Intent intent = new Intent(ShippingAddressActivity.this,
                        ShippingAddressAddActivity.class);
                intent.putExtra("key_add_address", true);
                // Add and edit share REQUEST_CODE_ADD_ADDRESS, and onActivityResult reloads the list for
                // it.
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_ADD_ADDRESS);
            }
        });
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Type 1 with page 1 makes refreshView replace the whole list and scroll back to
                // the top.
                mRefreshType = 1;
                mPageIndex = 1;
                getAddressList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mRefreshType = 2;
                // Moves to the next page. From page 1 the request carries "2" and "20", and
                // refreshView appends the result.
                mPageIndex++;

                getAddressList();
            }

        });

        mRecyclerViewAdapter
                .setOnEditListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each row's view carries its address in the view tag; a null tag makes
                        // the tap do nothing.
                        RetShippingAddress.ShippingAddressInfo info = (RetShippingAddress.ShippingAddressInfo) v
                                .getTag();
                        if (info != null) {
                            Intent intent = new Intent(
                                    ShippingAddressActivity.this,
                                    ShippingAddressAddActivity.class);
                            intent.putExtra("key_address_info", info);
                            intent.putExtra("key_add_address", false);
                            // Passes the company flag set during parsing so the edit screen knows
                            // which kind of address it is editing.
                            intent.putExtra("key_edit_company_info",info.isCompanyAddress());
                            startActivityForResult(intent, IntentUtil.REQUEST_CODE_ADD_ADDRESS);
                        }
                    }
                });

        mRecyclerViewAdapter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Outside pick mode a row tap does nothing. In pick mode the tapped address goes
                // back to the caller with RESULT_OK and the screen closes.
                if(isPickAddr){
                    final RetShippingAddress.ShippingAddressInfo info = (RetShippingAddress.ShippingAddressInfo) v
                            .getTag();
                    if (info != null) {
                        Intent intent = new Intent();
                        intent.putExtra("key_address_info", info);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });
        mRecyclerViewAdapter
                .setDeleteOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final RetShippingAddress.ShippingAddressInfo info = (RetShippingAddress.ShippingAddressInfo) v
                                .getTag();
                        if (info != null) {
                            // Kept in a field because the dialog's confirm callback receives no
                            // address.
                            deleteAddress=info;
                            deleteConfirmDialog.show();
                        }
                    }
                });
        mRecyclerViewAdapter.setDefaultAddressClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                final RetShippingAddress.ShippingAddressInfo info = (RetShippingAddress.ShippingAddressInfo) v
                        .getTag();
                if (info != null) {
                    defaultAddress=info;
                    defaultAddressConfirmDialog.show();
                }
            }
        });
    }


    private void initData() {
        // Returns to the full-screen loading state, with the list and empty hint hidden, before
        // loading as type 0; this is also the reload path after an add or edit.
        mLoadStateView.loading();
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mPullToRefresh);
        ViewUtil.gone(mEmptyView);
        mRefreshType = 0;
        getAddressList();
    }

    private void getAddressList() {


        // Page and size go as strings, for example "1" and "20" on the first load.
        mShippingAddressElement.setParams(mPageIndex + "",
                mPageSize + "");


        ListStringRequest request = new ListStringRequest(
                mShippingAddressElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String s) {
                        //利用rxjava做异步加载
                        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<RetShippingAddress.ShippingAddressInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<RetShippingAddress.ShippingAddressInfo>> emitter) throws Exception {
                                // This runs on the io thread chosen by subscribeOn below. Any
                                // exception here, including a null result from the parse, reaches
                                // onError instead of crashing.
                                ShippingAddressListBean listDTO = mGson.fromJson(s,
                                        ShippingAddressListBean.class);
                                List<RetShippingAddress.ShippingAddressInfo> totalList = new ArrayList<>();
                                // Company addresses come first. Each one is flagged as company and
                                // the first is also flagged as first company. With 2 company and 3
                                // family addresses the result is [c0*, c1, f0*, f1, f2], where *
                                // marks the first-of-group flag.
                                List<RetShippingAddress.ShippingAddressInfo> companyInfos = listDTO.getcAddrLst();
                                if(companyInfos!=null && !companyInfos.isEmpty()){
                                    for(RetShippingAddress.ShippingAddressInfo info:companyInfos){
                                        info.setCompanyAddress(true);
                                    }
                                    companyInfos.get(0).setFirstCompanyAddress(true);
                                    totalList.addAll(companyInfos);
                                }

                                // Family addresses follow, each flagged as not company, and the
                                // first one is flagged as first family address.
                                List<RetShippingAddress.ShippingAddressInfo> houseInfos = listDTO.getfAddrLst();
                                if(houseInfos!=null && !houseInfos.isEmpty()){
                                    for(RetShippingAddress.ShippingAddressInfo info:houseInfos){
                                        info.setCompanyAddress(false);
                                    }
                                    houseInfos.get(0).setFirstHouseAddress(true);
                                    totalList.addAll(houseInfos);
                                }
                                // Emits one list and no onComplete; the observer's onComplete is
                                // empty, so nothing depends on completion.
                                emitter.onNext(totalList);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DefaultObserver<List<RetShippingAddress.ShippingAddressInfo>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // A parsing failure always shows the full-screen failure
                                        // state, whatever mRefreshType is.
                                        mLoadStateView.loadDataFail();
                                        LogUtils.e(TAG,e.toString());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onNext(List<RetShippingAddress.ShippingAddressInfo> list) {
                                        refreshView(list);
                                    }
                        });

                        // Kept in the composite so onDestroy can dispose a parse that is still
                        // running.
                        mCompositeSubscription.add(disposable);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error on a type 0 load shows the retry state. During a pull, the
                // indicator is stopped and the error is reported through VolleyErrorHelper
                // instead.
                if (mRefreshType == 0) {
                    mLoadStateView.loadDataFail();
                } else {
                    mPullToRefresh.onRefreshComplete();
                    VolleyErrorHelper.handleError(volleyError, ShippingAddressActivity.this);
                }
            }
        });
        // Queued on the application-wide queue; onDestroy later calls cancelPendingRequests with
        // this same element.
        MyApplication.getInstance().addToRequestQueue(request);

    }


    private void refreshView(List<RetShippingAddress.ShippingAddressInfo> list) {
        // Type 0: an empty or null reply shows only the empty hint; otherwise the list is shown.
        // mList.size() < mPageSize flags a short page, for example 7 < 20 is true.
        if (mRefreshType == 0) {
            if (list == null || list.size() == 0) {
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mPullToRefresh);
            } else {
                mList = list;
                refreshList(mList.size()<mPageSize);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mPullToRefresh);
            }
        } else if (mRefreshType == 1) {
            mPullToRefresh.onRefreshComplete();
            // The old list is cleared before the new one replaces it, so the previous items are
            // gone even when the reply is empty.
            if(mList!=null){
                mList.clear();
            }
            if (list == null || list.size() == 0) {
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mPullToRefresh);
            } else {
                mList = list;
                refreshList(mList.size()<mPageSize);
                mRecyclerView.scrollToPosition(0);
            }
        } else if (mRefreshType == 2) {
            mPullToRefresh.onRefreshComplete();
            // Type 2: an empty page leaves mList unchanged and only redraws; otherwise the items
            // are appended. With 20 items shown and 5 more arriving, the list grows to 25, and 5 <
            // 20 marks the last page.
            if (list == null || list.size() == 0) {
                refreshList(true);
            } else {
                mList.addAll(list);
                refreshList(list.size()<mPageSize);
            }
        }
    }

    private void refreshList(boolean isComplete) {
        // Hands the adapter the current mList reference and redraws every row.
        mRecyclerViewAdapter.setList(mList);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void deleteAddress(final RetShippingAddress.ShippingAddressInfo deleteAddress) {
        // The loading dialog stays up until one of the two callbacks below dismisses it.
        showLoadingDialog();
        // Company addresses are removed through the company element, with seven empty fields and
        // the id. Family addresses are removed through the family element, which initView set to
        // delete.
        if(deleteAddress.isCompanyAddress()){
            mCompnayAddressElement.setParams("","","","","","","",deleteAddress.getId());
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompnayAddressElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    dissmissLoadingDialog();
                    ToastUtil.shwoBottomToast(ShippingAddressActivity.this, "删除成功");
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.gone(mPullToRefresh);
                    ViewUtil.visiable(mLoadStateView);
                    // Listeners on the default EventBus receive the deleted id and the delete tag
                    // before the list reloads.
                    EventBus.getDefault().post(new FoodOrderEvent(deleteAddress.getId(), "type_detete_address"));
                    mLoadStateView.loading();
                    // Reloads with type 0, so the full-screen loading view covers the list until
                    // the new reply arrives.
                    mRefreshType = 0;
                    getAddressList();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    dissmissLoadingDialog();
                    // An UnkonwStatusException shows a generic failure toast; every other error
                    // goes to VolleyErrorHelper.
                    if (volleyError instanceof UnkonwStatusException) {
                        ToastUtil.shwoBottomToast(ShippingAddressActivity.this,
                                R.string.error_failed);
                    } else {
                        VolleyErrorHelper.handleError(volleyError, ShippingAddressActivity.this);
                    }
                }
            }));


        }else {
            // Same success and error handling as the company branch; only the request element
            // differs.
            mFamilyAddressElement.setId(deleteAddress.getId());

            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFamilyAddressElement, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    dissmissLoadingDialog();
                    ToastUtil.shwoBottomToast(ShippingAddressActivity.this, "删除成功");
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.gone(mPullToRefresh);
                    ViewUtil.visiable(mLoadStateView);
                    EventBus.getDefault().post(new FoodOrderEvent(deleteAddress.getId(), "type_detete_address"));
                    mLoadStateView.loading();
                    mRefreshType = 0;
                    getAddressList();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    dissmissLoadingDialog();
                    if (volleyError instanceof UnkonwStatusException) {
                        ToastUtil.shwoBottomToast(ShippingAddressActivity.this,
                                R.string.error_failed);
                    } else {
                        VolleyErrorHelper.handleError(volleyError, ShippingAddressActivity.this);
                    }
                }
            }));
        }


    }

    private void setDefaultAddress(RetShippingAddress.ShippingAddressInfo address){
        showLoadingDialog();

        // Unlike a delete, setting a default posts no EventBus event; the list is simply reloaded
        // with type 0.
        mDefaultAddressElement.setId(address.getId());

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(this.mDefaultAddressElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(ShippingAddressActivity.this, "设置成功");
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mPullToRefresh);
                ViewUtil.visiable(mLoadStateView);
                mLoadStateView.loading();
                mRefreshType = 0;
                getAddressList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    ToastUtil.shwoBottomToast(ShippingAddressActivity.this,
                            R.string.error_failed);
                } else {
                    VolleyErrorHelper.handleError(volleyError, ShippingAddressActivity.this);
                }
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both return here. Any result other than RESULT_OK leaves the list as it is.
        if (requestCode == IntentUtil.REQUEST_CODE_ADD_ADDRESS && resultCode == RESULT_OK) {
            initData();
        }
    }


    @Override
    protected void onDestroy() {
        // Each of the four elements that may have a request in flight is passed to
        // cancelPendingRequests. Disposing the composite then stops a parse still running on the
        // io thread from reaching refreshView after the activity is gone.
        MyApplication.getInstance().cancelPendingRequests(mShippingAddressElement);
        MyApplication.getInstance().cancelPendingRequests(mFamilyAddressElement);
        MyApplication.getInstance().cancelPendingRequests(mCompnayAddressElement);
        MyApplication.getInstance().cancelPendingRequests(mDefaultAddressElement);
        mCompositeSubscription.dispose();
        super.onDestroy();
    }
}
