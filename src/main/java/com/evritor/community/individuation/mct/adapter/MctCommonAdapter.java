/*
 * Drives a multi-type list for a service page, where each item's type picks one of four layouts.
 * convert fills banner, section-title and function-module rows and leaves blank rows as laid out.
 * Module rows pass clicks to a listener supplied from outside, with the item stored as the view's
 * tag. The banner row builds a Banner, hands it to the owning MctServiceFragment and opens a
 * notice detail on tap, finding the tapped item in the shared mList field. The jump helpers send
 * banner items to web screens, ARouter pages or the fragment's service flow, and need setFragment
 * to have been called first.
 */
package com.evritor.community.individuation.mct.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetNotice;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.individuation.mct.MctServiceFragment;
import com.evritor.community.individuation.mct.MctUtils;
import com.evritor.community.individuation.mct.data.MctBannerInfo;
import com.evritor.community.individuation.mct.data.MctFunctionModuleInfo;
import com.evritor.community.individuation.mct.data.RcyCommonItemBean;
import com.evritor.community.individuation.mct.data.SecondLevelTitleBean;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.AutoScaleTextView;
import com.module.oplus.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MctCommonAdapter extends BaseMultiItemQuickAdapter<RcyCommonItemBean, BaseViewHolder> {
    private static final String TAG = "MctCommonAdapter";

    /**
     * One listener serves every function-module row; module rows bound before it is set keep a
     * null listener and do nothing when tapped.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * The owning page must be set through setFragment before any banner row is bound or any jump
     * runs, since both call into it.
     */
    private MctServiceFragment mFragment;
    /**
     * Beans behind the current banner pages, indexed by banner position; banner binding and
     * getImageList both replace this list, so the click lookup uses whichever ran last.
     */
    private List<RcyCommonItemBean> mList;

    public MctCommonAdapter(List<RcyCommonItemBean> data) {
        super(data);
        // Item types are matched to layouts here; convert fills three of these four types and
        // leaves blank rows unchanged.
        addItemType(RcyCommonItemBean.ITEM_TYPE_BANNER, R.layout.layout_recycler_item_service_banner_new);
        addItemType(RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE, R.layout.item_image_span_size_one);
        addItemType(RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE, R.layout.item_text_span_size_four);
        addItemType(RcyCommonItemBean.ITEM_TYPE_BLANK, R.layout.layout_recycler_item_service_blank);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }



    @Override
    protected void convert(BaseViewHolder helper, RcyCommonItemBean item) {
        switch (item.getItemType()) {
            case RcyCommonItemBean.ITEM_TYPE_BANNER:
                initServiceBannerItemNew(helper, item);
                break;

            case RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE:

                TextView tv_service_title = helper.getView(R.id.tv_service_title);
                MctUtils.intTextBold(tv_service_title);

                // The cast relies on every item of this type being a SecondLevelTitleBean.
                SecondLevelTitleBean bean = (SecondLevelTitleBean)item;
                tv_service_title.setText(bean.getTitle());

                break;

            case RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE:

                final MctFunctionModuleInfo moduleInfo = (MctFunctionModuleInfo) item;
                AutoScaleTextView tvServiceItem = helper.getView(R.id.tv_service_item);
                // A name containing this marker text gets 12sp instead of 14sp; the size is set on
                // every bind because reused rows would otherwise keep the last size.
                if (moduleInfo.getName().contains("实景看房")) {
                    tvServiceItem.setTextSize(12f);
                } else {
                    tvServiceItem.setTextSize(14f);
                }
                tvServiceItem.setText(moduleInfo.getName());
                // The placeholder doubles as the error image, so a failed load still shows a tile.
                Glide.with(mContext).load(moduleInfo.getImg())
                        .crossFade()
                        .placeholder(R.drawable.pic_smallpicplaceholder)
                        .error(R.drawable.pic_smallpicplaceholder)
                        .into((ImageView) helper.getView(R.id.iv_service_item));
                // The tag tells the shared listener which module was tapped.
                helper.getView(R.id.ll_serviceItem).setTag(item);
                helper.getView(R.id.ll_serviceItem).setOnClickListener(mOnClickListener);
                break;
        }
    }


    public void setFragment(MctServiceFragment fragment) {
        this.mFragment = fragment;
    }

    //广告栏
    public void initServiceBannerItemNew(BaseViewHolder mHolder, RcyCommonItemBean bean) {
        List<String> imageUrls = new ArrayList<>();

        // Banner items must be RetNotice.NoticeInfo, and the banner shows only this one image.
        RetNotice.NoticeInfo info = (RetNotice.NoticeInfo) bean;
        // Replacing mList here keeps banner position 0 pointing at this notice for
        // initBannerListener.
        mList = new ArrayList<>();
        mList.add(info);
        imageUrls.add(info.getImages());

        Banner banner = (Banner) mHolder.getView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrls);
        // Pages turn every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // The one URL added above means the list is never empty here, so start always runs.
        if (imageUrls.size() > 0) {
            banner.start();
        }
        initBannerListener(banner);
        // Hands the banner to the fragment, so mFragment must already be set.
        mFragment.setBanner(banner);
    }

    /**
     * Builds a banner URL list from MctBannerInfo and rebuilds mList with the matching beans in
     * the same order, so URL i and bean i describe one page. A news list is used when getIsEmpty
     * is "1" and news exist; otherwise a non-empty static cover gives one page. Null news entries
     * are skipped in both lists. For example, two news items with the second null give one URL and
     * one bean.
     */
    public List<String> getImageList(MctBannerInfo data){
        List<String> mList = new ArrayList<>();
        this.mList = new ArrayList<>();
        if (data != null) {
            if ("1".equals(data.getIsEmpty()) && data.getNews() != null) { //新闻列表
                for (int i = 0; i < data.getNews().size(); i++) {
                    MctBannerInfo.ServiceNewsInfo info = data.getNews().get(i);
                    if (info != null) {
                        info.setItemType(6);

                        mList.add(info.getNewsCover());
                        this.mList.add(info);
                    }

                }
            } else if (!TextUtils.isEmpty(data.getStaticCover())) { //固定封面
                data.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
                mList.add(data.getStaticCover());
                this.mList.add(data);
            }
        }
        // When nothing was added, mList gets one plain placeholder bean while the returned URL
        // list stays empty; this is the only case where the two sizes differ.
        if (this.mList.isEmpty()) {
            this.mList.add(new RcyCommonItemBean());
        }
        return mList;
    }

    /**
     * Copies name, bus code, module code and show type into a FunctionModuleInfo, so the ad goes
     * through the same checks as any service tap in jumpService.
     */
    private void jumpAD(MctBannerInfo bean) {
        if (bean == null) return;
        RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
        info.setName(bean.getModuleName());
        info.setBusCode(bean.getBusCode());
        info.setCode(bean.getModuleCode());
        info.setShowType(bean.getShowType());
        jumpService(info);
    }

    /**
     * The first true flag wins, checked in this order. News and two more flags open the news page,
     * crazy-buy and group-buy open their web screens, shake and lottery share one screen, and the
     * last flag goes through the service flow. A bean with no flag set does nothing.
     */
    private void jumpAD(MctBannerInfo.ServiceNewsInfo bean) {
        if (bean == null) return;
        if (bean.isNews()) {
            jumpNews(bean.getNewsUrl());
        } else if (bean.isCrazyBuy()) {
            jumpCrazyBuy(bean.getNewsUrl());
        } else if (bean.isGroupon()) {
            jumpGroupon(bean.getNewsUrl());
        } else if (bean.isShake()) {
            jumpShakeAndLottery(bean.getNewsUrl());
        } else if (bean.isLottery()) {
            jumpShakeAndLottery(bean.getNewsUrl());
        } else if (bean.isSix()) {
            jumpNews(bean.getNewsUrl());
        } else if (bean.isSeven()) {
            jumpNews(bean.getNewsUrl());
        } else if (bean.isZero()) {
            jumpZYYX(bean);
        }
    }

    /**
     * 疯抢
     */
    private void jumpCrazyBuy(String url) {
        // A null or empty URL opens nothing.
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), CrazyBuyProductListWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);
    }

    /**
     * 团购
     */
    private void jumpGroupon(String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), GroupOnProductWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);
    }

    /**
     * 新闻详情
     */
    private void jumpNews(String url) {
        // The raw URL is passed through HtmlUtils before navigation, and the detail page hides its
        // action bar.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                .withBoolean("key_html_show_action_bar", false)
                .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url))
                .navigation();
    }

    /**
     * 摇一摇、抽奖
     */
    private void jumpShakeAndLottery(String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), ShakeAndLotteryWebActivity.class);
        intent.putExtra("key_home_detail_url", url);
        mFragment.startActivity(intent);
    }

    /**
     * Uses the same mapping as jumpAD for MctBannerInfo, taken from the news bean's module fields.
     */
    private void jumpZYYX(MctBannerInfo.ServiceNewsInfo bean) {
        if (bean == null) return;
        RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
        info.setName(bean.getModuleName());
        info.setBusCode(bean.getBusCode());
        info.setCode(bean.getModuleCode());
        info.setShowType(bean.getShowType());
        jumpService(info);
    }

    /**
     * Checks run in order. A forbidden module only shows a toast, an app version too old for the
     * module opens the store page, and only after both checks does the module open.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo bean) {
        //是否禁止跳转
        if (JumpUtils.isForbidden(mFragment.getActivity(), bean.getIsForbidden())) {
            ToastUtil.shwoBottomToast(mFragment.getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }

        //判断是否支持此版本
        if (!JumpUtils.isSupportVersion(mFragment.getActivity(), bean.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            //需要升级到最新版本
            JumpUtils.jumpMarketDetail(mFragment.getActivity());
            return;
        }

        // Modules accepted by isIgnore open at once. For others, the module is stored on the
        // fragment as the pending click and a HomeRefreshEvent asking for the latest status is
        // posted; no jump is made here.
        if (JumpUtils.isIgnore(bean)) {
            JumpUtils.jumpto(mFragment, bean);
        } else {
            mFragment.setClickInfo(bean);
            EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
        }
    }


    /**
     * The banner image loader stretches each image to fill its view and caches both source and
     * resized images on disk. A default banner shows while loading or on failure, and loading uses
     * the adapter's context rather than the one passed in.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext)
                    .load(path)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
        }
    }

    private void initBannerListener(Banner banner) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // A tap that follows too soon after a previous one is ignored.
                if(Utils.isFastDoubleClick()) {
                    return;
                }
                // position indexes mList, so this assumes mList still matches the banner's pages.
                RcyCommonItemBean bean = mList.get(position);
                if (bean != null) {
                    // Only NoticeInfo beans with a non-empty id open a notice detail; any other
                    // bean type fails the cast, which is caught, so the tap does nothing.
                    try {
                        RetNotice.NoticeInfo info = (RetNotice.NoticeInfo) bean;
                        if(!TextUtils.isEmpty(((RetNotice.NoticeInfo) bean).getId())){
                            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                                    .withString("key_id_notice_detail",info.getId())
                                    .navigation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
