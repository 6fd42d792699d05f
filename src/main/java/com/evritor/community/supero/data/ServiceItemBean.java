/*
 * A multi-type list entry. getItemType hands the type number to the adapter library's
 * MultiItemEntity contract, so an adapter can pick a layout for each row. An entry can also carry
 * one nested item, a nested list, or both, which lets one row hold a sub-item or a group. print
 * does nothing here and is meant to be overridden by subclasses that hold data.
 */
package com.evritor.community.supero.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//项目信息.

public class ServiceItemBean implements MultiItemEntity {

    //项目类型.

    public static final int ITEM_TYPE_NONE = 0; //无效信息.
    /**
     * The type values run from 0 to 39 without gaps or repeats; a new type needs a number not yet
     * taken.
     */
    public static final int ITEM_TYPE_BANNER = 1; //广告信息.
    public static final int ITEM_TYPE_MENU = 2; //菜单列表.
    public static final int ITEM_TYPE_MESSAGE = 3; //消息.
    public static final int ITEM_TYPE_ACTIVITY = 4; //活动及讲座.
    public static final int ITEM_TYPE_RECOMMEND = 5; //推荐服务.
    public static final int ITEM_TYPE_BANNER_WEB = 6; //网络广告.
    public static final int ITEM_TYPE_MENU_MORE = 7; //更多菜单.
    public static final int ITEM_TYPE_MSG_INVITATION = 8; //邀请.
    public static final int ITEM_TYPE_MSG_REWARD = 9; //打赏.
    public static final int ITEM_TYPE_MSG_ANNOUNCEMENT = 10; //公共通知.
    public static final int ITEM_TYPE_MSG_SUB = 11; //下级通知.
    public static final int ITEM_TYPE_MSG_CMPLAIN = 12; //投诉通知.
    public static final int ITEM_TYPE_MSG_REPAIR = 13; //报修通知.
    public static final int ITEM_TYPE_ACTIVITY_HEAD = 14; //活动及讲座（标题）.
    public static final int ITEM_TYPE_RECOMMEND_HEAD = 15; //推荐服务（标题）.
    public static final int ITEM_TYPE_BLANK = 16; //空白行.
    public static final int ITEM_TYPE_FIRM_FEATURE_HEAD = 17; //企业特色（标题）.
    public static final int ITEM_TYPE_FIRM_FEATURE = 18; //企业特色.
    public static final int ITEM_TYPE_FIRM_HEADLINE_HEAD = 19; //企业头条（标题）.
    public static final int ITEM_TYPE_FIRM_HEADLINE = 20; //企业头条.
    public static final int ITEM_TYPE_HORIZONTAL_RECYCLER_VIEW = 21;//头条
    public static final int ITEM_TYPE_REAL_ESTATE_TEAM = 22;//置业顾问组
    public static final int ITEM_TYPE_REAL_ESTATE_TEAM_EMPTY = 23;//置业顾问组空页面
    public static final int ITEM_TYPE_MODULE_LIST = 24;//功能列表布局
    public static final int ITEM_TYPE_MESSAGE_NEW = 25;//消息
    public static final int ITEM_TYPE_REAL_ESTATE_TEAM_HEAD = 26;//置业顾问组（标题）
    public static final int ITEM_TYPE_NO_PAYMENT_NUM = 27;//未缴明细
    public static final int ITEM_TYPE_BANNER_STORE_BANNER = 28;//商城新Banner
    public static final int ITEM_TYPE_TITLE_BLACK_TEXT = 29;//通用标题
    public static final int ITEM_TYPE_CUT_OFF_LINE = 30;//分割线
    public static final int ITEM_TYPE_CONTENT_DATA_ITEM = 31;//字段item
    public static final int ITEM_TYPE_TOP_ITEM = 32;//置顶图片。
    public static final int ITEM_TYPE_PROPERTY_NOTICE = 33;//物业通知

    /**
     * The constants below continue the same sequence from 34 to 39.
     */
    public static final int ITEM_TYPE_BANNER_NEW = 34;//新广告信息.
    public static final int ITEM_TYPE_GOOD_STUFF_NEW_STUFF = 35;//商城最热最新.
    public static final int ITEM_TYPE_GOOD_STUFF_KIND = 36;//商城首页的类型.
    public static final int ITEM_TYPE_FUNCTION_LIST = 37;//服务功能列表
    public static final int ITEM_SERVICE_BUTTONS = 38;//新便民按钮列表.
    public static final int ITEM_HOME_QUICK_SERVICE_MENU = 39;//快捷服务菜单.

    /**
     * Set to ITEM_TYPE_NONE (0) by the no-argument constructor, and it stays 0 unless it is set.
     */
    private int mItemType;
    /**
     * A single nested item; it is null unless setInfo is called.
     */
    private ServiceItemBean mInfo;
    private List<ServiceItemBean> mList;

    public ServiceItemBean() {
        mItemType = ITEM_TYPE_NONE;
    }

    /**
     * Any int is accepted, with no check that it matches one of the constants above.
     */
    public ServiceItemBean(int type) {
        mItemType = type;
    }

    /**
     * 设置项目类型
     *
     * @param type 类型.
     */
    public void setItemType(int type) {
        mItemType = type;
    }

    /**
     * 获取项目类型
     *
     * @return
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * 获取单个项目信息
     *
     * @return
     */
    public ServiceItemBean getInfo() {
        return mInfo;
    }

    /**
     * 设置单个项目信息
     *
     * @param info 信息
     */
    public void setInfo(ServiceItemBean info) {
        this.mInfo = info;
    }

    /**
     * 获取列表项目信息
     *
     * @return
     */
    public List<ServiceItemBean> getList() {
        return mList;
    }

    /**
     * 设置列表项目信息
     *
     * @param list 列表项目信息
     */
    public void setList(List<? extends ServiceItemBean> list) {
        // The cast is unchecked, so a list of a subclass such as ActivityDetailInfo is stored
        // as-is, without a copy, and is read back as a list of the base type.
        this.mList = (List<ServiceItemBean>) list;
    }

    /**
     * Empty, so entries that do not override it add nothing to the wrappers' print loops.
     */
    public void print() {
    }
}
