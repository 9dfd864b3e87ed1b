/*
 * Serializable holder of four AdMob unit id strings, each null until assigned.
 */
package app.ads;

import java.io.Serializable;

/**
 * Parameter to show admob parameter
 */

public class AdMobParameter implements Serializable {
    public String banner;
    public String full;
    public String reward;
    public String advanced;

    /**
     * Prints banner, full, advanced, then reward, plus a fixed open-ads entry that no field backs.
     */
    @Override
    public String toString() {
        return "KeyAdMobParameter{" +
                "KEY_ADMOB_BANNER='" + banner + '\'' +
                ", KEY_ADMOB_FULL='" + full + '\'' +
                ", KEY_ADMOB_ADVANCED='" + advanced + '\'' +
                ", KEY_ADMOB_REWARD='" + reward + '\'' +
                ", KEY_ADMOB_OPEN_ADS='" + null + '\'' +
                '}';
    }
}
