/*
 * Keeps two registries keyed by event class, one for subscriber methods and one for producers,
 * both filled from HandlerFinder.DEFAULT's scan of each registered object. Registering pairs new
 * producers with known subscribers and new subscribers with known producers, so each pair gets the
 * produced event at once. post queues one wrapper per subscriber for every type in the event's
 * hierarchy, then drains this thread's queue.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Delivers each posted event to the {@link Subscribe} methods of the registered objects that take its
 * type (or a supertype), and hands a new subscriber the event of a registered {@link Produce} method.
 * An object without such methods is accepted and ignored; unregistering an unknown object does
 * nothing. By default every call must come from the main thread ({@link ThreadEnforcer#MAIN}).
 */
public class EventBus {
    /**
     * Subscriber sets are CopyOnWriteArraySets, so post and unregister iterate over a snapshot and
     * may remove entries while they do.
     */
    private final ConcurrentMap<Class<?>, Set<SubscriberMethod>> subscribersByType = new ConcurrentHashMap<Class<?>, Set<SubscriberMethod>>();
    /**
     * Holds at most one producer per event type; the first one registered keeps the type until its
     * own object unregisters.
     */
    private final ConcurrentMap<Class<?>, EventProducer> producersByType = new ConcurrentHashMap<Class<?>, EventProducer>();
    private final ThreadLocal<ConcurrentLinkedQueue<EventWrapper>> eventsToDispatch = new EventQueueThreadLocal(this);
    private final ThreadLocal<Boolean> isDispatching = new BooleanThreadLocal(this);
    private final ThreadEnforcer enforcer;
    private final HandlerFinder finder;

    public EventBus() {
        this(ThreadEnforcer.MAIN);
    }

    public EventBus(ThreadEnforcer enforcer) {
        this.enforcer = enforcer;
        this.finder = HandlerFinder.DEFAULT;
    }

    public void register(Object object) {
        enforcer.enforce(this);
        // Producers go in before subscribers, so a subscriber in the same object that takes the
        // produced type also receives that event in the second loop.
        for (Map.Entry<Class<?>, EventProducer> entry : finder.findProducers(object).entrySet()) {
            EventProducer producer = entry.getValue();
            // putIfAbsent returns null only for a type with no producer yet; a second producer for
            // the same type is not stored and produces nothing.
            if (producersByType.putIfAbsent(entry.getKey(), producer) == null) {
                Set<SubscriberMethod> subscribers = subscribersByType.get(entry.getKey());
                if (subscribers != null) {
                    for (SubscriberMethod subscriber : subscribers) {
                        dispatchProducerResult(subscriber, producer);
                    }
                }
            }
        }
        for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : finder.findSubscribers(object).entrySet()) {
            Set<SubscriberMethod> subscribers = subscribersByType.get(entry.getKey());
            if (subscribers == null) {
                // The set is inserted and then read back, so if another thread added a set in
                // between, both use the one held in the map.
                subscribersByType.putIfAbsent(entry.getKey(), new CopyOnWriteArraySet<SubscriberMethod>());
                subscribers = subscribersByType.get(entry.getKey());
            }
            // Only methods not already registered get the produced event, so registering the same
            // object twice does not feed the same method again.
            Set<SubscriberMethod> added = new HashSet<SubscriberMethod>(entry.getValue());
            added.removeAll(subscribers);
            subscribers.addAll(added);
            EventProducer producer = producersByType.get(entry.getKey());
            if (producer != null && producer.isValid()) {
                for (SubscriberMethod subscriber : added) {
                    dispatchProducerResult(subscriber, producer);
                }
            }
        }
    }

    public void unregister(Object object) {
        enforcer.enforce(this);
        for (Map.Entry<Class<?>, EventProducer> entry : finder.findProducers(object).entrySet()) {
            EventProducer producer = producersByType.get(entry.getKey());
            // EventProducer equality needs the same method and the same target instance, so
            // another object's producer for this type stays in place.
            if (entry.getValue().equals(producer)) {
                // An invalidated producer that is still held elsewhere throws on produceEvent
                // instead of calling into the unregistered object.
                producersByType.remove(entry.getKey()).invalidate();
            }
        }
        for (Map.Entry<Class<?>, Set<SubscriberMethod>> entry : finder.findSubscribers(object).entrySet()) {
            Set<SubscriberMethod> subscribers = subscribersByType.get(entry.getKey());
            if (subscribers == null) {
                continue;
            }
            for (SubscriberMethod subscriber : subscribers) {
                if (entry.getValue().contains(subscriber)) {
                    // The method is invalidated before it is removed, so wrappers already queued
                    // for it are dropped at dispatch time.
                    subscriber.invalidate();
                    subscribers.remove(subscriber);
                }
            }
        }
    }

    public void post(Object event) {
        enforcer.enforce(this);
        // The event goes to subscribers of its class, every superclass and every interface, so a
        // subscriber taking Object sees every event; a null event throws NullPointerException
        // here.
        for (Class<?> type : flattenHierarchy(event.getClass())) {
            Set<SubscriberMethod> subscribers = subscribersByType.get(type);
            if (subscribers != null) {
                for (SubscriberMethod subscriber : subscribers) {
                    eventsToDispatch.get().offer(new EventWrapper(event, subscriber));
                }
            }
        }
        dispatchQueuedEvents();
    }

    /**
     * A subscriber that posts gets its event queued behind the current one, not nested inside it.
     */
    private void dispatchQueuedEvents() {
        if (isDispatching.get()) {
            return;
        }
        isDispatching.set(true);
        try {
            EventWrapper wrapper;
            // Events that subscribers queue during this loop are picked up before the loop ends.
            while ((wrapper = eventsToDispatch.get().poll()) != null) {
                if (wrapper.subscriber.isValid()) {
                    dispatch(wrapper.event, wrapper.subscriber);
                }
            }
        } finally {
            isDispatching.set(false);
        }
    }

    private void dispatchProducerResult(SubscriberMethod subscriber, EventProducer producer) {
        Object event;
        try {
            event = producer.produceEvent();
        } catch (InvocationTargetException e) {
            // The RuntimeException carries the method's own exception as its cause, not the
            // reflection wrapper.
            throw new RuntimeException("Producer " + producer + " threw an exception.", e.getCause());
        }
        if (event != null) {
            dispatch(event, subscriber);
        }
    }

    private void dispatch(Object event, SubscriberMethod subscriber) {
        try {
            subscriber.handleEvent(event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + subscriber, e.getCause());
        }
    }

    private static Set<Class<?>> flattenHierarchy(Class<?> type) {
        Set<Class<?>> types = new LinkedHashSet<Class<?>>();
        addWithInterfaces(type, types);
        return types;
    }

    private static void addWithInterfaces(Class<?> type, Set<Class<?>> types) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (types.add(c)) {
                for (Class<?> i : c.getInterfaces()) {
                    addWithInterfaces(i, types);
                }
            }
        }
    }
}
