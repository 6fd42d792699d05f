/*
 * Builds twelve buttons in code, three per row, and reports presses to a single
 * IOnKeyboardListener. Each button's tag is its fixed index from 0 to 11, and onClick uses that
 * index to tell the clear and delete keys from the digits. A digit key sends its current label, so
 * after a shuffle it still sends the digit it shows.
 */
package com.evritor.community.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Number pad of four rows: 1 to 9, then clear, 0 and delete. shuffleKeyboard puts the digits in
 * random places.
 */
public class XNumberKeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Index 9 is the bottom-left key and index 11 the bottom-right. setDigits skips both, which
     * leaves ten digit slots.
     */
    private static final int KEY_CLEAR = 9;
    private static final int KEY_DELETE = 11;

    private final Button[] mKeys = new Button[12];
    private IOnKeyboardListener mListener;

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        // A new row starts at indices 0, 3, 6 and 9. Equal weights of 1 split each row into three
        // keys of the same width.
        for (int i = 0; i < mKeys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            mKeys[i] = new Button(context);
            mKeys[i].setTag(i);
            mKeys[i].setOnClickListener(this);
            row.addView(mKeys[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mKeys[KEY_CLEAR].setText("清空");
        mKeys[KEY_DELETE].setText("删除");
        List<String> digits = new ArrayList<>();
        // i % 10 gives 1 to 9 and then 0, so 0 lands on index 10, between the clear and delete
        // keys.
        for (int i = 1; i <= 10; i++) {
            digits.add(String.valueOf(i % 10));
        }
        setDigits(digits);
    }

    /**
     * Fills the ten non-command keys in index order, taking the digits in list order. The list
     * must hold at least ten entries.
     */
    private void setDigits(List<String> digits) {
        int d = 0;
        for (int i = 0; i < mKeys.length; i++) {
            if (i != KEY_CLEAR && i != KEY_DELETE) {
                mKeys[i].setText(digits.get(d++));
            }
        }
    }

    public void shuffleKeyboard() {
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(String.valueOf(i));
        }
        Collections.shuffle(digits);
        setDigits(digits);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, presses are ignored.
        if (mListener == null) {
            return;
        }
        // The tag set in the constructor is an Integer, so this cast gives the key's fixed
        // position.
        int index = (Integer) v.getTag();
        if (index == KEY_CLEAR) {
            // The clear key always passes an empty string.
            mListener.onClearKeyEvent("");
        } else if (index == KEY_DELETE) {
            mListener.onDeleteKeyEvent();
        } else {
            mListener.onInsertKeyEvent(((Button) v).getText().toString());
        }
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();

        void onClearKeyEvent(String text);
    }
}
