/*
 * Empty class with no state or behavior beyond Object's defaults.
 */
package ads.nativead;

public class AdPlaceholder {
}
