package com.evritor.community.push;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.module.oplus.R;

/**
 * A lazily created singleton that plays one bundled sound through a SoundPool. init must run
 * before play, because init creates the pool and loads the sound id.
 */
public class SoundUtils {
    private SoundPool mSoundPool;
    private int mSoundId;

    private static class Holder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * once and only when first needed.
         */
        private static final SoundUtils instance = new SoundUtils();
    }

    public static SoundUtils getInstance() {
        return Holder.instance;
    }

    private SoundUtils() {
    }



    public void init(Context context) {
        // Allows one stream at a time on the system stream.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        mSoundId = mSoundPool.load(context, R.raw.new_ticket_male, 1);

    }

    public void play() {
        mSoundPool.play(mSoundId, 1, 1, 0, 0, 1);
    }

    public void playSound(int soundSign) {
        // Only a sign of 1 plays; any other value is ignored.
        if (soundSign == 1) {
            play();
        }
    }
}
