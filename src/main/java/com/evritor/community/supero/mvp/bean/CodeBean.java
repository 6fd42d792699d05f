/*
 * Holds one server reply as a status code, a description text and a payload whose type T the
 * caller picks, all set and read through plain accessors with no checks or conversion. A nested
 * chain of non-static classes spells out a fuller reply shape: test holds a list of DataEntity,
 * and each DataEntity holds a type string and one ShowDataEntity, a flat record of string fields.
 * Every field starts as null until its setter runs.
 */
package com.evritor.community.supero.mvp.bean;

import java.util.List;

public class CodeBean<T>{
    /**
     * Status code kept as text, so comparing it with a value needs equals rather than ==; nothing
     * here checks its format.
     */
    private String code;

    /**
     * Text that goes with code; it stays null until setDescribe is called.
     */
    private String describe;

    /**
     * Payload of the caller's chosen type, never inspected here. With the raw type, as in
     * BaseOkGoCallBack<CodeBean>, it is seen as Object.
     */
    private T data;

    public void setCode(String code){
        this.code = code;
    }
    public String getCode(){
        return this.code;
    }
    public void setDescribe(String describe){
        this.describe = describe;
    }
    public String getDescribe(){
        return this.describe;
    }

    public T getData() {
        return data;
    }

    /**
     * Stores the reference given without copying, so later changes to a mutable payload show
     * through getData.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to a CodeBean instance and shares its T;
     * creating one from outside needs outerBean.new test(). It is package-private, so only code in
     * this package can name it.
     */
    class test{


        private String code;

        private String describe;

        /**
         * Items of the fuller reply shape; the element type CodeBean<T>.test.DataEntity ties each
         * item to the same T as the enclosing bean.
         */
        private List<CodeBean<T>.test.DataEntity> data;

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Keeps the caller's list itself, so adding to or clearing that list later changes what
         * getData returns; null is stored as given.
         */
        public void setData(List<CodeBean<T>.test.DataEntity> data) {
            this.data = data;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getCode() {
            return code;
        }

        public List<CodeBean<T>.test.DataEntity> getData() {
            return data;
        }

        public String getDescribe() {
            return describe;
        }

        /**
         * One item of the list: dataType labels the item and showData holds its details. As a
         * non-static inner class of test, it needs a test instance to be created, e.g. testObj.new
         * DataEntity().
         */
        public class DataEntity {

            private String dataType;
            /**
             * Details of this item. They stay null until setShowData runs, so a caller chaining
             * getShowData().getTitle() must check for null first.
             */
            private CodeBean<T>.test.DataEntity.ShowDataEntity showData;

            public void setShowData(CodeBean<T>.test.DataEntity.ShowDataEntity showData) {
                this.showData = showData;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public CodeBean<T>.test.DataEntity.ShowDataEntity getShowData() {
                return showData;
            }

            public String getDataType() {
                return dataType;
            }

            /**
             * Flat record of one item's details. Every field is a String kept exactly as set, so
             * any number, yes/no or time value must be parsed by the reader; a value set as "1"
             * comes back as the string "1".
             */
            public class ShowDataEntity {

                /**
                 * All 22 fields default to null; no setter trims, checks or converts its argument.
                 */
                private String publishTime;
                private String actAdd;
                private String templetId;
                private String isAppraisal;
                private String actStatus;
                private String isLike;
                private String isRead;
                private String source;
                private String title;
                private String conver;
                private String publishPersonId;
                private String objectType;
                private String actEtime;
                private String actTypeName;
                private String headPhoto;
                private String publishPerson;
                private String actCost;
                private String actPersons;
                private String actBtime;
                private String actType;
                private String applyStatus;
                private String id;

                /**
                 * Setters come first and getters follow. Each one touches only its own field, so
                 * setting one value never changes another.
                 */
                public void setPublishTime(String publishTime) {
                    this.publishTime = publishTime;
                }

                public void setActAdd(String actAdd) {
                    this.actAdd = actAdd;
                }

                public void setTempletId(String templetId) {
                    this.templetId = templetId;
                }

                public void setIsAppraisal(String isAppraisal) {
                    this.isAppraisal = isAppraisal;
                }

                public void setActStatus(String actStatus) {
                    this.actStatus = actStatus;
                }

                public void setIsLike(String isLike) {
                    this.isLike = isLike;
                }

                public void setIsRead(String isRead) {
                    this.isRead = isRead;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setConver(String conver) {
                    this.conver = conver;
                }

                public void setPublishPersonId(String publishPersonId) {
                    this.publishPersonId = publishPersonId;
                }

                public void setObjectType(String objectType) {
                    this.objectType = objectType;
                }

                public void setActEtime(String actEtime) {
                    this.actEtime = actEtime;
                }

                public void setActTypeName(String actTypeName) {
                    this.actTypeName = actTypeName;
                }

                public void setHeadPhoto(String headPhoto) {
                    this.headPhoto = headPhoto;
                }

                public void setPublishPerson(String publishPerson) {
                    this.publishPerson = publishPerson;
                }

                public void setActCost(String actCost) {
                    this.actCost = actCost;
                }

                public void setActPersons(String actPersons) {
                    this.actPersons = actPersons;
                }

                public void setActBtime(String actBtime) {
                    this.actBtime = actBtime;
                }

                public void setActType(String actType) {
                    this.actType = actType;
                }

                public void setApplyStatus(String applyStatus) {
                    this.applyStatus = applyStatus;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPublishTime() {
                    return publishTime;
                }

                public String getActAdd() {
                    return actAdd;
                }

                public String getTempletId() {
                    return templetId;
                }

                public String getIsAppraisal() {
                    return isAppraisal;
                }

                public String getActStatus() {
                    return actStatus;
                }

                public String getIsLike() {
                    return isLike;
                }

                public String getIsRead() {
                    return isRead;
                }

                public String getSource() {
                    return source;
                }

                public String getTitle() {
                    return title;
                }

                public String getConver() {
                    return conver;
                }

                public String getPublishPersonId() {
                    return publishPersonId;
                }

                public String getObjectType() {
                    return objectType;
                }

                public String getActEtime() {
                    return actEtime;
                }

                public String getActTypeName() {
                    return actTypeName;
                }

                public String getHeadPhoto() {
                    return headPhoto;
                }

                public String getPublishPerson() {
                    return publishPerson;
                }

                public String getActCost() {
                    return actCost;
                }

                public String getActPersons() {
                    return actPersons;
                }

                public String getActBtime() {
                    return actBtime;
                }

                public String getActType() {
                    return actType;
                }

                public String getApplyStatus() {
                    return applyStatus;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
