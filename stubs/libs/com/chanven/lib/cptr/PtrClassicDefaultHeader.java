// Stand-in for cptr's PtrClassicDefaultHeader: a spinner and a status line with the last update time, saved under the given key.
package com.chanven.lib.cptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PtrClassicDefaultHeader extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;
    private String key;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad / 2, 0, 0, 0);
        addView(text);
    }

    public void setLastUpdateTimeKey(String key) {
        this.key = key;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        key = object.getClass().getName();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("stub_ptr_last_update", Context.MODE_PRIVATE);
    }

    void onPull(boolean overThreshold) {
        progress.setVisibility(GONE);
        long last = key == null ? 0 : prefs().getLong(key, 0);
        // Unlike the library header, which has a rotating arrow and takes its labels from
        // resources, this stub draws no arrow and uses fixed strings.
        text.setText((overThreshold ? "释放刷新" : "下拉刷新")
                + (last > 0 ? "\n上次更新 " + DateFormat.format("MM-dd HH:mm", last) : ""));
    }

    void onRefreshBegin() {
        progress.setVisibility(View.VISIBLE);
        text.setText("正在刷新...");
    }

    void onRefreshComplete() {
        progress.setVisibility(GONE);
        text.setText("刷新完成");
        if (key != null) prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
