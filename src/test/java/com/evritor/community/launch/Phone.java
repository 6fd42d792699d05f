package com.evritor.community.launch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The person at the phone, for the launcher and the tests: the app's screens as a task stack (a screen that starts
 * another is paused and stopped under it; one that finishes gives way to the one under it, which gets its result when it
 * asked for one), the topmost window (a dialog or popup above the screen, then the screen), taps on ids and shown texts,
 * typing, back, and the toasts and field errors that a step brings.
 */
public class Phone {
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Activity caller;
        int requestCode = -1;
        boolean resumed;
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    /** The phone holds the media that the app plays (its raw sounds): two seconds each. */
    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * A phone's player tells its listener once prepared (Robolectric's only inside prepare, before the app sets it);
     * the start's and the tests' @Config register it.
     */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        protected void prepare() {
            super.prepare();
            new Handler(Looper.getMainLooper()).post(this::invokePreparedListener);
        }
    }

    /**
     * Back on a screen ends, as on a phone, in the screen's own finish(), where some screens set their result
     * (Robolectric's shadow calls only Activity's); the start's and the tests' @Config register it.
     */
    @Implements(Activity.class)
    public static class Back extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            realActivity.finish();
        }
    }

    /** Opens the app from its launcher icon. */
    public Activity startApp() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg));
    }

    /** Opens the screen the intent names (as from outside the app) and lets it load. */
    public Activity start(Intent intent) {
        open(intent, null, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Waits until the topmost screen is one of this class. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls) {
        until(() -> cls.isInstance(top()));
        return (T) top();
    }

    /** Runs the main looper and its clock while the network answers, until the condition holds (10 s at most). */
    public void until(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            follow();
            if (condition.getAsBoolean()) return;
            run(50);
        }
        follow();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out on " + top() + "; shown: " + texts());
    }

    /** Lets the app and the network run for about a second, following the screens that open and close. */
    public void settle() {
        for (int i = 0; i < 10; i++) {
            run(50);
            follow();
        }
    }

    private static void run(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private Bitmap frame;

    /** Draws the topmost screen, as the display does each frame: what moves on drawing (a pager's scroll) moves on. */
    private void frame() {
        View root = top() == null ? null : top().getWindow().getDecorView();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /** The screens started and finished since the last look. */
    private void follow() {
        frame();
        boolean changed = true;
        while (changed) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            // one queue for the whole app, read through any screen
            while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) started.add(0, next);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Activity caller = top();
            for (ShadowActivity.IntentForResult s : started) {
                open(s.intent, caller, s.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    remove(stack.get(i));
                    changed = true;
                }
            }
        }
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("-> outside the app: " + intent);
            return;
        }
        ActivityInfo info = target.activityInfo;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) remove(stack.get(stack.size() - 1));
        }
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).controller.get().getClass() == cls) at = i;
        boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if (at >= 0 && (reuse || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (singleTop && at == stack.size() - 1))) {
            while (stack.size() > at + 1) remove(stack.get(stack.size() - 1));
            Screen s = stack.get(at);
            if (reuse || singleTop) {
                if (s.resumed) s.controller.pause();
                s.controller.newIntent(intent);
                s.controller.resume();
                s.resumed = true;
                return;
            }
            remove(s);
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Screen s = new Screen();
        s.intent = intent;
        s.caller = caller;
        s.requestCode = requestCode;
        s.controller = Robolectric.buildActivity(cls, new Intent(intent));
        stack.add(s);
        s.controller.setup();
        s.resumed = true;
        if (below != null && !below.controller.get().isFinishing()) below.controller.stop();
    }

    private void remove(Screen s) {
        boolean wasTop = stack.indexOf(s) == stack.size() - 1;
        stack.remove(s);
        Activity done = s.controller.get();
        try {
            if (s.resumed) s.controller.pause();
            s.resumed = false;
            if (wasTop && !stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                below.controller.restart();
                if (s.requestCode >= 0 && s.caller == below.controller.get()) {
                    shadowOf(below.controller.get()).receiveResult(s.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                below.controller.resume();
                below.resumed = true;
            } else if (s.requestCode >= 0) {
                // a screen finishing under another (it started the next one and left) still answers its caller
                for (Screen c : stack) {
                    if (c.controller.get() == s.caller) shadowOf(s.caller).receiveResult(s.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
            s.controller.stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("closing " + done.getClass().getSimpleName() + ": " + e);
        }
    }

    /** Ends every screen, topmost first, as the end of the app's process would. */
    public void end() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            try {
                if (s.resumed) s.controller.pause();
                s.controller.stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that has ended already
            }
        }
        stack.clear();
    }

    /** The windows of the topmost screen, topmost first: its dialogs and popups, then the screen itself. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) return out;
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root == null || root == top.getWindow().getDecorView() || root.getVisibility() != View.VISIBLE) continue;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST) continue;
            if (activity(root.getContext()) == top) out.add(0, root);
        }
        out.add(top.getWindow().getDecorView());
        return out;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The shown view with this id name in the topmost windows (hidden ones passed over), else a hidden one, or null. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", pkg);
        if (id == 0) return null;
        View any = null;
        for (View w : windows()) {
            View v = shown(w, id);
            if (v != null) return v;
            if (any == null) any = w.findViewById(id);
        }
        return any;
    }

    private static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The text view on screen whose text contains the text, in the topmost window first; a scroll view is scrolled to
     * it, and lists are scrolled through to find it.
     */
    public TextView findText(String text) {
        for (View w : windows()) {
            TextView v = onScreen(w, text);
            if (v != null) return v;
            for (View list : lists(w, new ArrayList<>())) {
                int n = list instanceof RecyclerView ? (((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount())
                        : ((AbsListView) list).getCount();
                for (int i = 0; i < n; i++) {
                    if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(i);
                    else ((AbsListView) list).setSelection(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    v = onScreen(list, text);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    private static TextView onScreen(View root, String text) {
        List<TextView> found = new ArrayList<>();
        text(root, text, found);
        for (TextView v : found) if (v.getGlobalVisibleRect(new Rect())) return v;
        for (TextView v : found) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        return null;
    }

    private static void text(View v, String text, List<TextView> into) {
        if (!v.isShown()) return;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)
                && v.getWidth() > 0 && v.getHeight() > 0) into.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), text, into);
    }

    private static List<View> lists(View v, List<View> into) {
        if (!v.isShown()) return into;
        if (v instanceof RecyclerView || v instanceof AbsListView) into.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    /** Taps the shown view whose text contains the text. */
    public void tap(String text) {
        TextView v = findText(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + top() + "; shown: " + texts());
        tap(v);
    }

    /**
     * Taps a view as a finger would: its nearest clickable parent takes it, or the item click of the list row it is in;
     * not within the app's double-tap guard (500 ms) of the last tap.
     */
    public void tap(View v) {
        run(510);
        if (!v.isShown()) {
            System.out.println("hidden: " + name(v) + " on " + top().getClass().getName());
            return;
        }
        View target = v;
        while (target != null) {
            if (target instanceof RecyclerView || target.getParent() instanceof RecyclerView) {
                // a list row takes a finger's touch: the list's item touch listeners see it, then the row's click
                touch(target instanceof RecyclerView ? target : (View) target.getParent(), v);
                break;
            }
            if (target.getParent() instanceof AdapterView && !(target.hasOnClickListeners())) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                break;
            }
            if (target.hasOnClickListeners() || (target.isClickable() && !(target instanceof ViewGroup && target.getParent() == null))) {
                // a disabled view takes the finger's touch and does nothing
                if (target.isEnabled()) target.performClick();
                else System.out.println("disabled: " + name(target) + " on " + top().getClass().getName());
                break;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) v.performClick();
        settle();
    }

    private static String name(View v) {
        try {
            if (v.getId() > 0) return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // an id made in code
        }
        return v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
    }

    /** Answers the system's permission dialog over the topmost screen: allows what it asks for. */
    public void allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
    }

    /** A finger's touch on the middle of the view, given to the list it is in. */
    private static void touch(View list, View v) {
        int[] at = new int[2], origin = new int[2];
        v.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the wheel up by this many rows (down when negative), a row being a seventh of its height. */
    public void drag(View w, int rows) {
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f, step = w.getHeight() / 7f;
        long t = android.os.SystemClock.uptimeMillis();
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= Math.abs(rows); i++) {
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100 * i, android.view.MotionEvent.ACTION_MOVE, x, y - Math.signum(rows) * step * i, 0));
        }
        float end = y - rows * step;
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 5000, android.view.MotionEvent.ACTION_MOVE, x, end, 0));
        w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 5000, android.view.MotionEvent.ACTION_UP, x, end, 0));
        settle();
    }

    /** Types the text into the field with this id name. */
    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) throw new AssertionError("no field " + idName + " on " + top());
        ((TextView) v).setText(text);
    }

    /** Presses back: the topmost dialog or popup takes it, else the screen. */
    public void back() {
        List<View> w = windows();
        if (w.isEmpty()) return;
        if (w.size() > 1) {
            w.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** The texts shown in the topmost windows, for failure messages. */
    public String texts() {
        StringBuilder b = new StringBuilder();
        for (View w : windows()) collect(w, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** The toasts (Toast and SuperToast) shown and the field errors standing since the last call. */
    public List<String> messages() {
        List<String> out = new ArrayList<>();
        try {
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (!seen.add(t)) continue;
                Object shadow = Shadow.extract(t);
                Field text = shadow.getClass().getDeclaredField("text");
                text.setAccessible(true);
                out.add("toast: " + text.get(shadow));
            }
            Class<?> manager = Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast");
            Method get = manager.getDeclaredMethod("getInstance");
            get.setAccessible(true);
            Field queue = manager.getDeclaredField("mQueue");
            queue.setAccessible(true);
            for (Object t : (Queue<?>) queue.get(get.invoke(null))) {
                if (seen.add(t)) out.add("toast: " + t.getClass().getMethod("getText").invoke(t));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (View w : windows()) errors(w, out);
        return out;
    }

    private static void errors(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getError() != null) out.add("error: " + ((TextView) v).getError());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) errors(((ViewGroup) v).getChildAt(i), out);
    }

    /** Does one launcher step: "id" taps, "id=text" types, "t:TEXT" taps a shown text, "back", "wait". */
    public void step(String arg) {
        if (arg.equals("back")) {
            back();
        } else if (arg.equals("wait")) {
            for (int i = 0; i < 4; i++) settle();
        } else if (arg.startsWith("t:")) {
            tap(arg.substring(2));
        } else {
            String[] kv = arg.split("=", 2);
            View v = find(kv[0]);
            if (v == null) System.out.println("no view " + kv[0] + " on " + top().getClass().getName());
            else if (kv.length > 1) type(kv[0], kv[1]);
            else tap(v);
        }
    }

    /** Prints the view tree of the topmost window and saves its picture in the folder; returns the picture. */
    public File show(File dir, int shot) throws Exception {
        View root = windows().get(0);
        System.out.println("== " + top().getClass().getName() + (root == top().getWindow().getDecorView() ? "" : " (window above it)"));
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, shot + "-" + top().getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // an id made in code
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
