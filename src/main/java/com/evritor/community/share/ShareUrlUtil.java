package com.evritor.community.share;

import android.net.Uri;
import android.text.TextUtils;

import com.evritor.community.utils.ConfigUtils;

/**
 * Share data for web pages. Activity pages carry it in their url (actTitle, actImg, actPrice, see
 * HtmlUtils.getAct); a shared link never carries the user's token or id.
 */
public class ShareUrlUtil {

    public static String getHomeShareTitle(String url) {
        return param(url, "actTitle");
    }

    public static String getHomeShareText(String url) {
        return param(url, "actPrice");
    }

    public static String getHomeShareImgUrl(String url) {
        String img = param(url, "actImg");
        return TextUtils.isEmpty(img) || img.contains("http") ? img : getWelfareShareImgUrl(img);
    }

    /**
     * url without the token, userId and uid parameters.
     */
    public static String getHomeShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals("token") && !name.equals("userId") && !name.equals("uid")) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Address of an image kept by the image server under imgId.
     */
    public static String getWelfareShareImgUrl(String imgId) {
        return TextUtils.isEmpty(imgId) ? imgId : ConfigUtils.SERVER_HEAD_IMAGE + imgId;
    }

    /**
     * Full link of a welfare page; a path is put under the web server.
     */
    public static String getWelfareShareUrl(String url) {
        if (url == null || url.contains("http")) {
            return url;
        }
        return ConfigUtils.SERVER_HTML + (url.startsWith("/") ? "" : "/") + url;
    }

    private static String param(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
