/*
 * Base activity that adds each instance to the shared ActivityUtils instance in onCreate and
 * removes it in onDestroy, so every subclass is registered for exactly its created lifetime.
 */
package com.example.test.module_commonconstrution.Base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;

public class BaseActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().removeActivity(this);

    }
}
