/*
 * Callback pair for reacting when something is shown and later dismissed.
 */
package app.ads.control

interface VisibilityCallback {
    fun onShow()
    fun onDismiss()
}
