/*
 * Draws a vertical bar of letter slots and reports the letter under the finger to a listener. Each
 * touch maps its y position to a slot; entering a new slot highlights it and sends that letter
 * with true, and lifting the finger clears the highlight and sends "" with false. setLetters
 * replaces the default A to Z and "#" with a given set centred in the same 27 slots.
 */
package com.evritor.community.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.module.oplus.R;

/**
 * 侧边字母索引栏
 *
 */
public class SortSideBarVipCard extends View {
    /**
     * 27 slots; the count sets both the slot height and the touch mapping.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int choose = -1;
    private Paint paint = new Paint();
    private OnTouchingChangedListener mListener;

    public SortSideBarVipCard(Context context) {
        super(context);
    }

    public SortSideBarVipCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortSideBarVipCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingChangedListener(OnTouchingChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540-pixel view gives 20 pixels per slot.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#007AFF"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.x10));
            if (i == choose) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Baseline at the bottom of slot i, e.g. slot 2 of 20-pixel slots draws at y=60.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset drops the highlight settings so the next letter starts from defaults.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Slot index from the touch height, e.g. y=100 on a 540-pixel view gives 5, "F"; touches
        // above or below the bar fall outside 0 to 26 and are ignored.
        final int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                choose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchingChanged("", false);
                }
                break;

            // Down, move and every other action land here and show the pressed background.
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // Reports only when the finger enters a different slot.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        choose = c;
                        invalidate();
                        // Skips blank slots left by setLetters.
                        if (letters[c] != null && !"".equals(letters[c])) {
                            if (mListener != null) {
                                mListener.onTouchingChanged(letters[c], true);
                            }
                        }
                    }
                }
                break;
        }
        // Consumes every event so the view keeps getting the rest of the gesture.
        return true;
    }

    public void setLetters(String[] value) {
        if (value == null || value.length < 1) {
            clearLetter();
            invalidate();
            return;
        }
        clearLetter();
        int length = letters.length;
        int value_length = value.length;
        // Centres the new letters: 4 letters give offset 13 - 2 = 11, filling slots 11 to 14.
        int offset = length / 2 - value_length / 2;
        for (int i = 0; i < value.length; i++) {
            letters[offset + i] = value[i];
        }
        invalidate();
    }

    private void clearLetter() {
        for (int i = 0; i < letters.length; i++) {
            letters[i] = "";
        }
    }

    public interface OnTouchingChangedListener {
        void onTouchingChanged(String text, boolean visibility);
    }
}
