/*
 * Mutable holder for one steward's profile: contact details, ID card, photo URL, status and
 * create/modify audit fields, plus a selection flag kept only in memory. Every field has a plain
 * getter and setter with no checks. toString prints all profile fields but leaves out the
 * selection flag.
 */
package com.evritor.community.individuation.ehouse.bean;

public class StewardBean {

    private String id;
    private String name;
    private String content;
    private String telephone;
    private String wechatid;
    private String idcard;
    private String sex;
    private String imgUrl;
    private String status;
    private String createBy;
    /**
     * createTime and modifyTime are primitive longs, so an unset value reads as 0 rather than
     * null.
     */
    private long createTime;
    private String modifyBy;
    private long modifyTime;
    private String unitName;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * It is declared after its accessors but is an ordinary field that defaults to false. toString
     * does not include it.
     */
    private boolean isSelect;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechatid(String wechatid) {
        this.wechatid = wechatid;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechatid() {
        return wechatid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getSex() {
        return sex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * String fields print inside single quotes, with null shown as 'null'. The two long fields
     * print bare, for example createTime=0 when never set.
     */
    @Override
    public String toString() {
        return "StewardBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", telephone='" + telephone + '\'' +
                ", wechatid='" + wechatid + '\'' +
                ", idcard='" + idcard + '\'' +
                ", sex='" + sex + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", status='" + status + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime=" + createTime +
                ", modifyBy='" + modifyBy + '\'' +
                ", modifyTime=" + modifyTime +
                ", unitName='" + unitName + '\'' +
                '}';
    }
}
