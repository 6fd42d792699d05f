/*
 * Builds an item animator for RecyclerView that keeps the default remove, move and change
 * animations and overrides only additions.
 */
package com.evritor.community.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewAnimatorUtils {

    /**
     * Default animations, except that added items slide in from the right edge.
     */
    public static RecyclerView.ItemAnimator getSlideInRightAnimator() {
        return new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(final RecyclerView.ViewHolder holder) {
                final View view = holder.itemView;
                // Stops any running animation on the recycled view before its translation is set.
                view.animate().cancel();
                // The item starts one screen width to the right and slides back to 0.
                view.setTranslationX(view.getResources().getDisplayMetrics().widthPixels);
                // This call is paired with dispatchAddFinished at the end, so RecyclerView can
                // track when the add is running.
                dispatchAddStarting(holder);
                view.animate().translationX(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's property animator is reused, so its listener is cleared to
                        // keep it from firing on later animations.
                        view.animate().setListener(null);
                        view.setTranslationX(0);
                        dispatchAddFinished(holder);
                    }
                }).start();
                // False tells the animator that nothing is left for runPendingAnimations, because
                // the slide has already started.
                return false;
            }
        };
    }
}
