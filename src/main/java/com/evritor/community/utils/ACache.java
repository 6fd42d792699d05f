/*
 * Reads and writes text entries through one shared instance whose directory is fixed on the first
 * get call. put writes a header line with the expiry, then the value; getAsString parses that
 * header, deletes the file once the expiry has passed and returns the rest. Reads and writes lock
 * the same instance, so within one process a read never sees a half-written entry from this cache.
 * Failures are swallowed: writes print the exception and reads return null.
 */
package com.evritor.community.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * String cache in files under the app's cache folder, one file per key. The first line of a file
 * holds the expiry time in ms (0 for none), the rest the value.
 */
public class ACache {
    private static ACache sInstance;
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    /**
     * Synchronized so two threads cannot both build an instance; later calls ignore their context
     * and keep the first directory.
     */
    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return sInstance;
    }

    public void put(String key, String value) {
        // An expiry of 0 means the entry never expires.
        write(key, 0, value);
    }

    /**
     * @param saveTime seconds the value stays valid
     */
    public void put(String key, String value, int saveTime) {
        // 1000L makes the sum long, so large saveTime values do not overflow int; e.g. saveTime 60
        // at 1,000,000 ms gives expiry 1,060,000. Zero or negative saveTime gives an expiry that
        // is already due, so a read in any later millisecond deletes the entry.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    /**
     * The value, or null when missing or expired.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            // Sizes the buffer from the file length; the loop keeps reading because one read may
            // return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int off = 0, n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
            } finally {
                in.close();
            }
            String text = new String(data, StandardCharsets.UTF_8);
            // Only the first newline splits header from value, so values may themselves contain
            // newlines. With no newline, substring(0, -1) throws and the catch returns null; a
            // non-numeric header does the same through parseLong.
            int nl = text.indexOf('\n');
            long expiry = Long.parseLong(text.substring(0, nl));
            // E.g. expiry 1,060,000 read at 1,070,000 deletes the file and returns null, while a
            // read at 1,050,000 returns the value.
            if (expiry != 0 && expiry < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The value parsed as a JSON array, or null.
     */
    public JSONArray getAsJSONArray(String key) {
        String value = getAsString(key);
        if (value == null) {
            return null;
        }
        try {
            // Text that is not a JSON array, e.g. an object "{}", makes the constructor throw and
            // this method return null.
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    private synchronized void write(String key, long expiry, String value) {
        // Recreated on every write in case the cache folder was cleared.
        mDir.mkdirs();
        try {
            // Opening without append truncates, so a new put fully replaces the old entry and its
            // expiry.
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                // A null value concatenates as the text "null", which a later read returns as that
                // string.
                out.write((expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        // The file name is whatever MD5.getMD5 returns for the key; keys that map to the same name
        // share one file.
        return new File(mDir, MD5.getMD5(key));
    }
}
