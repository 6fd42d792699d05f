/*
 * Wraps a response that carries one TableDetailsInfo of office data, all held as strings. print
 * logs the base fields through super.print. It then logs either each info field on its own line or
 * "data:null". clear does nothing, so the info stays until setInfo replaces it.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

public class RetTableDetails extends RetBase {
    /**
     * Used only for the null-data log line; the nested info class logs under its own tag.
     */
    private static final String TAG = "TableDetails";

    private TableDetailsInfo mInfo;

    public RetTableDetails() {
        // The name passed to RetBase is a separate literal from TAG, so changing one does not
        // change the other.
        super("TableDetails");
    }

    public void setInfo(TableDetailsInfo info) {
        mInfo = info;
    }

    public TableDetailsInfo getInfo() {
        return mInfo;
    }


    @Override
    public void print() {
        super.print();
        if (mInfo == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            mInfo.print();
        }
    }

    /**
     * Left empty, so mInfo survives clear; to drop the data, call setInfo(null).
     */
    @Override
    public void clear() {

    }

    /**
     * Static, so instances can be created without an enclosing RetTableDetails.
     */
    public static class TableDetailsInfo {

        /**
         * An instance field rather than static, so each info object holds its own reference to the
         * tag string.
         */
        private final String TAG = "TableDetailsInfo";

        private String id;
        private String officeCode;
        private String officeName;
        private String officeArea;
        private String officeType;
        private String feeMonthUnit;
        private String feeDayUnit;
        private String officeSeat;
        private String phone;
        private String officeImages;
        private String officeLabel1;
        private String officeLabel2;
        private String officeLabel3;
        /**
         * Coordinates are kept as strings and never parsed here, so callers must convert them and
         * handle null or malformed values.
         */
        private String longitude;
        private String latitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOfficeCode() {
            return officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public String getOfficeArea() {
            return officeArea;
        }

        public void setOfficeArea(String officeArea) {
            this.officeArea = officeArea;
        }

        public String getOfficeType() {
            return officeType;
        }

        public void setOfficeType(String officeType) {
            this.officeType = officeType;
        }

        public String getFeeMonthUnit() {
            return feeMonthUnit;
        }

        public void setFeeMonthUnit(String feeMonthUnit) {
            this.feeMonthUnit = feeMonthUnit;
        }

        public String getFeeDayUnit() {
            return feeDayUnit;
        }

        public void setFeeDayUnit(String feeDayUnit) {
            this.feeDayUnit = feeDayUnit;
        }

        public String getOfficeSeat() {
            return officeSeat;
        }

        public void setOfficeSeat(String officeSeat) {
            this.officeSeat = officeSeat;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOfficeLabel1() {
            return officeLabel1;
        }

        public void setOfficeLabel1(String officeLabel1) {
            this.officeLabel1 = officeLabel1;
        }

        public String getOfficeLabel2() {
            return officeLabel2;
        }

        public void setOfficeLabel2(String officeLabel2) {
            this.officeLabel2 = officeLabel2;
        }

        public String getOfficeLabel3() {
            return officeLabel3;
        }

        public void setOfficeLabel3(String officeLabel3) {
            this.officeLabel3 = officeLabel3;
        }

        public String getOfficeImages() {
            return officeImages;
        }

        public void setOfficeImages(String officeImages) {
            this.officeImages = officeImages;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Logs every field, one per line, with only id carrying the "info:" prefix; phone is
         * logged after officeImages rather than in declaration order. Null fields print as "null"
         * through string concatenation.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :officeCode=" + officeCode);
            LogUtils.d(TAG, "    :officeName=" + officeName);
            LogUtils.d(TAG, "    :officeArea=" + officeArea);
            LogUtils.d(TAG, "    :officeType=" + officeType);
            LogUtils.d(TAG, "    :feeMonthUnit=" + feeMonthUnit);
            LogUtils.d(TAG, "    :feeDayUnit=" + feeDayUnit);
            LogUtils.d(TAG, "    :officeSeat=" + officeSeat);
            LogUtils.d(TAG, "    :officeImages=" + officeImages);
            LogUtils.d(TAG, "    :phone=" + phone);
            LogUtils.d(TAG, "    :officeLabel1=" + officeLabel1);
            LogUtils.d(TAG, "    :officeLabel2=" + officeLabel2);
            LogUtils.d(TAG, "    :officeLabel3=" + officeLabel3);
            LogUtils.d(TAG, "    :longitude=" + longitude);
            LogUtils.d(TAG, "    :latitude=" + latitude);
        }
    }
}
