/*
 * Ties shared app behaviour to the fragment lifecycle. On creation it registers the host activity
 * with ActivityUtils and logs heap use. On resume and pause it reports to StatService unless debug
 * is on, and on resume it sends the user to login when checkToken is set and no token is cached.
 * Destruction cancels toasts, closes the loading dialog and unregisters the activity. Stop cancels
 * any Volley requests tagged through bindVolleyRequestLife.
 */
package com.evritor.community.base.fragment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.example.test.module_commonconstrution.Base.fragment.BaseMethodFragment;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Fragment基类
 */
public class BaseSwipBackFragment extends BaseMethodFragment {

    //销毁时清除Toast
    protected boolean clearToast = true;
    //检查token
    protected boolean checkToken = true;
    protected LoadingDialogFragment loadingDialog;
    private String mVollyTag;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and reused by every showLoadingDialog and
        // dissmissLoadingDialog call.
        loadingDialog = new LoadingDialogFragment();

        ActivityUtils.getInstance().addActivity(getSafeActivity());
        LogUtils.e("BASE","add size:" + ActivityUtils.getInstance().size());
        printMEM();
    }


    /**
     * 获取默认配置的Resources
     *
     * @return
     */
    public Resources getResource() {
        // Updates the activity's shared Resources in place to a default Configuration, so the
        // change affects everything using that Resources object, not only this fragment.
        Resources resources = getSafeActivity().getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }



    @Override
    public void onResume() {
        super.onResume();
        if (!ConfigUtils.isDebug()) {
            StatService.onResume(this);
        }
        if (checkToken && TextUtils.isEmpty(CacheUtils.getToken())) {
            Utils.loginTimeout(getSafeActivity());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigUtils.isDebug()) {
            StatService.onPause(this);
        }
    }


    @Override
    public void onDestroy() {
        if (clearToast) {
            SuperToast.cancelAllSuperToasts();
        }
        dissmissLoadingDialog();


        ActivityUtils.getInstance().removeActivity(getSafeActivity());
        LogUtils.e("BASE","remove size:" + ActivityUtils.getInstance().size());


        super.onDestroy();
        printMEM();

    }


    private void printMEM(){


        StringBuilder sp= new StringBuilder();
        sp.append("M:");
        // Runtime reports sizes in bytes, and dividing by 1024 twice gives whole megabytes; for
        // example, 268435456 bytes becomes 256.
        int maxMemory = (int)Runtime.getRuntime().maxMemory()/1024/1024;
        sp.append( maxMemory).append(",");

        int totalMemory = (int) Runtime.getRuntime().totalMemory()/1024/1024 ;
        sp.append((long)totalMemory).append(",");

        int freeMemory = (int) Runtime.getRuntime().freeMemory()/1024/ 1024;
        sp.append((long)freeMemory);

        LogUtils.e("MEM", sp.toString());





    }




    //展示加载中dialog
    private boolean dialogIsAdd=false;

    /**
     * dialogIsAdd is set before show() because isAdded() can still be false right after show()
     * commits its transaction, so a quick second call would otherwise show the dialog twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null || loadingDialog.isAdded() || dialogIsAdd) {
            return;
        }dialogIsAdd=true;
        loadingDialog.show(getSafeActivity().getSupportFragmentManager(), "loading");
    }

    public void dissmissLoadingDialog() {

        if (loadingDialog == null || !dialogIsAdd) {
            return;
        }
        // dismiss() is used while the dialog is visible; otherwise dismissAllowingStateLoss()
        // avoids failing when state may already be saved, as in onDestroy.
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.dismissAllowingStateLoss();
        }
        dialogIsAdd = false;

    }

    /**
     * Only the most recently bound element's action is kept, so binding a second element replaces
     * the first as the tag cancelled in onStop.
     */
    public void bindVolleyRequestLife(BaseElement element) {
        mVollyTag = element.getAction();
    }

    @Override
    public void onStop() {
        if (mVollyTag != null) {
            MyApplication.getInstance().getRequestQueue().cancelAll(mVollyTag);
        }
        super.onStop();
    }
}
