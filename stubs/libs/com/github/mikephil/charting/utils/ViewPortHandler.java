// Stand-in for MPAndroidChart 2.x's ViewPortHandler: the drawing area, unused here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
