/*
 * Holds the codes that name the personal-menu modules, plus helpers that work on
 * FunctionModuleInfo trees. The two lookups search only the direct children of one module, unlike
 * the recursive search in FunctionModel. creatMenuView turns a module into a clickable MenuView
 * whose label and icon are picked by its code.
 */
package com.evritor.community.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.views.MenuView;
import com.module.oplus.R;

import java.util.List;

public class FunctionUtil {
    /**
     * 我的订阅
     */
    public static final String CODE_MY_SUBSCRIBE = "M0501";

    /**
     * 我的活动
     */
    public static final String CODE_FOUNCTION_MY_ACTIVITY = "M0503";

    /**
     * 我的优惠券
     */
    public static final String CODE_FOUNCTION_MY_COUPON = "M0504";

    /**
     * 我的服务
     */
    public static final String CODE_FOUNCTION_MY_SERVICE = "M0505";

    /**
     * 我的预约
     */
    public static final String CODE_FOUNCTION_MY_APPOINTMENT = "M0506";

    /**
     * 我的消息
     */
    public static final String CODE_FOUNCTION_MESSAGE = "M0507";

    /**
     * 通行区域
     */
    public static final String CODE_FOUNCTION_PASS_AREA = "M0508";

    /**
     * M0509设置
     */
    public static final String CODE_FOUNCTION_SETTING = "M0509";

    /**
     * 服务申请
     */
    public static final String CODE_FOUNCTION_MY_SERVICE_APPLY = "M0510";

    /**
     * M0511 签到
     */
    public static final String CODE_FOUNCTION_SIGN_IN = "M0511";

    /**
     * 最优V卡包
     */
    public static final String CODE_OPULUS_WALLET = "M0514";
    /**
     * M0512 卡包
     */
    public static final String CODE_FOUNCTION_MY_CARD_BAG = "M0512";

    /**
     * M0513 意见反馈
     */
    public static final String CODE_FOUNCTION_ADAVICE = "M0513";

    /**
     * M0531 我的房屋
     */
    public static final String CODE_CONFIRM_MY_HOUSE = "M0531";

    /**
     * M0532 人脸识别
     */
    public static final String CODE_FACE_ID = "M0532";

    /**
     * M0533 购物车
     */
    public static final String CODE_SHOPPING_CART = "M0533";
    /**
     * M0542 停车发票
     */
    public static final String CODE_PARKING_INVOICE = "M0542";
    /**
     * M0502 展示我的房屋
     */
    public static final String CODE_FOUNCTION_SHOW_MY_HOUSE = "M0502";

    /**
     * 判断info的子模块中是否有Code对应的模块
     */
    public static boolean hasFuncModule(FunctionModuleInfo info, String code) {
        // A null module or an empty code gives false before the children are read.
        if (info == null) {
            return false;
        }

        if (code == null || code.equals("")) {
            return false;
        }

        List<FunctionModuleInfo> subInfos = info.getModules();
        if (subInfos == null || subInfos.size() == 0) {
            return false;
        }
        // Only direct children are checked, so a match deeper in the tree gives false.
        for (int i = 0; i < subInfos.size(); i++) {
            FunctionModuleInfo funcInfo = subInfos.get(i);
            if (funcInfo != null) {
                if (code.equals(funcInfo.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same direct-children search as hasFuncModule but returns the first matching module
     * itself. A null module, a null or empty code, or no match gives null.
     */
    public static FunctionModuleInfo getFuncModule(FunctionModuleInfo info, String code) {
        if (info == null) {
            return null;
        }
        if (code == null || code.equals("")) {
            return null;
        }

        List<FunctionModuleInfo> subInfos = info.getModules();
        if (subInfos == null || subInfos.size() == 0) {
            return null;
        }

        for (int i = 0; i < subInfos.size(); i++) {
            FunctionModuleInfo funcInfo = subInfos.get(i);
            if (funcInfo != null) {
                if (code.equals(funcInfo.getCode())) {
                    return funcInfo;
                }
            }
        }

        return null;
    }

    /**
     * The module is stored as the view's tag so a shared click listener can tell which menu was
     * tapped. The module's code must be non-null, because equals is called on it.
     */
    public static MenuView creatMenuView(Context context, FunctionModuleInfo module, View.OnClickListener clickListener) {
        MenuView menuView = new MenuView(context);
        menuView.setOnClickListener(clickListener);
        menuView.setTag(module);
        String code = module.getCode();
        // Eight codes get a label and icon. Any other code, such as CODE_FOUNCTION_SIGN_IN,
        // returns a MenuView with only the listener and tag set.
        if (code.equals(FunctionUtil.CODE_FOUNCTION_MESSAGE)) {//我的消息
            initMenu(menuView, module, R.string.title_my_message, R.drawable.pic_message);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_MY_COUPON)) {//我的优惠券
            initMenu(menuView, module, R.string.my_coupon, R.drawable.pic_voucher);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_SETTING)) {//设置
            initMenu(menuView, module, R.string.title_my_setting, R.drawable.pic_setting);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_PASS_AREA)) {//通行区域
            initMenu(menuView, module, R.string.title_my_pass_area, R.drawable.pic_area);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_MY_ACTIVITY)) {//我的活动
            initMenu(menuView, module, R.string.title_my_activity, R.drawable.pic_activity);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_MY_SERVICE)) {//我的客服
            initMenu(menuView, module, R.string.title_my_service, R.drawable.pic_wdkf);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_MY_APPOINTMENT)) {//我的预约
            initMenu(menuView, module, R.string.title_my_appointment, R.drawable.pic_wdyy);
        } else if (code.equals(FunctionUtil.CODE_FOUNCTION_SHOW_MY_HOUSE)) {//我的房屋
            initMenu(menuView, module, R.string.title_show_my_house, R.drawable.pic_mylistings);
        }
        return menuView;
    }
    /**
     * The name sent with the module is used first, and the string resource is the fallback when
     * that name is null or empty. The icon comes from the resource in both cases.
     */
    private static void initMenu(MenuView menuView, FunctionModuleInfo module, int nameId, int iconId){
        if (TextUtils.isEmpty(module.getName())) {
            menuView.setMune(nameId);
        } else {
            menuView.setMune(module.getName());
        }
        menuView.setIcon(iconId);
    }
}
