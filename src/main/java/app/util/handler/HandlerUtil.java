/*
 * A lazily created singleton that runs a Task after a delay. It either sends a delayed empty
 * message to a Handler with a callback, or posts a Runnable. Each call creates its own Handler on
 * the calling thread's Looper and returns it, so the caller can cancel it with
 * removeCallbacksAndMessages(null).
 */
package app.util.handler;

import android.os.Handler;

import java.util.ArrayList;

public class HandlerUtil {
    public static HandlerUtil instance = null;

    public interface Task {
        void execute();
    }

    public static HandlerUtil getInstance() {
        if (instance == null) {
            instance = new HandlerUtil();
        }
        return instance;
    }

    public HandlerUtil() {
        new ArrayList<>();
    }

    /**
     * The delay counts from now. A null task turns the message into a no-op.
     */
    public Handler scheduleMessage(final Task task, long delayMillis) {
        Handler handler = new Handler(new DelayedMessageCallback(task));
        handler.sendEmptyMessageDelayed(0, delayMillis);
        return handler;
    }

    public Handler postCallback(final Task task, int delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Task target = task;
                if (target != null) {
                    target.execute();
                }
            }
        }, (long) delayMillis);
        return handler;
    }
}
