// Stand-in for bottomsheet's BottomSheetLayout: shows a sheet view at the bottom over a dimmed content; each dismiss listener runs after every dismissal until it is removed.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BottomSheetLayout extends FrameLayout {
    private final Set<OnSheetDismissedListener> listeners = new CopyOnWriteArraySet<>();
    private View dim;
    private View sheet;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The sheet appears at once at full height, while the library slides it in with an animation
     * and can stop it at a peeked height.
     */
    public void showWithSheetView(View sheetView) {
        if (sheet != null) removeView(sheet);
        if (dim == null) {
            dim = new View(getContext());
            dim.setBackgroundColor(Color.argb(120, 0, 0, 0));
            dim.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSheet();
                }
            });
            addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        sheet = sheetView;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        listeners.add(listener);
    }

    public void removeOnSheetDismissedListener(OnSheetDismissedListener listener) {
        listeners.remove(listener);
    }

    public void dismissSheet() {
        if (sheet == null) return;
        removeView(sheet);
        removeView(dim);
        sheet = null;
        dim = null;
        for (OnSheetDismissedListener l : listeners) l.onDismissed(this);
    }
}
