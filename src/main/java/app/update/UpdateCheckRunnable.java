package app.update;

import kotlin.jvm.internal.Intrinsics;

/**
 * Timeout side of the update check. Setting forceUpdate here makes the listener drop a result that
 * arrives later.
 */
public final class UpdateCheckRunnable implements Runnable {
    public final UpdateChecker checker;

    public UpdateCheckRunnable(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public final void run() {
        UpdateChecker updateChecker = this.checker;
        Intrinsics.checkNotNullParameter(updateChecker, "this$0");
        // Fall back to the cached update info if the remote check has not answered yet
        if (!updateChecker.showUpdateDialog) {
            updateChecker.forceUpdate = true;
            updateChecker.loadCachedUpdate();
            return;
        }
        updateChecker.forceUpdate = false;
    }
}
