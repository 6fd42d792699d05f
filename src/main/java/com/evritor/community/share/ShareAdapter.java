/*
 * All members are static. The listener is held in a static field between share and
 * onActivityResult, so only one share can be pending at a time, and the host activity must forward
 * its results here.
 */
package com.evritor.community.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page through the system share sheet: title, text and link go out as text, the picture
 * stays behind. A target that reports success is passed on to the listener.
 */
public class ShareAdapter {
    /**
     * Request code that marks the chooser's result so onActivityResult can recognise it.
     */
    private static final int REQUEST_SHARE = 7201;
    /**
     * Shared by all calls. A second share before the first result arrives replaces the first
     * listener. The field is cleared after any result carrying REQUEST_SHARE.
     */
    private static ShareListener sListener;

    public interface ShareListener {
        void onResult(String share_media);

        void onError(String share_media, String error);

        void onCancel(String share_media);

        void onAuthComplete(String share_media, int action);

        void onAuthError(String share_media, int action, String error);

        void onAuthCancel(String share_media, int action);
    }

    public static void shareImg(Activity activity, String title, String text, int imgRes, String url, ShareListener listener) {
        share(activity, title, text, url, listener);
    }

    public static void shareImg(Activity activity, String title, String text, String imgUrl, String url, ShareListener listener) {
        share(activity, title, text, url, listener);
    }

    private static void share(Activity activity, String title, String text, String url, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // For title "A", text "B" and url "u" the shared text is "A\nB\nu". The title also serves
        // as the chooser's heading.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        sListener = listener;
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_SHARE);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left alone, so the caller can pass every result
        // through here.
        if (requestCode != REQUEST_SHARE) {
            return;
        }
        // Only RESULT_OK with a listener set calls onResult, and it passes an empty platform name.
        // Every other outcome calls no listener method.
        if (resultCode == Activity.RESULT_OK && sListener != null) {
            sListener.onResult("");
        }
        sListener = null;
    }
}
