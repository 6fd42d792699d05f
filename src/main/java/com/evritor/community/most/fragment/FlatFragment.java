/*
 * Shows one fixed page of flats in a RecyclerView built in code, without a layout file.
 * onCreateView creates the adapter and its click handler, and onActivityCreated then queues a
 * Volley request whose response fills that adapter; the same FlatListElement both builds the
 * request and parses the reply. Tapping an item opens FlatDetailsActivity with that flat's id.
 */
package com.evritor.community.most.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.adapter.FlatRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFlatList;
import com.evritor.community.download.FlatListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.flat.FlatDetailsActivity;
import com.evritor.community.utils.CacheUtils;

/**
 * Lists the first page of flats; a tapped flat opens its details.
 */
@Deprecated
public class FlatFragment extends Fragment {
    /**
     * Created in onCreateView, which runs before onActivityCreated, so it exists when the response
     * arrives.
     */
    private FlatRecyclerViewAdapter mAdapter;
    private FlatListElement mFlatListElement = new FlatListElement();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new FlatRecyclerViewAdapter(this);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to tag each item view with its FlatInfo; a view without
                // one opens nothing.
                RetFlatList.FlatInfo flatInfo = (RetFlatList.FlatInfo) v.getTag();
                if (flatInfo != null) {
                    startActivity(new Intent(getActivity(), FlatDetailsActivity.class).putExtra("key_flat_id", flatInfo.getId()));
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Eight empty strings and then "1" and "20", in the order FlatListElement.setParams
        // defines; the cached token goes in as a fixed parameter.
        mFlatListElement.setParams("", "", "", "", "", "", "", "", "1", "20");
        mFlatListElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                mFlatListElement.parseResponseList(s);
                // When getRet is null the adapter is left untouched.
                RetFlatList list = mFlatListElement.getRet();
                if (list != null) {
                    mAdapter.setList(list.getList());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are reported through the shared Volley error helper with the hosting
                // activity.
                VolleyErrorHelper.handleError(error, getActivity());
            }
        }));
    }
}
