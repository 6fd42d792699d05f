/*
 * Custom view that draws a horizontal hour axis. Each hour label from titles gets one vertical
 * line, spaced a fixed distance apart, and the label is highlighted when it falls inside the
 * bookable range. Callers choose the visible hours with setTitles, then add booked spans with
 * addUsed or set one expired span with setOverdue. Each span is an {startIndex, length} pair
 * measured in line slots, and adding one triggers a redraw that paints it as a filled band over
 * the lower half of the content area.
 */
package com.evritor.community.supero.sharespace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：24小时时间轴视图
 */
public class TimeShaftView extends View implements View.OnTouchListener {
    private static final String TAG = "TimeShaftView";
    /**
     * 线的数目
     */
    private int lineNumber;

    /**
     * 左右间隔的距离
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;

    /**
     * 宽高
     */
    private int width, height;

    /**
     * 开始和结束的坐标
     */

    private Point startPoint;
    private Point endPoint;

    private Paint mPaint;

    /**
     * 顶部文字的边界
     */
    private Rect titleBounds;

    /**
     * Holds 25 labels from hour 0 to hour 24, and setTitles copies a contiguous slice of them into
     * titles.
     */
    private String[] AllTitles = {
            "0 AM",
            "1 AM",
            "2 AM",
            "3 AM",
            "4 AM",
            "5 AM",
            "6 AM",
            "7 AM",
            "8 AM",
            "9 AM",
            "10 AM",
            "11 AM",
            "12 AM",
            "13 PM",
            "14 PM",
            "15 PM",
            "16 PM",
            "17 PM",
            "18 PM",
            "19 PM",
            "20 PM",
            "21 PM",
            "22 PM",
            "23 PM",
            "24 PM"
    };

    /**
     * 设置字符串
     */
    private String[] titles = {
            "0 AM"
    };
    /**
     * 已用定的时间段
     */
    private List<int[]> used = new ArrayList<>();

    /**
     * 用定区域
     */
    private RectF usedRect;

    /**
     * Rebuilt from used and overdue on every draw, so it always matches the rectangles painted in
     * the latest frame.
     */
    private List<RectF> usedAreas = new ArrayList<>();

    /**
     * 文字大小
     */
    private int textSize = Utils.dp2px(MyApplication.getInstance(), 12);
    /**
     * 线与线的间距
     */
    private int space = Utils.dp2px(MyApplication.getInstance(), 100);
    /**
     * 文字离顶部的间距
     */
    private int textMarginTop = Utils.dp2px(MyApplication.getInstance(), 20);
    /**
     * 线离顶部的间距
     */
    private int LineMarginTop = Utils.dp2px(MyApplication.getInstance(), 15);

    /**
     * Geometry is cached on the first draw only, so padding, size or titles changed afterwards do
     * not affect lineNumber, width or height.
     */
    private boolean isFirst = true;

    /**
     * 默认线的颜色
     */
    private int lineColor = Color.parseColor("#000000");

    /**
     * 文字高亮颜色
     */
    private int lightTitleColor = Color.parseColor("#fa8201");

    /**
     * 文字的颜色
     */
    private int titleColor = Color.parseColor("#666666");

    /**
     * 区域画笔颜色
     */
    private int usedStrokeColor = Color.parseColor("#f3928a");
    private int overdueColor = Color.parseColor("#44c7c7c7");

    /**
     * 位移
     */
    private int offset = 0;

    /**
     * 已过期的时间段
     */
    public int[] overdue;

    /**
     * 可预定开始时间
     */
    private int bookStart = -1;
    /**
     * 可预定时间数量
     */
    private int bookCount = 0;

    public TimeShaftView(Context context) {
        this(context, null);
    }

    public TimeShaftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeShaftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own touches, but onTouch returns false, so events continue to
        // the normal handling.
        setOnTouchListener(this);
        initTimeSectionPicker();
    }

    /**
     * Takes count labels starting at hour s, so s=8 and count=5 gives the labels from 8 to 12.
     * s+count must not exceed 25, and the call must happen before the first draw, because
     * lineNumber is fixed then.
     */
    public void setTitles(int s, int count){
        titles=new String[count];
        System.arraycopy(AllTitles,s,titles,0,count);
        LogUtils.i(TAG,"设置时段"+Arrays.toString(titles));
    }

    private void initTimeSectionPicker() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.STROKE);
        titleBounds = new Rect();
        // Bounds are measured once, from the first label, and are not remeasured after setTitles;
        // onDraw uses this width to center every label.
        mPaint.getTextBounds(titles[0], 0, titles[0].length(), titleBounds);
        startPoint = new Point();
        endPoint = new Point();
        usedRect = new RectF();
    }
    public void setOverdue(int[] part) {
        overdue = part;
        postInvalidate();
    }

    public void addUsed(int[] part) {
        used.add(part);
        postInvalidate();
    }

    /**
     * Returns the live list itself, so changes made through it show only at the next redraw,
     * because no invalidate is posted.
     */
    public List<int[]> getUsed() {
        return used;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //X Y轴的量测模式
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        //X Y轴的量测大小
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        //高度模式和大小
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpectSize = MeasureSpec.getSize(heightMeasureSpec);
        //宽度确定
        int width;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // Without an exact width, the view is wide enough for the spans between the lines:
            // with 5 titles, a space of 100 px and 10 px padding on each side, that is
            // 10+400+10=420.
            width = getPaddingLeft() + space * (titles.length - 1) + getPaddingRight();
        }
        //高度确定
        int height;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpectSize;
        } else {
            // Falls back to a fixed 61 pixels, not density-scaled, when the parent does not give
            // an exact height.
            height = 61;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFirst) {
            paddingTop = getPaddingTop();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            lineNumber = titles.length;

            width = getWidth() - paddingLeft - paddingRight;
            height = getHeight() - paddingTop - paddingBottom;
            // Starts as a zero-width rectangle at the left padding that covers the lower half of
            // the content height; each span adds horizontal extent to it in onDraw.
            usedRect.set(paddingLeft, paddingTop + height / 2, paddingLeft, paddingTop + height);
            isFirst = false;
        }

        //绘制竖线
        mPaint.setColor(lineColor);
        for (int i = 0; i < lineNumber; i++) {
            // Lines run from the bottom at height minus offset up to LineMarginTop. height here is
            // the content height, and paddingTop is not added to it.
            startPoint.set(paddingLeft + space * i, height - offset);
            endPoint.set(paddingLeft + space * i, LineMarginTop);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);
        }

        //绘制底部横线
        mPaint.setColor(lineColor);
        startPoint.set(paddingLeft - Utils.dp2px(MyApplication.getInstance(), 15), height - offset);
        // The baseline extends 15 dp past the first line on the left and 50 dp past the content
        // width on the right.
        endPoint.set(paddingLeft + width + Utils.dp2px(MyApplication.getInstance(), 50), height - offset);
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);

        //顶部文字
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < lineNumber; i++) {
            // The range is inclusive at both ends, so bookCount+1 labels light up. With the
            // defaults bookStart=-1 and bookCount=0, only index -1 would match, so no label is
            // highlighted.
            if (i >= bookStart && i <= bookStart + bookCount) {
                mPaint.setColor(lightTitleColor);
            } else {
                mPaint.setColor(titleColor);
            }
            // Shifts each label left by half the measured label width and right by a fifth of the
            // line spacing from its line.
            canvas.drawText(titles[i], paddingLeft - titleBounds.width() * 0.5f + space * i + space / 5, textMarginTop, mPaint);
        }

        //画用定区域
        usedAreas.clear();
        for (int[] part : used) {
            RectF area = new RectF();
            // Span edges land on lines: with 10 px left padding, a space of 100 px and part {2,3},
            // the band runs from x=210 to x=510.
            area.set(usedRect.left + space * part[0], usedRect.top, usedRect.right + space * (part[0] + part[1]), usedRect.bottom);
            usedAreas.add(area);
            drawUsedRect(area, canvas, mPaint);
        }

        //画已过期区域
        if (overdue != null) {
            RectF area = new RectF();
            area.set(usedRect.left + space * overdue[0], usedRect.top, usedRect.right + space * (overdue[0] + overdue[1]), usedRect.bottom);
            usedAreas.add(area);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(overdueColor);
            canvas.drawRoundRect(area, 0, 0, mPaint);
        }

    }

    /**
     * Paints the same rectangle first as an outline and then filled, both in one color and with
     * zero corner radius, which leaves the paint in FILL style.
     */
    private void drawUsedRect(RectF area, Canvas canvas, Paint mPaint) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(usedStrokeColor);
        canvas.drawRoundRect(area, 0, 0, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(usedStrokeColor);
        canvas.drawRoundRect(area, 0, 0, mPaint);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
