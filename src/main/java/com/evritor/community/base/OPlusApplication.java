/*
 * Sets up routing, turns the debug flag off and registers two environment configurations before
 * the parent application starts: test (code 1) and production (code 2), each with the same four
 * guide images.
 */
package com.evritor.community.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.office.R;
import com.evritor.community.utils.ConfigUtils;

public class OPlusApplication extends MyApplication {
    @Override
    public void onCreate() {
        ARouter.init(this);
        //这里加个环境配置
        ConfigUtils utils = ConfigUtils.getInstence();
        ConfigUtils.setIsDebug(false);
        //先取消其他环境
        utils.minusConfigSettings();
        //添加测试环境
        OPlusConfigBean oPlusConfigBean = new OPlusConfigBean();
        // The first three guide images come from this app's resources and the fourth from the
        // oplus module's resources.
        int[] drawables = {com.evritor.community.office.R.drawable.guide_1, com.evritor.community.office.R.drawable.guide_2, com.evritor.community.office.R.drawable.guide_3, com.module.oplus.R.drawable.guide_4};
        oPlusConfigBean.setGuideDrawableList(drawables);
        oPlusConfigBean.setOPlusEvnSettings(1);
        utils.addConfigSettings(oPlusConfigBean);

        //添加生产环境
        oPlusConfigBean = new OPlusConfigBean();
        int[] testdrawables = {com.evritor.community.office.R.drawable.guide_1, com.evritor.community.office.R.drawable.guide_2, com.evritor.community.office.R.drawable.guide_3, com.module.oplus.R.drawable.guide_4};
        oPlusConfigBean.setGuideDrawableList(testdrawables);
        oPlusConfigBean.setOPlusEvnSettings(2);
        utils.addConfigSettings(oPlusConfigBean);

        // Called last, so routing and both environment settings are already registered by the time
        // the parent's onCreate runs.
        super.onCreate();
    }
}
