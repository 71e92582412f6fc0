/*
 * The game's rewarded video events; AdManager's listener calls all of them except onClosed.
 */
package sdk;

public interface VideoCallback {
    void onShown();

    void onRewarded();

    void onClosed();

    void onError(String msg);
}
