/*
 * Builds a paged house list query from filter selections. The setters turn filter beans into code
 * strings, using "" when a choice is null or, for room type, house type and area, not selected.
 * Room configs become one comma-joined string. On each call, generateParams sends every filter and
 * both page values along with the cached token and stat parameters.
 */
package com.evritor.community.download;

import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.evritor.community.data.WelfareFlatFilterAreaBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WelfareFlatListElement extends BaseElement {


    private String mAction = "Action.WelfareFlatListElement" + System.currentTimeMillis();
    private String mUrl;
    /**
     * 城区
     */
    private String houseRegion;
    /**
     * 房型
     */
    private String roomType;
    /**
     * 房屋类型
     */
    private String houseType;
    /**
     * 户型配套信息，逗号分隔
     */
    private String roomConfig;
    /**
     * 面积范围
     */
    private String area;
    /**
     * 价格范围
     */
    private String price;
    /**
     * Page values that are never set stay 0 and are sent as "0".
     */
    private int pageIndex;
    private int pageSize;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/getHouses";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Every filter is sent even when empty; a filter whose setter was never called goes out
        // with a null value rather than "".
        params.add(new BasicNameValuePair("houseRegion", houseRegion));
        params.add(new BasicNameValuePair("roomType", roomType));
        params.add(new BasicNameValuePair("houseType", houseType));
        params.add(new BasicNameValuePair("roomConfig", roomConfig));
        params.add(new BasicNameValuePair("area", area));
        params.add(new BasicNameValuePair("price", price));
        // Concatenating with "" turns the page numbers into decimal strings, e.g. 2 becomes "2".
        params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
        params.add(new BasicNameValuePair("pageSize", pageSize + ""));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String res) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Only null means no choice here; there is no isSelect check, so any non-null area bean
     * supplies its id.
     */
    public void setHouseRegion(WelfareFlatFilterAreaBean city) {
        if (city == null) {
            houseRegion = "";
        } else {
            houseRegion = city.getId();
        }
    }

    /**
     * A bean that is present but not selected counts as no choice and clears the filter to "".
     */
    public void setRoomType(WelfareFlatDetailFilterBean roomType) {
        if (roomType != null && roomType.isSelect()) {
            this.roomType = roomType.getCode();
        } else {
            this.roomType = "";
        }
    }

    public void setHouseType(WelfareFlatDetailFilterBean houseType) {
        if (houseType != null && houseType.isSelect()) {
            this.houseType = houseType.getCode();
        } else {
            this.houseType = "";
        }
    }

    /**
     * Each bean's code is taken without an isSelect check, so the list passed in alone decides
     * what is included.
     */
    public void setRoomConfig(List<WelfareFlatDetailFilterBean> roomConfigs) {
        if (roomConfigs == null || roomConfigs.isEmpty()) {
            this.roomConfig = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (WelfareFlatDetailFilterBean roomConfig : roomConfigs) {
                sb.append(roomConfig.getCode());
                sb.append(",");
            }
            // A non-empty list always leaves one trailing comma, which this removes: codes a and b
            // build "a,b," and end as "a,b".
            sb.delete(sb.length() - 1, sb.length());
            this.roomConfig = sb.toString();
        }
    }

    public void setArea(WelfareFlatDetailFilterBean area) {
        if (area != null && area.isSelect()) {
            this.area = area.getCode();
        } else {
            this.area = "";
        }
    }

    /**
     * Like the region setter, price ignores isSelect, so any non-null bean supplies its code.
     */
    public void setPrice(WelfareFlatDetailFilterBean price) {
        if (price == null) {
            this.price = "";
        } else {
            this.price = price.getCode();
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
