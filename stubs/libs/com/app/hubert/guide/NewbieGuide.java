// Stand-in for NewbieGuide: shows each labelled guide once, its pages one after another as plain overlays.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Returns nothing, whereas the library's show gives a Controller. It also accepts a
         * missing label where the library throws.
         */
        public void show() {
            SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            if (shown.getBoolean(label, false)) return;
            shown.edit().putBoolean(label, true).apply();
            showPage(0);
        }

        private void showPage(int index) {
            if (index < pages.size()) pages.get(index).show(activity, () -> showPage(index + 1));
        }
    }
}
