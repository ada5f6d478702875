/*
 * Scripts the app from a system property and records each screen it reaches. start() brings the
 * device online, pauses frame callbacks, builds MainActivity into the field current, and then runs
 * the steps in order. Every lookup (view, withText) and every snapshot (show) goes to current, and
 * settle replaces current whenever an activity start is recorded, so a step after a navigation
 * acts on the new screen. settle keeps the looper's clock in pace with real time, so that answers
 * from network threads and delayed posts both arrive before the next snapshot.
 */
package com.jalrabex.arcfox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.TestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: MainActivity under Robolectric, its host here, with the report server from stubs/ on
 * loopback and the "report.server" setting pointing at it. The steps come from -Dsteps, separated
 * by ";": "type:ID=TEXT" types into the view with that id, "click:ID" clicks it, "tap:TEXT" clicks
 * the view showing that text, "wait" lets
 * pending work finish. Activities that the app starts are followed. After each step the screen
 * is saved as start-out/NN.png and the texts shown are printed. Not a test: surefire runs it only
 * when named (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class AppStart {
    private Activity current;

    @Test
    public void start() throws Exception {
        // Called before any activity exists; the returned address is not used here.
        TestServer.url();
        // The device is online: its active network is validated (the C46 screens check that).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Frames come only as the clock moves, so that endless animations (the moving car) let the looper idle.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through creation and resume, so the first snapshot shows a
        // laid-out screen.
        current = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(0, "start");
        // With no property, the split yields one empty step, which does nothing but still saves
        // 01.png after 00.png. split drops trailing empty parts, but an empty step between two
        // separators still takes a snapshot number.
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.startsWith("type:")) {
                // The limit of 2 keeps any later "=" in the text, so "type:et_user=a=b" types
                // "a=b". A step with no "=" has no parts[1] and ends the run with an exception.
                String[] parts = step.substring(5).split("=", 2);
                ((EditText) view(parts[0])).setText(parts[1]);
                settle(300);
            } else if (step.startsWith("click:")) {
                view(step.substring(6)).performClick();
                settle(1000);
            } else if (step.startsWith("tap:")) {
                // The search starts at current's decor view; when no shown view matches, withText
                // returns null and performClick throws.
                withText(current.getWindow().getDecorView(), step.substring(4)).performClick();
                settle(1000);
            } else if (step.equals("wait")) {
                settle(4000);
            } else if (!step.isEmpty()) {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            // Snapshot numbers run one ahead of the step index, since 00 is the screen before any
            // step.
            show(i + 1, step);
        }
    }

    private View view(String id) {
        // If the name is not an id in the app's package, no view is found, and the check below
        // names both the id and the screen.
        int res = current.getResources().getIdentifier(id, "id", current.getPackageName());
        View v = current.findViewById(res);
        if (v == null) {
            throw new IllegalArgumentException("no view " + id + " on " + current.getClass().getSimpleName());
        }
        return v;
    }

    /** The first shown view whose text starts with the given text (for views that have no id, such as added buttons). */
    private static View withText(View view, String text) {
        // A pre-order, depth-first search: a parent is tried before its children, and the first
        // child subtree holding a match wins. The match is by prefix, so "tap:Sub" would pick a
        // view showing "Submit". isShown also requires every ancestor to be visible, so views
        // under a hidden group are never picked.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper for a while, so that background answers land, and follows started activities. */
    private void settle(long millis) throws Exception {
        // This is a do-while, so even settle(0) runs one slice. Each slice advances the looper 50
        // ms and also sleeps 50 ms of real time, keeping the looper's clock in step with network
        // threads; a 1000 ms settle gives at most about ten slices.
        long end = System.currentTimeMillis() + millis;
        do {
            // The looper's clock moves with real time, so that delayed work (the requests' delay) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Starts made through the application context are checked before the current
            // activity's own. One start is followed per slice; it is built with its intent, so its
            // extras reach it, and it becomes current.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // An intent without a component is taken off the queue but not followed, since there
            // is no class to build.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // A last idle runs whatever became due during the final sleep, so the snapshot sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(int index, String step) throws Exception {
        View root = current.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so at least 1x1 is used.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Two-digit names keep the files in step order up to 99 (index 7 gives 07.png); the folder
        // is relative to the working directory and is made on first use.
        File out = new File("start-out", String.format("%02d.png", index));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + index + "] " + step + " -> " + current.getClass().getSimpleName() + " (" + out.getAbsolutePath() + ")\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view prunes its whole subtree. Each non-empty text, including EditText contents
        // and button labels since both are TextViews, goes on its own line, indented by two
        // spaces.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
