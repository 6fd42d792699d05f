/*
 * Carries a certificate answer: RetBase's code and describe plus one CertificateInfo. That object
 * holds an object link, the QR type, number and value, validity times, use counts, a go target and
 * record metadata. print logs both layers and clear drops the certificate, so a cleared answer
 * logs only code and describe. Most CertificateInfo fields have setters only; getters exist just
 * for objectType, qrType, qrNum, qrVal, loseTime and auditDesc.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * The answer holding the user's certificate (pass QR code).
 */
public class RetCertificate extends RetBase {
    /**
     * Null until setCertificateInfo is called, and null again after clear.
     */
    private CertificateInfo certificateInfo;

    public CertificateInfo getCertificateInfo() {
        return certificateInfo;
    }

    public void setCertificateInfo(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }

    /**
     * No constructor here passes a tag, so super.print logs under the default "RetBase" tag.
     */
    @Override
    public void print() {
        super.print();
        // The null check lets print run on an answer that carried no certificate or was cleared.
        if (certificateInfo != null) certificateInfo.print();
    }

    @Override
    public void clear() {
        // Only the certificate is dropped; code and describe are kept.
        certificateInfo = null;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing RetCertificate.
     */
    public static class CertificateInfo {
        private String id;
        private String objectType;
        private String objectId;
        private String qrType;
        private String qrNum;
        private String qrVal;
        /**
         * effTime and loseTime are strings kept as given, and only loseTime can be read back here.
         */
        private String effTime;
        private String loseTime;
        /**
         * validTims, useTimes and surTimes are strings, so comparing counts needs parsing first;
         * as text, "10" sorts before "9".
         */
        private String validTims;
        private String useTimes;
        private String surTimes;
        private String preUseTime;
        /**
         * goUrl, goType and goPara have no getters, so only print reads them.
         */
        private String goUrl;
        private String goType;
        private String goPara;
        private String status;
        private String timeStamp;
        private String createBy;
        private String createTime;
        private String modifyBy;
        private String modifyTime;
        private String auditDesc;

        public void setId(String id) {
            this.id = id;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getQrType() {
            return qrType;
        }

        public void setQrType(String qrType) {
            this.qrType = qrType;
        }

        public String getQrNum() {
            return qrNum;
        }

        public void setQrNum(String qrNum) {
            this.qrNum = qrNum;
        }

        public String getQrVal() {
            return qrVal;
        }

        public void setQrVal(String qrVal) {
            this.qrVal = qrVal;
        }

        public void setEffTime(String effTime) {
            this.effTime = effTime;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public void setLoseTime(String loseTime) {
            this.loseTime = loseTime;
        }

        public void setValidTims(String validTims) {
            this.validTims = validTims;
        }

        public void setUseTimes(String useTimes) {
            this.useTimes = useTimes;
        }

        public void setSurTimes(String surTimes) {
            this.surTimes = surTimes;
        }

        public void setPreUseTime(String preUseTime) {
            this.preUseTime = preUseTime;
        }

        public void setGoUrl(String goUrl) {
            this.goUrl = goUrl;
        }

        public void setGoPara(String goPara) {
            this.goPara = goPara;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        /**
         * Logs all 22 fields on one line, including those without getters, which makes this the
         * only read of them in this class.
         */
        public void print() {
            LogUtils.d("CertificateInfo", "id=" + id + ", " + "objectType=" + objectType + ", " + "objectId=" + objectId + ", " + "qrType=" + qrType + ", " + "qrNum=" + qrNum + ", " + "qrVal=" + qrVal + ", " + "effTime=" + effTime + ", " + "loseTime=" + loseTime + ", " + "validTims=" + validTims + ", " + "useTimes=" + useTimes + ", " + "surTimes=" + surTimes + ", " + "preUseTime=" + preUseTime + ", " + "goUrl=" + goUrl + ", " + "goType=" + goType + ", " + "goPara=" + goPara + ", " + "status=" + status + ", " + "timeStamp=" + timeStamp + ", " + "createBy=" + createBy + ", " + "createTime=" + createTime + ", " + "modifyBy=" + modifyBy + ", " + "modifyTime=" + modifyTime + ", " + "auditDesc=" + auditDesc);
        }

        /**
         * The one setter for goType, which print also reads.
         */
        public void setgoType(String goType) {
            this.goType = goType;
        }
    }
}
