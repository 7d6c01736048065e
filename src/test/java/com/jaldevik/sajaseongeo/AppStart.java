package com.jaldevik.sajaseongeo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the splash showed and the
 * screen it opened. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRunner.Launch launch = AppRunner.launch();
        System.out.println("Started " + launch.splash.getClass().getSimpleName());
        // Continuation lines of a multi-line status text are indented to stay under their first
        // line.
        for (String line : launch.statusLines) System.out.println("  " + line.replace("\n", "\n  "));
        // No screen was opened if the splash did not start one before launch gave up waiting.
        System.out.println(launch.next == null ? "No screen opened" : "Opened " + launch.next.getComponent().getShortClassName());
    }
}
