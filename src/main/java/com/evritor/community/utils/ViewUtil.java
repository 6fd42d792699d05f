/*
 * Null-tolerant visibility setters: each ignores a null view and otherwise sets VISIBLE, INVISIBLE
 * or GONE.
 */
package com.evritor.community.utils;

import android.view.View;

public class ViewUtil {

    public static void visiable(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
