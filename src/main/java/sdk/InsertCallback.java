/*
 * Passed to a channel's interstitial calls; it declares no methods.
 */
package sdk;

public interface InsertCallback {
}
