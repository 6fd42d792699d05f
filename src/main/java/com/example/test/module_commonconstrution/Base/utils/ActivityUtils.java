/*
 * A single shared list records live activities in the order they were added. addActivity and
 * removeActivity keep it up to date, and getHomeActivity and the exit methods read from it.
 */
package com.example.test.module_commonconstrution.Base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so that screens can close the others.
 */
public class ActivityUtils {
    private static final ActivityUtils instance = new ActivityUtils();
    private final List<Activity> mActivities = new ArrayList<>();

    /** The home screen, which other screens ask to update its views. */
    public interface HomeActivityTag {
        void updateView();
    }

    public static ActivityUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and repeated activities are ignored, so the list never holds null or duplicates.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public int size() {
        return mActivities.size();
    }

    public boolean isAlive() {
        return !mActivities.isEmpty();
    }

    /**
     * Returns the first added activity that implements HomeActivityTag, or null if there is none.
     */
    public HomeActivityTag getHomeActivity() {
        for (Activity activity : mActivities) {
            if (activity instanceof HomeActivityTag) {
                return (HomeActivityTag) activity;
            }
        }
        return null;
    }

    public void exitAllExcept(Activity keep) {
        // Iterates over a copy because removing from mActivities while iterating it would throw
        // ConcurrentModificationException. keep is matched by identity.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity != keep) {
                activity.finish();
                mActivities.remove(activity);
            }
        }
    }

    public void exitAllActivity() {
        // Passing null finishes every activity, since addActivity never stores null.
        exitAllExcept(null);
    }
}
