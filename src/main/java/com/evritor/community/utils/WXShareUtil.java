package com.evritor.community.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares to WeChat through Android's send intent, so no WeChat SDK is needed; the app id and
 * signature check belong to the SDK way and are not used.
 */
public class WXShareUtil {
    private static final String WECHAT = "com.tencent.mm";
    private final Context mContext;

    public WXShareUtil(Context context, String appId, boolean checkSignature) {
        mContext = context;
    }

    /**
     * WeChat sends no result back for a plain send intent, so there is nothing to read here.
     */
    public void setListener(Intent intent) {
    }

    /**
     * @return false when WeChat is not installed
     */
    public boolean shareWebpage(String url, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        return send(intent);
    }

    /**
     * @return false when WeChat is not installed or the picture cannot be written
     */
    public boolean shareImage(Bitmap bitmap, String title) {
        File file = new File(mContext.getCacheDir(), "wx_share.jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send(intent);
    }

    private boolean send(Intent intent) {
        intent.setPackage(WECHAT);
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            return false;
        }
        mContext.startActivity(intent);
        return true;
    }
}
