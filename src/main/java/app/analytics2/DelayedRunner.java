package app.analytics2;

import android.os.Handler;

/**
 * Holds a handler together with a task for it.
 */
public class DelayedRunner {

    /**
     * Plain holder: both fields start null and are filled in by the caller.
     */
    public Handler handler;
    public Runnable runnable;
}
