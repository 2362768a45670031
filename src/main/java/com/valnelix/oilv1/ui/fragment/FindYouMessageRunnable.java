/*
 * When run, sends the stored actionbar string to the owning fragment's handler as a message with
 * what set to 0, so the handler decides what happens with the value.
 */
package com.valnelix.oilv1.ui.fragment;

import android.os.Message;

class FindYouMessageRunnable implements Runnable {
    final FindYouFragment.FindYouMessenger messenger;
    final String actionbar;

    FindYouMessageRunnable(FindYouFragment.FindYouMessenger fm, String actionbar) {
        this.messenger = fm;
        this.actionbar = actionbar;
    }

    @Override
    public void run() {
        // obtainMessage takes a Message from the handler's pool with its target already set to
        // that handler.
        Message message = messenger.fragment.handler.obtainMessage();
        message.what = 0;
        message.obj = actionbar;
        messenger.fragment.handler.sendMessage(message);
    }
}
