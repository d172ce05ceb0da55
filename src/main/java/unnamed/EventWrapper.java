/*
 * Pairs one event object with the SubscriberMethod it is to be delivered to.
 */
package unnamed;

class EventWrapper {
    final Object event;
    final SubscriberMethod subscriber;

    public EventWrapper(Object event, SubscriberMethod subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
