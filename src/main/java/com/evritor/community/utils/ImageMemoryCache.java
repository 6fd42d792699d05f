/*
 * Holds bitmaps in an LruCache whose size is counted in bytes.
 */
package com.evritor.community.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Bitmaps by name, within an eighth of the app's memory class.
 */
public class ImageMemoryCache {
    private final LruCache<String, Bitmap> mCache;

    public ImageMemoryCache(Context context) {
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // For a memory class of 192, the limit is 192 * 1024 * 1024 / 8 = 25,165,824 bytes, or 24
        // MiB.
        mCache = new LruCache<String, Bitmap>(memClass * 1024 * 1024 / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void addBitmapToCache(String name, Bitmap bitmap) {
        // LruCache rejects null keys and values, so these are dropped here instead.
        if (name != null && bitmap != null) {
            mCache.put(name, bitmap);
        }
    }
}
