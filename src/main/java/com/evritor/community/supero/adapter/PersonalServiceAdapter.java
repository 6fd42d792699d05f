/*
 * Renders a multi-type service list by mapping each ServiceItemBean's item type to a layout and a
 * binding routine, and hands most types to ServiceItemHelper. The two banner rows are bound here.
 * For the ad banner, getImageList builds the image URLs and, in the same pass, rebuilds mList, a
 * parallel list of click targets whose indexes match the banner pages. Clicks resolve to ARouter
 * routes, to Intents started from mFragment, or to jumpService, which checks permission and
 * version before opening a native page or passing the module to the OnClickInfoListener.
 * setFragmentt must be called before any click that reaches an Intent or jumpService, since those
 * dereference mFragment.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.view.DotTab;
import com.module.oplus.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalServiceAdapter extends BaseMultiItemQuickAdapter<ServiceItemBean, BaseViewHolder> {

    /**
     * Shared click listener given to every helper-bound row and to the header "more" buttons; a
     * row can recover its bound item from the view tag.
     */
    private View.OnClickListener mListener;
    private Fragment mFragment;
    /**
     * Click targets for the ad banner, rebuilt on each getImageList call; entry i is the target
     * for banner page i.
     */
    private List<ServiceItemBean> mList;

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each registered type maps to a layout. Types 14, 15 and 19 share one header layout and
     * differ only in the title text that convert sets.
     */
    public PersonalServiceAdapter(List<ServiceItemBean> data) {
        super(data);
        addItemType(1, R.layout.layout_recycler_item_service_banner_new);
        addItemType(38, R.layout.activity_only_linear_layout_horizontal);
        addItemType(2, R.layout.layout_recycler_item_service_menu);
        addItemType(3, R.layout.layout_recycler_item_service_message);
        addItemType(39, R.layout.layout_only_gridlayout);
        addItemType(14, R.layout.layout_recycler_item_service_category_head);
        addItemType(4, R.layout.layout_recycler_item_service_activity);
        addItemType(15, R.layout.layout_recycler_item_service_category_head);
        addItemType(5, R.layout.layout_recycler_item_service_recommend_new);
        addItemType(19, R.layout.layout_recycler_item_service_category_head);
        addItemType(20, R.layout.recyclerview_item_top_line_content);
        addItemType(16, R.layout.layout_recycler_item_service_blank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        // Type 16 has a layout but no case here, so its blank view is shown without any binding.
        switch (item.getItemType()) {
            case 1:
                initServiceBannerItemNew(helper, item);
                break;
            case 4:
                initServiceActivityItem(helper, item);
                break;
            case 38:
                ServiceItemHelper.setServiceButtons(mContext, mListener, helper, item);
                break;
            case 39:
                ServiceItemHelper.setServiceQuickMenu(mContext, mListener, helper, item);
                break;
            case 2:
                ServiceItemHelper.initServiceMenuItem(mContext, mListener, helper, item);
                break;
            case 3:
                ServiceItemHelper.initServiceMessageItem(mContext, mListener, helper, item);
                break;
            case 5:
                ServiceItemHelper.initServiceRecommendItem(mContext, mListener, helper, item);
                break;
            case 20:
                ServiceItemHelper.initServiceHeadlineItem(mContext, mListener, helper, item);
                break;
            case 14:
                // Header rows: the title is drawn fake-bold through its paint, and the item is
                // stored as the "more" button's tag so the shared listener can tell which section
                // was tapped.
                TextView tvServiceActivity = (TextView) helper.getView(R.id.tv_name);
                tvServiceActivity.setText(Utils.getString(R.string.service_activity));
                tvServiceActivity.getPaint().setFakeBoldText(true);
                helper.setOnClickListener(R.id.tv_more, mListener);
                helper.getView(R.id.tv_more).setTag(item);
                break;
            case 15:
                TextView tvRecommend = (TextView) helper.getView(R.id.tv_name);
                tvRecommend.setText(Utils.getString(R.string.service_recommend));
                tvRecommend.getPaint().setFakeBoldText(true);
                helper.setOnClickListener(R.id.tv_more, mListener);
                helper.getView(R.id.tv_more).setTag(item);
                break;
            case 19:
                TextView tvHeadLine = (TextView) helper.getView(R.id.tv_name);
                tvHeadLine.setText(Utils.getString(R.string.new_dynamic));
                tvHeadLine.getPaint().setFakeBoldText(true);
                helper.setOnClickListener(R.id.tv_more, mListener);
                helper.getView(R.id.tv_more).setTag(item);
                break;
        }
    }

    /**
     * set fragment
     *
     * @param fragment
     */
    public void setFragmentt(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Service item - banner
     *
     * @param holder
     * @param item
     */
    public void initServiceBannerItemNew(BaseViewHolder holder, ServiceItemBean item) {
        // getImageList must run first, because besides returning URLs it resets mList, which the
        // click listener set below indexes into. The cast requires type-1 items to be
        // ServiceADInfo instances.
        List<String> imgList = getImageList((ServiceADInfo) item);
        Banner banner = (Banner) holder.getView(R.id.banner);
        DotTab dotTab = (DotTab) holder.getView(R.id.dot_tab);
        // With no images, both the banner and its dot indicator are hidden and start is skipped.
        banner.setVisibility(imgList.isEmpty() ? View.GONE : View.VISIBLE);
        dotTab.setVisibility(!imgList.isEmpty() ? View.VISIBLE : View.GONE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        //设置轮播时间
        banner.setDelayTime(5000);
        banner.setBannerStyle(0);
        if (imgList.size() > 0) {
            banner.start();
        }
        // Draws one dot per image, so an empty list gives no dots.
        dotTab.generateDots(imgList.size(), 16, 16, 16);
        initBannerListener(banner, dotTab);
        // Passes the banner view to the host after every bind.
        if (mOnClickInfoListener != null) {
            mOnClickInfoListener.getBanner(banner);
        }
    }

    /********************************************
     * 功能模块item获取数据
     ***********************************************/


    public List<String> getImageList(ServiceADInfo communityNewsInfo) {
        List<String> ret = new ArrayList<String>();
        mList = new ArrayList<ServiceItemBean>();
        if (communityNewsInfo != null) {
            if ("1".equals(communityNewsInfo.getIsEmpty()) && (communityNewsInfo.getNews() != null)) {
                for (int i = 0; i < communityNewsInfo.getNews().size(); i++) {

                    ServiceADInfo.ServiceNewsInfo newsInfo = communityNewsInfo.getNews().get(i);
                    if (newsInfo != null) {
                        if ("0".equals(newsInfo.getNewsType())) {
                            // A type-"0" entry is routed through the parent ad. The parent is
                            // stamped with a fixed module name and codes, then stored as the click
                            // target, so the click goes through jumpAD(ServiceADInfo) to
                            // jumpService. Several type-"0" entries put the same parent object at
                            // each of their positions.
                            communityNewsInfo.setItemType(1);
                            ret.add(newsInfo.getNewsCover());

                            communityNewsInfo.setModuleName("卓越优选");
                            communityNewsInfo.setBusCode("BSC0001");
                            communityNewsInfo.setModuleCode("M020101");
                            communityNewsInfo.setShowType("1");
                            mList.add(communityNewsInfo);
                            LogUtils.i(TAG, "卓越优选...");
                        } else {
                            // Any other news type becomes its own click target, marked type 6 for
                            // the click listener.
                            newsInfo.setItemType(6);
                            ret.add(newsInfo.getNewsCover());
                            mList.add(newsInfo);
                            LogUtils.i(TAG, "HTML...");
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(communityNewsInfo.getStaticCover())) {
                    communityNewsInfo.setItemType(1);
                    ret.add(communityNewsInfo.getStaticCover());
                    mList.add(communityNewsInfo);
                    LogUtils.i(TAG, "native...");
                }
            }
        }
        // When there are no pages, a type-0 placeholder is stored; its type matches neither click
        // branch.
        if (mList.isEmpty()) {
            mList.add(new ServiceItemBean(0));
        }
        return ret;
    }

    //Home - Banner - Jump AD
    private void jumpAD(ServiceADInfo communityNewsInfo) {
        if (communityNewsInfo != null) {
            // Copies only the name, bus code, code and show type into a new FunctionModuleInfo;
            // jumpService reads its forbidden flag and Android version from this same object.
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            functionModuleInfo.setName(communityNewsInfo.getModuleName());
            functionModuleInfo.setBusCode(communityNewsInfo.getBusCode());
            functionModuleInfo.setCode(communityNewsInfo.getModuleCode());
            functionModuleInfo.setShowType(communityNewsInfo.getShowType());
            jumpService(functionModuleInfo);
        }
    }

    private void jumpAD(ServiceADInfo.ServiceNewsInfo serviceNewsInfo) {
        if (serviceNewsInfo != null) {
            // Predicates are tested in order and the first match wins; an entry that matches none
            // does nothing. Shake and lottery open the same page, and the news, isSix and isSeven
            // cases all use jumpNews.
            if (serviceNewsInfo.isNews()) {
                jumpNews(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isCrazyBuy()) {
                jumpCrazyBuy(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isGroupon()) {
                jumpGroupon(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isShake()) {
                jumpShakeAndLottery(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isLottery()) {
                jumpShakeAndLottery(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isSix()) {
                jumpNews(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isSeven()) {
                jumpNews(serviceNewsInfo.getNewsUrl());
            } else if (serviceNewsInfo.isZero()) {
                jumpZYYX(serviceNewsInfo);
            }

        }
    }

    private void jumpNews(String url) {
        // A null or empty URL does nothing; otherwise the URL is wrapped by
        // HtmlUtils.getHomeDetailUrl and opened without an action bar.
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url))
                    .navigation();
        }
    }

    private void jumpCrazyBuy(String url) {
        // These three launchers differ only in the target activity. Each needs mFragment to be set
        // and passes the raw URL without wrapping it.
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    private void jumpGroupon(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    private void jumpShakeAndLottery(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo newsInfo) {
        if (newsInfo != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            functionModuleInfo.setName(newsInfo.getModuleName());
            functionModuleInfo.setBusCode(newsInfo.getBusCode());
            functionModuleInfo.setCode(newsInfo.getModuleCode());
            functionModuleInfo.setShowType(newsInfo.getShowType());
            jumpService(functionModuleInfo);
        }
    }

    /**
     * The checks run in order, and each failure returns early: a forbidden module shows a toast,
     * and an unsupported version opens the market page. When both pass, isIgnore decides between a
     * native page through JumpUtils.jumpto, or passing the module to the host listener and posting
     * a HomeRefreshEvent tagged with TAG on the default EventBus.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo erviceInfo) {
        // 判断是否有权限 如果返回 true 禁止访问，如果false 继续执行
        if (JumpUtils.isForbidden(mFragment.getActivity(), erviceInfo.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }
        // 判断手机版本是否支持要跳转的服务
        if (!JumpUtils.isSupportVersion(mFragment.getActivity(), erviceInfo.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
            return;
        }
        // 判断服务原生还是html
        if (JumpUtils.isIgnore(erviceInfo)) {
            //跳转到不同的原生页面
            JumpUtils.jumpto(mFragment, erviceInfo);
        } else {
            if (mOnClickInfoListener != null) {
                mOnClickInfoListener.onInfoClick(erviceInfo);
            }
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }

    /********************************************
     * 服务模块item获取数据
     ***********************************************/
    /**
     * Service item - activity
     *
     * @param holder
     * @param item
     */
    private void initServiceActivityItem(BaseViewHolder holder, ServiceItemBean item) {
        List<String> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        List<String> timeBeginList = new ArrayList<>();
        List<String> timeEndList = new ArrayList<>();
        List<String> addrList = new ArrayList<>();
        List<ServiceItemBean> datas = new ArrayList<>();


        if (!imgList.isEmpty()) {
            imgList.clear();
        }

        if (!titleList.isEmpty()) {
            titleList.clear();
        }

        if (!timeBeginList.isEmpty()) {
            timeBeginList.clear();
        }

        if (!timeEndList.isEmpty()) {
            timeEndList.clear();
        }

        if (!addrList.isEmpty()) {
            addrList.clear();
        }

        if (!datas.isEmpty()) {
            datas.clear();
        }
        // A null or empty list leaves the row unbound and the banner untouched.
        if (item.getList() == null || item.getList().size() == 0) {
            return;
        }
        // show at most 3 activities
        if (item.getList().size() > 3) {
            datas = item.getList().subList(0, 3);
        } else {
            datas = item.getList();
        }
        for (ServiceItemBean serviceItemInfo : datas) {
            // Every entry must be an ActivityDetailInfo. The five lists are filled in step, so
            // index i describes one activity.
            ServiceActivityInfo.ActivityDetailInfo activityInfo = (ServiceActivityInfo.ActivityDetailInfo) serviceItemInfo;
            imgList.add(activityInfo.getConver());
            titleList.add(activityInfo.getTitle());
            addrList.add(activityInfo.getActAdd());
            timeBeginList.add(activityInfo.getActBtime());
            timeEndList.add(activityInfo.getActEtime());
        }

        Banner banner = (Banner) holder.getView(R.id.banner);
        banner.setPadding(Utils.dp2px(mContext, 15), 0, Utils.dp2px(mContext, 15), 0);

        // The height is the width inside the 15dp side padding scaled by 32/69, plus a fixed
        // 112dp. Example: a 1080px screen at density 3 gives (1080 - 90) * 32 / 69 = 459 by
        // integer division, plus 336, which is 795px.
        int bannerHeight = (ScreenUtils.getScreenWidth(mContext) - Utils.dp2px(mContext, 15) * 2) * 32 / 69 + Utils.dp2px(mContext, 112);

        //set banner's height
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The cast above requires the banner's parent in this layout to be a LinearLayout.
        linearParams.height = bannerHeight;
        banner.setLayoutParams(linearParams);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imgList);
        banner.setName(titleList);
        banner.setAddr(addrList);
        banner.setTimeB(timeBeginList);
        banner.setTimeE(timeEndList);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置样式
        banner.setBannerStyle(1);
        if (imgList.size() > 0) {
            banner.start();
        }
        // Uses the list overload, so a click opens the activity detail page for the tapped
        // position.
        initBannerListener(banner, datas);
        if (mOnClickInfoListener != null) {
            // The activity banner goes to the host through its own callback, separate from
            // getBanner.
            mOnClickInfoListener.getBanneract(banner);
        }
    }

    private void initBannerListener(Banner banner, final List<ServiceItemBean> datas) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the list of at most three entries captured at bind time.
                ServiceActivityInfo.ActivityDetailInfo info = (ServiceActivityInfo.ActivityDetailInfo) datas.get(position);
                jumpActivity(info);
            }
        });
    }

    private void initBannerListener(Banner banner, final DotTab dotTab) {
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (dotTab != null) {
                    // Keeps the dot indicator on the selected page.
                    dotTab.setPositionDotOnclick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Rapid repeat taps are dropped before any lookup.
                if(Utils.isFastDoubleClick()){return;}
                // Reads mList as it stands at click time, which is the result of the last
                // getImageList call; position must be below its size.
                ServiceItemBean item = mList.get(position);
                LogUtils.i(TAG, "banner跳转...");
                if(item!=null){
                    // Type 1 is the parent ad routed to a module and type 6 is a news entry; the
                    // type-0 placeholder falls through with no action.
                    if (item.getItemType() == 1) {
                        ServiceADInfo info = (ServiceADInfo) item;
                        jumpAD(info);
                        LogUtils.i(TAG, "跳native.......");
                    } else if (item.getItemType() == 6) {
                        ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) item;
                        // News type "8" with a non-empty para opens the notice detail page, using
                        // para as the notice id. Every other type-6 entry goes through jumpAD's
                        // predicate chain.
                        if("8".equals(info.getNewsType())  && !TextUtils.isEmpty(info.getPara()) ){
                            ARouter.getInstance()
                                    .build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                                    .withString("key_id_notice_detail",info.getPara())
                                    .navigation();
                        }else {
                            jumpAD(info);
                        }
                        LogUtils.i(TAG, "跳HTML.......");
                    }
                }
            }
        });
    }

    private void jumpActivity(ServiceActivityInfo.ActivityDetailInfo info) {
        if (info != null) {
            // The detail URL is built from the activity id by HtmlUtils.getActUrl and shown
            // without an action bar.
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getActUrl(info.getId()))
                    .navigation();
        }
    }

    // 接口定义
    public interface OnClickInfoListener {
        /**
         * Receives the modules that jumpService does not open as native pages.
         */
        void onInfoClick(RetFunctionModuleNavigate.FunctionModuleInfo info);

        /**
         * getBanner and getBanneract receive the ad banner and the activity banner views after
         * each bind.
         */
        void getBanner(Banner banner);

        void getBanneract(Banner banneract);
    }


    /**
     * Optional; every call site checks it for null.
     */
    OnClickInfoListener mOnClickInfoListener;

    // 设置外部监听
    public void setOnClickInfoListener(OnClickInfoListener listener) {
        this.mOnClickInfoListener = listener;
    }

    /**
     * Banner image loader backed by Glide, showing a placeholder while loading; the path object is
     * passed to Glide unchanged, so each URL string from the image lists loads directly. A new
     * instance is created on each bind.
     */
    @SuppressWarnings("All")
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path)
                    .placeholder(R.drawable.pic_picplaceholder)
                    .into(imageView);
        }
    }
}
