/*
 * Extends the app's swipe-back activity of the same name and sets the content view from getLayout
 * during onCreate.
 */
package com.evritor.community.individuation.ehouse.base;

import android.os.Bundle;

public abstract class BaseSwipBackAppCompatActivity extends com.evritor.community.BaseSwipBackAppCompatActivity {
    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }
}
