package com.evritor.community.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the gallery and hands text or pictures to the SMS/MMS and e-mail apps.
 */
public class ShareUtil {
    private static final String TAG = "ShareUtil";

    /**
     * Writes the bitmap as a JPEG into the app's image folder.
     * @return the file, or null on failure
     */
    public static File saveBitmapToLocal(Bitmap bitmap) {
        File file = new File(ConfigUtils.FILE_IMAGE, "share_" + System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, file) ? file : null;
    }

    /**
     * Writes the bitmap into the public pictures folder and lists it in the gallery.
     * @return the file, or null on failure
     */
    public static File saveBitmapToGallery(Context context, Bitmap bitmap) {
        File file = galleryFile();
        if (!writeJpeg(bitmap, file)) {
            return null;
        }
        scan(context, file);
        return file;
    }

    public static boolean saveBitToGallery(Context context, Bitmap bitmap) {
        return saveBitmapToGallery(context, bitmap) != null;
    }

    /**
     * Copies the file into the public pictures folder and lists it in the gallery.
     */
    public static boolean saveFileToGallery(Context context, File src) {
        File file = galleryFile();
        try {
            FileUtil.writeFile(new FileInputStream(src), file);
        } catch (IOException e) {
            LogUtils.e(TAG, "saveFileToGallery:" + e);
            return false;
        }
        scan(context, file);
        return true;
    }

    /**
     * @return false without a ready SIM card or SMS app
     */
    public static boolean shareSMS(Context context, String phone, String content) {
        if (!hasSim(context)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", content);
        return start(context, intent);
    }

    /**
     * @return false without a ready SIM card or MMS app
     */
    public static boolean shareMMS(Context context, String phone, String subject, String text, Uri image) {
        if (!hasSim(context)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra("address", phone);
        intent.putExtra("subject", subject);
        intent.putExtra("sms_body", text);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, image));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(context, intent);
    }

    public static boolean shareEmail(Context context, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        return start(context, intent);
    }

    public static boolean shareEmail(Context context, String subject, String content, Uri attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, attachment));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return start(context, Intent.createChooser(intent, subject));
    }

    private static boolean hasSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * A file:// uri turned into a content:// uri of the app's FileProvider (authority: package
     * name), which other apps may read.
     */
    private static Uri contentUri(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme())) {
            return uri;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName(), new File(uri.getPath()));
        } catch (IllegalArgumentException e) {
            return uri;
        }
    }

    private static File galleryFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static void scan(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getPath()}, null, null);
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "writeJpeg:" + e);
            return false;
        }
    }
}
