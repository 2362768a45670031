/*
 * Reads the launcher intent from the package manager and builds that activity. It then builds,
 * with the recorded intent, whichever activity the launcher started next. Every wait goes through
 * the shared helper that pumps the main looper until network-filled views appear, and the result
 * is a printed view tree.
 */
package com.valnelix.oilv1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host (not a test; it asserts nothing): launches the
 * manifest's launcher activity, follows it to the next screen as the system would, lets the home
 * tab load from the backend and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest, so the run follows whatever activity the
        // manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName());
        waitFor("the splash to go on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // get, unlike the peek above, consumes the recorded intent, so the next activity is built
        // from exactly what the splash started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("then " + main.getClass().getSimpleName());
        RecyclerView packages = (RecyclerView) main.findViewById(R.id.rv_package);
        ViewGroup notices = (ViewGroup) main.findViewById(R.id.marqueeView);
        // Waits until the package list has items and the notice bar has children before going on.
        waitFor("the home tab's data", () -> packages.getAdapter().getItemCount() > 0 && notices.getChildCount() > 0);
        // Waiting until no layout is pending means the printed views reflect their final layout.
        waitFor("the screen to settle", () -> !main.getWindow().getDecorView().isLayoutRequested());
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids above 0xffffff are looked up by name; generated view ids stay below that and
        // have no resource entry to name.
        String id = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Images print whether a drawable is set and any content description, for example "
        // image:false".
        if (view instanceof ImageView) text = " image:" + (((ImageView) view).getDrawable() != null)
                + (view.getContentDescription() != null ? " \"" + view.getContentDescription() + "\"" : "");
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
