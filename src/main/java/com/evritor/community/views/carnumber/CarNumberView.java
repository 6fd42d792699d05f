/*
 * Holds an eight-box plate number entry in which one box at a time is selected and typed
 * characters go into the selected box. Callers either replace the whole content with
 * setText(String, boolean), or edit one box with inputText and deleteText, which can then move the
 * selection forward or back. Every content change reports all eight box texts through
 * onCarNumberChanged, and each in-range setSelected reports the new index through
 * onCarNumberSelected. The last box shrinks its font while empty, and isInputCompleted treats it
 * as optional.
 */
package com.evritor.community.views.carnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 车牌号View
 */

public class CarNumberView extends LinearLayout {

    private final int[] RESID = new int[]{
            R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5,
            R.id.tv_6, R.id.tv_7, R.id.tv_8
    };

    public static final int INDEX_PROVINCE = 0;//省份索引
    public static final int INDEX_SPEC = 6;//新能源特殊字母索引
    public static final int INDEX_LAST = 7;//最后一位索引

    /**
     * Index of the selected box; inputText and deleteText act on it, and only setSelected with an
     * in-range index changes it.
     */
    private int mIndex = INDEX_PROVINCE;

    private TextView[] tv_numbers;

    private OnCarNumberSelectedListener mListener;

    private float mSizeNormal;
    private float mSizeSmall;

    public CarNumberView(Context context) {
        this(context, null);
    }

    public CarNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_car_number_view, this, true);

        initView();

        // Sizes are read after initView; this works because they are first used only when text is
        // set.
        mSizeNormal = context.getResources().getDimensionPixelSize(R.dimen.car_num_view_size_normal);
        mSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.car_num_view_size_small);
    }

    private void initView() {

        tv_numbers = new TextView[RESID.length];

        for (int i = 0; i < RESID.length; i++) {
            tv_numbers[i] = (TextView) findViewById(RESID[i]);
            tv_numbers[i].setOnClickListener(new CarNumClickListener(i));
        }
    }

    public void init(){
        // Selects box 2 and notifies the listener with index 2.
        setSelected(2);
    }

    /**
     * Marks the boxes from the current index to the end as selected without changing mIndex or
     * notifying the listener, so several boxes can look selected until the next setSelected call.
     */
    public void first(){
    	int index = mIndex;
    	
        for (int i = index; i < tv_numbers.length; i++) {
        	tv_numbers[i].setSelected(true);
		}
    }
    
    public void setOnCarNumberSelectedListener(OnCarNumberSelectedListener l) {
        this.mListener = l;
    }

    /**
     * Selects only the box at index and clears the rest; an index outside 0..7 deselects every box
     * while leaving mIndex and the listener untouched.
     */
    public void setSelected(int index) {
        for (int i = 0; i < tv_numbers.length; i++) {
            if (i == index) {
                tv_numbers[i].setSelected(true);
                mIndex = index;
                if (mListener != null) {
                    mListener.onCarNumberSelected(mIndex);
                }
            } else {
                tv_numbers[i].setSelected(false);
            }
        }
    }

    public int getSelected(){
    	return mIndex;
    }
    
    private void setText(int index, String text) {
        if (index < 0 || index >= tv_numbers.length) {
            return;
        }
        //最后一位
        if (index == tv_numbers.length - 1) {
            if (text != null && !text.equals("")) {
                tv_numbers[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, mSizeNormal);
            } else {
                //清空后，变成小字bg
                tv_numbers[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, mSizeSmall);
            }
        }

        tv_numbers[index].setText(text);

        //特殊处理这两个汉字，第二位设为Z
        if (index == INDEX_SPEC && ("港".equals(text) || "澳".equals(text))) {
            // Putting 港 or 澳 into box 6 also overwrites box 1 with Z, and the change event that
            // follows includes both boxes.
            tv_numbers[1].setText("Z");
        }

        //发出数字变化的响应
        carNumberChanged();

    }

    private void carNumberChanged() {
        if (mListener != null) {
            String[] numbers = new String[tv_numbers.length];
            for (int i = 0; i < tv_numbers.length; i++) {
                numbers[i] = tv_numbers[i].getText().toString();
            }
            mListener.onCarNumberChanged(numbers);
        }
    }

    /**
     * 设置文本
     *
     * @param text     "京" "A" "B" "1" "2" "5" "9"
     * @param reSelect true 默认跳转到的下一个 false 仅刷新数据
     */
    public void setText(String text, boolean reSelect) {
        String str;

        // Splits text into one UTF-16 char per box; boxes past the text's end are cleared and
        // characters beyond the eighth are dropped.
        for (int i = 0; i < tv_numbers.length; i++) {
            if (text != null && i < text.length()) {
                str = text.substring(i, i + 1);
            } else {
                str = "";
            }
            //最后一位
            if (i == tv_numbers.length - 1) {
                if (str != null && !str.equals("")) {
                    tv_numbers[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mSizeNormal);
                } else {
                    //清空后，变成小字bg
                    tv_numbers[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mSizeSmall);
                }
            }
            tv_numbers[i].setText(str);
        }


        if (reSelect) {//选中下一个
            // Selects the first box after the text, clamped to the last box: "京A12345" has length
            // 7 and selects box 7, an eight-char text is clamped to 7, and null selects box 0.
            int index = text == null ? 0 : text.length();
                setSelected(index > tv_numbers.length - 1 ? tv_numbers.length - 1 : index);
        }

        carNumberChanged();
    }

    /**
     * 获取输入框内容
     */
    public String getText() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < tv_numbers.length; i++) {
            sb.append(tv_numbers[i].getText().toString());
        }

        return sb.toString();
    }

    /**
     * 输入一个字
     *
     * @param str       "京" "A" "B" "1" "2" "5" "9"
     * @param autoPoint true 自动跳转下一个输入框 false 停留当前输入框，不跳转
     */
    public void inputText(String str, boolean autoPoint) {
        setText(mIndex, str);

        if (autoPoint) {
            //选中下一个
            if (mIndex < tv_numbers.length - 1) {
                // Runs only below the last box; at box 7 the selection stays, so further input
                // overwrites box 7.
                setSelected(mIndex + 1);
            }
        }
    }

    /**
     * 删除一个字
     *
     * @param autoPoint true 自动跳转上一个输入框 false 停留当前输入框，不跳转
     */
    public void deleteText(boolean autoPoint) {
        setText(mIndex, "");

        if (autoPoint) {
            //选中上一个
            if (mIndex > 0) {
                // Runs only above box 0; at box 0 the selection stays, so further deletes keep
                // clearing box 0.
                setSelected(mIndex - 1);
            }
        }
    }

    /**
     * 判断输入是否完成
     */
    public boolean isInputCompleted() {
        String str;
        // Stops before the last box, so seven filled boxes count as complete whether or not box 7
        // has text.
        for (int i = 0; i < tv_numbers.length - 1; i++) {
            str = tv_numbers[i].getText().toString();
            if (str == null || str.equals("")) {
                return false;
            }
        }

        return true;
    }

    private class CarNumClickListener implements OnClickListener {

        private final int mIndex;

        public CarNumClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            setSelected(mIndex);
        }
    }

    public interface OnCarNumberSelectedListener {
        /**
         * 选中的车牌号输入框发生变化
         *
         * @param index
         */
        void onCarNumberSelected(int index);

        /**
         * 输入的车牌号发生变化
         *
         * @param numbers
         */
        void onCarNumberChanged(String[] numbers);
    }
}
