/*
 * Runs a two-pane home screen with a paged food list (index 0) and a paged flat listing (index 1),
 * loaded over Volley into pull-to-refresh RecyclerViews, plus an ad slider above the food list.
 * The flags loadFoodSuc, loadFlatSuc and loadAdSuc mean "cached data can be shown without a
 * request". They are reset to force a fetch and restored from either the saved-instance Bundle or
 * saveBundle when the view is rebuilt. Every load runs through loadWelfareData, then getFoodList
 * or getFlatList, then refreshUI. On success it also runs refreshFoodList or refreshFlatList and
 * then setFoodPtrStatus or setFlatPtrStatus, which decide whether pulling up for more is allowed.
 * Cached state is dropped whenever the stored project id no longer matches the current one.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.evritor.community.adapter.FlatRecyclerViewAdapter;
import com.evritor.community.adapter.FoodRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.FlatFilterInfo;
import com.evritor.community.data.RetFlatList;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.download.FlatListElement;
import com.evritor.community.download.FoodListElement;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.most.flat.DividerItemDecoration;
import com.evritor.community.most.flat.FlatCollectionActivity;
import com.evritor.community.most.flat.FlatDetailsActivity;
import com.evritor.community.most.flat.FlatFilterActivity;
import com.evritor.community.most.flat.FlatIssueActivity;
import com.evritor.community.most.food.FoodDetailsActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.module.oplus.R;

import java.util.ArrayList;

/**
 * 美食精选界面
 */
@Deprecated
public class WelfareFragment extends Fragment implements IRefreshFragment, AdapterView.OnItemClickListener, HttpDownload.OnDownloadFinishedListener {

    private static final String TAG = "WelfareFragment";
    /**
     * Bundle keys, shared by onSaveInstanceState and saveDataBeforeDestroy for writing and by
     * loadSavedData for reading, so any rename must be made in all three places.
     */
    private static final String CACHE_VALUE_RET_FOOD_LIST = "key_value_ret_food_list";
    private static final String CACHE_VALUE_RET_FLAT_LIST = "key_value_ret_flat_list";
    private static final String CACHE_STATUS_LOAD_FOOD = "key_status_load_food";
    private static final String CACHE_STATUS_LOAD_FLAT = "key_status_load_flat";
    private static final String CACHE_SAVE_IMAGES = "key_save_images";
    private static final String CACHE_INDEX_FOOD = "key_page_index_food";
    private static final String CACHE_INDEX_FLAT = "key_page_index_flat";
    private static final String CACHE_STATUS_LOAD_AD = "key_status_load_ad";
    private static final String CACHE_VALUE_FOOD_SORT_TYPE = "key_value_food_sort_type";
    private static final String CACHE_VALUE_FOOD_PTR_STATUS = "key_value_food_ptr_status";
    private static final String CACHE_VALUE_FLAT_PTR_STATUS = "key_value_flat_ptr_status";

    /**
     * Host activity, set in onAttach only when it implements IRefreshFragment; onCreate and
     * onCreateView call it without a null check, so a host that does not implement the interface
     * fails there.
     */
    private IRefreshFragment homeActivity;

    private Unbinder mUnbinder;

    @BindView(R.id.food_ptr)
    PullToRefreshRecyclerView foodPtr;
    @BindView(R.id.fls_view)
    SliderLayout flatSliderLayout;
    @BindView(R.id.fls_food)
    SliderLayout foodSliderLayout;
    @BindView(R.id.vs_food)
    View foodView;
    @BindView(R.id.vs_flat)
    View flatView;
    // food
    private int foodPageIndex = 1;
    /**
     * Last food page index that loaded successfully, as opposed to foodPageIndex, which is bumped
     * before a request; only this value is persisted, so a rebuilt view resumes from a page that
     * really arrived.
     */
    private int savFoodIndex = 1;
    private int saveFlatIndex = 1;
    /**
     * Page size also serves as the "more pages" threshold in refreshFoodList: a page shorter than
     * this disables pull-up.
     */
    private int foodPageSize = 20;
    /**
     * Sort type sent with every food request; changed from outside through changeFoodSortType and
     * persisted across view rebuilds.
     */
    private int foodSortType = 1;
    private FoodRecyclerViewAdapter mFoodListAdapter;
    private FoodListElement mFoodListElement;
    /**
     * Accumulated food rows behind the adapter; mFoodListAdapter.setList is only ever fed this
     * list, so whenever the adapter holds rows this is non-null, which the save methods rely on.
     */
    private RetFoodList saveRetFoodList;
    private RecyclerView foodRecyclerView;
    @BindView(R.id.wf_ls_food_container)
    View foodContainer;
    @BindView(R.id.wf_ls_food_load)
    LoadStateView mFoodLoadStateView;
    // flat
    private HttpDownload mHttpDownload;
    private FlatRecyclerViewAdapter mFlatListAdapter;
    private FlatListElement mFlatListElement;
    private RetFlatList saveRetFlatList;
    private RecyclerView flatRecyclerView;
    /**
     * Current flat page, 1-based; pull-down resets it to 1 and pull-up increments it before the
     * request, and loadFlatListFail undoes a failed increment.
     */
    private int flatPageIndex = 1;
    private int flatPageSize = 10;
    private FlatFilterInfo mFlatFilterInfo;
    private TextView tv_flat_collection, tv_flat_filter, tv_flat_issue;
    /**
     * Filled nowhere here; flat images are not part of the saved state.
     */
    private ArrayList<String> flatImages = new ArrayList<>();
    @BindView(R.id.wf_ls_flat_container)
    View flatContainer;
    @BindView(R.id.wf_ls_flat_load)
    LoadStateView mFlatLoadStateView;
    @BindView(R.id.flat_ptr)
    PullToRefreshRecyclerView flatPtr;

    /**
     * True when the next result replaces the list (first page) and false when it is appended; it
     * selects the branches in refreshFoodList, setFoodPtrStatus and loadFoodListFail.
     */
    private boolean isRefreshFood = true;
    private boolean isRefreshFlat = true;
    /**
     * Pane currently shown, 0 for food and 1 for flat; onDownloadFinished passes it to refreshUI.
     */
    private int viewIndex = 0;
    /**
     * Snapshot taken in onDestroyView so that a later onCreateView without a saved-instance Bundle
     * can still restore lists, flags and page indexes.
     */
    private Bundle saveBundle;
    // load state
    private boolean loadFoodSuc = false;
    private boolean isLoadingFood = false;
    private boolean loadFlatSuc = false;
    private boolean isLoadingFlat = false;
    /**
     * Set by the pull listeners so that loads started by a gesture keep the list visible instead
     * of swapping in the full-screen load state view; refreshUI clears it after every load.
     */
    private boolean isLoadByPull = false;
    private boolean loadAdSuc = false;
    private HomeAdElement mHomeAdElement;
    private ArrayList<String> foodAdPaths = new ArrayList<>();
    /**
     * Paging mode per list: 0 means the last page was short (pull-down only, footer row added) and
     * 1 means a full page arrived (pull in both directions); it is persisted so restored lists get
     * the same mode.
     */
    private int foodPtrStatus = 0;
    private int flatPtrStatus = 0;

    /**
     * Creates a new instance of this fragment.
     *
     * @param param1 not used.
     * @return A new instance of fragment WelfareFragment.
     */
    public static WelfareFragment newInstance(String param1) {
        // The argument is ignored and no arguments Bundle is attached.
        return new WelfareFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate in the Fragment lifecycle, so homeActivity is already set
        // here if the host implements the interface; the fragment registers itself with the host
        // under index 1.
        homeActivity.addFragmentListener(1, this);
        mHttpDownload = new HttpDownload(this);
        mFoodListElement = new FoodListElement();
        mHomeAdElement = new HomeAdElement();
        mFlatListElement = new FlatListElement();
        mFlatFilterInfo = new FlatFilterInfo();
        // The flat filter starts with a fixed default city; FlatFilterActivity can replace the
        // whole filter object later.
        mFlatFilterInfo.setCityName("深圳");
        // Seeds the stored project id on first use so that loadSavedData has a value to compare
        // against the current project.
        if (TextUtils.isEmpty(PreferencesUtils.getCurrentProjectId(getActivity(), TAG))) {
            PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The instanceof test already guards the cast, so the catch does not affect the
            // outcome; a non-implementing host leaves homeActivity null.
            if (activity instanceof IRefreshFragment) {
                homeActivity = (IRefreshFragment) activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the adapter's current rows back into the saved result object, because the
        // adapter's list can hold rows (the footer, appended pages) that the object last assigned
        // to saveRetFoodList did not hold at that moment.
        if (mFoodListAdapter != null && !mFoodListAdapter.getList().isEmpty()) {
            loadFoodSuc = true;
            saveRetFoodList.setList(mFoodListAdapter.getList());
            outState.putSerializable(CACHE_VALUE_RET_FOOD_LIST, saveRetFoodList);
        } else {
            loadFoodSuc = false;
        }
        if (mFlatListAdapter != null && !mFlatListAdapter.getList().isEmpty()) {
            loadFlatSuc = true;
            saveRetFlatList.setList(mFlatListAdapter.getList());
            outState.putSerializable(CACHE_VALUE_RET_FLAT_LIST, saveRetFlatList);
        } else {
            loadFlatSuc = false;
        }
        outState.putBoolean(CACHE_STATUS_LOAD_FOOD, loadFoodSuc);
        outState.putInt(CACHE_VALUE_FOOD_PTR_STATUS, foodPtrStatus);
        outState.putBoolean(CACHE_STATUS_LOAD_FLAT, loadFlatSuc);
        outState.putInt(CACHE_VALUE_FLAT_PTR_STATUS, flatPtrStatus);
        outState.putBoolean(CACHE_STATUS_LOAD_AD, loadAdSuc);
        outState.putStringArrayList(CACHE_SAVE_IMAGES, foodAdPaths);
        outState.putInt(CACHE_VALUE_FOOD_SORT_TYPE, foodSortType);
        // Page indexes are stored only alongside a saved list; on restore a missing key falls back
        // to page 1.
        if (loadFoodSuc) {
            outState.putInt(CACHE_INDEX_FOOD, savFoodIndex);
        }
        if (loadFlatSuc) {
            outState.putInt(CACHE_INDEX_FLAT, saveFlatIndex);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        View mView = inflater.inflate(R.layout.fragment_welfare, container, false);
        // ButterKnife must bind before initView, because initView reads foodPtr, flatPtr and
        // flatView.
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        initEvent();
        // This call must follow initView: the restore path calls mFoodListAdapter.setFoodAdPaths
        // and fills foodSliderLayout, both of which need the views and the adapter to exist.
        loadSavedData(savedInstanceState);
        // Runs after the restore so that the host's choice of pane sees the restored flags; a pane
        // with cached data is then redrawn from memory instead of being fetched.
        homeActivity.changerWelfareFragment(0);
        // Skipped inside loadAdPic when the ad paths were restored, since loadAdSuc is then true.
        loadAdPic();
        return mView;
    }

    /**
     * Prefers the framework's saved state over saveBundle; when both are null the fields keep
     * their initial values (page 1, nothing loaded), so the next loadWelfareData fetches from
     * scratch.
     */
    private void loadSavedData(Bundle inState) {
        if (inState != null) {
            loadAdSuc = inState.getBoolean(CACHE_STATUS_LOAD_AD);
            loadFoodSuc = inState.getBoolean(CACHE_STATUS_LOAD_FOOD);
            loadFlatSuc = inState.getBoolean(CACHE_STATUS_LOAD_FLAT);
            foodPageIndex = inState.getInt(CACHE_INDEX_FOOD, 1);
            flatPageIndex = inState.getInt(CACHE_INDEX_FLAT, 1);
            // A project change since the snapshot invalidates everything cached: both lists and
            // the ads are refetched from page 1, and the new project id is stored so the reset
            // happens only once.
            if (!PreferencesUtils.getCurrentProjectId(getActivity(), TAG).equals(CacheUtils.getProjectId())) {
                foodPageIndex = 1;
                flatPageIndex = 1;
                loadAdSuc = false;
                loadFoodSuc = false;
                loadFlatSuc = false;
                PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
            }
            if (loadAdSuc) {
                foodAdPaths = inState.getStringArrayList(CACHE_SAVE_IMAGES);
                // Restored ad paths go to both the list adapter and the food slider; the
                // saveBundle branch below updates only the slider, because there the adapter was
                // already given the same list object in initFoodView.
                mFoodListAdapter.setFoodAdPaths(foodAdPaths);
                SliderLayoutUtils.initFoodsliderLayout(foodSliderLayout, foodAdPaths, getActivity(), this);
            }
            if (loadFoodSuc) {
                saveRetFoodList = (RetFoodList) inState.getSerializable(CACHE_VALUE_RET_FOOD_LIST);
                foodPtrStatus = inState.getInt(CACHE_VALUE_FOOD_PTR_STATUS, 0);
            }
            if (loadFlatSuc) {
                saveRetFlatList = (RetFlatList) inState.getSerializable(CACHE_VALUE_RET_FLAT_LIST);
                flatPtrStatus = inState.getInt(CACHE_VALUE_FLAT_PTR_STATUS, 0);
            }
            foodSortType = inState.getInt(CACHE_VALUE_FOOD_SORT_TYPE, 1);
        } else if (saveBundle != null) {
            loadAdSuc = saveBundle.getBoolean(CACHE_STATUS_LOAD_AD);
            loadFoodSuc = saveBundle.getBoolean(CACHE_STATUS_LOAD_FOOD);
            loadFlatSuc = saveBundle.getBoolean(CACHE_STATUS_LOAD_FLAT);
            foodPageIndex = saveBundle.getInt(CACHE_INDEX_FOOD, 1);
            flatPageIndex = saveBundle.getInt(CACHE_INDEX_FLAT, 1);
            if (!PreferencesUtils.getCurrentProjectId(getActivity(), TAG).equals(CacheUtils.getProjectId())) {
                foodPageIndex = 1;
                flatPageIndex = 1;
                loadAdSuc = false;
                loadFoodSuc = false;
                loadFlatSuc = false;
                PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());
            }
            if (loadAdSuc) {
                foodAdPaths = saveBundle.getStringArrayList(CACHE_SAVE_IMAGES);
                SliderLayoutUtils.initFoodsliderLayout(foodSliderLayout, foodAdPaths, getActivity(), this);
            }
            if (loadFoodSuc) {
                saveRetFoodList = (RetFoodList) saveBundle.getSerializable(CACHE_VALUE_RET_FOOD_LIST);
                foodPtrStatus = saveBundle.getInt(CACHE_VALUE_FOOD_PTR_STATUS, 0);
            }
            if (loadFlatSuc) {
                saveRetFlatList = (RetFlatList) saveBundle.getSerializable(CACHE_VALUE_RET_FLAT_LIST);
                flatPtrStatus = saveBundle.getInt(CACHE_VALUE_FLAT_PTR_STATUS, 0);
            }
            foodSortType = saveBundle.getInt(CACHE_VALUE_FOOD_SORT_TYPE, 1);
        }
    }

    private void initView() {
        initFoodView();
        initFlatView();
    }

    private void initFoodView() {
        // food list
        foodRecyclerView = foodPtr.getRefreshableView();
        // Calling getRefreshableView exposes the inner RecyclerView that the pull-to-refresh
        // wrapper hosts; the adapter and layout manager are set on it, not on the wrapper.
        foodRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mMgr = new LinearLayoutManager(getActivity());
        foodRecyclerView.setLayoutManager(mMgr);
        mFoodListAdapter = new FoodRecyclerViewAdapter(getActivity(), this);
        // Hands over the same list instance that loadAdPic later clears and refills, so later ad
        // results reach the adapter even before setFoodAdPaths is called again.
        mFoodListAdapter.setFoodAdPaths(foodAdPaths);
        foodRecyclerView.setAdapter(mFoodListAdapter);
    }

    private void initFlatView() {
        flatRecyclerView = flatPtr.getRefreshableView();
        flatRecyclerView.setHasFixedSize(true);
        flatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the flat list gets divider lines; the food list has none.
        flatRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mFlatListAdapter = new FlatRecyclerViewAdapter(this);
        flatRecyclerView.setAdapter(mFlatListAdapter);
        tv_flat_collection = (TextView) flatView.findViewById(R.id.tv_collection);
        tv_flat_filter = (TextView) flatView.findViewById(R.id.tv_filter);
        tv_flat_issue = (TextView) flatView.findViewById(R.id.tv_issue);
        // Shows the filter summary as "city - region", and onActivityResult rewrites it after the
        // filter changes.
        tv_flat_filter.setText(mFlatFilterInfo.getCityName() + " - " + mFlatFilterInfo.getHouseRegionStr());
    }

    @OnClick(R.id.wf_ls_food_load)
    public void reloadFood() {
        // The load state view doubles as a retry button; a tap during a load is ignored so that
        // requests are not doubled.
        if (mFoodLoadStateView.isLoading()) {
            return;
        }
        loadWelfareData(0);
    }

    @OnClick(R.id.wf_ls_flat_load)
    public void reloadFlat() {
        if (mFlatLoadStateView.isLoading()) {
            return;
        }
        loadWelfareData(1);
    }

    private void initEvent() {
        // Rows carry their data item in the view tag; rows without a tag do nothing when tapped.
        mFoodListAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetFoodList.FoodInfo info = (RetFoodList.FoodInfo) v.getTag();
                if (info != null) {
                    // Utils.isFastDoubleClick drops rapid repeat taps so that the detail screen is
                    // not opened twice.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
                    intent.putExtra("key_id_food_detail", info.getId());
                    startActivityForResult(intent, 0);
                }
            }
        });
        foodPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Clearing loadFoodSuc is what makes loadWelfareData request data instead of
                // redrawing the cache.
                loadFoodSuc = false;
                isRefreshFood = true;
                isLoadByPull = true;
                foodPageIndex = 1;
                loadWelfareData(0);
                // A pull-down also refetches the ad images. loadFoodSuc was cleared first, so the
                // list request is already queued.
                loadAdSuc = false;
                loadAdPic();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadFoodSuc = false;
                isRefreshFood = false;
                isLoadByPull = true;
                // Bumps the page index before the request; if the request fails, loadFoodListFail
                // decrements it again, e.g. page 3 fails, the index goes back to 2, and the next
                // pull-up asks for page 3 again.
                foodPageIndex++;
                loadWelfareData(0);
            }
        });
        flatPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Flat pull-down has the same effect as the food one (replace from page 1), but it
                // does not refetch ads.
                isRefreshFlat = true;
                flatPageIndex = 1;
                loadFlatSuc = false;
                isLoadByPull = true;
                loadWelfareData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefreshFlat = false;
                loadFlatSuc = false;
                flatPageIndex++;
                isLoadByPull = true;
                loadWelfareData(1);
            }
        });
        mFlatListAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-tap check runs before the tag is read, unlike the food listener,
                // which reads the tag first.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                RetFlatList.FlatInfo flatInfo = (RetFlatList.FlatInfo) v.getTag();
                if (flatInfo != null) {
                    LogUtils.e("FLAT", "click:" + flatInfo.getId());
                    Intent intent = new Intent(getActivity(), FlatDetailsActivity.class);
                    intent.putExtra("key_flat_id", flatInfo.getId());
                    // REQUEST_CODE_FLAT_DETAILS: onActivityResult reloads the flat list from page 1 when
                    // this returns RESULT_OK.
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_DETAILS);
                }
            }
        });
        tv_flat_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FlatCollectionActivity.class);
                startActivity(intent);
            }
        });
        tv_flat_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FlatFilterActivity.class);
                intent.putExtra("key_flat_filter_info", mFlatFilterInfo);
                // REQUEST_CODE_FLAT_FILTER: on RESULT_OK the returned filter replaces mFlatFilterInfo and
                // the flat list reloads from page 1.
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_FLAT_FILTER);
            }
        });
        tv_flat_issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FlatIssueActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Handles the AdapterView path, which reads the item from the adapter by position instead
        // of from the view tag; both paths open the same food detail screen.
        RetFoodList.FoodInfo info = (RetFoodList.FoodInfo) parent.getAdapter().getItem(position);
        if (info != null) {
            Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
            intent.putExtra("key_id_food_detail", info.getId());
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code: any returning screen that reports a finished payment
        // reloads the food list from page 1 with the current sort type.
        if (data != null && data.hasExtra("result_pay_complete")) {
            if (data.getBooleanExtra("result_pay_complete", false)) {
                isRefreshFood = true;
                foodPageIndex = 1;
                loadFoodSuc = false;
                getFoodList(foodSortType);
            }
        }
        if (requestCode == IntentUtil.REQUEST_CODE_FLAT_FILTER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The filter screen returns a complete replacement filter; the next getFlatList
                // sends all of its fields.
                mFlatFilterInfo = (FlatFilterInfo) data.getSerializableExtra("key_flat_filter_info");
                mFlatFilterInfo.print();
                tv_flat_filter.setText(mFlatFilterInfo.getCityName() + " - " + mFlatFilterInfo.getHouseRegionStr());
                isRefreshFlat = true;
                flatPageIndex = 1;
                loadFlatSuc = false;
                loadWelfareData(1);
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_FLAT_DETAILS && resultCode == Activity.RESULT_OK) {
            isRefreshFlat = true;
            flatPageIndex = 1;
            loadFlatSuc = false;
            loadWelfareData(1);
        }
    }

    private void switchFragment(int index) {
        LogUtils.i(TAG, "switchFragment(" + index + ")");
        // Toggles the two panes with one shown and one gone, then loads the selected pane, which
        // either redraws from cache or fetches.
        viewIndex = index;
        if (viewIndex == 0) {
            ViewUtil.visiable(foodView);
            ViewUtil.gone(flatView);
        } else {
            ViewUtil.gone(foodView);
            ViewUtil.visiable(flatView);
        }
        loadWelfareData(viewIndex);
    }

    // 0:food 1:flat
    private void loadWelfareData(int index) {
        if (index == 0) {
            // With cached rows present the pane is redrawn with setFoodPtrStatus(…, true), so no
            // extra footer row is added and the saved paging mode is reused.
            if (loadFoodSuc) {
                refreshUI(isRefreshFood, loadFoodSuc, index);
                setFoodPtrStatus(foodPtrStatus, true);
            } else if (!isLoadingFood) {
                isLoadingFood = true;
                mFoodLoadStateView.loading();
                if (!isLoadByPull) {
                    ViewUtil.gone(foodContainer);
                    ViewUtil.visiable(mFoodLoadStateView);
                }
                getFoodList(foodSortType);
            }
        } else if (index == 1) {
            // 获取刷新状态数据
            if (loadFlatSuc) {
                // loadFlatSuc can be true while saveRetFlatList is null, for example when the flag
                // was restored but the list key was absent; the list is then fetched instead of
                // being redrawn.
                if (saveRetFlatList != null) {
                    refreshUI(isRefreshFlat, loadFlatSuc, index);
                    setFlatPtrStatus(flatPtrStatus, true);
                } else {
                    isLoadingFlat = true;
                    if (!isLoadByPull) {
                        ViewUtil.gone(flatContainer);
                        ViewUtil.visiable(mFlatLoadStateView);
                    }
                    mFlatLoadStateView.loading();
                    getFlatList();
                }
            } else if (!isLoadingFlat) {
                isLoadingFlat = true;
                if (!isLoadByPull) {
                    ViewUtil.gone(flatContainer);
                    ViewUtil.visiable(mFlatLoadStateView);
                }
                mFlatLoadStateView.loading();
                getFlatList();
            }
        }
    }

    private void loadAdPic() {
        // Ads load once per reset of loadAdSuc; on an empty or failed response the flag stays
        // false, so the next call requests them again.
        if (!loadAdSuc) {
            mHomeAdElement.setFixedParams(CacheUtils.getToken());
            // The ad request carries the current project id and a fixed slot code, and is tagged
            // with TAG so that onDestroyView can cancel it.
            mHomeAdElement.setParams(CacheUtils.getProjectId(), "ADP002");
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeAdElement, TAG, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        RetHomeAd list = mHomeAdElement.parseListResponse(s);
                        if (!list.getList().isEmpty()) {
                            // Clearing in place instead of replacing the list keeps the instance
                            // shared with the adapter; an empty response leaves the old paths
                            // untouched.
                            if (!foodAdPaths.isEmpty()) {
                                foodAdPaths.clear();
                            }
                            for (int i = 0, len = list.getList().size(); i < len; i++) {
                                String path = list.getList().get(i).getAdvertisingImg();
                                foodAdPaths.add(path);
                            }
                            mFoodListAdapter.setFoodAdPaths(foodAdPaths);
                            // Set only after at least one path was stored; a parse exception lands
                            // in the catch and leaves the flag false.
                            loadAdSuc = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                }
            }));
        }
    }

    // 获取美食列表
    private void getFoodList(int sortType) {
        // getFoodList is called directly from onActivityResult, changeFoodSortType and
        // reloadFragment, so it shows the loading state itself instead of relying on
        // loadWelfareData.
        if (mFoodLoadStateView != null) {
            if (!isLoadByPull) {
                ViewUtil.visiable(mFoodLoadStateView);
                ViewUtil.gone(foodContainer);
            }
            mFoodLoadStateView.loading();
        }
        // Page index and size go out as strings; the sort type and token/project id are set on the
        // same reused element, so they must all be set before it is queued.
        mFoodListElement.setParams(foodPageIndex + "", foodPageSize + "");
        mFoodListElement.setSortType(sortType);
        mFoodListElement.setFixedParams(CacheUtils.getToken(), CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFoodListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    RetFoodList list = mFoodListElement.parseListResponse(s);
                    // The success flag is set before refreshUI so that the container is shown.
                    // refreshFoodList then fills the adapter, and only after that is the page
                    // index saved as the last good page.
                    loadFoodSuc = true;
                    refreshUI(isRefreshFood, loadFoodSuc, 0);
                    refreshFoodList(list);
                    // A parse failure jumps to the catch before this line, so savFoodIndex keeps
                    // the last page that really loaded.
                    savFoodIndex = foodPageIndex;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFoodSuc = false;
                    refreshUI(isRefreshFood, loadFoodSuc, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An error on a first-page load that has the full-screen state visible is reported
                // without a toast, since refreshUI shows the fail view there; other errors, such
                // as one during a pull, get a toast.
                if (isRefreshFood && mFoodLoadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                } else {
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                }
                // loadFoodSuc is still false here in the usual flows, so refreshUI takes the
                // failure path and rolls back the page index when the load was an append.
                refreshUI(isRefreshFood, loadFoodSuc, 0);
            }
        }));
    }

    private void getFlatList() {
        mFlatListElement.setParams(mFlatFilterInfo.getCityName(), mFlatFilterInfo.getHouseRegion(), mFlatFilterInfo.getRoomType(),
                mFlatFilterInfo.getPriceStart(), mFlatFilterInfo.getPriceEnd(), mFlatFilterInfo.getHouseType(),
                mFlatFilterInfo.getHouseArea(), mFlatFilterInfo.getRoomConfigStr(), flatPageIndex + "", flatPageSize + "");
        mFlatListElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtils.i(TAG, "getFlatList:" + s);
                // The element parses the response into its own result object, which is then read
                // back with getRet; unlike the food path, no exception handling wraps this step.
                mFlatListElement.parseResponseList(s);
                RetFlatList list = mFlatListElement.getRet();
                loadFlatSuc = true;
                // Saved before the UI update, so that a later save of the view's state records
                // this page as the resume point.
                saveFlatIndex = flatPageIndex;
                refreshUI(isRefreshFlat, loadFlatSuc, 1);
                refreshFlatList(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, getActivity());
                refreshUI(isRefreshFlat, loadFlatSuc, 1);
            }
        }));
    }

    private void refreshFoodList(RetFoodList list) {
        // Ends the pull spinner; refreshUI ends it too, so the order of the two calls does not
        // matter.
        foodPtr.onRefreshComplete();
        // A first page replaces the list. A null result becomes an empty RetFoodList, and a
        // non-empty page gets a type-2 row at the top (the slot the adapter receives ad paths for)
        // ahead of the data.
        if (isRefreshFood) {
            if (list == null) {
                list = new RetFoodList();
            }
            if (!list.getList().isEmpty()) {
                list.getList().add(0, new RetFoodList.FoodInfo(2));
            }
            saveRetFoodList = list;
        } else {
            // For an appended page the new rows join the existing list; list is the page itself
            // here, so the size check below counts only this page.
            saveRetFoodList.getList().addAll(list.getList());
        }
        // The count includes the type-2 row inserted above on a first page, e.g. 19 results plus
        // that row make 20, which equals foodPageSize and enables pull-up; 15 results plus the row
        // give 16, so pulling is limited to pull-down.
        if (list.getList().size() < foodPageSize) {
            foodPtrStatus = 0;
        } else {
            foodPtrStatus = 1;
        }
        setFoodPtrStatus(foodPtrStatus, false);
    }

    private void refreshFlatList(RetFlatList list) {
        // Same replace-or-append rule as the food list, but with no header row; a null first page
        // becomes an empty list, and a short page (for example 7 of 10) limits pulling to
        // pull-down.
        if (isRefreshFlat) {
            if (list == null) {
                list = new RetFlatList();
            }
            saveRetFlatList = list;
        } else {
            saveRetFlatList.getList().addAll(list.getList());
        }
        if (list.getList().size() < flatPageSize) {
            flatPtrStatus = 0;
        } else {
            flatPtrStatus = 1;
        }
        setFlatPtrStatus(flatPtrStatus, false);
    }

    private void setFoodPtrStatus(int ptrSatatus, boolean isSaveRet) {
        // Status 0 marks the end of the data: pull-up is turned off and a type-1 footer row is
        // appended. isSaveRet is true when redrawing cached rows, which already contain that
        // footer, so it is not added twice.
        if (ptrSatatus == 0) {
            foodPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (!isSaveRet) {
                saveRetFoodList.getList().add(new RetFoodList.FoodInfo(1));
            }
        } else {
            foodPtr.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The adapter is always given the saved list object itself, which is why
        // onSaveInstanceState can read rows back from the adapter.
        mFoodListAdapter.setList(saveRetFoodList.getList());
        // Only replacing loads jump to the top; appends keep the scroll position so the new rows
        // appear below it.
        if (isRefreshFood) {
            foodRecyclerView.scrollToPosition(0);
        }
    }

    private void setFlatPtrStatus(int ptrSatatus, boolean isSaveRet) {
        if (ptrSatatus == 0) {
            flatPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (!isSaveRet) {
                saveRetFlatList.getList().add(new RetFlatList.FlatInfo(1));
            }
        } else {
            flatPtr.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mFlatListAdapter.setList(saveRetFlatList.getList());
        if (isRefreshFlat) {
            flatRecyclerView.scrollToPosition(0);
        }
    }

    private void loadFoodListFail() {
        // After a failed first page only pull-down is allowed; a failed append restores the
        // previous page number and keeps both directions open so the user can retry.
        if (isRefreshFood) {
            foodPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            foodPageIndex--;
            foodPtr.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void loadFlatListFail() {
        if (isRefreshFlat) {
            flatPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            flatPageIndex--;
            flatPtr.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private void refreshUI(boolean isRefresh, boolean isSuc, int viewIndex) {
        switch (viewIndex) {
            case 0:
                // Every load outcome passes through here: it stops the spinner, clears the loading
                // guard, rolls back the page on failure, and swaps which views are visible.
                foodPtr.onRefreshComplete();
                if (!isSuc) {
                    loadFoodListFail();
                }
                // Clearing the guard here is what lets loadWelfareData start the next request.
                isLoadingFood = false;
                if (isRefresh) {
                    if (isSuc) {
                        ViewUtil.gone(mFoodLoadStateView);
                        ViewUtil.gone(flatView);
                        ViewUtil.visiable(foodView);
                        ViewUtil.visiable(foodContainer);
                    } else {
                        // Failures from a pull leave the list on screen; only non-pull loads
                        // replace it with the retry view. The isRefresh and append branches show
                        // the same views either way.
                        if (!isLoadByPull) {
                            ViewUtil.visiable(mFoodLoadStateView);
                            ViewUtil.gone(flatView);
                            ViewUtil.visiable(foodView);
                            ViewUtil.gone(foodContainer);
                            mFoodLoadStateView.loadDataFail();
                        }
                    }
                } else {
                    if (isSuc) {
                        ViewUtil.gone(mFoodLoadStateView);
                        ViewUtil.gone(flatView);
                        ViewUtil.visiable(foodView);
                        ViewUtil.visiable(foodContainer);
                    } else {
                        if (!isLoadByPull) {
                            ViewUtil.visiable(mFoodLoadStateView);
                            ViewUtil.gone(flatView);
                            ViewUtil.visiable(foodView);
                            ViewUtil.gone(foodContainer);
                            mFoodLoadStateView.loadDataFail();
                        }
                    }
                }
                break;
            case 1:
                flatPtr.onRefreshComplete();
                if (!isSuc) {
                    loadFlatListFail();
                }
                isLoadingFlat = false;
                if (isRefresh) {
                    if (isSuc) {
                        ViewUtil.gone(mFlatLoadStateView);
                        ViewUtil.gone(foodView);
                        ViewUtil.visiable(flatView);
                        ViewUtil.visiable(flatContainer);
                    } else {
                        if (!isLoadByPull) {
                            ViewUtil.visiable(mFlatLoadStateView);
                            ViewUtil.gone(foodView);
                            ViewUtil.visiable(flatView);
                            ViewUtil.gone(flatContainer);
                            mFlatLoadStateView.loadDataFail();
                        }
                    }
                } else {
                    if (isSuc) {
                        ViewUtil.gone(mFlatLoadStateView);
                        ViewUtil.gone(foodView);
                        ViewUtil.visiable(flatView);
                        ViewUtil.visiable(flatContainer);
                    } else {
                        if (!isLoadByPull) {
                            ViewUtil.visiable(mFlatLoadStateView);
                            ViewUtil.gone(foodView);
                            ViewUtil.visiable(flatView);
                            ViewUtil.gone(flatContainer);
                            mFlatLoadStateView.loadDataFail();
                        }
                    }
                }
                break;
        }
        // Cleared after each load, so a later non-pull load uses the full-screen loading view
        // again.
        isLoadByPull = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果fragment没有出现,不能直接播放,所以要判断视图是否存在
        if (mFoodListAdapter != null) {
            // The adapter is told to resume or pause with the visibility hint, which can arrive
            // before onCreateView; the null check above covers that case.
            if (isVisibleToUser) {
                mFoodListAdapter.onResume();
            } else {
                mFoodListAdapter.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are reported only in non-debug builds, and onPause mirrors this.
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
        if (mFoodListAdapter != null) {
            // Resuming while hidden, for example on a pager page that is not selected, pauses the
            // adapter instead.
            if (this.getUserVisibleHint()) {
                mFoodListAdapter.onResume();
            } else {
                mFoodListAdapter.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause()");
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
        // No null check here: the adapter is created in onCreateView, before the fragment can be
        // paused.
        mFoodListAdapter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The snapshot must be taken before the adapter is destroyed, because it reads the
        // adapter's current rows.
        saveDataBeforeDestroy();
        mFoodListAdapter.onDestroy();
        // Clears the in-flight guards, so that after the requests below are cancelled a rebuilt
        // view can issue new ones.
        if (isLoadingFood) {
            isLoadingFood = false;
        }
        if (isLoadingFlat) {
            isLoadingFlat = false;
        }
        // Cancels pending requests by the three keys used here: the food element, TAG (the ad
        // request), and the flat element.
        MyApplication.getInstance().cancelPendingRequests(mFoodListElement);
        MyApplication.getInstance().cancelPendingRequests(TAG);
        MyApplication.getInstance().cancelPendingRequests(mFlatListElement);
    }

    private void saveDataBeforeDestroy() {
        // Builds a new Bundle on each call, holding the same keys as onSaveInstanceState;
        // loadSavedData reads it when onCreateView gets no saved state.
        saveBundle = new Bundle();
        if (!mFoodListAdapter.getList().isEmpty()) {
            loadFoodSuc = true;
            saveRetFoodList.setList(mFoodListAdapter.getList());
            saveBundle.putSerializable(CACHE_VALUE_RET_FOOD_LIST, saveRetFoodList);
        } else {
            loadFoodSuc = false;
        }
        if (!mFlatListAdapter.getList().isEmpty()) {
            loadFlatSuc = true;
            saveRetFlatList.setList(mFlatListAdapter.getList());
            saveBundle.putSerializable(CACHE_VALUE_RET_FLAT_LIST, saveRetFlatList);
        } else {
            loadFlatSuc = false;
        }
        saveBundle.putBoolean(CACHE_STATUS_LOAD_FOOD, loadFoodSuc);
        saveBundle.putInt(CACHE_VALUE_FOOD_PTR_STATUS, foodPtrStatus);
        saveBundle.putBoolean(CACHE_STATUS_LOAD_FLAT, loadFlatSuc);
        saveBundle.putInt(CACHE_VALUE_FLAT_PTR_STATUS, flatPtrStatus);
        saveBundle.putBoolean(CACHE_STATUS_LOAD_AD, loadAdSuc);
        saveBundle.putStringArrayList(CACHE_SAVE_IMAGES, foodAdPaths);
        saveBundle.putInt(CACHE_VALUE_FOOD_SORT_TYPE, foodSortType);
        // As in onSaveInstanceState, a page index is stored only together with its list.
        if (loadFoodSuc) {
            saveBundle.putInt(CACHE_INDEX_FOOD, savFoodIndex);
        }
        if (loadFlatSuc) {
            saveBundle.putInt(CACHE_INDEX_FLAT, saveFlatIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshFragment(boolean isRefresh, Bundle bundle) {
    }

    @Override
    public void addFragmentListener(int index, IRefreshFragment obj) {

    }

    @Override
    public void getLatestState(int index) {

    }

    @Override
    public void inviteVisitor() {

    }

    @Override
    public void changerWelfareFragment(int viewId) {
        // A project-change marker stored in preferences forces all three datasets (ads, food,
        // flats) to reload. The marker is cleared at once, so only the first pane switch after a
        // change refetches.
        if (PreferencesUtils.getProjectIdIsChanged(getActivity(), "key_state_welfare_project_change")) {
            isLoadByPull = false;
            loadFoodSuc = false;
            loadFlatSuc = false;
            loadAdSuc = false;
            PreferencesUtils.putProjectIdIsChanged(getActivity(), "key_state_welfare_project_change", false);
            LogUtils.i(TAG, "刷新所有数据");
        }
        // Switching always goes through loadWelfareData, which redraws cached rows or fetches
        // depending on the flags set above.
        switchFragment(viewId);
    }

    @Override
    public void changeFoodSortType(int foodSortType) {
        // Any change of sort order drops the cached food rows and refetches page 1 with the new
        // type; the flat list is left alone.
        isLoadByPull = false;
        loadFoodSuc = false;
        this.foodSortType = foodSortType;
        isRefreshFood = true;
        foodPageIndex = 1;
        getFoodList(this.foodSortType);
    }

    @Override
    public void reloadFragment(int fragmentIndex) {
        // A reload refetches the ads and the food list from page 1; loadFlatSuc is cleared too, so
        // the flat pane fetches when it is next shown.
        loadAdSuc = false;
        loadFoodSuc = false;
        loadFlatSuc = false;
        isRefreshFood = true;
        foodPageIndex = 1;
        loadAdPic();
        getFoodList(foodSortType);
    }

    @Override
    public void onDownloadFinished(String action, int result, String message) {
        Log.i(TAG, "onDownloadFinished:" + action + "," + result + "," + message);
        // Results from mHttpDownload arrive here. Any non-zero result counts as a failure and goes
        // to loadFoodListFail, which rolls back the food page index when the load was an append.
        foodPtr.onRefreshComplete();
        if (result != 0) {
            ToastUtil.shwoBottomToast(getActivity(), R.string.error_load_failed);
            loadFoodListFail();
        } else {
            // Only results for the food element's action are processed; others fall through to the
            // flag resets at the end.
            if (mFoodListElement.getAction().equals(action)) {
                RetFoodList response = mFoodListElement.getRet();
                // Code "000" is treated as success, and saveRetFoodList is seeded with the
                // response when it is still null. Code "10000" shows the login-timeout message and
                // runs Utils.loginTimeout; any other code shows a failure toast.
                if (response.getCode().equals("000")) {
                    loadFoodSuc = true;
                    if (saveRetFoodList == null) {
                        saveRetFoodList = response;
                    }
                    refreshFoodList(response);
                    refreshUI(isRefreshFood, loadFoodSuc, viewIndex);
                } else if (response.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(getActivity(), R.string.error_login_timeout);
                    Utils.loginTimeout(getActivity());
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "获取美食列表失败!");
                    refreshUI(isRefreshFood, loadFoodSuc, viewIndex);
                }
            }
        }
        // All three flags are cleared whatever the outcome, including a result for another action,
        // so a stuck guard cannot block later loads.
        if (isLoadByPull) {
            isLoadByPull = false;
        }
        if (isLoadingFood) {
            isLoadingFood = false;
        }
        if (isLoadingFlat) {
            isLoadingFlat = false;
        }
    }
}
