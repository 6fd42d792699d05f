/*
 * Customizes the IM chat page, which the SDK builds from a pointcut before calling these
 * overrides. The title bar stays shown and is replaced with an inflated action bar. Its back arrow
 * closes the hosting activity with an exit animation.
 */
package com.evritor.community.yunwang;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 该类是用户自定义扩展IMUI类<br>
 * <p/>
 * 用户在该类中自定义UI操作方法
 */
public class CustomUIHelper extends IMChattingPageUI {
    public CustomUIHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean needHideTitleView(Fragment fragment,YWConversation ywConversation) {
        // Returning false keeps the title area visible, so the custom view built below has a place
        // to appear.
        return false;
    }

    @Override
    public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater layoutInflater, YWConversation ywConversation) {
        // A throwaway RelativeLayout is passed only so the root's layout params resolve, and
        // attachToRoot false returns the view unattached.
        View actionBarView = layoutInflater.inflate(R.layout.action_bar_top, new RelativeLayout(context), false);
        TextView titleTextView = (TextView) actionBarView.findViewById(R.id.tv_title_action_bar_top);
        titleTextView.setText("超级前台");
        ImageView imgBack=(ImageView) actionBarView.findViewById(R.id.img_back_action_bar_top);
        // The back icon is made visible explicitly for this bar.
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity that hosts the chat fragment, then applies the exit
                // animation with 0 meaning no enter animation.
                fragment.getActivity().finish();
                fragment.getActivity().overridePendingTransition(0, R.anim.activity_exit);
            }
        });
        return actionBarView;
    }
}
