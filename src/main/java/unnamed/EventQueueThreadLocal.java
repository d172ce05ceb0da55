/*
 * Gives each thread its own EventWrapper queue, created empty on that thread's first get, so
 * queued events never mix across threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

class EventQueueThreadLocal extends ThreadLocal<ConcurrentLinkedQueue<EventWrapper>> {
    final EventBus bus;

    EventQueueThreadLocal(EventBus bus) {
        this.bus = bus;
    }

    @Override
    protected ConcurrentLinkedQueue<EventWrapper> initialValue() {
        return new ConcurrentLinkedQueue<EventWrapper>();
    }
}
