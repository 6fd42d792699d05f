/*
 * Generates a random 8-digit pass code held in static state. While a listener is set, each new
 * code is pushed to it and the next renewal is scheduled one minute later on the main thread.
 */
package com.evritor.community.passphrase;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Makes the pass code: a random 8-digit number, renewed every minute or on demand; the listener hears each new one.
 */
public class GenerateCodeUtil {
    private static final long INTERVAL = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String sPassCode;
    private static PassCodeChangedListener sListener;
    private static final Runnable UPDATE = new Runnable() {
        @Override
        public void run() {
            updateForce();
        }
    };

    public interface PassCodeChangedListener {
        void onPassCodeChanged(String passCode);
    }

    public static void updatePassCode(PassCodeChangedListener listener) {
        sListener = listener;
        updateForce();
    }

    public static void updateForce() {
        // Dropping the pending renewal first keeps at most one timer queued when a code is forced
        // early.
        HANDLER.removeCallbacks(UPDATE);
        // nextInt yields 0 to 99,999,999 and %08d pads with zeros, e.g. 4521 becomes "00004521".
        sPassCode = String.format(Locale.US, "%08d", RANDOM.nextInt(100000000));
        if (sListener != null) {
            sListener.onPassCodeChanged(sPassCode);
            HANDLER.postDelayed(UPDATE, INTERVAL);
        }
    }

    public static boolean hasPassCode() {
        return sPassCode != null;
    }

    /**
     * The last code is kept, so hasPassCode stays true.
     */
    public static void destroy() {
        HANDLER.removeCallbacks(UPDATE);
        sListener = null;
    }
}
