/*
 * Gives the compass screen a read-only view of AdManager's unit ids. Each getAdsConfig call reads
 * adParameter afresh, so the result reflects initAds whenever that has run.
 */
package adsettings;

import app.ads.AdManager;
import app.ads.AdMobParameter;
import app.ads.AdParameter;
import app.ads.FacebookParameter;

/**
 * The hub's unit ids under the names the compass screen reads: adsConfig is AdManager.adParameter
 * (null until initAds), its primary units AdMob's and its secondary units Facebook's.
 */
public final class AdsConfigStore {
    public static AdsConfigStore instance;

    public static AdsConfigStore getInstance() {
        if (instance == null) {
            instance = new AdsConfigStore();
        }
        return instance;
    }

    public AdsConfig getAdsConfig() {
        AdParameter parameter = AdManager.getInstance().adParameter;
        // A new AdsConfig is built on each call and shares its parameter objects with the hub.
        // Callers must handle null before initAds.
        return parameter == null ? null : new AdsConfig(parameter);
    }

    public static final class AdsConfig {
        public final AdMobParameter primaryUnitId;
        public final FacebookParameter secondaryUnitId;

        /**
         * Package-private, so only getAdsConfig builds one, always from a non-null parameter.
         */
        AdsConfig(AdParameter parameter) {
            primaryUnitId = parameter.admobParameter;
            secondaryUnitId = parameter.facebookParameter;
        }
    }
}
