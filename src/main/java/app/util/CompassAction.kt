/*
 * Names one app-update action and five compass feature actions.
 */
package app.util

enum class CompassAction {
    ACT_UPDATE_APP,
    COMPASS_FUNC_MAP,
    COMPASS_FUNC_THEME,
    COMPASS_FUNC_CAPTURE,
    COMPASS_FUNC_INFO,
    COMPASS_FUNC_SETTINGS;

}
