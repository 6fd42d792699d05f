/*
 * Chooses screens and titles by the build-wide ConfigUtilsBean.PROJECT_FLAG. Each method reads the
 * flag at call time and maps a few flag values to variant screens, with a shared default for all
 * other values. Most methods return an ARouter Postcard that the caller must still navigate.
 * getRegisterIntent returns an explicit Intent. IsShowSignature writes directly to the views it is
 * given.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Modulel_E_House;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.individuation.mct.RegisterActivityMCT;
import com.evritor.community.login.RegisterActivityNew;

public class IndividuationUtil {

    /**
     * Flag 5 goes to the UR login screen, whatever the arguments. Flag 1 uses only isShowTfGuide,
     * and flag 3 always gets the MCT login. isShowGuide matters only for the other flags.
     */
    public static Postcard getLoginOrGuideIntent(Context context, boolean isShowTfGuide, boolean isShowGuide) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        switch (projectFlag) {
            case 5:
                return ARouter.getInstance().build("/ur/login/LoginActivityUR");
            case 1:
                if (isShowTfGuide) {
                    return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Guide.GuideActivityTF);
                } else {
                    return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityTF);
                }
            case 3:
                return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityMCT);
        }
        // For example, flag 2 with isShowGuide true lands on GuideActivity1, and with it false on
        // LoginActivityNew.
        if (isShowGuide) {
            return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Guide.GuideActivity1);
        }
        return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Login.LoginActivityNew);
    }

    /**
     * Only flag 3 gets the MCT registration screen. Every other flag opens RegisterActivityNew.
     */
    public static Intent getRegisterIntent(Context context) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        switch (projectFlag) {
            case 3:
                return new Intent(context, RegisterActivityMCT.class);
        }
        return new Intent(context, RegisterActivityNew.class);
    }
    /**
     * Flag 3 goes to HomeActivity and flag 4 to the E-House pass-code screen. All other flags show
     * ShowPassCodeActivity.
     */
    public static Postcard getPassIntent(Context context) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        Postcard postcard ;
        switch (projectFlag) {
            case 3:
                postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeActivity);
                break;
            case 4:
                postcard = ARouter.getInstance().build(ArouterPath_Modulel_E_House.Ehouse.CommonPassCodActivity);
                break;
            default:
                postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.ShowPassCodeActivity);
                break;
        }
        return postcard;
    }

    /**
     * Flags 4 and 6 share the house identity screen. Every other flag uses the code identity
     * screen.
     */
    public static Postcard getIdentityIntent(Context context) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        switch (projectFlag) {
            case 4:
                return ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.HouseIdentityActivity);
            case 6:
                return ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.HouseIdentityActivity);
        }
        return ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Code.CodeIdentityActivityNew);
    }

    public static Postcard getMyHouseIntent(Context context) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        Postcard postcard ;
        switch (projectFlag) {
            case 4:
                postcard = ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.MyHouseActivity);
                break;
            case 6:
                postcard = ARouter.getInstance().build(ArouterPath_Modulel_E_House.House.MyHouseActivity);
                break;
            default:
                postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.MyPassAreaListActivity);
                break;
        }
        return postcard;
    }

    /**
     * Flags 4 and 6 show the house title and let isShowSign decide whether the signature view is
     * shown.
     */
    public static void IsShowSignature(TextView tvName, View signature, boolean isShowSign) {
        int projectFlag = ConfigUtilsBean.PROJECT_FLAG;
        // 设置标题
        switch (projectFlag) {
            case 4:
                tvName.setText("我的房屋");
                signature.setVisibility(isShowSign ? View.VISIBLE : View.GONE);
                break;
            case 6:
                tvName.setText("我的房屋");
                signature.setVisibility(isShowSign ? View.VISIBLE : View.GONE);
                break;
            // Other flags show the pass-area title and keep the signature visible, ignoring
            // isShowSign.
            default:
                tvName.setText("我的通行区域");
                signature.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static int getProjectFlag(){
       return ConfigUtilsBean.PROJECT_FLAG;
    }

}
