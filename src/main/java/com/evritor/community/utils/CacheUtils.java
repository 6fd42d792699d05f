/*
 * Holds session state for the whole process in static fields: current project, village code, house
 * and unit, cart count, language, device and push data, and the audit state of three customer
 * identities. Most getters fill an empty cached value from the login info held by LoginCacheUtil,
 * taking the first project or first customer entry, and keep it until a setter replaces it. The
 * village code and house id setters also persist their value to preferences. setLoginInfo passes
 * the customer identity list to setIdentityState. The checkIdentityStatus overloads then read that
 * identity model to choose a pass callback, an auditing callback, a prompt dialog or a toast. The
 * addStatParams methods stamp each request with user, project, language and device fields.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.IndentityModle;
import com.evritor.community.data.RetLogin;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.bean.UserBean;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.push.ParserPushData;
import com.lzy.okgo.request.PostRequest;
import com.module.oplus.R;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * All members are static, so every caller shares one copy of this state for the life of the
 * process.
 */
public class CacheUtils {
    private static final String TAG = "CacheUtils";
    /**
     * Account-level states returned by checkIdentityStatus(). They use a different numbering from
     * the per-identity audit states below: "4" means rejected in both sets, while "2" and "3" swap
     * meaning.
     */
    public static final String STATE_NOT_PASS_UIT001 = "4";// 被拒绝
    public static final String STATE_AUDITING_UIT001 = "3";// 帐号正在审核中
    public static final String STATE_PASS_UIT001 = "2";
    public static final String STATE_PASS_UIT003 = "1";
    /**
     * Per-identity audit states that setIdentityState stores in IndentityModle and that the
     * checkIdentityStatus overloads compare against.
     */
    private static final String STATE_IDENTITY_NOT_PASS = "4";//未通过
    private static final String STATE_IDENTITY_AUDITING = "2";//审核中
    private static final String STATE_IDENTITY_PASS = "3";// 通过

    private static String trolleyNumber = "";//购物车数量
    /**
     * Scratch copy of the login info. Several getters overwrite it from LoginCacheUtil on each
     * call, while getLoginInfo always reads LoginCacheUtil and never returns this field.
     */
    private static RetLogin.LoginInfo mLoginInfo;// 登陆信息
    private static AreaNode mAreaNode;
    private static AreaNode mAreaRoot;
    private static String loacationCtivty = "";
    private static String mStatus;//账号状态
    private static String mProjectName = "";//小区名
    private static String mProjectId = "";//小区id
    private static String housecodeID;//房屋ID
    private static String unitName;//房屋名
    private static String villagecode;//小区ID
    private static String chooseCity;//选择城市
    private static ParserPushData.PushInfo mPushInfo;// 推送消息
    private static IndentityModle indentityModle;//本地审核信息
    private static String deviceID = "";//设备ID
    private static String curLanguage = "";//当前语言

    private static boolean isOfflineLogin;
    private static HouseBuildingBean sHouseBuildingBean;

    private static String appVersion = "";

    /**
     * Stores the code in memory and in preferences, so getVillagecode returns it instead of
     * falling back to the first customer entry.
     */
    public static void setVillagecode(String village) {
        villagecode = village;
        LogUtils.i(TAG, "重新设置小区ID:"+villagecode);
        PreferencesUtils.putCurrentProjectVillageCode(MyApplication.getInstance(), villagecode);
    }

    /**
     * Delegates to getHouseName, so the unit name may be filled from the login info and not only
     * from setUnitName.
     */
    public static String getUnitName() {
        return getHouseName();
    }

    public static void setUnitName(String unitName) {
        CacheUtils.unitName = unitName;
    }


    public static String getHousecodeID() {
        return getHouseId();
    }

    /**
     * Cached in memory and persisted to preferences. Once it is non-empty, getHouseId stops
     * deriving the id from the login info.
     */
    public static void setHousecodeID(String housecodeID) {
        CacheUtils.housecodeID = housecodeID;
        LogUtils.i(TAG, "重新设置房屋ID:"+housecodeID);
        PreferencesUtils.putCurrentProjectHouseID(MyApplication.getInstance(), housecodeID);
    }

    public static String getChooseCity() {
        return chooseCity;
    }

    public static void setChooseCity(String city) {
        chooseCity = city;
    }

    /**
     * Assigns the scratch field, but the null check and the identity list come from getLoginInfo,
     * which reads LoginCacheUtil. The identity model is only updated when that holder already has
     * login info.
     */
    public static void setLoginInfo(RetLogin.LoginInfo loginInfo) {
        mLoginInfo = loginInfo;
        if (getLoginInfo() == null) {
            return;
        }
        setIdentityState(getLoginInfo().getCustList());
    }

    public static void setAppVersion(String appVersion) {
        CacheUtils.appVersion = appVersion;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static RetLogin.LoginInfo getLoginInfo() {
        return LoginCacheUtil.getLoginInfo();
    }

    /**
     * Logged in means LoginCacheUtil currently holds login info; the field assigned by
     * setLoginInfo plays no part.
     */
    public static boolean isLogin() {
        return getLoginInfo() != null;
    }


    public static void setAreaNode(AreaNode areaNode) {
        mAreaNode = areaNode;

    }

    public static AreaNode getAreaNode() {
        return mAreaNode;
    }

    public static void setAreaRoot(AreaNode areaNode) {
        mAreaRoot = areaNode;

    }

    public static AreaNode getAreaRoot() {
        return mAreaRoot;

    }

    public static String getLoacationCtivty() {
        return loacationCtivty;
    }

    public static void setLoacationCtivty(String loacationCtivty) {
        CacheUtils.loacationCtivty = loacationCtivty;
    }

    public static String getTrolleyNumber() {
        return trolleyNumber;
    }

    /**
     * A count of "0" is stored as an empty string, so an empty cart reads back as "". Any other
     * value, e.g. "3", is kept unchanged.
     */
    public static void setTrolleyNumber(final String trolleyNumber) {
        if (trolleyNumber.equals("0")){
            CacheUtils.trolleyNumber = "";
        }else
        CacheUtils.trolleyNumber = trolleyNumber;
    }

    public static void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Falls back to the login info status only while no status is cached. The fetched value is
     * then kept, so a later login change is not seen until setStatus is called.
     */
    public static String getStatus() {
        if (TextUtils.isEmpty(mStatus)) {
            mStatus = LoginCacheUtil.getLoginInfo().getStatus();
        }
        return mStatus;
    }

    public static String getCommonFlag() {
        return LoginCacheUtil.getLoginInfo().getCommonFlag();
    }
    public static void setProjectId(String projectId) {
        mProjectId = projectId;

    }

    public static void setProjectName(String projectName) {
        mProjectName = projectName;

    }

    /**
     * Falls back to the first project's name from the login info. It stays "" when there is no
     * login info or the project list is empty, and the fallback is retried on the next call.
     */
    public static String getProjectName() {
        if (TextUtils.isEmpty(mProjectName)) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            if (mLoginInfo != null && mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0) {
                mProjectName = mLoginInfo.getProject().get(0).getProjectName();
            }

        }
        return mProjectName;
    }

    /**
     * Same fallback rule as getProjectName, but it checks for null as well as empty and takes the
     * id of the first project entry.
     */
    public static String getProjectId() {
        if (mProjectId == null || mProjectId.equals("")) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            if (mLoginInfo != null && mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0) {
                mProjectId = mLoginInfo.getProject().get(0).getId();
            }

        }
        return mProjectId;

    }

    /**
     * Uses the projectSfid of the first customer entry only while no village code is cached; a
     * value from setVillagecode takes precedence.
     */
    public static String getVillagecode() {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (TextUtils.isEmpty(villagecode) && mLoginInfo!=null
                && mLoginInfo.getCustList() != null && mLoginInfo.getCustList().size() > 0
                && mLoginInfo.getCustList().get(0)!=null) {
            villagecode = mLoginInfo.getCustList().get(0).getProjectSfid();
        }
        return villagecode;
    }

    /**
     * When no id is cached, derives it from the first unit id of the first project. Returns null
     * if nothing is cached and the login info lacks a project or unit.
     */
    public static String getHouseId() {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (TextUtils.isEmpty(housecodeID) && mLoginInfo != null
                && mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0
                && mLoginInfo.getProject().get(0).getOtherUnitIds() != null
                && !mLoginInfo.getProject().get(0).getOtherUnitIds().isEmpty()) {
            housecodeID = mLoginInfo.getProject().get(0).getOtherUnitIds().get(0).getOtherUnitId();
        }
        return housecodeID;
    }

    /**
     * Unlike its neighbours, this does not reload the login info. It reads the scratch field as
     * another method last assigned it, so before any such call the fallback is skipped and null is
     * returned.
     */
    public static String getHouseName() {
        LogUtils.i("PersonalServiceFragment_Smwy","房屋名是否为空："+unitName);
        if (TextUtils.isEmpty(unitName) && mLoginInfo != null
                && mLoginInfo.getProject() != null && mLoginInfo.getProject().size() > 0
                && mLoginInfo.getProject().get(0).getOtherUnitIds() != null
                && !mLoginInfo.getProject().get(0).getOtherUnitIds().isEmpty()) {

            unitName = mLoginInfo.getProject().get(0).getOtherUnitIds().get(0).getUnitName();
            LogUtils.i("PersonalServiceFragment_Smwy",mLoginInfo.toString());
            LogUtils.i("PersonalServiceFragment_Smwy","房屋名："+unitName);
        }
        return unitName;
    }

    public static String getToken() {
        return LoginCacheUtil.getLoginInfo().getToken();
    }

    public static String getUserId(){
        return LoginCacheUtil.getLoginInfo().getId();
    }
    /**
     * Only stores the flag in this class. getOfflineLogin answers from LoginModel instead, and the
     * checkIdentityStatus overloads use that answer.
     */
    public static void setOfflineLogin(boolean isOffline){
        isOfflineLogin = isOffline;
    }

    public static boolean getOfflineLogin(){
        return LoginModel.getInstance().isOfflineLogin();
    }

    /**
     * Putting the constant first means a null account type yields false rather than an exception.
     */
    public static boolean isEnterpriseAccount(){
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (mLoginInfo != null &&
                "enterp".equals(mLoginInfo.getAccType()))
            return true;
        else
            return false;
    }

    public static boolean isIndividualAccount() {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (mLoginInfo != null &&
                "indivi".equals(mLoginInfo.getAccType()))
            return true;
        else
            return false;

    }

    /**
     * Appends five tracking fields; a null list is ignored. sys_userId is "" when logged out. info
     * joins fixed text, OS release, app version and device model with "|", as in "Android
     * O+|<release>|<appVersion>|<model>".
     */
    public static void addStatParams(List<NameValuePair> params) {
        if (params != null) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            params.add(new BasicNameValuePair("sys_source", "2"));
            params.add(new BasicNameValuePair("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : ""));
            params.add(new BasicNameValuePair("sys_projectId", getProjectId()));
            params.add(new BasicNameValuePair("sys_language", getCurLanguage()));//语言
            params.add(new BasicNameValuePair("info", "Android O+|" + Build.VERSION.RELEASE + "|" + appVersion + "|" + Build.MODEL));

        }
    }

    /**
     * Adds the same five fields as the list overload to an OkGo post request; a null request is
     * ignored.
     */
    public static void addStatParams(PostRequest request) {
        if (request != null) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            request.params("sys_source", "2");
            request.params("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : "");
            request.params("sys_projectId", getProjectId());
            request.params("sys_language", getCurLanguage());//语言
            request.params("info", "Android O+|" + Build.VERSION.RELEASE + "|" + appVersion + "|" + Build.MODEL);
        }
    }

    /**
     * Variant of addStatParams that always sends an empty sys_projectId in place of the cached or
     * derived project id.
     */
    public static void addStatParams1(List<NameValuePair> params) {
        if (params != null) {
            mLoginInfo = LoginCacheUtil.getLoginInfo();
            params.add(new BasicNameValuePair("sys_source", "2"));
            params.add(new BasicNameValuePair("sys_userId", mLoginInfo != null ? mLoginInfo.getId() : ""));
            params.add(new BasicNameValuePair("sys_projectId", ""));
            params.add(new BasicNameValuePair("sys_language", getCurLanguage()));//语言
            params.add(new BasicNameValuePair("info", "Android O+|" + Build.VERSION.RELEASE + "|" + appVersion + "|" + Build.MODEL));

        }
    }

    /**
     * Renames the user on the login info object that LoginCacheUtil returns; does nothing when
     * logged out.
     */
    public static void setLoginInfoName(String name) {
        mLoginInfo = LoginCacheUtil.getLoginInfo();
        if (mLoginInfo != null){
            mLoginInfo.setUserName(name);
        }

    }

    /**
     * Creates an empty model on first use. The checkIdentityStatus overloads read the field
     * directly, so they still see null until this method, setIndentityModle or setIdentityState
     * has run.
     */
    public static IndentityModle getIndentityModle() {
        if (indentityModle == null) {
            indentityModle = new IndentityModle();
        }
        return indentityModle;
    }

    public static void setIndentityModle(IndentityModle indentityModle) {
        CacheUtils.indentityModle = indentityModle;
    }

    /**
     * 主动获取账号状态
     *
     * @return
     */
    public static String checkIdentityStatus() {
        // Requires a non-null model with non-null states. Checks run in order: a passed UIT003
        // gives "1"; otherwise a passed UIT001 or UIT002 gives "2"; otherwise both of those
        // rejected gives "4"; anything else gives "3". Example: UIT001 "4" with UIT002 "2" falls
        // through to the auditing result "3".
        String result = "";
        if (indentityModle.getStateUIT003().equals(STATE_IDENTITY_PASS)) {
            result = STATE_PASS_UIT003;
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_PASS)
                || indentityModle.getStateUIT002().equals(STATE_IDENTITY_PASS)) {
            result = STATE_PASS_UIT001;
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_NOT_PASS)
                && indentityModle.getStateUIT002().equals(STATE_IDENTITY_NOT_PASS)) {
            result = STATE_NOT_PASS_UIT001;
        } else {
            result = STATE_AUDITING_UIT001;
        }
        LogUtils.i(TAG, "当前账号状态:"+result);
        return result;
    }

    /**
     * 判断帐号状态
     * 通过/审核中回调listener,未通过弹出相应dialog
     *
     * @param activity
     */
    public static void checkIdentityStatus(Activity activity, PromptDialog dialog, NoticeUIT003Dialog noticeDialog, IPassListener passListener) {
        //离线登录
        if (CacheUtils.getOfflineLogin()) {
            ToastUtil.shwoBottomToast(activity, R.string.error_failed);
            return;
        }
        // With no identity model, an enterprise account gets a toast and any other account gets
        // the prompt dialog; no listener is called.
        if (indentityModle == null) {
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(activity, R.string.error_enterprise_account);
                return;
            }
            dialog.show();
            return;
        }
        // A pass on UIT001 or UIT002 is checked before any auditing state. A passed UIT003 on its
        // own never reaches onIdentityPass.
        if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_PASS) ||
                indentityModle.getStateUIT002().equals(STATE_IDENTITY_PASS)) {
            passListener.onIdentityPass();
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_AUDITING) ||
                indentityModle.getStateUIT002().equals(STATE_IDENTITY_AUDITING) ||
                indentityModle.getStateUIT003().equals(STATE_IDENTITY_AUDITING)) {
            passListener.onIdentyAuditting();
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_NOT_PASS) &&
                indentityModle.getStateUIT002().equals(STATE_IDENTITY_NOT_PASS)) {
            // Both main identities are rejected. A passed UIT003 shows the notice dialog;
            // otherwise the flow matches the missing-model case (enterprise toast or prompt
            // dialog).
            if (indentityModle.getStateUIT003().equals(STATE_IDENTITY_PASS)) {
                noticeDialog.show();
            } else {
                if (CacheUtils.isEnterpriseAccount()) {
                    ToastUtil.shwoBottomToast(activity, R.string.error_enterprise_account);
                    return;
                }
                dialog.show();
            }
        } else {
            // Remaining mixes, such as empty or unknown states, are handled the same way as a
            // missing model.
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(activity, R.string.error_enterprise_account);
                return;
            }
            dialog.show();
        }
    }

    /**
     * 判断帐号状态
     * 通过返回true,其余返回false
     *
     * @param activity
     * @return
     */
    public static boolean checkIdentityStatus(Activity activity) {
        //离线登录
        if (CacheUtils.getOfflineLogin()) {
            ToastUtil.shwoBottomToast(activity, R.string.error_failed);
            return false;
        }
        // An enterprise account with no model, or with all three states empty, is stopped with a
        // toast. Otherwise the result is true only when UIT001 or UIT002 equals the pass code.
        // Constant-first comparisons let null states count as not passed.
        if ((indentityModle == null || (TextUtils.isEmpty(indentityModle.getStateUIT001()) &&
                TextUtils.isEmpty(indentityModle.getStateUIT002()) &&
                TextUtils.isEmpty(indentityModle.getStateUIT003()))) && CacheUtils.isEnterpriseAccount()
                ) {
            ToastUtil.shwoBottomToast(activity, R.string.error_enterprise_account);
            return false;
        } else {
            if(indentityModle!=null) {
                if (STATE_IDENTITY_PASS.equals(indentityModle.getStateUIT001()) ||
                        STATE_IDENTITY_PASS.equals(indentityModle.getStateUIT002())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Callback-only variant. It calls onIdentyAuditting when any identity is auditing, and also
     * when all three are rejected. Every other mix, including any pass, triggers no callback, and
     * a null model returns at once.
     */
    public static void checkIdentityStatus(IPassListener listener) {
        if (indentityModle == null) {
            return;
        }
        if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_AUDITING) ||
                indentityModle.getStateUIT002().equals(STATE_IDENTITY_AUDITING) ||
                indentityModle.getStateUIT003().equals(STATE_IDENTITY_AUDITING)) {
            listener.onIdentyAuditting();
        } else if (indentityModle.getStateUIT001().equals(STATE_IDENTITY_NOT_PASS) &&
                indentityModle.getStateUIT002().equals(STATE_IDENTITY_NOT_PASS) &&
                indentityModle.getStateUIT003().equals(STATE_IDENTITY_NOT_PASS)) {
            listener.onIdentyAuditting();
        }
    }

    /**
     * A null or empty list marks all three identities rejected. Otherwise each entry updates only
     * the identity it names: identities absent from the list keep their earlier state, duplicates
     * resolve to the last entry, and unknown codes are ignored. Going through getIndentityModle
     * guarantees the model exists afterwards.
     */
    public static void setIdentityState(List<RetLogin.CustIdentity> list) {

        if (list == null || list.isEmpty()) {
            getIndentityModle().setStateUIT001(STATE_IDENTITY_NOT_PASS);
            getIndentityModle().setStateUIT002(STATE_IDENTITY_NOT_PASS);
            getIndentityModle().setStateUIT003(STATE_IDENTITY_NOT_PASS);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            RetLogin.CustIdentity cus = list.get(i);
            if (cus.getCustIdentity().equals("UIT001")) {
                getIndentityModle().setStateUIT001(cus.getAuditStatus());
            } else if (cus.getCustIdentity().equals("UIT002")) {
                getIndentityModle().setStateUIT002(cus.getAuditStatus());
            } else if (cus.getCustIdentity().equals("UIT003")) {
                getIndentityModle().setStateUIT003(cus.getAuditStatus());
            }
        }
    }



    public static void setPushInfo(ParserPushData.PushInfo pushInfo) {
        mPushInfo = pushInfo;
    }

    public static ParserPushData.PushInfo getPushInfo() {
        return mPushInfo;
    }

    public static String getDeviceID() {
        return deviceID;
    }

    public static void setDeviceID(String deviceID) {
        CacheUtils.deviceID = deviceID;
    }

    /**
     * Starts as "" and is sent as sys_language by the addStatParams methods.
     */
    public static String getCurLanguage() {
        return curLanguage;
    }

    public static void setCurLanguage(String curLanguage) {
        CacheUtils.curLanguage = curLanguage;
    }

    private static UserBean mUserBean;

    public static UserBean getUserBean() {
        return mUserBean;
    }

    public static void setUserBean(UserBean userBean) {
        mUserBean = userBean;
    }

    public static HouseBuildingBean getHouseBuildingBean() {
        return sHouseBuildingBean;
    }

    public static void setHouseBuildingBean(HouseBuildingBean houseBuildingBean) {
        sHouseBuildingBean = houseBuildingBean;
    }
}
