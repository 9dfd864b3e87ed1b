/*
 * Abstract listener for ad load, show, close and failure events; only onClosed has a default,
 * which does nothing.
 */
package ads.core;

public abstract class AdCallback {
    public abstract void onLoaded();
    public abstract void onShown(AdProvider adProvider);
    public void onClosed() {}
    public abstract void onFailed();
}
