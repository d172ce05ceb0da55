package unnamed;

final class AnyThreadEnforcer implements cci {

    /**
     * Never throws, so any thread may access the bus.
     */
    @Override
    public void a(EventBus bus) {
    }
}
