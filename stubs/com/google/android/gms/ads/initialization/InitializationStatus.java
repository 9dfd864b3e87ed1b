// Stand-in for Google Mobile Ads (play-services-ads 19.x): the status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
