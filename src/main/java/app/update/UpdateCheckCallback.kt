/*
 * Handles the result of an update check for UpdateChecker. A failure falls back to the last cached
 * update, and a success caches the new AppUpdate as JSON before prompting.
 */
package app.update

import com.google.gson.Gson
import com.galvofen.networklibs.core.model.AppUpdate
import com.galvofen.networklibs.core.network.NetResponse
import com.galvofen.networklibs.core.network.NetworkCallback
import com.galvofen.networklibs.core.network.NetworkError

import app.shared.data.local.store.prefs.AppPrefs

internal class UpdateCheckCallback constructor(
    private val checker: UpdateChecker
) : NetworkCallback<NetResponse<AppUpdate>>() {
    override fun onFailed(error: NetworkError) {
        checker.loadCachedUpdate()
    }

    override fun onSuccess(`object`: NetResponse<AppUpdate>?) {
        val response = `object` as NetResponse<*>?
        if (response != null) {
            val appUpdate = response.data as AppUpdate
            val json = Gson().toJson(appUpdate)
            // Stored under the same key that loadCachedUpdate reads, so a later failed check can
            // still prompt from this data.
            AppPrefs.putString("APP_UPDATE", json)
            val activity = checker.activity
            if (activity != null) {
                checker.promptUpdate(activity, appUpdate.appInfo)
            }
        }
    }
}
