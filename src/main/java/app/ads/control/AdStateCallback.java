package app.ads.control;

/**
 * Receives the ad showing state held by {@link AdState}.
 */
public interface AdStateCallback {
}
