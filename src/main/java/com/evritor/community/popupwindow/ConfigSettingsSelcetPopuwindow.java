/*
 * Shows a vertical list of ConfigUtilsBean entries, each labelled by its PROJECT_NAME, inside a
 * popup. The list is built in initView, and that one list instance is the adapter's data.
 * setListData refills it in place and refreshes the adapter. A tap on any row goes to the optional
 * registered listener, and the popup then dismisses itself.
 */
package com.evritor.community.popupwindow;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evritor.community.data.ConfigUtilsBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigSettingsSelcetPopuwindow extends BasePopupWindow {

    private RecyclerView mList;
    private StringAdapter mAdapter;

    private List<ConfigUtilsBean> mListData;

    public ConfigSettingsSelcetPopuwindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResID() {
        // Clears the inherited isEnbleOutsideColse flag as a side effect of supplying the layout
        // id.
        isEnbleOutsideColse=false;
        return R.layout.popupwindow_config_settings_select;
    }

    @Override
    protected void initView(View conentView) {
        mList = ((RecyclerView) conentView.findViewById(R.id.rv_list));
        // This list object is handed to the adapter, so later changes to it show up after a
        // notifyDataSetChanged call.
        mListData = new ArrayList<>();
        mList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StringAdapter(mListData);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener(View conentView) {
        mList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnListIntemClickListener!=null){
                    mOnListIntemClickListener.onItemClick(adapter,view,position);
                }
                // Runs whether or not a listener is set, so every selection closes the popup.
                dismiss();

            }
        });
    }
    public void setListData(List<ConfigUtilsBean> listData) {
        // Needs initView to have run first, or mListData is still null. A null listData throws
        // from addAll only after the old rows are cleared.
        mListData.clear();
        mListData.addAll(listData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void preSetContentView(Activity mActivity, View conentView) {

    }

    public void setOnListIntemClickListener(OnListIntemClickListener onListIntemClickListener) {
        mOnListIntemClickListener = onListIntemClickListener;
    }

    OnListIntemClickListener mOnListIntemClickListener;

    public interface OnListIntemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public class StringAdapter extends BaseQuickAdapter<ConfigUtilsBean, BaseViewHolder> {


        public StringAdapter(@Nullable List<ConfigUtilsBean> data) {
            super(R.layout.itemt_onley_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfigUtilsBean item) {
            // Each row shows just the project name. The position passed to the listener indexes
            // the list last given to setListData.
            helper.setText(R.id.tv_name, item.PROJECT_NAME);

        }

    }
}
