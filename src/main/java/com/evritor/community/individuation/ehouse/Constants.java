/*
 * Shared app-wide values: the APK file name, default output dimensions, social-platform keys, the
 * client type and a set of directories on external storage. All paths are fixed strings built once
 * when the class is initialised.
 */
package com.evritor.community.individuation.ehouse;

import android.os.Environment;

import java.io.File;

public class Constants {
    public static final String APK_NAME = "EHouse.apk";
    public static final int DEFAULT_OUT_WIDTH=400;
    public static final int DEFAULT_OUT_HEIGHT=300;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String APP_TYPE = "2";

    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    public static final String WB_APP_ID = "YOUR_WB_APP_ID";
    public static final String WB_APP_SECRET = "YOUR_WB_APP_SECRET";

    /**
     * Built from the external storage root when the class loads; each cache, APK, screen and log
     * path below extends it with one more segment.
     */
    public static final String PATH_ROOT= Environment.getExternalStorageDirectory()+File.separator+"zlhd"+File.separator+"EHouse";

    public static final String PATH_NET_CACHE=PATH_ROOT+File.separator+"NetCache";
    public static final String PATH_PIC_CACHE=PATH_ROOT+File.separator+"PicCache";
    public static final String PATH_APK=PATH_ROOT+File.separator+"APK";
    public static final String PATH_SCREEN=PATH_ROOT+File.separator+"Screen";
    public static final String PATH_ERROR_LOG=PATH_ROOT+File.separator+"ErrorLog";

    public static final String CLIENT_TYPE="C3"; //客户端类型

    /**
     * The only non-final field; it is 0 until some code assigns it, and is shared by all readers.
     */
    public static int ENV_DEFAULT;
}
