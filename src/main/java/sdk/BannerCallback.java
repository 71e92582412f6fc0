/*
 * Handed to a channel's banner setup; it declares no methods.
 */
package sdk;

public interface BannerCallback {
}
