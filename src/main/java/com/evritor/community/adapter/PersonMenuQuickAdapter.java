/*
 * Builds the personal-menu rows from a list of function modules, choosing each row's title, icon,
 * dividers and extras from its module code. BaseQuickAdapter calls convert once per bound row.
 * convert resets the dividers, applies the divider rules, then passes the chosen title and icon
 * resources to initMenu. initMenu prefers the module's own name and fills the MenuView. Two
 * outside flags, the new-service-message flag and the face ID switch, are read during binding, and
 * their setters refresh every row so a change shows at once.
 */
package com.evritor.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.MenuView;
import com.module.oplus.R;

import java.util.List;

public class PersonMenuQuickAdapter extends BaseQuickAdapter<RetFunctionModuleNavigate.FunctionModuleInfo, BaseViewHolder> {

    /**
     * Shown as the notice marker on the M0505 row only.
     */
    private boolean newServiceMessage = false;

    /**
     * False only when both isMoreHouse and isLoginTemp are true. It decides whether the M0509 row
     * also gets a top divider.
     */
    private boolean isSingle;


    private boolean isFaceIdOpen = false;

    /**
     * Example: isMoreHouse true with isLoginTemp false gives isSingle true, and so does any pair
     * where either is false.
     */
    public PersonMenuQuickAdapter(List<RetFunctionModuleNavigate.FunctionModuleInfo> data, boolean isMoreHouse, boolean isLoginTemp) {
        super(R.layout.layout_item_menu, data);
        if (isMoreHouse && isLoginTemp){
            isSingle = false;
        }else {
            isSingle = true;
        }
    }
    public void setNewServiceMessage(boolean isNewServiceMessage){
        newServiceMessage = isNewServiceMessage;
        notifyDataSetChanged();
    }


    public void setFaceIdOpen(boolean isOpen){
        isFaceIdOpen = isOpen;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, RetFunctionModuleNavigate.FunctionModuleInfo item) {
        MenuView menuView = holder.getView(R.id.menuView);
        View divder_top = holder.getView(R.id.divider_top);
        View divder_bottom = holder.getView(R.id.divider_bottom);
        // Both dividers are hidden first because holders are recycled; only the rules below turn
        // them back on.
        ViewUtil.gone(divder_bottom);
        ViewUtil.gone(divder_top);

        String code = item.getCode();

        // In single mode M0508 and M0509 get a top divider; otherwise only M0508 does. M0509
        // always gets the bottom divider below. Example: with isSingle false, an M0509 row shows
        // only its bottom divider.
        if (isSingle) {
            if (code.equals("M0508")) {
                ViewUtil.visiable(divder_top);
            }else if(code.equals("M0509")){
                ViewUtil.visiable(divder_top);
            }else{
                ViewUtil.gone(divder_top);
            }
        }else{
            if (code.equals("M0508")) {
                ViewUtil.visiable(divder_top);
            }else{
                ViewUtil.gone(divder_top);
            }
        }

        if (code.equals("M0509")) {
            ViewUtil.visiable(divder_bottom);
        }

        if (code.equals("M0507")) {
            initMenu(menuView,item,R.string.title_my_message,R.drawable.pic_message,false);
        }else if(code.equals("M0504")){
            initMenu(menuView,item,R.string.my_coupon,R.drawable.pic_voucher,false);
        }else if(code.equals("M0509")){
            // PROJECT_FLAG 3 swaps in an alternate icon for M0509, M0510 and M0501. The titles
            // stay the same.
            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                initMenu(menuView,item,R.string.title_my_setting,R.drawable.pic_setting,false);
            }else{
                initMenu(menuView,item,R.string.title_my_setting,R.drawable.mct_set,false);
            }
        }else if(code.equals("M0508")){
            initMenu(menuView,item,R.string.title_my_pass_area,R.drawable.pic_area,false);
        }else if(code.equals("M0503")){
            initMenu(menuView,item,R.string.title_my_activity,R.drawable.pic_activity,false);
        }else if(code.equals("M0511")){
            initMenu(menuView,item,R.string.title_sign_in,R.drawable.pic_signin,false);
        }else if(code.equals("M0505")){
            initMenu(menuView,item,R.string.title_my_service,R.drawable.pic_wdkf,newServiceMessage);
        }else if(code.equals("M0506")){
            initMenu(menuView,item,R.string.title_my_appointment,R.drawable.pic_reservation,false);
        }else if(code.equals("M0502")){
            initMenu(menuView,item,R.string.title_show_my_house,R.drawable.pic_mylistings,false);
        }else if(code.equals("M0514")){
            initMenu(menuView,item,R.string.title_my_wallet,R.drawable.pic_wallet,false);
        }else if(code.equals("M0510")){

            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                initMenu(menuView,item,R.string.title_my_apply_service,R.drawable.pic_myapplication,false);
            }else{
                initMenu(menuView,item,R.string.title_my_apply_service,R.drawable.mct_service_apply,false);
            }
        }else if(code.equals("M0512")){
            initMenu(menuView,item,R.string.title_my_card_bag,R.drawable.pic_cardpack,false);
        }else if(code.equals("M0501")){

            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                initMenu(menuView,item,R.string.subscribe,R.drawable.pic_order,false);
            }else{
                initMenu(menuView,item,R.string.subscribe,R.drawable.mct_order,false);
            }
        }else if(code.equals("M0513")){
            initMenu(menuView,item,R.string.title_adavice,R.drawable.mct_advice,false);
        }else if(code.equals("M0531")){
            initMenu(menuView,item,R.string.title_confirm_my_house,R.drawable.icon_smwy_my_house,false);
        }else if(code.equals("M0533")){
            initMenu(menuView,item,R.string.title_shopping_cart,R.drawable.icon_smwy_shopping_cart,false);
        }else if(code.equals("M0542")){
            initMenu(menuView,item,R.string.title_parking_invoice,R.drawable.parking_invoice,false);
        }else if(code.equals("M0532")){
            // The arrow click is registered with the holder only while face ID is on. In both
            // cases the iv_gradual image shows the on or off switch state.
            initMenu(menuView,item,R.string.title_face_id,R.drawable.icon_mine_face_id,false);
            if (isFaceIdOpen) {
                holder.addOnClickListener(menuView.getIvArrow().getId());
                ImageView imageView = holder.getView(R.id.iv_gradual);
                imageView.setImageResource(R.drawable.icon_smwy_trigger_on);
            }else{
                ImageView imageView = holder.getView(R.id.iv_gradual);
                imageView.setImageResource(R.drawable.icon_smwy_trigger_off);
            }
        }else{
            // Unknown codes get the activity icon and title 0. initMenu turns title 0 into an
            // empty label unless the module supplies a name.
            initMenu(menuView,item,0,R.drawable.pic_activity,false);
        }
    }

    /**
     * The module's name wins over titleId, and titleId 0 with no name gives an empty label. The
     * arrow image and notice marker are set on every call, so a recycled MenuView does not keep
     * the previous row's state.
     */
    private void initMenu(MenuView menuView,RetFunctionModuleNavigate.FunctionModuleInfo item,int titleId,int iconId,boolean isShowFrame){
        if (TextUtils.isEmpty(item.getName())) {
            if (titleId == 0) {
                menuView.setMune("");
            }else {
                menuView.setMune(titleId);
            }
        }else{
            menuView.setMune(item.getName());
        }
        menuView.setIcon(iconId);
        menuView.getIvArrow().setImageResource(R.drawable.btn_gradual1);
        menuView.setNoticeVisiable(isShowFrame);

        // setOfferInvoice shows the guide text when guideInfo is non-empty and clears it otherwise.
        if (!TextUtils.isEmpty(item.getGuideInfo())) {
            menuView.setOfferInvoice(true, item.getGuideInfo());
        } else {
            menuView.setOfferInvoice(false, "");
        }
    }
}
