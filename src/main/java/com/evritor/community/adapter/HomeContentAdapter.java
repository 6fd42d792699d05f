/*
 * Binds home-feed rows of several item types in a RecyclerView multi-type adapter built on
 * BaseMultiItemQuickAdapter. The constructor registers one layout per integer item type, and
 * convert reads the row's show data and fills the views for that type. It calls loadImage for
 * rounded-corner Glide images, and two private helpers turn "date time" strings into display text.
 * Because holders are recycled, each optional view is set visible or gone in both branches of its
 * check, and clickable child views and the row itself carry the bound item as their tag.
 */
package com.evritor.community.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.HomeDataMapBean;
import com.evritor.community.data.HomeListDataBean;
import com.evritor.community.data.HomeShowDataBean;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.GLFont;
import com.module.oplus.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeContentAdapter extends BaseMultiItemQuickAdapter<HomeListDataBean, BaseViewHolder> {

    /**
     * Each addItemType call pairs an item type code with its row layout, and the switch in convert
     * must use the same codes. Type 8, the footer layout, has no case there, so it is inflated but
     * gets nothing bound beyond the row tag.
     */
    public HomeContentAdapter(List<HomeListDataBean> data) {
        super(data);
        addItemType(1, R.layout.home_list_item_my_invite);
        addItemType(2, R.layout.home_list_item_my_sub);
        addItemType(3, R.layout.home_list_item_my_cmplain);
        addItemType(4, R.layout.home_list_item_my_repair);
        addItemType(5, R.layout.layout_item_service_activity_new);
        addItemType(6, R.layout.home_list_item_my_news);
        addItemType(7, R.layout.home_list_item_my_vr);
        addItemType(8, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListDataBean item) {
        // dataMapBean stays null when the item has no data map; only the dataType read below
        // depends on it.
        HomeDataMapBean dataMapBean = null;

        // showDataBean starts as a fresh bean, so rows without a data map still reach the getters
        // below instead of dereferencing a null local.
        HomeShowDataBean showDataBean = new HomeShowDataBean();

        // newType and dataType default to empty strings because a String switch throws
        // NullPointerException on null, and case 7 compares dataType with "1".
        String newType = "";
        String dataType = "";
        if (item.getDataMap() != null) {
            dataMapBean = item.getDataMap();
            showDataBean = dataMapBean.getShowData();
            dataType = dataMapBean.getDataType();

        }
        // The cases use the same type codes that the constructor registered.
        switch (item.getItemType()) {
            case 1:
                helper.setImageResource(R.id.iv_invite_headPhoto, R.drawable.pic_invite_home);
                // Each result is a two-element {MM-dd, marked time} pair from getTimeFormat. The
                // content line uses only the time half of the subscribe time.
                String[] createTime = getTimeFormat(showDataBean.getCreateTime());
                String[] subscribeTime = getTimeFormat(showDataBean.getSubscribeTime());
                helper.setText(R.id.tv_invite_createTime, createTime[0] + " " + createTime[1]);
                helper.setText(R.id.tv_invite_content, "今天" + subscribeTime[1] + "您约了访客" + showDataBean.getGuest());
                helper.setText(R.id.iv_invite_description, showDataBean.getDescription());
                ((TextView) helper.getView(R.id.tv_invite_person)).getPaint().setFakeBoldText(true);

                break;
            case 2:
                helper.setImageResource(R.id.iv_sub_headPhoto, R.drawable.pic_order_home);
                String[] subCreateTime = getTimeFormat(showDataBean.getCreateTime());
                helper.setText(R.id.tv_sub_createTime, subCreateTime[0] + " " + subCreateTime[1]);
                helper.setText(R.id.tv_sub_currStep, showDataBean.getCurrStep());
                // The product image shows the small placeholder while it loads and again if
                // loading fails.
                loadImage(helper, showDataBean.getProductImgPath(), R.id.iv_sub_productImgPath, R.drawable.pic_smallpicplaceholder);
                helper.setText(R.id.tv_sub_productName, showDataBean.getProductName());
                helper.setText(R.id.tv_sub_enterpriseName, showDataBean.getConName());
                helper.setText(R.id.tv_sub_conTel, showDataBean.getConTel());
                ((TextView) helper.getView(R.id.tv_sub_my)).getPaint().setFakeBoldText(true);
                break;
            case 3:
                helper.setImageResource(R.id.iv_cmplain_headPhoto, R.drawable.pic_suggest_home);
                String[] cmpCreateTime = getTimeFormat(showDataBean.getCreateTime());
                helper.setText(R.id.tv_cmplain_createTime, cmpCreateTime[0] + " " + cmpCreateTime[1]);
                // An empty description shows the content_null string resource instead of a blank
                // line.
                helper.setText(R.id.tv_cmplain_description, TextUtils.isEmpty(showDataBean.getDescription()) ?
                        Utils.getString(R.string.content_null) : showDataBean.getDescription());
                // The reply line is shown only when there is an appraisal comment. Both branches
                // set visibility because a recycled holder may still carry the previous row's
                // state.
                if (!TextUtils.isEmpty(showDataBean.getAppraisalComment())) {
                    // The reply text is the reply name, then the cmplain_reply string, then the
                    // comment. The length of the name is where the two colour spans split.
                    String spanString = showDataBean.getReplyName() + mContext.getString(R.string.cmplain_reply)
                            + showDataBean.getAppraisalComment();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(spanString);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF443786);
                    // Example: a reply name of length 3 gets the first colour over characters 0 to
                    // 3, and black covers 3 to the end of the text. EXCLUSIVE_EXCLUSIVE keeps
                    // either span from widening when text is inserted at its edges.
                    ssb.setSpan(colorSpan, 0, showDataBean.getReplyName().length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorSpan = new ForegroundColorSpan(0xFF000000);
                    ssb.setSpan(colorSpan, showDataBean.getReplyName().length(), spanString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setVisible(R.id.tv_cmplain_reply, true);
                    helper.setText(R.id.tv_cmplain_reply, ssb);
                } else {
                    helper.setGone(R.id.tv_cmplain_reply, false);
                }
                ((TextView) helper.getView(R.id.tv_cmplain_my)).getPaint().setFakeBoldText(true);
                break;
            case 4:
                helper.setImageResource(R.id.iv_repair_headPhoto, R.drawable.pic_repair_home);
                // Repair rows show only the incident state and subject next to the formatted
                // creation time.
                String[] cmpTime = getTimeFormat(showDataBean.getCreateTime());
                helper.setText(R.id.tv_repair_createTime, cmpTime[0] + " " + cmpTime[1]);
                helper.setText(R.id.id_repair_description, showDataBean.getIncidentState());
                helper.setText(R.id.iv_repair_subject, showDataBean.getSubject());
                ((TextView) helper.getView(R.id.tv_repair_my)).getPaint().setFakeBoldText(true);
                break;
            case 5:
                loadImage(helper, showDataBean.getConver(), R.id.iv_icon, R.drawable.pic_picplaceholder);
                helper.setText(R.id.tv_name, showDataBean.getTitle());
                // The activity card puts the begin and end times on one line through
                // getBeginEndTime. If either time is missing, the line is empty.
                String beginEndTime = getBeginEndTime(showDataBean.getActBtime(), showDataBean.getActEtime());
                helper.setText(R.id.tv_time, beginEndTime);
                helper.setText(R.id.tv_addr, showDataBean.getActAdd());
                break;
            case 6:
                loadImage(helper, showDataBean.getHeadPhoto(), R.id.iv_news_headPhoto, R.drawable.pic_headplaceholder);
                loadImage(helper, showDataBean.getConver(), R.id.iv_news_conver, R.drawable.pic_smallpicplaceholder_home);
                // Falls back to a fixed anonymous-user label when no publisher is given.
                if (!TextUtils.isEmpty(showDataBean.getPublishPerson())) {
                    helper.setText(R.id.tv_news_publishPerson, showDataBean.getPublishPerson());
                } else {
                    helper.setText(R.id.tv_news_publishPerson, "匿名用户");
                }
                ((TextView) helper.getView(R.id.tv_news_publishPerson)).getPaint().setFakeBoldText(true);

                // The industry badge container is shown only when the industry is non-empty.
                // Otherwise it is set gone, so it takes no space in the row.
                if (!TextUtils.isEmpty(showDataBean.getIndustry())) {
                    helper.setVisible(R.id.rl_news_industry, true);
                    helper.setText(R.id.tv_news_industry, showDataBean.getIndustry());
                } else {
                    helper.setGone(R.id.rl_news_industry, false);
                }
                String[] newsCreatTime = getTimeFormat(showDataBean.getPublishTime());
                helper.setText(R.id.tv_news_publishTime, newsCreatTime[0] + " " + newsCreatTime[1]);
                helper.setText(R.id.tv_news_title, showDataBean.getTitle());
                ((TextView) helper.getView(R.id.tv_news_title)).getPaint().setFakeBoldText(true);
                // Types other than the three codes below clear the icon and label.
                if (!TextUtils.isEmpty(showDataBean.getNewsType()))
                    newType = showDataBean.getNewsType();
                // newType is never null here, so the String switch cannot throw.
                switch (newType) {
                    case "NEWS001":
                        helper.setImageResource(R.id.iv_news_newsType, R.drawable.corporate_information);
                        helper.setText(R.id.tv_news_newsType, "企业资讯");
                        break;
                    case "NEWS002":
                        helper.setImageResource(R.id.iv_news_newsType, R.drawable.industrial_policy);
                        helper.setText(R.id.tv_news_newsType, "产业政策");
                        break;
                    case "NEWS003":
                        helper.setImageResource(R.id.iv_news_newsType, R.drawable.park_news);
                        helper.setText(R.id.tv_news_newsType, "园区新闻");
                        break;
                    default:
                        helper.setImageResource(R.id.iv_news_newsType, 0);
                        helper.setText(R.id.tv_news_newsType, "");
                        break;
                }
                // The summary view is set gone rather than left empty when there is no summary.
                if (!TextUtils.isEmpty(showDataBean.getSummary())) {
                    helper.setVisible(R.id.tv_news_summary, true);
                    helper.setText(R.id.tv_news_summary, showDataBean.getSummary());
                } else {
                    helper.setGone(R.id.tv_news_summary, false);
                }
                // The like and comment bar appears only when isAppraisal is exactly "1". Null or
                // any other value hides it.
                if ("1".equals(showDataBean.getIsAppraisal())) {
                    helper.setVisible(R.id.ll_news_like_and_comment, true);
                } else {
                    helper.setGone(R.id.ll_news_like_and_comment, false);
                }
                // Both labels are set to fixed string resources, not to numbers.
                helper.setText(R.id.tv_news_likeNum, mContext.getString(R.string.i_like));
                helper.setText(R.id.tv_news_appraisalNum, mContext.getString(R.string.news_comment));

                // Registers the like and comment areas for child clicks, which are delivered
                // through the adapter's child-click listener instead of the row click.
                helper.addOnClickListener(R.id.ll_news_like);
                helper.addOnClickListener(R.id.ll_news_comment);

                // Tagging these views with the bound item lets whoever handles the click read the
                // row's data from the clicked view itself.
                helper.getView(R.id.ll_news_like).setTag(item);
                helper.getView(R.id.ll_news_comment).setTag(item);
                // Exactly one of the liked and not-liked icons is visible; an isLike of "1"
                // selects the liked icon.
                if ("1".equals(showDataBean.getIsLike())) {
                    helper.setVisible(R.id.iv_news_like, true);
                    helper.setGone(R.id.iv_news_not_like, false);
                } else {
                    helper.setGone(R.id.iv_news_like, false);
                    helper.setVisible(R.id.iv_news_not_like, true);
                }
                break;
            case 7:
                TextView tvVr = helper.getView(R.id.tv_vr);
                // A missing publisher shows as empty text here, unlike the anonymous label used in
                // case 6.
                String publishPerson = "";
                if (!TextUtils.isEmpty(showDataBean.getPublishPerson())) {
                    publishPerson = showDataBean.getPublishPerson();
                }
                tvVr.setText(publishPerson);
                tvVr.getPaint().setFakeBoldText(true);
                String[] vrCreateTime = getTimeFormat(showDataBean.getPublishTime());
                helper.setText(R.id.tv_vr_publishTime, vrCreateTime[0] + " " + vrCreateTime[1]);
                loadImage(helper, showDataBean.getHeadPhoto(), R.id.iv_vr_headPhoto, R.drawable.pic_headplaceholder);
                loadImage(helper, showDataBean.getConver(), R.id.iv_vr_conver, R.drawable.pic_smallpicplaceholder_home);
                helper.setText(R.id.tv_vr_summary, showDataBean.getSummary());
                ((TextView) helper.getView(R.id.tv_vr_summary)).getPaint().setFakeBoldText(true);
                // A dataType of "1" switches the card to the house variant, where the go-to-detail
                // link replaces both the like and comment bar and the all-angle image. Every other
                // value, including the empty default, takes the else branch.
                if ("1".equals(dataType)) {
                    helper.setVisible(R.id.ll_vr_go_to_detail, true);
                    helper.setGone(R.id.ll_vr_like_comment, false);
                    helper.setGone(R.id.tv_vr_all_angle, false);
                    helper.setText(R.id.tv_vr_kind, mContext.getString(R.string.house));
                    helper.addOnClickListener(R.id.ll_vr_go_to_detail);
                    helper.getView(R.id.ll_vr_go_to_detail).setTag(item);
                } else {
                    helper.setGone(R.id.ll_vr_go_to_detail, false);
                    // As in case 6, the like and comment bar follows isAppraisal.
                    if ("1".equals(showDataBean.getIsAppraisal())) {
                        helper.setVisible(R.id.ll_vr_like_comment, true);
                    } else {
                        helper.setGone(R.id.ll_vr_like_comment, false);
                    }
                    // The all-angle view is given a bitmap from GLFont.getImage. The call receives
                    // 80 by 20 dp converted to pixels, the all_angle string, and a 12 sp text size
                    // converted to pixels, and the view is cast to ImageView.
                    helper.setVisible(R.id.tv_vr_all_angle, true);
                    ((ImageView) helper.getView(R.id.tv_vr_all_angle)).setImageBitmap(GLFont.getImage(Utils.dp2px(mContext,80),Utils.dp2px(mContext,20),mContext.getString(R.string.all_angle),(int)Utils.sp2px(mContext.getResources(),12)));

                    helper.setText(R.id.tv_vr_kind, mContext.getString(R.string.introduce));
                    helper.setText(R.id.tv_vr_likeNum, mContext.getString(R.string.i_like));
                    helper.setText(R.id.tv_vr_comment_appraisalNum, mContext.getString(R.string.news_comment));

                    helper.addOnClickListener(R.id.ll_vr_like);
                    helper.addOnClickListener(R.id.ll_vr_comment);

                    // Only the non-house variant registers and tags the like and comment areas.
                    // The house variant tags only the detail link.
                    helper.getView(R.id.ll_vr_like).setTag(item);
                    helper.getView(R.id.ll_vr_comment).setTag(item);
                    if ("1".equals(showDataBean.getIsLike())) {
                        helper.setVisible(R.id.iv_vr_like, true);
                        helper.setGone(R.id.iv_vr_not_like, false);
                    } else {
                        helper.setGone(R.id.iv_vr_like, false);
                        helper.setVisible(R.id.iv_vr_not_like, true);
                    }
                }
                break;
            default:
                break;
        }
        // After any item type, including the footer and unknown codes, the whole row is tagged
        // with its item so row-level handlers can read it from the view.
        helper.getConvertView().setTag(item);
    }

    private void loadImage(BaseViewHolder helper, String path, int viewId, int drawable) {
        // Glide loads the path with a cross-fade and rounds all four corners with radius 5 and no
        // margin. It caches both the source and the transformed image on disk, and the same
        // drawable is used as the placeholder and the error image.
        Glide.with(mContext)
                .load(path).crossFade()
                .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(drawable)
                .error(drawable)
                .into((ImageView) helper.getView(viewId));
    }

    /**
     * 获取活动起止时间
     *
     * @param btime 开始时间
     * @param etime 结束时间
     * @return 格式化后的起止时间
     */
    private String getBeginEndTime(String btime, String etime) {
        // time stays empty unless both inputs parse; the parsed pieces feed the same-day check and
        // the output format below.
        String time = "";
        String date = "";
        String endDate = "";
        String[] bymd = new String[]{"", ""};
        String[] eymd = new String[2];
        String[] bhms = new String[2];
        String[] ehms = new String[2];
        String[] bArray1;
        String[] bArray2;
        // Each input is expected as a date and a time separated by one space, with the date split
        // on "-" into year, month and day and the time split on ":". Only then are the
        // year-month-day label and its parts filled in.
        if (!TextUtils.isEmpty(btime)) {
            bArray1 = btime.split(" ");
            if (bArray1.length == 2) {
                bArray2 = bArray1[0].split("-");
                bymd = bArray2;
                bhms = bArray1[1].split(":");
                date = bArray2[0] + "年" + bArray2[1] + "月" + bArray2[2] + "日";
            }
        }
        if (!TextUtils.isEmpty(etime)) {
            bArray1 = etime.split(" ");
            if (bArray1.length == 2) {
                bArray2 = bArray1[0].split("-");
                eymd = bArray2;
                ehms = bArray1[1].split(":");
                endDate = bArray2[0] + "年" + bArray2[1] + "月" + bArray2[2] + "日";
            }
        }
        // If either input is empty, the result is the empty string.
        if (TextUtils.isEmpty(btime) || TextUtils.isEmpty(etime)) {
            time = "";
        } else {
            // The same-day check compares all three date fields. On one day with begin 09:00 and
            // end 17:30, the result is the date label followed directly by 09:00-17:30. On
            // different days, it is both full dates with their times, joined by 至.
            if (bymd[0].equals(eymd[0]) && bymd[1].equals(eymd[1]) && bymd[2].equals(eymd[2])) {
                // Non-empty date labels show that both inputs split into two parts; otherwise time
                // stays empty.
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(endDate)) {
                    time = date + bhms[0] + ":" + bhms[1] + "-" + ehms[0] + ":" + ehms[1];
                }
            } else {
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(endDate)) {
                    time = date + " " + bhms[0] + ":" + bhms[1] + " 至 " + endDate + " " + ehms[0] + ":" + ehms[1];
                }
            }
        }

        return time;

    }

    /**
     * 时间格式转换  上午下午
     *
     * @param time 时间
     * @return 日期和时间
     */
    private String[] getTimeFormat(String time) {
        // Defaults to two empty strings, so callers can read both elements even for empty input or
        // input without exactly one space.
        String[] newTime = new String[]{"", ""};
        if (!TextUtils.isEmpty(time)) {
            // The input is expected to have one space between date and time, at least three
            // dash-separated date fields and a numeric hour, because the indexing and parseInt
            // rely on them. The year and the seconds are dropped.
            String[] dateTime = time.split(" ");
            if (dateTime.length == 2) {
                String[] time1 = dateTime[0].split("-");
                String[] time2 = dateTime[1].split(":");
                // An hour of 12 or more is reduced by 12 and printed as an int, so 14:30 becomes
                // 下午 2:30 and 12:05 becomes 下午 0:05. Earlier hours keep their original text, so
                // 09:05 stays 上午 09:05. The first element is the MM-dd part of the date.
                int hour = Integer.parseInt(time2[0]);
                newTime = new String[]{time1[1] + "-" + time1[2], hour >= 12 ?
                        ("下午 " + (hour - 12) + ":" + time2[1]) : ("上午 " + time2[0] + ":" + time2[1])};
            }
        }
        return newTime;
    }
}
