/*
 * Builds each screen as a LinearLayout container whose first child is a top bar inflated from
 * layout_top_bar_2018. Subclasses add their content below the bar through mRootLinearLayout and
 * can set the bar's title with setTitleString once onCreate has run.
 */
package com.evritor.community.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.module_commonconstrution.Base.activity.BaseMethodActivity;
import com.module.oplus.R;

public class BaseTopBarActvitiy extends BaseMethodActivity {

    private TextView mTvTitle;
    private View mTopView;
    public LinearLayout mRootLinearLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBeforSetContentView();
        setContentView(R.layout.activity_only_linearlayout);
        // The bar is inflated with no parent and then added to ll_root, which makes it the first
        // child; content added later stacks under it.
        mTopView = View.inflate(this, getTopBarLayout(), null);
        mRootLinearLayout = (LinearLayout) findViewById(R.id.ll_root);
        mRootLinearLayout.addView(mTopView);
        initTopBar();

    }

    private void initTopBar() {
        // getTopBarLayout always returns layout_top_bar_2018, so this branch always runs: it hides
        // the plain back image and makes the toolbar's navigation icon finish the activity.
        if (getTopBarLayout() == R.layout.layout_top_bar_2018) {
            mTvTitle = (TextView) mTopView.findViewById(R.id.tv_header);
            ((ImageView) mTopView.findViewById(R.id.img_back_action_bar_top))
                    .setVisibility(View.GONE);
            Toolbar toolbar = (Toolbar) mTopView.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.button_back); // 设置返回键图标
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Has no effect if called before onCreate has found tv_header, because mTvTitle is still null
     * then.
     */
    public void setTitleString(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }


    private int getTopBarLayout() {
        return R.layout.layout_top_bar_2018;
    }

    public View getTopView() {
        return mTopView;
    }

    public LinearLayout getRootLinearLayout() {
        return mRootLinearLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setBeforSetContentView() {

    }
}
