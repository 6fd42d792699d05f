/*
 * Fills the flow layout from a list of strings through setLabels and makes this group the click
 * handler of every resulting child. A click runs two independent paths: with a CheckListener, the
 * tapped tag becomes the only checked one and its index is reported; with an OnTagClickListener,
 * the tag's text is reported.
 */
package com.evritor.community.views.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.evritor.community.views.XCFlowLayout;

import java.util.List;

/**
 * Flow of tags. With a CheckListener set, a tapped tag is checked alone and its position reported;
 * an OnTagClickListener gets the tapped text.
 */
public class TagGroup extends XCFlowLayout implements View.OnClickListener {

    private CheckListener mCheckListener;
    private OnTagClickListener mOnTagClickListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // The loop attaches handlers only to the children that exist after setLabels, so it has to
        // run after that call.
        setLabels(tags.toArray(new String[0]));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public CheckedTextView getTagAt(int position) {
        // Assumes every child is a CheckedTextView, and any other view here throws
        // ClassCastException.
        return (CheckedTextView) getChildAt(position);
    }

    public void setCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mCheckListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // Unchecks all other tags, so only one is checked at a time, and tapping the
                // checked tag leaves it checked.
                getTagAt(i).setChecked(getChildAt(i) == v);
            }
            // The reported position is the child index, which is the tag's order in the list
            // passed to setTags.
            mCheckListener.check(indexOfChild(v));
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(((CheckedTextView) v).getText().toString());
        }
    }

    public interface CheckListener {
        void check(int position);
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
