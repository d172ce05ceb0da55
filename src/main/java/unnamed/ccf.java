package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state, so the one shared instance in cce.DEFAULT can serve every caller.
 */
final class ccf implements cce {

    @Override
    public Map<Class<?>, ccd> findProducers(Object listener) {
        return SubscriberFinder.findProducers(listener);
    }

    @Override
    public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
        return SubscriberFinder.findSubscribers(listener);
    }
}
