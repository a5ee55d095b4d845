/*
 * Runs the app's launcher activity under Robolectric from a plain main method and prints the
 * visible texts of its first screen. main hands StartApp to JUnit, JUnit runs start, and start
 * walks the window's view tree through texts.
 */
package com.seltarix.sound.zsix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: it does the host's part, as Android would, under
 * Robolectric. It starts the launcher activity that the manifest names and prints what the first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner already sees it when it sets up the
        // Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when start passed; each failure's trace is printed to stderr
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's launcher entry, not a fixed class; if the
        // manifest names none, the package manager gives null and the next line throws.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view holds the laid-out first screen.
        View screen = Robolectric.buildActivity(activity, launcher).setup().get().getWindow().getDecorView();
        // Runs the tasks posted to the main looper, so work queued during startup has updated the
        // views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(String.join("\n", texts(screen)));
    }

    /**
     * The texts of the shown TextViews and QMUI titles under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view cuts off its whole subtree, so no text below it is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Only TextViews and QMUIQQFaceViews give text of their own; any other view adds nothing
        // itself, though its children are still walked.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        // Children are visited in index order and their lists appended after the parent's own
        // text, a depth-first pre-order; for example a title TextView followed by a group of two
        // buttons yields the title, then both button labels.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
