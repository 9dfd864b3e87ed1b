package app.update;

import android.app.Activity;

import app.shared.data.local.store.prefs.AppPrefs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.RestClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result side of the update check. It shares forceUpdate and showUpdateDialog with
 * UpdateCheckRunnable, and whichever of the two runs first decides the path.
 */
public final class UpdateCheckListener implements OnCompleteListener<Void> {
    public final UpdateChecker owner;
    public final FirebaseRemoteConfig remoteConfig;

    public UpdateCheckListener(UpdateChecker updateChecker, FirebaseRemoteConfig remoteConfig) {
        this.owner = updateChecker;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        UpdateChecker updateChecker = this.owner;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Intrinsics.checkNotNullParameter(updateChecker, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // If forceUpdate is set, the fallback has already loaded cached info, so this late result
        // is dropped.
        if (!updateChecker.forceUpdate) {
            // Set before any branch, so a later fallback run sees the check as answered.
            updateChecker.showUpdateDialog = true;
            remoteConfig.activate();
            if (task.isSuccessful()) {
                int checkUpdate = (int) remoteConfig.getLong("DIGITAL_COMPASS_CHECK_UPDATE_APP");
                // Ask the server only when the remote value differs from the stored one
                if (checkUpdate != AppPrefs.getInt("CHECK_UPDATE", 1)) {
                    AppPrefs.putInt("CHECK_UPDATE", checkUpdate);
                    // Without an activity, the new value is already stored but no request is made
                    // and nothing is shown.
                    if (updateChecker.activity != null) {
                        ApiService service = RestClient.getInstance().getService();
                        Activity activity = updateChecker.activity;
                        Intrinsics.checkNotNull(activity);
                        service.getCheckUpdate(activity.getPackageName(), AppPrefs.getLanguageCode()).enqueue(new UpdateCheckCallback(updateChecker));
                        return;
                    }
                    return;
                }
                updateChecker.loadCachedUpdate();
                return;
            }
            updateChecker.loadCachedUpdate();
        }
    }
}
