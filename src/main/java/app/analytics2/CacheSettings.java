package app.analytics2;

/**
 * This class stores the interval for which remote config will be cached,
 * 1 hour by default
 */
public class CacheSettings {

    /** remote config fetch interval in seconds, 1 hour by default */
    public static long fetchIntervalSeconds = 3600;
}
