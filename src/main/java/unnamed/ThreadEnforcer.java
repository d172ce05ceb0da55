package unnamed;

/**
 * Enforces a policy on which thread an {@link EventBus} must be called from.
 */
public interface ThreadEnforcer {

    /**
     * No enforcement; an event bus using this policy may be accessed by any thread.
     */
    public static final ThreadEnforcer ANY = new AnyThreadEnforcer();
    /**
     * Enforce access from the Android main thread. Calls from another thread will result in
     * an {@link IllegalStateException}.
     */
    public static final ThreadEnforcer MAIN = new MainThreadEnforcer();

    /**
     * Checks that the given event bus is allowed to be accessed from the caller's thread.
     * 
     * @param bus the event bus object.
     * @throws IllegalStateException if the caller's thread is not allowed
     */
    public void enforce(EventBus bus);
}
