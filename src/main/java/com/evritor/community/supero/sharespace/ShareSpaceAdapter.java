/*
 * Renders the share space home list, where each item's type picks one of six layouts: banner,
 * service menu, recent-activity header, activity card, footer and empty state. Most clicks are not
 * handled here. Child views are registered with addOnClickListener, and the hosting fragment's
 * child click listener switches on their ids, with the item attached as a view tag where it is
 * needed. The banner is the exception: it opens the meeting room detail screen itself, using the
 * image URLs and room ids pushed in through the two setters.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShareSpaceAdapter extends BaseMultiItemQuickAdapter<ShareSpaceItemBean, BaseViewHolder> {

    /**
     * Banner image URLs, with the room id for each held in localImageIds; both lists are read by
     * the same index, so entry i of one must match entry i of the other.
     */
    private List<String> localImages = new ArrayList<>();
    private List<String> localImageIds = new ArrayList<>();
    /**
     * Formats today's date as yyyy-MM-dd to give the booking day sent from a banner click.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public ShareSpaceAdapter(@Nullable List<ShareSpaceItemBean> data) {
        super(data);
        // Each type constant from ShareSpaceItemBean is mapped to its layout; the footer layout is
        // shown as it is, since convert has no case for it.
        addItemType(ShareSpaceItemBean.ITEM_TYPE_BANNER, R.layout.item_share_space_banner);
        addItemType(ShareSpaceItemBean.ITEM_TYPE_FUNCTION_MENU, R.layout.item_share_space_menu);
        addItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_HEAD, R.layout.item_share_space_act_head);
        addItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_MESSAGE, R.layout.item_share_space_activity);
        addItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_FOOT, R.layout.layout_foot_recyclerview);
        addItemType(ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_EMPTY, R.layout.item_share_space_activity_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareSpaceItemBean item) {
        switch (item.getItemType()) {
            case ShareSpaceItemBean.ITEM_TYPE_BANNER: {
                initBannerListener(helper, item);
            }
            break;
            case ShareSpaceItemBean.ITEM_TYPE_FUNCTION_MENU: {
                initServiceMenuItem(helper);
            }
            break;
            case ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_HEAD: {
                helper.addOnClickListener(R.id.tv_more);
            }
            break;
            case ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_MESSAGE: {
                // Items of this type must be RecentActivityBean instances for the cast; the
                // fragment sets this type only on parsed RecentActivityBean objects.
                initRecentActivity(helper, (RecentActivityBean) item);
                helper.addOnClickListener(R.id.ll_activity);
                // Lets the fragment's click handler read the activity back through view.getTag().
                helper.setTag(R.id.ll_activity, item);
            }
            break;
            case ShareSpaceItemBean.ITEM_TYPE_ACTIVITY_EMPTY: {
                helper.addOnClickListener(R.id.ll_empty);
                helper.setTag(R.id.ll_empty, item);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Replaces the list reference; the banner reads the new list only when its row is next bound
     * by convert.
     */
    public void setImageIds(List<String> localImageIds) {
        this.localImageIds = localImageIds;
    }

    public void setLocalImages(List<String> localImages) {
        this.localImages = localImages;
    }

    /**
     * 初始化轮播图
     */
    private void initBannerListener(BaseViewHolder helper, ShareSpaceItemBean item) {
        // The back arrow sits on the banner layout, so its click goes to the fragment like any
        // other child view.
        helper.addOnClickListener(R.id.iv_back);
        ConvenientBanner convenientBanner = helper.getView(R.id.convenientBanner);
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.reserve_point_select, R.drawable.reserve_point_norma})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked page position indexes localImageIds, so the id list must be
                        // in the same order as localImages and at least as long.
                        Intent intent = new Intent(mContext, ReserveMeetRoomDetailActivity.class);
                        intent.putExtra("key_code_space_id", localImageIds.get(position));
                        // The booking day is the date at the moment of the click.
                        intent.putExtra("key_code_space_book_day", mDateFormat.format(new Date()));
                        mContext.startActivity(intent);
                    }
                });
    }

    /**
     * One holder per banner page: createView builds its ImageView, and UpdateUI later loads the
     * page's URL into that same view, with a placeholder until the picture arrives.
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
        public void UpdateUI(Context context, int position, String data) {
            GlideUtil.loadPic(context, data, imageView, R.drawable.pic_smallpicplaceholder_home);
        }
    }

    /**
     * 初始化服务菜单
     */
    private void initServiceMenuItem(BaseViewHolder helper) {
        // Four menu cells; the fragment maps id_item1 to id_item4 to the desk, meeting room, visit
        // and coin screens.
        helper.addOnClickListener(R.id.id_item1);
        helper.addOnClickListener(R.id.id_item2);
        helper.addOnClickListener(R.id.id_item3);
        helper.addOnClickListener(R.id.id_item4);
    }

    /**
     * 初始化最近活动数据
     */
    private void initRecentActivity(BaseViewHolder helper, RecentActivityBean item) {
        RecentActivityBean.ShowDataBean data = item.getShowData();
        ImageView imageView = (ImageView) helper.getView(R.id.iv_recent_act);
        GlideUtil.loadPic(mContext, data.getConver(), imageView, R.drawable.pic_smallpicplaceholder_home);
        helper.setText(R.id.tv_act_name, data.getTitle());
        // The labels come from string resources and are joined with the values; if the start time
        // cannot be reformatted, only the label is shown.
        helper.setText(R.id.tv_act_time, Utils.getString(R.string.act_time) + formatMDHMTime(data.getActBtime()));
        helper.setText(R.id.tv_act_addr, Utils.getString(R.string.act_addr) + data.getActAdd());
    }

    /**
     * Drops the seconds from a yyyy-MM-dd HH:mm:ss timestamp, so a time part of 14:30:45 becomes
     * 14:30. Any exception, such as text in another pattern, is printed and yields an empty string
     * instead of failing the bind.
     */
    private String formatMDHMTime(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = simpleDateFormat.parse(time);
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return simpleFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
