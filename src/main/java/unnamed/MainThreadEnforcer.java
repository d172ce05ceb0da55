/*
 * Throws IllegalStateException unless the caller's Looper is the main Looper, so a thread with no
 * Looper fails as well.
 */
package unnamed;

import android.os.Looper;

final class MainThreadEnforcer implements ThreadEnforcer {
    @Override
    public void enforce(EventBus bus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
        }
    }
}
