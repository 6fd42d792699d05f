/*
 * Opens a popup in debug builds that lists the available server configurations and switches to the
 * tapped one; it appears on every fifth call to changeConfig.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.popupwindow.ConfigSettingsSelcetPopuwindow;

public class ChangeConfigUtil {
    private static final String TAG = "ChangeConfigUtil";
    private static int clickCount = 0;
    private static final int TRIGGER_COUNT = 5;

    public static void changeConfig(Activity context) {

        if (ConfigUtils.isDebug()) {
            clickCount++;
            // clickCount is static, so it is shared across calls and activities. Calls one to four
            // only count; the fifth opens the popup and resets the count to zero. Outside debug
            // nothing is counted.
            if (clickCount % TRIGGER_COUNT == 0) {
                clickCount = 0;
                showChangeConfigDailog(context, false);
            }
        }
    }

    private static void showChangeConfigDailog(final Activity context, boolean isRePlace) {
        ConfigSettingsSelcetPopuwindow popuwindow = new ConfigSettingsSelcetPopuwindow(context);
        popuwindow.setListData(ConfigUtils.getInstence().getSettingBeanList());
        popuwindow.setOnListIntemClickListener(new ConfigSettingsSelcetPopuwindow.OnListIntemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConfigUtilsBean configUtilsBean = (ConfigUtilsBean) adapter.getData().get(position);
                // The row position is passed to ConfigUtils.initUrl, so which configuration is
                // chosen depends on the list keeping the order returned by getSettingBeanList.
                ConfigUtils.initUrl(position);
                LogUtils.e(TAG, "切换到" + configUtilsBean.PROJECT_NAME);
                ToastUtil.shwoCenterToast(context, "切换到" + configUtilsBean.PROJECT_NAME);
            }
        });
        popuwindow.showAtCenter(context);
    }

}
