/*
 * Holds a temporary path and an image path as two string properties with getters and setters, and
 * prints both in toString.
 */
package com.evritor.community.uploadmct;

public class ImagePathBean {
    private String TempPath;
    private String ImgPath;
    public String getImgPath() {
        return ImgPath;
    }
    public void setImgPath(String imgPath) {
        this.ImgPath = imgPath;
    }

    public String getTempPath() {
        return TempPath;
    }

    public void setTempPath(String tempPath) {
        this.TempPath = tempPath;
    }

    @Override
    public String toString() {
        return "ImagePathBean{" +
                "ImgPath='" + ImgPath + '\'' +
                ", TempPath='" + TempPath + '\'' +
                '}';
    }
}
