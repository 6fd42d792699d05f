/*
 * Applies window settings chosen by public boolean flags in onCreate, after the base class has
 * registered the activity: a no-action-bar theme, portrait lock, no title feature and full-screen
 * flags.
 */
package com.example.test.module_commonconstrution.Base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.example.test.module_commonconstrution.R;

public class BaseAttributeActivity extends  com.example.test.module_commonconstrution.Base.activity.BaseActivity {
    /**
     * The flags are read once in onCreate, so a subclass must set them in a field initializer or
     * constructor; changing them later has no effect.
     */
    public boolean isOrientationPortait = true;
    public boolean isHideTitleBar = true;
    public boolean isFullScreen = false;
    public boolean isNoActionBar = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(isNoActionBar){
            setTheme(R.style.SwipeBackNoActionAppActivity);
        }

        if(isOrientationPortait){
            this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Window features must be requested before content is added, so subclasses should call
        // setContentView only after this onCreate returns.
        if(isHideTitleBar){
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if(isFullScreen){
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
