/*
 * Describes the request that adds one punishment record on the server's reward/addPunishmentRecord
 * endpoint. setParams stores the user id, message and give type. generateParams turns these into
 * form pairs, together with the project id and token from CacheUtils, a fixed recordNum of 1, and
 * the shared stat params. parseResponse and clear do nothing, so callers look only at the raw
 * response.
 */
package com.evritor.community.redflower;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ThrowHammerlElement extends BaseElement {
  private final String TAG = "ThrowHammerlElement";
  /**
   * The construction time in milliseconds is appended, so elements created in different
   * milliseconds get different action strings.
   */
  private String mAction = "Action.ThrowHammerlElement" + System.currentTimeMillis();
  private String mUrl;
  private String mUserId;
  private String message;
  private String giveType;

  @Override public String getUrl() {
    // The URL is rebuilt on every call and also stored in mUrl. The log in generateParams shows
    // null if getUrl has not been called before it.
    return mUrl = ConfigUtils.SERVER_HOME + "/reward/addPunishmentRecord";
  }

  @Override public void parseResponse(String result) {

  }

  /**
   * The third argument is stored as the give type. ThrowHammerActivity passes "1".
   */
  public void setParams(String userId, String message, String string) {
    this.mUserId = userId;
    this.message = message;
    this.giveType = string;
  }

  @Override public List<NameValuePair> generateParams() {
    List<NameValuePair> nameValueList = new ArrayList<NameValuePair>();
    nameValueList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
    nameValueList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
    nameValueList.add(new BasicNameValuePair("userId", mUserId));
    // Every request records exactly one entry.
    nameValueList.add(new BasicNameValuePair("recordNum", "1"));
    nameValueList.add(new BasicNameValuePair("giveType", giveType));
    nameValueList.add(new BasicNameValuePair("message", message));
    CacheUtils.addStatParams(nameValueList);
    // 只记录地址, 请求参数中含有token
    LogUtils.d(TAG, "request:" + mUrl);
    return nameValueList;
  }

  @Override public String getAction() {
    return mAction;
  }

  @Override public void clear() {

  }
}
