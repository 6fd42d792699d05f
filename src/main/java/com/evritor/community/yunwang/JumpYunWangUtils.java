/*
 * Opens a customer-service chat if the IM login has succeeded, and otherwise starts a new login
 * data load and shows a failure toast. The chat contact is built from the user, group and service
 * ids that GetIMLoginData saved in preferences. On the first entry a guide view is shown over the
 * chat, and a preference flag records that it has been shown.
 */
package com.evritor.community.yunwang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

/**
 * 通过点击按钮，跳转到聊天界面工具类
 */

public class JumpYunWangUtils {
    private static final String IS_FIRST_TIME_ENTER_YUN_WANG = "is_first_time_enter_yun_wang";

    public static void jumpToServer(Context mContext) {

        if (GetIMLoginData.getInstance().isImIsLoginSuccess()) {
            String userId = SPUtils.getPrefString(GetIMLoginData.USER_ID);
            // Gets the kit for the stored user id, the same pairing that loginIM used to create
            // it.
            final YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance(userId, ConfigUtils.YUN_WANG_APP_KEY);
            showGuideView(mContext, imKit);
            // If the stored group id is not a valid integer, parseInt throws and the group stays
            // 0.
            int vipGroup = 0;
            try {
                String groupId = SPUtils.getPrefString(GetIMLoginData.GROUP_ID);
                vipGroup = Integer.parseInt(groupId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String serviceId = SPUtils.getPrefString(GetIMLoginData.SERVICE_ID);
            Intent intent = imKit.getChattingActivityIntent(new EServiceContact(serviceId, vipGroup));
            // An activity starts the chat for a result with request code 100, and any other
            // context starts it plainly.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, 100);
            } else {
                mContext.startActivity(intent);
            }
        } else {
            // Starts a new fetch and login so that a later tap can succeed, but this tap still
            // ends with the failure toast.
            GetIMLoginData.getInstance().loadIMData();
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "连接客服失败");
        }
    }

    private static void showGuideView(Context context, final YWIMKit imKit) {
        View view = LayoutInflater.from(context).inflate(R.layout.yun_wan_guide, null);
        // While the flag is unset the guide is shown and the flag is set, so every later entry
        // hides the guide instead.
        boolean isFirstTimeEnterYunWang = SPUtils.getPrefBoolean(IS_FIRST_TIME_ENTER_YUN_WANG);
        if (!isFirstTimeEnterYunWang) {
            imKit.showCustomView(view);
            SPUtils.setPrefBoolean(IS_FIRST_TIME_ENTER_YUN_WANG, true);
        } else {
            imKit.hideCustomView();
        }
        // Tapping the guide hides it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imKit.hideCustomView();
            }
        });
    }
}
