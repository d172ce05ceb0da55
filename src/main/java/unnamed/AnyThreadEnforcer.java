/*
 * Places no thread restriction: enforce returns at once for any bus and any caller.
 */
package unnamed;

final class AnyThreadEnforcer implements ThreadEnforcer {

    @Override
    public void enforce(EventBus bus) {
    }
}
