/*
 * A single global switch, true at start, which any code may change.
 */
package ads.core.handler;

public class AppFlags {
    public static boolean enabled = true;
}
