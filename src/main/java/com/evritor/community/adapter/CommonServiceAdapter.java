/*
 * Builds a service grid from function-module entries, using one layout for title rows and another
 * for service rows. In convert, title rows get bold text and rectangle visibility set by project
 * flag, while service rows set the add and check icons, label and image from each module. Icon
 * state depends on three flags: edit-header mode, and whether the delete icons show for selected
 * apps or for quick apps. The two show-delete setters refresh every row only when their value
 * changes; setEditHeadView applies at the next bind.
 */
package com.evritor.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import java.util.List;

public class CommonServiceAdapter extends BaseMultiItemQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {

    /**
     * Used only as the log tag for the icon-state messages in convert.
     */
    private String TAG = "CommonServiceFragment";
    /**
     * 是否编辑状态HeadView
     */
    private boolean isEditHeadView;
    /**
     * 是否编辑状态
     */
    private boolean mIsShowDelete = false;
    /**
     * 是否编辑状态快捷应用
     */
    private boolean mIsShowDeleteFoot = false;

    /**
     * 布局样式设置（text_title & image）
     */
    public CommonServiceAdapter(List<RetFunctionModuleNavigate.FunctionModuleInfo> data) {

        // Types are registered after the superclass is set up: 1 for title rows, 2 for service
        // rows.
        super(data);
        addItemType(1, R.layout.fragment_service_item_text_view);
        //PROJECT_FLAG为4时使用ehouse布局
        if(ConfigUtilsBean.PROJECT_FLAG != 4) {
            // Only flag value 4 switches service rows to the other image layout.
            addItemType(2, R.layout.fragment_service_item_iamge_view);
        }
        else {
            addItemType(2, R.layout.fragment_service_item_iamge_view_ehouse);
        }
    }

    public void setEditHeadView(boolean isEditHeadView) {
        this.isEditHeadView = isEditHeadView;
    }

    /**
     * 数据转换
     */
    @Override
    protected void convert(BaseViewHolder helper, RetFunctionModuleNavigate.FunctionModuleInfo item) {

        // The type is the one registered in the constructor; unknown types bind nothing.
        switch (helper.getItemViewType()) {

            case 1:

                /*标题控件*/
                TextView tv_service_title = helper.getView(R.id.tv_service_title);
                /*设置标题*/
                helper.setText(R.id.tv_service_title, item.getName());
                /*设置字体为粗体*/
                tv_service_title.getPaint().setFakeBoldText(true);

                // Outside project 4 the logo is removed and the bar under it shown; project 4
                // shows both and hides the whole title block when the name is empty.
                if(ConfigUtilsBean.PROJECT_FLAG != 4) {
                    /*设置logo信息*/
                    helper.setGone(R.id.iv, false);
                    /*设置logo下边条框*/
                    helper.setVisible(R.id.iv_rectangle, true);
                }
                else
                {
                    //Ehouse
                    helper.setVisible(R.id.iv, true);
                    helper.setVisible(R.id.iv_rectangle, true);
                    helper.setBackgroundColor(R.id.ll_text, 0xFFFFFF);
                    helper.getView(R.id.ll_text).setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
                }

                break;

            case 2:
                //服务列表的集合
                List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = item.getModules();
                /*快捷应用添加小按钮*/
                helper.addOnClickListener(R.id.iv_add);
                // Each module writes the same view ids, so the last module in the list decides the
                // icons, label and image the row ends with.
                for (RetFunctionModuleNavigate.FunctionModuleInfo module : modules) {

                    // Recommended modules only ever show the check icon, and only while
                    // mIsShowDelete is true.
                    if ("1".equals(module.getIsRecommend())) {

                        //推荐应用只显示对勾
                        helper.setVisible(R.id.iv_add1, mIsShowDelete);
                        helper.setGone(R.id.iv_add, false);

                    } else {

                        // Header edit mode reads isSelected with mIsShowDelete; otherwise
                        // isQuickSelected with mIsShowDeleteFoot, and values other than 1 or 0
                        // leave both icons unchanged.
                        if(isEditHeadView) {
                            //设置小图标的显示与隐藏
                            if ("1".equals(module.getIsSelected())) {

                                LogUtils.i(TAG, "mIsShowDelete:" + mIsShowDelete + "是我的应用了-->显示对勾");
                                helper.setVisible(R.id.iv_add1, mIsShowDelete);
                                helper.setGone(R.id.iv_add, false);

                            } else if ("0".equals(module.getIsSelected())) {

                                LogUtils.i(TAG, "mIsShowDelete:" + mIsShowDelete + "是常规应用-->显示加号");
                                helper.setVisible(R.id.iv_add, mIsShowDelete);
                                helper.setGone(R.id.iv_add1, false);
                            }
                        } else {

                            //设置快捷应用小图标的显示与隐藏
                            if ("1".equals(module.getIsQuickSelected())) {

                                LogUtils.i(TAG, "mIsShowDeleteFoot:" + mIsShowDeleteFoot + "是快捷应用了-->显示对勾");
                                helper.setVisible(R.id.iv_add1, mIsShowDeleteFoot);
                                helper.setGone(R.id.iv_add, false);

                            } else if ("0".equals(module.getIsQuickSelected())) {

                                LogUtils.i(TAG, "mIsShowDeleteFoot:" + mIsShowDeleteFoot + "是常规应用-->显示加号");
                                helper.setVisible(R.id.iv_add, mIsShowDeleteFoot);
                                helper.setGone(R.id.iv_add1, false);
                            }

                        }
                    }

                    /*服务中心模块文字小标题*/
                    helper.setText(R.id.tv_service_item, module.getName());

                    /*图标内容*/
                    Glide.with(mContext)
                            .load(module.getImg())
                            .crossFade()
                            .placeholder(R.drawable.pic_smallpicplaceholder)
                            .error(R.drawable.pic_smallpicplaceholder)
                            .into((ImageView) helper.getView(R.id.iv_service_item));
                }

                break;

            // Types other than 1 and 2 leave the row as inflated.
            default:
                break;
        }

    }

    public void setShowDelete(boolean isShowDelete) {

        // An unchanged value returns early, so a redundant call causes no full refresh.
        if (mIsShowDelete == isShowDelete) {
            return;
        }
        mIsShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    public void setShowDeleteFoot(boolean isShowDelete) {

        // Same early return as setShowDelete, but for the quick-app icons.
        if (mIsShowDeleteFoot == isShowDelete) {
            return;
        }
        mIsShowDeleteFoot = isShowDelete;
        notifyDataSetChanged();
    }
}
