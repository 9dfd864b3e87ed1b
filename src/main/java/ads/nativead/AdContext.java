/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package ads.nativead;

public interface AdContext {
}
