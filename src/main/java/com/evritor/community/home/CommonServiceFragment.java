/*
 * Shows the service catalogue for one home module and lets the user edit two shortcut lists: a
 * head list of home entries and a foot list of quick entries. onActivityCreated reads the module
 * arguments, may request a banner, and requests the module tree. getEditList flattens the response
 * into a four-column grid, whose adapter carries the head editor as its header view and the foot
 * editor as its footer view. Edit mode starts from a header or footer edit button and is tracked
 * by isEditing and isEditHeadView. It ends with cancel, which restores the *Save snapshots, or
 * with finish, which posts the chosen ids and, on success, refreshes the snapshots and posts a
 * HomeRefreshEvent. Taps on a service go through jumpService, which may hold the jump until an
 * EventBus status reply reaches onEvent.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CommonServiceAdapter;
import com.evritor.community.adapter.EditRclAdapter;
import com.evritor.community.adapter.HeadServiceAdapter;
import com.evritor.community.adapter.HeadSixImgAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.EditModuleNavigateElement;
import com.evritor.community.download.SaveModuleNavigateElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.view.DotTab;
import com.module.oplus.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Common services page with editable head and foot service lists. */
public class CommonServiceFragment extends BaseFragment implements PromptDialog.OnPromptClickListener {

    /**
     * TAG is also the payload that getLatestState posts and that onEvent compares, so changing it
     * changes which status replies this fragment acts on.
     */
    private String TAG = "CommonServiceFragment";

    @BindView(R.id.toolbar_state_1)
    RelativeLayout mToolbarState1;
    /* 返回图标 */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_service_finish)
    public TextView mTvServiceFinish;

    /**
     * Kept as a field because the response listener parses through the same element that built the
     * request.
     */
    private EditModuleNavigateElement mEditModuleNavigateElement;
    private SaveModuleNavigateElement mSaveModuleNavigateElement;
    public String mTitle;
    /**
     * Root module being edited. After onActivityCreated it is the instance held by FunctionModel,
     * so loadHeadSaveComplete writes the saved head list into that shared object.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo;
    /**
     * Flattened grid data from getEditList. It is null until the first successful load, and the
     * empty-state check in loadCompleted relies on that.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mContentList;
    private PromptDialog mPromptDialog;
    private Unbinder mUnbinder;
    /**
     * Service waiting for the identity check; set in jumpService and read by checkStatus when the
     * status reply arrives.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
    private NoticeUIT003Dialog noticeUIT003Dialog;
    /**
     * Argument value that picks the module code in setCode, the banner request in initView and the
     * guide layout in setGuide.
     */
    private String serviceType;
    private ServiceADInfo mServiceADInfo;
    private CommonServiceAdapter mCommonServiceAdapter;
    /**
     * True while either editor is open; the content, head and foot tap listeners return early on
     * it, so taps edit instead of navigating.
     */
    private boolean isEditing;

    /**
     * Only the title is set here. The caller must also supply arguments with the service type and
     * module keys, because onCreate and onActivityCreated dereference getArguments() without a
     * null check.
     */
    public static CommonServiceFragment newInstance(String title) {
        CommonServiceFragment fragment = new CommonServiceFragment();
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * Sets the page title.
     *
     * @param pTitle
     */
    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dialogs are created once so checkStatus can hand the same instances to CacheUtils
        // on every status check; this fragment receives the prompt's answer through onPromptClick.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
        serviceType=getArguments().getString("key_code_home_to_other_service");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_common_service_new, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Registration here is balanced by the unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Quick-entry root whose modules seed the foot list. It is replaced by an empty module when
     * absent, so loadCompleted and loadFootSaveComplete never see null.
     */
    private FunctionModuleInfo mFunctionFastModule;
    /**
     * Foot list shown by footCanNotEdit and footCanEdit. It is rebuilt as a new list on every
     * loadCompleted, then reordered, grown and shrunk in place while editing.
     */
    private List<FunctionModuleInfo> mFootList;
    /**
     * Head list as last saved: the fixed entries followed by the draggable ones. The finish button
     * rebuilds it before saving.
     */
    private List<FunctionModuleInfo> mHeadList;

    private RecyclerView home_service_list_state1;

    @BindView(R.id.ll_banner_dottab)
    LinearLayout  ll_banner_dottab; //banner and dottab

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.dottab)
    DotTab mDotTab;

    @BindView(R.id.loadStateView)
    LoadStateView mLoadStateView;
    /**
     * Top-level modules from the last response, searched by code in getFuncModule; the error path
     * sets it to null.
     */
    private List<FunctionModuleInfo> mListState2 = new ArrayList<FunctionModuleInfo>();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The argument copy is swapped for the model's instance with the same code, so edits land
        // on the shared model. If the argument is absent, or the model has no module with that
        // code, the field is null and no head data is built.
        mFunctionModuleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) args.getSerializable("key_code_edit_module_head");
        if (mFunctionModuleInfo != null)
            mFunctionModuleInfo = FunctionModel.getInstance().getFuncModule(mFunctionModuleInfo.getCode());
        mFunctionFastModule = (FunctionModuleInfo) args.getSerializable("key_code_fast_module");
        if (mFunctionFastModule == null) {
            mFunctionFastModule = new FunctionModuleInfo();
        }
        // initView needs only the title and service type, while loadData needs both modules
        // resolved above, so the module lookup comes first.
        initView();
        loadData(mFunctionModuleInfo, mFunctionFastModule);

        initBack();

    }

    private void initView() {
        tvTitle.setText(mTitle);
        // Only the life plus type requests a banner. For other types the banner container keeps
        // its layout state and imgs stays empty.
        if (serviceType!=null&&serviceType.equals("key_code_life_plus"))
        {
            final ServiceADElement serviceADElement=new ServiceADElement();
            serviceADElement.setParams(CacheUtils.getProjectId(),"3");
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(serviceADElement, new Response.Listener<String>() {
                @Override
                    public void onResponse(String response) {
                    // The parsed info is stored in the field, and the images chosen from it by
                    // getImageList go to setBanner.
                    mServiceADInfo=serviceADElement.parseResponseData(response);
                    setBanner(getImageList(mServiceADInfo));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed ad request hides the banner and the dots together.
                    ViewUtil.gone(
                            ll_banner_dottab);
                }
            }));

        }
    }

    /**
     * Reused by every getImageList call and passed straight to the banner, so the banner holds
     * this same list. setGuide reads it to choose the guide layout.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    /**
     * An empty list hides the banner block. Otherwise the banner is configured with the Glide
     * loader and auto play, started, and paired with one dot per image.
     */
    private void setBanner(ArrayList<String> imgList) {
        if (imgList.isEmpty())
        {
            ViewUtil.gone(
                    ll_banner_dottab);
        }else {

            ViewUtil.visiable(
                    ll_banner_dottab);
            mBanner.setBannerStyle(0);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.isAutoPlay(true);
            mBanner.setImages(imgList);
            mBanner.start();

            // One dot per image: with three covers the tab has three dots, and selecting page 2
            // lights the third.
            mDotTab.generateDots(imgList.size(),16,16,16);
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The page listener can still fire after the view is unbound, when the bound
                    // DotTab may be null.
                    if (mDotTab != null)
                        mDotTab.setPositionDotOnclick(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }



    }

    /**
     * Clears imgs, then fills it from news covers when isEmpty is "1" and news exist, skipping
     * null entries and null covers. Otherwise it uses the static cover if that is non-empty.
     * Example: isEmpty "1" with three news, one lacking a cover, gives two images. isEmpty "1"
     * with an empty news list falls through to the static cover. A null info leaves the list
     * empty.
     */
    public ArrayList<String> getImageList(ServiceADInfo mServiceADInfo) {
        if (!imgs.isEmpty()) imgs.clear();
        if (mServiceADInfo != null) {
            if ("1".equals(mServiceADInfo.getIsEmpty()) && mServiceADInfo.getNews() != null && !mServiceADInfo.getNews().isEmpty()) {
                for (int i=0; i < mServiceADInfo.getNews().size();i++){
                    ServiceADInfo.ServiceNewsInfo serviceNewsInfo = mServiceADInfo.getNews().get(i);
                    if (serviceNewsInfo != null){
                        if(serviceNewsInfo.getNewsCover() !=null){
                            imgs.add(serviceNewsInfo.getNewsCover());
                        }
                    }
                }
            }else if (!TextUtils.isEmpty(mServiceADInfo.getStaticCover())){
                imgs.add(mServiceADInfo.getStaticCover());
            }
        }

        return imgs;
    }




    /** 服务列表对应的首页入口信息
     * @param pItemInfo  功能模块根信息
     * @param fastEntrances  快捷入口功能模块信息
     * */
    private void loadData(FunctionModuleInfo pItemInfo, FunctionModuleInfo fastEntrances) {
        // The load state view shows loading until the response either hides it or switches it to
        // the empty message.
        mLoadStateView.setVisibility(View.VISIBLE);
        mLoadStateView.loading();
        getServiceModule(pItemInfo, fastEntrances);

    }

    /**
     * Requests the module tree for pItemInfo. On success with a non-empty list it builds all lists
     * through loadCompleted; the fast module is passed along untouched for the foot list.
     */
    public void getServiceModule(final FunctionModuleInfo pItemInfo, final FunctionModuleInfo fastEntrances) {
        mEditModuleNavigateElement = new EditModuleNavigateElement();
        FunctionModuleInfo mFuncModuleState2 = pItemInfo;
        // A null root sends empty code and id, and the check in the listener then shows the empty
        // state.
        mEditModuleNavigateElement.setParams(mFuncModuleState2 == null ? ""
                : mFuncModuleState2.getCode(), mFuncModuleState2 == null ? "" : mFuncModuleState2.getId(), "6");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEditModuleNavigateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseStr) {
                // 内容区域数据
                mEditModuleNavigateElement.parseResponseData(responseStr);
                // Overwrites the previous list, so getFuncModule searches only the latest
                // response.
                mListState2 = mEditModuleNavigateElement.getRet().getList();
                // The page is built only when the list has items and a root module exists. A null
                // list, or items with a null root, show the empty state.
                if (mListState2 != null&&mListState2.size()>0&&pItemInfo != null)
                {


                        LogUtils.i(TAG, "mListState2:" + mListState2.toString());
                        loadCompleted(pItemInfo, fastEntrances);
                    // The guide is shown only after the lists exist; imgs holds whatever the
                    // banner request has filled by then.
                    setGuide(serviceType);
                }else {
                    // Otherwise the empty state shows without building any lists.
                    ViewUtil.visiable(mLoadStateView);
                    if (mLoadStateView != null){
                        mLoadStateView.loadEmpty("暂无服务信息");
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The stale list is dropped so getFuncModule finds nothing. loadCompleted(null,
                // null) then empties head and foot lists; with mContentList untouched it shows the
                // empty state when nothing was loaded before, or rebuilds the grid from the
                // earlier content.
                if (mListState2 != null) {
                    mListState2.clear();
                    mListState2 = null;
                }
                loadCompleted(null, null);
            }
        }));


    }

    /**
     * The guide is shown only for PROJECT_FLAG 0 or 7 and a non-null type. Life plus picks the
     * banner layout when imgs has entries; every other case uses the no-banner layout. Each guide
     * is labelled with the service type.
     */
    private void setGuide(String serviceType) {
        if (ConfigUtilsBean.PROJECT_FLAG==0||ConfigUtilsBean.PROJECT_FLAG==7){
        if (serviceType!=null){
            if (serviceType!=null&&serviceType.equals("key_code_life_plus")){
                if (!imgs.isEmpty()){
                    NewbieGuide.with(getSafeActivity())
                            .setLabel(serviceType)
                            .addGuidePage(GuidePage.newInstance()

                                    .setLayoutRes(R.layout.layout_guide_edit_service)
                            ).show();
                }else{
                    NewbieGuide.with(getSafeActivity())
                            .setLabel(serviceType)
                            .addGuidePage(GuidePage.newInstance()

                                    .setLayoutRes(R.layout.layout_guide_edit_service_no_banner)
                            ).show();
                }

            }else {
                NewbieGuide.with(getSafeActivity())
                        .setLabel(serviceType)
                        .addGuidePage(GuidePage.newInstance()

                                .setLayoutRes(R.layout.layout_guide_edit_service_no_banner)
                        )
                        .show();
            }
        }
        }
    }

    /**
     * 设置列表数据
     *
     * @param mainData
     */
    private void loadCompleted(FunctionModuleInfo mainData, FunctionModuleInfo fastEntrances) {
        // Rebuilds head, foot and content lists from scratch. mainData only gates the head
        // section, whose entries are read from mFunctionModuleInfo.
        mHeadList = new ArrayList<>();
        mFootList = new ArrayList<>();
        /**********************生成底部可以编辑的Item的数据*************************************/
        if (fastEntrances != null) {
            List<FunctionModuleInfo> modules = fastEntrances.getModules();
            if (modules != null && !modules.isEmpty()) {
                for(FunctionModuleInfo moduleInfo : modules){
                    try {
                        // Clones keep editing from touching fastEntrances until
                        // loadFootSaveComplete writes the result back; an entry whose clone fails
                        // is left out.
                        mFootList.add(moduleInfo.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        /**********************生成头部Item的所有数据*************************************/
        if (mainData != null) {
            // mainData serves only as a null check; on the loadData path it is the same object as
            // mFunctionModuleInfo.
            List<FunctionModuleInfo> list = mFunctionModuleInfo.getModules();
            mHeadListSave.clear();
            mHeadNoCanDragList.clear();
            mHeadCanDragList.clear();
            mHeadListCanDragSave.clear();
            if (list != null && !list.isEmpty()) {
                for (FunctionModuleInfo e : list) {

                    try {
                        mHeadList.add(e.clone());
                        // These lists are cleared before the loop, so a second load replaces what
                        // earlier loads left. getIsRecommend() must be non-null. Entries
                        // with "1" stay fixed; all others become draggable and are also copied
                        // into the cancel snapshot.
                        mHeadListSave.add(e.clone());
                        //不可以拖动的Item
                        if (e.getIsRecommend().equals("1"))
                            mHeadNoCanDragList.add(e.clone());
                        else {
                            mHeadCanDragList.add(e.clone());
                            mHeadListCanDragSave.add(e.clone());
                        }
                    } catch (CloneNotSupportedException e1) {
                        e1.printStackTrace();
                    }


                }

            }
            // Content comes from the top-level module whose code matches the service type,
            // flattened for the grid. The snapshot holds the same item objects, so cancel can
            // restore order and membership.
            mContentList = getEditList(getFuncModule(setCode()));
            mContentListSave.clear();
            mContentListSave.addAll(mContentList);
        }

        // An empty content list hides the grid behind the empty message, even if head or foot data
        // exist, since both editors live inside the grid adapter.
        if (mContentList != null && !mContentList.isEmpty()) {
            ViewUtil.gone(mLoadStateView);
            setContentRecyclerData(mContentList);
        } else {
            ViewUtil.visiable(mLoadStateView);
            if (mLoadStateView != null){
                mLoadStateView.loadEmpty("暂无服务信息");
            }


        }

    }

    /**
     * Maps the service type to the module code searched in mListState2; an unmatched type yields
     * "" and so no content. serviceType must be non-null here, since a switch on a null String
     * throws NullPointerException.
     */
    private String setCode() {
        String code = "";
        switch (serviceType) {
            case "key_code_life_plus":
                code = "M08";
                break;
            case "KEY_CODE_realty_service":
                code = "M07";
                break;

            case "key_code_service":
                code = "M09";
                break;
        }
        return code;
    }

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Cancel discards the current edit. It restores the draggable head list and the content from
     * their snapshots, clears the marks set while adding, hides delete icons, and returns the
     * toolbar and editor views to browse mode. It does nothing before the grid adapter exists.
     */
    private void initBack() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonServiceAdapter!=null) {
                    if (!mHeadCanDragList.isEmpty())
                        mHeadCanDragList.clear();
                    // clear and addAll keep the same list instance that headCanDrag holds, so the
                    // adapter sees the restored entries.
                    mHeadCanDragList.addAll(mHeadListCanDragSave);
                    if (!addedTheHeadList.isEmpty())
                        for (FunctionModuleInfo info : addedTheHeadList)
                        {
                            // Entries added to the head during this edit were marked "1";
                            // resetting them removes the marks from the content grid.
                            info.setIsSelected("0");
                        }

                    if (mContentListSave != null && !mContentListSave.isEmpty()) {
                        mContentList.clear();
                        mContentList.addAll(mContentListSave);
                    }
                    mCommonServiceAdapter.setShowDelete(false);
                    mCommonServiceAdapter.setShowDeleteFoot(false);
                    mCommonServiceAdapter.notifyDataSetChanged();
                    mTvServiceFinish.setVisibility(View.GONE);
                    isEditing = false;
                    mIvBack.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                    // ll_edit_state1 and ll_edit_state2 live in the footer, which exists only when
                    // the foot list was non-empty. Foot mode can only be entered through the
                    // footer's edit button, so this branch runs with both set.
                    if (isEditHeadView) {
                        tv_edit.setVisibility(View.VISIBLE);
                        rcl_head_six_img.setVisibility(View.VISIBLE);
                        mRclHomeListState2.setVisibility(View.GONE);
                        mRclHomeListState3.setVisibility(View.GONE);
                    } else {
                        ll_edit_state1.setVisibility(View.VISIBLE);
                        ll_edit_state2.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 返回上一级
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the hosting activity rather than popping the fragment.
                getSafeActivity().finish();
            }
        });
    }

    /**
     * Creates the grid adapter over contentList, attaches the head editor as header and, when foot
     * entries exist, the foot editor as footer, then wires the tap listeners. It does nothing if
     * the view is not bound.
     */
    public void setContentRecyclerData(final List<FunctionModuleInfo> contentList) {
        if (mRecyclerView != null) {
            mCommonServiceAdapter = getCommonServiceAdapter(contentList);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SIZE_SPAN_COUNT));

            // Title rows from getEditList have span 4 and fill a row; service cells have span 1,
            // so four share a row.
            mCommonServiceAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup(){
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return contentList.get(position).getSpanSize();
                }});

            // addHeadView also installs the finish button's listener, so finish works only once
            // the grid has been built.
            addHeadView(mCommonServiceAdapter);
            if (mFootList != null&&!mFootList.isEmpty())
            addFootView(mCommonServiceAdapter);
            mRecyclerView.setAdapter(mCommonServiceAdapter);

            LogUtils.i(TAG,"头部列表数据:"+mHeadList.toString());
            LogUtils.i(TAG,"尾部列表数据:"+mFootList.toString());
            initEvent(mCommonServiceAdapter);
        }
    }


    @NonNull
    public CommonServiceAdapter getCommonServiceAdapter(List<FunctionModuleInfo> contentList) {
        return new CommonServiceAdapter(contentList);


    }



    private TextView tv_edit;
    TextView tv_home_service;
    private RecyclerView mRclHomeListState1;
    private RecyclerView mRclHomeListState2;
    private RecyclerView mRclHomeListState3;
    private RecyclerView rcl_head_six_img;
    private LinearLayout ll_edit_state1;
    private LinearLayout ll_edit_state2;
    public TextView mTv_edit_head;

    /**
     * Inflates the head editor, which holds the saved-head strip, the fixed grid and the draggable
     * grid. It attaches the editor as header and installs the edit and finish listeners.
     */
    public void addHeadView(final CommonServiceAdapter commonServiceAdapter) {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.new_service_head, null, false);
        tv_edit = (TextView) headView.findViewById(R.id.tv_edit);
        rcl_head_six_img = (RecyclerView) headView.findViewById(R.id.rcl_head_six_img);
        setHeadSixImg();
        tv_home_service = (TextView) headView.findViewById(R.id.tv_home_service);
        tv_home_service.getPaint().setFakeBoldText(true);
        mRclHomeListState2 = (RecyclerView) headView.findViewById(R.id.home_service_list_state2);
        mRclHomeListState3 = (RecyclerView) headView.findViewById(R.id.home_service_list_state3);
        commonServiceAdapter.addHeaderView(headView);
        setCanEditHeadRecycler();
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mHeadCanDragList.isEmpty())
                    mHeadCanDragList.clear();
                // The draggable list is refilled from the last saved snapshot, so each edit
                // session starts from the saved order.
                mHeadCanDragList.addAll(mHeadListCanDragSave);
                headCanDrag.notifyDataSetChanged();
                mRclHomeListState2.setVisibility(View.VISIBLE);
                mRclHomeListState3.setVisibility(View.VISIBLE);
                rcl_head_six_img.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                mIvBack.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                isEditHeadView = true;
                // The adapter is told the head is being edited and gets the head delete flag; its
                // cell child taps are then handled in initEvent as additions to the head.
                mCommonServiceAdapter.setEditHeadView(true);
                ViewUtil.gone(mTv_edit_foot);
                mTvServiceFinish.setVisibility(View.VISIBLE);
                commonServiceAdapter.setShowDelete(true);
                commonServiceAdapter.setShowDeleteFoot(false);
                isEditing = true;


            }
        });


        //完成按钮
        mTvServiceFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish saves the list being edited. For the head it rebuilds mHeadList as fixed
                // entries then draggable ones and posts their ids; for the foot it posts
                // mFootList. Edit mode ends only in the save-complete handlers, so a failed save
                // keeps the editor open.
                if (isEditHeadView) {
                    if (!addedTheHeadList.isEmpty())
                        addedTheHeadList.clear();
                    if (!mHeadList.isEmpty())
                        mHeadList.clear();
                    // Fixed entries always come first: with fixed A, B and draggable C, D the
                    // saved order is A, B, C, D.
                    mHeadList.addAll(mHeadNoCanDragList);
                    mHeadList.addAll(mHeadCanDragList);
                    saveHeadServiceModule();
                    showLoadingDialog();
                    LogUtils.i(TAG, "保存头部列表数据:" + mHeadList.toString());
                } else {
                    ViewUtil.visiable(mTv_edit_head);
                    ViewUtil.visiable(mTv_edit_foot);
                    saveFootServiceModule();
                    showLoadingDialog();
                    LogUtils.i(TAG, "保存尾部列表数据:" + mFootList.toString());
                }
            }


        });


    }

    /**
     * Horizontal strip showing the saved head entries while not editing.
     */
    private void setHeadSixImg() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getSafeActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcl_head_six_img.setLayoutManager(linearLayoutManager1);
        // The adapter holds mHeadListSave itself, which is why that list is only cleared and
        // refilled, never reassigned.
        mHeadSixImgAdapter = new HeadSixImgAdapter(R.layout.item_head_six_img, mHeadListSave);
        rcl_head_six_img.setAdapter(mHeadSixImgAdapter);
    }

    private TextView mTv_edit_foot;

    /**
     * Inflates the foot editor with a read-only grid (state1), an editable draggable grid (state2)
     * and the two panels they switch between. Both grids use four columns, and the editor is
     * attached as the adapter's footer.
     */
    private void addFootView(CommonServiceAdapter commonServiceAdapter) {
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.edit_module_foot, null, false);
        mTv_edit_foot = (TextView) footView.findViewById(R.id.tv_edit);
        mTv_edit_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to foot mode swaps the footer's panels and sets the foot delete flag.
                // With isEditHeadView false, content child taps and the finish button act on the
                // foot.
                isEditHeadView = false;
                mCommonServiceAdapter.setEditHeadView(false);
                ll_edit_state1.setVisibility(View.GONE);
                ll_edit_state2.setVisibility(View.VISIBLE);
                ViewUtil.gone(mTv_edit_head);
                mIvBack.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                mTvServiceFinish.setVisibility(View.VISIBLE);
                mCommonServiceAdapter.setShowDelete(false);
                mCommonServiceAdapter.setShowDeleteFoot(true);
                mCommonServiceAdapter.notifyDataSetChanged();
                isEditing = true;
            }
        });
        home_service_list_state1 = (RecyclerView) footView.findViewById(R.id.home_service_list_state1);
        home_service_list_state1.setLayoutManager(new GridLayoutManager(getActivity(), SIZE_SPAN_COUNT));
        ll_edit_state1 = (LinearLayout) footView.findViewById(R.id.ll_edit_state1);
        ll_edit_state2 = (LinearLayout) footView.findViewById(R.id.ll_edit_state2);

        home_service_list_state2 = (RecyclerView) footView.findViewById(R.id.home_service_list_state2);
        home_service_list_state2.setLayoutManager(new GridLayoutManager(getActivity(), SIZE_SPAN_COUNT));
        setFootRecyclerData();



        commonServiceAdapter.addFooterView(footView);
        setCanEditFootRecycler();

    }

    /**
     * Head entries whose isRecommend is "1"; their grid has no touch helper, so they cannot be
     * dragged.
     */
    private List<FunctionModuleInfo> mHeadNoCanDragList = new ArrayList<>();
    /**
     * Head entries the user may reorder, add and remove. headCanDrag is backed by this list, so it
     * is changed in place only.
     */
    private List<FunctionModuleInfo> mHeadCanDragList = new ArrayList<>();
    private EditRclAdapter headNoCanDrag;
    private EditRclAdapter headCanDrag;
    private EditRclAdapter headCanEdit;
    private EditRclAdapter footCanEdit;
    private HeadServiceAdapter headCanNotEdit;
    private HeadServiceAdapter footCanNotEdit;
    /**
     * Content items added to the head in the current edit, so cancel can unmark them; the finish
     * button clears it.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> addedTheHeadList = new ArrayList<>(); //添加到头部的list   成功时清空
    /**
     * Snapshot of the saved head, shown by the top strip.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mHeadListSave = new ArrayList<>();
    /**
     * Snapshot of the draggable entries, used to restore the draggable list on edit start and on
     * cancel.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mHeadListCanDragSave = new ArrayList<>();
    /**
     * Read-only two-column grid over mHeadList; project flag 4 selects the alternate layout. Taps
     * read the target from the item view's tag rather than from the adapter data.
     */
    public void setHeadRecyclerData() {
        if (headCanNotEdit == null) {
            if (ConfigUtilsBean.PROJECT_FLAG != 4) {
                headCanNotEdit = new HeadServiceAdapter(R.layout.fragment_edit_head_item, mHeadList);
            } else {
                headCanNotEdit = new HeadServiceAdapter(R.layout.fragment_edit_head_item_ehouse, mHeadList);
            }
        } else {
            headCanNotEdit.setNewData(mHeadList);
        }
        mRclHomeListState1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRclHomeListState1.setAdapter(headCanNotEdit);

        headCanNotEdit.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                if (isEditing) return;
                RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) view.getTag();
                if (info != null) {
                    info.print();
                    jumpService(info);
                }
            }
        });


    }
    /**
     * Builds two two-column grids, fixed entries in state2 and draggable ones in state3, then
     * attaches the drag helper to state3 and installs the remove listener.
     */
    private void setCanEditHeadRecycler() {
        headNoCanDrag = new EditRclAdapter(R.layout.fragment_edit_head_item1, mHeadNoCanDragList);
        headCanDrag = new EditRclAdapter(R.layout.fragment_edit_head_item1, mHeadCanDragList);
        if (headCanEdit == null) {
            if (ConfigUtilsBean.PROJECT_FLAG == 4) {
                headCanEdit = new EditRclAdapter(R.layout.fragment_edit_head_item1_ehouse, mHeadList);
            }
        } else {
            headCanEdit.setNewData(mHeadList);
        }

        mRclHomeListState2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRclHomeListState2.setAdapter(headNoCanDrag);
        mRclHomeListState3.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRclHomeListState3.setAdapter(headCanDrag);
        initDragHeadListener();
        initChildHeadListener();
    }

    /**
     * Read-only foot grid. The adapter is made once and later given the current mFootList, because
     * loadCompleted replaces that list on each load.
     */
    public void setFootRecyclerData() {
        if (footCanNotEdit == null) {
            if (ConfigUtilsBean.PROJECT_FLAG != 4) {
                footCanNotEdit = new HeadServiceAdapter(R.layout.fragment_edit_head_item, mFootList);
            } else {
                footCanNotEdit = new HeadServiceAdapter(R.layout.fragment_edit_head_item_ehouse, mFootList);
            }
        } else {
            footCanNotEdit.setNewData(mFootList);
        }
        home_service_list_state1.setAdapter(footCanNotEdit);


        footCanNotEdit.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                if (isEditing) return;
                RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getData().get(position);
                if (info != null) {
                    info.print();
                    // Foot entries hold their target as the first sub-module, like the wrapped
                    // content cells, so the jump goes to getModules().get(0).
                    jumpService(info.getModules().get(0));
                }
            }
        });


    }

    /**
     * Editable foot grid, reused across loads through setNewData; drag and remove listeners are
     * attached each time this runs.
     */
    private void setCanEditFootRecycler() {
        if (footCanEdit == null) {
            if (ConfigUtilsBean.PROJECT_FLAG != 4) {
                footCanEdit = new EditRclAdapter(R.layout.fragment_edit_head_item1, mFootList);
            } else {
                footCanEdit = new EditRclAdapter(R.layout.fragment_edit_head_item1_ehouse, mFootList);
            }
        } else {
            footCanEdit.setNewData(mFootList);
        }
        home_service_list_state2.setAdapter(footCanEdit);
        initDragFootListener(footCanEdit);
        initChildFootListener();


    }
    /**
     * Drag helper for the draggable head grid: any direction in a grid, vertical only otherwise,
     * and no swipe.
     */
    private void initDragHeadListener() {


        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {


                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return super.isItemViewSwipeEnabled();
                    }

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

                            final int swipeFlags = 0;
                            return makeMovementFlags(dragFlags, swipeFlags);

                        } else {


                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;


                            final int swipeFlags = 0;

                            return makeMovementFlags(dragFlags, swipeFlags);
                        }
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // Drags that start at or move onto positions 0 and 1 are accepted but
                        // change nothing, so those two entries keep their place.
                        if (viewHolder.getAdapterPosition() < 2 || target.getAdapterPosition() < 2)return true;
                        // Moving shifts the dragged entry one step at a time. From 2 to 5 it swaps
                        // (2,3), (3,4), (4,5), so the entry lands at 5 and the ones between move
                        // up by one. Dragging back runs the swaps downward.
                        mHeadFromPosition = viewHolder.getAdapterPosition();
                        mHeadToPosition = target.getAdapterPosition();
                        if (mHeadFromPosition < mHeadToPosition) // 分别把中间所有的item的位置重新交换
                        {
                            for (int i = mHeadFromPosition; i < mHeadToPosition; i++) {
                                Collections.swap(mHeadCanDragList, i, i + 1);
                            }

                        } else {
                            for (int i = mHeadFromPosition; i > mHeadToPosition; i--) {

                                Collections.swap(mHeadCanDragList, i, i - 1);
                            }
                        }
                        // notifyItemMoved rather than a full refresh keeps the dragged view
                        // attached to the gesture.
                        headCanDrag.notifyItemMoved(mHeadFromPosition, mHeadToPosition);

                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    }

                    /**
                     * @param viewHolder
                     * @param actionState  ACTION_STATE_IDLE、ACTION_STATE_SWIPE和ACTION_STATE_DRAG
                     */
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        // While an item is dragged it turns black and scales to 105% over 10 ms.
                        // Fill-after holds the scale until clearView scales it back.
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                            viewHolder.itemView.setBackgroundColor(Color.BLACK);
                            LogUtils.i(TAG, "被选中了...");
                            Animation animation= new ScaleAnimation(1,1.05f,1,1.05f);

                            animation.setDuration(10);
                            animation.setFillAfter(true);//设置为true，动画转化结束后被应用

                            viewHolder.itemView.setAnimation(animation);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        // Reverses the 105% scale when the drag ends.
                        Animation animation= new ScaleAnimation(1.05f,1,1.05f,1);

                        animation.setDuration(10);
                        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
                        viewHolder.itemView.setAnimation(animation);
                    }


                });
        mItemTouchHelper.attachToRecyclerView(mRclHomeListState3);

    }

    /**
     * Last drag move in each grid; kept as fields but read only within onMove.
     */
    private int mHeadFromPosition;//拖动起始位置
    private int mHeadToPosition;//拖动结束位置

    private int mFootFromPosition;//拖动起始位置
    private int mFootToPosition;//拖动结束位置


    /**
     * True when the head editor is the target. It starts true and only the footer edit button sets
     * it false. It decides where content child taps and the finish button go.
     */
    private boolean isEditHeadView=true;


    /**
     * Same drag rules for the editable foot grid, except every position may move and the
     * reordering is applied to mFootList.
     */
    private void initDragFootListener(final EditRclAdapter headServiceAdapter) {

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.Callback() {


                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

                            final int swipeFlags = 0;
                            return makeMovementFlags(dragFlags, swipeFlags);

                        } else {


                            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;


                            final int swipeFlags = 0;

                            return makeMovementFlags(dragFlags, swipeFlags);
                        }
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        mFootFromPosition = viewHolder.getAdapterPosition();
                        mFootToPosition = target.getAdapterPosition();
                        if (mFootFromPosition < mFootToPosition) // 分别把中间所有的item的位置重新交换
                        {
                            for (int i = mFootFromPosition; i < mFootToPosition; i++) {
                                Collections.swap(mFootList, i, i + 1);
                            }

                        } else {
                            for (int i = mFootFromPosition; i > mFootToPosition; i--) {

                                Collections.swap(mFootList, i, i - 1);
                            }
                        }
                        headServiceAdapter.notifyItemMoved(mFootFromPosition, mFootToPosition);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    }

                    /**
                     * @param viewHolder
                     * @param actionState  ACTION_STATE_IDLE、ACTION_STATE_SWIPE和ACTION_STATE_DRAG
                     */
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                            viewHolder.itemView.setBackgroundColor(Color.BLACK);
                            LogUtils.i(TAG,"被选中了...");
                            Animation animation= new ScaleAnimation(1,1.05f,1,1.05f);

                            animation.setDuration(10);
                            animation.setFillAfter(true);
                            viewHolder.itemView.setAnimation(animation);
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        Animation animation= new ScaleAnimation(1.05f,1,1.05f,1);

                        animation.setDuration(10);
                        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
                        viewHolder.itemView.setAnimation(animation);
                    }


                });
        mItemTouchHelper.attachToRecyclerView(home_service_list_state2);

    }

    private RecyclerView home_service_list_state2;
    /**
     * Wires the content grid: a tap opens the service unless editing, and a child tap adds the
     * item to whichever list is being edited.
     */
    private void initEvent(final CommonServiceAdapter commonServiceAdapter) {

        commonServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                LogUtils.i(TAG, "item是否可点击:" + isEditing);
                if (isEditing) return;
                // Cells are wrappers from getEditList whose single sub-module is the real service,
                // hence get(0).
                FunctionModuleInfo info = (FunctionModuleInfo) adapter.getData().get(position);
                if (info != null) {
                    info.print();
                    jumpService(info.getModules().get(0));
                }

            }
        });


        commonServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                FunctionModuleInfo info = (FunctionModuleInfo) adapter.getData().get(position);
                if (isEditHeadView) {//如果不止4个那么就不让通过  或者弹出  首页应用至多添加4个服务的 TOAST
                    // The head accepts at most four draggable entries, checked before adding;
                    // fixed entries don't count toward this limit.
                    if (mHeadCanDragList.size()>=4) {ToastUtil.showNonRedundantToast("首页应用至多添加6个服务"); return;}
                    LogUtils.i(TAG, "加入头部...");
                    // The real service object is marked and added to the head, and the same object
                    // is recorded in addedTheHeadList so cancel can clear its mark.
                    info.getModules().get(0).setIsSelected("1");
                    addedTheHeadList.add(info.getModules().get(0));

                    mHeadCanDragList.add(info.getModules().get(0));
                    headCanDrag.notifyDataSetChanged();
                    mContentListSave.size();
                } else {
                    // The foot accepts at most eight entries, counted over the whole list.
                    if (mFootList.size() >= 8) {ToastUtil.showNonRedundantToast("快捷入口至多添加8个服务");return;}
                        LogUtils.i(TAG, "加入尾部...");
                        info.setIsQuickSelected("1");
                        // The foot receives the wrapper itself, which has the shape footCanNotEdit
                        // expects when it jumps to getModules().get(0).
                        mFootList.add(info);
                        footCanEdit.setNewData(mFootList);
                }
                // A full refresh makes the content cells redraw their selection marks.
                commonServiceAdapter.notifyDataSetChanged();


            }
        });


    }

    private HeadSixImgAdapter mHeadSixImgAdapter;

    /**
     * Removing from the head unmarks the content item found by code, or the entry itself when none
     * matches, then takes the entry out of the draggable list.
     */
    private void initChildHeadListener() {

        headCanDrag.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                FunctionModuleInfo info = (FunctionModuleInfo) adapter.getData().get(position);

                LogUtils.i(TAG, "编辑头部,内容区列表" + String.valueOf(mContentList));
                FunctionModuleInfo funcModule = FunctionModel.getFuncModule(mContentList, info.getCode());
                if (funcModule == null) {
                    info.setIsSelected("0");
                }else{
                    funcModule.setIsSelected("0");
                }
                LogUtils.i(TAG, "" + funcModule);
                mHeadCanDragList.remove(info);
                mCommonServiceAdapter.setShowDelete(true);
                mCommonServiceAdapter.setShowDeleteFoot(false);
                headCanDrag.notifyDataSetChanged();
                mCommonServiceAdapter.notifyDataSetChanged();

            }

        });
    }

    private void initChildFootListener() {

        footCanEdit.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) return;
                RetFunctionModuleNavigate.FunctionModuleInfo info = (FunctionModuleInfo) adapter.getData().get(position);

                LogUtils.i(TAG, "code:" + info.getCode());
                FunctionModuleInfo funcModule = FunctionModel.getFuncModule(mContentList, info.getCode());
                // When no content item has this code, the tap is ignored and the entry stays in
                // the foot.
                if (funcModule == null) return;
                funcModule.setIsQuickSelected("0");
                LogUtils.i(TAG, "" + funcModule);
                // The entry is removed from the live list and the editable grid is given it again,
                // so the grid drops it.
                mFootList.remove(info);
                mCommonServiceAdapter.setShowDelete(false);
                mCommonServiceAdapter.setShowDeleteFoot(true);
                footCanEdit.setNewData(mFootList);
                 mCommonServiceAdapter.notifyDataSetChanged();


            }

        });
    }


    /**
     * Snapshot of the content list's items, refilled after each load and after each head save;
     * cancel restores from it.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mContentListSave = new ArrayList<>();
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> tempList = new ArrayList<>();
    private int maxNum = 6;


    /**
     * Sends the ids of mHeadList as a bracketed list of quoted strings, so ids 12 and 7 give
     * ["12", "7"]. The code is that of the edited root, or "" without one.
     */
    private void saveHeadServiceModule() {
        List<String> moduleList = new ArrayList<String>();
        for (RetFunctionModuleNavigate.FunctionModuleInfo info : mHeadList) {
            String id = "" + "\"" + info.getId();
            moduleList.add(id + "\"");
        }
        mSaveModuleNavigateElement = new SaveModuleNavigateElement();
        mSaveModuleNavigateElement.setParams(mFunctionModuleInfo != null ? mFunctionModuleInfo.getCode() : "", moduleList.toString());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSaveModuleNavigateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadHeadSaveComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure keeps edit mode and the edited lists as they are; only the loading
                // dialog is closed.
                ToastUtil.shwoCenterToast(MyApplication.getInstance(), "编辑失败");
                dissmissLoadingDialog();
            }
        }));
    }

    private void saveFootServiceModule() {
        List<String> moduleList = new ArrayList<String>();
        for (RetFunctionModuleNavigate.FunctionModuleInfo info : mFootList) {
            String id = "" + "\"" + info.getId();
            moduleList.add(id + "\"");
        }

        mSaveModuleNavigateElement = new SaveModuleNavigateElement();
        // The foot is always saved under code M07, whatever the service type.
        mSaveModuleNavigateElement.setParams("M07", moduleList.toString());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSaveModuleNavigateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadFootSaveComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.shwoCenterToast(MyApplication.getInstance(), "编辑失败");
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * After a head save it copies mHeadList into the root module, asks FunctionModel to save its
     * navigation, refreshes all snapshots, leaves edit mode, tells the home screen, and marks the
     * activity result OK.
     */
    private void     loadHeadSaveComplete() {
        dissmissLoadingDialog();
        // Clones give the model its own entries, so later edits to mHeadList don't change the
        // saved root.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
        for (RetFunctionModuleNavigate.FunctionModuleInfo info : mHeadList) {
            try {
                moduleList.add(info.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        //刷新可编辑区域
        mRclHomeListState2.setVisibility(View.GONE);
        mRclHomeListState3.setVisibility(View.GONE);
        rcl_head_six_img.setVisibility(View.VISIBLE);
        tv_edit.setVisibility(View.VISIBLE);
        mIvBack.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.GONE);

        mFunctionModuleInfo.setModules(moduleList);
        LogUtils.i(TAG,"编辑后的原始数据"+mFunctionModuleInfo);
        FunctionModel.getInstance().saveCurrentFuncNav();

        // Snapshots take the live entries, not clones; cancel later restores these same objects.
        mHeadListSave.clear();
        mHeadListSave.addAll(mHeadList);

        mHeadListCanDragSave.clear();
        mHeadListCanDragSave.addAll(mHeadCanDragList);
        mContentListSave.clear();
        mContentListSave.addAll(mContentList);

        mTvServiceFinish.setVisibility(View.GONE);
        mCommonServiceAdapter.setShowDelete(false);
        mCommonServiceAdapter.setShowDeleteFoot(false);
        // The strip's adapter holds mHeadListSave, so this refresh shows the new saved head.
        mHeadSixImgAdapter.notifyDataSetChanged();

        isEditing = false;

        // Only employee and enterprise roots post a refresh, each with its own event type and with
        // the head list plus a trailing marker entry from getChangeList.
        if (JumpUtils.isEmployeeService(mFunctionModuleInfo)) {
            EventBus.getDefault().post(new HomeRefreshEvent(getChangeList(mHeadList), "refresh_module_list_emp"));
        } else if (JumpUtils.isEnterpriceService(mFunctionModuleInfo)) {
            EventBus.getDefault().post(new HomeRefreshEvent(getChangeList(mHeadList), "refresh_module_list_ent"));
        }
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * After a foot save it writes clones into the fast module, leaves edit mode, shows the
     * read-only foot with the new list, and posts that list to the home screen.
     */
    private void loadFootSaveComplete() {
        dissmissLoadingDialog();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
        for (RetFunctionModuleNavigate.FunctionModuleInfo info : mFootList) {
            try {
                moduleList.add(info.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        mFunctionFastModule.setModules(moduleList);

        mTvServiceFinish.setVisibility(View.GONE);
        mCommonServiceAdapter.setShowDelete(false);
        mCommonServiceAdapter.setShowDeleteFoot(false);
        isEditing = false;

        ll_edit_state1.setVisibility(View.VISIBLE);
        ll_edit_state2.setVisibility(View.GONE);


        footCanNotEdit.setNewData(mFootList);

        // The live foot list is posted here, while the head path posts clones.
        EventBus.getDefault().post(new HomeRefreshEvent(mFootList, "refresh_module_list_emp_fast"));


        getActivity().setResult(Activity.RESULT_OK);

    }
    /**
     * For employee or enterprise roots it clones pList and appends a blank entry with data type 1,
     * so three entries give four. Any other root gets an empty list.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> getChangeList(List<RetFunctionModuleNavigate.FunctionModuleInfo> pList) {
        if (JumpUtils.isEmployeeService(mFunctionModuleInfo)) {
            List<RetFunctionModuleNavigate.FunctionModuleInfo> infoList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
            for (RetFunctionModuleNavigate.FunctionModuleInfo info : pList) {
                try {
                    infoList.add(info.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setDataType(1);
            infoList.add(info);

            return infoList;
        }

        if (JumpUtils.isEnterpriceService(mFunctionModuleInfo)) {
            List<RetFunctionModuleNavigate.FunctionModuleInfo> infoList = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
            for (RetFunctionModuleNavigate.FunctionModuleInfo info : pList) {
                try {
                    infoList.add(info.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setDataType(1);
            infoList.add(info);

            return infoList;
        }

        return new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
    }

    /**
     * 获取功能模块
     *
     * @param code
     * @return
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo getFuncModule(String code) {
        // Linear search of the last response for the first module with this code. A null or empty
        // code, or no response, returns null.
        if (null == code || code.equals("")) {
            return null;
        }
        if (mListState2 != null && mListState2.size() > 0) {
            for (int i = 0, isize = mListState2.size(); i < isize; i++) {
                RetFunctionModuleNavigate.FunctionModuleInfo funcModule = mListState2.get(i);
                if (funcModule != null && code.equals(funcModule.getCode())) {
                    return funcModule;
                }
            }
        }
        return null;
    }

    /**
     * Tapping the load state view retries the module request unless one is already loading;
     * without a root module nothing happens.
     */
    @OnClick(R.id.loadStateView)
    public void onClick() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        if (mFunctionModuleInfo != null)
            loadData(mFunctionModuleInfo, mFunctionFastModule);
    }

    /**
     * Acts only on status replies whose data is this fragment's TAG, then runs the identity check
     * for mClickInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (event.isRefreshLatestStatus() && event.getEventData().equals(TAG)) {
            checkStatus(0);
            LogUtils.i(TAG, "需要认证的模块的跳转" + mClickInfo);
        }
    }

    /**
     * Asks CacheUtils to check identity with this fragment's dialogs. On a pass the pending
     * service opens. While under review it opens only services that ignore review; otherwise a
     * toast says the review is pending.
     */
    private void checkStatus(int flag) {
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(CommonServiceFragment.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(CommonServiceFragment.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            }
        });
    }

    /**
     * Guards run in order: forbidden entries toast and stop, and unsupported versions open the
     * market page. Services that skip the check open at once; the rest are stored in mClickInfo
     * and wait for the status reply in onEvent.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        if (JumpUtils.isForbidden(getActivity(), info.getIsForbidden())){
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }
        if (!JumpUtils.isSupportVersion(getActivity(), info.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(getActivity());
            return;
        }
        if (JumpUtils.isIgnore(info)) {
            JumpUtils.jumpto(this, info);
        } else {
            mClickInfo = info;
            getLatestState(0);
        }
    }


    /**
     * Posts the status request tagged with TAG; a reply carrying TAG is what onEvent acts on.
     */
    public void getLatestState(int flag) {
        EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
    }

    /**
     * Only a positive answer acts: enterprise accounts get an error toast, and others open the
     * identity flow from IndividuationUtil with request code 0.
     */
    @Override
    public void onPromptClick(boolean agree) {
        if (agree) {
            if (Utils.isFastDoubleClick()) return;
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            } else {
                IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);
            }
        }
    }

    /**
     * Unbinding releases the ButterKnife bindings, and unregistering stops EventBus delivery once
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Grid column count; title rows span all four columns and service cells span one.
     */
    public int SIZE_SPAN_COUNT = 4;
    /**
     * Flattens a root into grid rows. Each non-null child becomes a title row (type 1, span 4),
     * followed by one wrapper per sub-module (type 2, span 1) holding that sub-module as its only
     * entry. Example: children A with subs x, y and B with sub z give A, [x], [y], B, [z]. The
     * children are changed in place, not copied.
     */
    public ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo> getEditList(FunctionModuleInfo info) {
        ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo> list = new ArrayList<>();
        if (info != null) {
            List<FunctionModuleInfo> infoModule = info.getModules();
            if (infoModule != null) {
                for (int i = 0; i < infoModule.size(); i++) {
                    FunctionModuleInfo mainModule = infoModule.get(i);
                    if (mainModule != null) {
                        mainModule.setItemType(1);
                        mainModule.setSpanSize(SIZE_SPAN_COUNT);
                        list.add(mainModule);
                        List<FunctionModuleInfo> subModuleList = mainModule.getModules();
                        if (subModuleList != null && subModuleList.size() > 0) {
                            for (int j = 0; j < subModuleList.size(); j++) {
                                RetFunctionModuleNavigate.FunctionModuleInfo subModule = new RetFunctionModuleNavigate.FunctionModuleInfo();
                                subModule.setItemType(2);
                                subModule.setSpanSize(1);
                                subModule.setModules(new ArrayList<>());
                                list.add(subModule);
                                subModule.getModules().add(subModuleList.get(j));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Banner image loader using Glide, showing the wallet banner drawable while loading and on
     * error.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path)
                    .placeholder(R.drawable.wallet_banner)
                    .error(R.drawable.wallet_banner)
                    .into(imageView);
        }
    }
}
