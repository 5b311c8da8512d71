/*
 * Drives the packaged app through a scripted session inside one Robolectric test. run() launches
 * it, then performs and reports each step in turn. The stack and requestCodes lists run in
 * parallel, with one entry per open activity, and follow() keeps them matched to what the
 * activities start and finish. run(ms) calls follow() after every 20 ms slice, so screen changes
 * are picked up between steps. find(), topDialog() and top() always act on the last stack entry,
 * so each step works on whatever the previous step left in front.
 */
package com.calnotra.tienlen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host here: runs it as a device would, under Robolectric. Launches the manifest's
 * launcher, runs the main looper forward, brings every started activity to the front and performs
 * the steps given in -Dsteps (space separated):
 * tap:ID (tap:android:button1, tap:cards_user1[3] for a child), drag:ID:DX,DY, back, wait:MS,
 * start:CLASS[;key=value...] (CLASS relative to com.calnotra.tienlen, e.g. activity.ActivityXocDia).
 * After each step it prints the foreground activity, shown dialog, toasts and texts, and writes a PNG
 * of the screen under target/screens/. It holds no app logic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Used both to look up resource ids and to tell intents for this app from intents for any
     * other app.
     */
    private static final String PKG = "com.calnotra.tienlen";
    /**
     * Activity controllers in the order they were opened; the last one is the foreground activity.
     * Each index matches the same index in requestCodes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request code each activity was opened with, or -1 when nothing waits for its result.
     * follow() uses it to decide whether a result is handed back.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Toast count at the previous report, so a toast is printed only in the first report after it
     * appears.
     */
    private int toastsSeen;
    /**
     * Counts reports, including the launch, so the launch is step 1. It is used in the header and
     * as the PNG name prefix.
     */
    private int stepNo;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Code that checks the external storage state finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PKG);
        // The launcher gets -1 because no activity waits for its result.
        open(launch, -1);
        report("launch");
        String steps = System.getProperty("steps", "").trim();
        // The empty check matters: "".split gives one empty string, and perform("") would throw
        // "unknown step".
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            // '+' stands for a space because whitespace separates the steps. For example,
            // start:activity.X;name=Big+Bet gives the extra "Big Bet".
            perform(step.replace('+', ' '));
            report(step);
        }
    }

    private void perform(String step) throws Exception {
        // Back goes to the shown dialog if there is one, otherwise to the activity. A full press
        // is sent, down then up, because platform back handling acts on the up of a tracked press.
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(down);
                dialog.dispatchKeyEvent(up);
            } else {
                top().dispatchKeyEvent(down);
                top().dispatchKeyEvent(up);
            }
            // Every action step is followed by 400 ms, or 20 slices, so handler messages,
            // animations and newly started activities settle before the report.
            run(400);
        } else if (step.startsWith("wait:")) {
            // wait:1500 runs 75 slices of 20 ms.
            run(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            touch(step.substring(4), 0, 0);
            run(400);
        } else if (step.startsWith("drag:")) {
            // lastIndexOf(':') keeps ids that contain a colon whole. For example,
            // drag:android:button1:40,-10 gives the id "android:button1" and the offsets 40 and
            // -10.
            String[] by = step.substring(step.lastIndexOf(':') + 1).split(",");
            touch(step.substring(5, step.lastIndexOf(':')), Float.parseFloat(by[0]), Float.parseFloat(by[1]));
            run(400);
        } else if (step.startsWith("start:")) {
            // Every extra is put as a String. split("=", 2) keeps any further '=' in the value,
            // and a part without '=' throws ArrayIndexOutOfBoundsException.
            String[] parts = step.substring(6).split(";");
            Intent intent = new Intent().setComponent(new ComponentName(PKG, PKG + "." + parts[0]));
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
            open(intent, -1);
            run(400);
        } else {
            // An unrecognised step stops the test instead of being skipped.
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Finds a view by id name in the shown dialog, else in the foreground activity. */
    private View find(String spec) {
        // -1 means the spec names the view itself, not one of its children.
        int index = -1;
        if (spec.endsWith("]")) {
            // For example, "cards_user1[3]" becomes index 3 and spec "cards_user1".
            index = Integer.parseInt(spec.substring(spec.indexOf('[') + 1, spec.length() - 1));
            spec = spec.substring(0, spec.indexOf('['));
        }
        // The android: prefix looks the name up among the framework's ids, for example button1,
        // the positive button of an AlertDialog.
        boolean system = spec.startsWith("android:");
        String name = system ? spec.substring(8) : spec;
        // getIdentifier returns 0 for an unknown name. Both lookups are then skipped and the
        // exception below is thrown.
        int id = top().getResources().getIdentifier(name, "id", system ? "android" : PKG);
        View view = null;
        Dialog dialog = topDialog();
        // The dialog is searched first because its window sits above the activity's window.
        if (dialog != null && id != 0) view = dialog.getWindow().getDecorView().findViewById(id);
        if (view == null && id != 0) view = top().getWindow().getDecorView().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + spec + " on screen");
        // A child index needs the found view to be a ViewGroup. An index out of range gives null.
        return index < 0 ? view : ((ViewGroup) view).getChildAt(index);
    }

    /**
     * A finger down at the view's centre, moved by (dx, dy) pixels in ten steps (none for a tap),
     * and up, through its window, as a touch screen gives. A view that is not shown gets nothing.
     */
    private void touch(String spec, float dx, float dy) {
        View view = find(spec);
        // A hidden view is reported and skipped rather than failing, so the script keeps going.
        if (!view.isShown()) {
            System.out.println("[not on screen, not touched: " + spec + "]");
            return;
        }
        // A view that has not been laid out has no centre to hit, so it is clicked directly, and
        // any drag offset is dropped.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.performClick();
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates fit here because the events are dispatched to the root of that same
        // window.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        // The loop runs only for a drag. With dx=40, the moves go to x+4, x+8 … x+40 at 20 ms
        // steps up to 200 ms, and the up comes at 250 ms at the end point.
        for (int i = 1; (dx != 0 || dy != 0) && i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Runs the main looper and real threads forward together, in small slices. */
    private void run(long millis) throws InterruptedException {
        // Sleeping the same real time as the looper advances lets background threads keep pace
        // with the main thread's clock.
        for (long done = 0; done < millis; done += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
        }
    }

    /**
     * Opens started activities (an intent for another app is printed, and the foreground activity
     * goes to the background and back as when the user returns from that app), closes finished
     * ones and hands results back. Robolectric logs each start in two lists: both are consumed.
     */
    private void follow() {
        // The loop repeats because opening or closing one activity can cause another start or
        // finish, which the next pass handles.
        while (!stack.isEmpty()) {
            Activity top = top();
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                ComponentName target = started.intent.getComponent();
                // An intent with no component, such as a view intent for a URI, counts as going
                // outside the app.
                if (target == null || !target.getPackageName().equals(PKG)) {
                    System.out.println("[outside the app, and back: " + started.intent + "]");
                    stack.get(stack.size() - 1).pause().stop().restart().resume();
                } else {
                    open(started.intent, started.requestCode);
                }
                // Re-checks from the top, which may now be the activity just opened.
                continue;
            }
            // Lower activities that have finished, for example one that finished right after
            // starting the next, are dropped with their request codes. Walking downward keeps the
            // unvisited indexes valid while entries are removed.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    requestCodes.remove(i);
                    stack.remove(i).destroy();
                }
            }
            // An unfinished top ends the loop, so follow() returns only when nothing is pending.
            if (!top.isFinishing()) return;
            // The code is taken before the controller is popped so the two lists stay in step.
            int code = requestCodes.remove(requestCodes.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("[app closed]");
                return;
            }
            stack.get(stack.size() - 1).restart().resume();
            // A result is delivered only when the finished activity was started for one. top still
            // refers to the finished activity here, so its shadow supplies the result code and
            // data, and its class names the request intent.
            if (code >= 0) {
                shadowOf(top()).receiveResult(new Intent(top(), top.getClass()), shadow.getResultCode(),
                        shadow.getResultIntent());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            // The component's class must be loadable on the test classpath. Otherwise the step
            // fails with IllegalStateException.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The current front activity is paused and stopped before the new one is set up, as on
            // a device.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
            // Runs messages posted during create, start and resume before the caller continues.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        // Throws when the stack is empty, so callers check for that first, as report() does.
        return stack.get(stack.size() - 1).get();
    }

    /** The last shown dialog that still shows over the foreground activity. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so the newest one that still shows wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            // Unwraps theme wrappers down to the Activity, so a dialog that belongs to an activity
            // further down the stack is not picked up.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Dismissed dialogs stay in the shown list, so isShowing is checked as well.
            if (shown.get(i).isShowing() && context == top()) return shown.get(i);
        }
        return null;
    }

    private void report(String step) throws Exception {
        stepNo++;
        StringBuilder out = new StringBuilder("== step " + stepNo + " [" + step + "]\n");
        if (stack.isEmpty()) {
            System.out.println(out.append("activity: none (app closed)"));
            return;
        }
        out.append("activity: ").append(top().getClass().getSimpleName()).append('\n');
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append(" | ");
            texts(dialog.getWindow().getDecorView(), out);
            out.append('\n');
        }
        // Only the latest text is printed, even if several toasts appeared during one step.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = ShadowToast.shownToastCount();
        out.append("screen: ");
        texts(top().getWindow().getDecorView(), out);
        System.out.println(out);
        // For example, step 3 "tap:android:button1" is saved as "03-tap_android_button1.png", and
        // a later step with the same name overwrites it.
        screenshot(dialog, String.format("%02d-%s", stepNo, step.replaceAll("[^A-Za-z0-9_]", "_")));
    }

    private void texts(View view, StringBuilder out) {
        // INVISIBLE and GONE subtrees are skipped whole. The texts come in depth-first order, with
        // " | " after each.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void screenshot(Dialog dialog, String name) throws Exception {
        View root = top().getWindow().getDecorView();
        // A width of 0 means the window was never laid out, so no image is written.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            // The dialog's window is drawn on top, centred within the activity's image.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream file = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}
