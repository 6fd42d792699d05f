package com.evritor.community.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

/**
 * Checks before recording audio and names recording files.
 */
public class MediaPlayUtil {
    private static final MediaPlayUtil INSTANCE = new MediaPlayUtil();

    private MediaPlayUtil() {
    }

    public static MediaPlayUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the microphone really records: the permission is granted and a short test recording
     * delivers data (some systems before Android 6 block it silently).
     */
    public static boolean isHasPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            return record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && record.read(new byte[size], 0, size) > 0;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }

    public static boolean hasExternalStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean hasExternalStoragePermission1(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite();
    }

    /**
     * "/<userId>_<time in ms>.amr", to append to a folder path.
     */
    public static String getRandomFileName(String userId) {
        return "/" + userId + "_" + System.currentTimeMillis() + ".amr";
    }
}
