/*
 * Shows three radio-button tabs with an image indicator beneath them that moves to the checked
 * tab. Indicator positions come from the screen width, so the three indicators and four equal gaps
 * span it. Checking a tab through the radio group animates the indicator. Clicking a tab whose
 * index differs from the stored one reports that index to the listener. setChecked changes the tab
 * state in code without calling the listener.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.evritor.community.utils.ScreenUtils;
import com.module.oplus.R;

public class FoodTabView extends RelativeLayout implements View.OnClickListener {

    private RadioButton[] radioButtons;

    private RadioGroup rb_tab_content;
    private ImageView iv_tab_indicator;
    /**
     * The indicator's current x offset in pixels, which is the start point of the next animation.
     */
    private int mCurrentIndicator = 0;
    private int mIndicatorWidth;
    private int mIndicatorInterval;

    private OnTabChoseListener mOnTabChoseListener = null;

    private int mCount = 3;
    private int mIndex = 0;     // 当前的索引

    public FoodTabView(Context context) {
        this(context, null);
    }

    public FoodTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_tab_food, this, true);
        rb_tab_content = (RadioGroup) findViewById(R.id.rg_tab_content);
        iv_tab_indicator = (ImageView) findViewById(R.id.iv_tab_indicator);
        radioButtons = new RadioButton[mCount];
        radioButtons[0] = (RadioButton)findViewById(R.id.rbtn_tab1);
        radioButtons[1] = (RadioButton)findViewById(R.id.rbtn_tab2);
        radioButtons[2] = (RadioButton)findViewById(R.id.rbtn_tab3);

        int iScreenWidth = ScreenUtils.getScreenWidth(context);
        mIndicatorWidth = getResources().getDimensionPixelSize(R.dimen.indicator_food_width);
        // Example: a 1080 px screen and 200 px indicators give (1080 - 600) / 4 = 120 px gaps, so
        // the indicators sit at x = 120, 440 and 760.
        mIndicatorInterval = (iScreenWidth - mIndicatorWidth*mCount)/(mCount+1);
        mCurrentIndicator = mIndicatorInterval;

        ViewGroup.LayoutParams lp = iv_tab_indicator.getLayoutParams();
        lp.width = mIndicatorWidth;
        iv_tab_indicator.setLayoutParams(lp);

        setListener();

        // Listeners are set first, so checking tab 0 also runs the check-change path, which places
        // the indicator at the first gap.
        setChecked(0);
        mIndex = 0;
    }

    private void setListener(){
        rb_tab_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = checkedIdToIndex(checkedId);
                moveAnimation(index);
            }
        });

        for(int i=0;i<mCount;i++){
            radioButtons[i].setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // A click on the tab already stored in mIndex is ignored. mIndex is updated only when a
        // listener is present to receive the new index.
        int index = checkedIdToIndex(v.getId());
        if(mIndex != index){
            if(mOnTabChoseListener != null){
                mOnTabChoseListener.OnTabChose(index);
                mIndex = index;
            }
        }
    }

    private int checkedIdToIndex(int checkedId){
        if(checkedId == R.id.rbtn_tab1){
            return 0;
        }else if(checkedId == R.id.rbtn_tab2){
            return 1;
        }else if(checkedId == R.id.rbtn_tab3){
            return 2;
        }
        // -1 marks an id that belongs to none of the three tabs.
        return -1;
    }

    private void moveAnimation(int to){
        // The target offset is the gap times (index + 1) plus the indicator width times index.
        // Fill-after keeps the indicator at the target once the animation ends, because its layout
        // position is never changed.
        int newPosition = mIndicatorInterval * (to+1) + mIndicatorWidth*to;
        TranslateAnimation ta = new TranslateAnimation(mCurrentIndicator, newPosition, 0, 0);
        ta.setInterpolator(new LinearInterpolator());
        ta.setDuration(100);
        ta.setFillAfter(true);
        iv_tab_indicator.startAnimation(ta);
        mCurrentIndicator = newPosition;
    }

    public void setOnTabChoseListener(OnTabChoseListener l){
        mOnTabChoseListener = l;
    }

    public int getCheckCount(){
        return mCount;
    }
    /**
     * 设置下标位置
     * @param index
     */
    public void setChecked(int index) {
        // Out-of-range indexes are ignored without changing any state.
        if(index < 0 || index >= mCount){
            return;
        }

        // The radio group's children are expected to alternate with other views, so tab index i is
        // child 2i + 1; for example, tab 2 is child 5.
        View rb = rb_tab_content.getChildAt((index*2) + 1);
        if (rb != null) {
            // Setting the offset before checking makes the triggered animation start and end at
            // the target, so the indicator is placed without sliding. A button that is already
            // checked triggers no animation at all.
            mCurrentIndicator = mIndicatorInterval * (index+1) + mIndicatorWidth*index;
            if (!((RadioButton)rb).isChecked()) {
                ((RadioButton)rb).setChecked(true);
            }
            mIndex = index;
        }
    }

    public interface OnTabChoseListener{
        void OnTabChose(int index);
    }
}
