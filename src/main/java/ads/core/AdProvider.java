/*
 * Names the two ad sources that AdCallback.onShown reports.
 */
package ads.core;

public enum AdProvider {
    ADMOB, FACEBOOK
}
