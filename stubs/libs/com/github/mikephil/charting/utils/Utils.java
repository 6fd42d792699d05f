// Stand-in for MPAndroidChart 2.x's Utils: init needs nothing here.
package com.github.mikephil.charting.utils;

import android.content.Context;

public final class Utils {
    public static void init(Context context) {
    }
}
