/*
 * Downloads an APK through the system DownloadManager into a fixed folder of public external
 * storage and installs it when the download completes. The constructor registers a completion
 * receiver; execute then enqueues the download and stores its id in preferences, which the
 * receiver matches against each broadcast. On success the receiver checks that the package carries
 * the same signatures as the running app before starting the installer, and it unregisters itself
 * on every status except running.
 */
package com.evritor.community.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class ApkDownLoadUtils {

    /**
     * 下载下来的APK名称
     */
    public static final String DOWNLOAD_FILE_NAME = "Community.apk";
    /**
     * 下载下来的APK放置的文件夹名称
     */
    public static final String DOWNLOAD_FOLDER_NAME = "EvriTor/Community/APK";
    /**
     * Preference key for the id of the pending download; execute treats -1 as no download.
     */
    public static final String APK_DOWNLOAD_ID = "apkDownloadId";
    private static final String TAG = "ApkDownLoadUtils";
    private Context context;
    private String url;
    private DownloadManager downloadManager;
    private CompleteReceiver completeReceiver;
    private String notificationTitle;
    private String notificationDescription;

    public ApkDownLoadUtils(Context context, String url, String notificationTitle, String notificationDescription) {
        this.context = context;
        this.url = url;
        this.notificationTitle = notificationTitle;
        this.notificationDescription = notificationDescription;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        completeReceiver = new CompleteReceiver();
        // Unregistered only inside CompleteReceiver, after a broadcast for the stored download id.
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void execute() throws Exception {

        long oldApkDownloadId = PreferencesUtils.getLong(context, APK_DOWNLOAD_ID);
        // The earlier download is removed and its id cleared so only one APK download is tracked
        // at a time.
        if (oldApkDownloadId != -1) {
            // 删除一个id对应的下载任务
            downloadManager.remove(oldApkDownloadId);
            PreferencesUtils.removeSharedPreferenceByKey(context, APK_DOWNLOAD_ID);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(notificationTitle);
        request.setDescription(notificationDescription);
        //下载于wifi和流量数据的情况
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The notification shows during the download and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 在系统下载界面中可以找到这个下载任务
        request.setVisibleInDownloadsUi(true);
        //下载文件夹


        File filePath = Environment.getExternalStoragePublicDirectory(DOWNLOAD_FOLDER_NAME);
        if (!filePath.exists() || !filePath.isDirectory()) {
            filePath.mkdirs();
        }
        try {
            //删除文件夹中以前的包
            {
                // The receiver later opens the file under this fixed name, so an old copy is
                // deleted before the new download is written there.
                File file = new File(filePath, DOWNLOAD_FILE_NAME);
                if (file.exists())
                    file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        request.setDestinationInExternalPublicDir(DOWNLOAD_FOLDER_NAME, DOWNLOAD_FILE_NAME);

        // Type comes from the URL's extension, e.g. a URL ending in .apk gives
        // application/vnd.android.package-archive.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        long apkDownloadId = downloadManager.enqueue(request);

        // Stored so the receiver can match the completion broadcast and the next execute can
        // remove this download.
        PreferencesUtils.putLong(context, APK_DOWNLOAD_ID, apkDownloadId);

    }

    /**
     * @param downloadManger
     * @param queryCloumn    status:下载状态 reason:错误码
     */
    public static int queryDownloadStatus(DownloadManager downloadManger, long id, String queryCloumn) {
        // Returns -1 when no row matches the id or the query throws; otherwise the int in the
        // named column, such as COLUMN_STATUS or COLUMN_REASON.
        int status = -1;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = null;
        try {
            cursor = downloadManger.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(queryCloumn));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    /**
     * Starts the installer only for an existing non-empty file and returns whether it did. From
     * Android N a FileProvider content URI, with the package name as authority, replaces the file
     * URI, and the read grant lets the installer open it; NEW_TASK is needed because the context
     * may not be an activity.
     */
    public static boolean install(Context context, String fileSavePath) throws Exception {

        Intent i = new Intent(Intent.ACTION_VIEW);
        boolean started = false;
        File file = new File(fileSavePath);
        if (file != null && file.length() > 0 && file.exists() && file.isFile()) {
            started = true;
            Uri uri = Uri.parse("file://" + fileSavePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), new File(fileSavePath));
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        return started;
    }

    private static boolean hasSameSignatures(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed == null || installed.signatures == null) {
                return false;
            }
            // Compared as sets, so signature order does not matter; any missing info or exception
            // yields false and blocks installation.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    class CompleteReceiver extends BroadcastReceiver {

        /**
         * Receives the broadcast that the android downloadmanager sends when a
         * download completes.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //检查ID
            long completeDownLoadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // Broadcasts for other downloads carry a different id and are ignored.
            long apkDownLoadId = PreferencesUtils.getLong(context, APK_DOWNLOAD_ID);
            if (completeDownLoadId == apkDownLoadId) {
                int status = queryDownloadStatus(downloadManager, apkDownLoadId, DownloadManager.COLUMN_STATUS);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Cleared and unregistered before installing, so this finished download is
                    // handled once.
                    PreferencesUtils.removeSharedPreferenceByKey(context, APK_DOWNLOAD_ID);
                    context.unregisterReceiver(completeReceiver);
                    try{
                        ToastUtil.shwoBottomToast(context,"下载完成!");
                        // Rebuilt from the external storage root plus the same folder and name
                        // passed to setDestinationInExternalPublicDir.
                        String apkFilePath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(DOWNLOAD_FOLDER_NAME).append(File.separator).append(DOWNLOAD_FILE_NAME).toString();
                        LogUtils.i(TAG,"apkFilePath:"+apkFilePath);
                        if (hasSameSignatures(context, apkFilePath)) {
                            install(context, apkFilePath);
                        } else {
                            ToastUtil.shwoBottomToast(context,"下载失败...");
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //下载完成
                } else if (status == DownloadManager.STATUS_RUNNING) {
                    LogUtils.i(TAG,"下载中");
                    //下载中
                } else if (status == DownloadManager.STATUS_FAILED) {
                    ToastUtil.shwoBottomToast(context,"下载失败...");
                    context.unregisterReceiver(completeReceiver);
                    LogUtils.i(TAG,"下载失败,reson:"+queryDownloadStatus(downloadManager, apkDownLoadId, DownloadManager.COLUMN_REASON));
                    //下载失败
                } else {
                    ToastUtil.shwoBottomToast(context,"下载失败...");
                    context.unregisterReceiver(completeReceiver);
                }
            }

        }
    }

}
