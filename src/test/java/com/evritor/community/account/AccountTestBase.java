package com.evritor.community.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The account part's test helpers. */
public abstract class AccountTestBase extends AppTestBase {

    /** SuperToast keeps its queue across tests; a toast left by an earlier test would hold up the next ones. */
    @Before
    public void clearToasts() {
        SuperToast.cancelAllSuperToasts();
    }

    /** Whether a toast (plain or the app's SuperToast window) shows the text. */
    protected static boolean toast(String text) {
        if (text.equals(ShadowToast.getTextOfLatestToast())) return true;
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (hasText(v, text)) return true;
        return false;
    }

    protected static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
