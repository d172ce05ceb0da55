/*
 * Callback interface with a single method, onCompleted, which takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface ActionCallback {
    void onCompleted();
}
