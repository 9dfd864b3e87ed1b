/*
 * Runs the stored Action, if non-null, for every message delivered, ignoring its contents, and
 * returns true so Handler.handleMessage is not called.
 */
package ads.core.handler;

import android.os.Handler;
import android.os.Message;

import ads.core.Action;

public class DelayedCallback implements Handler.Callback {
    public final Action callback;

    public DelayedCallback(NetworkUtils helper, Action callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (callback != null) {
            callback.execute();
        }
        return true;
    }
}
