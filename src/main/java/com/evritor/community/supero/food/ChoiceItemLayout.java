/*
 * A LinearLayout that keeps a checked flag and shows it as its background: the theme background
 * color when checked, transparent otherwise.
 */
package com.evritor.community.supero.food;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.module.oplus.R;

public class ChoiceItemLayout extends LinearLayout implements Checkable {

    private boolean mChecked;

    /**
     * Only the attribute-set constructor exists, so this view is meant to be inflated from XML.
     */
    public ChoiceItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;

        if (mChecked) {
            setBackgroundResource(R.color.theme_background);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the background always matches the new flag.
        setChecked(!mChecked);
    }
}
