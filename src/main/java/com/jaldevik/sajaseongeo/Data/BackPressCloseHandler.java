package com.jaldevik.sajaseongeo.Data;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Back key on the home screen: the first press only shows a toast, a second press within 2 s
 * finishes the activity. A press after that counts as a first press again.
 */
public class BackPressCloseHandler {

    private static final long CLOSE_TIME = 2000;

    private final Activity activity;
    /**
     * Starts far enough in the past that the very first press always counts as a first press,
     * since uptime is never negative.
     */
    private long backKeyPressedTime = -CLOSE_TIME - 1;
    private Toast toast;

    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    public void onBackPressed() {
        long now = SystemClock.uptimeMillis();
        if (now > backKeyPressedTime + CLOSE_TIME) {
            backKeyPressedTime = now;
            toast = Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // The toast is never null here, because reaching this branch needs an earlier first press,
        // which created it.
        toast.cancel();
        activity.finish();
    }
}
