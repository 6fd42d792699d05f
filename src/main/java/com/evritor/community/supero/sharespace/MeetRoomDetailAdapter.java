/*
 * Binds a meeting-room detail screen made of sections in one RecyclerView. The constructor maps
 * each section's item-type code to a layout, and convert sends each MeetRoomDeatilBean to the
 * binder for its type. The binders fill a photo banner with back and VR buttons; name, price and
 * location; a horizontal list of bookable hours or dates; groups of facility labels; an HTML
 * description in a WebView; and the first user comment. setActivity has to run before the user
 * taps back or the comment button, and before filter sections bind, because those read mActivity.
 * setIsToday should run before the time section binds, because the flag is copied into the nested
 * time adapter at bind time, and mStringList is rebuilt on each time-section bind.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.ework2.MapGuidanceActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class MeetRoomDetailAdapter extends BaseMultiItemQuickAdapter<MeetRoomDeatilBean, BaseViewHolder> {

    /**
     * Host screen, null until setActivity is called. It is used to finish on back and as the
     * Intent context for the comment list, and it is passed to each filter label adapter.
     */
    private ReserveMeetRoomDetailActivity mActivity;

    /**
     * Time-slot labels from the last time-section bind. The nested time adapter is constructed
     * with the value left by the previous bind (null on the first), then gets a freshly built list
     * through setNewData.
     */
    private List<String> mStringList;
    /**
     * Whether the chosen booking day is today; it is forwarded to the time adapter in the two
     * hourly modes only.
     */
    private boolean mIsToday;
    /**
     * Formats each day label in day-based booking as a four-digit year, month and day joined by
     * hyphens, in the device locale.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


    /**
     * Registers one layout per section type. Only six of the item-type constants get a layout
     * here, and convert handles those same six.
     */
    public MeetRoomDetailAdapter(@Nullable List<MeetRoomDeatilBean> data) {
        super(data);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_BANNER, R.layout.item_share_space_meet_banner);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_DETAIL_CONTENT, R.layout.item_detail_content);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_CHOOSE_TIME, R.layout.item_share_choose_time);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_CONDITION_FILTRATE, R.layout.item_condition);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_ANNOUNCEMENTS, R.layout.item_announcements);
        addItemType(MeetRoomDetailItemBean.ITEM_TYPE_COMMENT_LIST, R.layout.item_comment_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, MeetRoomDeatilBean item) {
        // Item types outside these six cases fall through, and the row is left unbound.
        switch (item.getItemType()) {
            case MeetRoomDetailItemBean.ITEM_TYPE_BANNER:
                initBannerListener(holder, item);
                break;
            case MeetRoomDetailItemBean.ITEM_TYPE_DETAIL_CONTENT:
                initItemDetailContent(holder, item);
                break;
            case MeetRoomDetailItemBean.ITEM_TYPE_CHOOSE_TIME:
                initItemChooseTime(holder, item);
                break;
            case MeetRoomDetailItemBean.ITEM_TYPE_CONDITION_FILTRATE:
                initItemCondition(holder, item);
                break;
            case MeetRoomDetailItemBean.ITEM_TYPE_ANNOUNCEMENTS:
                initItemAnnouncements(holder, item);
                break;

            case MeetRoomDetailItemBean.ITEM_TYPE_COMMENT_LIST:
                initItemComment(holder, item);

                break;

        }

    }

    /**
     * Fills the banner from the item's image list, which must not be null because the for-each
     * loop dereferences it. Each image's full URL becomes one banner page rendered by
     * LocalImageHolderView, with a centred selected/normal dot indicator. Banner taps do nothing.
     */
    private void initBannerListener(BaseViewHolder holder, final MeetRoomDeatilBean item) {
        List<MeetRoomDeatilBean.SpaceCoverBean> spaceImgs = item.getSpaceImgs();
        List localImages = new ArrayList();
        for (MeetRoomDeatilBean.SpaceCoverBean spaceCoverBean : spaceImgs) {
            localImages.add(spaceCoverBean.getFullUrl());
        }
        holder.addOnClickListener(R.id.iv_back);
        ConvenientBanner convenientBanner = holder.getView(R.id.convenientBanner);
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                //设置指示器的图片和方向
                .setPageIndicator(new int[]{R.drawable.reserve_point_select, R.drawable.reserve_point_norma})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
        // Tapping back finishes the host screen, so setActivity must have been called before the
        // user can tap.
        ImageView imageView = holder.getView(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        // With a VR URL the icon is made visible. Without one, setGone with false removes it from
        // the layout so it takes no space.
        if (!TextUtils.isEmpty(item.getVrUrl())) {
            holder.setVisible(R.id.iv_enter_vr, true);

        } else {
            holder.setGone(R.id.iv_enter_vr, false);
        }
        ImageView imageVr = holder.getView(R.id.iv_enter_vr);
        imageVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastDoubleClick flags are ignored, so a quick double tap opens
                // the VR page once.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Routes to the home detail page with its action bar hidden, passing the VR URL as
                // the page address.
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                        .withBoolean("key_html_show_action_bar", false)
                        .withString("key_home_detail_url", item.getVrUrl()).navigation();
            }
        });

    }

    public void setActivity(ReserveMeetRoomDetailActivity activity) {
        mActivity = activity;
    }

    public void setIsToday(boolean isToday) {
        mIsToday = isToday;

    }

    /**
     * The valuation type picks the price unit. "1" always shows free with the hour unit; "2", "3"
     * and "4" hand the hour, day or half-day unit to setPayType; any other value leaves the price
     * views as the recycled row had them. The valuation type must not be null here, since a switch
     * on a null String throws.
     */
    private void initItemDetailContent(BaseViewHolder holder, final MeetRoomDeatilBean item) {
        holder.setText(R.id.spaceName, item.getSpaceName());
        switch (item.getValuationType()) {
            case "1":
                holder.setGone(R.id.ll_fwp, false);
                holder.setVisible(R.id.ll_rmb, true);
                holder.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                holder.setText(R.id.tv_pay_rmb_num, Utils.getString(R.string.valuation_type_hour));
                break;
            case "2":
                setPayType(holder, item, Utils.getString(R.string.valuation_type_hour));
                break;
            case "3":
                setPayType(holder, item, Utils.getString(R.string.valuation_type_day));
                break;
            case "4":
                setPayType(holder, item, Utils.getString(R.string.valuation_type_half_day));
                break;
            default:
                break;
        }


        holder.setText(R.id.spaceName, item.getSpaceName());
        // Shows opening hours as the business-time label followed by start, a tilde and end, e.g.
        // 08:00~18:00.
        holder.setText(R.id.during_time, Utils.getString(R.string.business_time) + item.getStartTime() + "~" + item.getEndTime());
        holder.setText(R.id.containPeopleName, Utils.getString(R.string.contanir) + item.getContainPeopleName());
        holder.setText(R.id.spaceAreaSectionName, Utils.getString(R.string.area) + item.getSpaceAreaSection());
        holder.setText(R.id.unitName, item.getUnitName());
        ImageView locationImageView = holder.getView(R.id.iv_location);
        locationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map guidance screen with the coordinates converted by Utils.getDouble
                // and the address text.
                Intent intent = new Intent(mContext, MapGuidanceActivity.class);
                intent.putExtra("key_house_latitude", Utils.getDouble(item.getLatitude()));
                intent.putExtra("key_house_longitude", Utils.getDouble(item.getLongitude()));
                intent.putExtra("key_house_addr", item.getSpaceAddr());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Chooses the price block from the charge type: "1" puts the cash price in the RMB block, "2"
     * puts the coin amount in the coin block, and "3" shows coin with cash in brackets. A case
     * counts as free when formartMoney returns "0" for its amount. Free is always shown in the RMB
     * block with the hour unit, whatever returnValuationType is. An empty or unknown charge type
     * changes nothing.
     */
    private void setPayType(BaseViewHolder holder, MeetRoomDeatilBean item, String returnValuationType) {
        if (!TextUtils.isEmpty(item.getChargeType())) {
            switch (item.getChargeType()) {
                case "1":
                    if ("0".equals(ShareSpaceUtils.formartMoney(item.getPrice()))) {
                        holder.setGone(R.id.ll_fwp, false);
                        holder.setVisible(R.id.ll_rmb, true);
                        holder.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                        holder.setText(R.id.tv_pay_rmb_num, Utils.getString(R.string.valuation_type_hour));
                    } else {
                        holder.setGone(R.id.ll_fwp, false);
                        holder.setVisible(R.id.ll_rmb, true);
                        holder.setText(R.id.tv_pay_rmb, (ShareSpaceUtils.formartMoney(item.getPrice())) + Utils.getString(R.string.rmb));
                        holder.setText(R.id.tv_pay_rmb_num, returnValuationType);
                    }
                    break;
                case "2":
                    if ("0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))) {
                        holder.setGone(R.id.ll_fwp, false);
                        holder.setVisible(R.id.ll_rmb, true);
                        holder.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                        holder.setText(R.id.tv_pay_rmb_num, Utils.getString(R.string.valuation_type_hour));
                    } else {
                        // Each branch hides one block and shows the other, so the RMB and coin
                        // blocks are never both shown by this method.
                        holder.setGone(R.id.ll_rmb, false);
                        holder.setVisible(R.id.ll_fwp, true);
                        holder.setText(R.id.tv_pay_fwp, (ShareSpaceUtils.formartMoney(item.getCoin())) + Utils.getString(R.string.fwp));
                        holder.setText(R.id.tv_pay_fwp_num, returnValuationType);
                    }
                    break;
                case "3":
                    // Both amounts must format to "0" to count as free; if only one does, the
                    // bracketed label still shows it. If formartMoney gives "20" for the coin and
                    // "5" for the price, the text reads 20 and the coin unit, then 5 and the RMB
                    // unit in brackets.
                    if ("0".equals(ShareSpaceUtils.formartMoney(item.getPrice())) && "0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))) {
                        holder.setGone(R.id.ll_fwp, false);
                        holder.setVisible(R.id.ll_rmb, true);
                        holder.setText(R.id.tv_pay_rmb, Utils.getString(R.string.product_free));
                        holder.setText(R.id.tv_pay_rmb_num, Utils.getString(R.string.valuation_type_hour));
                    } else {
                        holder.setGone(R.id.ll_rmb, false);
                        holder.setVisible(R.id.ll_fwp, true);
                        holder.setText(R.id.tv_pay_fwp, (ShareSpaceUtils.formartMoney(item.getCoin())) + Utils.getString(R.string.fwp) + "(" + ShareSpaceUtils.formartMoney(item.getPrice()) + Utils.getString(R.string.rmb) + ")");
                        holder.setText(R.id.tv_pay_fwp_num, returnValuationType);
                    }
                    break;
            }
        }
    }

    /**
     * Fills the booking-time section; the header reads "开放时间:" (opening time) plus start~end.
     * Valuation types "1" and "2" list whole hours and "3" lists 31 days. For "4", an empty type
     * or any other value, no new data is set, so the nested adapter keeps the list it was
     * constructed with.
     */
    private void initItemChooseTime(BaseViewHolder holder, MeetRoomDeatilBean item) {
        holder.setText(R.id.tv_during_time, "开放时间:" + item.getStartTime() + "~" + item.getEndTime());
        RecyclerView recyclerView = holder.getView(R.id.time_rcy);
        // A new horizontal layout manager and adapter are created on every bind, replacing those
        // of the recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        ReserveMeetRoomeTimeAdapter reserveMeetRoomeTimeAdapter = new ReserveMeetRoomeTimeAdapter(R.layout.time_item, mStringList);
        recyclerView.setAdapter(reserveMeetRoomeTimeAdapter);

        if (!TextUtils.isEmpty(item.getValuationType())) {
            switch (item.getValuationType()) {
                case "1":
                    mStringList = new ArrayList<>();
                    // Hour slots run from the start hour up to but not including the end hour,
                    // with minutes dropped. Start "08:30" and end "18:00" give 8 and 18, so the
                    // labels are "8" to "17", ten slots. Equal hours, or an end time that fails to
                    // parse and becomes 0, give an empty list.
                    int formatMDHMTime = formatMDHMTime(item.getStartTime());
                    int formatMDHMTime1 = formatMDHMTime(item.getEndTime());
                    for (int i = formatMDHMTime; i < formatMDHMTime1; i++) {
                        mStringList.add(String.valueOf(i));
                    }
                    reserveMeetRoomeTimeAdapter.setSelectedTimeList(item.getSelectedTimeList());
                    reserveMeetRoomeTimeAdapter.setNewData(mStringList);
                    // Both hourly modes pass "2" to the time adapter, so type "1" rooms are shown
                    // in the same hourly mode.
                    reserveMeetRoomeTimeAdapter.setValuationType("2");
                    reserveMeetRoomeTimeAdapter.setIsToday(mIsToday);
                    break;
                case "2":
                    mStringList = new ArrayList<>();
                    int formatMDHMTime2 = formatMDHMTime(item.getStartTime());
                    int formatMDHMTime3 = formatMDHMTime(item.getEndTime());
                    for (int i = formatMDHMTime2; i < formatMDHMTime3; i++) {
                        mStringList.add(String.valueOf(i));
                    }
                    reserveMeetRoomeTimeAdapter.setSelectedTimeList(item.getSelectedTimeList());
                    reserveMeetRoomeTimeAdapter.setNewData(mStringList);
                    reserveMeetRoomeTimeAdapter.setValuationType("2");
                    reserveMeetRoomeTimeAdapter.setIsToday(mIsToday);
                    break;
                case "3":
                    mStringList = new ArrayList<>();
                    // The bound is inclusive: offsets 0 to 30 give 31 consecutive dates starting
                    // today.
                    for (int i = 0; i <= 30; i++) {
                        mStringList.add(mDateFormat.format(getMyTime(i)));
                    }
                    reserveMeetRoomeTimeAdapter.setValuationType("3");
                    reserveMeetRoomeTimeAdapter.setBookedDateList(item.getBookedDateList());
                    LogUtils.i(TAG, "详情数据:" + item.toString());
                    reserveMeetRoomeTimeAdapter.setWeekCycleList(item.getWeekCycleList());
                    // Flattens the unbookable-date beans to their date strings for the time
                    // adapter; the list must not be null.
                    List<MeetRoomDeatilBean.UnBookDateBean> unBookDateList = item.getUnBookDateList();
                    List<String> unBookDateStringList = new ArrayList<String>();
                    for (MeetRoomDeatilBean.UnBookDateBean unBookDateBean : unBookDateList) {
                        unBookDateStringList.add(unBookDateBean.getUnBookDate());
                    }
                    reserveMeetRoomeTimeAdapter.setUnBookDateList(unBookDateStringList);
                    reserveMeetRoomeTimeAdapter.setNewData(mStringList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the hour of an "HH:mm" string as an int: "09:45" parses, reformats as "09" and
     * yields 9. A null or unparsable input prints the stack trace and returns 0.
     */
    private int formatMDHMTime(String createTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Date parse = simpleDateFormat.parse(createTime);
            SimpleDateFormat dataFormat = new SimpleDateFormat("HH", Locale.CHINA);
            String format = dataFormat.format(parse);
            return Integer.parseInt(format);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * Returns the current moment shifted by the given number of days. Calendar carries over month
     * and year ends, so offset 1 on a month's last day gives the first of the next month.
     */
    public Date getMyTime(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }


    /**
     * Flattens the three-level use data into one filter option per use type, where every name
     * under every classification of that type becomes one label. A type with two classifications
     * holding 2 and 3 names yields one option with 5 labels. None of the three lists may be null.
     */
    private void initItemCondition(BaseViewHolder holder, MeetRoomDeatilBean item) {
        List<FiltrateMeetRoomBean> optionList = new ArrayList<>();
        List<MeetRoomDeatilBean.UseBean> useMapList = item.getUseMapList();
        for (int i = 0; i < useMapList.size(); i++) {
            FiltrateMeetRoomBean option = new FiltrateMeetRoomBean();
            List<FiltrateMeetRoomBean.LabelBean> labelBeans = new ArrayList<>();
            List<MeetRoomDeatilBean.UseBean.ClassifyBean> classifyMapList = useMapList.get(i).getClassifyMapList();
            for (int j = 0; j < classifyMapList.size(); j++) {
                List<MeetRoomDeatilBean.UseBean.ClassifyBean.NameBean> nameMapList = classifyMapList.get(j).getNameMapList();
                for (MeetRoomDeatilBean.UseBean.ClassifyBean.NameBean nameBean : nameMapList) {
                    FiltrateMeetRoomBean.LabelBean labelBean = new FiltrateMeetRoomBean.LabelBean();
                    labelBean.setObjectName(nameBean.getUseName());
                    labelBeans.add(labelBean);
                }
            }
            option.setTypeName(useMapList.get(i).getUseTypeName());
            option.setLabelList(labelBeans);
            optionList.add(option);
        }
        fillContainer((LinearLayout) holder.getView(R.id.ll_container), optionList);
    }

    /**
     * 填充筛选条件容器
     *
     * @param container
     * @param optionList
     */
    private void fillContainer(LinearLayout container, List<FiltrateMeetRoomBean> optionList) {
        // Clearing first matters because the container belongs to a recycled row; without it, each
        // rebind would stack another copy of the groups.
        container.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            List<FiltrateMeetRoomBean.LabelBean> objList = optionList.get(i).getLabelList();
            // Types with no labels are skipped, so no title appears without labels below it.
            if (objList.isEmpty()) {
                continue;
            }
            container.addView(
                    createOptionLinearLayout(optionList.get(i).getTypeName(), objList),
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 创建筛选条件视图
     *
     * @param title      条件名称
     * @param objectList 条件列表
     * @return 返回构造好的筛选条件视图
     */
    private View createOptionLinearLayout(String title, List<FiltrateMeetRoomBean.LabelBean> objectList) {
        // Builds one filter group: a 16sp title with 15dp padding above and below, over a
        // four-column vertical staggered grid of the labels. The label adapter receives mActivity,
        // so setActivity must come first.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView optionTitle = new TextView(mContext);
        optionTitle.setTextColor(mContext.getResources().getColor(R.color.theme_black));
        optionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionTitle.setText(title);
        optionTitle.setPadding(0, Utils.getDip(15, mContext)
                , 0, Utils.getDip(15, mContext));
        linearLayout.addView(optionTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView optionList = new RecyclerView(mContext);
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        optionList.setLayoutManager(layoutManager1);
        FiltrateMeetRoomAdapter filtrateMeetRoomAdapter = new FiltrateMeetRoomAdapter(mActivity);
        filtrateMeetRoomAdapter.setDetailFilterList(objectList);
        optionList.setAdapter(filtrateMeetRoomAdapter);

        linearLayout.addView(optionList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * A new BridgeWebView is configured on every bind: JavaScript on, pinch zoom without on-screen
     * buttons, UTF-8 text, network images allowed, and mixed HTTP/HTTPS content tolerated on
     * Android 5.0 and up. The cleaned HTML is loaded with no base URL. Then any WebView left in
     * the recycled container is removed and destroyed before the new one is added, so the
     * container holds one WebView at a time.
     */
    private void initItemAnnouncements(BaseViewHolder holder, MeetRoomDeatilBean item) {
        WebView contentWebView = new BridgeWebView(mContext);
        WebSettings webSettings = contentWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //缩放操作
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        //其他细节操作
        contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        contentWebView.setWebChromeClient(new WebChromeClient());
        contentWebView.setWebViewClient(new WebViewClient());
        //设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        //Android5.0后默认不允许HTTP和HTTPS混合加载，这里设置为兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        contentWebView.loadDataWithBaseURL(null, getNewContent(item.getImageTextDetail()), "text/html", "UTF-8", null);
        RelativeLayout relativeLayout = holder.getView(R.id.wb_contain);
        // Walking the children backwards keeps the remaining indices valid while views are removed
        // at them.
        for (int i = relativeLayout.getChildCount() - 1; i >= 0; i--) {
            View child = relativeLayout.getChildAt(i);
            if (child instanceof WebView) {
                relativeLayout.removeViewAt(i);
                ((WebView) child).destroy();
            }
        }
        relativeLayout.addView(contentWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 把图片变成响应式图片
     *
     * @param htmltext
     * @return
     */
    private String getNewContent(String htmltext) {

        // Null HTML becomes an empty page. Otherwise Jsoup.clean keeps only the relaxed whitelist
        // of tags and attributes, plus style on every element, dropping others such as script
        // tags, and the result is parsed again. Every img gets width "100%" and height "auto", so
        // <img src="a.png" width="800"> scales to the WebView width.
        String content = htmltext == null ? "" : Jsoup.clean(htmltext,
                Whitelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(content);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Shows only the first entry of the appraisal list: avatar, name, formatted time, text and its
     * first picture. A null or empty list removes the whole container from the layout.
     */
    private void initItemComment(BaseViewHolder holder, final MeetRoomDeatilBean item) {
        if (item.getAppraisalList() != null && item.getAppraisalList().size() > 0) {
            holder.setVisible(R.id.ll_container, true);

            // The header count comes from getAppraisalNum rather than from the list, whose first
            // entry alone is displayed.
            holder.setText(R.id.appraisalNum, "评论 (" + item.getAppraisalNum() + ")");
            MeetRoomDeatilBean.CommentBean commentBean = item.getAppraisalList().get(0);
            CircleImageView circleImageView = holder.getView(R.id.headPhoto);
            //头像显示
            GlideUtil.loadPic(mContext, commentBean.getHeadPhoto(), circleImageView, R.drawable.pic_headplaceholder);
            holder.setText(R.id.userName, commentBean.getUserName());
            holder.setText(R.id.createTime, ShareSpaceUtils.formatMDHMTime2(commentBean.getCreateTime()));
            holder.setText(R.id.appraisalComment, commentBean.getAppraisalComment());
            ImageView commentImageView = holder.getView(R.id.appraisalImg);

            List<MeetRoomDeatilBean.SpaceCoverBean> appraisalImgList = commentBean.getAppraisalImg();

            // Only the first attached picture is shown; with none, the image view is removed from
            // the layout.
            if (appraisalImgList != null && appraisalImgList.size() > 0) {

                holder.setVisible(R.id.appraisalImg, true);
                //展示界面
                String appraisalImg = appraisalImgList.get(0).getFullUrl();
                GlideUtil.loadPic(mContext, appraisalImg, commentImageView, R.drawable.pic_headplaceholder);
            } else {
                holder.setGone(R.id.appraisalImg, false);

            }
            Button btn_more_rate = holder.getView(R.id.btn_more_rate);

            btn_more_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full comment list for this space, keyed by the item's id.
                    // mActivity must be set, since it is the Intent's context.
                    Intent intent = new Intent(mActivity, ReserveMeetRoomCommetActivity.class);
                    intent.putExtra("key_code_space_id", item.getId());
                    mContext.startActivity(intent);

                }
            });

        } else {
            holder.setGone(R.id.ll_container, false);
        }

    }

    /**
     * Banner page holder. createView makes an ImageView stretched with FIT_XY to fill the page
     * regardless of aspect ratio, and UpdateUI loads the page URL into that same view, so
     * createView must run first on each holder.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String url) {

            //展示界面
            GlideUtil.loadPic(context, url, imageView, R.drawable.pic_smallpicplaceholder_home);
        }
    }
}
