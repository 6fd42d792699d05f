/*
 * Callbacks that WheelView sends once when a drag or fling begins and once when the wheel has
 * settled.
 */
package com.evritor.community.datepicker.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
