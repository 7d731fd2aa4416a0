/*
 * Callback that the native ad loaders of BaseActivity take along with their container.
 */
package app.core.model;

/**
 * Told when an ad has filled its container.
 */
public interface AdLoadCallback {
    void onSuccess();
}
