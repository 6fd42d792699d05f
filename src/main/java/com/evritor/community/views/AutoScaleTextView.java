/*
 * Shrinks the text size one pixel at a time until the measured text fits the view's width minus
 * its horizontal padding. The fit runs again on every draw with the current text and width.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class AutoScaleTextView extends AppCompatTextView {
    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Paint testPaint;

    private float cTextSize;

    private void refitText(String text, int textW) {
        // A view that has not been laid out yet reports width 0, so no fit is done then.
        if (textW > 0) {
            testPaint = new Paint();
            testPaint.set(getPaint());
            int availableWidth = textW - getPaddingLeft()
                    - getPaddingRight();
            Rect rect = new Rect();
            testPaint.getTextBounds(text, 0, text.length(), rect);
            int textWidth = rect.width();
            cTextSize = getTextSize();
            // Each pass lowers the size on a copy of the view's paint and measures again. Only the
            // final fitted size is applied to the view itself.
            while (textWidth > availableWidth) {
                cTextSize--;
                testPaint.setTextSize(cTextSize);
                testPaint.getTextBounds(text, 0, text.length(), rect);
                textWidth = rect.width();
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, cTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        refitText(this.getText().toString(), this.getWidth());
    }
}
