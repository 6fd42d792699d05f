package com.example.test.module_commonconstrution.Base.activity;

import android.support.v4.app.Fragment;

/**
 * Activity base of the work and top-bar activities.
 */
public class BaseMethodActivity extends BaseAttributeActivity {

    public void addFragment(int layout, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(layout, fragment).commitAllowingStateLoss();
    }
}
