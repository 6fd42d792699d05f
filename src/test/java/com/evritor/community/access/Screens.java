package com.evritor.community.access;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.community.AppTestBase;

import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the access tests share: following the app from screen to screen and reading what it shows. */
abstract class Screens extends AppTestBase {

    /** Grants what the screens ask for (location, camera, storage, phone state), as a person would. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void deliver(Activity parent, Intent started, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Starts the screen the app has just started, checking it is the expected one. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    static void clickRow(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks the view with the id inside a row of a RecyclerView. */
    static void clickRow(RecyclerView list, int position, int viewId) throws InterruptedException {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** The row of a list whose view shows the text, waiting for the list to fill. */
    static int rowOf(ListView list, String text) throws InterruptedException {
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return at[0];
    }

    static void clickRow(ListView list, String text) throws InterruptedException {
        int row = rowOf(list, text);
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, row, row);
    }

    /** The shown view (a TextView) with exactly this text under root, or null. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view of a screen that shows the text, waiting for it to appear. */
    static void clickText(Activity screen, String text) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = viewWithText(screen.getWindow().getDecorView(), text)) != null);
        click(found[0]);
    }

    /** The first RecyclerView under root, or null. */
    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** All texts a view shows, each followed by "|". */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
