/*
 * Wraps a target and one of its methods so EventBus can call it reflectively, compare producers on
 * unregister and stop calling it after invalidate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One {@link Produce} method on one registered object: it produces the current event of its return
 * type for each subscriber that registers later.
 */
class EventProducer {
    final Object target;
    final Method method;
    private boolean valid = true;

    EventProducer(Object target, Method method) {
        this.target = target;
        this.method = method;
        // This makes private producer methods callable, which is why IllegalAccessException is
        // treated as impossible below.
        method.setAccessible(true);
    }

    public boolean isValid() {
        return valid;
    }

    public void invalidate() {
        valid = false;
    }

    public Object produceEvent() throws InvocationTargetException {
        if (!valid) {
            throw new IllegalStateException(toString() + " has been invalidated and can no longer produce events.");
        }
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "[Producer " + method + "]";
    }

    @Override
    public int hashCode() {
        return 31 * method.hashCode() + System.identityHashCode(target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EventProducer)) {
            return false;
        }
        EventProducer other = (EventProducer) obj;
        // The target is compared by identity, not equals, so two equal but distinct objects keep
        // separate producers.
        return method.equals(other.method) && target == other.target;
    }
}
