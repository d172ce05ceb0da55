/*
 * Per-thread Boolean for an EventBus; each thread reads false until it sets a value.
 */
package unnamed;

class BooleanThreadLocal extends ThreadLocal<Boolean> {
    final EventBus bus;

    BooleanThreadLocal(EventBus bus) {
        this.bus = bus;
    }

    @Override
    protected Boolean initialValue() {
        return false;
    }
}
