/*
 * Receives a failure message from a channel's start-up, native or interstitial-native call.
 */
package sdk;

public interface PayCallback {
    void onFailed(String msg);
}
