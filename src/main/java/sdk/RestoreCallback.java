/*
 * Reports the restored product ids as one string, or a failure message.
 */
package sdk;

public interface RestoreCallback {
    void onSuccess(String productIds);

    void onFailed(String msg);
}
