package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the {@link cch} (subscriber: one parameter, the event type) and {@link ccg} (producer: no
 * parameter, returns the event type) methods of an object, its superclasses included. An object
 * without them gives empty maps.
 */
final class SubscriberFinder {

    private SubscriberFinder() {
    }

    static Map<Class<?>, ccd> findProducers(Object listener) {
        Map<Class<?>, ccd> producers = new HashMap<Class<?>, ccd>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(ccg.class)) {
                    continue;
                }
                Class<?> type = method.getReturnType();
                if (method.getParameterTypes().length != 0 || type == void.class || type.isPrimitive()) {
                    throw new IllegalArgumentException("Method " + method + " has @ccg but is not a no-argument method returning an object");
                }
                if (!producers.containsKey(type)) {
                    producers.put(type, new ccd(listener, method));
                }
            }
        }
        return producers;
    }

    static Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
        Map<Class<?>, Set<SubscriberMethod>> subscribers = new HashMap<Class<?>, Set<SubscriberMethod>>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(cch.class)) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || parameters[0].isPrimitive()) {
                    throw new IllegalArgumentException("Method " + method + " has @cch but does not take exactly one object argument");
                }
                Set<SubscriberMethod> methods = subscribers.get(parameters[0]);
                if (methods == null) {
                    methods = new HashSet<SubscriberMethod>();
                    subscribers.put(parameters[0], methods);
                }
                methods.add(new SubscriberMethod(listener, method));
            }
        }
        return subscribers;
    }
}
