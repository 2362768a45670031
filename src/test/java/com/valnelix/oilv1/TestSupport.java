package com.valnelix.oilv1;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper, its clock going on with real time, until a condition holds: network
 * results arrive on OkHttp's threads and are posted to the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Fails 15 seconds after the first check. A condition that already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // idleFor advances the looper clock and runs due tasks, and the sleep gives OkHttp
            // threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
