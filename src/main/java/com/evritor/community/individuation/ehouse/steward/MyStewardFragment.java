/*
 * Shows one steward's photo, name, unit, phone, WeChat id and service text, and lets the user
 * switch among several stewards through a full-screen popup list. It acts as the view side of
 * MyStewardContract. The presenter starts loading in onViewCreated, then drives the loading state
 * and pushes data back through showStewardList, showStewardBean, loadFail and the dialog methods.
 * Taps on phone and WeChat are forwarded to the presenter. A popup pick only changes lastPosition
 * and the select flags in mStewardBeanList, and it redraws locally. Presenter lifecycle follows
 * the fragment's resume, pause and destroyView.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.individuation.ehouse.adapter.PopupwindowRcyAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.StewardBean;
import com.evritor.community.individuation.ehouse.house.HouseIdentityActivity;
import com.evritor.community.individuation.ehouse.present.MyStewardContract;
import com.evritor.community.individuation.ehouse.view.CallPhoneDialog;
import com.evritor.community.individuation.ehouse.view.IdentityNoticeDialog;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述：我的管家<br>
 */

public class MyStewardFragment extends BaseFragment implements MyStewardContract.View {
    private static final String TAG = "MyStewardFragment";

    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.tv_steward_service_range)
    TextView mTvStewardServiceRange;
    @BindView(R.id.tv_steward_phone)
    TextView mTvStewardPhone;
    @BindView(R.id.rl_steward_phone)
    RelativeLayout mRlStewardPhone;
    @BindView(R.id.tv_steward_wechat)
    TextView mTvStewardWechat;
    @BindView(R.id.rl_steward_wechat)
    RelativeLayout mRlStewardWechat;
    @BindView(R.id.uicontainer)
    LinearLayout mUicontainer;
    @BindView(R.id.iv_head_view)
    CircleImageView iv_head_view;
    @BindView(R.id.tv_steward_name)
    TextView tv_steward_name;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ll_steward_addr)
    LinearLayout ll_steward_addr;
    @BindView(R.id.tv_steward_addr)
    TextView tv_steward_addr;
    @BindView(R.id.iv_steward_addr)
    ImageView iv_steward_addr;
    /**
     * Set only through setPresenter. onViewCreated, onResume and onPause use it without a null
     * check, so it must be assigned before the view is created.
     */
    private MyStewardContract.Presenter mPresenter;


    private PopupWindow popWindow;

    private RecyclerView popRecyclerView;
    private PopupwindowRcyAdapter mPopupwindowRcyAdapter;
    /**
     * Index into mStewardBeanList of the steward currently shown and marked selected; reset to 0
     * whenever a new list arrives.
     */
    private int lastPosition = 0;
    List<StewardBean> mStewardBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_steward;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Loading starts only after the name and section labels are styled, so the first data
        // shown already uses the bold paint.
        mPresenter.start();
        LogUtil.i(getClass().getSimpleName(), "onViewCreated");
    }

    private void initView() {
        tv_link.getPaint().setFakeBoldText(true);
        tv_service.getPaint().setFakeBoldText(true);
        tv_steward_name.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.loadingView, R.id.rl_steward_phone, R.id.rl_steward_wechat, R.id.iv_steward_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loadingView:
                // Tapping the loading or failure view retries by starting the presenter again.
                mPresenter.start();
                break;
            case R.id.iv_steward_addr:
                //弹出弹框
                inITPopupwindow();
                break;
            case R.id.rl_steward_phone:
                mPresenter.callphone();
                break;
            case R.id.rl_steward_wechat:
                mPresenter.copyWechatId();
                break;
            default:
                break;
        }
    }

    private void inITPopupwindow() {

        // A new popup view, adapter and window are built on every tap of the address icon, and
        // each is seeded from the current list and selection.
        View view = getActivity().getLayoutInflater().inflate(R.layout.rcy_popupwindow, null);
        popRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        //设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        popRecyclerView.setLayoutManager(manager);
        //设置Adapter
        mPopupwindowRcyAdapter = new PopupwindowRcyAdapter();
        // The adapter receives the current index so the popup can highlight the steward on screen.
        mPopupwindowRcyAdapter.setLastPosition(lastPosition);
        mPopupwindowRcyAdapter.setStewardBeanList(mStewardBeanList);
        popRecyclerView.setAdapter(mPopupwindowRcyAdapter);

        //1.构造一个PopupWindow，参数依次是加载的view，宽，高
        popWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                true);

        //设置PopupWindow可获得焦点
        popWindow.setFocusable(true);
        //设置PopupWindow可触摸补充：
        popWindow.setOutsideTouchable(true);
        //设置  这个和上面的那个方法共同作用 产生的效果是：
        //点击外面的区域，会吧PopupWindow给dismiss掉
        //但是会触发底层控件的事件
        popWindow.update();
        ColorDrawable dw = new ColorDrawable(0xC9303642);
        popWindow.setBackgroundDrawable(dw);
        if (!popWindow.isShowing()) {
            //3.将window依附于父组件window的某个坐标下
            popWindow.showAtLocation(mUicontainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Listeners are attached after showing. The root view fills the window, so a tap not
        // consumed by a list row reaches it and dismisses the popup.
        initEvent(view);
    }

    //3.设置监听器
    private void initEvent(View view) {
        //3.1 点了其他位置就消失了
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });

        mPopupwindowRcyAdapter.setSelctListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked row's index is read from its view tag, cast to Integer.
                int position = (Integer) view.getTag();
                // Example: shown index 0 and row 2 tapped, so entry 0 is unflagged, lastPosition
                // becomes 2, entry 2 is flagged and the list refreshes. Tapping the already-shown
                // row skips all of this and only dismisses and redraws.
                if (position != lastPosition) {
                    mStewardBeanList.get(lastPosition).setSelect(false);
                    lastPosition = position;
                    mStewardBeanList.get(position).setSelect(true);
                    mPopupwindowRcyAdapter.notifyDataSetChanged();
                }
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                // Redraws the main card from the chosen entry. No presenter call is made, so
                // switching stewards is purely local.
                initContentView(mStewardBeanList, lastPosition);

            }
        });
    }

    @Override
    public void startAutoPlay(boolean isAuto) {

    }

    @Override
    public void setPresenter(MyStewardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showStewardList(List<StewardBean> data) {
        // The list reference is kept, not copied, so the select flags set later in the popup are
        // written into this same list.
        mStewardBeanList = data;
        lastPosition = 0;
        // The list must hold at least one entry, because initContentView reads index 0 directly.
        initContentView(data, 0);
    }

    /**
     * position must be a valid index into data. Every field on the card is taken from that single
     * entry.
     */
    private void initContentView(List<StewardBean> data, int position) {
        GlideUtil.loadPic(getActivity(), data.get(position).getImgUrl(), iv_head_view);
        tv_steward_name.setText(data.get(position).getName());

        // Example: one steward gives GONE and no way to open the picker, while two or more show
        // the icon.
        iv_steward_addr.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        tv_steward_addr.setText(data.get(position).getUnitName());
        mTvStewardPhone.setText(data.get(position).getTelephone());
        mTvStewardWechat.setText(data.get(position).getWechatid());
        mTvStewardServiceRange.setText(data.get(position).getContent());
    }

    @Override
    public void showStewardBean(StewardBean data) {
        // Each label is null-checked, so a call arriving while the views are unbound only skips
        // that label instead of throwing.
        if (mTvStewardServiceRange != null) {
            mTvStewardServiceRange.setText(data.getContent());
        }
        if (mTvStewardPhone != null) {
            mTvStewardPhone.setText(data.getTelephone());
        }
        if (mTvStewardWechat != null) {
            mTvStewardWechat.setText(data.getWechatid());
        }
    }

    @Override
    public void callPhone(String telephone) {
        startAutoPlay(false);
        // The telephone number is passed as the second argument. The dialog is shown on the
        // fragment manager, and the dismiss listener calls startAutoPlay(true) to undo the earlier
        // startAutoPlay(false).
        CallPhoneDialog dialog = CallPhoneDialog.newInstance("", telephone);
        dialog.setOnDismissListener(new CallPhoneDialog.OnDismissListener() {
            @Override
            public void dimiss() {
                startAutoPlay(true);
            }
        });

        dialog.show(getFragmentManager());
    }

    /**
     * 显示提示房屋身份验证dialog
     */
    @Override
    public void showIdentityDialog() {
        IdentityNoticeDialog loadDialog = new IdentityNoticeDialog();
        loadDialog.setIdentityListener(new IdentityNoticeDialog.IdentityListener() {
            @Override
            public void indentity() {
                // Request code 0. The result comes back through onActivityResult, which does not
                // check the code.
                startActivityForResult(new Intent(getActivity(), HouseIdentityActivity.class), 0);
            }
        });
        loadDialog.show(getFragmentManager());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only on RESULT_OK with a non-null intent. Example: RESULT_OK with null data, or
        // RESULT_CANCELED, leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mPresenter.start();
        }

    }

    @Override
    public void showLoading() {
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        // Success path: the loading view is hidden and the content container revealed. The
        // container's starting visibility comes from the layout.
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isEmpty) {
        // isEmpty picks the "no steward" state over the generic failure state, and both stay
        // tappable for a retry.
        if (isEmpty) {
            mLoadingView.loadEmptySteward();
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showToast(String desc) {
        ToastUtil.shwoBottomToast(getActivity(), desc);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dimissDialog() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded one to one, so the presenter sees the same lifecycle as
        // the fragment.
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null-checked here, unlike onResume and onPause. pause runs before destroy so the
        // presenter stops work before it is torn down.
        if (mPresenter != null) {
            mPresenter.pause();
            mPresenter.destroy();
        }
    }

    @Override
    public void showIndicator(boolean bVisible) {

    }
}
