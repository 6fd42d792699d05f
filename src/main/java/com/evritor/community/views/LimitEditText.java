/*
 * Wraps an edit text and a counter label in one linear layout and shows how many characters remain
 * under a limit. A text watcher works out the remaining count after every edit. setCountLimit both
 * stores the limit and installs a length filter, so typed input cannot exceed it. The other
 * methods pass straight through to the inner edit text.
 */
package com.evritor.community.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

public class LimitEditText extends LinearLayout {

    private EditText et_info;
    private TextView tv_count;

    /**
     * Until setCountLimit is called, this default only drives the counter; no filter limits the
     * input.
     */
    private int mLimit = 1000;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_limit_edit_text, this, true);

        et_info = (EditText)findViewById(R.id.et_info);
        tv_count = (TextView)findViewById(R.id.tv_count);

        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a limit of 200 and 37 characters typed, the label shows 163.
                int left = mLimit - s.length();
                tv_count.setText(Integer.toString(left));
            }
        });
    }

    public void setHint(String s){
        et_info.setHint(s);
    }

    public void setHint(int resid){
        et_info.setHint(resid);
    }

    public void setCountLimit(int count){
        mLimit = count;
        // Replaces any filters already on the edit text with this single length filter.
        et_info.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // The label shows the full limit here, not the limit minus the current length. It is
        // worked out again on the next edit.
        tv_count.setText(Integer.toString(count));
    }

    public void setText(String text){
        et_info.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher){
        et_info.addTextChangedListener(watcher);
    }

    public Editable getText(){
        return et_info.getText();
    }

    public void setMinLines(int lines){
        et_info.setMinLines(lines);
    }

    public void setMaxLines(int lines){
        et_info.setMaxLines(lines);
    }

    @Override
    public void setEnabled(boolean enabled) {
        et_info.setEnabled(enabled);
    }

    public void setSelection(int start){
        et_info.setSelection(start);
    }

    public EditText getEditText(){
        return et_info;
    }
}
