package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * DEFAULT routes both lookups through ccf to SubscriberFinder's static methods.
 */
interface cce {
    public static final cce DEFAULT = new ccf();

    public Map<Class<?>, ccd> findProducers(Object listener);

    public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener);
}
