/*
 * Holds the outcome of an image upload: a status code, a message and, in SavedImageInfo, the saved
 * image's temporary path and name.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class UploadPicResultModel implements Serializable {
    private static final long serialVersionUID = 9061559057469699386L;

    /**
     * Success means exactly status 200. StatusCode has no setter, so a new instance reads 0 and
     * returns false until the field is filled some other way, such as deserialization.
     */
    public boolean uploadSuccess() {
        return StatusCode == 200;
    }

    /**
     * StatusCode : 200
     * Message : 上传成功
     */

    private int StatusCode;
    private String Message;
    private SavedImageInfo Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public SavedImageInfo getData() {
        return Data;
    }

    public void setData(SavedImageInfo data) {
        this.Data = data;
    }

    public static class SavedImageInfo implements Serializable {
        private static final long serialVersionUID = -3549936980149430519L;
        /**
         * ImgName : 94e73c6fa51a40f4bff7ddb100621d1d.jpg
         */

        private String TempPath;
        private String ImgName;

        public String getTempPath() {
            return TempPath;
        }

        public String getImgName() {
            return ImgName;
        }
    }
}
