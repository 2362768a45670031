/*
 * Tests the discover tab. openFind checks its radio button so MainActivity puts FindYouFragment in
 * fl_main. The tests then wait for the message list, call the JavaScript object registered on the
 * WebView as findYou, and feed error answers to the message callback.
 */
package com.valnelix.oilv1.ui.fragment;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valnelix.oilv1.R;
import com.valnelix.oilv1.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.valnelix.oilv1.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindYouFragmentTest {

    private FindYouFragment openFind() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_find)).setChecked(true);
        // The tab switch is expected to have happened synchronously, since the fragment is read
        // right after setChecked.
        return (FindYouFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    @Test
    public void findTabLoadsMessages() {
        FindYouFragment find = openFind();
        waitFor("messages", () -> find.mediaAdapter.getItemCount() > 0);
        assertEquals(10, find.mediaAdapter.getItemCount());
    }

    @Test
    public void pageScriptSetsTitle() {
        FindYouFragment find = openFind();
        FindYouFragment.FindYouMessenger messenger = (FindYouFragment.FindYouMessenger)
                shadowOf((WebView) find.getView().findViewById(R.id.web_view)).getJavascriptInterface("findYou");
        messenger.setActionBar("发现");
        // Idling the main looper runs any work setActionBar posted before tv_title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发现", ((TextView) find.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void messageErrorsToast() {
        // A fragment that was never attached is enough here. Codes 9999, 9998 and 1000 all give
        // the same system-error toast, and a network failure toasts the check-network text.
        FindYouMessageCallback callback = new FindYouMessageCallback(new FindYouFragment());
        for (String code : new String[]{"9999", "9998", "1000"}) {
            ShadowToast.reset();
            callback.onSuccess("{\"success\":false,\"errorCode\":\"" + code + "\"}");
            assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
        }
        callback.onFailure(null, new IOException());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
