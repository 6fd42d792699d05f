/*
 * Turns service-page data into a flat list of ServiceItemBean entries, each tagged with an integer
 * item type, and binds single entries into the views of a BaseViewHolder. The add methods append
 * to the caller's list, so the order of calls sets the order of sections, and several append a
 * data-free header entry right before the content entry. The get methods build the same menu
 * selection but return it instead of appending. The init and set methods fill views for one entry:
 * pager sections get a new adapter, recommend and headline rows fill fixed views, and the button
 * row and quick menu build child views in code. The caller's click listener is attached to views
 * whose tag holds the bound entry, and the passed-in data objects are changed in place by
 * setItemType before they become list entries.
 */
package com.evritor.community.supero.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.supero.adapter.ServiceActivityAdapater;
import com.evritor.community.supero.adapter.ServiceBannerAdapater;
import com.evritor.community.supero.adapter.ServiceFeatureAdapater;
import com.evritor.community.supero.adapter.ServiceMenuAdapater;
import com.evritor.community.supero.adapter.ServiceMessageAdapater;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo.RecommendProductInfo;
import com.evritor.community.supero.topline.TopLineContentListBean.ShowDataBean;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerIndicator;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemHelper {
    private static final int RECOMMEND_LINE_SIZE = 2;
    private static final String TAG = "ServiceItemHelper";

    /**
     * Tags the banner as item type 1 and appends it; a null banner becomes an empty ServiceADInfo
     * so the section still gets a slot. A null list adds nothing.
     */
    public static void addServiceBanner(List<ServiceItemBean> mItemList, ServiceADInfo banner) {
        if (null != mItemList) {
            if (null == banner) {
                banner = new ServiceADInfo();
            }
            banner.setItemType(1);
            mItemList.add(banner);
        }
    }

    /**
     * Works like addServiceBanner but uses item type 34. The passed banner itself is retyped, so
     * adding one object through both methods puts one reference in the list twice, and both
     * entries show whichever type was set last.
     */
    public static void addServiceBanner1(List<ServiceItemBean> mItemList, ServiceADInfo banner) {
        if (null != mItemList) {
            if (null == banner) {
                banner = new ServiceADInfo();
            }
            banner.setItemType(34);
            mItemList.add(banner);
        }
    }

    /**
     * Builds one type-2 entry whose list holds the modules, each retyped to 2. Null modules are
     * skipped and not counted. A positive size caps how many are kept, and size 0 or less means no
     * cap. The cap is checked after each add, so size 3 with modules [a, null, b, c, d] keeps a,
     * b, c.
     */
    public static void addServiceMenu(List<ServiceItemBean> mItemList, FunctionModuleInfo info,
                                      int size) {
        if (null != mItemList) {
            List<FunctionModuleInfo> itemList = new ArrayList<FunctionModuleInfo>();
            if (null != info && null != info.getModules()) {
                for (int i = 0; i < info.getModules().size(); i++) {
                    FunctionModuleInfo item = info.getModules().get(i);
                    if (null != item) {
                        item.setItemType(2);
                        itemList.add(item);
                        if (size > 0 && size <= itemList.size()) {
                            break;
                        }
                    }
                }
            }
            // An extra blank type-7 module goes at the end when info is null or getHasModules is
            // non-zero. With null info the list holds only that one element.
            if (null == info || 0 != info.getHasModules()) {
                FunctionModuleInfo item = new FunctionModuleInfo();
                item.setItemType(7);
                itemList.add(item);
            }
            ServiceItemBean item = new ServiceItemBean(2);
            item.setList(itemList);
            mItemList.add(item);
        }
    }

    /**
     * Unlike addServiceMenu, this counts positions, not kept modules: it looks at the first
     * min(size, module count) slots and drops nulls inside them. Size 3 with [a, null, b, c] keeps
     * a and b, and size 0 or less keeps none. No trailing type-7 element is added, and the wrapper
     * is type 39.
     */
    public static void addServiceMenu_vertical(List<ServiceItemBean> mItemList, FunctionModuleInfo info,
                                               int size) {
        if (null != mItemList) {
            List<FunctionModuleInfo> itemList = new ArrayList<FunctionModuleInfo>();
            if (null != info && null != info.getModules() && info.getModules().size() > 0) {
                int s = 0;
                if (info.getModules().size() < size) {
                    s = info.getModules().size();
                } else {
                    s = size;
                }
                for (int i = 0; i < s; i++) {
                    FunctionModuleInfo item = info.getModules().get(i);
                    if (null != item) {
                        item.setItemType(2);
                        itemList.add(item);
                    }
                }
            }
            ServiceItemBean item = new ServiceItemBean(39);
            item.setList(itemList);
            mItemList.add(item);
        }
    }

    public static void addServiceMessage(List<ServiceItemBean> mItemList, ServiceMessageInfo info) {
        if (null != mItemList && null != info && null != info.getList() && info.getList().size() > 0) {
            ServiceItemBean item;
            // ConfigUtilsBean.PROJECT_FLAG picks the type: 33 when it equals 6, else 3.
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                item = new ServiceItemBean(3);
            } else {
                item = new ServiceItemBean(33);
            }
            item.setList(info.getList());
            mItemList.add(item);
        }
    }

    /**
     * Adds a data-free type-14 entry, then the type-4 entry that holds the list. Both are added or
     * neither, so the header never shows without content.
     */
    public static void addServiceActivity(List<ServiceItemBean> mItemList, ServiceActivityInfo info) {
        if (null != mItemList && null != info && null != info.getList() && info.getList().size() > 0) {
            mItemList.add(new ServiceItemBean(14));
            ServiceItemBean item = new ServiceItemBean(4);
            item.setList(info.getList());
            mItemList.add(item);
        }
    }

    /**
     * Flattens the recommendations. The info object itself becomes a type-15 header entry, then
     * each non-null product is added as its own type-5 entry, one row per product. If there are no
     * products, neither the header nor any row is added.
     */
    public static void addServiceRecommend(List<ServiceItemBean> mItemList, ServiceRecommendInfo info) {
        if (null != mItemList && null != info) {
            List<RecommendProductInfo> list = info.getRecommondProducts();
            if (null != list && list.size() > 0) {
                info.setItemType(15);
                mItemList.add(info);
                for (int i = 0; i < list.size(); i++) {
                    RecommendProductInfo item = list.get(i);
                    if (null != item && null != mItemList) {
                        item.setItemType(5);
                        mItemList.add(item);
                    }
                }
            }
        }
    }

    /**
     * Adds a data-free type-17 entry, then a type-18 entry that carries the whole feature list.
     */
    public static void addServiceFeature(List<ServiceItemBean> mItemList, ServiceFeatureInfo info) {
        if (null != mItemList && null != info && null != info.getList() && info.getList().size() > 0) {
            mItemList.add(new ServiceItemBean(17));
            ServiceItemBean item = new ServiceItemBean(18);
            item.setList(info.getList());
            mItemList.add(item);
        }
    }

    /**
     * Adds a data-free type-19 entry, then each headline element as its own entry. These elements
     * are added unchanged and their item type is not set here, so each must already carry the type
     * the binder expects.
     */
    public static void addServiceHeadline(List<ServiceItemBean> mItemList, ServiceHeadlineInfo headlineInfo) {
        if (null != mItemList && null != headlineInfo && null != headlineInfo.getList() && headlineInfo.getList().size() > 0) {
            mItemList.add(new ServiceItemBean(19));
            for (int i = 0; i < headlineInfo.getList().size(); i++) {
                mItemList.add(headlineInfo.getList().get(i));
            }
        }
    }

    /**
     * Adds one entry of type 16 with no data. A null list adds nothing.
     */
    public static void addServiceBlank(List<ServiceItemBean> mItemList) {
        if (null != mItemList) {
            mItemList.add(new ServiceItemBean(16));
        }
    }

    /**
     * Selects modules by the same rules as addServiceMenu, including the cap, the null skipping
     * and the trailing type-7 element. It returns the type-2 wrapper and does not append it to any
     * list.
     */
    public static ServiceItemBean getServiceMenuItem(FunctionModuleInfo info, int size) {
        List<FunctionModuleInfo> itemList = new ArrayList<FunctionModuleInfo>();
        if (null != info && null != info.getModules()) {
            for (int i = 0; i < info.getModules().size(); i++) {
                FunctionModuleInfo item = info.getModules().get(i);
                if (null != item) {
                    item.setItemType(2);
                    itemList.add(item);
                    if (size > 0 && size <= itemList.size()) {
                        break;
                    }
                }
            }
        }
        if (null == info || 0 != info.getHasModules()) {
            FunctionModuleInfo item = new FunctionModuleInfo();
            item.setItemType(7);
            itemList.add(item);
        }
        ServiceItemBean item = new ServiceItemBean(2);
        item.setList(itemList);
        return item;
    }

    /**
     * Same selection and cap as getServiceMenuItem, but it returns the bare module list. The
     * trailing extra element is marked with setDataType(1) rather than item type 7, though the
     * kept modules are still retyped to 2.
     */
    public static List<FunctionModuleInfo> getModuleList(FunctionModuleInfo info, int size) {
        List<FunctionModuleInfo> itemList = new ArrayList<FunctionModuleInfo>();
        if (null != info && null != info.getModules()) {
            for (int i = 0; i < info.getModules().size(); i++) {
                FunctionModuleInfo item = info.getModules().get(i);
                if (null != item) {
                    item.setItemType(2);
                    itemList.add(item);
                    if (size > 0 && size <= itemList.size()) {
                        break;
                    }
                }
            }
        }
        if (null == info || 0 != info.getHasModules()) {
            FunctionModuleInfo item = new FunctionModuleInfo();
            item.setDataType(1);
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * Binds a type-1 entry. getInfo must hold a ServiceADInfo or the cast fails. A new adapter is
     * made on every bind, so the pager always shows the current entry's data.
     */
    public static void initServiceBannerItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        ViewPagerLayout viewPagerLayout = helper.getView(R.id.id_vpager);
        viewPagerLayout.setIndicatorStyleResource(R.drawable.pic_dot_select_blue, R.drawable.pic_dot_unselect_gray);
        viewPagerLayout.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceBannerAdapater adapter = new ServiceBannerAdapater(context);
        adapter.setOnItemClickListener(listener);
        adapter.setInfo((ServiceADInfo) mModuleInfo.getInfo());
        viewPagerLayout.setAdapter(adapter);
    }

    /**
     * Binds the menu entry: the pager gets a menu adapter fed with the entry's module list and the
     * caller's listener. The indicator uses the same dot drawables as the other pager sections.
     */
    public static void initServiceMenuItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        ViewPagerLayout viewPagerLayout = helper.getView(R.id.id_vpager);
        viewPagerLayout.setIndicatorStyleResource(R.drawable.pic_dot_select_blue, R.drawable.pic_dot_unselect_gray);
        viewPagerLayout.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceMenuAdapater adapter = new ServiceMenuAdapater(context);
        adapter.setOnItemClickListener(listener);
        adapter.setList(mModuleInfo.getList());
        viewPagerLayout.setAdapter(adapter);
    }

    public static void initServiceMessageItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        ViewPagerLayout viewPagerLayout = helper.getView(R.id.id_vpager);
        viewPagerLayout.setIndicatorStyleResource(R.drawable.pic_dot_select_blue, R.drawable.pic_dot_unselect_gray);
        viewPagerLayout.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceMessageAdapater adapter = new ServiceMessageAdapater(context);
        adapter.setOnItemClickListener(listener);
        adapter.setList(mModuleInfo.getList());
        viewPagerLayout.setAdapter(adapter);
    }

    public static void initServiceActivityItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        ViewPagerLayout viewPagerLayout = helper.getView(R.id.id_vpager);
        viewPagerLayout.setIndicatorStyleResource(R.drawable.pic_dot_select_blue, R.drawable.pic_dot_unselect_gray);
        viewPagerLayout.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceActivityAdapater adapter = new ServiceActivityAdapater(context);
        adapter.setOnItemClickListener(listener);
        adapter.setList(mModuleInfo.getList());
        viewPagerLayout.setAdapter(adapter);
    }

    /**
     * Binds one product row. The entry must be a RecommendProductInfo, which addServiceRecommend
     * produces as type 5. The product goes in the container's tag so the shared listener can read
     * which product was tapped.
     */
    public static void initServiceRecommendItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        LogUtils.d(TAG, "initServiceRecommendItem POSITION : " + helper.getLayoutPosition());
        RecommendProductInfo item = (RecommendProductInfo) mModuleInfo;
        helper.getView(R.id.id_item1).setVisibility(View.VISIBLE);
        helper.getView(R.id.id_item1).setOnClickListener(listener);
        helper.getView(R.id.id_item1).setTag(item);

        Glide.with(context)
                .load(item.getCoverUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pic_smallpicplaceholder_home) //默认图片
                .error(R.drawable.pic_smallpicplaceholder_home)
                .into((ImageView) helper.getView(R.id.iv_icon1));
        helper.setText(R.id.tv_name1, item.getProductName());
        TextView price = helper.getView(R.id.tv_price1);
        // The price is the currency string resource joined with the raw price text, with no
        // formatting of the number.
        price.setText(context.getString(R.string.money_unit_rmb) + item.getPrice());
        price.getPaint().setFakeBoldText(true);//加粗
        // Only the exact string "1" shows the new-goods tag; any other value, including null,
        // takes the else branch.
        if ("1".equals(item.getIsNew())) {
            helper.setVisible(R.id.tv_new_goods_tag, true);
        } else {
            helper.setGone(R.id.tv_new_goods_tag, false);
        }

        TagFlowLayout mRecentTagFlowLayout = helper.getView(R.id.id_flow_layout);
        String string = item.getLabel();
        if (!TextUtils.isEmpty(string)) {
            // Labels are split on "&&", so "A&&B" gives [A, B]. Only the first label is checked
            // for emptiness: "&&B" splits to ["", "B"] and the whole flow layout is hidden.
            String[] label = string.split("&&");
            final List<String> mLabel = new ArrayList<>();
            for (int i = 0; i < label.length; i++) {
                mLabel.add(label[i]);
            }
            LogUtils.i(TAG, "标签:" + mLabel.toString());
            if (!mLabel.isEmpty() && !TextUtils.isEmpty(mLabel.get(0))) {
                ViewUtil.visiable(mRecentTagFlowLayout);
                mRecentTagFlowLayout.setAdapter(new TagAdapter<String>(mLabel) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated with attachToRoot false because TagFlowLayout adds the returned
                        // view itself.
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_tv,
                                mRecentTagFlowLayout, false);
                        tv.setText(s);
                        tv.setBackgroundDrawable(parent.getContext().getResources()
                                .getDrawable(R.drawable.background_recent_tag_new_goods));
                        return tv;
                    }

                });
            } else {
                ViewUtil.invisible(mRecentTagFlowLayout);
            }
        } else {
            ViewUtil.invisible(mRecentTagFlowLayout);
        }
    }

    /**
     * The only pager binder here that calls setPresetIndicator, placing the dots at center-bottom
     * before the style and visibility are set.
     */
    public static void initServiceFeatureItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        ViewPagerLayout viewPagerLayout = helper.getView(R.id.id_vpager);
        viewPagerLayout.setPresetIndicator(ViewPagerLayout.PresetIndicators.Center_Bottom);
        viewPagerLayout.setIndicatorStyleResource(R.drawable.pic_dot_select_blue, R.drawable.pic_dot_unselect_gray);
        viewPagerLayout.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceFeatureAdapater adapter = new ServiceFeatureAdapater(context);
        adapter.setOnItemClickListener(listener);
        adapter.setList(mModuleInfo.getList());
        viewPagerLayout.setAdapter(adapter);
    }

    /**
     * The entry must be a ShowDataBean, as added by addServiceHeadline. Type "1" or "2" shows the
     * player icon, and any other type takes the else branch.
     */
    public static void initServiceHeadlineItem(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        LogUtils.d(TAG, "initServiceHeadlineItem POSITION : " + helper.getLayoutPosition());
        ShowDataBean item = (ShowDataBean) mModuleInfo;
        if (null != item) {
            if ("1".equals(item.getType()) || "2".equals(item.getType())) {
                helper.setVisible(R.id.iv_player, true);
            } else {
                helper.setGone(R.id.iv_player, false);
            }
            TextView textView = helper.getView(R.id.tv_title);
            // The news type name becomes a span with a grey background and the tag text style.
            // Because the spans end with SPAN_INCLUSIVE_EXCLUSIVE, the tab and title appended
            // after them stay unstyled.
            SpannableString span = new SpannableString(item.getNewsTypeName());
            span.setSpan(new BackgroundColorSpan(Color.parseColor("#EAEAEA")), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.style_news_tag), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(span);
            textView.append("\t");
            textView.append(item.getTitle());
            helper.setText(R.id.tv_publish_time, Utils.convertTime(item.getPublishTime()));
            helper.setVisible(R.id.tv_publish_time, false);
            Glide.with(context)
                    .load(item.getConver())
                    .placeholder(R.drawable.pic_smallpicplaceholder_home) //默认图片
                    .error(R.drawable.pic_smallpicplaceholder_home)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_news_logo));
            // The whole row is the click target, and the bound entry is its tag for the shared
            // listener.
            helper.getConvertView().setOnClickListener(listener);
            helper.getConvertView().setTag(mModuleInfo);
        }
    }


    /**
     * Wraps one buttonInfo in a one-element list on a type-38 entry; setServiceButtons later reads
     * that element back. The list must not be null, since it is not checked.
     */
    public static void addServiceButtons(List<ServiceItemBean> mItemList, FunctionModuleInfo buttonInfo) {
        ServiceItemBean buttonItem = new ServiceItemBean();
        buttonItem.setItemType(38);
        List<FunctionModuleInfo> items = new ArrayList<>();
        items.add(buttonInfo);
        buttonItem.setList(items);
        mItemList.add(buttonItem);
    }


    /**
     * Rebuilds the button row on every bind. removeAllViews runs first so rebinding a recycled
     * holder does not pile up extra buttons. The entry's list must be non-empty, because element 0
     * becomes the head module sent to the edit screen.
     */
    public static void setServiceButtons(final Context context, final View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean serviceItem) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ll_root.removeAllViews();
        final List<FunctionModuleInfo> mModuleInfoList = (List) serviceItem.getList();

        final FunctionModuleInfo infoBean = mModuleInfoList.get(0);

        // The copy is only used in the log output inside the click handlers.
        final List<FunctionModuleInfo> mModuleInfo = new ArrayList<>();
        for (int i = 0; i < mModuleInfoList.size(); i++) {
            mModuleInfo.add(mModuleInfoList.get(i));
        }


        // All three buttons open the same edit screen with REQUEST_CODE_EDIT_MODULE. They pass the same
        // head module and differ only in the key_code_home_to_other_service value.
        generaterButton(context, ll_root, "物业", R.drawable.icon_button_easte, v -> {
            Postcard postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity);
            postcard.withSerializable("key_code_edit_module_head", infoBean);
            // The fast-module extra is sent only when the head module has sub-modules, and it is
            // always the first one. Otherwise the edit screen gets only the head module and the
            // source key.
            if (mModuleInfoList != null && !mModuleInfoList.isEmpty() && null != infoBean.getModules() && infoBean.getModules().size() > 0) {
                FunctionModuleInfo functionModuleInfo = infoBean.getModules().get(0);
                postcard.withSerializable("key_code_fast_module", functionModuleInfo);
                LogUtils.i(TAG, "mModuleInfo:" + mModuleInfo.toString());
                LogUtils.i(TAG, "functionModuleInfo:" + functionModuleInfo);
            }
            postcard.withString("key_code_home_to_other_service", "KEY_CODE_realty_service");
            // The context is cast to Activity so ARouter can start the screen for a result; the
            // caller's activity then receives REQUEST_CODE_EDIT_MODULE.
            postcard.navigation((Activity) context, IntentUtil.REQUEST_CODE_EDIT_MODULE);
        });
        generaterButton(context, ll_root, "生活+", R.drawable.icon_button_life, v -> {
            Postcard postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity);
            postcard.withSerializable("key_code_edit_module_head", infoBean);
            if (mModuleInfoList != null && !mModuleInfoList.isEmpty() && null != infoBean.getModules() && infoBean.getModules().size() > 0) {
                FunctionModuleInfo functionModuleInfo = infoBean.getModules().get(0);
                postcard.withSerializable("key_code_fast_module", functionModuleInfo);
                LogUtils.i(TAG, "mModuleInfo:" + mModuleInfo.toString());
                LogUtils.i(TAG, "functionModuleInfo:" + functionModuleInfo);
            }
            postcard.withString("key_code_home_to_other_service", "key_code_life_plus");
            postcard.navigation((Activity) context, IntentUtil.REQUEST_CODE_EDIT_MODULE);
        });

        generaterButton(context, ll_root, "服务", R.drawable.icon_button_service, v -> {
            Postcard postcard = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity);
            postcard.withSerializable("key_code_edit_module_head", infoBean);
            if (mModuleInfoList != null && !mModuleInfoList.isEmpty() && null != infoBean.getModules() && infoBean.getModules().size() > 0) {
                FunctionModuleInfo functionModuleInfo = infoBean.getModules().get(0);
                postcard.withSerializable("key_code_fast_module", functionModuleInfo);
                LogUtils.i(TAG, "mModuleInfo:" + mModuleInfo.toString());
                LogUtils.i(TAG, "functionModuleInfo:" + functionModuleInfo);
            }
            postcard.withString("key_code_home_to_other_service", "key_code_service");
            postcard.navigation((Activity) context, IntentUtil.REQUEST_CODE_EDIT_MODULE);
        });
    }

    /**
     * Adds one text button with its icon above the label. Width 0 with weight 1 makes the buttons
     * share the row equally, so three buttons each take a third of the width.
     */
    public static void generaterButton(final Context context, LinearLayout ll_root, String name, int img, View.OnClickListener onClickListener) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 1;
        tv.setLayoutParams(params);
        tv.setPadding(0, Utils.dp2px(context, 20), 0, 0);
        tv.setTextColor(context.getResources().getColor(R.color.reserve_four));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(name);
        tv.setOnClickListener(onClickListener);
        Drawable drawable = context.getResources().getDrawable(img);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        ll_root.addView(tv);
    }


    /**
     * 快捷菜单
     */
    public static void setServiceQuickMenu(Context context, View.OnClickListener listener, BaseViewHolder helper, ServiceItemBean mModuleInfo) {
        // Lays the entries out in a two-column grid, and each list element must be a
        // FunctionModuleInfo. Each cell is (screen width minus 40dp) / 2 wide: 30dp of side
        // padding plus a 10dp gap. On a 360dp screen that gives 160dp cells, and 15 + 160 + 10 +
        // 160 + 15 = 360.
        GridLayout gd_root = helper.getView(R.id.root);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        gd_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        gd_root.setLayoutParams(layoutParams);
        gd_root.setPadding(Utils.dp2px(context, 15), Utils.dp2px(context, 20), Utils.dp2px(context, 15), Utils.dp2px(context, 20));
        // Clearing old children first keeps a rebound holder from adding the menu items again.
        gd_root.removeAllViews();
        gd_root.setOrientation(LinearLayout.HORIZONTAL);
        gd_root.setColumnCount(2);
        List<ServiceItemBean> list = mModuleInfo.getList();
        for (int i = 0; i < list.size(); i++) {
            FunctionModuleInfo info = (FunctionModuleInfo) list.get(i);
            View mQuickMenu = ServiceItemHelper.generateQuickMenu(context, listener, info);
            mQuickMenu.setTag(info);
            mQuickMenu.setOnClickListener(listener);

            // Odd indices fill the right column and get the 10dp left gap. Indices 0 to 4 get a
            // 10dp bottom margin and index 5 onward gets none, so with six items only index 5
            // lacks one.
            if (i % 2 == 1) {
                if (i < 5) {
                    GridLayout.LayoutParams layoutParams1 = ServiceItemHelper.generaterGridLayoutParams(null, null);

                    layoutParams1.setMargins(Utils.dp2px(context, 10), 0, 0, Utils.dp2px(context, 10));
                    layoutParams1.width = (ScreenUtils.getScreenWidth(context) - Utils.dp2px(context, 40)) / 2;
                    mQuickMenu.setLayoutParams(layoutParams1);
                } else {
                    GridLayout.LayoutParams layoutParams1 = ServiceItemHelper.generaterGridLayoutParams(null, null);

                    layoutParams1.setMargins(Utils.dp2px(context, 10), 0, 0, 0);
                    layoutParams1.width = (ScreenUtils.getScreenWidth(context) - Utils.dp2px(context, 40)) / 2;

                    mQuickMenu.setLayoutParams(layoutParams1);
                }
            } else {
                if (i < 5) {
                    GridLayout.LayoutParams layoutParams1 = ServiceItemHelper.generaterGridLayoutParams(null, null);

                    layoutParams1.setMargins(0, 0, 0, Utils.dp2px(context, 10));
                    layoutParams1.width = (ScreenUtils.getScreenWidth(context) - Utils.dp2px(context, 40)) / 2;

                    mQuickMenu.setLayoutParams(layoutParams1);
                } else {
                    GridLayout.LayoutParams layoutParams1 = ServiceItemHelper.generaterGridLayoutParams(null, null);
                    layoutParams1.setMargins(0, 0, 0, 0);
                    layoutParams1.width = (ScreenUtils.getScreenWidth(context) - Utils.dp2px(context, 40)) / 2;
                    mQuickMenu.setLayoutParams(layoutParams1);
                }
            }
            gd_root.addView(mQuickMenu);

        }
    }

    /**
     * 生成网格布局参数
     */
    private static GridLayout.LayoutParams generaterGridLayoutParams(GridLayout.Spec rowSpec, GridLayout.Spec columnSpec) {
        // With a null rowSpec the default grid params are used and columnSpec is ignored. Every
        // call here passes null for both, so GridLayout places children in order.
        GridLayout.LayoutParams layoutParams;
        if (rowSpec != null) {
            layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
        } else {
            layoutParams = new GridLayout.LayoutParams();
        }
        return layoutParams;
    }

    /**
     * 生成views
     */
    private static View generateQuickMenu(Context mContext, View.OnClickListener listener, FunctionModuleInfo info) {
        // Inflated with no parent, so layout params from the XML root are dropped; the caller sets
        // grid params afterwards. The click listener and tag are also set by the caller.
        View mQuickMenu;
        mQuickMenu = View.inflate(mContext, R.layout.item_quick_service_manu_2018, null);
        TextView mTvName = (TextView) mQuickMenu.findViewById(R.id.tv_name);
        ImageView mIvIcon = (ImageView) mQuickMenu.findViewById(R.id.iv_icon);

        mTvName.setGravity(Gravity.CENTER_VERTICAL);
        mTvName.setText(info.getName());

        Glide.with(mContext)
                .load(info.getImg())
                .placeholder(R.drawable.pic_picplaceholder) //默认图片
                .error(R.drawable.pic_picplaceholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvIcon);

        return mQuickMenu;
    }

}
