package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state, so the one shared instance in HandlerFinder.DEFAULT can serve every caller.
 */
final class DefaultHandlerFinder implements HandlerFinder {

    @Override
    public Map<Class<?>, EventProducer> findProducers(Object listener) {
        return SubscriberFinder.findProducers(listener);
    }

    @Override
    public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
        return SubscriberFinder.findSubscribers(listener);
    }
}
