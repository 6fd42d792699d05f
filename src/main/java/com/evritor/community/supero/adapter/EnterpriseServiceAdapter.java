/*
 * Builds a multi-type service list in which each item's type picks a layout, and convert() binds
 * each row for its type. Two rows hold image carousels: the ad banner and the feature banner. Each
 * carousel's click position is mapped back to a data item and routed to a screen. The ad banner
 * keeps its click targets in the shared mList field, which is rebuilt on each bind, while the
 * feature banner's listener captures its own list. Both banners and every navigation helper reach
 * the hosting fragment through mFragment, so setFragmentt() must run before any banner row is
 * bound.
 */
package com.evritor.community.supero.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.supero.EnterpriseServiceFragment;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment hosts the adapter and is the target of every banner, activity and service jump.
 * mList holds the ad banner's click targets in the same order as the image URLs shown.
 */
public class EnterpriseServiceAdapter extends BaseMultiItemQuickAdapter<ServiceItemBean, BaseViewHolder> {
    private EnterpriseServiceFragment mFragment;
    private List<ServiceItemBean> mList;
    /**item点击监听*/
    private View.OnClickListener mListener;
    /**
     * The listener is given to menu rows, "more" labels and headline rows while they are bound, so
     * it should be set before the list is first bound.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        mListener = listener ;
    }

    public EnterpriseServiceAdapter(@Nullable List<ServiceItemBean> data) {
        super(data);
        // Types 17 and 19 share one header layout and differ only in their title text. Type 16 has
        // a blank layout and nothing to bind.
        addItemType(1, R.layout.layout_recycler_item_service_banner_new);
        addItemType(2, R.layout.layout_recycler_item_service_menu);
        addItemType(17, R.layout.layout_recycler_item_service_category_head);
        addItemType(18, R.layout.layout_recycler_item_service_feature_new);
        addItemType(19, R.layout.layout_recycler_item_service_category_head);
        addItemType(20, R.layout.recyclerview_item_top_line_content);
        addItemType(16, R.layout.layout_recycler_item_service_blank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        switch (item.getItemType()) {
            case 1:
                initServiceBannerItemNew(helper, item);
                break;
            case 2:
                ServiceItemHelper.initServiceMenuItem(mContext, mListener, helper, item);
                break;
            case 17:
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(Utils.getString(R.string.service_feature));
                tv_name.getPaint().setFakeBoldText(true);
                // The "more" label carries its item as its tag, so the one shared listener can
                // tell which section was tapped.
                helper.setOnClickListener(R.id.tv_more,mListener);
                helper.getView(R.id.tv_more).setTag(item);
                break;
            case 18:
                initServiceFeatureItem(helper, item);
                break;
            case 19:
                TextView tv_name1 = helper.getView(R.id.tv_name);
                tv_name1.setText(Utils.getString(R.string.new_dynamic));
                tv_name1.getPaint().setFakeBoldText(true);
                helper.setOnClickListener(R.id.tv_more,mListener);
                helper.getView(R.id.tv_more).setTag(item);
                break;
            case 20:
                ServiceItemHelper.initServiceHeadlineItem(mContext, mListener, helper, item);
                break;
            case 16:
                break;
        }
    }

    public void setFragmentt(EnterpriseServiceFragment fragment) {
        mFragment = fragment;
    }

    /**
     * The cast requires every type-1 row to be a ServiceADInfo. getImageList() also refreshes
     * mList, which the click listener reads by position.
     */
    public void initServiceBannerItemNew(BaseViewHolder helper, ServiceItemBean item) {
        List<String> listUrl = getImageList((ServiceADInfo) item);
        Banner banner = helper.getView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(listUrl);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // With no images the carousel is not started. The listener and fragment registration below
        // still run.
        if (listUrl.size() > 0) {
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
        initBannerListener(banner);
        //保存控制器
        mFragment.setBanner(banner);
    }


    /**
     * Builds the URL list and mList side by side so that index i in one matches index i in the
     * other. When the ad's empty flag is "1" and it has news, each non-null news entry is tagged
     * type 6 and adds its cover. For news [a, null, b], this gives urls [coverA, coverB] and mList
     * [a, b], so tapping position 1 opens b. Otherwise the ad itself is tagged type 1, but only if
     * it has a static cover.
     */
    public List<String> getImageList(ServiceADInfo item) {
        List<String> listUrl = new ArrayList<>();
        mList = new ArrayList<>();
        if (item != null) {
            if ("1".equals(item.getIsEmpty()) && item.getNews() != null) {
                for (int i = 0; i < item.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo info = item.getNews().get(i);
                    if (info != null) {
                        info.setItemType(6);
                        listUrl.add(info.getNewsCover());
                        mList.add(info);
                    }
                }
            } else {
                if(!TextUtils.isEmpty(item.getStaticCover())){
                    item.setItemType(1);
                    listUrl.add(item.getStaticCover());
                    mList.add(item);
                }
            }
        }
        // When nothing qualified, a type-0 placeholder keeps mList non-empty. The click handler
        // ignores it because it matches neither branch.
        if (mList.isEmpty()) {
            ServiceItemBean itemNoData = new ServiceItemBean(0);
            mList.add(itemNoData);
        }
        return listUrl;
    }

    private void initBannerListener(Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            /**
             * banner被点击了
             */
            @Override
            public void OnBannerClick(int position) {
                // mList is read when the tap happens, not when the listener is set, so it always
                // reflects the most recent getImageList() call.
                ServiceItemBean itemBean = mList.get(position);
                if (itemBean != null) {
                    if (itemBean.getItemType() == 1) {
                        ServiceADInfo item = (ServiceADInfo) itemBean;
                        jumpAD(item);
                    } else if (itemBean.getItemType() == 6) {
                        ServiceADInfo.ServiceNewsInfo info = (ServiceADInfo.ServiceNewsInfo) itemBean;
                        jumpAD(info);
                    }
                }
            }
        });
    }

    /**
     * Banner calls this once per page with that page's entry from setImages(), and Glide loads the
     * URL into the page's view.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

     /*===============================ad跳转---start================================================*/


    private void jumpAD(ServiceADInfo item) {
        if (item != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
            info.setName(item.getModuleName());
            info.setBusCode(item.getBusCode());
            info.setCode(item.getModuleCode());
            info.setShowType(item.getShowType());
            jumpService(info);
        }
    }

    /**
     * The flags are tested in order and the first true one wins. Shake and lottery open the same
     * screen, the "six" and "seven" flags fall back to the news page, and a news entry with no
     * flag set does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            if (info.isNews()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isCrazyBuy()) {
                jumpCrazyBuy(info.getNewsUrl());
            } else if (info.isGroupon()) {
                jumpGroupon(info.getNewsUrl());
            } else if (info.isShake()) {
                jumpShakeAndLottery(info.getNewsUrl());
            }else if (info.isLottery()) {
                jumpShakeAndLottery(info.getNewsUrl());
            }else if (info.isSix()) {
                jumpNews(info.getNewsUrl());
            }else if (info.isSeven()) {
                jumpNews(info.getNewsUrl());
            }else if (info.isZero()) {
                jumpZYYX(info);
            }
        }
    }

    /**
     * 跳转到资讯
     */
    private void jumpNews(String url) {
        // Empty or null URLs are ignored. The URL passes through HtmlUtils.getHomeDetailUrl(),
        // whereas the crazy-buy, group-on and shake screens receive it unchanged.
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity).withBoolean(
                    "key_html_show_action_bar", false).withString("key_home_detail_url",
                    HtmlUtils.getHomeDetailUrl(url)).navigation();
        }
    }

    /**
     * 跳转到疯狂抢购，疯狂抢购使用的是不同的webview
     */
    private void jumpCrazyBuy(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    /**
     * 行跳转到拼团活动
     */
    private void jumpGroupon(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            mFragment.startActivity(intent);
        }
    }

    /**
     * 跳转到摇一摇/抽奖，摇奖使用的是不同的webview
     */
    private void jumpShakeAndLottery(String url) {
        if (url != null) {
            if (!url.equals("")) {
                Intent intent = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
                intent.putExtra("key_home_detail_url", url);
                mFragment.startActivity(intent);
            }
        }
    }



    /**
     * 按资讯中的模块信息跳转到对应的服务
     */
    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo info) {
        // Mirrors jumpAD(ServiceADInfo) for news entries that point at a service module rather
        // than a web page.
        if (info != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo it = new RetFunctionModuleNavigate.FunctionModuleInfo();
            it.setName(info.getModuleName());
            it.setBusCode(info.getBusCode());
            it.setCode(info.getModuleCode());
            it.setShowType(info.getShowType());
            jumpService(it);
        }
    }

    /**
     * 跳转到服务
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo itemInfo) {
        // The order matters: a forbidden module only shows a toast, and the version check runs
        // only for allowed modules. An unsupported version sends the user to the market page
        // instead of the service.
        if (JumpUtils.isForbidden(mFragment.getActivity(), itemInfo.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(mFragment.getActivity(), itemInfo.getAndroidVersion())) {
            LogUtils.e(TAG,"isSupportVersion: false");
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
        } else {
            // 直接跳转到服务的情况
            if (JumpUtils.isIgnore(itemInfo)) {
                JumpUtils.jumpto(mFragment, itemInfo);
            } else {
                // 保存点击的服务信息，并通知重新获取最新状态
                mFragment.setClickInfo(itemInfo);
                EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
            }
        }
    }
    /*===============================ad跳转---end================================================*/

    private void initServiceFeatureItem(BaseViewHolder helper, ServiceItemBean item) {
        List<String> listUrl = new ArrayList<>();
        // Every child must be a FirmFeatureInfo, and the list must not be null, or the cast or
        // loop throws. The photo URLs keep the list's order so carousel positions match list
        // indices.
        List<ServiceItemBean> list = item.getList();
        for (ServiceItemBean itemFeature : list) {
            String url = ((ServiceFeatureInfo.FirmFeatureInfo) itemFeature).getPhoto();
            listUrl.add(url);
        }
        Banner banner = helper.getView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        banner.setImages(listUrl);

        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // As with the ad banner, an empty photo list leaves the carousel unstarted. The listener
        // and the fragment's banner reference are still set.
        if (listUrl.size() > 0) {
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
        initBannerListener(banner, list);
        mFragment.setBannerFeature(banner);
    }

    /**
     * Unlike the ad banner, this listener captures the list from its own row, so rebinding the ad
     * banner does not affect feature clicks.
     */
    private void initBannerListener(Banner banner, List<ServiceItemBean> list) {
        banner.setOnBannerListener(new OnBannerListener() {
            /**
             * banner被点击了
             */
            @Override
            public void OnBannerClick(int position) {

                ServiceFeatureInfo.FirmFeatureInfo info = (ServiceFeatureInfo.FirmFeatureInfo) list.get(position);
                jumpFeatureDetail(info.getId());
            }
        });
    }

    /**
     * 服务商详情
     */
    private void jumpFeatureDetail(String id) {
        // An empty id opens nothing. The page URL is built from the id, and the activity starts
        // from the adapter's context with the action bar hidden.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(mContext, HtmlActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getFeatureDetailUrl(id));
            intent.putExtra("key_html_show_action_bar", false);
            mContext.startActivity(intent);
        }
    }


}
