/*
 * Submits a room reservation to the flat server and splits the plain-text reply into a pay id and
 * a subscribe id, held in a RetFlatReserve. setFixedParams supplies the user id, and setParams
 * supplies the room, phone, deposit, image and system values. generateParams sends them with the
 * cached token, and parseResponseData fills the result that getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatReserve;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FlatReserveElement extends BaseElement {

    private final String TAG = "FlatReserve";
    private String mUrl;
    private String mAction;

    private RetFlatReserve mRetFlatReserve;
    /**
     * @deprecated
     */
    private String mToken;
    private String userId;
    private String roomId;
    private String userPhone;
    private String deposit;
    private String image;
    private String system;

    /**
     * @param userId
     * @param token
     */
    public void setFixedParams(String userId, String token) {
        this.userId = userId;
        mToken = token;
    }

    public FlatReserveElement() {
        super();
        // The timestamp suffix keeps action strings apart between instances made in different
        // milliseconds.
        mAction = "Action.FlatReserve" + System.currentTimeMillis();
    }

    public void setParams(String roomId, String userPhone, String deposit, String image, String system) {
        this.userPhone = userPhone;
        this.roomId = roomId;
        this.deposit = deposit;
        this.image = image;
        this.system = system;
    }

    public RetFlatReserve getRet() {
        return mRetFlatReserve;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/review";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils, not from setFixedParams, but userId does come from
        // setFixedParams, so skipping that call sends a null userId.
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePair.add(new BasicNameValuePair("userId", userId));
        nameValuePair.add(new BasicNameValuePair("roomId", roomId));
        nameValuePair.add(new BasicNameValuePair("userPhone", userPhone));
        nameValuePair.add(new BasicNameValuePair("deposit", deposit));
        nameValuePair.add(new BasicNameValuePair("image", image));
        nameValuePair.add(new BasicNameValuePair("system", system));
        CacheUtils.addStatParams(nameValuePair);
        // mUrl is set by getUrl, so the logged request shows a null URL until getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePair));
        return nameValuePair;
    }

    /**
     * This is empty because parsing is done by parseResponseData, and getRet is null until that
     * method runs.
     */
    @Override
    public void parseResponse(String string) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    public void parseResponseData(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // The result is created first, so getRet returns an object after this method even when
            // the reply is unusable.
            mRetFlatReserve = new RetFlatReserve();

            // response format: "payId,subscribeId"
            if (ret != null && !ret.equals("")) {
                // The split is made at the first comma only, so "12,34,56" gives payId 12 and
                // subscribeId "34,56", while ",9" gives an empty payId. A reply with no comma, an
                // empty reply or null leaves both ids unset.
                int commaIndex = ret.indexOf(",");
                if (commaIndex != -1) {
                    mRetFlatReserve.setPayId(ret.substring(0, commaIndex));
                    mRetFlatReserve.setSubscribeId(ret.substring(commaIndex + 1));
                }
            }
            mRetFlatReserve.print();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
