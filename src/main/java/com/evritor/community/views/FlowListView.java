/*
 * Adds click handling to the label flow: each label built by setLabels sends its tap to setChecked
 * with its child index, which checks that label, unchecks the rest and notifies the listener.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Single-choice flow of labels. Tapping a label, or setChecked, checks it alone and reports its
 * position.
 */
public class FlowListView extends XCFlowLayout implements View.OnClickListener {

    private OnFlowItemClickListener mListener;

    public FlowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFlowItemClickListener(OnFlowItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setLabels(String[] labels) {
        super.setLabels(labels);
        // Listeners go on after super.setLabels because it replaces every child; labels added any
        // other way get no click listener.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setChecked(int position) {
        // Casts each child to Checkable, so every child must implement it; a position outside the
        // range unchecks all of them and is still reported.
        for (int i = 0; i < getChildCount(); i++) {
            ((Checkable) getChildAt(i)).setChecked(i == position);
        }
        if (mListener != null) {
            mListener.onFlowItemClick(position);
        }
    }

    @Override
    public void onClick(View v) {
        setChecked(indexOfChild(v));
    }

    public interface OnFlowItemClickListener {
        void onFlowItemClick(int position);
    }
}
