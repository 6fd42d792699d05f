/*
 * Shows a list of table-search options fetched from the server and returns the tapped one to the
 * caller. The intent extra key_order_choose_type picks the mode: 0 titles the screen as area and
 * reads the area list from the response, and 1 titles it as stay time and reads the tenancy list.
 * onCreate sets the layout, then the title bar, the views and finally the request, because the
 * response writes into the load-state view and adapter created in initView. The chosen item goes
 * back as the key_order_choose_result extra with RESULT_OK.
 */
package com.evritor.community.ework.ordertable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework.adapter.OrderTableSearchListAdapter;
import com.evritor.community.ework.data.RetTableSearch;
import com.evritor.community.ework.download.TableSearchElement;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

public class OrderChooseActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * 0 means area, 1 means stay time, and the default is 0 when the extra is absent; any other
     * value leaves the title unset and mList unassigned, so the response shows the empty state.
     */
    private int mType;

    private ListView mListView;

    private String[] mStrs;

    private LoadStateView mLoadStateView;

    private TableSearchElement mTableSearchElement;

    /**
     * Holds the list for the current mode; onItemClick indexes it by row position, so it must be
     * the same list the adapter displays.
     */
    private List<RetTableSearch.TableSearchInfo> mList;

    private OrderTableSearchListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose);

        // Read before initTitleBar and the request, since both branch on it.
        mType = getIntent().getIntExtra("key_order_choose_type",0);
        //初始化标题栏
        initTitleBar();

        initView();

        initData();
    }

    private void initTitleBar(){
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        if(mType == 0){
            tv_title.setText(R.string.order_area);
        }else if(mType == 1){
            tv_title.setText(R.string.stay_time);
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView(){
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);

        mListView = (ListView) findViewById(R.id.list_choose);
        mListView.setOnItemClickListener(this);
        mAdapter = new OrderTableSearchListAdapter(this);
        mListView.setAdapter(mAdapter);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while a request is in flight are ignored so that only one fetch runs at a
                // time; otherwise a tap retries after a failure or an empty result.
                if(mLoadStateView.isLoading()){
                    return;
                }
                getTabelSearch();
            }
        });
    }

    private void initData(){
        // Created before the first fetch because getTabelSearch sends it and onDestroy passes it
        // to cancelPendingRequests.
        mTableSearchElement = new TableSearchElement();
        getTabelSearch();
    }

    /**
     * Picks a string array by mode and also stores it in mStrs; any mode other than 0 or 1 yields
     * an empty array rather than null.
     */
    private String[] getDate(){
        if(mType == 0){
            mStrs = getResources().getStringArray(R.array.order_choose_area);
        }else if(mType == 1){
            mStrs = getResources().getStringArray(R.array.order_choose_time);
        }else{
            mStrs = new String[0];
        }
        return mStrs;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position maps straight into mList; a null entry leaves the screen open with no
        // result.
        RetTableSearch.TableSearchInfo info = mList.get(i);
        if(info != null){
            Intent intent = new Intent();
            // putExtra accepts the object only as a Parcelable or Serializable, so TableSearchInfo
            // must be one of these.
            intent.putExtra("key_order_choose_result", info);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Renders a plain string array with one text row per string, reusing row views through a
     * Holder kept in each view's tag.
     */
    private class MyAdapter extends BaseAdapter{

        private String[] mList;

        public MyAdapter(Context context){
            mLayoutInflater = LayoutInflater.from(context);
        }

        public void setList(String[] list){
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null array counts as zero rows, so the list shows nothing until setList is called.
            if(mList == null){
                return 0;
            }
            return mList.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder = null;
            // A row is inflated only when no recycled view is offered; recycled rows carry their
            // Holder in the tag, which avoids repeating findViewById.
            if(view == null){
                view = mLayoutInflater.inflate(R.layout.layout_list_item_order_choose, null);
                holder = new Holder();
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
            }else{
                holder = (Holder) view.getTag();
            }
            holder.tv_name.setText(mList[i]);
            return view;
        }


        private LayoutInflater mLayoutInflater;

        private class Holder{
            public TextView tv_name;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels queued requests registered under the element before the activity goes away, so
        // no response callback reaches its views afterwards.
        MyApplication.getInstance().cancelPendingRequests(mTableSearchElement);
        super.onDestroy();
    }

    private void getTabelSearch(){
        // Switching to loading first is what the isLoading guard in the click handler checks.
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTableSearchElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        // The response is parsed into the element first, then the list for the
                        // current mode is read from the parsed result.
                        mTableSearchElement.parseResponseData(jsonString);
                        if(mType == 0){
                            mList = mTableSearchElement.getRet().getAreaList();
                        }else if(mType == 1){
                            mList = mTableSearchElement.getRet().getTenancyList();
                        }
                        // A null or empty list keeps the load-state view visible with the empty
                        // message, where a tap triggers another fetch.
                        if(mList == null || mList.size() == 0){
                            ViewUtil.visiable(mLoadStateView);
                            mLoadStateView.loadEmpty(R.string.empty_table_filter);
                        }else{
                            // The load-state view is hidden only when there is data to show in the
                            // list.
                            ViewUtil.gone(mLoadStateView);
                            ViewUtil.visiable(mListView);
                            mAdapter.setList(mList);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only the load-state view changes to its failure state, from which a
                // tap retries.
                mLoadStateView.loadDataFail();
            }
        }));

    }
}
