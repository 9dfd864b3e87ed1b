/*
 * Notifies when an ad is shown and when it is dismissed.
 */
package ads.nativead;

public interface AdShowCallback {
    void onDismiss();
    void onShow();
}
