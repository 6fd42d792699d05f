/*
 * An EditText that draws six boxes itself and fills one dot per entered character. The length
 * filter caps input at six characters, and the cursor and background are removed so only this
 * drawing shows.
 */
package com.evritor.community.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-box password field; each typed character shows as a dot in its box.
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = getWidth() / (float) LENGTH;
        float height = getHeight();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xFFCCCCCC);
        // The border is inset by 1 px so the 2 px stroke stays inside the view's edge.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, mPaint);
        // This loop draws the five inner dividers; the outer border closes the first and last
        // boxes.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF333333);
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 8, mPaint);
        }
    }
}
