package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * DEFAULT routes both lookups through DefaultHandlerFinder to SubscriberFinder's static methods.
 */
interface HandlerFinder {
    public static final HandlerFinder DEFAULT = new DefaultHandlerFinder();

    public Map<Class<?>, EventProducer> findProducers(Object listener);

    public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener);
}
