/*
 * Checks app-level jobs under Robolectric: the crash handler's removal of old crash logs and its
 * writing of a dated log. It also checks the push registration callback's effect on shared
 * preferences and the notification click handler's launch target.
 */
package com.valnelix.oilv1.global;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.umeng.message.entity.UMessage;
import com.valnelix.oilv1.ui.activity.AdverActivity;
import com.valnelix.oilv1.util.DateUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Test
    public void crashIsLoggedAndOldLogsGo() throws Exception {
        // External storage is reported as mounted before the crash directory is set up and the
        // handler is initialised.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(CrashHandler.getCrashDir());
        dir.mkdirs();
        // Seeds logs dated six, five and four days back; init is then expected to delete the first
        // two and keep the four-day-old one.
        for (int offset : new int[]{-6, -5, -4}) {
            new File(dir, "crash-" + DateUtils.getDateByOffset(offset) + ".log").createNewFile();
        }
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(new File(dir, "crash-" + DateUtils.getDateByOffset(-6) + ".log").exists());
        assertFalse(new File(dir, "crash-" + DateUtils.getDateByOffset(-5) + ".log").exists());
        assertTrue(new File(dir, "crash-" + DateUtils.getDateByOffset(-4) + ".log").exists());

        // Invoked by reflection to write a crash log directly; the log is expected under today's
        // date (offset 0) and must hold the exception text and a versionCode entry.
        ReflectionHelpers.callInstanceMethod(CrashHandler.getInstance(), "handleException",
                ReflectionHelpers.ClassParameter.from(Throwable.class, new IllegalStateException("boom")));
        String log = new String(Files.readAllBytes(new File(dir, "crash-" + DateUtils.getDateByOffset(0) + ".log").toPath()), "UTF-8");
        assertTrue(log.contains("IllegalStateException: boom"));
        assertTrue(log.contains("versionCode="));
    }

    @Test
    public void pushCallbacksSetThePrefs() {
        LocalApplication app = LocalApplication.getInstance();
        // Success stores the device token and turns the push flag on; the following failure turns
        // it off.
        new PushRegisterCallback(app).onSuccess("token-1");
        assertEquals("token-1", LocalApplication.sharedPreferences.getString("deviceToken", ""));
        assertTrue(LocalApplication.sharedPreferences.getBoolean("isOpenUpush", false));
        new PushRegisterCallback(app).onFailure("x", "y");
        assertFalse(LocalApplication.sharedPreferences.getBoolean("isOpenUpush", true));
        // With FirstLog false, a later success leaves the flag at the value the failure set.
        app.editor.putBoolean("FirstLog", false).commit();
        new PushRegisterCallback(app).onSuccess("token-2");
        assertFalse("the user's choice stays", LocalApplication.sharedPreferences.getBoolean("isOpenUpush", true));
    }

    @Test
    public void notificationClickLaunchesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A notification whose after_open is go_app; handling its click is expected to start
        // AdverActivity.
        JSONObject message = new JSONObject("{\"msg_id\":\"1\",\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"text\":\"x\",\"after_open\":\"go_app\"}}");
        new NotificationClickHandler(LocalApplication.getInstance()).launchApp(app, new UMessage(message));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AdverActivity.class.getName(), started.getComponent().getClassName());
    }
}
