/*
 * Runs its HandlerUtil.Task when a message arrives. HandlerUtil.scheduleMessage pairs it with a
 * delayed empty message.
 */
package app.util.handler;

import android.os.Handler;
import android.os.Message;

public final class DelayedMessageCallback implements Handler.Callback {
    public final HandlerUtil.Task callback;

    public DelayedMessageCallback(HandlerUtil.Task task) {
        this.callback = task;
    }

    @Override
    public final boolean handleMessage(Message message) {
        HandlerUtil.Task task = this.callback;
        if (task != null) {
            task.execute();
        }
        // Returning true marks the message as handled.
        return true;
    }
}
