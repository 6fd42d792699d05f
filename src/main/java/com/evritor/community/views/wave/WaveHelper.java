/*
 * Animates a WaveView with two animators in one set: a shift that loops from 0 to 1 at a steady
 * rate every 1.5 seconds, and a level that rises from 0 to the target over 3 seconds while slowing
 * down. Each level frame is also sent to the optional callback as a whole percentage. Build it,
 * optionally set a callback, then call start; cancel stops both animators.
 */
package com.evritor.community.views.wave;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Animates a WaveView: the waves keep moving while the water rises to the given level (0.87f is
 * 87%), each step reported as a whole percentage.
 */
public class WaveHelper {

    private final AnimatorSet mAnimatorSet = new AnimatorSet();
    private AnimatorCallback mCallback;

    public WaveHelper(final WaveView waveView, float percent) {
        ValueAnimator shift = ValueAnimator.ofFloat(0, 1);
        // The repeat is infinite, so the set never ends by itself and must be stopped with cancel.
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1500);
        shift.setInterpolator(new LinearInterpolator());
        shift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((float) animation.getAnimatedValue());
            }
        });
        ValueAnimator level = ValueAnimator.ofFloat(0, percent);
        level.setDuration(3000);
        // Decelerating makes the water rise quickly at first and slow near the target.
        level.setInterpolator(new DecelerateInterpolator());
        level.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                waveView.setWaterLevelRatio(value);
                if (mCallback != null) {
                    // Rounds to a whole percent: 0.8649 becomes 86, and the final value 0.87
                    // becomes 87.
                    mCallback.onAnimationUpdate(Math.round(value * 100));
                }
            }
        });
        // Starting the set starts both animators at once.
        mAnimatorSet.playTogether(shift, level);
    }

    public void start() {
        mAnimatorSet.start();
    }

    public void cancel() {
        mAnimatorSet.cancel();
    }

    public void setCallback(AnimatorCallback callback) {
        mCallback = callback;
    }

    public void removeCallback() {
        // The update listener checks for null on every frame, so removing the callback
        // mid-animation only stops the reports.
        mCallback = null;
    }

    public interface AnimatorCallback {
        void onAnimationUpdate(int fraction);
    }
}
