/*
 * Holds the app's current environment code as shared static state and pushes each change to
 * registered listeners; callers register with addOnEnvironmentChangeListener, and a later
 * setTypeSettingsEnvironment call reaches them.
 */
package com.example.test.module_commonconstrution.Base.setting;

import java.util.ArrayList;

/**
 * @方 法 名：全局配置类
 */
public class BaseGlobalConfigBean {
    //切换环境参数
    public static final int TPEY_SETTINGS_ENVIRONMENT_PRODUCT = 0; //生产
    public static final int TPEY_SETTINGS_ENVIRONMENT_DEVELOP = 1; //开发
    public static final int TPEY_SETTINGS_ENVIRONMENT_TEST = 3;    //测试

    //当前环境
    public static int TYPE_SETTINGS_ENVIRONMENT    = TPEY_SETTINGS_ENVIRONMENT_PRODUCT;

    static ArrayList<OnEnvironmentChangeListener> mOnEnvironmentChangeListenerList = new ArrayList<>();

    public interface OnEnvironmentChangeListener{
        public void enviromentChangeTo(int env);
    }

    public static int getTypeSettingsEnvironment(){
        return TYPE_SETTINGS_ENVIRONMENT;
    }

    /**
     * Stores any int without checking it against the three constants, then calls every listener in
     * registration order, even when the value is unchanged; the size is read once, so a listener
     * added during the loop waits for the next change.
     */
    public static void setTypeSettingsEnvironment(int type){
        TYPE_SETTINGS_ENVIRONMENT = type;

        int size = mOnEnvironmentChangeListenerList.size();
        if(size == 0){
            return;
        }
        for(int i=0;i<size;i++){
            mOnEnvironmentChangeListenerList.get(i).enviromentChangeTo(TYPE_SETTINGS_ENVIRONMENT);
        }
    }

    public static void addOnEnvironmentChangeListener(OnEnvironmentChangeListener l){
        mOnEnvironmentChangeListenerList.add(l);
    }


    public static class CordovaConfigBean{
        public static String            HOT_PUSH_UPDATA_URL;
    }

}
