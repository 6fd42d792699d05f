/*
 * Wraps the Android runtime-permission flow for an Activity or a support Fragment.
 * requestPermissions checks each permission and reports through PermissionsResultCallback when all
 * are already granted. Otherwise it asks the system, first showing an explanatory dialog when the
 * platform says a rationale is due. The host must forward its onRequestPermissionsResult to the
 * matching overload here, which reports the granted subset or offers to open the app's system
 * settings page. Dialog text comes from getPermissionsRationale, which can fall back to a
 * rationale kept in a static field by the last requestPermissions call, so that field is shared
 * across all callers.
 */
package com.evritor.community.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Rationale passed to the most recent Activity or Fragment requestPermissions call, read only
     * by getPermissionsRationale when a permission has no built-in wording. Because it is static,
     * a later request overwrites it, and the Context overload never sets it.
     */
    private static String rationaleStr;
    /**
     * Returns true only if every permission in the array is currently granted, stopping at the
     * first one that is not; an empty array gives true. A RuntimeException during the check counts
     * as not granted. For example, {CAMERA, READ_CONTACTS} with only CAMERA granted returns false
     * after the second check.
     */
    public static boolean hasPermissions(Context context, String[] permissions)
    {
        try {
            for (int i = 0; i < permissions.length; i++) {
                boolean has = ActivityCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                Log.e("PER", "checkSelfPermission: "+permissions[i]+","+has);
                if (!has) return false;
            }
        }catch (RuntimeException r)
        {
            r.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Splits the permissions into approved and denied lists, then takes one of three paths. If all
     * are granted, it calls the callback at once with every permission. If some are denied and a
     * rationale is due, it shows a non-cancelable dialog first. Otherwise it requests the denied
     * ones directly. When the system request is made, the answer arrives in the Activity's
     * onRequestPermissionsResult under requestCode, not through this callback. The callback may be
     * null.
     */
    public static void requestPermissions(final Activity activity,String rationale,final int requestCode, String[] permissions, final PermissionsResultCallback callback)
    {
        // Stored before any checks so that a rationale dialog built below, or one shown from
        // onRequestPermissionsResult, can fall back to it.
        rationaleStr = rationale;
        //初始化权限列表、approved
        final List<String> approved = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        boolean has = true;
        try {
            //将无权限的提取到denied里，进行权限申请
            for (int i = 0; i < permissions.length; i++) {
                boolean checkHas = ActivityCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (checkHas) approved.add(permissions[i]);
                else {
                    denied.add(permissions[i]);
                }
                // has stays true only while every check so far has succeeded.
                has &= checkHas;
                Log.e("PER","checkSelfPermission: "+permissions[i]+","+checkHas);
            }
        }catch (RuntimeException rr)
        {
            rr.printStackTrace();
            //权限检查出错时跳转到系统设置页开启权限
            openPermissionsSetting(activity, requestCode);
            return;
        }
        //如果有某个没有授权，则提示权限申请
        if (!has)
        {
            Log.e("PER", "PERMISSION_DENIED!");
            boolean shouldShowRationale = false;
            // Loops over all requested permissions, not just the denied ones, and a single true
            // answer is enough to show the dialog.
            for (int i = 0; i < permissions.length; i++) {
                boolean checkRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                shouldShowRationale |= checkRationale;
                Log.e("PER","shouldShowRequestPermissionRationale: "+permissions[i]+","+checkRationale);
            }
            if (shouldShowRationale) {
                Log.e("PER", "shouldShowRequestPermissionRationale true");
                //展示权限申请提示框，点确定即申请权限
                new AlertDialog.Builder(activity).setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER","show rationale OK");
                                // Only the denied permissions are requested, so already granted
                                // ones are not asked for again.
                                ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.e("PER","show rationale Cancel");//点取消则返回已授权的权限
                                // Cancelling reports just the permissions already granted, so the
                                // callback can receive a partial or empty array and must check it
                                // rather than assume everything was granted.
                                if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
                            }
                        }).setCancelable(false).create().show();
            } else {
                Log.e("PER","shouldShowRequestPermissionRationale false");
                //不展示提示框，直接申请权限
                ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
            }
        }
        //如果权限都已开启
        else
        {
            Log.e("PER","PERMISSION_GRANTED!");
            // On this path approved holds every requested permission, in the caller's order.
            if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
        }
    }
    /**
     * Same flow as the Activity overload, except the request goes through
     * fragment.requestPermissions, so the answer reaches the Fragment's own
     * onRequestPermissionsResult. The checks and the dialog use fragment.getActivity(), which must
     * be non-null, so the fragment has to be attached.
     */
    public static void requestPermissions(final Fragment fragment,String rationale,final int requestCode, String[] permissions, final PermissionsResultCallback callback)
    {
        rationaleStr = rationale;
        final List<String> approved = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        boolean has = true;
        try {
            for (int i = 0; i < permissions.length; i++) {
                boolean checkHas = ActivityCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (checkHas) approved.add(permissions[i]);
                else {
                    denied.add(permissions[i]);
                }
                has &= checkHas;
                Log.e("PER", "checkSelfPermission: "+permissions[i]+","+checkHas);
            }
        }catch (RuntimeException rr)
        {
            rr.printStackTrace();
            // The settings page result comes back to the Fragment's onActivityResult under
            // requestCode.
            openPermissionsSetting(fragment, requestCode);
            return;
        }
        if (!has)
        {
            Log.e("PER","PERMISSION_DENIED!");
            boolean shouldShowRationale = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean checkRationale = ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[i]);
                shouldShowRationale |= checkRationale;
                Log.e("PER","shouldShowRequestPermissionRationale: "+permissions[i]+","+checkRationale);
            }
            if (shouldShowRationale) {
                Log.e("PER","shouldShowRequestPermissionRationale true");
                //展示权限申请提示
                    new AlertDialog.Builder(fragment.getActivity()).setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER", "show rationale OK");
                            fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER", "show rationale Cancel");
                            if (callback != null) callback.onPermissionGranted(requestCode, approved.toArray(new String[approved.size()]));
                        }
                    }).setCancelable(false).create().show();
            } else {
                Log.e("PER", "shouldShowRequestPermissionRationale false");
                fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
            }
        }
        else
        {
            Log.e("PER", "PERMISSION_GRANTED!");
            if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
        }
    }
    /**
     * Checks nothing and requests nothing. It only shows the given rationale with a button that
     * opens the app details settings page through a plain startActivity, so no result is
     * delivered. permissions and callback are not used, and the negative button just closes the
     * dialog.
     */
    public static void requestPermissions(final Context context,String rationale, String[] permissions, final PermissionsResultCallback callback)
    {
        new AlertDialog.Builder(context).setMessage(rationale)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("PER","show setting OK");
                        openPermissionsSetting(context);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).create().show();
    }
    /**
     * Call this from the Activity's onRequestPermissionsResult with the system's arrays. If all
     * results are granted, the callback gets them at once. Otherwise a non-cancelable dialog lists
     * the denied permissions and offers either the settings page or a callback with only the
     * granted subset. Example: {CAMERA, READ_CONTACTS} with results {GRANTED, DENIED} shows the
     * contacts wording and, on cancel, reports {CAMERA}.
     */
    public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult, final Activity activity, final PermissionsResultCallback callback)
    {
        //初始化权限列表、approved
        final List<String> approved = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        boolean has = true;
        // Iterates by the length of grantResult and indexes permissions with the same i, so the
        // two arrays are expected to line up. An empty grantResult leaves has true and reports an
        // empty array as granted.
        for (int i = 0; i < grantResult.length; i++) {
            Log.e("PER", "onRequestPermissionsResult: "+permissions[i]+", "+grantResult[i]);
            boolean checkHas = grantResult[i] == PackageManager.PERMISSION_GRANTED;
            if (checkHas) approved.add(permissions[i]);
            else denied.add(permissions[i]);
            has &= checkHas;
        }
        if (has)
        {
            if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
        }
        else
        {
            new AlertDialog.Builder(activity).setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER","show setting OK");
                            // Opens settings with the same requestCode, so the return shows up in
                            // onActivityResult. Permission state has to be rechecked there,
                            // because this method is not called again.
                            openPermissionsSetting(activity, requestCode);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
                }
            }).setCancelable(false).create().show();
        }
    }
    /**
     * Fragment counterpart of the Activity result handler. The dialog needs fragment.getActivity()
     * to be non-null, and the settings page result returns to the Fragment's onActivityResult.
     */
    public static void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult, final Fragment fragment, final PermissionsResultCallback callback)
    {
        final List<String> approved = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        boolean has = true;
        for (int i = 0; i < grantResult.length; i++) {
            Log.e("PER", "onRequestPermissionsResult: "+permissions[i]+", "+grantResult[i]);
            boolean checkHas = grantResult[i] == PackageManager.PERMISSION_GRANTED;
            if (checkHas) approved.add(permissions[i]);
            else denied.add(permissions[i]);
            has &= checkHas;
        }
        if (has)
        {
            if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
        }
        else
        {
            new AlertDialog.Builder(fragment.getActivity()).setMessage(getPermissionsRationale(denied.toArray(new String[denied.size()])))
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("PER","show setting OK");
                            openPermissionsSetting(fragment, requestCode);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(callback!=null)callback.onPermissionGranted(requestCode,approved.toArray(new String[approved.size()]));
                }
            }).setCancelable(false).create().show();
        }
    }
    /**
     * Opens this app's page in system settings, addressed by a package URI built from the
     * context's package name. No result is delivered back.
     */
    public static void openPermissionsSetting(Context context)
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): "+context.getPackageName());
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
    /**
     * Opens the same settings page, but starts it for a result so the Activity can recheck
     * permissions in onActivityResult under reqCode.
     */
    public static void openPermissionsSetting(Activity activity, int reqCode)
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): "+activity.getPackageName());
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, reqCode);
    }
    /**
     * Fragment version of the settings launch: the result goes to the Fragment's onActivityResult,
     * and getActivity() must be non-null.
     */
    public static void openPermissionsSetting(Fragment fragment, int reqCode)
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Log.e("PER", "getPackageName(): "+fragment.getActivity().getPackageName());
        intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        fragment.startActivityForResult(intent, reqCode);
    }
    /**
     * Builds a prompt from the permission list and returns null for null or empty input. For
     * example, {ACCESS_FINE_LOCATION, CAMERA} gives "需要获取手机定位权限、拍照权限". A permission
     * outside the table gives the rationale of the last request instead, when it has one.
     */
    private static String getPermissionsRationale(String[] permissions)
    {
        if(permissions==null||permissions.length==0) return null;
        // Each recognized permission appends its wording after this prefix, and a separator is
        // added before every entry after the first.
        String rationale =   "需要获取手机";
        for (int i = 0; i < permissions.length; i++)
        {
            if(i>0)rationale+="、";
            // Each location pair and each storage pair map to the same wording, so requesting both
            // members of a pair repeats it; fine and coarse location, for instance, give the
            // location wording twice.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])||Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i]))
            {
                rationale+="定位权限";
            }
            else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])||Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i]))
            {
                rationale+="存储空间权限";
            }
            else if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i]))
            {
                rationale+="访问手机信息权限";
            }
            else if (Manifest.permission.READ_CONTACTS.equals(permissions[i]))
            {
                rationale+="访问通讯录权限";
            }
            else if (Manifest.permission.CAMERA.equals(permissions[i]))
            {
                rationale+="拍照权限";
            }
            else if (rationaleStr != null && !rationaleStr.isEmpty())
            {
                return rationaleStr;
            }
        }
        return rationale;
    }
    /**
     * One callback serves both full and partial results, and permissions lists only those granted,
     * so compare it with the requested set.
     */
    public interface PermissionsResultCallback
    {
        void onPermissionGranted(int requestCode, String[] permissions);
    }
}
