package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One {@link Subscribe} method on one registered object. Two are equal when they wrap the same method of
 * the same object, so registering an object twice leaves one entry.
 */
class SubscriberMethod {
    final Object target;
    final Method method;
    private boolean valid = true;

    SubscriberMethod(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Called on unregister; an event still queued for this subscriber is then dropped.
     */
    public void invalidate() {
        valid = false;
    }

    public void handleEvent(Object event) throws InvocationTargetException {
        if (!valid) {
            throw new IllegalStateException(toString() + " has been invalidated and can no longer handle events.");
        }
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "[SubscriberMethod " + method + "]";
    }

    @Override
    public int hashCode() {
        return 31 * method.hashCode() + System.identityHashCode(target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SubscriberMethod)) {
            return false;
        }
        SubscriberMethod other = (SubscriberMethod) obj;
        return method.equals(other.method) && target == other.target;
    }
}
