/*
 * Opens a news list screen. It reads a serialized module description from the launching intent,
 * logs its name and bus name, and passes it to a new NewsCommonFragment under the same
 * MODULE_INFO_STATE key. The fragment is then placed into the layout's container.
 */
package com.evritor.community.home;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

public class NewsCommonActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "NewsCommonActivity";
    /**
     * The intent extra and the fragment's argument bundle both use this key, so whoever starts
     * this screen and the fragment must use it too.
     */
    public static final String MODULE_INFO_STATE = "module_info_state";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_kind);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo =
                (RetFunctionModuleNavigate.FunctionModuleInfo) getIntent().getSerializableExtra(NewsCommonActivity.MODULE_INFO_STATE);
        LogUtils.i(TAG,"name: "+ moduleInfo.getName());
        LogUtils.i(TAG,"busName "+ moduleInfo.getBusName());
        NewsCommonFragment news = NewsCommonFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODULE_INFO_STATE,moduleInfo);
        news.setArguments(bundle);
        addFragment(R.id.fl_container, news);
    }
}
