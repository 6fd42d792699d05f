/*
 * Turns a push payload JSON string into a serializable PushInfo that the notification and click
 * handlers pass around. parseData reads each known key with optString, so a missing key becomes an
 * empty string rather than null. The product and activity fields are filled only when type is
 * SNAPUP_REMIND, and a non-empty appPageParams string is mapped with Gson into PushAppPageParams.
 * Any exception is caught and printed, and the partly filled PushInfo is still logged and
 * returned.
 */
package com.evritor.community.push;

import android.text.TextUtils;

import com.evritor.community.data.PushAppPageParams;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

public class ParserPushData {
    /**
     * 解析推送数据
     */
    public static PushInfo parseData(String data) {
        // Created before the try so a failed parse still returns a non-null object with the fields
        // read up to the exception.
        PushInfo info = new PushInfo();
        try {
            JSONObject jObj = new JSONObject(data);
            info.setSound(jObj.optString("sound"));
            info.setPage(jObj.optString("page"));
            info.setTitle(jObj.optString("title"));
            // The content field is read from the key "context", not "content".
            info.setContent(jObj.optString("context"));
            info.setH5Url(jObj.optString("h5Url"));
            info.setSubId(jObj.optString("subId"));
            info.setProInterface(jObj.optString("proInterface"));
            String type = jObj.optString("type");
            // Any other type value is ignored: type, productId, actId and actType then stay null,
            // and their getters return "" for the last three.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("SNAPUP_REMIND")) {
                    info.setType("SNAPUP_REMIND");
                    info.setProductId(jObj.optString("productId"));
                    info.setActId(jObj.optString("actId"));
                    info.setActType(jObj.optString("actType"));
                }
            }
            String appPageParams = jObj.optString("appPageParams");
            if (!TextUtils.isEmpty(appPageParams)) {
                Gson gson = new Gson();
                // A malformed string makes fromJson throw; the outer catch absorbs it and the
                // fields already set remain.
                PushAppPageParams ent = gson.fromJson(appPageParams, PushAppPageParams.class);
                // Only a non-null mapping is stored, so appPageParams otherwise stays null.
                if (ent != null) {
                    info.setAppPageParams(ent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.print();
        return info;
    }

    /**
     * Serializable so it can ride as an Intent extra: PushNotification puts it into the
     * PendingIntent and NotificationReceiver reads it back with getSerializableExtra.
     */
    public static class PushInfo implements Serializable {
        /**
         * A fixed serialVersionUID keeps the stored form readable by this class without relying on
         * a computed id.
         */
        private static final long serialVersionUID = -516988541478864399L;
        private final String TAG = "PUSH";
        private String mSound;
        private String mPage;
        private String mTitle;
        private String mContent;
        private String mH5Url;
        private String subId;
        private String proInterface;
        private String type;
        private String productId;
        private String actType;
        private String actId;
        /**
         * Set only when parseData mapped a non-empty appPageParams string; null otherwise.
         */
        private PushAppPageParams appPageParams;

        public void setSound(String sound) {
            mSound = sound;
        }

        public String getSound() {
            return mSound;
        }

        public void setPage(String page) {
            mPage = page;
        }

        public String getPage() {
            return mPage;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public String getContent() {
            return mContent;
        }

        public void setH5Url(String h5Url) {
            mH5Url = h5Url;
        }

        public String getH5Url() {
            return mH5Url;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getProInterface() {
            return proInterface;
        }

        public void setProInterface(String proInterface) {
            this.proInterface = proInterface;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductId() {
            // Returns "" for null or empty so callers need no null check; for example, a push
            // whose type is not SNAPUP_REMIND gives "" here.
            if (TextUtils.isEmpty(productId)) {
                return "";
            }
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getActType() {
            if (TextUtils.isEmpty(actType)) {
                return "";
            }
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getActId() {
            if (TextUtils.isEmpty(actId)) {
                return "";
            }
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public PushAppPageParams getAppPageParams() {
            return appPageParams;
        }

        public void setAppPageParams(PushAppPageParams appPageParams) {
            this.appPageParams = appPageParams;
        }

        /**
         * Logs only the seven common fields; type, productId, actType, actId and appPageParams are
         * not printed.
         */
        public void print() {
            LogUtils.d(TAG, "info:sound=" + mSound);
            LogUtils.d(TAG, "    :page=" + mPage);
            LogUtils.d(TAG, "    :title=" + mTitle);
            LogUtils.d(TAG, "    :content=" + mContent);
            LogUtils.d(TAG, "    :h5Url=" + mH5Url);
            LogUtils.d(TAG, "    :subId=" + subId);
            LogUtils.d(TAG, "    :proInterface=" + proInterface);
        }
    }
}
