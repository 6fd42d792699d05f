/*
 * Submits a booking for an activity session. The caller fills in the booker's details through one
 * setter per field. getUrl then gives the reservation endpoint on the welfare server, and
 * generateParams sends ten fields plus the shared statistics fields. Any field left unset is sent
 * with a null value. The reply is not parsed here, so parseResponse and clear keep no state.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 活动预约确认接口
 */
public class ReservationConfirmElement extends BaseElement {
    private final String TAG = "ReservationConfirmElement";
    /**
     * -服务接口的完整地址
     */
    private String mUrl;
    /**
     * -消息的id
     */
    private String mAction;
    /**
     * 预约人姓名
     */
    private String name;

    /**
     * 性别
     */
    private String sex;

    private String size;

    /**
     * 手机号码
     */
    private String cellPhone;

    /**
     * 场次id
     */
    private String periodId;

    /**
     * 到场日期
     */
    private String seatTime;

    /**
     * 预约说明
     */
    private String note;

    private String enterpriseId;

    /**
     * The default "2" is the same code that setType(false) produces. A request therefore sends "2"
     * unless setType(true) was called.
     */
    private String type="2";

    public ReservationConfirmElement() {
        // Each instance gets an action name with the creation time in milliseconds appended.
        mAction = "Action.ReservationConfirmElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The trailing slash is part of the path sent to the server.
        this.mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/reserveNow/";
        return mUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setSeatTime(String seatTime) {
        this.seatTime = seatTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * Maps the flag to the code the server receives: true sends "1" and false sends "2". Calling
     * it again overwrites the earlier choice.
     */
    public void setType(boolean type) {
        if (type) {
            this.type = "1";
        } else {
            this.type = "2";
        }
    }

    @Override
    public List<NameValuePair> generateParams() {
        // The fields are added in a fixed order, with the token first (read from CacheUtils at
        // build time), then the booker's details, then the type code.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("sex", sex));
        params.add(new BasicNameValuePair("size", size));
        params.add(new BasicNameValuePair("cellPhone", cellPhone));
        params.add(new BasicNameValuePair("periodId", periodId));
        params.add(new BasicNameValuePair("seatTime", seatTime));
        params.add(new BasicNameValuePair("note", note));
        params.add(new BasicNameValuePair("enterpriseId", enterpriseId));
        params.add(new BasicNameValuePair("type", type));
        // Statistics fields come after all ten booking fields.
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String str) {
    }

    @Override
    public void clear() {
    }
}
