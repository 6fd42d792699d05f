/*
 * Butter Knife binding for ConfigSubscribeActivity: the constructor resolves each view id used by
 * that screen against a root view and stores the view in the matching activity field, and unbind
 * releases those fields. The constructor and unbind must list the same fields; a field added to
 * only one of them is either left unset or kept after unbinding. Every lookup is required, so the
 * activity's layout has to contain each id with the stated widget type.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 配置订单
 */

public class ConfigSubscribeActivity_ViewBinding implements Unbinder {
    private ConfigSubscribeActivity target;

    @UiThread
    public ConfigSubscribeActivity_ViewBinding(ConfigSubscribeActivity target) {
        // Uses the decor view of the activity's window as the search root, which holds the views
        // only once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigSubscribeActivity_ViewBinding(ConfigSubscribeActivity target, View source) {
        this.target = target;

        // The first four ids are the same title bar, back button, list container and status view
        // ids that ChooseDeskActivity binds, so that shared layout part must be present here too.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container_list, "field 'mLlContainer'", LinearLayout.class);
        target.mLoadingStatus = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadingStatus'", LoadStateView.class);
        // Each lookup checks both presence and class; for example, a layout that gave tv_name to
        // an ImageView would fail this TextView cast with an exception naming field 'tv_name'.
        target.iv_conver = Utils.findRequiredViewAsType(source, R.id.iv_conver, "field 'iv_conver'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_during_time = Utils.findRequiredViewAsType(source, R.id.tv_during_time, "field 'tv_during_time'", TextView.class);
        target.mLlChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'mLlChooseTime'", LinearLayout.class);
        // Two RecyclerViews are bound, time_rcy and time_rcy_new, and both ids must exist in the
        // layout.
        target.time_rcy = Utils.findRequiredViewAsType(source, R.id.time_rcy, "field 'time_rcy'", RecyclerView.class);
        target.time_rcy_new = Utils.findRequiredViewAsType(source, R.id.time_rcy_new, "field 'time_rcy_new'", RecyclerView.class);
        // tv_go_pay is typed as a Button despite its tv prefix, so the layout must declare that id
        // as a Button or one of its subclasses.
        target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", Button.class);
        target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
        target.ll_not_free = Utils.findRequiredViewAsType(source, R.id.ll_not_free, "field 'll_not_free'", LinearLayout.class);
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.meet_company = Utils.findRequiredViewAsType(source, R.id.meet_company, "field 'meet_company'", TextView.class);
        target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_pay_type_kind = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_kind, "field 'tv_pay_type_kind'", TextView.class);
        // Contact name, phone and message are EditText fields; btn_contants is bound as a Button
        // between them.
        target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", EditText.class);
        target.btn_contants = Utils.findRequiredViewAsType(source, R.id.btn_contants, "field 'btn_contants'", Button.class);
        target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.meet_tip = Utils.findRequiredViewAsType(source, R.id.meet_tip, "field 'meet_tip'", TextView.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
        // Three row containers are bound with ids ll_fwp_pay, ll_wx_pay and ll_aliy_pay; field
        // names and ids do not always match, since mLlAliPay reads ll_aliy_pay.
        target.mLlFwpPay = Utils.findRequiredViewAsType(source, R.id.ll_fwp_pay, "field 'mLlFwpPay'", LinearLayout.class);
        target.mLlWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'mLlWxPay'", LinearLayout.class);
        target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliy_pay, "field 'mLlAliPay'", LinearLayout.class);
        target.mKindFwp = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_fwp, "field 'mKindFwp'", TextView.class);
        target.mKindRmb = Utils.findRequiredViewAsType(source, R.id.tv_reserve_desk_rmb, "field 'mKindRmb'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // A CheckBox is bound for each of those three rows, in the same order as the row
        // containers.
        target.mCbFwpPay = Utils.findRequiredViewAsType(source, R.id.cb_fwp_pay, "field 'mCbFwpPay'", CheckBox.class);
        target.mCbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'mCbWxPay'", CheckBox.class);
        target.mCbAliyPay = Utils.findRequiredViewAsType(source, R.id.cb_aliy_pay, "field 'mCbAliyPay'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigSubscribeActivity target = this.target;
        // unbind can run only once per binding; a second call throws because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, in the same order, so the activity no
        // longer holds the bound views.
        target.tvTitle = null;
        target.imgBack = null;
        target.mLlContainer = null;
        target.mLoadingStatus = null;
        target.iv_conver = null;
        target.tv_name = null;
        target.tv_addr = null;
        target.tv_during_time = null;
        target.mLlChooseTime = null;
        target.time_rcy = null;
        target.time_rcy_new = null;
        target.tv_go_pay = null;
        target.tv_choose_time = null;
        target.ll_not_free = null;
        target.tv_free = null;
        target.ll_company = null;
        target.meet_company = null;
        target.ll_pay_type = null;
        target.tv_pay_type = null;
        target.tv_pay_type_kind = null;
        target.et_contact_name = null;
        target.btn_contants = null;
        target.et_contact_phone = null;
        target.ll_tip = null;
        target.meet_tip = null;
        target.et_message = null;
        target.mLlFwpPay = null;
        target.mLlWxPay = null;
        target.mLlAliPay = null;
        target.mKindFwp = null;
        target.mKindRmb = null;
        target.mTvMoney = null;
        target.mCbFwpPay = null;
        target.mCbWxPay = null;
        target.mCbAliyPay = null;
    }
}
