/*
 * Shows a paged, pull-to-refresh list of welfare flats with three filter pop-ups (location, rental
 * price, more options). onCreate first requests the filter options. When they arrive it builds the
 * pop-ups and requests page 1 of the list. Every filter tap writes into the activity's select*
 * fields, and getFlatList copies all of them into one reused request element before each call.
 * Responses are parsed off the main thread with RxJava and then handed to loadComplete.
 * loadComplete decides whether to show an empty, failed or filled state, and whether pulling up to
 * load more stays enabled.
 */
package com.evritor.community.goodwelfare.flat;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FlatListRecyclerAdapter;
import com.evritor.community.adapter.PopFlatAreaRecycleViewAdapter;
import com.evritor.community.adapter.PopFlatCityRecycleViewAdapter;
import com.evritor.community.adapter.PopFlatDetailFilterRecycleViewAdapter;
import com.evritor.community.adapter.PopFlatRentalRecycleViewAdapter;
import com.evritor.community.adapter.PopFlatRoomConfigRecycleViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.evritor.community.data.WelfareFlatFilterAreaBean;
import com.evritor.community.data.WelfareFlatFilterBean;
import com.evritor.community.data.WelfareFlatFilterCityBean;
import com.evritor.community.data.WelfareFlatListBean;
import com.evritor.community.download.WelfareFlatFilterElement;
import com.evritor.community.download.WelfareFlatListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 福利房-列表
 */

public class WelfareFlatActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = WelfareFlatActivity.class.getSimpleName();

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mListviewPullToRefresh;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.rl_position)
    RelativeLayout rl_position;
    @BindView(R.id.rl_rental_price)
    RelativeLayout rl_rental_price;
    @BindView(R.id.rl_detail_fliter)
    RelativeLayout rl_detail_fliter;
    @BindView(R.id.iv_arraw_position)
    ImageView mIvArrawPosition;
    @BindView(R.id.iv_arraw_rental_price)
    ImageView mIvArrawRentalPrice;
    @BindView(R.id.iv_arraw_more_filter)
    ImageView mIvArrawMoreFilter;
    @BindView(R.id.ll_filter_container)
    LinearLayout mLlFilterContainer;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_rental_price)
    TextView mTvRentalPrice;
    @BindView(R.id.tv_detail_fliter)
    TextView mTvDetailFliter;
    /**
     * Holds every parse subscription from both requests so onDestroy can dispose them together.
     */
    private CompositeDisposable mCompositeSubscription;
    private Gson mGson;

    private FlatListRecyclerAdapter mAdapter;
    /**
     * One element for the filter request and one for the list request, each created once and
     * reused; onDestroy passes the same objects to cancelPendingRequests.
     */
    private WelfareFlatFilterElement mFlatFilterElement;
    private WelfareFlatListElement mFlatListElement;
    /**
     * Rows shown by the adapter: replaced on a refresh, appended to on a load-more.
     */
    private List<WelfareFlatListBean> mWelfareFlatList;

    private RecyclerView mRecyclerView;

    /**
     * Current location choices; selectCity defaults to the first city when the location pop-up is
     * built, and selectArea stays null until an area is tapped.
     */
    private WelfareFlatFilterCityBean selectCity;
    private WelfareFlatFilterAreaBean selectArea;

    /**
     * Single-choice filters, each null until the user picks one; they are sent with every list
     * request, not only after a confirm tap.
     */
    private WelfareFlatDetailFilterBean selectRentPriceBean;
    private WelfareFlatDetailFilterBean selectRentType;
    private WelfareFlatDetailFilterBean selectHouseType;
    /**
     * Multi-choice room configuration, created lazily on the first tap in that section.
     */
    private List<WelfareFlatDetailFilterBean> selectRoomConfig;
    private WelfareFlatDetailFilterBean selectHouseArea;

    /**
     * 1-based page number; pageSize also serves as the threshold that decides whether another page
     * may exist.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * True when the next list result replaces the rows (pull-down or any filter change), false
     * when it is appended (pull-up).
     */
    private boolean isRefresh = true;
    /**
     * Set only after the filter options parse; it decides whether a tap on the error view retries
     * the filters or the list.
     */
    private boolean loadFilterSuccess = false;

    /**
     * All three stay null until the filter response arrives; the location and price windows also
     * stay null when their option lists are empty, which onClick checks before showing them.
     */
    private PopupWindow flatLocationWindow;
    private PopupWindow flatRentalPriceWindow;
    private PopupWindow flatDetailFilterWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfate_flat_list);
        // Views must be bound before initView and initEvent touch them, and the EventBus
        // registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Order matters: initData creates the request elements and list, initView creates
        // mAdapter, initEvent attaches listeners to mAdapter, and getFilterInfo starts the first
        // request.
        initData();
        initView();
        initEvent();
        getFilterInfo();
    }

    private void initData() {
        mCompositeSubscription = new CompositeDisposable();
        mGson = new Gson();
        mFlatFilterElement = new WelfareFlatFilterElement();
        mFlatListElement = new WelfareFlatListElement();
        mWelfareFlatList = new ArrayList<>();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        ViewUtil.visiable(mTvTitleActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.welfare_flat));

        // The pull-to-refresh wrapper owns the actual RecyclerView; the layout manager and adapter
        // go on that inner view.
        mRecyclerView = mListviewPullToRefresh.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FlatListRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.rl_position, R.id.rl_rental_price, R.id.rl_detail_fliter, R.id.layout_loading_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.rl_position:
                if (null != flatLocationWindow) {
                    // Below Android N the pop-up is anchored as a drop-down under the filter bar;
                    // from N on it is sized and placed by hand below the bar.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        flatLocationWindow.showAsDropDown(mLlFilterContainer);
                    } else {
                        int statusBarHeightResourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");//获取状态栏高度的资源id
                        if (statusBarHeightResourceId > 0) {
                            getResources().getDimensionPixelSize(statusBarHeightResourceId);
                        }
                        // The pop-up fills the space from the bar's bottom edge to the screen
                        // bottom, e.g. a 1920 px screen with the bar ending at 400 px gives a 1520
                        // px tall window shown at y = 400.
                        Rect outRect = new Rect();
                        mLlFilterContainer.getGlobalVisibleRect(outRect);
                        int screenHeight = mLlFilterContainer.getResources().getDisplayMetrics().heightPixels;
                        int popHeight = screenHeight - outRect.bottom;
                        flatLocationWindow.setHeight(popHeight);

                        int[] location = new int[2];
                        mLlFilterContainer.getLocationOnScreen(location);
                        flatLocationWindow.showAtLocation(rl_position, Gravity.NO_GRAVITY, location[0], outRect.bottom);
                    }
                    // Arrow points down while the window is open; the dismiss listener set in
                    // initPopView turns it back up.
                    mIvArrawPosition.setImageResource(R.drawable.btn_arrow_down);
                }
                break;
            case R.id.rl_rental_price:
                if (null != flatRentalPriceWindow) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        flatRentalPriceWindow.showAsDropDown(mLlFilterContainer);
                    } else {
                        Rect outRect = new Rect();
                        mLlFilterContainer.getGlobalVisibleRect(outRect);
                        int screenHeight = mLlFilterContainer.getResources().getDisplayMetrics().heightPixels;
                        int popHeight = screenHeight - outRect.bottom;
                        flatRentalPriceWindow.setHeight(popHeight);

                        int[] location = new int[2];
                        mLlFilterContainer.getLocationOnScreen(location);
                        flatRentalPriceWindow.showAtLocation(rl_rental_price, Gravity.NO_GRAVITY, location[0], outRect.bottom);
                    }
                    mIvArrawRentalPrice.setImageResource(R.drawable.btn_arrow_down);
                }
                break;
            case R.id.rl_detail_fliter:
                // 筛选条件加载完成前弹窗尚未创建
                if (null == flatDetailFilterWindow) {
                    break;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    flatDetailFilterWindow.showAsDropDown(mLlFilterContainer);
                } else {
                    Rect outRect = new Rect();
                    mLlFilterContainer.getGlobalVisibleRect(outRect);
                    int screenHeight = mLlFilterContainer.getResources().getDisplayMetrics().heightPixels;
                    int popHeight = screenHeight - outRect.bottom;
                    flatDetailFilterWindow.setHeight(popHeight);
                    int[] location = new int[2];
                    mLlFilterContainer.getLocationOnScreen(location);
                    flatDetailFilterWindow.showAtLocation(rl_detail_fliter, Gravity.NO_GRAVITY, location[0], outRect.bottom);
                }
                mIvArrawMoreFilter.setImageResource(R.drawable.btn_arrow_down);
                break;
            case R.id.layout_loading_status: // 点击重新加载
                // Ignores taps while a request is in flight so a retry cannot start a second
                // request.
                if (mLayoutLoadingStatus.isLoading()) {
                    return;
                }
                if (loadFilterSuccess) { // 筛选条件已请求成功，再次请求列表
                    getFlatList();
                } else { // 请求筛选条件失败，再次请求
                    getFilterInfo();
                }
                break;
        }
    }

    private void initEvent() {
        // Pull-down restarts at page 1 and replaces the rows; pull-up asks for the next page and
        // appends. loadComplete undoes the increment if that page fails.
        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getFlatList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageIndex++;
                getFlatList();
            }
        });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows carry their bean under tag_pic_detail; a tap on a view without that tag
                // does nothing.
                WelfareFlatListBean flatListBean = (WelfareFlatListBean) view.getTag(R.id.tag_pic_detail);
                if (flatListBean != null) {
                    // Returns before building the Intent when Utils.isFastDoubleClick() is true.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(WelfareFlatActivity.this, WelfareFlatDetailActivity.class);
                    // The bean itself is passed as an extra under this key for the detail screen
                    // to read.
                    intent.putExtra("key_welfare_flat_detail", flatListBean);
                    startActivity(intent);
                }
            }
        });

    }

    private void getFilterInfo() {
        // Shows the loading state on the status view, which also makes onClick ignore retry taps
        // until a result arrives.
        mLayoutLoadingStatus.loading();

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatFilterElement, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // An empty body is treated as no data: no pop-ups are built and loadFilterSuccess
                // stays false, so a retry tap requests the filters again.
                if (TextUtils.isEmpty(response)) { // 无数据
                    mLayoutLoadingStatus.loadEmptyData();
                } else {
                    // Gson parsing runs on the io scheduler and the result is delivered on the
                    // main thread, because the callbacks build views and start the list request.
                    Disposable subscription = Observable.create(new ObservableOnSubscribe<WelfareFlatFilterBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<WelfareFlatFilterBean> e) throws Exception {
                            e.onNext(mGson.fromJson(response, WelfareFlatFilterBean.class));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<WelfareFlatFilterBean>() {
                        @Override
                        public void onNext(@NonNull WelfareFlatFilterBean welfareFlatFilterBean) {
                            super.onNext(welfareFlatFilterBean);
                            // The flag is set before the pop-ups are built and the first page is
                            // requested, so later retries go to the list instead of the filters.
                            loadFilterSuccess = true;
                            initPopView(welfareFlatFilterBean);
                            getFlatList();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            mLayoutLoadingStatus.loadDataFail();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
                    // Registered so the subscription is disposed in onDestroy and the callback
                    // cannot touch views of a destroyed activity.
                    mCompositeSubscription.add(subscription);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLayoutLoadingStatus.loadDataFail(); // 请求筛选条件失败
                VolleyErrorHelper.handleError(error, WelfareFlatActivity.this);
            }
        })
        );
    }

    private void getFlatList() {
        mLayoutLoadingStatus.loading();

        // All current selections, including nulls for untouched filters and the page values, are
        // written into the shared element before every request, so it always reflects the latest
        // state.
        mFlatListElement.setHouseRegion(selectArea);
        mFlatListElement.setRoomType(selectRentType);
        mFlatListElement.setHouseType(selectHouseType);
        mFlatListElement.setRoomConfig(selectRoomConfig);
        mFlatListElement.setArea(selectHouseArea);
        mFlatListElement.setPrice(selectRentPriceBean);
        mFlatListElement.setPageIndex(pageIndex);
        mFlatListElement.setPageSize(pageSize);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Disposable subscription = Observable.create(new ObservableOnSubscribe<List<WelfareFlatListBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<WelfareFlatListBean>> e) throws Exception {
                        // A TypeToken carries the generic List<WelfareFlatListBean> type to Gson,
                        // which a plain class literal cannot express.
                        e.onNext((List<WelfareFlatListBean>) mGson.fromJson(response, new TypeToken<List<WelfareFlatListBean>>() {
                        }.getType()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<List<WelfareFlatListBean>>() {
                    @Override
                    public void onNext(@NonNull List<WelfareFlatListBean> welfareFlatListBeen) {
                        super.onNext(welfareFlatListBeen);
                        // Clearing happens only for a refresh, so pull-up results are added after
                        // the rows already shown.
                        if (isRefresh) {
                            mWelfareFlatList.clear();
                        }
                        if (welfareFlatListBeen != null) {
                            mWelfareFlatList.addAll(welfareFlatListBeen);
                        }
                        loadComplete(true, welfareFlatListBeen.size());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        loadComplete(false, 0);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
                mCompositeSubscription.add(subscription);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, WelfareFlatActivity.this);
                // A network failure takes the same path as a parse failure: the failed state, plus
                // restoring the page number when it was a load-more.
                loadComplete(false, 0);
            }
        })
        );
    }

    /**
     * @param success 列表是否请求成功
     * @param rows    本次返回的条数
     */
    private void loadComplete(boolean success, int rows) {
        // Always stops the pull-to-refresh spinner first, whatever the outcome.
        mListviewPullToRefresh.onRefreshComplete();
        if (success) {
            // An empty list after a success swaps the whole UI container for the empty-flat state;
            // this also happens when a refresh returns zero rows.
            if (mWelfareFlatList == null || mWelfareFlatList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyFlat();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
                return;
            }
            ViewUtil.visiable(mLayoutUiContainer);
            ViewUtil.gone(mLayoutLoadingStatus);
            // Fewer rows than a page means this was the last page. For example, pageSize 10 and 7
            // rows returned: pull-up is turned off and one extra WelfareFlatListBean(1) entry is
            // appended after the real rows. With pull-up off, that entry stays until a refresh or
            // filter change clears the list.
            if (rows < pageSize) {
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mWelfareFlatList.add(new WelfareFlatListBean(1));
            } else {
                // A full page (rows == pageSize) keeps both pull directions, since more pages may
                // follow.
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter is handed the activity's own list object on every load, not a copy made
            // here.
            mAdapter.setWelfareFlatListBeen(mWelfareFlatList);

        } else {
            mLayoutLoadingStatus.loadDataFail(); // 请求筛选条件成功，请求列表失败
            // A failed refresh leaves only pull-down. A failed load-more decrements pageIndex to
            // undo the increment from onPullUpToRefresh, e.g. 3 became 4, the request failed, and
            // it goes back to 3, so the next pull-up asks for page 4 again.
            if (isRefresh) {
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    private void initPopView(WelfareFlatFilterBean flatFilterBean) {
        // Each dismiss listener resets its arrow icon to up, pairing with onClick, which sets it
        // down when showing.
        flatLocationWindow = initLocationPopWindow(flatFilterBean.getCityList());
        if (flatLocationWindow != null) {
            flatLocationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvArrawPosition.setImageResource(R.drawable.btn_arrow_up);
                }
            });
        }
        flatRentalPriceWindow = initRentalPricePopWindow(flatFilterBean.getOptions());
        if (flatRentalPriceWindow != null) {
            flatRentalPriceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvArrawRentalPrice.setImageResource(R.drawable.btn_arrow_up);
                }
            });
        }

        // Unlike the other two, initDetailFilterPopWindow always returns a window, so no null
        // check is needed here.
        flatDetailFilterWindow = initDetailFilterPopWindow(flatFilterBean);
        flatDetailFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvArrawMoreFilter.setImageResource(R.drawable.btn_arrow_up);
            }
        });
    }

    /**
     * 初始化更多筛选列表
     */
    private PopupWindow initDetailFilterPopWindow(WelfareFlatFilterBean flatFilterBean) {
        // Inflated with a null parent because the view becomes the PopupWindow's content rather
        // than part of the activity layout.
        final View layout = getLayoutInflater().inflate(R.layout.layout_pop_flat_detail_filter, null);
        TextView dismissTextView = (TextView) layout.findViewById(R.id.tv_pop_dismiss);
        TextView btn_confirm = (TextView) layout.findViewById(R.id.btn_confirm);
        LinearLayout ll_container = (LinearLayout) layout.findViewById(R.id.ll_container);
        // Sections are added only for non-empty option lists, so the container can end up with any
        // subset of them.
        fillContainer(ll_container, flatFilterBean);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true); // 让popwindow獲取焦點
        window.setOutsideTouchable(true);
        window.update();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        dismissTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });

        // Confirm only dismisses and reloads page 1 as a refresh. The choices were already stored
        // in the select* fields when tapped, so closing through the dismiss text also keeps them
        // for the next request.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
                isRefresh = true;
                pageIndex = 1;
                getFlatList();
            }
        });

        return window;
    }

    /**
     * Builds sections in a fixed order: rent type, house type, area, then room configuration. The
     * first three go through creatOptionLinearLayout, whose titles must match the strings it
     * tests.
     */
    private void fillContainer(LinearLayout ll_container, WelfareFlatFilterBean flatFilterBean) {
        List<WelfareFlatDetailFilterBean> rentTypeList = flatFilterBean.getHouseTypeList();
        if (!rentTypeList.isEmpty()) {
            View rentTypeView = creatOptionLinearLayout("租房类型", rentTypeList);
            ll_container.addView(rentTypeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        List<WelfareFlatDetailFilterBean> houseTypeList = flatFilterBean.getHouseHoldList();
        if (!houseTypeList.isEmpty()) {
            View houseTypeView = creatOptionLinearLayout("户型", houseTypeList);
            ll_container.addView(houseTypeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        List<WelfareFlatDetailFilterBean> houseAreaList = flatFilterBean.getHouseAreaList();
        if (!houseAreaList.isEmpty()) {
            View houseAreaView = creatOptionLinearLayout("面积", houseAreaList);
            ll_container.addView(houseAreaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        List<WelfareFlatDetailFilterBean> roomConfigList = flatFilterBean.getRoomConfigList();
        if (!roomConfigList.isEmpty()) {
            // Room configuration is built inline rather than through creatOptionLinearLayout,
            // because it is multi-choice and uses its own adapter in a single horizontal row.
            LinearLayout roomConfigView = new LinearLayout(this);
            roomConfigView.setOrientation(LinearLayout.VERTICAL);
            roomConfigView.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView tv_title = new TextView(this);
            tv_title.setTextColor(getResources().getColor(R.color.theme_black));
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_title.setText("配套");
            tv_title.setPadding(Utils.getDip(8, WelfareFlatActivity.this), 0, 0, 0);
            roomConfigView.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RecyclerView roomConfigRecyclerView = new RecyclerView(this);
            roomConfigRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            final PopFlatRoomConfigRecycleViewAdapter detailFilterRecycleViewAdapter = new PopFlatRoomConfigRecycleViewAdapter(this);
            roomConfigRecyclerView.setAdapter(detailFilterRecycleViewAdapter);
            detailFilterRecycleViewAdapter.setDetailFilterList(roomConfigList);

            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelfareFlatDetailFilterBean welfareFlatDetailFilterBean = (WelfareFlatDetailFilterBean) view.getTag();
                    // Tapping an unselected item marks it and adds it once; tapping a selected
                    // item unmarks it and removes it. The contains checks keep the list free of
                    // duplicates when flag and list disagree.
                    if (selectRoomConfig == null) {
                        selectRoomConfig = new ArrayList<>();
                    }
                    if (welfareFlatDetailFilterBean != null) {
                        if (welfareFlatDetailFilterBean.isSelect()) {
                            welfareFlatDetailFilterBean.setSelect(false);
                            if (selectRoomConfig.contains(welfareFlatDetailFilterBean)) {
                                selectRoomConfig.remove(welfareFlatDetailFilterBean);
                            }
                        } else {
                            welfareFlatDetailFilterBean.setSelect(true);
                            if (!selectRoomConfig.contains(welfareFlatDetailFilterBean)) {
                                selectRoomConfig.add(welfareFlatDetailFilterBean);
                            }
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });

            roomConfigView.addView(roomConfigRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ll_container.addView(roomConfigView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View creatOptionLinearLayout(String title, List<WelfareFlatDetailFilterBean> datas) {
        LinearLayout rentTypeView = new LinearLayout(this);
        rentTypeView.setOrientation(LinearLayout.VERTICAL);
        TextView tv_title = new TextView(this);
        tv_title.setTextColor(getResources().getColor(R.color.theme_black));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_title.setText(title);
        tv_title.setPadding(Utils.getDip(8, WelfareFlatActivity.this), 0, 0, 0);
        rentTypeView.addView(tv_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView rentTypeRecyclerView = new RecyclerView(this);
        PopFlatDetailFilterRecycleViewAdapter detailFilterRecycleViewAdapter;
        // The title picks both the column count and which select field the taps write to: 3
        // columns for rent type, 4 for house type, 2 for area. Any other title gets a RecyclerView
        // with no layout manager or adapter.
        if (title.equals("租房类型")) {
            rentTypeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            detailFilterRecycleViewAdapter = new PopFlatDetailFilterRecycleViewAdapter(this);
            rentTypeRecyclerView.setAdapter(detailFilterRecycleViewAdapter);
            detailFilterRecycleViewAdapter.setDetailFilterList(datas);
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelfareFlatDetailFilterBean detailFilterBean = (WelfareFlatDetailFilterBean) view.getTag();
                    if (detailFilterBean != null) {
                        // Single choice: tapping the current choice flips its own flag while the
                        // field keeps pointing at it. Tapping another item unmarks the old one,
                        // marks the new one and stores it.
                        if (selectRentType != null && detailFilterBean == selectRentType) {
                            selectRentType.setSelect(!selectRentType.isSelect());
                        } else {
                            if (selectRentType != null) {
                                selectRentType.setSelect(false);
                            }
                            detailFilterBean.setSelect(true);
                            selectRentType = detailFilterBean;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (title.equals("户型")) {
            rentTypeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            detailFilterRecycleViewAdapter = new PopFlatDetailFilterRecycleViewAdapter(this);
            rentTypeRecyclerView.setAdapter(detailFilterRecycleViewAdapter);
            detailFilterRecycleViewAdapter.setDetailFilterList(datas);
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelfareFlatDetailFilterBean detailFilterBean = (WelfareFlatDetailFilterBean) view.getTag();
                    if (detailFilterBean != null) {
                        // Same single-choice rule as rent type, applied to selectHouseType.
                        if (selectHouseType != null && detailFilterBean == selectHouseType) {
                            selectHouseType.setSelect(!selectHouseType.isSelect());
                        } else {
                            if (selectHouseType != null) {
                                selectHouseType.setSelect(false);
                            }
                            detailFilterBean.setSelect(true);
                            selectHouseType = detailFilterBean;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (title.equals("面积")) {
            rentTypeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            detailFilterRecycleViewAdapter = new PopFlatDetailFilterRecycleViewAdapter(this);
            rentTypeRecyclerView.setAdapter(detailFilterRecycleViewAdapter);
            detailFilterRecycleViewAdapter.setDetailFilterList(datas);
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelfareFlatDetailFilterBean detailFilterBean = (WelfareFlatDetailFilterBean) view.getTag();
                    if (detailFilterBean != null) {
                        // Same single-choice rule as rent type, applied to selectHouseArea.
                        if (selectHouseArea != null && detailFilterBean == selectHouseArea) {
                            selectHouseArea.setSelect(!selectHouseArea.isSelect());
                        } else {
                            if (selectHouseArea != null) {
                                selectHouseArea.setSelect(false);
                            }
                            detailFilterBean.setSelect(true);
                            selectHouseArea = detailFilterBean;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        rentTypeView.addView(rentTypeRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return rentTypeView;
    }

    /**
     * 租金价格筛选列表
     */
    private PopupWindow initRentalPricePopWindow(List<WelfareFlatDetailFilterBean> options) {
        // With no price options there is no window, and onClick then ignores taps on the price
        // bar.
        if (options.isEmpty()) {
            return null;
        }

        final View layout = getLayoutInflater().inflate(R.layout.layout_pop_flat_rental, null);
        RecyclerView rentalRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview);
        TextView dismissTextView = (TextView) layout.findViewById(R.id.tv_pop_dismiss);

        rentalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PopFlatRentalRecycleViewAdapter popRentalAdapter = new PopFlatRentalRecycleViewAdapter(this);

        rentalRecyclerView.setAdapter(popRentalAdapter);

        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        window.setFocusable(true); // 让popwindow獲取焦點
        window.setOutsideTouchable(true);
        window.update();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The options are given to the adapter after the window is created; the adapter reads them
        // when the RecyclerView lays out.
        popRentalAdapter.setHouseRentPriceList(options);

        popRentalAdapter.setSelectRentalListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A price tap is applied at once: the previous choice is unmarked, the new one is
                // marked, and its value becomes the bar label. The window then closes and page 1
                // reloads. A tap with no bean tag still dismisses and reloads with the unchanged
                // filters.
                WelfareFlatDetailFilterBean rentPriceBean = (WelfareFlatDetailFilterBean) view.getTag();
                if (rentPriceBean != null) {
                    if (selectRentPriceBean != null) {
                        selectRentPriceBean.setSelect(false);
                    }
                    rentPriceBean.setSelect(true);
                    selectRentPriceBean = rentPriceBean;
                    mTvRentalPrice.setText(selectRentPriceBean.getVal());
                    popRentalAdapter.notifyDataSetChanged();
                }

                if (window.isShowing()) {
                    window.dismiss();
                }
                isRefresh = true;
                pageIndex = 1;
                getFlatList();
            }
        });

        dismissTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });

        return window;
    }

    /**
     * 位置筛选列表（城市及区域）
     */
    private PopupWindow initLocationPopWindow(List<WelfareFlatFilterCityBean> cityList) {
        // An empty city list means no location window; otherwise cityList.get(0) below is safe
        // because the list has at least one city.
        if (cityList.isEmpty()) {
            return null;
        }

        final View layout = getLayoutInflater().inflate(R.layout.layout_pop_flat_location, null);
        RecyclerView cityRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview_city);
        RecyclerView areaRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview_area);
        TextView dismissTextView = (TextView) layout.findViewById(R.id.tv_pop_dismiss);

        // 设置列表 start
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        final PopFlatCityRecycleViewAdapter popCityAdapter = new PopFlatCityRecycleViewAdapter(this);

        // The first city's flag is set before the adapter gets the list, so it shows as selected
        // on first display, and its towns fill the area list.
        selectCity = cityList.get(0); // 默认选中第一个城市
        selectCity.setSelect(true);
        popCityAdapter.setCityList(cityList);
        cityRecyclerView.setAdapter(popCityAdapter);

        final PopFlatAreaRecycleViewAdapter popAreaAdapter = new PopFlatAreaRecycleViewAdapter(this);
        popAreaAdapter.setAreaList(selectCity.getTownList());
        areaRecyclerView.setAdapter(popAreaAdapter);
        // 设置列表 end

        // 创建popupwindow start
        final PopupWindow locationWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        locationWindow.setFocusable(true); // 让popwindow獲取焦點
        locationWindow.setOutsideTouchable(true);
        locationWindow.update();
        locationWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 创建popupwindow end

        popCityAdapter.setSelectCityListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WelfareFlatFilterCityBean newSelectCity = (WelfareFlatFilterCityBean) view.getTag();
                if (newSelectCity != null) {
                    // Switching city replaces the area list with the new city's towns and clears
                    // the old area's flag. No request is made here; the list only reloads once an
                    // area is tapped.
                    selectCity.setSelect(false);
                    newSelectCity.setSelect(true);
                    selectCity = newSelectCity;
                    popAreaAdapter.setAreaList(selectCity.getTownList());
                    if (selectArea != null) {
                        selectArea.setSelect(false);
                    }
                    popCityAdapter.notifyDataSetChanged();
                }
            }
        });

        popAreaAdapter.setSelectAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An area tap stores it as the region filter, shows its name on the bar, and
                // reloads page 1 as a refresh. The window is dismissed whether or not the tapped
                // view carried an area bean.
                WelfareFlatFilterAreaBean area = (WelfareFlatFilterAreaBean) view.getTag();
                if (area != null) {
                    if (selectArea != null) {
                        selectArea.setSelect(false);
                    }
                    area.setSelect(true);
                    selectArea = area;
                    popAreaAdapter.notifyDataSetChanged();

                    mTvPosition.setText(selectArea.getRegionSubsort());
                    isRefresh = true;
                    pageIndex = 1;
                    getFlatList();
                }
                if (locationWindow.isShowing()) {
                    locationWindow.dismiss();
                }
            }
        });

        dismissTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locationWindow.isShowing()) {
                    locationWindow.dismiss();
                }
            }
        });

        return locationWindow;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending requests for both elements are cancelled and the subscriptions disposed, so no
        // response or parse callback reaches views after destruction.
        MyApplication.getInstance().cancelPendingRequests(mFlatFilterElement);
        MyApplication.getInstance().cancelPendingRequests(mFlatListElement);
        mCompositeSubscription.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlatFliterEvent event) {
    }
}
