package partner.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes ON_START to AppOpenAdsUtils.onStart by a direct call.
 */
public class AppOpenAdsUtils_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenAdsUtils mReceiver;

    public AppOpenAdsUtils_LifecycleAdapter(AppOpenAdsUtils receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onStart is bound to ON_START only, so ON_ANY dispatches do nothing here.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // record the call and skip it if it was already made; 1 marks onStart, so any
                    // later call through the same logger returns early.
                    if (!logger.approveCall("onStart", 1)) {
                        return;
                    }
                }
                // Without a logger, every ON_START reaches onStart.
                this.mReceiver.onStart();
            }
        }
    }
}
