/*
 * Shows the members of one house in a list and lets the user add or delete them, acting as the
 * passive view of a presenter set through setPresenter. Lifecycle and click events call into the
 * presenter, which calls back showMembers, showUnitName and the loading and dialog methods to
 * update the screen. The loading view and the content container are swapped so that one is shown
 * while the other is hidden. Adding opens another screen by route, and a successful result from it
 * triggers a fresh load.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.adapter.HouseMembersAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseAllMembersBean;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;
import com.evritor.community.individuation.ehouse.present.HouseMembersContract;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter;
import com.evritor.community.individuation.ehouse.view.BaseConfirmDialog;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

public class HouseMembersFragment extends BaseFragment implements HouseMembersContract.View {
    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.uicontainer)
    RelativeLayout mUicontainer;
    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;

    private HouseMembersContract.Presenter mPresenter;

    private HouseMembersAdapter mAdapter;
    /**房屋所有人员*/
    private List<HouseMemberBean> mHouseMemberList;

    public HouseMembersFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_members;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start runs on every onStart, so the list reloads each time the fragment comes back to
        // the foreground; setPresenter must have been called before this point.
        mPresenter.start();
    }

    private void initView() {
        //设置RecyclerView的管理器
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is drawn in a transparent color, so no visible line separates the rows.
        mRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(android.R.color.transparent).build());
        mAdapter = new HouseMembersAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    @OnClick({R.id.loadingView, R.id.rl_add})
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the loading view after a failed or empty load retries the whole load through
        // start.
        if (id == R.id.loadingView) {
            mPresenter.start();
        } else if (id == R.id.rl_add) {
            mPresenter.addHouseMember();
        }
    }

    private void initEvent() {
        mAdapter.setDeleteClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The adapter keeps each row's HouseMemberBean as the view tag; a row without a
                // tag is ignored. Returning true consumes the long press in either case.
                HouseMemberBean bean = (HouseMemberBean)v.getTag();
                if (bean != null) {
                    mPresenter.showDeleteDialog(bean);
                }
                return true;
            }
        });
        mRlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addHouseMember();
            }
        });
    }

    @Override
    public void setPresenter(HouseMembersContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showUnitName(String unitName) {
        mTvBuildName.setText(unitName);
    }

    @Override
    public void showMembers(List<HouseMemberBean> listBeen) {
        // Keeps the same list the adapter shows, so that addHouseMember can check its size.
        mHouseMemberList = listBeen;
        mAdapter.setHouseMemberBeanList(listBeen);
    }

    @Override
    public void showAddMemberView(boolean visiable) {
        if (visiable) {
            ViewUtil.visiable(mRlAdd);
        } else {
            ViewUtil.gone(mRlAdd);
        }
    }

    @Override
    public void addHouseMember(HouseBean houseBean) {
        // Limits a house to ten members: with 10 already listed the toast is shown and nothing
        // opens, while with 9 the add screen opens. A null list, before any load, is not limited.
        if (mHouseMemberList != null && mHouseMemberList.size() >= 10) {
            showToast("家属或租户人数不能超过10人，请删除历史租户再进行添加，特殊情况添加更多人员请联系物业处理.");
            return;
        }
        // The cast requires the presenter to be a HouseMembersPresenter; any other Presenter
        // implementation fails here with a ClassCastException.
        HouseAllMembersBean houseAllMembersBean = ((HouseMembersPresenter) mPresenter).gethouseAllMembersBean();
        // Passes the house bean and the all-members bean as parcelables under fixed keys, and
        // starts the add screen for a result with request code 0.
        ARouter.getInstance()
               .build(ArouterDefaultPath_Module_O_Plus.Ehouse.House.AddHouseMemberActivity)
               .withParcelable("key_house_bean", houseBean)
               .withParcelable("key_house_all_member_bean", houseAllMembersBean)
               .navigation(getActivity(), 0);
    }

    @Override
    public void showDeleteDialog(String phone) {
        // The phone number is inserted into the confirm text resource through String.format.
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance("", String.format(getString(R.string.tv_delete_house_member_confirm), phone), getString(R.string.btn_cancel), getString(R.string.btn_confirm), false);
        dialog.setConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean result) {
                if (result) {
                    // No member is passed here: the deletion acts on the member the presenter
                    // received earlier in its own showDeleteDialog call.
                    mPresenter.deleteHouseMember();
                }
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the result is RESULT_OK, carries data, and holds the extra with the
        // value true; any other result leaves the screen as it is.
        if (resultCode == getActivity().RESULT_OK && data != null && data.hasExtra("result_add_house_member_success")) {
            boolean success = data.getBooleanExtra("result_add_house_member_success", false);//成功添加
            if (success) {
                // Hides the old list and shows the loading view, then reloads so that the new
                // member appears.
                ViewUtil.gone(mUicontainer);
                ViewUtil.visiable(mLoadingView);
                mPresenter.start();
            }
        }
    }

    @Override
    public void showLoading() {
        ViewUtil.gone(mUicontainer);
        ViewUtil.visiable(mLoadingView);
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isEmpty) {
        if (isEmpty) {
            // isEmpty chooses the empty-members message over the generic failure state.
            mLoadingView.loadEmptyHouseMembers();
        } else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showDialog() {
        // One LoadingDialogFragment is reused for the fragment's life, and the isAdded check
        // prevents a second show while the dialog is already up.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialogFragment();

        if (!mLoadingDialog.isAdded())
            mLoadingDialog.show(getFragmentManager(), "");
    }

    @Override
    public void dimissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded())
            mLoadingDialog.dismissAllowingStateLoss();
    }


    /**
     * 显示 toast
     * @param message 消息
     */
    @Override
    public void showToast(String message) {
        ToastUtil.shwoBottomToast(getActivity(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view; the null check covers a fragment whose
        // presenter was never set.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
