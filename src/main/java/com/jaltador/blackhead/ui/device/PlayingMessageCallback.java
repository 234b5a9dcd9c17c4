/*
 * Forwards every message from the recording timer's Handler to PlayingActivity.onTimerMessage and
 * returns false, leaving it unconsumed.
 */
package com.jaltador.blackhead.ui.device;

import android.os.Handler;
import android.os.Message;

public final class PlayingMessageCallback implements Handler.Callback {

    public final PlayingActivity activity;

    public PlayingMessageCallback(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        activity.onTimerMessage(msg);
        return false;
    }
}
