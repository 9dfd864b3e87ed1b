/*
 * Reports an ad load outcome: success, or failure with a message.
 */
package ads.nativead;

public interface AdLoadCallback {
    void onLoaded();
    void onError(String message);
}
