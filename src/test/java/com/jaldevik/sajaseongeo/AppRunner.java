package com.jaldevik.sajaseongeo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does: the manifest's launcher activity, with the main looper idled
 * while the splash's worker thread runs, until the splash has opened the next screen.
 */
public final class AppRunner {

    /** What one launch showed and where it went. */
    public static final class Launch {
        public final List<String> statusLines = new ArrayList<>();
        public Activity splash;
        public Intent next;
    }

    public static Launch launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest lets the test follow a change of the start
        // screen without edits.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        Launch launch = new Launch();
        // Watches textViewStatus from the end of onCreate, before any status message is handled.
        Application.ActivityLifecycleCallbacks watcher = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostCreated(Activity activity, Bundle state) {
                ((TextView) activity.findViewById(R.id.textViewStatus)).addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    // Empty texts are skipped so that a cleared status line is not recorded as a
                    // message.
                    @Override public void afterTextChanged(Editable s) { if (s.length() > 0) launch.statusLines.add(s.toString()); }
                });
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        };
        app.registerActivityLifecycleCallbacks(watcher);
        launch.splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Unregistered right after setup so that screens opened later, which may have no
        // textViewStatus, are never watched.
        app.unregisterActivityLifecycleCallbacks(watcher);
        // Hitting the 30 s cap is not an error here; next may then be null and callers must check
        // it.
        idleUntil(() -> launch.splash.isFinishing(), 30000);
        // Peeking leaves the intent queued, so openNext can still take it from the splash
        // afterwards.
        launch.next = shadowOf(launch.splash).peekNextStartedActivity();
        return launch;
    }

    /** Builds the screen that {@code from} started last, after checking that it is {@code expected}. */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // This takes the intent off the queue; a second call returns the one after it, or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null next lands in the message as "got null" rather than throwing a
        // NullPointerException.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Launches the app and returns the home screen that the splash opened. */
    public static MainActivity home() throws Exception {
        return openNext(launch().splash, MainActivity.class);
    }

    /** Launches the app and taps a home menu image, returning the screen it opened. */
    public static <T extends Activity> T openFromHome(int menuId, Class<T> expected) throws Exception {
        MainActivity home = home();
        home.findViewById(menuId).performClick();
        return openNext(home, expected);
    }

    public static void idleFor(long millis) throws InterruptedException {
        idleUntil(() -> false, millis);
    }

    /** Idles the main looper, with short real sleeps for the app's worker threads, until done. */
    public static void idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Running out of time returns quietly, like success; callers assert on the state
        // themselves.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // The looper is idled at least once, even when the timeout is zero.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) return;
            // Real sleeps give the app's worker threads time to post their messages to the main
            // looper.
            Thread.sleep(10);
        }
    }
}
