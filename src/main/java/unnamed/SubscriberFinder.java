/*
 * Finds an object's event handlers through reflection. Each search walks from the object's own
 * class up through its superclasses, stopping before Object, and checks every declared method of
 * any visibility. Producers are mapped one per event type. Subscribers are mapped to a set per
 * event type. An annotated method with the wrong signature throws IllegalArgumentException, and
 * the class keeps no state between calls.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the {@link Subscribe} (subscriber: one parameter, the event type) and {@link Produce} (producer: no
 * parameter, returns the event type) methods of an object, its superclasses included. An object
 * without them gives empty maps.
 */
final class SubscriberFinder {

    private SubscriberFinder() {
    }

    static Map<Class<?>, EventProducer> findProducers(Object listener) {
        Map<Class<?>, EventProducer> producers = new HashMap<Class<?>, EventProducer>();
        // getDeclaredMethods misses inherited methods, hence the climb; the subclass is scanned
        // before its superclasses.
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(Produce.class)) {
                    continue;
                }
                Class<?> type = method.getReturnType();
                // A producer must take no arguments and return a non-primitive, non-void type.
                if (method.getParameterTypes().length != 0 || type == void.class || type.isPrimitive()) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce but is not a no-argument method returning an object");
                }
                // The first producer seen for a type wins, so a subclass's producer shadows a
                // superclass's. Between two in one class, the choice follows getDeclaredMethods'
                // unspecified order.
                if (!producers.containsKey(type)) {
                    producers.put(type, new EventProducer(listener, method));
                }
            }
        }
        return producers;
    }

    static Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
        Map<Class<?>, Set<SubscriberMethod>> subscribers = new HashMap<Class<?>, Set<SubscriberMethod>>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isBridge() || !method.isAnnotationPresent(Subscribe.class)) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || parameters[0].isPrimitive()) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe but does not take exactly one object argument");
                }
                // The key is the exact declared parameter type; a handler for a supertype is filed
                // under that supertype.
                Set<SubscriberMethod> methods = subscribers.get(parameters[0]);
                if (methods == null) {
                    methods = new HashSet<SubscriberMethod>();
                    subscribers.put(parameters[0], methods);
                }
                // The set drops a second entry that wraps the same method on the same object.
                methods.add(new SubscriberMethod(listener, method));
            }
        }
        return subscribers;
    }
}
