/*
 * Checks both ways out of the splash screen under Robolectric. In the normal path the advert shows
 * for a while, then MainActivity starts and the splash finishes. In the failure path an image-load
 * exception starts MainActivity at once.
 */
package com.valnelix.oilv1.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdverActivityTest {

    @Test
    public void splashShowsTheAdvertThenGoesOn() {
        AdverActivity splash = Robolectric.setupActivity(AdverActivity.class);
        // Message 10001 being queued on the splash handler marks the delayed hand-off, so the next
        // assert proves nothing has started yet.
        waitFor("advert", () -> splash.handler.hasMessages(10001));
        assertNull("a short show first", shadowOf(splash).peekNextStartedActivity());
        waitFor("main", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedAdvertGoesOnAtOnce() {
        AdverActivity splash = Robolectric.setupActivity(AdverActivity.class);
        // The exception goes straight to the listener, so the start must already be recorded when
        // onException returns.
        new AdverImageListener(splash).onException(new Exception(), "", null, true);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
