/*
 * Builds and shows the update dialog for one AppInfo. It picks the text by language and passes an
 * empty title, the switch URL and the force flag to UpdateDialog. Clicks go to an
 * UpdateUrlListener for the same activity. As a Runnable it may run after a delay, so the
 * activity's state is checked only when it runs.
 */
package app.update;

import android.app.Activity;

import app.dialog.UpdateDialog;
import app.shared.data.local.store.prefs.AppPrefs;

import com.galvofen.networklibs.core.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class UpdateDialogRunnable implements Runnable {
    public final UpdateChecker checker;
    public final Activity activity;
    public final AppInfo appInfo;
    /**
     * This is a copy taken at construction, so later changes to UpdateChecker.forceUpdate do not
     * affect this dialog.
     */
    public final boolean forceUpdate;

    public UpdateDialogRunnable(UpdateChecker updateChecker, Activity activity, AppInfo appInfo, boolean forceUpdate) {
        this.checker = updateChecker;
        this.activity = activity;
        this.appInfo = appInfo;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        String str;
        Intrinsics.checkNotNullParameter(checker, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(appInfo, "$it");
        // The Vietnamese text is used only when AppPrefs.getLanguageCode() equals "vi" ignoring case. Every other
        // value gets the English text.
        if (AppPrefs.getLanguageCode().equalsIgnoreCase(new Locale("vi").getLanguage())) {
            str = appInfo.getUpdateVi();
        } else {
            str = appInfo.getUpdateEn();
        }
        // Throws if the chosen text is null, before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(str, "strUpdate");
        String urlSwitch = appInfo.getUrlSwitch();
        Intrinsics.checkNotNullExpressionValue(urlSwitch, "appInfo.urlSwitch");
        UpdateDialog updateDialog = new UpdateDialog(activity, "", str, forceUpdate, urlSwitch);
        updateDialog.onUpdateClickListener = new UpdateUrlListener(activity);
        // A finishing or destroyed activity may no longer have a window. In that case the dialog
        // is built but never shown.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            updateDialog.show();
        }
    }
}
