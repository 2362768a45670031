/*
 * A thread that prepares a Looper for itself and then blocks running its message loop.
 */
package com.valnelix.oilv1.global;

import android.os.Looper;

class LooperThread extends Thread {
        final CrashHandler crashHandler;

        LooperThread(CrashHandler crashHandler) {
            this.crashHandler = crashHandler;
        }

        @Override
        public void run() {
            Looper.prepare();
            Looper.loop();
        }
}
