/*
 * Events from a channel's rewarded video, which AdManager passes on to VideoCallback.
 */
package adsdk;

public interface RewardVideoListener {
    void onLoaded();

    void onError(String msg);

    void onDisplayed();

    void onRewarded();
}
