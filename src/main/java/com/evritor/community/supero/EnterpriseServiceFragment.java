/*
 * Builds the enterprise-service home tab: a paged menu of service shortcuts at the top, and below
 * it a list of banner ads, firm features and headlines fetched by three Volley requests run one
 * after another. Each request adds its section to a scratch list, adding it with null on error,
 * and caches its raw response under a key that ends with the user's project id. The last request
 * hands off to loadViewComplete, which shows the fresh list if any request succeeded, falls back
 * to the cached responses otherwise, and shows an empty state when neither has content. A shared
 * click listener routes each list or menu item by its item type to a web page, another activity or
 * a service module. A module that JumpUtils.isIgnore does not accept opens only after an EventBus
 * round trip back to this fragment runs the identity check.
 */
package com.evritor.community.supero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.search.CompanyOrBuildingSearchActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.supero.adapter.EnterpriseServiceAdapter;
import com.evritor.community.supero.adapter.ServiceMenuAdapater;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.download.ServiceFirmFeatureElement;
import com.evritor.community.supero.elegant.ElegantActivity;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.topline.TopLineContentElement;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerIndicator;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mTitle and mModuleInfo are read in initview, initServiceMenu and getServiceAD, so setTitle and
 * setFunctionModule take effect only if called before those run.
 */
public class EnterpriseServiceFragment extends BaseHomefragment implements PromptDialog.OnPromptClickListener {

	private final int MENU_LIMIT = 7;//最多显示七个菜单
	private String TAG = "EnterpriseServiceFragment";
	private ACache mCache;
	/**
	 * The list the adapter shows. loadViewComplete replaces it with mTmpList, while loadCache
	 * refills it in place.
	 */
	private List<ServiceItemBean> mList = new ArrayList<ServiceItemBean>();
	/**
	 * Scratch list filled by the request chain. It is set to null after being handed to mList, so
	 * the next loadData allocates a fresh list instead of clearing the one the adapter now shows.
	 */
	private List<ServiceItemBean> mTmpList;
	private RecyclerView mRecyclerView;
	private EnterpriseServiceAdapter mAdapter;
	private ServiceADElement mServiceADElement;
	private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
	private View.OnClickListener mListener;
	private ServiceFirmFeatureElement mServiceFirmFeatureElement;
	private TopLineContentElement mTopLineContentElement;
	/**
	 * True only during a load started by loadView (first show or retry tap), while the load-state
	 * view covers the content. Pull-to-refresh calls loadData directly and leaves it false, so
	 * loadViewComplete knows whether to swap the views back or just end the refresh gesture.
	 */
	private boolean isLoading = false;
	private String mTitle;
	private PromptDialog mPromptDialog;
	/**
	 * Reset by loadData and set by any of the three success callbacks, so one successful request
	 * out of three is enough to show network data instead of the cache.
	 */
	private boolean loadSucceed = false;
	/**
	 * Module waiting for the identity check. jumpService sets it before the EventBus round trip
	 * and checkStatus's callbacks read it, because the module can't be passed through the posted
	 * event.
	 */
	private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
	private NoticeUIT003Dialog noticeUIT003Dialog;
	private Banner mBanner;
	private Banner mBannerFeature;
	private Unbinder mUnbinder;
	public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo clickInfo){
	    mClickInfo=clickInfo;
    }
	public static EnterpriseServiceFragment newInstance(String title){
		EnterpriseServiceFragment f=new EnterpriseServiceFragment();
		f.setTitle(title);
		return f;
	}

	@Override
	public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo mModudle) {
		mModuleInfo = mModudle;
	}

	public void setTitle(String title){
		mTitle=title;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.e(TAG,"onCreate...");
		// Both dialogs are built once per fragment and reused by every checkStatus call. This
		// fragment is the prompt's listener, so the prompt's confirm button lands in
		// onPromptClick.
		mPromptDialog = new PromptDialog(getActivity());
		mPromptDialog.setOnPromptClickListener(this);
		mPromptDialog.setCanceledOnTouchOutside(true);
		noticeUIT003Dialog=new NoticeUIT003Dialog(getActivity());

	}

	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRoot=inflater.inflate(R.layout.fragment_enterprise_service,container,false);
		mUnbinder=ButterKnife.bind(this,mRoot);
		// Paired with the unregister in onDestroyView; EventBus rejects registering the same
		// subscriber twice, so each new view registers once.
		EventBus.getDefault().register(this);
		mCache=ACache.get(getContext());
		LogUtils.e(TAG,"onCreateView...");
		return mRoot;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.e(TAG,"onActivityCreated...");
	}

	@Override
	public void initView() {
		LogUtils.e(TAG,"initView...");
		// Order matters: initEvent creates mListener, which initServiceMenu and
		// setItemClickListener hand to the adapters, and initData creates the three request
		// elements that loadData uses, so showView depends on this having run first.
		initview();
		initEvent();
		initData();
	}
	@Override
	public void showView(int position){
		LogUtils.e(TAG,"showView...");
		// The menu is rebuilt and all three sections are fetched again on every call.
		initServiceMenu();
		loadView();
	}

	@Override
	public void resetView() {
		LogUtils.e(TAG,"resetView...");
	}

	private void initview() {
		tvTitle.setText(mTitle);
		// Only pull-down is enabled; onPullUpToRefresh below is left empty.
		pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mRecyclerView = pullToRefreshView.getRefreshableView();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		// The search box is not focusable, so a tap reaches its click listener and opens a search
		// page instead of starting text entry.
		btn_search.setFocusable(false);
	}
	private void initData() {
		mServiceADElement = new ServiceADElement();
		mServiceFirmFeatureElement = new ServiceFirmFeatureElement();
		mTopLineContentElement = new TopLineContentElement();
	}

	private void initServiceMenu() {
		mPagerMenu.setIndicatorStyleResource(R.drawable.pic_lunbo2, R.drawable.pic_lunbo3);
		mPagerMenu.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
		ServiceMenuAdapater adapter = new ServiceMenuAdapater(getContext());
		adapter.setOnItemClickListener(mListener);
		// Menu pages share mListener with the list, so a tap in either goes through the same
		// item-type dispatch.
		adapter.setList(ServiceItemHelper.getServiceMenuItem(mModuleInfo, MENU_LIMIT).getList());
		mPagerMenu.setAdapter(adapter);
	}

	@BindView(2131494406)
	PullToRefreshRecyclerView pullToRefreshView;
	@BindView(2131493195)
	EditText btn_search;
	@BindView(2131496053)
	TextView tvTitle;
	@BindView(2131494337)
	RelativeLayout mUiContainer;
	@BindView(R.id.load_state_view)
	LoadStateView mLoadStateView;
	private View mRoot;
	@BindView(2131493968)
	ViewPagerLayout mPagerMenu;

	@OnClick(R.id.load_state_view)
	public void onClick() {
		// Tapping the load-state view, including its empty message, retries a full load unless one
		// is still running.
		if (mLoadStateView.isLoading()) {
			return;
		}
		loadView();
	}

	private void initEvent() {
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				// ConfigUtils decides which search page opens: the one covering companies and
				// buildings, or the company-only one.
				if (ConfigUtils.isBuildingSearchEnabled()) {
					Intent intent = new Intent(getActivity(), CompanyOrBuildingSearchActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), CompanySearchActivity.class);
					startActivity(intent);
				}
			}
		});


		pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				LogUtils.e(TAG,"下拉刷新事件...");
				// Pull-down reloads without loadView, so isLoading stays false and the load-state
				// view stays hidden.
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
			}
		});

		mListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				// Each clickable view carries its ServiceItemBean as its tag, and the item type
				// decides both the cast and the destination. Views without a tag, and types not
				// listed below, are ignored.
				ServiceItemBean tag = (ServiceItemBean) v.getTag();
				if (tag != null) {
					if (tag.getItemType() == 1) {
						// Type 1 banner ad: jumpAD turns it into a module, which is then handled
						// like a tapped service tile.
						ServiceADInfo info = (ServiceADInfo) tag;
						info.print();
						jumpAD(info);
					} else if (tag.getItemType() == 6) {
						// Type 6 news entry: its static type ServiceNewsInfo selects the jumpAD
						// overload that branches on the news kind.
						ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) tag;
						info.print();
						jumpAD(info);
					} else if (tag.getItemType() == 2) {
						// Type 2 service tile goes straight to jumpService, which applies the
						// forbidden, version and identity checks.
						RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) tag;
						info.print();
						jumpService(info);
					} else if (tag.getItemType() == 7) {
						// REQUEST_CODE_EDIT_MODULE must match the check in onActivityResult, which rebuilds
						// the menu after editing.
						ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity).withSerializable("key_code_edit_module_head",mModuleInfo).navigation(getActivity(),IntentUtil.REQUEST_CODE_EDIT_MODULE);
					}else if(tag.getItemType() == 17){
						Intent intent = new Intent(getContext(), ElegantActivity.class);
						startActivity(intent);
					}else if(tag.getItemType() == 18){
                        // Type 18 firm feature opens its detail page by id.
                        ServiceFeatureInfo.FirmFeatureInfo info = (ServiceFeatureInfo.FirmFeatureInfo) tag;
                        info.print();
                        jumpFeatureDetail(info.getId());
                    }else if(tag.getItemType() == 19){
                        // Type 19 opens the headline list page.
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Topline.TopLineNewsActivity).navigation();
                    } else if(tag.getItemType() == 20){
						// Type 20 headline entry opens by its templet type, NEWS, VR or EDU; any
						// other value does nothing.
						TopLineContentListBean.ShowDataBean info=(TopLineContentListBean.ShowDataBean)tag;
						info.print();
						if("NEWS".equals(info.getTempletType())){
							JumpUtils.jumpHeadlineDetail(info.getId());
						}else if("VR".equals(info.getTempletType())){
							JumpUtils.jumpVRDetail(info.getId(),info.getVrId(),info.getVrTempletTitle());
						}else if("EDU".equals(info.getTempletType())) {
							JumpUtils.jumpEdu(info.getId(), getActivity());
						}
					}
				}
			}
		};
	}

	private void setItemClickListener() {
		// Runs each time loadViewComplete creates a new adapter, so a recreated adapter gets the
		// same listener and fragment.
		mAdapter.setOnItemClickListener(mListener);
		mAdapter.setFragmentt(this);
	}

	private void loadView() {
		// Hides the content and shows the spinner until loadViewComplete swaps them back.
		// isLoading records that this load owns the load-state view.
		ViewUtil.gone(mUiContainer);
		ViewUtil.visiable(mLoadStateView);
		mLoadStateView.loading();
		isLoading = true;
		loadData();
	}

	private boolean loadCache() {
		// Cleared in place because the adapter may hold this same list; the cached sections then
		// replace what it shows once notified.
		if (mList == null) {
			mList = new ArrayList<ServiceItemBean>();
		} else {
			mList.clear();
		}

		boolean mCacheState = false;
		/**
		 * 加在广告
		 */
		String bannerContent = mCache.getAsString("SERVICE_BANNER_E" + PreferencesUtils.getUserProjectId(getActivity()));
		if (!TextUtils.isEmpty(bannerContent)) {
			ServiceADInfo info = mServiceADElement.parseResponseData(bannerContent);
			ServiceItemHelper.addServiceBanner(mList, info);
			mCacheState = true;
		} else {
			// The banner slot is always added, with null when nothing is cached, while feature and
			// headline are added only when cached. With only a headline cached the list becomes
			// banner(null), headline, blank, and the method returns true.
			ServiceItemHelper.addServiceBanner(mList, null);
		}

        String featureContent = mCache.getAsString("SERVICE_FEATURE" + PreferencesUtils.getUserProjectId(getActivity()));
        if (!TextUtils.isEmpty(featureContent)) {
            ServiceFeatureInfo info = mServiceFirmFeatureElement.parseResponseData(featureContent);
            ServiceItemHelper.addServiceFeature(mList, info);
            mCacheState = true;
        }

		String headLibeContent = mCache.getAsString("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(getActivity()));
		if (!TextUtils.isEmpty(headLibeContent)) {
			ServiceHeadlineInfo info = mTopLineContentElement.parseResponseData(headLibeContent);
			ServiceItemHelper.addServiceHeadline(mList,info);
			mCacheState = true;
		}

		//头条与广告的空白区域
		if(mCacheState)
			ServiceItemHelper.addServiceBlank(mList);

		return mCacheState;
	}
	private void loadData() {
		if (mTmpList == null) {
			mTmpList = new ArrayList<ServiceItemBean>();
		} else {
			mTmpList.clear();
		}
		// Cleared before the chain starts; any success callback below sets it again.
		loadSucceed = false;
		getServiceAD();
	}

	/**
	 * 1.获取服务窗口广告
	 */
	private void getServiceAD() {
        // The second parameter is "1" when JumpUtils.isEmployeeService accepts mModuleInfo and "2"
        // otherwise.
        mServiceADElement.setParams(CacheUtils.getProjectId(), JumpUtils.isEmployeeService(mModuleInfo)? "1":"2");
		ListStringRequest request = new ListStringRequest(mServiceADElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ServiceADInfo info = mServiceADElement.parseResponseData(response);
				if(info !=null){
                    info.print();
                }
				// The raw response is cached, not the parsed info, so loadCache can parse it again
				// with the same element.
				putCache("SERVICE_BANNER_E" + PreferencesUtils.getUserProjectId(getActivity()), response);
				ServiceItemHelper.addServiceBanner(mTmpList, info);
				loadSucceed = true;
				// Both callbacks of each step start the next, so the three requests run strictly
				// in turn and the chain reaches loadViewComplete unless the requests are
				// cancelled.
				getEnterpriseFeature();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				VolleyErrorHelper.handleErrorWithoutToast(arg0, getActivity());
				LogUtils.i(TAG, "没有配置默认新闻");
				// On error the banner slot is still added with null and loadSucceed is left as it
				// was, so the remaining sections still load.
				ServiceItemHelper.addServiceBanner(mTmpList, null);
				getEnterpriseFeature();
			}
		});
		MyApplication.getInstance().addToRequestQueue(request);
	}

    /**
     * 2.获取企业特色
     */
    private void getEnterpriseFeature(){
        ListStringRequest request = new ListStringRequest(mServiceFirmFeatureElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ServiceFeatureInfo info = mServiceFirmFeatureElement.parseResponseData(response);
                if(info!=null) {
                    info.print();
                }
                putCache("SERVICE_FEATURE" + PreferencesUtils.getUserProjectId(getActivity()), response);
                ServiceItemHelper.addServiceFeature(mTmpList, info);
                loadSucceed = true;
                getEnterpriseHeadline();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                VolleyErrorHelper.handleErrorWithoutToast(arg0, getActivity());
                // Same pattern as the banner: a null feature section, loadSucceed unchanged, and
                // the chain moves on.
                ServiceItemHelper.addServiceFeature(mTmpList, null);
                getEnterpriseHeadline();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

	/**
	 * 3.获取头条
	 */
	private void getEnterpriseHeadline(){
		ListStringRequest request = new ListStringRequest(mTopLineContentElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ServiceHeadlineInfo info = mTopLineContentElement.parseResponseData(response);
				if(info!=null)
					info.print();
				putCache("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(getActivity()), response);
				ServiceItemHelper.addServiceHeadline(mTmpList,info);
				// The blank row is added whether the headline loaded or not, so a network-built
				// list always ends with it, unlike the cached list.
				ServiceItemHelper.addServiceBlank(mTmpList);
				loadSucceed = true;
				loadViewComplete();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				VolleyErrorHelper.handleErrorWithoutToast(arg0, getActivity());
				ServiceItemHelper.addServiceHeadline(mTmpList,null);
				ServiceItemHelper.addServiceBlank(mTmpList);
				loadViewComplete();
			}
		});
		MyApplication.getInstance().addToRequestQueue(request);
	}


	private void loadViewComplete() {
		// Example: the banner and headline requests fail but the feature request succeeds.
		// loadSucceed is true, so mTmpList, holding null banner, feature, null headline and blank,
		// becomes the shown list.
		if (loadSucceed) {
			if (mList != null) {
				// The old list is emptied before mList is pointed at mTmpList. The adapter then
				// gets the new list through its constructor or setNewData.
				mList.clear();
			}
			mList = mTmpList;
			mTmpList = null;
			if (mAdapter == null) {
				mAdapter = new EnterpriseServiceAdapter(mList);
				setItemClickListener();
				mRecyclerView.setAdapter(mAdapter);
			} else {
				mAdapter.setNewData(mList);
				mAdapter.notifyDataSetChanged();
			}

			// After a load started by loadView the content replaces the spinner; after a pull-down
			// only the refresh indicator is closed.
			if (isLoading) {
				isLoading = false;
				ViewUtil.visiable(mUiContainer);
				ViewUtil.gone(mLoadStateView);
			} else {
				pullToRefreshView.onRefreshComplete();
			}
		} else {
			// All three requests failed, so the cached responses are used instead.
			if (loadCache()) {
				if (mAdapter == null) {
					mAdapter = new EnterpriseServiceAdapter(mList);
					setItemClickListener();
					mRecyclerView.setAdapter(mAdapter);
				} else {
					mAdapter.setNewData(mList);
					mAdapter.notifyDataSetChanged();
				}
				if (isLoading) {
					isLoading = false;
					ViewUtil.visiable(mUiContainer);
					ViewUtil.gone(mLoadStateView);
				} else {
					pullToRefreshView.onRefreshComplete();
				}
			} else {
				// Neither the network nor the cache had content. An initial load shows the empty
				// message in the load-state view; a pull-down just ends the refresh gesture.
				if (isLoading) {
					isLoading = false;
					ViewUtil.gone(mUiContainer);
					ViewUtil.visiable(mLoadStateView);
					mLoadStateView.loadEmpty("暂无内容");
				} else {
					pullToRefreshView.onRefreshComplete();
				}
			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_CODE_EDIT_MODULE is the request code used when opening EditServiceActivity. On
		// RESULT_OK the menu is rebuilt from mModuleInfo.
		if(requestCode==IntentUtil.REQUEST_CODE_EDIT_MODULE&&resultCode== Activity.RESULT_OK){
			initServiceMenu();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HomeRefreshEvent event){
		// Only events that getLatestState posts with this TAG and the latest-status flag start the
		// identity check; the subscription is delivered on the main thread.
		if(event.isRefreshLatestStatus()&&event.getEventData().equals(TAG)){
			checkStatus(0);
		}
	}

	private void checkStatus(int type) {
		// A passed identity opens mClickInfo. An identity still under audit opens it only for
		// modules JumpUtils.isIgnoreAuditting accepts, and otherwise shows a toast.
		CacheUtils.checkIdentityStatus(getActivity(),mPromptDialog,noticeUIT003Dialog,new IPassListener() {
			@Override
			public void onIdentityPass() {
				JumpUtils.jumpto(EnterpriseServiceFragment.this,mClickInfo);
			}

			@Override
			public void onIdentyAuditting() {
				if(JumpUtils.isIgnoreAuditting(mClickInfo)) {
					JumpUtils.jumpto(EnterpriseServiceFragment.this, mClickInfo);
				}else{
					ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
				}

			}
		});
	}
	public void getLatestState(int type) {
		// Posts an event instead of calling checkStatus directly; onEvent in this fragment
		// receives it while the view is registered.
		EventBus.getDefault().post(new HomeRefreshEvent(TAG,"type_get_latest_status"));
	}

	@Override
	public void onPromptClick(boolean isOk) {
		if (isOk) {
			// The confirm path has a double-click guard and blocks enterprise accounts with a
			// toast; otherwise it opens the identity page with request code 0.
			if (Utils.isFastDoubleClick()) {
				return;
			}
			if(CacheUtils.isEnterpriseAccount()){
				ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
				return;
			}
            IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(),0);

		}
	}
	private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo info) {
		// Checks run in order: a forbidden module shows a toast and stops, a module needing a
		// newer app version opens the market page, a module JumpUtils.isIgnore accepts opens
		// directly, and any other module waits for the identity check.
		if(JumpUtils.isForbidden(getActivity(),info.getIsForbidden())){
			ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
			return;
		}
        if(!JumpUtils.isSupportVersion(getActivity(),info.getAndroidVersion())){
            LogUtils.e(TAG,"isSupportVersion: false");
			JumpUtils.jumpMarketDetail(getActivity());
			return;
        }
		if(JumpUtils.isIgnore(info)){
			JumpUtils.jumpto(this, info);
		}else {
			mClickInfo=info;
			getLatestState(0);
		}
	}

    private void jumpNews(String newsUrl) {
        // A null or empty URL does nothing. Otherwise the detail page opens without an action bar,
        // with the URL passed through HtmlUtils.getHomeDetailUrl.
        if (!TextUtils.isEmpty(newsUrl)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar",false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(newsUrl))
                    .navigation();
        }
    }

    private void jumpAD(ServiceADInfo info) {
        if (info != null) {
            // Only name, bus code, module code and show type are copied from the ad into a fresh
            // module, which then goes through the same checks as a tapped service tile.
            RetFunctionModuleNavigate.FunctionModuleInfo moudleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            moudleInfo.setName(info.getModuleName());
            moudleInfo.setBusCode(info.getBusCode());
            moudleInfo.setCode(info.getModuleCode());
            moudleInfo.setShowType(info.getShowType());
            this.jumpService(moudleInfo);
        }
    }

    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
			// The first matching kind wins: news, six and seven all open the news detail page,
			// shake and lottery share one activity, and a kind matching none does nothing.
			if(info.isNews()) {
				jumpNews(info.getNewsUrl());
        	 }else if(info.isCrazyBuy()){
				jumpCrazyBuy(info.getNewsUrl());
			  }else if(info.isGroupon()) {
				jumpGroupon(info.getNewsUrl());
				}else if(info.isShake()){
				jumpShakeAndLottery(info.getNewsUrl());
				}else if(info.isLottery()){
				jumpShakeAndLottery(info.getNewsUrl());
			}else if(info.isSix()){
				jumpNews(info.getNewsUrl());
			}else if(info.isSeven()){
				jumpNews(info.getNewsUrl());
			}
		}
	}

	private void jumpCrazyBuy(String url) {
		// A null or empty URL is ignored here, as in jumpGroupon and jumpShakeAndLottery; each
		// passes the URL under the same extra key the detail pages use.
		if (url!=null&&!url.equals("")) {
			Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
			intent.putExtra("key_home_detail_url",url);
			startActivity(intent);
		}
	}

    private void jumpGroupon(String url) {
        if (url!=null&&!url.equals("")) {
            Intent intent = new Intent(getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url",url);
            startActivity(intent);
        }
    }
	private void jumpShakeAndLottery(String url) {
		if (url!=null&&!url.equals("")) {
			Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
			intent.putExtra("key_home_detail_url",url);
			startActivity(intent);
		}
	}

	private void jumpFeatureDetail(String id){
        // An empty id opens nothing. The page URL is built from the id by HtmlUtils, and the
        // action bar is hidden.
        if(!TextUtils.isEmpty(id)){
            Intent in=new Intent(getContext(), HtmlActivity.class);
            in.putExtra("key_home_detail_url",HtmlUtils.getFeatureDetailUrl(id));
			in.putExtra("key_html_show_action_bar",false);
            startActivity(in);
        }
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.e(TAG,"onDestroyView...");
		if(mUnbinder!=null)
			mUnbinder.unbind();
		EventBus.getDefault().unregister(this);
		// A chain still in flight would end in loadViewComplete on the unbound views; the next
		// view's showView starts a new one, and builds a new adapter for its new RecyclerView.
		MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
		MyApplication.getInstance().cancelPendingRequests(mServiceFirmFeatureElement);
		MyApplication.getInstance().cancelPendingRequests(mTopLineContentElement);
		// Dropped so loadViewComplete builds a new adapter for the next view's RecyclerView
		// instead of notifying one bound to the old view.
		mAdapter = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.e(TAG,"onDestroy...");
		MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
		MyApplication.getInstance().cancelPendingRequests(mServiceFirmFeatureElement);
		MyApplication.getInstance().cancelPendingRequests(mTopLineContentElement);
	}
	private void putCache(final String key,final String response){
		// An empty key or a null response is skipped, but an empty response is still written. Each
		// call starts its own thread, so the cache write runs off the main thread.
		if(TextUtils.isEmpty(key)|| response ==null)
			return;
		new Thread(){
			@Override
			public void run() {
				super.run();
				// keep for 30 days
				mCache.put(key, response, 2592000);
			}
		}.start();
	}


	/**
	 * Banners handed in from outside are kept only so their autoplay follows this fragment's
	 * resume and pause; both stay null until set.
	 */
	public void setBanner(Banner banner) {
		mBanner = banner;
	}

	public void setBannerFeature(Banner banner){
		this.mBannerFeature =banner;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Autoplay resumes with the fragment and stops in onPause; either banner may still be
		// unset, hence the null checks.
		if(mBanner!=null)
			mBanner.startAutoPlay();
		if(mBannerFeature!=null)
			mBannerFeature.startAutoPlay();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mBanner!=null)
			mBanner.stopAutoPlay();
		if(mBannerFeature!=null)
            mBannerFeature.stopAutoPlay();
	}
}
