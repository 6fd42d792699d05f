/*
 * Shows a list of food items and opens a detail screen for the tapped item. Once the activity
 * exists, it builds the list adapter, one HttpDownload that reports back to this fragment, and two
 * request elements: one for the list and one for details. It then starts the list request. A tap
 * sends the detail request for that item's id. onDownloadFinished tells the two results apart by
 * action name and, on code "000", fills the adapter or starts FoodDetailsActivity; code "10000"
 * runs the login-timeout flow. onDestroy clears the downloader and both elements.
 */
package com.evritor.community.most.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evritor.community.adapter.FoodListAdapter;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.download.FoodDetailsElement;
import com.evritor.community.download.FoodListElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.most.food.FoodDetailsActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.io.Serializable;

@Deprecated
public class FoodFragment extends Fragment implements AdapterView.OnItemClickListener, HttpDownload.OnDownloadFinishedListener {
    private ListView mListView;
    private FoodListAdapter mFoodListAdapter;
    private HttpDownload mHttpDownload;
    private FoodListElement mFoodListElement;
    private FoodDetailsElement mFoodDetailsElement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_food_old, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        mListView = (ListView) getView().findViewById(R.id.list_food);

        mFoodListAdapter = new FoodListAdapter(getActivity());
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mFoodListAdapter);

        mHttpDownload = new HttpDownload(this);
        mFoodListElement = new FoodListElement();
        mFoodDetailsElement = new FoodDetailsElement();
        // The token and project id must be set before the first downloadTask call, since the
        // request is built from these fixed params.
        mFoodListElement.setFixedParams(CacheUtils.getToken(), CacheUtils.getProjectId());
        mFoodDetailsElement.setFixedParams(CacheUtils.getToken());
        mHttpDownload.downloadTask(mFoodListElement);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("INDEX", "index:" + position);
        // position is used directly as an index into the list element's last result, which only
        // matches the rows if the adapter was filled from that same result.
        RetFoodList.FoodInfo foodInfo = mFoodListElement.getRet().getList().get(position);
        // A null entry in the result list is skipped with no request sent.
        if (null == foodInfo) {
            return;
        }
        mFoodDetailsElement.setParams(foodInfo.getId());
        mHttpDownload.downloadTask(mFoodDetailsElement);
    }

    @Override
    public void onDownloadFinished(String action, int errorCode, String message) {
        Log.d("Download", "finished:" + action + "," + errorCode + "," + message);
        // A non-zero transport error code stops here with a toast, before either result object is
        // read.
        if (errorCode != 0) {
            ToastUtil.shwoBottomToast(getActivity(), R.string.error_load_failed);
            return;
        }
        // Both requests report through this one callback, so the action string is the only way to
        // tell which element's result is ready.
        if (mFoodListElement.getAction().equals(action)) {
            RetFoodList retFoodList = mFoodListElement.getRet();
            if (retFoodList.getCode().equals("000")) {
                mFoodListAdapter.setList(retFoodList.getList());
                mFoodListAdapter.notifyDataSetChanged();
            } else if (retFoodList.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_login_timeout);
                Utils.loginTimeout(getActivity());
            } else {
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.error_failed));
            }
        } else if (mFoodDetailsElement.getAction().equals(action)) {
            RetFoodDetails retFoodDetails = mFoodDetailsElement.getRet();
            if (retFoodDetails.getCode().equals("000")) {
                Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
                intent.putExtra("FOODINFO", retFoodDetails.getFoodInfo());
                // The casts pick the Serializable putExtra overload; if the runtime list type is
                // not Serializable, the cast throws ClassCastException.
                intent.putExtra("LABELINFOS", (Serializable) retFoodDetails.getLabelList());
                intent.putExtra("EVALUATIONS", (Serializable) retFoodDetails.getEvaluationList());
                intent.putExtra("EVALUATIONCOUNT", retFoodDetails.getEvaluationCount());

                getActivity().startActivity(intent);
            } else if (retFoodDetails.getCode().equals("10000")) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_login_timeout);
                Utils.loginTimeout(getActivity());
            } else {
                ToastUtil.shwoBottomToast(getActivity(), getString(R.string.error_failed));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The downloader and both elements are cleared before super.onDestroy().
        mHttpDownload.clear();
        mFoodListElement.clear();
        mFoodDetailsElement.clear();
        super.onDestroy();
    }
}
