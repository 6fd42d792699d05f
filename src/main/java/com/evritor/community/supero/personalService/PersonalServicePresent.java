/*
 * Loads the sections of a personal-service page through OkGo POST requests and appends them as
 * ServiceItemBean entries to the caller's temporary list via ServiceItemHelper. Each section
 * request sends the token, project id and stat params, saves its successful result as JSON through
 * the View's cache under a section-specific key, and on failure rebuilds the section from that
 * cache where one is read. Each of the five section fetches calls the View's loadDataComplete from
 * onFinish, so the View is told once per finished request, whether it succeeded or failed. A
 * successful recommend response can lead on to a scratch-card step, which either opens a page
 * described by push metadata or asks the server for a draw and starts ScratchCardActivity.
 */
package com.evritor.community.supero.personalService;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import com.evritor.community.base.present.BaseOplusPresent;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.okHttp.callBack.BaseOPlusOkGoCallBack;
import com.evritor.community.okHttp.error.OkgoErrorHelper;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.mvp.bean.CodeBean;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GsonUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is tagged with this presenter instance, so all of its pending OkGo calls share one
 * tag.
 */
public class PersonalServicePresent extends BaseOplusPresent {
    private static final String TAG = "PersonalServicePresent";
    private final Contract.View mBindView;
    private final Activity mBindActivity;
    /**
     * Both lists are the caller's own objects, stored by reference, so items added here are
     * visible to the caller without any copy.
     */
    private List<ServiceItemBean> mList;
    /**
     * The list every section callback appends to; since callbacks run when responses arrive,
     * sections land in arrival order, not in the order the fetch methods were called.
     */
    private List<ServiceItemBean> mTmpList;
    /**
     * Passed to addServiceMenu_vertical as the menu item count; the constructor always replaces
     * the default of 6 with its limit argument.
     */
    private int MENU_LIMIT = 6;//默认读6个，并不是菜单item有几个读几个

    public PersonalServicePresent(Activity activity, Contract.View view, List<ServiceItemBean> dataList, List<ServiceItemBean> tmpList, int limit) {
        mBindActivity = activity;
        mBindView = view;
        mList = dataList;
        mTmpList = tmpList;
        MENU_LIMIT = limit;
    }


    /**
     * Fetches the banner section; on every path the service buttons and then the vertical menu are
     * added after any banner, so those two sections appear even when no banner is available.
     */
    public void getServiceAdByOkGo() {
        PostRequest postRequest = OkGo.<CodeBean<ServiceADInfo>>post(ConfigUtils.SERVER_ADV + "/dataSync/getNews")
                .tag(this);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("projectId", CacheUtils.getProjectId(), new boolean[0]);
        // The type parameter is "1" when the View's module info counts as employee service,
        // otherwise "2".
        postRequest.params("type", JumpUtils.isEmployeeService(mBindView.getModuleInfo()) ? "1" : "2", new boolean[0]);
        postRequest.params("version", "2", new boolean[0]);
        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<CodeBean<ServiceADInfo>>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ServiceADInfo>> response) {
                CodeBean<ServiceADInfo> body = response.body();
                // With no response body no banner is added, only buttons and menu.
                if (body == null) {
                    ServiceItemHelper.addServiceButtons(mTmpList, mBindView.getModuleInfo());//服务按钮
                    ServiceItemHelper.addServiceMenu_vertical(mTmpList, mBindView.getModuleInfo(), MENU_LIMIT);//服务菜单
                    return;
                }
                body.getData().print();
                String adJson = new Gson().toJson(body.getData());
                // The cache key is the prefix plus the project button's trimmed text, so a button
                // reading " A1 " stores under "SERVICE_BANNER_PA1"; the error path must build the
                // same key to find it.
                mBindView.saveCacheJson("SERVICE_BANNER_P" + mBindView.getBtnChangeProject().getText().toString().trim(), adJson);
                // The banner is added before buttons and menu so it sits above them in the list.
                ServiceItemHelper.addServiceBanner(mTmpList, body.getData());
                LogUtils.i(TAG, "有配置默认banner");
                ServiceItemHelper.addServiceButtons(mTmpList, mBindView.getModuleInfo());//服务按钮
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mBindView.getModuleInfo(), MENU_LIMIT);//服务菜单
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ServiceADInfo>> response) {
                Throwable exception = response.getException();
                OkgoErrorHelper.handleErrorWithoutToast(exception, mBindActivity);
                // Only UnkonwStatusException carries a server status code; any other exception
                // skips the banner entirely and goes straight to buttons and menu.
                if (exception instanceof UnkonwStatusException) {
                    String code = ((UnkonwStatusException) exception).getCode();
                    // Status "001" adds the banner with null data instead of reading the cache;
                    // every other code tries the cached banner for the current project.
                    if ("001".equals(code)) {
                        ServiceItemHelper.addServiceBanner(mTmpList, null);
                        LogUtils.i(TAG, "没有配置默认banner");
                    } else {
                        String jsonData = mBindView.getCacheJson("SERVICE_BANNER_P" + mBindView.getBtnChangeProject().getText().toString().trim());
                        // An empty or missing cache adds no banner, and a cache that fails to
                        // parse is logged and likewise adds none.
                        if (!TextUtils.isEmpty(jsonData)) {
                            LogUtils.i(TAG, "网络出错,但有该项目缓存");
                            try {
                                ServiceADInfo serverADInfo = GsonUtil.json2T(jsonData, ServiceADInfo.class);
                                ServiceItemHelper.addServiceBanner(mTmpList, serverADInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                ServiceItemHelper.addServiceButtons(mTmpList, mBindView.getModuleInfo());//服务按钮
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mBindView.getModuleInfo(), MENU_LIMIT);//服务菜单
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either onSuccess or onError, so the View hears about this request in
                // both cases.
                mBindView.loadDataComplete();

            }
        });
    }

    /**
     * Fetches the message-reminder section, whose body is parsed into typed items by
     * convertResponse below before onSuccess receives it.
     */
    public void getServiceMessageByOkGo() {
        PostRequest postRequest = OkGo.<ServiceMessageInfo>post(ConfigUtils.SERVER_HOME + "/home/getMsgRemindData")
                .tag(this);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("projectId", CacheUtils.getProjectId(), new boolean[0]);
        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<ServiceMessageInfo>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ServiceMessageInfo> response) {
                // The body is passed unchecked to both the cache and the helper, including when
                // convertResponse returned null after a parse error.
                ServiceMessageInfo mInfo = response.body();

                String messageJson = new Gson().toJson(mInfo);
                mBindView.saveCacheJson("SERVICE_MESSAGE" + mBindView.getBtnChangeProject().getText().toString().trim(), messageJson);
                ServiceItemHelper.addServiceMessage(mTmpList, mInfo);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ServiceMessageInfo> response) {
                // On failure the section is rebuilt only from cached JSON for the current project
                // button; with no cache or an unparsable one nothing is added.
                String jsonData = mBindView.getCacheJson("SERVICE_MESSAGE" + mBindView.getBtnChangeProject().getText().toString().trim());
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        ServiceMessageInfo serviceMessageInfo = GsonUtil.json2T(jsonData, ServiceMessageInfo.class);
                        ServiceItemHelper.addServiceMessage(mTmpList, serviceMessageInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public ServiceMessageInfo convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the raw body once as a string, hands it to handlerReponseString, then
                // parses the same string.
                String s = response.body().string();
                handlerReponseString(response, s);
                ServiceMessageInfo msgInfo;
                Gson gson = new Gson();
                List<ServiceItemBean> list = new ArrayList<ServiceItemBean>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getJSONArray throws JSONException when "data" is absent or not an array;
                    // that is caught below and the method returns null.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        if (jsonItem == null) continue;
                        String templetType = jsonItem.optString("templetType");
                        String showData = jsonItem.optString("showData");

                        // Items lacking either templetType or showData are skipped, and a type
                        // matched by none of the branches below is skipped as well.
                        if (TextUtils.isEmpty(templetType) || TextUtils.isEmpty(showData)) {
                            continue;
                        }
                        // Each known templetType maps to its own subclass and itemType: INVITATION
                        // 8, REWARD 9, ANNOUNCEMENT 10, SUB 11, CMPLAIN 12, REPAIR 13.
                        if (templetType.equals("INVITATION")) {
                            // A showData string Gson cannot parse throws JsonSyntaxException,
                            // which abandons the whole list, including items already parsed, and
                            // leads to the null return.
                            ServiceMessageInfo.MessageInvitationInfo invitationInfo = gson.fromJson(showData, ServiceMessageInfo.MessageInvitationInfo.class);
                            invitationInfo.setItemType(8);
                            list.add(invitationInfo);
                        } else if (templetType.equals("REWARD")) {
                            ServiceMessageInfo.MessageRewardInfo rewardInfo = gson.fromJson(showData, ServiceMessageInfo.MessageRewardInfo.class);
                            rewardInfo.setItemType(9);
                            list.add(rewardInfo);

                        } else if (templetType.equals("ANNOUNCEMENT")) {
                            ServiceMessageInfo.MessageAnnouncementInfo announcementInfo = gson.fromJson(showData, ServiceMessageInfo.MessageAnnouncementInfo.class);
                            announcementInfo.setItemType(10);
                            list.add(announcementInfo);

                        } else if (templetType.equals("SUB")) {
                            ServiceMessageInfo.MessageSubInfo messageSubInfo = gson.fromJson(showData, ServiceMessageInfo.MessageSubInfo.class);
                            messageSubInfo.setItemType(11);
                            list.add(messageSubInfo);
                        } else if (templetType.equals("CMPLAIN")) {
                            ServiceMessageInfo.MessageCmplainInfo messageCmplainInfo = gson.fromJson(showData, ServiceMessageInfo.MessageCmplainInfo.class);
                            messageCmplainInfo.setItemType(12);
                            list.add(messageCmplainInfo);
                        } else if (templetType.equals("REPAIR")) {
                            ServiceMessageInfo.MessageRepairInfo messageRepairInfo = gson.fromJson(showData, ServiceMessageInfo.MessageRepairInfo.class);
                            messageRepairInfo.setItemType(13);
                            list.add(messageRepairInfo);
                        }
                    }
                    // Reached only when every item parsed; an empty data array still yields an
                    // info object with an empty list.
                    msgInfo = new ServiceMessageInfo();
                    msgInfo.setList(list);

                    return msgInfo;
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return null;

            }


            @Override
            public void onFinish() {
                super.onFinish();
                mBindView.loadDataComplete();

            }
        });
    }

    /**
     * Fetches the activity section, parsed by convertResponse into ActivityDetailInfo items,
     * cached per project button on success and restored from that cache on error.
     */
    public void getServiceActivityByOkGo() {
        PostRequest postRequest = OkGo.<ServiceActivityInfo>post(ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType")
                .tag(this);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("projectId", CacheUtils.getProjectId(), new boolean[0]);

        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<ServiceActivityInfo>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ServiceActivityInfo> response) {
                ServiceActivityInfo mInfo = response.body();
                // The null check guards only print; a null body is still cached and passed to
                // addServiceActivity.
                if (mInfo != null)
                    mInfo.print();
                String messageJson = new Gson().toJson(mInfo);
                mBindView.saveCacheJson("SERVICE_ACTIVITY" + mBindView.getBtnChangeProject().getText().toString().trim(), messageJson);
                ServiceItemHelper.addServiceActivity(mTmpList, mInfo);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ServiceActivityInfo> response) {
                response.getException();
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), mBindActivity);

                String jsonData = mBindView.getCacheJson("SERVICE_ACTIVITY" + mBindView.getBtnChangeProject().getText().toString().trim());
                if (!TextUtils.isEmpty(jsonData)) {
                    // The cached JSON is converted with json2T and added as the activity section,
                    // mirroring what onSuccess stored.
                    ServiceActivityInfo actInfo = GsonUtil.json2T(jsonData, ServiceActivityInfo.class);
                    ServiceItemHelper.addServiceActivity(mTmpList, actInfo);
                }
            }

            @Override
            public ServiceActivityInfo convertResponse(okhttp3.Response response) throws Throwable {
                // This parser always returns wrapInfo, never null; on a parse exception setList is
                // skipped and wrapInfo is returned without it.
                List<ServiceItemBean> list = new ArrayList<ServiceItemBean>();
                ServiceActivityInfo wrapInfo = new ServiceActivityInfo();

                String str = response.body().string();
                handlerReponseString(response, str);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(str);
                    // optString yields "" when "data" is absent, and new JSONArray("") throws
                    // JSONException, so a response without data returns wrapInfo without a list.
                    String re = jsonObject.optString("data");
                    JSONArray jsonArray = new JSONArray(re);
                    Gson gson = new Gson();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            if (jsonItem == null) continue;
                            // dataType is copied onto each detail item while every item gets
                            // itemType 4; entries with empty showData are skipped.
                            String type = jsonItem.optString("dataType");
                            String showData = jsonItem.optString("showData");
                            if (TextUtils.isEmpty(showData)) continue;
                            ServiceActivityInfo.ActivityDetailInfo detailInfo = gson.fromJson(showData, ServiceActivityInfo.ActivityDetailInfo.class);
                            detailInfo.setDataType(type);
                            detailInfo.setItemType(4);
                            list.add(detailInfo);
                        }
                    }
                    wrapInfo.setList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return wrapInfo;
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mBindView.loadDataComplete();

            }
        });
    }


    /**
     * Fetches recommended products; a trailing blank section is added on every path, after the
     * recommend section when there is one.
     */
    public void getServiceRecommendByOkgo() {
        PostRequest postRequest = OkGo.<CodeBean<ServiceRecommendInfo>>post(ConfigUtils.SERVER_HOME + "/product/getRecommendedProductList")
                .tag(this);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("projectId", CacheUtils.getProjectId(), new boolean[0]);

        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<CodeBean<ServiceRecommendInfo>>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ServiceRecommendInfo>> response) {
                CodeBean<ServiceRecommendInfo> bean = response.body();
                // With no body only the blank is added and the scratch-card step is not attempted.
                if (bean == null) {
                    ServiceItemHelper.addServiceBlank(mTmpList);
                    return;
                }
                bean.getData().print();
                String messageJson = new Gson().toJson(bean.getData());
                mBindView.saveCacheJson("SERVICE_RECOMMEND" + mBindView.getBtnChangeProject().getText().toString().trim(), messageJson);
                // Recommend is added before blank so the blank follows it in the list.
                ServiceItemHelper.addServiceRecommend(mTmpList, bean.getData());
                ServiceItemHelper.addServiceBlank(mTmpList);
                //尝试刮奖
                if (bean != null)
                    jumpScratchOff(bean.getData().getGameId(), bean.getData().getMetaData());
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ServiceRecommendInfo>> response) {
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), mBindActivity);

                // A missing or unparsable cache leaves out the recommend section but the blank is
                // still added below.
                String jsonData = mBindView.getCacheJson("SERVICE_RECOMMEND" + mBindView.getBtnChangeProject().getText().toString().trim());
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        ServiceRecommendInfo recommendInfo = GsonUtil.json2T(jsonData, ServiceRecommendInfo.class);
                        ServiceItemHelper.addServiceRecommend(mTmpList, recommendInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ServiceItemHelper.addServiceBlank(mTmpList);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mBindView.loadDataComplete();

            }
        });
    }


    /*获取头条资讯*/
    public void getEnterpriseHeadlineByOkgo() {
        // Fetches headline news, with isNewsHead "Y" sent alongside project id and token.
        PostRequest postRequest = OkGo.<ServiceHeadlineInfo>post(ConfigUtils.SERVER_HOME + "/bbsApp/getNewsListByType")
                .tag(this);
        postRequest.params("projectId", CacheUtils.getProjectId(), new boolean[0]);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("isNewsHead", "Y", new boolean[0]);

        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<ServiceHeadlineInfo>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ServiceHeadlineInfo> response) {
                ServiceHeadlineInfo mInfo = response.body();
                if (mInfo != null)
                    mInfo.print();
                String messageJson = new Gson().toJson(mInfo);
                // Unlike the other sections, this cache key uses the user project id from
                // preferences rather than the project button's text.
                mBindView.saveCacheJson("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(mBindActivity), messageJson);

                ServiceItemHelper.addServiceHeadline(mTmpList, mInfo);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ServiceHeadlineInfo> response) {
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), mBindActivity);
                // On failure no cache is read; the headline section is added with null data and
                // the helper decides what that shows.
                ServiceItemHelper.addServiceHeadline(mTmpList, null);
            }

            @Override
            public ServiceHeadlineInfo convertResponse(okhttp3.Response response) throws Throwable {
                List<ServiceItemBean> list = new ArrayList<ServiceItemBean>();
                ServiceHeadlineInfo wrapInfo = new ServiceHeadlineInfo();

                // Same parse shape as the activity parser: always returns wrapInfo, with setList
                // skipped if JSON or Gson parsing throws.
                String str = response.body().string();
                handlerReponseString(response, str);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(str);
                    String re = jsonObject.optString("data");
                    JSONArray jsonArray = new JSONArray(re);
                    Gson gson = new Gson();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            if (jsonItem == null) continue;
                            jsonItem.optString("dataType");
                            String showData = jsonItem.optString("showData");

                            // Items with empty showData are skipped; each parsed headline is
                            // tagged with itemType 20.
                            if (TextUtils.isEmpty(showData)) continue;
                            TopLineContentListBean.ShowDataBean headlineInfo = gson.fromJson(showData, TopLineContentListBean.ShowDataBean.class);
                            headlineInfo.setItemType(20);
                            list.add(headlineInfo);
                        }
                    }
                    wrapInfo.setList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return wrapInfo;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mBindView.loadDataComplete();

            }
        });
    }

    /**
     * 跳转到刮刮卡
     *
     * @param gameId 抽奖id
     */
    public void jumpScratchOff(String gameId, String metaData) {
        //跳转 刮刮卡或者其他
        if (TextUtils.isEmpty(gameId)) {
            // An empty or null gameId ends here, so neither the push jump nor the draw request
            // happens.
            LogUtils.i(TAG, "没有gameId,不跳转");
            return;
        }
        //优先看是push跳转内容
        if (!TextUtils.isEmpty(metaData)) {
            // When metaData is present it takes priority: it is parsed as push data and the jump
            // is made without contacting the draw endpoint; e.g. a gameId with empty metaData goes
            // to getScratchOffResultByOkgo instead.
            ParserPushData.PushInfo mPushInfo = ParserPushData.parseData(metaData);
            CommonJumpUtils.jumpToPage(mBindActivity, mPushInfo);
        } else {
            getScratchOffResultByOkgo(gameId);
        }
    }


    /**
     * Requests a draw for the given gameId, sending token and gameId but no project id; it
     * overrides no onFinish, so loadDataComplete is not called for this request.
     */
    private void getScratchOffResultByOkgo(String gameId) {
        PostRequest postRequest = OkGo.<CodeBean<ScratchCardBean>>post(ConfigUtils.SERVER_HOME + "/game/goDraw")
                .tag(this);
        postRequest.params("token", CacheUtils.getToken(), new boolean[0]);
        postRequest.params("gameId", gameId, new boolean[0]);
        CacheUtils.addStatParams(postRequest);
        postRequest.execute(new BaseOPlusOkGoCallBack<CodeBean<ScratchCardBean>>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ScratchCardBean>> response) {
                CodeBean<ScratchCardBean> scratchInfo = response.body();
                ScratchCardBean bean = scratchInfo.getData();
                if (bean != null)
                    if (Integer.parseInt(bean.getDrawCount()) > 0) {
                        Intent intent = new Intent(mBindActivity, ScratchCardActivity.class);
                        // putExtra with a bean requires ScratchCardBean to be Serializable or
                        // Parcelable; ScratchCardActivity reads it back under this key.
                        intent.putExtra("key_code_scratch_card_bean", bean);
                        mBindActivity.startActivity(intent);
                    } else {
                        LogUtils.i(TAG, "没有刮奖次数了");
                    }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ScratchCardBean>> response) {
                // A failed draw request is only logged; nothing is shown or added to the list.
                LogUtils.i(TAG, "获取刮奖结果出错");
            }
        });
    }


    /**
     * Contract between this presenter and its page; Model has no members, and View supplies
     * everything the callbacks need.
     */
    public interface Contract {
        interface Model {

        }

        interface View {
            /**
             * Its trimmed text is appended to every cache key except the headline one, so changing
             * the text changes which cache entries are read and written.
             */
            Button getBtnChangeProject();

            /**
             * Module info picks the banner type parameter and is passed to the button and menu
             * helpers.
             */
            RetFunctionModuleNavigate.FunctionModuleInfo getModuleInfo();

            /**
             * Called from each section request's onFinish, so one full load triggers it once per
             * section request made.
             */
            void loadDataComplete();

            /**
             * Returns the JSON saved under the given key; an empty or null result makes every
             * fallback add nothing.
             */
            String getCacheJson(String classCacheName);

            /**
             * Stores the JSON for a section under the given key, which later error paths read back
             * with getCacheJson.
             */
            void saveCacheJson(String classCacheName, String json);

        }

    }
}
