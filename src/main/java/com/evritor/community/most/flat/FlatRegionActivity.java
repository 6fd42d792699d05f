/*
 * Lets the user pick a region, either a town in a city or a metro station on a line in that city,
 * and hands the choice back to the caller as an activity result. A city request fills a row of
 * labels; clicking a city sends a town request and a line request for it, and clicking a line
 * sends a station request. Each request writes its outcome into mLoadFlag, and checkLoadingStatus
 * reads those flags to decide when the chain of requests has settled and the loading view or
 * dialog can go away. Picking a town or a station ends the activity with RESULT_OK.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FlatRegionAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFlatCity;
import com.evritor.community.data.RetFlatMetro;
import com.evritor.community.data.RetFlatTownMtro;
import com.evritor.community.download.FlatCityElement;
import com.evritor.community.download.FlatMetroElement;
import com.evritor.community.download.FlatTownMtroElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.FlowListView;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FlatRegionActivity extends BaseSwipBackAppCompatActivity {
    /**
     * One request description per level; all four get the token once in initData, and the town,
     * line and station ones get fresh parameters from the click handlers before their requests are
     * queued.
     */
    private FlatCityElement mFlatCityElement;
    private FlatTownMtroElement mFlatTownElement;
    /**
     * Same class as mFlatTownElement; the two differ only in the first argument the city click
     * handler passes to setParams.
     */
    private FlatTownMtroElement mFlatMtroElement;
    private FlatMetroElement mFlatMetroElement;

    /**
     * Latest parsed lists; the click handlers index them by the clicked position, so each must
     * stay in step with the labels or rows shown for it.
     */
    private List<RetFlatCity.FlatCityInfo> mListCity;
    private List<RetFlatTownMtro.FlatTownMtroInfo> mListTown;
    private List<RetFlatTownMtro.FlatTownMtroInfo> mListMtro;
    private List<RetFlatMetro.FlatMetroInfo> mListStation;

    private LoadStateView mLoadStateView;
    private ScrollView mContentView;
    private FlowListView mListViewCity;
    private ListView mListViewTownMtro;
    private FlowListView mListViewMtro;
    private ListView mListViewMetroStation;
    private FlatRegionAdapter mAdapterTownMtro;
    private FlatRegionAdapter mAdapterMetroStation;

    /**
     * Region sort of the last clicked city, kept because the station request needs the city as
     * well as the clicked line.
     */
    private String mCurCity;
    /**
     * Outcome of each request: index 0 city, 1 town, 2 line, 3 station; value 0 pending, 1 failed,
     * 2 empty, 3 loaded. Starting a request resets its own slot and the slots of the lists that
     * depend on it.
     */
    private int[] mLoadFlag = new int[]{0, 0, 0, 0};
    /**
     * isFirst stays true until the first chain of requests settles, while the full-screen
     * LoadStateView is up; after that, progress shows as a dialog, and isLoading records that the
     * dialog is open so another getTownList or getMetroList call does not open a second one.
     */
    private boolean isFirst = false;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_region);

        initTitleBar();
        initView();
        initData();
    }

    /**************************************************
     *
     *			Init
     *
     **************************************************/
    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tv_title.setText("区域");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mContentView = (ScrollView) findViewById(R.id.id_content);

        mListViewCity = (FlowListView) findViewById(R.id.list_city);
        mListViewTownMtro = (ListView) findViewById(R.id.list_town_mtro);
        mListViewMtro = (FlowListView) findViewById(R.id.list_mtro);
        mListViewMetroStation = (ListView) findViewById(R.id.list_metro_station);

        mAdapterTownMtro = new FlatRegionAdapter(this);
        mListViewTownMtro.setAdapter(mAdapterTownMtro);
        // Run once now on the empty adapter and again after every adapter change below.
        Utils.setListViewHeightBasedOnChildren(mListViewTownMtro);

        mAdapterMetroStation = new FlatRegionAdapter(this);
        mListViewMetroStation.setAdapter(mAdapterMetroStation);
        Utils.setListViewHeightBasedOnChildren(mListViewMetroStation);

        mListViewCity.setOnFlowItemClickListener(new FlowListView.OnFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position) {
                // The position indexes mListCity directly; convertCityList keeps one label per
                // entry so the positions line up.
                RetFlatCity.FlatCityInfo cityInfo = mListCity.get(position);
                if (cityInfo != null) {
                    mCurCity = cityInfo.getRegionSort();
                    // The town request is started first, so the dialog it may open also covers the
                    // line request that getMtroList queues without a dialog of its own.
                    mFlatTownElement.setParams("1", cityInfo.getRegionSort());
                    getTownList();

                    mFlatMtroElement.setParams("2", cityInfo.getRegionSort());
                    getMtroList();
                }
            }
        });

        mListViewMtro.setOnFlowItemClickListener(new FlowListView.OnFlowItemClickListener() {
            @Override
            public void onFlowItemClick(int position) {
                RetFlatTownMtro.FlatTownMtroInfo mtroInfo = mListMtro.get(position);
                if (mtroInfo != null) {
                    // The station request needs both the city remembered in mCurCity and the
                    // line's subsort.
                    mFlatMetroElement.setParams(mCurCity, mtroInfo.getRegionSubsort());
                    getMetroList();
                }
            }
        });

        mListViewTownMtro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RetFlatTownMtro.FlatTownMtroInfo townInfo = mListTown.get(position);
                if (townInfo != null) {
                    Intent intent = new Intent();
                    // Town and station picks are returned under the same two keys, so the caller
                    // reads either one the same way; for a town the name is its region subsort.
                    intent.putExtra("key_flat_region_result_id", townInfo.getId());
                    intent.putExtra("key_flat_region_result_name", townInfo.getRegionSubsort());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mListViewMetroStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RetFlatMetro.FlatMetroInfo stationInfo = mListStation.get(position);
                if (stationInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_flat_region_result_id", stationInfo.getId());
                    // For a station the returned name is its specific type rather than a subsort.
                    intent.putExtra("key_flat_region_result_name", stationInfo.getRegionSpecifictype());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void initData() {
        mFlatCityElement = new FlatCityElement();
        mFlatTownElement = new FlatTownMtroElement();
        mFlatMtroElement = new FlatTownMtroElement();
        mFlatMetroElement = new FlatMetroElement();

        // The same cached token is set on all four elements before any request is built.
        mFlatCityElement.setFixedParams(CacheUtils.getToken());
        mFlatTownElement.setFixedParams(CacheUtils.getToken());
        mFlatMtroElement.setFixedParams(CacheUtils.getToken());
        mFlatMetroElement.setFixedParams(CacheUtils.getToken());

        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mContentView);
        mLoadStateView.loading();

        // Set before the first request, so the request methods skip the dialog and
        // checkLoadingStatus reveals the content when the first chain settles.
        isFirst = true;
        getCityList();
    }

    private void getCityList() {
        // The city outcome has its own slot, but this method never calls checkLoadingStatus, so
        // the first-load view stays up until town and line results arrive through the city click
        // handler.
        mLoadFlag[0] = 0;
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mFlatCityElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mFlatCityElement.parseResponseData(response);
                                mListCity = mFlatCityElement.getRet().getList();
                                // A null list and an empty one both count as empty (flag 2) and
                                // show the empty state in the loading view.
                                if (mListCity == null || mListCity.size() == 0) {
                                    mLoadStateView.loadEmptyFlatRegion();
                                    mLoadFlag[0] = 2;
                                } else {
                                    mLoadFlag[0] = 3;
                                    mListViewCity.setLabels(convertCityList(mListCity));
                                    mListViewCity.setChecked(0);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mLoadStateView.loadDataFail();
                        mLoadFlag[0] = 1;
                    }
                }));
    }

    private void getTownList() {
        // Opens a dialog only after the first load and only if none is already open.
        if (!isFirst && !isLoading) {
            showLoadingDialog();
            isLoading = true;
        }

        // The line and station slots are reset as well, since those lists depend on the city too;
        // stale values left there would let checkLoadingStatus pass before the new line result
        // arrives.
        mLoadFlag[1] = 0;
        mLoadFlag[2] = 0;
        mLoadFlag[3] = 0;
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mFlatTownElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mFlatTownElement.parseResponseData(response);
                                // Unlike the city and line handlers, a null or empty town list is
                                // still marked loaded (3); convertTownList turns a null list into
                                // null, and that is what setList receives.
                                mListTown = mFlatTownElement.getRet().getList();
                                mAdapterTownMtro.setList(convertTownList(mListTown));
                                mAdapterTownMtro.notifyDataSetChanged();
                                Utils.setListViewHeightBasedOnChildren(mListViewTownMtro);
                                mLoadFlag[1] = 3;
                                checkLoadingStatus();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Drops the previous city's towns together with the adapter rows, so the
                        // list and what is shown stay empty together.
                        if (mListTown != null)
                            mListTown.clear();
                        mAdapterTownMtro.setList(null);
                        mAdapterTownMtro.notifyDataSetChanged();
                        Utils.setListViewHeightBasedOnChildren(mListViewTownMtro);
                        mLoadFlag[1] = 1;
                        checkLoadingStatus();
                    }
                }));
    }

    private void getMtroList() {
        // The station slot is reset too, so after a non-empty line list checkLoadingStatus waits
        // for a station result.
        mLoadFlag[2] = 0;
        mLoadFlag[3] = 0;
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mFlatMtroElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mFlatMtroElement.parseResponseData(response);
                                mListMtro = mFlatMtroElement.getRet().getList();
                                // With no lines, both the line row and the station list are
                                // emptied, because the stations from the previous city belong to
                                // no line now shown.
                                if (mListMtro == null || mListMtro.size() == 0) {
                                    mListViewMtro.clear();
                                    if (mListStation != null)
                                        mListStation.clear();
                                    mAdapterMetroStation.setList(null);
                                    mAdapterMetroStation.notifyDataSetChanged();
                                    Utils.setListViewHeightBasedOnChildren(mListViewMetroStation);
                                    mLoadFlag[2] = 2;
                                } else {
                                    mLoadFlag[2] = 3;
                                    mListViewMtro.setLabels(convertMtroList(mListMtro));
                                    mListViewMtro.setChecked(0);
                                }
                                checkLoadingStatus();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed line request clears the lines and the stations alike, and the
                        // flag is set to 1 so checkLoadingStatus does not wait for a station
                        // result.
                        if (mListMtro != null)
                            mListMtro.clear();
                        mListViewMtro.clear();
                        if (mListStation != null)
                            mListStation.clear();
                        mAdapterMetroStation.setList(null);
                        mAdapterMetroStation.notifyDataSetChanged();
                        Utils.setListViewHeightBasedOnChildren(mListViewMetroStation);
                        mLoadFlag[2] = 1;
                        checkLoadingStatus();
                    }
                }));
    }

    private void getMetroList() {
        if (!isFirst && !isLoading) {
            showLoadingDialog();
            isLoading = true;
        }

        // Only the station slot depends on this request, so only it is reset.
        mLoadFlag[3] = 0;
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mFlatMetroElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mFlatMetroElement.parseResponseData(response);
                                // As with towns, a null or empty station list is still marked
                                // loaded (3).
                                mListStation = mFlatMetroElement.getRet().getList();
                                mAdapterMetroStation.setList(convertStationList(mListStation));
                                mAdapterMetroStation.notifyDataSetChanged();
                                Utils.setListViewHeightBasedOnChildren(mListViewMetroStation);
                                mLoadFlag[3] = 3;
                                checkLoadingStatus();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mListStation != null)
                            mListStation.clear();
                        mAdapterMetroStation.setList(null);
                        mAdapterMetroStation.notifyDataSetChanged();
                        Utils.setListViewHeightBasedOnChildren(mListViewMetroStation);
                        mLoadFlag[3] = 1;
                        checkLoadingStatus();
                    }
                }));
    }

    /**************************************************
     *
     *			Util
     *
     **************************************************/
    private String[] convertCityList(List<RetFlatCity.FlatCityInfo> list) {
        // Returns an array as long as the list; a null entry leaves a null slot so label positions
        // match mListCity indexes, and a null list gives null.
        if (list == null)
            return null;
        String[] labels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            RetFlatCity.FlatCityInfo info = list.get(i);
            if (info != null)
                labels[i] = info.getRegionSort();
        }
        return labels;
    }

    /**
     * Null entries become empty strings rather than being dropped, keeping adapter rows aligned
     * with mListTown for the click handler.
     */
    private List<String> convertTownList(List<RetFlatTownMtro.FlatTownMtroInfo> list) {
        if (list == null)
            return null;
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            RetFlatTownMtro.FlatTownMtroInfo info = list.get(i);
            if (info != null)
                labels.add(info.getRegionSubsort());
            else
                labels.add("");
        }
        return labels;
    }

    /**
     * Same shape as convertCityList, using each line's subsort as its label.
     */
    private String[] convertMtroList(List<RetFlatTownMtro.FlatTownMtroInfo> list) {
        if (list == null)
            return null;
        String[] labels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            RetFlatTownMtro.FlatTownMtroInfo info = list.get(i);
            if (info != null)
                labels[i] = info.getRegionSubsort();
        }
        return labels;
    }

    /**
     * Same shape as convertTownList, using each station's specific type as its row text.
     */
    private List<String> convertStationList(List<RetFlatMetro.FlatMetroInfo> list) {
        if (list == null)
            return null;
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            RetFlatMetro.FlatMetroInfo info = list.get(i);
            if (info != null)
                labels.add(info.getRegionSpecifictype());
            else
                labels.add("");
        }
        return labels;
    }

    private void checkLoadingStatus() {
        if (mLoadFlag[1] != 0 && (mLoadFlag[2] == 1 || mLoadFlag[2] == 2 || mLoadFlag[2] == 3 && mLoadFlag[3] != 0)) {
            if (isFirst) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mContentView);
                isFirst = false;
                // Starts the newly shown content at the top.
                mContentView.scrollTo(0, 0);
            } else {
                dissmissLoadingDialog();
                isLoading = false;
            }
        }
    }
}
