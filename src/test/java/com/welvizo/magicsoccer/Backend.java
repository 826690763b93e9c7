package com.welvizo.magicsoccer;

import android.os.Looper;
import android.view.View;

import com.welvizo.magicsoccer.server.BackendServer;
import com.welvizo.magicsoccer.utils.ButtonUtils;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The one test helper: starts the backend stand-in once, points the app at it (api.url), resets
 * its state (and the debounced clicks) for each test, waits for work on Rx io threads to reach the
 * main looper, and clicks.
 */
public final class Backend {
    /**
     * One server per JVM: the first start() creates it and later calls only reset it.
     */
    private static BackendServer server;

    private Backend() {
    }

    /** The backend stand-in in its seeded state. */
    public static BackendServer start() {
        try {
            if (server == null) {
                server = new BackendServer();
                server.start();
            } else {
                server.reset();
            }
            // Set again on every call because tests point api.url elsewhere.
            System.setProperty("api.url", server.url());
            System.setProperty("ws.url", server.wsUrl());
            // ButtonUtils keeps the last accepted click of each key in a static map; clicks of an
            // earlier test must not count as fast double clicks in this one.
            java.lang.reflect.Field clicks = ButtonUtils.class.getDeclaredField("lastClickTimes");
            // The field is static, hence get(null). Access is opened so it can be read whatever
            // its visibility.
            clicks.setAccessible(true);
            ((java.util.Map<?, ?>) clicks.get(null)).clear();
            return server;
        } catch (Exception e) {
            // Wrapped so callers need not declare checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Clicks a view and runs the main looper, which also re-enables ButterKnife's debounced clicks
     * (their flag is static, and stays off when its re-enable message is left in the queue).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) {
        // The deadline is on the wall clock: Rx io threads run in real time, not on the looper's
        // clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling first lets results already posted count before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // Gives the io threads time to post before the next idle.
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            // A timeout, or an assertion failing inside the condition, passes through unwrapped.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
