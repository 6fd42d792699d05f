/*
 * Registers itself as the parent bar's touch callback and sends each event two ways: the letter
 * and its shown or hidden state go to an optional overlay TextView, and shown letters go to the
 * letter listener.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evritor.community.sortlistview.SortSideBarVipCard;

/**
 * Letter index bar that shows the touched letter in a given TextView and reports it.
 */
public class SortSideBar extends SortSideBarVipCard implements SortSideBarVipCard.OnTouchingChangedListener {

    private TextView mTextView;
    private OnTouchingLetterChangedListener mListener;

    public SortSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchingChangedListener(this);
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onTouchingChanged(String text, boolean visibility) {
        // INVISIBLE rather than GONE keeps the overlay's space; the text is updated even while
        // hiding.
        if (mTextView != null) {
            mTextView.setText(text);
            mTextView.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
        // An event with visibility false only hides the overlay and reaches no listener.
        if (visibility && mListener != null) {
            mListener.onTouchingLetterChanged(text);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
