/*
 * Runs its task, if any, on every message regardless of what or data. It returns true so the
 * Handler's own handleMessage is skipped.
 */
package app.util.handler;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final HandlerUtil.Task callback;

    public MessageCallback(HandlerUtil.Task task) {
        this.callback = task;
    }

    @Override
    public final boolean handleMessage(Message message) {
        HandlerUtil.Task task = this.callback;
        if (task != null) {
            task.execute();
        }
        return true;
    }
}
