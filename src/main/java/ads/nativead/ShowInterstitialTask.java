/*
 * Shows the interstitial only when it is enabled, created, loaded and not invalidated. Every other
 * outcome, including show() returning false, reports onAdDismissed, so a waiting listener hears
 * back in each case. A successful show sends nothing here, and later events come through
 * InterstitialListener.
 */
package ads.nativead;

import ads.core.Action;

public class ShowInterstitialTask implements Action {

    public final AdManager instance;

    public ShowInterstitialTask(AdManager instance) {
        this.instance = instance;
    }

    @Override
    public void execute() {
        if (!this.instance.enabled) {
            if (this.instance.listener != null) {
                this.instance.listener.onAdDismissed();
            }
        } else if (this.instance.interstitialAd != null) {
            if (this.instance.interstitialAd.isAdLoaded() && !this.instance.interstitialAd.isAdInvalidated()) {
                // show() returning false counts as a dismissal, so the caller is not left waiting
                // for an event that will not come.
                if (!this.instance.interstitialAd.show() && this.instance.listener != null) {
                    this.instance.listener.onAdDismissed();
                }
            } else if (this.instance.listener != null) {
                this.instance.listener.onAdDismissed();
            }
        } else if (this.instance.listener != null) {
            this.instance.listener.onAdDismissed();
        }
    }
}
